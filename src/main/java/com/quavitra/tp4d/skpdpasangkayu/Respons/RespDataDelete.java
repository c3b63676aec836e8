/*
 * Wraps a list of DataDelete records in a field named data that starts null until something
 * assigns it.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataDelete;

import java.util.List;

public class RespDataDelete {
    List<DataDelete> data = null;

    public List<DataDelete> getData() {
        return data;
    }

    public void setData(List<DataDelete> data) {
        this.data = data;
    }
}
