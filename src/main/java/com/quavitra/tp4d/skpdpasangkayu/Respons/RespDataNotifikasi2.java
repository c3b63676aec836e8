/*
 * Carries a list of DataNotifikasi2 records under data, starting null, and setData replaces the
 * reference as a whole.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataNotifikasi2;

import java.util.List;

public class RespDataNotifikasi2 {
    List<DataNotifikasi2> data = null;

    public List<DataNotifikasi2> getData() {
        return data;
    }

    public void setData(List<DataNotifikasi2> data) {
        this.data = data;
    }
}
