/*
 * Holds one record of a completed activity as Gson parses it from JSON. Gson matches each
 * @SerializedName key to the private field under it, whatever the Java field is called. Every
 * value, including identifiers and the completion date, is kept as a String, and a key missing
 * from the JSON leaves its field null. The getter and setter pairs only read and write these
 * fields, with no checks or conversion.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

import com.google.gson.annotations.SerializedName;

public class DataDetailKegiatanTerselesaikan {
    /**
     * Identifiers such as user_id, kegiatan_id and id_selesai stay as text, so they must be
     * compared with equals rather than numerically.
     */
    @SerializedName("user_id")
    private String UserID;
    @SerializedName("prestasi")
    private String Prestasi;
    @SerializedName("apresiasi")
    private String Apresiasi;
    @SerializedName("kegiatan")
    private String Kegiatan;
    @SerializedName("keterangan")
    private String Keterangan;
    @SerializedName("rekomendasi")
    private String Rekomendasi;
    @SerializedName("solusi")
    private String Solusi;
    /**
     * The completion date is kept exactly as the server formats it; any parsing or display
     * formatting is left to the caller.
     */
    @SerializedName("tgl_selesai")
    private String TanggalSelesai;
    @SerializedName("kegiatan_id")
    private String KegiatanId;
    @SerializedName("id_selesai")
    private String IdSelesai;
    /**
     * The JSON key notifikasi fills StatusNotifikasi. Renaming the Java field is harmless, but
     * changing the annotation breaks the mapping.
     */
    @SerializedName("notifikasi")
    private String StatusNotifikasi;

    public String getStatusNotifikasi() {
        return StatusNotifikasi;
    }

    public void setStatusNotifikasi(String statusNotifikasi) {
        StatusNotifikasi = statusNotifikasi;
    }

    public String getIdSelesai() {
        return IdSelesai;
    }

    public void setIdSelesai(String idSelesai) {
        IdSelesai = idSelesai;
    }

    public String getKegiatanId() {
        return KegiatanId;
    }

    public void setKegiatanId(String kegiatanId) {
        KegiatanId = kegiatanId;
    }

    public String getTanggalSelesai() {
        return TanggalSelesai;
    }

    public void setTanggalSelesai(String tanggalSelesai) {
        TanggalSelesai = tanggalSelesai;
    }

    public String getSolusi() {
        return Solusi;
    }

    public void setSolusi(String solusi) {
        Solusi = solusi;
    }

    public String getRekomendasi() {
        return Rekomendasi;
    }

    public void setRekomendasi(String rekomendasi) {
        Rekomendasi = rekomendasi;
    }

    public String getKeterangan() {
        return Keterangan;
    }

    public void setKeterangan(String keterangan) {
        Keterangan = keterangan;
    }

    public String getKegiatan() {
        return Kegiatan;
    }

    public void setKegiatan(String kegiatan) {
        Kegiatan = kegiatan;
    }

    public String getApresiasi() {
        return Apresiasi;
    }

    public void setApresiasi(String apresiasi) {
        Apresiasi = apresiasi;
    }

    public String getPrestasi() {
        return Prestasi;
    }

    public void setPrestasi(String prestasi) {
        Prestasi = prestasi;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
