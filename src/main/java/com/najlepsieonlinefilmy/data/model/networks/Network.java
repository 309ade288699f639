/*
 * Gson model with an Integer id and a name, both null when their keys are absent and read-only
 * after parsing.
 */
package com.najlepsieonlinefilmy.data.model.networks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Gson model of a TV network.
public class Network {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
