/*
 * Holds DataDetailUraian records in a private data list that starts as null and is read and
 * replaced only through getData and setData.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataDetailUraian;

import java.util.List;

public class RespDataDetailUraian {
    private List<DataDetailUraian> data = null;

    public List<DataDetailUraian> getData() {
        return data;
    }

    public void setData(List<DataDetailUraian> data) {
        this.data = data;
    }
}
