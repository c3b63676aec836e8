/*
 * Carries a list of DataNotifikasi records under data, starting null, and setData replaces the
 * reference as a whole.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataNotifikasi;

import java.util.List;

public class RespDataNotifikasi {
    List<DataNotifikasi> data = null;

    public List<DataNotifikasi> getData() {
        return data;
    }

    public void setData(List<DataNotifikasi> data) {
        this.data = data;
    }
}
