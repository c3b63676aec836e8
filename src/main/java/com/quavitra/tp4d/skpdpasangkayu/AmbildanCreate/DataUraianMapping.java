/*
 * Binds the JSON keys uraian and uraian_id to two String fields through Gson's @SerializedName,
 * exposed by plain getters and setters. Absent keys leave their field null.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

import com.google.gson.annotations.SerializedName;

public class DataUraianMapping {
    @SerializedName("uraian")
    private String Uraian;

    public String getUraianId() {
        return UraianId;
    }

    public void setUraianId(String uraianId) {
        UraianId = uraianId;
    }

    @SerializedName("uraian_id")
    private String UraianId;

    public String getUraian() {
        return Uraian;
    }

    public void setUraian(String uraian) {
        Uraian = uraian;
    }
}
