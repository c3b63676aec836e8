/*
 * Keeps DataLaporanProgress records in a private data list that is reachable only through its
 * accessors and is null until assigned.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataLaporanProgress;

import java.util.List;

public class RespDataLaporanProgress {
    private List<DataLaporanProgress> data = null;

    public List<DataLaporanProgress> getData() {
        return data;
    }

    public void setData(List<DataLaporanProgress> data) {
        this.data = data;
    }
}
