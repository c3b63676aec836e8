/*
 * Wraps DataNotifikasiDashboard records in a package-private data list that starts null, so
 * callers reading getData should check for null first.
 */
package com.quavitra.tp4d.skpdpasangkayu.Respons;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataNotifikasiDashboard;

import java.util.List;

public class RespDataNotifDashboard {
    List<DataNotifikasiDashboard> data = null;

    public List<DataNotifikasiDashboard> getData() {
        return data;
    }

    public void setData(List<DataNotifikasiDashboard> data) {
        this.data = data;
    }
}
