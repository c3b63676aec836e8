package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataLogin;

import java.util.List;

/**
 * Response wrapper for login; data is null until it is set, and empty when nothing matched.
 */
public class RespLogin {
    private List<DataLogin> data = null;

    public List<DataLogin> getData() {
        return data;
    }
}
