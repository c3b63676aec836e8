/*
 * Wraps a list of DataInsertProgress records in data, and setData replaces the whole list
 * reference rather than appending to it.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataInsertProgress;

import java.util.List;

public class RespDataInsertProgress {
    List<DataInsertProgress> data = null;

    public List<DataInsertProgress> getData() {
        return data;
    }

    public void setData(List<DataInsertProgress> data) {
        this.data = data;
    }
}
