/*
 * Binds the single JSON key jumlahnotifikasi to a String field, so a numeric value arrives as text
 * and needs parsing before use.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

import com.google.gson.annotations.SerializedName;

public class DataNotifikasiDashboard {
    @SerializedName("jumlahnotifikasi")
    private String JumlahNotif;

    public String getJumlahNotif() {
        return JumlahNotif;
    }

    public void setJumlahNotif(String jumlahNotif) {
        JumlahNotif = jumlahNotif;
    }
}
