/*
 * Maps a JSON object with keys kegiatan, id, kegiatan_id and status onto four String fields
 * through Gson's @SerializedName, with plain accessors. Gson writes the fields directly, so
 * omitted keys stay null.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

import com.google.gson.annotations.SerializedName;

public class DataNotifikasi {

    @SerializedName("kegiatan")
    private String Kegiatan;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A numeric id in the JSON is still accepted, because Gson reads a JSON number into a String
     * field as its text.
     */
    @SerializedName("id")
    private String id;

    public String getKegiatanId() {
        return KegiatanId;
    }

    public void setKegiatanId(String kegiatanId) {
        KegiatanId = kegiatanId;
    }

    @SerializedName("kegiatan_id")
    private String KegiatanId;

    public String getKegiatan() {
        return Kegiatan;
    }

    public void setKegiatan(String kegiatan) {
        Kegiatan = kegiatan;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @SerializedName("status")
    private String Status;
}
