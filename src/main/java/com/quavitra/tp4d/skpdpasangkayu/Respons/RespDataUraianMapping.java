/*
 * Holds DataUraianMapping records, the element type that RecyclerViewUraianMapping takes, so a
 * non-null getData result can feed that adapter directly.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataUraianMapping;

import java.util.List;

public class RespDataUraianMapping {
    private List<DataUraianMapping> data = null;

    public List<DataUraianMapping> getData() {
        return data;
    }

    public void setData(List<DataUraianMapping> data) {
        this.data = data;
    }
}
