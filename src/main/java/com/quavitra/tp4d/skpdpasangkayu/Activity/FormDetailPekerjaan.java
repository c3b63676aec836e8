/*
 * Lets the user fill in or revise one month's progress for a schedule (Jadwal_Id, Bulan, Tahun)
 * and send it, optionally with a PDF. When an Id_File extra is present, getDataForm fetches that
 * record and fills the two text fields, and kirimForm marks the send as "update"; without it the
 * send is marked "insert". The PDF picker's result sets path in onActivityResult, and kirimForm
 * chooses the multipart call with a file part only when path is set. A successful send closes the
 * screen.
 */
package com.quavitra.tp4d.skpdpasangkayu.Activity;

import android.content.Intent;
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
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataFormDetailPekerjaan;
import com.quavitra.tp4d.skpdpasangkayu.FileUtils;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataFormDetailPekerjaan;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form for one month of a job's progress: the weight (bobot) reached, a note and an optional PDF.
 * With an Id_File the month already has a record, which fills the form and is replaced on send.
 */
public class FormDetailPekerjaan extends AppCompatActivity {
    /**
     * Absolute address given to every call here; ApiClient's interceptor still swaps its scheme,
     * host and port when the skpd.api.url property is set, keeping this path.
     */
    private static final String URL_FORM = "https://backend.example/public/api/skpd/progrespekerjaan/form";
    /**
     * path holds the picked PDF's file path and stays null until a pick yields one; an empty or
     * null IdFile is what makes the form a new record.
     */
    private String JadwalId, Bulan, Tahun, IdFile, path;
    private EditText etBobot, etKeterangan;
    private ImageButton imgPDF;
    private MaterialButton btnKirim;
    private TextView tvJudul;
    private Toolbar tb;
    private ApiInterface mApiInterface;
    /**
     * Request code for the PDF picker; onActivityResult ignores results that carry any other code.
     */
    public int PDF_REQ_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_detail_pekerjaan);
        mApiInterface = ApiClient.getClient().create(ApiInterface.class);

        Intent intent = getIntent();
        JadwalId = intent.getStringExtra("Jadwal_Id");
        Bulan = intent.getStringExtra("Bulan");
        Tahun = intent.getStringExtra("Tahun");
        IdFile = intent.getStringExtra("Id_File");

        etBobot = findViewById(R.id.etBobot);
        etKeterangan = findViewById(R.id.etKeterangan);
        imgPDF = findViewById(R.id.imgPdf);
        btnKirim = findViewById(R.id.btnKirim);
        tb = findViewById(R.id.toolbarformdetailpekerjaan);
        tvJudul = findViewById(R.id.tvJudulToolbar2);

        setSupportActionBar(tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvJudul.setText("Progress " + Bulan + " " + Tahun);

        // TextUtils.isEmpty treats null and "" alike, so a missing Id_File extra skips the
        // prefill.
        if (!TextUtils.isEmpty(IdFile)) {
            getDataForm(IdFile);
        }

        imgPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("application/pdf");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The chooser asks only for application/pdf content; the answer arrives in
                // onActivityResult.
                startActivityForResult(Intent.createChooser(intent, "Select Pdf"), PDF_REQ_CODE);
            }
        });

        btnKirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kirimForm(etBobot.getText().toString(), etKeterangan.getText().toString());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves path as it was, so an earlier choice is kept.
        if (requestCode == PDF_REQ_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // FileUtils.getPath can return null for a content provider without a DATA column; path
            // then stays null and the form is sent without a file.
            path = FileUtils.getPath(this, data.getData());
            Toast.makeText(getBaseContext(), "Pilih File PDF Berhasil dan path " + path, Toast.LENGTH_SHORT).show();
        }
    }

    private void getDataForm(String idFile) {
        // The record id is appended as a path segment: IdFile "7" requests URL_FORM + "/7".
        mApiInterface.ambilDetailFormProsesPekerjaan(URL_FORM + "/" + idFile).enqueue(new Callback<RespDataFormDetailPekerjaan>() {
            @Override
            public void onResponse(Call<RespDataFormDetailPekerjaan> call, Response<RespDataFormDetailPekerjaan> response) {
                // Only the first record of the reply is used; an empty list counts as a failure
                // and shows the same toast as a non-2xx reply.
                if (response.isSuccessful() && !response.body().getData().isEmpty()) {
                    DataFormDetailPekerjaan data = response.body().getData().get(0);
                    etBobot.setText(data.getBobot());
                    etKeterangan.setText(data.getKeterangan());
                } else {
                    Toast.makeText(getBaseContext(), "Maaf API Bermasalah", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RespDataFormDetailPekerjaan> call, Throwable t) {
                Log.e("cek3", String.valueOf(t));
            }
        });
    }

    private void kirimForm(String bobot, String keterangan) {
        MediaType plainText = MediaType.parse("text/plain");
        RequestBody rbBobot = RequestBody.create(plainText, bobot);
        RequestBody rbKeterangan = RequestBody.create(plainText, keterangan);
        // The status part tells the backend whether to create or replace the month's record, using
        // the same IdFile test as onCreate.
        RequestBody rbStatus = RequestBody.create(plainText, TextUtils.isEmpty(IdFile) ? "insert" : "update");
        RequestBody rbJadwal = RequestBody.create(plainText, JadwalId);
        RequestBody rbBulan = RequestBody.create(plainText, Bulan);
        RequestBody rbTahun = RequestBody.create(plainText, Tahun);
        Call<RespDataFormDetailPekerjaan> call;
        if (path != null) {
            File pdf = new File(path);
            // The PDF goes as a multipart part named "file" under the file's own name; OkHttp
            // reads the file from disk when the request body is written, not here.
            RequestBody requestfile = RequestBody.create(MediaType.parse("application/pdf"), pdf);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", pdf.getName(), requestfile);
            call = mApiInterface.postDataDetailPekerjaanpakepdf(rbBobot, rbKeterangan, rbStatus, rbJadwal, rbBulan, rbTahun, body, URL_FORM);
        } else {
            call = mApiInterface.postDataDetailPekerjaannopdf(rbBobot, rbKeterangan, rbStatus, rbJadwal, rbBulan, rbTahun, URL_FORM);
        }
        call.enqueue(new Callback<RespDataFormDetailPekerjaan>() {
            @Override
            public void onResponse(Call<RespDataFormDetailPekerjaan> call, Response<RespDataFormDetailPekerjaan> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(getBaseContext(), "Data berhasil disimpan", Toast.LENGTH_SHORT).show();
                    // Closing the form on success returns to the screen that opened it.
                    finish();
                } else {
                    // A non-2xx reply keeps the form open with its inputs, so the user can send
                    // again.
                    Toast.makeText(getBaseContext(), "Api Belum berhasil", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RespDataFormDetailPekerjaan> call, Throwable t) {
                Log.e("gambar", t.toString());
                // Failures log the error and leave the form open as well.
                Toast.makeText(getApplicationContext(), "Gagal Menyimpan Data", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
