/*
 * Holds DataDetailKegiatanTerselesaikan records in a package-private data list that starts null,
 * so callers should check getData before iterating.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataDetailKegiatanTerselesaikan;

import java.util.List;

public class RespDataDetailPenyelesaian {
    List<DataDetailKegiatanTerselesaikan> data = null;

    public List<DataDetailKegiatanTerselesaikan> getData() {
        return data;
    }

    public void setData(List<DataDetailKegiatanTerselesaikan> data) {
        this.data = data;
    }
}
