/*
 * Maps five JSON keys onto String fields through Gson's @SerializedName and exposes them through
 * getters and setters, with no validation or conversion.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

import com.google.gson.annotations.SerializedName;

public class DataProgresPekerjaan {
    @SerializedName("jadwal_id")
    private String JadwalId;

    public String getKegiatanId() {
        return KegiatanId;
    }

    public void setKegiatanId(String kegiatanId) {
        KegiatanId = kegiatanId;
    }

    @SerializedName("kegiatan_id")
    private String KegiatanId;

    public String getJadwalId() {
        return JadwalId;
    }

    public void setJadwalId(String jadwalId) {
        JadwalId = jadwalId;
    }

    /**
     * Here the field name differs from its key: JSON kegiatan fills NamaKegiatan, so
     * getNamaKegiatan is the accessor for that key. Renaming the field keeps the binding as long
     * as the annotation stays.
     */
    @SerializedName("kegiatan")
    private String NamaKegiatan;
    @SerializedName("tahun_anggaran")
    private String TahunAnggaran;
    /**
     * These two values are also stored as text. A caller computing with them must parse both and
     * handle null when a key is absent.
     */
    @SerializedName("mulai_bulan")
    private String MulaiBulan;
    @SerializedName("lama_bulan")
    private String LamaBulan;

    public String getNamaKegiatan() {
        return NamaKegiatan;
    }

    public void setNamaKegiatan(String namaKegiatan) {
        NamaKegiatan = namaKegiatan;
    }

    public String getTahunAnggaran() {
        return TahunAnggaran;
    }

    public void setTahunAnggaran(String tahunAnggaran) {
        TahunAnggaran = tahunAnggaran;
    }

    public String getMulaiBulan() {
        return MulaiBulan;
    }

    public void setMulaiBulan(String mulaiBulan) {
        MulaiBulan = mulaiBulan;
    }

    public String getLamaBulan() {
        return LamaBulan;
    }

    public void setLamaBulan(String lamaBulan) {
        LamaBulan = lamaBulan;
    }
}
