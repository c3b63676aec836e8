/*
 * Represents one progress report that Gson parses from JSON, with each @SerializedName key filling
 * the private field beneath it. Percentages, problem and solution texts, penyerapan, the photo
 * reference and the date are all Strings kept as received. laporan_id is the one int field. The
 * accessors only copy values in and out.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

import com.google.gson.annotations.SerializedName;

public class DataDetailProgress {

    /**
     * persen and prosentase are different keys that fill Persen and Prosentase; neither value is
     * derived from the other here.
     */
    @SerializedName("persen")
    private String Persen;
    @SerializedName("masalah")
    private String Masalah;
    @SerializedName("solusi")
    private String Solusi;
    /**
     * solusi_apip fills SolusiApip, which is kept apart from the plain solusi value stored in
     * Solusi.
     */
    @SerializedName("solusi_apip")
    private String SolusiApip;
    @SerializedName("keterangan")
    private String Keterangan;
    @SerializedName("penyerapan")
    private String Penyerapan;
    @SerializedName("prosentase")
    private String Prosentase;
    @SerializedName("foto")
    private String Foto;
    @SerializedName("tanggal")
    private String Tanggal;
    /**
     * LaporanId is a primitive int, so Gson leaves it at 0 when laporan_id is absent, and 0 cannot
     * be told apart from a missing id. A non-numeric value makes parsing throw.
     */
    @SerializedName("laporan_id")
    private int LaporanId;
    @SerializedName("statusrecord")
    private String StatusRecord;

    public String getSolusiApip() {
        return SolusiApip;
    }

    public void setSolusiApip(String solusiApip) {
        SolusiApip = solusiApip;
    }

    public String getPersen() {
        return Persen;
    }

    public void setPersen(String persen) {
        Persen = persen;
    }

    public String getMasalah() {
        return Masalah;
    }

    public void setMasalah(String masalah) {
        Masalah = masalah;
    }

    public String getSolusi() {
        return Solusi;
    }

    public void setSolusi(String solusi) {
        Solusi = solusi;
    }

    public String getKeterangan() {
        return Keterangan;
    }

    public void setKeterangan(String keterangan) {
        Keterangan = keterangan;
    }

    public String getPenyerapan() {
        return Penyerapan;
    }

    public void setPenyerapan(String penyerapan) {
        Penyerapan = penyerapan;
    }

    public String getProsentase() {
        return Prosentase;
    }

    public void setProsentase(String prosentase) {
        Prosentase = prosentase;
    }

    public String getFoto() {
        return Foto;
    }

    public void setFoto(String foto) {
        Foto = foto;
    }

    public String getTanggal() {
        return Tanggal;
    }

    public void setTanggal(String tanggal) {
        Tanggal = tanggal;
    }

    public int getLaporanId() {
        return LaporanId;
    }

    public void setLaporanId(int laporanId) {
        LaporanId = laporanId;
    }

    public String getStatusRecord() {
        return StatusRecord;
    }

    public void setStatusRecord(String statusRecord) {
        StatusRecord = statusRecord;
    }
}
