/*
 * Holds DataProses records in a private data list that starts null and is read and replaced only
 * through the two accessors.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataProses;

import java.util.List;

public class RespDataProses {
    private List<DataProses> data = null;

    public List<DataProses> getData() {
        return data;
    }

    public void setData(List<DataProses> data) {
        this.data = data;
    }
}
