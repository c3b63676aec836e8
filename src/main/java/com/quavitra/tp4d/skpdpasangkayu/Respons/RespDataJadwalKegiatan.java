/*
 * Holds DataJadwalkegiatan records in a package-private data list that starts null, so a caller
 * iterating getData must handle that case.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataJadwalkegiatan;

import java.util.List;

public class RespDataJadwalKegiatan {
    List<DataJadwalkegiatan> data = null;

    public List<DataJadwalkegiatan> getData() {
        return data;
    }

    public void setData(List<DataJadwalkegiatan> data) {
        this.data = data;
    }
}
