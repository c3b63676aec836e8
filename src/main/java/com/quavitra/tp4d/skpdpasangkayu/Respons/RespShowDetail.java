/*
 * Wraps DataShowDetail records in a private data list that starts null, so getData returns null
 * until the field is assigned.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataShowDetail;

import java.util.List;

public class RespShowDetail {
    private List<DataShowDetail> data = null;

    public List<DataShowDetail> getData() {
        return data;
    }

    public void setData(List<DataShowDetail> data) {
        this.data = data;
    }
}
