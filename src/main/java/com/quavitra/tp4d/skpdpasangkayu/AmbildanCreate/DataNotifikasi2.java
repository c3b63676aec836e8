/*
 * Maps the JSON keys analisa_masalah, uraian, kegiatan and langkah_penyelesaian onto four String
 * fields through Gson's @SerializedName, each with a getter and setter.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

import com.google.gson.annotations.SerializedName;

public class DataNotifikasi2 {

    @SerializedName("analisa_masalah")
    private String AnalisaMasalah;
    @SerializedName("uraian")
    private String Uraian;

    public String getKegiatan() {
        return Kegiatan;
    }

    public void setKegiatan(String kegiatan) {
        Kegiatan = kegiatan;
    }

    public String getUraian() {
        return Uraian;
    }

    public void setUraian(String uraian) {
        Uraian = uraian;
    }

    /**
     * The annotation still applies to the field below across the blank line, because Java attaches
     * it to the next declaration whatever the whitespace.
     */
    @SerializedName("kegiatan")

    private String Kegiatan;

    public String getAnalisaMasalah() {
        return AnalisaMasalah;
    }

    public void setAnalisaMasalah(String analisaMasalah) {
        AnalisaMasalah = analisaMasalah;
    }

    public String getLangkahPenyelesaian() {
        return LangkahPenyelesaian;
    }

    public void setLangkahPenyelesaian(String langkahPenyelesaian) {
        LangkahPenyelesaian = langkahPenyelesaian;
    }

    @SerializedName("langkah_penyelesaian")
    private String LangkahPenyelesaian;
}
