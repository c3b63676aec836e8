/*
 * Wraps DataDetailProgress records in a private data list, reachable only through the accessors
 * and null until setData or another assignment fills it.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataDetailProgress;

import java.util.List;

public class RespDataDetailProgress {
    private List<DataDetailProgress> data = null;

    public List<DataDetailProgress> getData() {
        return data;
    }

    public void setData(List<DataDetailProgress> data) {
        this.data = data;
    }
}
