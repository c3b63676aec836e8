/*
 * Gson fills the four fields from the JSON keys named in the annotations; the getters only return
 * them, and nothing here checks or changes a value.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

import com.google.gson.annotations.SerializedName;

/**
 * One user record from the login reply.
 */
public class DataLogin {
    @SerializedName("id")
    private String id;
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    @SerializedName("namaskpd")
    private String namaskpd;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPassowrd() {
        return password;
    }

    public String getNamaskdp() {
        return namaskpd;
    }
}
