package com.najlepsieonlinefilmy.data.model.plans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// Gson model of a subscription plan, passed to the payment screen.
public class Plan implements Serializable {

    /**
     * Only the name is mapped. Serializable lets a Plan travel in an Intent extra.
     */
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
