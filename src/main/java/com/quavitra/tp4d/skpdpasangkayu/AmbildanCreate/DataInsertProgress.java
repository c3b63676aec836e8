/*
 * Carries a progress entry under the JSON keys masalah, judul, nama_file, keterangan and image.
 * Gson uses these keys both when reading and when writing this object. Each value is a String that
 * the accessors pass through unchanged.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

import com.google.gson.annotations.SerializedName;

public class DataInsertProgress {
    @SerializedName("masalah")
    private String masalah;
    @SerializedName("judul")
    private String judul;
    @SerializedName("nama_file")
    private String NamaFile;
    @SerializedName("keterangan")
    private String keterangan;
    /**
     * image holds the picture as a plain String, and the accessors do no encoding or size
     * checking.
     */
    @SerializedName("image")
    private String image;

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNamaFile() {
        return NamaFile;
    }

    public void setNamaFile(String namaFile) {
        NamaFile = namaFile;
    }

    public String getMasalah() {
        return masalah;
    }

    public void setMasalah(String masalah) {
        this.masalah = masalah;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }
}
