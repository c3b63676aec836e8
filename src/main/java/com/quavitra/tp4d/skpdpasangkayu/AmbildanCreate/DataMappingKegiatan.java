/*
 * Binds the JSON keys kegiatan, kegiatan_id and jadwal_id to three String fields through Gson's
 * @SerializedName, with getters and setters. A key absent from the JSON leaves its field null.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

import com.google.gson.annotations.SerializedName;

public class DataMappingKegiatan {
    @SerializedName("kegiatan")
    private String Kegiatan;

    public String getKegiatanId() {
        return KegiatanId;
    }

    public void setKegiatanId(String kegiatanId) {
        KegiatanId = kegiatanId;
    }

    @SerializedName("kegiatan_id")
    private String KegiatanId;
    @SerializedName("jadwal_id")
    private String jadwalId;

    public String getJadwalId() {
        return jadwalId;
    }

    public void setJadwalId(String jadwalId) {
        // this. is needed because the parameter shadows the field.
        this.jadwalId = jadwalId;
    }

    public String getKegiatan() {
        return Kegiatan;
    }

    public void setKegiatan(String kegiatan) {
        Kegiatan = kegiatan;
    }
}
