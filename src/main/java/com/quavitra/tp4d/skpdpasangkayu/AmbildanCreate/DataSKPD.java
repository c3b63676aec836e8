/*
 * Holds ten String fields with a getter and setter for each, and no annotations or logic. With no
 * @SerializedName, any Gson mapping would match JSON keys to the field names exactly, case
 * included. Otherwise the fields are filled only through the setters.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

public class DataSKPD {
    /**
     * Nothing checks or trims values. A setter stores whatever reference it receives, null or
     * empty included, and the getter hands back that same reference.
     */
    private String lembaga;
    private String kegiatan;
    private String anggaran;
    private String kejaksaan;


    private String keterangan;
    private String pemateri;
    private String materi;
    private String tanggal;
    private String jam;

    public String getLembaga() {
        return lembaga;
    }

    public void setLembaga(String lembaga) {
        this.lembaga = lembaga;
    }

    public String getKegiatan() {
        return kegiatan;
    }

    public void setKegiatan(String kegiatan) {
        this.kegiatan = kegiatan;
    }

    public String getAnggaran() {
        return anggaran;
    }

    public void setAnggaran(String anggaran) {
        this.anggaran = anggaran;
    }

    public String getKejaksaan() {
        return kejaksaan;
    }

    public void setKejaksaan(String kejaksaan) {
        this.kejaksaan = kejaksaan;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getPemateri() {
        return pemateri;
    }

    public void setPemateri(String pemateri) {
        this.pemateri = pemateri;
    }

    public String getMateri() {
        return materi;
    }

    public void setMateri(String materi) {
        this.materi = materi;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getJam() {
        return jam;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public String getTempat() {
        return tempat;
    }

    public void setTempat(String tempat) {
        this.tempat = tempat;
    }

    /**
     * This field is declared after its accessors, which has no effect. Like the other fields, it
     * starts null until set.
     */
    private String tempat;
}
