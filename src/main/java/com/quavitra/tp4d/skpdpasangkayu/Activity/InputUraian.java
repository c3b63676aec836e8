/*
 * Shows one uraian's problem analysis and solution steps, fetched from the server, and lets the
 * user pick a PDF through the system chooser and upload it as a multipart post. The launching
 * intent supplies UraianID and Nama: Nama titles the toolbar, and UraianID drives both the detail
 * request and the upload. The detail reply fills the two text views and stores StatusUpload, the
 * chooser result stores path, and the send button reads both. A file therefore has to be picked
 * before anything is posted. All network calls are asynchronous, and their callbacks only update
 * views and show toasts.
 */
package com.quavitra.tp4d.skpdpasangkayu.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitra.tp4d.skpdpasangkayu.API.ApiClient;
import com.quavitra.tp4d.skpdpasangkayu.API.ApiInterface;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataDetailUraian;
import com.quavitra.tp4d.skpdpasangkayu.FileUtils;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataDetailUraian;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataInsertUraian;
import com.quavitra.tp4d.skpdpasangkayu.SessionManager;

import java.io.File;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputUraian extends AppCompatActivity {

    private MaterialButton btnKirim;
    private TextView tvAnalisaMasalah,tvJudul,tvLangkahPenyelesaian;
    private ImageButton imgPDF;
    private Toolbar tb;
    private ApiInterface mApiInterface;
    private String UraianID,NamaUraian,PdfPathHolder,StatusUpload;
    private EditText etAnalisaMasalah,etLangkahPenyelesaian;
    private SessionManager session;
    File fileku;
    Uri uri;
    String path;
    /**
     * Request code for the PDF chooser; onActivityResult accepts a result only when its code
     * equals this value.
     */
    public int PDF_REQ_CODE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_uraian);
        mApiInterface = ApiClient.getClient().create(ApiInterface.class);

        tvAnalisaMasalah = findViewById(R.id.analisamasalah);
        tvLangkahPenyelesaian = findViewById(R.id.langkahpenyelesaian);
        imgPDF = findViewById(R.id.imgPdf);
        btnKirim = findViewById(R.id.btkirimuraian);
        tb = findViewById(R.id.toolbarinputurain);
        tvJudul = findViewById(R.id.tvJudulToolbar2);

        Intent intent = getIntent();
        // Both extras are read without a default, so a missing UraianID stays null and ends up as
        // the text "null" inside the detail address.
        UraianID = intent.getStringExtra("UraianID");
        NamaUraian = intent.getStringExtra("Nama");

        //Toolbar
        setSupportActionBar(tb);
        // These action bar calls rely on the toolbar installed just above; the built-in title is
        // switched off so that tvJudul carries the title instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvJudul.setText(NamaUraian);

        // The try block catches only exceptions thrown while building or enqueuing the request,
        // not those inside the callbacks. onStart runs right after onCreate, so a fresh launch
        // sends the detail request twice, and whichever reply arrives last sets the views and
        // StatusUpload.
        try {
            getDataProses(UraianID);
        } catch (Exception e){
            e.printStackTrace();
        }

        btnKirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // StatusUpload is set only by a successful detail response, so this is whatever
                // the last response held, or null if none has arrived yet; null goes as "".
                Log.e("Path","Path "+PdfPathHolder);
                // Only onActivityResult sets path, so until a PDF has been picked, or if the
                // picked content yields no file path, the click stops here with a toast.
                if (path == null) {
                    Toast.makeText(getBaseContext(),"Silahkan Pilih File PDF dulu",Toast.LENGTH_SHORT).show();
                    return;
                }
                // path stays set after a pick, so every later click uploads the same file again
                // until another one is chosen.
                File pdf = new File(path);
                inputDokumenUraian(UraianID,pdf,StatusUpload);

                // This toast shows at once, before the upload's reply, because inputDokumenUraian
                // only enqueues the call.
                Toast.makeText(getBaseContext(),"Mash Tahap pengembangan",Toast.LENGTH_SHORT).show();
            }
        });

        imgPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_GET_CONTENT with the application/pdf type, wrapped in a chooser, lets the
                // user take a PDF from any app that offers one; the result returns through
                // onActivityResult with PDF_REQ_CODE.
                Intent intent = new Intent();
                intent.setType("application/pdf");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Pdf"), PDF_REQ_CODE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No break follows finish(), so the home case still falls through to the super call, whose
        // result is returned for every item.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All four checks must pass; a cancelled chooser or another request code leaves uri and
        // path as they were, keeping any earlier pick.
        if(requestCode == PDF_REQ_CODE && resultCode == RESULT_OK && data != null && data.getData() != null){
            uri = data.getData();
            // FileUtils turns the content Uri into a file-system path, which the send button later
            // wraps in a File.
            path = FileUtils.getPath(this, uri);
            Toast.makeText(getBaseContext(),"Pilih File PDF Berhasil dan path "+path,Toast.LENGTH_SHORT).show();
        }

    }

    //menampilkan data uraian di halaman awal
    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, including on return from the PDF chooser, so
        // the texts and StatusUpload are fetched again.
        getDataProses(UraianID);
    }

    private void getDataProses( String uraianid) {

        // The complete address is built here and passed in, e.g. UraianID "12" gives
        // …/uraiankegiatans/12/detail.
        Call<RespDataDetailUraian> Call = mApiInterface.detaiUraian("https://server.example/public/api/skpd/mapping/uraiankegiatans/"+uraianid + "/detail");

        Call.enqueue(new Callback<RespDataDetailUraian>() {
            @Override
            public void onResponse(Call<RespDataDetailUraian> call, Response<RespDataDetailUraian> response) {
                if (response.isSuccessful()) {
                    // The body is used without a null check, and each read below takes get(0), so
                    // this relies on a non-empty data list.
                    List<DataDetailUraian> Dataresponse = response.body().getData();

                    // Only the first element of the list is read. The placeholders show only when
                    // both fields are empty; otherwise both values are printed, a missing one as "".
                    if(TextUtils.isEmpty(Dataresponse.get(0).getAnalisaMasalah()) && TextUtils.isEmpty(Dataresponse.get(0).getLangkahPenyelesaian()) ){
                        tvAnalisaMasalah.setText("Analisa Masalah Belum ada");
                        tvLangkahPenyelesaian.setText("Langkah Penyelesaian Belum Ada");
                    }else{
                        tvAnalisaMasalah.setText("Anasalisa Masalah : \n"+Objects.toString(Dataresponse.get(0).getAnalisaMasalah(), ""));
                        tvLangkahPenyelesaian.setText("Langkah Penyelesaian : \n"+Objects.toString(Dataresponse.get(0).getLangkahPenyelesaian(), ""));
                    }

                    // Kept for the send button, which posts it back unchanged as the status part.
                    StatusUpload = Dataresponse.get(0).getStatusUpload();




                } else {

                    // An error status leaves the texts and StatusUpload from any earlier reply in
                    // place.
                    Toast.makeText(getBaseContext(), "Maaf API Bermasalah", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<RespDataDetailUraian> call, Throwable t) {

                Toast.makeText(getBaseContext(), "Gagal Memuat Data", Toast.LENGTH_LONG).show();
                Log.e("cek3", String.valueOf(t));
            }
        });

    }

    private void inputDokumenUraian(String uraianid,File pdf,String status) {
        // A fresh interface is created from ApiClient for each upload, replacing the one made in
        // onCreate.
        mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        Log.e("cekbede  ",uraianid+status);
        // The id and status travel as text/plain parts beside the file part; no field names are
        // set for them in this method.
        MediaType plaintText = MediaType.parse("text/plain");
        RequestBody rbuaraianid = RequestBody.create(plaintText, uraianid);
        RequestBody rbstatus = RequestBody.create(plaintText, Objects.toString(status, ""));


        MediaType MEDIA_TYPE_APPLICATION = MediaType.parse("application/pdf");
        RequestBody requestfile = RequestBody.create(MEDIA_TYPE_APPLICATION, pdf);
        // Only the file part is named here: form field "file", with the file's own name, e.g.
        // report.pdf, as the upload filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", pdf.getName(), requestfile);
        Call<RespDataInsertUraian> Call = mApiInterface.postDataUraian(rbuaraianid, rbstatus, body);
        Call.enqueue(new Callback<RespDataInsertUraian>() {
            @Override
            public void onResponse(Call<RespDataInsertUraian> call, Response<RespDataInsertUraian> response) {

                Log.e("api succes", String.valueOf(response.isSuccessful()));

                if (response.isSuccessful()) {
                    response.body().getData();

                    Toast.makeText(getBaseContext(), "Upload File Berghasil", Toast.LENGTH_SHORT).show();



                } else {

                    // Any non-2xx status lands here, and the body is not read.
                    Toast.makeText(getBaseContext(), "Api Belum berhasil", Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void onFailure(Call<RespDataInsertUraian> call, Throwable t) {
                Log.e("gambar", t.toString());
                // The throwable's text is appended, so the cause is shown to the user as well as
                // logged.
                Toast.makeText(getApplicationContext(), "Gagal  Menyimpan Data" + t, Toast.LENGTH_SHORT).show();
            }

        });

    }

}
