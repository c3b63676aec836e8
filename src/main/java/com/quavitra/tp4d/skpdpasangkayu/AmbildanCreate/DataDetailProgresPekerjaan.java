/*
 * Models one progress row of a schedule as Gson reads it from JSON, binding each @SerializedName
 * key to its private field. Year, month and the two accumulated figures arrive as Strings, so any
 * arithmetic on them needs the caller to parse them first. A key missing from the payload leaves
 * its field null.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

import com.google.gson.annotations.SerializedName;

public class DataDetailProgresPekerjaan {

    @SerializedName("id_file")
    private String IdFile;
    @SerializedName("statusrecord")
    private String StatusRecord;
    @SerializedName("jadwal_id")
    private String JadwalId;
    /**
     * The key statusprogres fills Status, while statusrecord fills the separate StatusRecord
     * field.
     */
    @SerializedName("statusprogres")
    private String Status;
    @SerializedName("tahun")
    private String Tahun;
    @SerializedName("bulan")
    private String Bulan;
    /**
     * The JSON key is spelled akumulasiperencanan and must match the server exactly for Gson to
     * fill AkumulasiPerencanaan.
     */
    @SerializedName("akumulasiperencanan")
    private String AkumulasiPerencanaan;
    @SerializedName("akumulasirealisasi")
    private String AkumulasiRealisasi;

    public String getIdFile() {
        return IdFile;
    }

    public void setIdFile(String idFile) {
        IdFile = idFile;
    }

    public String getStatusRecord() {
        return StatusRecord;
    }

    public void setStatusRecord(String statusRecord) {
        StatusRecord = statusRecord;
    }

    public String getJadwalId() {
        return JadwalId;
    }

    public void setJadwalId(String jadwalId) {
        JadwalId = jadwalId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getTahun() {
        return Tahun;
    }

    public void setTahun(String tahun) {
        Tahun = tahun;
    }

    public String getBulan() {
        return Bulan;
    }

    public void setBulan(String bulan) {
        Bulan = bulan;
    }

    public String getAkumulasiPerencanaan() {
        return AkumulasiPerencanaan;
    }

    public void setAkumulasiPerencanaan(String akumulasiPerencanaan) {
        AkumulasiPerencanaan = akumulasiPerencanaan;
    }

    public String getAkumulasiRealisasi() {
        return AkumulasiRealisasi;
    }

    public void setAkumulasiRealisasi(String akumulasiRealisasi) {
        AkumulasiRealisasi = akumulasiRealisasi;
    }
}
