/*
 * Holds one progress-report record decoded by Gson: @SerializedName binds each private String
 * field to a snake_case JSON key, and plain getters and setters expose it. Gson fills the fields
 * by reflection, not through the setters. A key missing from the payload therefore leaves its
 * field null, and the setters only matter for code that builds or edits a record by hand.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

import com.google.gson.annotations.SerializedName;

public class DataLaporanProgress {
    /**
     * Every field here is a String. A JSON number under this key arrives as its text form, because
     * Gson converts it, so any arithmetic needs parsing first.
     */
    @SerializedName("persen_foto")
    private String PersenFoto;

    public String getSolusiApip() {
        return SolusiApip;
    }

    public void setSolusiApip(String solusiApip) {
        SolusiApip = solusiApip;
    }

    /**
     * This field is declared below its getter and setter. Field order in Java has no effect on
     * access or on Gson's binding.
     */
    @SerializedName("solusi_apip")
    private String SolusiApip;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("foto")
    private String foto;
    /**
     * This key and persen_anggaran keep the raw text the server sent. A null or empty value passes
     * through unchanged.
     */
    @SerializedName("jumlah_penyerapan")
    private String JumlahPenyerapan;


    @SerializedName("persen_anggaran")
    private String PersenAnggaran;
    @SerializedName("masalah")
    private String Masalah;
    @SerializedName("solusi_penyelesaian")
    private String SolusiPenyelesaian;
    @SerializedName("keterangan")
    private String Keterangan;
    @SerializedName("kegiatan_id")
    private String KegiatanId;
    @SerializedName("laporan_id")
    private String LaporanId;
    @SerializedName("sosialisasi_id")
    private String SosialisasiId;
    @SerializedName("tanggal")
    private String Tanggal;
    @SerializedName("user_id")
    private String UserId;
    @SerializedName("kegiatan")
    private String Kegiatan;

    /**
     * Getters return the stored reference as is and never substitute a default, so callers must
     * handle null for any key the server left out.
     */
    public String getLaporanId() {
        return LaporanId;
    }

    public void setLaporanId(String laporanId) {
        LaporanId = laporanId;
    }

    public String getSosialisasiId() {
        return SosialisasiId;
    }

    public void setSosialisasiId(String sosialisasiId) {
        SosialisasiId = sosialisasiId;
    }

    public String getTanggal() {
        return Tanggal;
    }

    public void setTanggal(String tanggal) {
        Tanggal = tanggal;
    }

    public String getPersenFoto() {
        return PersenFoto;
    }

    public void setPersenFoto(String persenFoto) {
        PersenFoto = persenFoto;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        // The parameter shares the field's name, so this. is required. A bare foto = foto would
        // assign the parameter to itself and leave the field unchanged.
        this.foto = foto;
    }

    public String getJumlahPenyerapan() {
        return JumlahPenyerapan;
    }

    public void setJumlahPenyerapan(String jumlahPenyerapan) {
        JumlahPenyerapan = jumlahPenyerapan;
    }



    public String getPersenAnggaran() {
        return PersenAnggaran;
    }

    public void setPersenAnggaran(String persenAnggaran) {
        PersenAnggaran = persenAnggaran;
    }

    public String getMasalah() {
        return Masalah;
    }

    public void setMasalah(String masalah) {
        Masalah = masalah;
    }

    public String getSolusiPenyelesaian() {
        return SolusiPenyelesaian;
    }

    public void setSolusiPenyelesaian(String solusiPenyelesaian) {
        SolusiPenyelesaian = solusiPenyelesaian;
    }

    public String getKeterangan() {
        return Keterangan;
    }

    public void setKeterangan(String keterangan) {
        Keterangan = keterangan;
    }

    public String getKegiatanId() {
        return KegiatanId;
    }

    public void setKegiatanId(String kegiatanId) {
        KegiatanId = kegiatanId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getKegiatan() {
        return Kegiatan;
    }

    public void setKegiatan(String kegiatan) {
        Kegiatan = kegiatan;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
