/*
 * Holds fourteen fields, thirteen of them Strings, with a getter and setter for each and no
 * annotations or logic. Without @SerializedName, any Gson decoding would look for JSON keys
 * spelled exactly like the camelCase field names, such as jumlahAnggaran or dpjKegiatanId, not
 * snake_case forms.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

public class DataUsulan {

    private String kegiatan;

    public String getKegiatan() {
        return kegiatan;
    }

    public void setKegiatan(String kegiatan) {
        this.kegiatan = kegiatan;
    }

    public String getLembaga() {
        return lembaga;
    }

    public void setLembaga(String lembaga) {
        this.lembaga = lembaga;
    }

    private String lembaga;
    private String jumlahAnggaran;
    private String keterangan;
    private String status;
    /**
     * This field is typed as Object, so Gson decodes whatever JSON value appears. A string stays a
     * String, a number becomes a Double, an object becomes a map and an array becomes a list. JSON
     * null leaves null, so callers must check for null and the runtime type before casting.
     */
    private Object apresiasi;
    private String dpjId;
    private String dpjKegiatanId;
    private String dpjStatus;
    private String pembawaMateri;
    private String materi;
    private String tempat;
    private String tanggal;
    private String jam;

    /**
     * The amount is kept as text, so parse it before summing or comparing.
     */
    public String getJumlahAnggaran() {
        return jumlahAnggaran;
    }

    public void setJumlahAnggaran(String jumlahAnggaran) {
        this.jumlahAnggaran = jumlahAnggaran;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getApresiasi() {
        return apresiasi;
    }

    /**
     * The setter accepts any object, so code reading getApresiasi cannot assume it holds the same
     * type Gson would produce.
     */
    public void setApresiasi(Object apresiasi) {
        this.apresiasi = apresiasi;
    }

    public String getDpjId() {
        return dpjId;
    }

    public void setDpjId(String dpjId) {
        this.dpjId = dpjId;
    }

    public String getDpjKegiatanId() {
        return dpjKegiatanId;
    }

    public void setDpjKegiatanId(String dpjKegiatanId) {
        this.dpjKegiatanId = dpjKegiatanId;
    }

    public String getDpjStatus() {
        return dpjStatus;
    }

    public void setDpjStatus(String dpjStatus) {
        this.dpjStatus = dpjStatus;
    }

    public String getMateri() {
        return materi;
    }

    public void setMateri(String materi) {
        this.materi = materi;
    }

    public String getPembawaMateri() {
        return pembawaMateri;
    }

    public void setPembawaMateri(String pembawaMateri) {
        this.pembawaMateri = pembawaMateri;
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
}
