/*
 * Wraps DataProgresPekerjaan records, the same element type that RecylerViewProgresPekerjaan
 * takes, so a non-null getData result fits that adapter's constructor.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataProgresPekerjaan;

import java.util.List;

public class RespDataProsesPekerjaan {
    List<DataProgresPekerjaan> data = null;

    public List<DataProgresPekerjaan> getData() {
        return data;
    }

    public void setData(List<DataProgresPekerjaan> data) {
        this.data = data;
    }
}
