/*
 * Holds a single DataSKPD object rather than a list, and it stays null until setData assigns it.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataSKPD;

public class RespDataSKPD {
    private DataSKPD data;

    public DataSKPD getData() {
        return data;
    }

    public void setData(DataSKPD data) {
        this.data = data;
    }
}
