/*
 * An Android screen for filling in one progress report: budget percentage, amount absorbed,
 * remarks and problem, with an optional photo, posted to the server as a multipart request.
 * onCreate reads the status, report id and photo percentage from the launching intent and the
 * social id from the session, and in "update" mode fetches the stored report to fill the fields. A
 * picked image comes back through onActivityResult, which stores its file path in imagePath.
 * Sending wraps each field and that optional file into parts, and a successful reply clears the
 * form and closes the screen.
 */
package com.quavitra.tp4d.skpdpasangkayu;

import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.button.MaterialButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitra.tp4d.skpdpasangkayu.API.ApiClient;
import com.quavitra.tp4d.skpdpasangkayu.API.ApiInterface;
import com.quavitra.tp4d.skpdpasangkayu.Activity.DetailProgressActivity;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataInsertProgress;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataShowDetail;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataInsertProgress;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespShowDetail;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class laporanproses extends AppCompatActivity {
    /**
     * Overwritten in onCreate and onStart by the "status" extra, which is null when the launching
     * intent carries none.
     */
    private String Status="";
    private  String SosialiasiId, Persen;
    private EditText etJumlahPenyerapan, etKeterangan, etMasalah, etPersenAnggaran;
    private MaterialButton btKirim;
    private TextView tvData, tvJudul, tv2;
    public static Uri selectedImage;
    /**
     * The image picked for this report, or "" while none is picked.
     */
    public String imagePath = "";
    SessionManager session;
    private Spinner spinner1;
    private CheckBox cbMasalah;
    private ImageButton btKamera;
    private ImageView imgFoto;
    /**
     * Holds the "laporanid" extra, or 0 when the intent has none; it is sent back unchanged with
     * every submission.
     */
    private int IdLaporan;
    private ApiInterface mApiInterface;
    private Toolbar tb;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laporanproses);

        // Status, IdLaporan and Persen must be read before anything below, since the prefill
        // request and the send handler both use them.
        final Intent intent = getIntent();
        Status = intent.getStringExtra("status");
        IdLaporan = intent.getIntExtra("laporanid",0);

        Persen = intent.getStringExtra("persen");
        mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        session = new SessionManager(this);
        // The social id comes from the session, not the intent, so it is whatever the session
        // manager stored last.
        SosialiasiId = session.ambilsosial();

        etJumlahPenyerapan = findViewById(R.id.etJumlahPenyerapan);
        etKeterangan = findViewById(R.id.etKeterangan);
        etMasalah = findViewById(R.id.etMasalah);
        etPersenAnggaran = findViewById(R.id.etPersenAnggaran);
        btKamera = findViewById(R.id.btKamera);
        btKirim = findViewById(R.id.btKirim);
        imgFoto = findViewById(R.id.imgFoto);
        tvData = findViewById(R.id.tvData);
        tv2 = findViewById(R.id.tv2);
        tvJudul = findViewById(R.id.tvJudulToolbar2);
        tb = findViewById(R.id.toolbarlaporanproses);
        setSupportActionBar(tb);
        // Shows the up arrow whose tap reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvJudul.setText("Form Laporan");
        // Only "update" mode loads the stored report. Any other status starts with empty fields,
        // which the user must fill in.
        if (Status.equals("update")) {
            getDataShowDetail(Status,IdLaporan, Persen);
        }
        Log.e("loga","Status : "+Status);
        Log.e("loga","Laporan ID : "+IdLaporan);
        Log.e("loga","Persen foto : "+Persen);
        Log.e("loga","Sosial : "+SosialiasiId);

        btKamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent pickPhoto = new Intent(Intent.ACTION_PICK);
                pickPhoto.setType("image/*");
                // Both the gallery picker and the camera use request code 0, so onActivityResult
                // handles them the same way and relies only on the Uri returned in the result's
                // data.
                startActivityForResult(pickPhoto , 0);
            }
        });

        imgFoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                startActivityForResult(takePicture, 0);
            }
        });

        btKirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> user = session.getUserDetails();
                String kg = user.get("kegiatanid");

                String persenProses = etPersenAnggaran.getText().toString();
                String jumlah = etJumlahPenyerapan.getText().toString();
                String keterangan = etKeterangan.getText().toString();
                String masalah = etMasalah.getText().toString();
                File imagefile = new File(imagePath);
                Log.e("loge","persen proses : "+persenProses);
                Log.e("loge","jumlah : "+jumlah);
                Log.e("loge","keterangan : "+keterangan);
                Log.e("loge","masalah : "+masalah);
                Log.e("loge","sosial : "+SosialiasiId);
                Log.e("loge","Status : "+Status);
                Log.e("loge","Persen Foto : "+Persen);
                // The try block only guards the send call set up below. Rejected or failed
                // requests are reported from the callbacks, which run later.
                try {
                    // Only these three fields are required. The budget percentage is sent as it
                    // stands, and the image only when one is picked.
                    if (!jumlah.equals("") && !keterangan.equals("") && !masalah.equals("")) {
                        inputDokumenLaporan(Status,imagefile,Persen,persenProses, jumlah, keterangan, masalah ,IdLaporan,SosialiasiId);
                    }else {
                        Toast.makeText(laporanproses.this, "Maaf Masih ada isian kosong", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });




    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow just closes this screen without saving. Any text typed so far is discarded.
        if (id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Asks the server for the stored report matching status, report id and photo percentage, then
     * copies the first returned row into the four input fields.
     */
    private void getDataShowDetail(final String status, final int laporan_id, final String persen){
        mApiInterface.getDataShowDetail(status,laporan_id,persen).enqueue(new Callback<RespShowDetail>() {


            @Override
            public void onResponse(Call<RespShowDetail> call, Response<RespShowDetail> response) {
                if (response.isSuccessful()){
                    try {
                        // Only the first element is used. An empty list or a null field throws
                        // inside the try, is logged, and leaves the fields as they were.
                        List<DataShowDetail> data = response.body().getData();
                        etPersenAnggaran.setText(data.get(0).getPersenAnggaran().toString());
                        etJumlahPenyerapan.setText(data.get(0).getJumlahPenyerapan().toString());
                        etKeterangan.setText(data.get(0).getKeterangan().toString());
                        etMasalah.setText(data.get(0).getMasalah().toString());
                        Log.e("error","Laporan ID :"+data.get(0).getLaporanId().toString());
                    } catch (Exception e) {
                        Log.e("Error", "laporanproses " + e);
                    }
                }else{
                    // A non-2xx reply only shows a toast. The form stays editable with whatever it
                    // held before.
                    Toast.makeText(getBaseContext(), "Maaf Api Bermasalah", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RespShowDetail> call, Throwable t) {
                Toast.makeText(getBaseContext(), "onFailure" + t, Toast.LENGTH_SHORT).show();
                Log.d("errorku", "onFailure: " + t);
            }
        });
    }

    /**
     * Runs on every return to the foreground, so Status and IdLaporan are reset to the launch
     * values each time; Persen and SosialiasiId keep the values read in onCreate.
     */
    @Override
    protected void onStart() {
        super.onStart();

        final Intent intent = getIntent();
        Status = intent.getStringExtra("status");
        IdLaporan = intent.getIntExtra("laporanid",0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks (any result other than RESULT_OK) are ignored and keep the previous
        // imagePath.
        if(resultCode == RESULT_OK){
            // A result without a content Uri is rejected here before the path lookup, which needs
            // a Uri to query.
            if(data==null || data.getData()==null) {
                Toast.makeText(this, "Unable to Chose image ", Toast.LENGTH_LONG).show();
                return;
            }else {

                // Replaces any earlier pick, so only the most recent image is sent.
                imagePath = getRealPathFromUri(data.getData());

                Toast.makeText(getBaseContext(), "" + imagePath, Toast.LENGTH_LONG).show();
                // Hiding the picker button and its label marks that an image is chosen; Bersih
                // makes both visible again after a successful send.
                btKamera.setVisibility(View.INVISIBLE);
                tvData.setVisibility(View.INVISIBLE);
            }
        }
    }

    // Resolves a content Uri to a file path through the media store data column
    private String getRealPathFromUri(Uri Uri){
        String[] proj = { MediaStore.Images.Media.DATA };
        // loadInBackground runs the query on the calling thread, here the main thread, and returns
        // the cursor directly.
        CursorLoader loader = new CursorLoader(getApplicationContext(), Uri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // Only the first row is read. Its DATA column is taken as the file path that is later
        // wrapped in a File for upload.
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        // The cursor is closed before returning, since the path string is all that is kept.
        cursor.close();
        return result;
    }



    /**
     * Posts a progress entry through postDataProgress and reports the first returned row's problem
     * text in a toast.
     */
    private void kirimProses(String status,String persen,String jumlah,String masalah) {
        Log.e("tombol","tambah proses");
        mApiInterface.postDataProgress(111,12345,"nihil","jembatan putus").enqueue(new Callback<RespDataInsertProgress>() {

            @Override
            public void onResponse(Call<RespDataInsertProgress> call, Response<RespDataInsertProgress> response) {
                if (response.isSuccessful()) {
                    List<DataInsertProgress> data = response.body().getData();
                    Toast.makeText(getBaseContext(), "Data berhasil diinput", Toast.LENGTH_SHORT).show();
                    Toast.makeText(getBaseContext(), "Hasil API : " + data.get(0).getMasalah().toString(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getBaseContext(), "API bermasalah", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<RespDataInsertProgress> call, Throwable t) {
                Log.e("apiku", "masalah " + t);


            }
        });
    }

    /**
     * Wraps each text value as a text/plain part and adds the image file, then sends them all in
     * one request.
     */
    private void inputDokumenLaporan(String stats,File imgPath, String persen, String persenAnggaran, String penyerapan,  String kets, String masalah, int laporan_id, String sosial) {
        // A fresh ApiInterface is created here and replaces the one from onCreate for this and
        // later calls.
        mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Each value must be non-null here. A field left empty arrives as a part with an empty
        // body rather than being left out.
        RequestBody status = RequestBody.create(MediaType.parse("text/plain"), stats);
        RequestBody persenlaporan = RequestBody.create(MediaType.parse("text/plain"), persen);
        RequestBody desc = RequestBody.create(MediaType.parse("text/plain"), persenAnggaran);
        RequestBody desc1 = RequestBody.create(MediaType.parse("text/plain"), penyerapan);
        RequestBody desc2 = RequestBody.create(MediaType.parse("text/plain"), kets);
        RequestBody desc3 = RequestBody.create(MediaType.parse("text/plain"), sosial);
        RequestBody desc4 = RequestBody.create(MediaType.parse("text/plain"), masalah);

        // Parsing any Media type file
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), imgPath);
        // The server receives the file in the form field "image", under the file's own name;
        // Retrofit leaves the null part out.
        MultipartBody.Part fileToUpload = imgPath.getPath().isEmpty() ? null : MultipartBody.Part.createFormData("image", imgPath.getName(), requestBody);
        // Logs the file name that goes with the upload. With no image picked, imagePath is "", so
        // the name is empty and fileToUpload is null.
        Log.e("cekbede",""+imgPath.getName());

        // The parts go in the order the interface method declares, which differs from this
        // method's parameters: problem comes before the photo percentage. Keep both in step when
        // changing either side.
        mApiInterface.postDataProgressNew(status,desc,desc1,desc2,desc4,persenlaporan,laporan_id,desc3,fileToUpload)
                .enqueue(new Callback<RespDataInsertProgress>() {

                    @Override
                    public void onResponse(Call<RespDataInsertProgress> call, Response<RespDataInsertProgress> response) {
                        Log.e("gambar",String.valueOf(response.isSuccessful()));
                        if (response.isSuccessful()){
                            // On success the first returned row supplies the image and remarks
                            // shown in the toast. The form is then cleared and the screen closed,
                            // returning to the one that opened it.
                            List<DataInsertProgress> data=response.body().getData();
                            Toast.makeText(getBaseContext(),"Hasil API : "+data.get(0).getImage() +"dan "+data.get(0).getKeterangan().toString(), Toast.LENGTH_LONG).show();
                            Bersih();
                            finish();
                        }else{
                            // On a non-2xx reply the form is kept as typed, so the user can press
                            // send again.
                            Toast.makeText(getBaseContext(),"Api Belum berhasil",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RespDataInsertProgress> call, Throwable t) {
                        Log.e("gambar",t.toString());
                        // Network failures keep the form contents as well, so nothing typed is
                        // lost.
                        Toast.makeText(getApplicationContext(),"Gagal Menyimpan Data",Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Sends the same text fields without any image part, through postDataProgressNew1, with the
     * same part order as inputDokumenLaporan.
     */
    private void inputDokumenLaporan2(String stats,String persen, String persenAnggaran, String penyerapan, String kets, String masalah, int laporan_id, String sosial) {
        mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        RequestBody status = RequestBody.create(MediaType.parse("text/plain"), stats);
        RequestBody persenlaporan = RequestBody.create(MediaType.parse("text/plain"), persen);
        RequestBody desc = RequestBody.create(MediaType.parse("text/plain"), persenAnggaran);
        RequestBody desc1 = RequestBody.create(MediaType.parse("text/plain"), penyerapan);
        RequestBody desc2 = RequestBody.create(MediaType.parse("text/plain"), kets);
        RequestBody desc3 = RequestBody.create(MediaType.parse("text/plain"), sosial);
        RequestBody desc4 = RequestBody.create(MediaType.parse("text/plain"), masalah);

        mApiInterface.postDataProgressNew1(status,desc,desc1,desc2,desc4,persenlaporan,laporan_id,desc3)
                .enqueue(new Callback<RespDataInsertProgress>() {

                    @Override
                    public void onResponse(Call<RespDataInsertProgress> call, Response<RespDataInsertProgress> response) {
                        if (response.isSuccessful()){
                            List<DataInsertProgress> data=response.body().getData();
                            // getImage() is converted to text with toString() before display, so
                            // the image field must be present in the reply.
                            Toast.makeText(getBaseContext(),"Hasil API : "+data.get(0).getImage().toString() +"dan "+data.get(0).getKeterangan().toString(), Toast.LENGTH_LONG).show();
                            Bersih();

                            // Unlike inputDokumenLaporan, success opens the progress detail screen
                            // rather than finishing, so this form stays on the back stack under
                            // it.
                            Intent intent = new Intent(getBaseContext(), DetailProgressActivity.class);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }else{
                            Toast.makeText(getBaseContext(),"Api Belum berhasil",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RespDataInsertProgress> call, Throwable t) {
                        Log.e("gambar",t.toString());
                        Toast.makeText(getApplicationContext(),"Gagal Menyimpan Data",Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Resets the form after a successful send: clears the four inputs and shows the picker button
     * and label again. imagePath itself is not reset here.
     */
    private void Bersih() {
        etJumlahPenyerapan.setText("");
        etKeterangan.setText("");
        etMasalah.setText("");
        etPersenAnggaran.setText("");
        btKamera.setVisibility(View.VISIBLE);
        tvData.setVisibility(View.VISIBLE);
    }


}
