/*
 * Holds DataMappingKegiatan records in a private data field initialised to null, so getData
 * returns null until setData or another assignment fills it.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataMappingKegiatan;

import java.util.List;

public class RespDataMappingKegiatan {
    private List<DataMappingKegiatan> data = null;

    public List<DataMappingKegiatan> getData() {
        return data;
    }

    public void setData(List<DataMappingKegiatan> data) {
        this.data = data;
    }
}
