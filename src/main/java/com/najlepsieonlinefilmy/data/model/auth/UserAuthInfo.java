package com.najlepsieonlinefilmy.data.model.auth;

import com.google.gson.annotations.SerializedName;

// Gson model of the signed-in user's account: id, e-mail and premium flag (0 when not given).
public class UserAuthInfo {

    @SerializedName("id")
    private Integer id;

    @SerializedName("email")
    private String email;

    @SerializedName("premium")
    private Integer premium;

    public Integer getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    /**
     * A missing premium reads as 0, so callers can unbox and compare it without a
     * NullPointerException. The id has no such default and can be null.
     */
    public Integer getPremium() {
        return premium != null ? premium : 0;
    }
}
