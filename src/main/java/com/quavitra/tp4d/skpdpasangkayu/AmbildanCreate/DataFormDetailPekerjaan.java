/*
 * Models one form entry for a schedule as Gson maps it from JSON, with each @SerializedName key
 * feeding the private String field under it. Year, month and bobot stay as text, so a caller doing
 * calculations must parse them first. Missing keys give null.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

import com.google.gson.annotations.SerializedName;

public class DataFormDetailPekerjaan {
    @SerializedName("id_file")
    private String IdFile;
    @SerializedName("jadwal_id")
    private String JadwalId;
    @SerializedName("tahun")
    private String Tahun;
    @SerializedName("bulan")
    private String Bulan;
    /**
     * File is a String field holding the value of the file key; it is not a java.io.File.
     */
    @SerializedName("file")
    private String File;
    @SerializedName("bobot")
    private String Bobot;
    /**
     * statusrecord fills StatusRecord, the same key that DataDetailProgresPekerjaan and
     * DataDetailProgress also map.
     */
    @SerializedName("statusrecord")
    private String StatusRecord;
    @SerializedName("keterangan")
    private String Keterangan;

    public String getStatusRecord() {
        return StatusRecord;
    }

    public void setStatusRecord(String statusRecord) {
        StatusRecord = statusRecord;
    }

    public String getKeterangan() {
        return Keterangan;
    }

    public void setKeterangan(String keterangan) {
        Keterangan = keterangan;
    }

    public String getIdFile() {
        return IdFile;
    }

    public void setIdFile(String idFile) {
        IdFile = idFile;
    }

    public String getJadwalId() {
        return JadwalId;
    }

    public void setJadwalId(String jadwalId) {
        JadwalId = jadwalId;
    }

    public String getBulan() {
        return Bulan;
    }

    public void setBulan(String bulan) {
        Bulan = bulan;
    }

    public String getTahun() {
        return Tahun;
    }

    public void setTahun(String tahun) {
        Tahun = tahun;
    }

    public String getBobot() {
        return Bobot;
    }

    public void setBobot(String bobot) {
        Bobot = bobot;
    }

    public String getFile() {
        return File;
    }

    public void setFile(String file) {
        File = file;
    }
}
