/*
 * Wraps a list of DataInsertUraian records in data, and setData swaps the reference wholesale
 * while getData returns null until then.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataInsertUraian;

import java.util.List;

public class RespDataInsertUraian {
    List<DataInsertUraian> data = null;

    public List<DataInsertUraian> getData() {
        return data;
    }

    public void setData(List<DataInsertUraian> data) {
        this.data = data;
    }
}
