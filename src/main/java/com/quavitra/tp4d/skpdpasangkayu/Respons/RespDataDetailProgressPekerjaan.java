/*
 * Keeps a list of DataDetailProgresPekerjaan records under data, which is initialised to null, so
 * getData returns null until the field is assigned.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataDetailProgresPekerjaan;

import java.util.List;

public class RespDataDetailProgressPekerjaan {
    List<DataDetailProgresPekerjaan> data = null;

    public List<DataDetailProgresPekerjaan> getData() {
        return data;
    }

    public void setData(List<DataDetailProgresPekerjaan> data) {
        this.data = data;
    }
}
