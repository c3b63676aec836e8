/*
 * Carries a list of DataDetailNotifikasi records in data, and getData returns null if nothing has
 * set the field.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataDetailNotifikasi;

import java.util.List;

public class RespDataDetailNotifikasi {
    List<DataDetailNotifikasi> data = null;

    public List<DataDetailNotifikasi> getData() {
        return data;
    }

    public void setData(List<DataDetailNotifikasi> data) {
        this.data = data;
    }
}
