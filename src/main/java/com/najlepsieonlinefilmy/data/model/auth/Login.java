package com.najlepsieonlinefilmy.data.model.auth;

import com.google.gson.annotations.SerializedName;

// Gson model of the server's answer to a sign-in: the access token sent with later requests.
public class Login {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
