/*
 * Declares the Retrofit contract behind the app's screens: each method describes one HTTP request
 * and the class its reply is parsed into, and Retrofit builds the implementation when a caller
 * passes this interface to create(), as DaftarNotifikasi does. Methods with a path in the
 * annotation resolve against the base URL of the Retrofit instance from ApiClient, while @Url
 * methods take the address from the caller at call time. Form-encoded methods send key/value
 * fields, and multipart methods send named RequestBody parts plus, where present, a file part.
 * Each method only returns a Call, and nothing is sent until the caller enqueues or executes it.
 */
package com.quavitra.tp4d.skpdpasangkayu.API;

import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataDelete;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataDetailNotifikasi;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataDetailPenyelesaian;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataDetailProgress;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataDetailProgressPekerjaan;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataDetailUraian;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataFormDetailPekerjaan;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataInsertProgress;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataInsertUraian;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataJadwalKegiatan;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataLaporanProgress;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataMappingKegiatan;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataNotifDashboard;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataNotifikasi;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataNotifikasi2;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataProsesPekerjaan;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataUraianMapping;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespLogin;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespShowDetail;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("skpd/login")
    Call<RespLogin> postLogin(@Field("username") String userName,
                       @Field("password") String userPass);
@FormUrlEncoded
@POST("skpd/walpam/laporanprogres")
Call<RespDataLaporanProgress> getDataProgress(@Field("id") String id);

    @FormUrlEncoded
    @POST("skpd/walpam/laporanprogresperid")
    Call<RespDataDetailProgress> getDataDetail(@Field("sosialisasi_id") String sosialisasi_id);

    @FormUrlEncoded
    @POST("skpd/walpam/showdetaillaporanprogress")
    Call<RespShowDetail> getDataShowDetail(@Field("statusrecord") String status,
                              @Field("laporan_id") int laporan_id,
                              @Field("persen") String persen);

    @Multipart
    @POST("showdetaillaporanprogress")
    Call<ResponseBody> postDataProses(@Part("persen_anggaran") String persen_anggaran,
                                @Part("jumlah_penyerapan") String jumlah_penyerapan,
                                @Part("keterangan") String keterangan,
                                @Part("masalah")String masalah
    );

    @FormUrlEncoded
    @POST("insertlaporanprogres")
    Call<RespDataInsertProgress> postDataProgress(@Field("persen_anggaran") int persen_anggaran,
                                                  @Field("jumlah_penyerapan") int jumlah_penyerapan,
                                                  @Field("keterangan") String keterangan,
                                                  @Field("masalah") String masalah);

    @Multipart
    @POST("skpd/walpam/insertlaporanprogres")
    Call<RespDataInsertProgress> postDataProgressNew
            (@Part("statusrecord") RequestBody statusrecord,
             @Part("persen_anggaran") RequestBody persen_anggaran,
             @Part("jumlah_penyerapan") RequestBody jumlah_penyerapan,
             @Part("keterangan") RequestBody keterangan,
             @Part("masalah") RequestBody masalah,
             @Part("persen_foto") RequestBody persen_foto,
             @Part("laporan_id") int laporan_id,
             @Part("sosialisasi_id") RequestBody sosialisasi_id,
             @Part MultipartBody.Part file);

    /**
     * Uses the same endpoint and named parts as postDataProgressNew but has no file part, for a
     * report sent without an attachment.
     */
    @Multipart
    @POST("skpd/walpam/insertlaporanprogres")
    Call<RespDataInsertProgress> postDataProgressNew1
            (@Part("statusrecord") RequestBody statusrecord,
             @Part("persen_anggaran") RequestBody persen_anggaran,
             @Part("jumlah_penyerapan") RequestBody jumlah_penyerapan,
             @Part("keterangan") RequestBody keterangan,
             @Part("masalah") RequestBody masalah,
             @Part("persen_foto") RequestBody persen_foto,
             @Part("laporan_id") int laporan_id,
             @Part("sosialisasi_id") RequestBody sosialisasi_id);


    @GET
    Call<RespDataJadwalKegiatan> jadwalKegiatan(@Url String url);
    //detail kegiatan
    @GET
    Call<RespDataDetailUraian> detaiUraian(@Url String url);
    @GET
    Call<RespDataProsesPekerjaan> ambilProsesPekerjaan(@Url String url);
    @GET
    Call<RespDataDetailProgressPekerjaan> ambildetailprosesPekerjaan(@Url String url);

    //mapping
    @GET
    Call<RespDataMappingKegiatan> mappingKegiatan(@Url String url);
    //Detail uraian
    @GET
    Call<RespDataUraianMapping> uraianKegiatan(@Url String url);

    /**
     * uraian_id and statusupload are text parts, and the file part supplies its own field name and
     * filename.
     */
    @Multipart
    @POST("skpd/mapping/uploadpdfuraian")
    Call<RespDataInsertUraian> postDataUraian(
            @Part("uraian_id") RequestBody uraian_id,
            @Part("statusupload") RequestBody statusupload ,
            @Part MultipartBody.Part file);


    /**
     * Fetches the form data through a caller-built address and returns the same response class
     * that the two form POSTs below parse their replies into.
     */
    @GET
    Call<RespDataFormDetailPekerjaan> ambilDetailFormProsesPekerjaan(@Url String url);

    @Multipart
    @POST
    Call<RespDataFormDetailPekerjaan> postDataDetailPekerjaanpakepdf(
            @Part("bobot") RequestBody bobot,
            @Part("keterangan") RequestBody keterangan,
            @Part("statusrecord") RequestBody statusrecord,
            @Part("jadwal_id") RequestBody jadwal_id,
            @Part("bulan") RequestBody bulan,
            @Part("tahun") RequestBody tahun,
            @Part MultipartBody.Part file,
            @Url String url);

    /**
     * Same request as postDataDetailPekerjaanpakepdf without the file part. The caller picks
     * between the two by whether a file was chosen.
     */
    @Multipart
    @POST
    Call<RespDataFormDetailPekerjaan> postDataDetailPekerjaannopdf(
            @Part("bobot") RequestBody bobot,
            @Part("keterangan") RequestBody keterangan,
            @Part("statusrecord") RequestBody statusrecord,
            @Part("jadwal_id") RequestBody jadwal_id,
            @Part("bulan") RequestBody bulan,
            @Part("tahun") RequestBody tahun,
            @Url String url);



    //Notif_Dashboard
    @GET
    Call<RespDataNotifDashboard> AmbilNotifDashboard(@Url String url);
    /**
     * Shares RespDataNotifDashboard with AmbilNotifDashboard, so both replies are parsed by one
     * class even though the addresses differ.
     */
    @GET
    Call<RespDataNotifDashboard> AmbilJumlahPenyelesaian(@Url String url);

    //MenuNotifikasi
    @GET
    Call<RespDataNotifikasi> ambilNotifikasi(@Url String url);

    /**
     * Parses into RespDataNotifikasi2 rather than RespDataNotifikasi, so the two notification
     * lists are read by different classes.
     */
    @GET
    Call<RespDataNotifikasi2> ambilNotifikasi2(@Url String url);

    //penyelesaian Det
    @GET
    Call<RespDataDetailPenyelesaian> DetailJumlahPenyelesaian(@Url String url);
    //detail notifikasi
    @GET
    Call<RespDataDetailNotifikasi> LihatDetailNotif(@Url String url);


    /**
     * The caller passes the address, and sosialisasi_id travels as a form field in the body.
     */
    @FormUrlEncoded
    @POST
    Call<RespDataDetailNotifikasi> GantiStatusDetailNotif(@Url String url,
                                                                     @Field("sosialisasi_id") String sosialisasi_id);
    @FormUrlEncoded
    @POST
    Call<RespDataDetailNotifikasi> GantiStatusDetailPenyelesaian(@Url String url,
                                                             @Field("id_selesai") String sosialisasi_id);

    /**
     * A DELETE with a caller-supplied address and no body; the reply is parsed into
     * RespDataDelete.
     */
    @DELETE
    Call<RespDataDelete> deleteNotif(@Url String url);

}
