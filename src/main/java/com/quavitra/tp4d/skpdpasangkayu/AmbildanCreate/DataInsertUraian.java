/*
 * Pairs an uraian_id with a file value, two Strings that Gson maps to and from JSON under those
 * keys.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

import com.google.gson.annotations.SerializedName;

public class DataInsertUraian {
    @SerializedName("uraian_id")
    private String uraianID;
    @SerializedName("file")
    private String file;

    public String getUraianID() {
        return uraianID;
    }

    public void setUraianID(String uraianID) {
        this.uraianID = uraianID;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
