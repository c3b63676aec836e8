/*
 * Carries one notification entry that Gson builds from JSON, with each @SerializedName key bound
 * to the private field below it. The values are the user_id, sosialisasi_id and kegiatan_id
 * identifiers, dates and a time, a sprint number, a status with its date, and the
 * ket_status_ditolak note. All of them are held as Strings exactly as received. Missing keys leave
 * their fields null, and the accessors pass values through unchanged.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

import com.google.gson.annotations.SerializedName;

public class DataDetailNotifikasi {
    @SerializedName("user_id")
    private String UserID;
    /**
     * The key notifikasi lands in StatusNotif and the key status lands in Status. These are
     * separate fields, and setting one does not change the other.
     */
    @SerializedName("notifikasi")
    private String StatusNotif;
    @SerializedName("sosialisasi_id")
    private String SosialisasiID;
    @SerializedName("kegiatan_id")
    private String KegiatanID;
    @SerializedName("tanggal")
    private String Tanggal;
    /**
     * jam is the only lower-case field, and its setter parameter has the same name, so the
     * assignment must go through this.jam.
     */
    @SerializedName("jam")
    private String jam;
    @SerializedName("kegiatan")
    private String Kegiatan;
    @SerializedName("tgl_mulai")
    private String TanggalMulai;
    @SerializedName("tgl_akhir")
    private String TanggalAkhir;
    @SerializedName("no_sprint")
    private String No_Sprint;
    @SerializedName("status")
    private String Status;
    @SerializedName("tgl_status")
    private String TanggalStatus;
    /**
     * The key ket_status_ditolak maps to KetSttsDtlk, and the getter and setter keep that
     * shortened name.
     */
    @SerializedName("ket_status_ditolak")
    private String KetSttsDtlk;

    public String getStatusNotif() {
        return StatusNotif;
    }

    public void setStatusNotif(String statusNotif) {
        StatusNotif = statusNotif;
    }

    public String getSosialisasiID() {
        return SosialisasiID;
    }

    public void setSosialisasiID(String sosialisasiID) {
        SosialisasiID = sosialisasiID;
    }

    public String getKegiatanID() {
        return KegiatanID;
    }

    public void setKegiatanID(String kegiatanID) {
        KegiatanID = kegiatanID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getTanggal() {
        return Tanggal;
    }

    public void setTanggal(String tanggal) {
        Tanggal = tanggal;
    }

    public String getJam() {
        return jam;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public String getKegiatan() {
        return Kegiatan;
    }

    public void setKegiatan(String kegiatan) {
        Kegiatan = kegiatan;
    }

    public String getTanggalMulai() {
        return TanggalMulai;
    }

    public void setTanggalMulai(String tanggalMulai) {
        TanggalMulai = tanggalMulai;
    }

    public String getTanggalAkhir() {
        return TanggalAkhir;
    }

    public void setTanggalAkhir(String tanggalAkhir) {
        TanggalAkhir = tanggalAkhir;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getTanggalStatus() {
        return TanggalStatus;
    }

    public void setTanggalStatus(String tanggalStatus) {
        TanggalStatus = tanggalStatus;
    }

    public String getKetSttsDtlk() {
        return KetSttsDtlk;
    }

    public void setKetSttsDtlk(String ketSttsDtlk) {
        KetSttsDtlk = ketSttsDtlk;
    }

    public String getNo_Sprint() {
        return No_Sprint;
    }

    public void setNo_Sprint(String no_Sprint) {
        No_Sprint = no_Sprint;
    }
}
