/*
 * Maps five JSON keys onto String fields through Gson's @SerializedName, with a getter and setter
 * for each. Gson fills the fields by reflection, so the setters play no part in decoding.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

import com.google.gson.annotations.SerializedName;

public class DataShowDetail {
    @SerializedName("masalah")
    private String Masalah;
    @SerializedName("keterangan")
    private String Keterangan;
    /**
     * This key and persen_anggaran below keep whatever text the server sent. A JSON number is
     * converted to its string form and a missing key leaves null, so parse and null-check before
     * any arithmetic.
     */
    @SerializedName("jumlah_penyerapan")
    private String JumlahPenyerapan;
    @SerializedName("laporan_id")
    private String LaporanId;
    @SerializedName("persen_anggaran")
    private String PersenAnggaran;

    public String getLaporanId() {
        return LaporanId;
    }

    public void setLaporanId(String laporanId) {
        LaporanId = laporanId;
    }

    public String getPersenAnggaran() {
        return PersenAnggaran;
    }

    public void setPersenAnggaran(String persenAnggaran) {
        PersenAnggaran = persenAnggaran;
    }



    public String getJumlahPenyerapan() {
        return JumlahPenyerapan;
    }

    public void setJumlahPenyerapan(String jumlahPenyerapan) {
        JumlahPenyerapan = jumlahPenyerapan;
    }

    public String getKeterangan() {
        return Keterangan;
    }

    public void setKeterangan(String keterangan) {
        Keterangan = keterangan;
    }

    public String getMasalah() {
        return Masalah;
    }

    public void setMasalah(String masalah) {
        Masalah = masalah;
    }
}
