/*
 * Carries DataFormDetailPekerjaan records in a package-private data field that starts null, so
 * getData gives null until the field is filled.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataFormDetailPekerjaan;

import java.util.List;

public class RespDataFormDetailPekerjaan {
    List<DataFormDetailPekerjaan> data = null;

    public List<DataFormDetailPekerjaan> getData() {
        return data;
    }

    public void setData(List<DataFormDetailPekerjaan> data) {
        this.data = data;
    }
}
