/*
 * Holds one uraian item as Gson reads it from JSON, with each @SerializedName key mapped to a
 * private String field and absent keys left null. Besides the id and text, it carries the
 * analisa_masalah and langkah_penyelesaian texts, an upload status and a PDF file reference. The
 * accessors pass all of these through untouched.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

import com.google.gson.annotations.SerializedName;

public class DataDetailUraian {
    @SerializedName("uraian_id")
    private String UraianId;
    @SerializedName("uraian")
    private String Uraian;
    @SerializedName("analisa_masalah")
    private String AnalisaMasalah;
    @SerializedName("langkah_penyelesaian")
    private String LangkahPenyelesaian;
    /**
     * The upload status is kept as a raw String, so callers check it by comparing text.
     */
    @SerializedName("statusupload")
    private String StatusUpload;
    @SerializedName("file_pdf")
    private String FilePDF;

    public String getUraianId() {
        return UraianId;
    }

    public void setUraianId(String uraianId) {
        UraianId = uraianId;
    }

    public String getUraian() {
        return Uraian;
    }

    public void setUraian(String uraian) {
        Uraian = uraian;
    }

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

    public String getFilePDF() {
        return FilePDF;
    }

    public void setFilePDF(String filePDF) {
        FilePDF = filePDF;
    }

    public String getStatusUpload() {
        return StatusUpload;
    }

    public void setStatusUpload(String statusUpload) {
        StatusUpload = statusUpload;
    }
}
