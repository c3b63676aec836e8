/*
 * Shows a login form, asks for storage read permission when it is not yet granted, and sends the
 * typed name and password to the server through the Retrofit client. A press on the login button
 * reads both fields, shows a spinner dialog and calls Login, which enqueues the request. The
 * callback then either stores the returned id and unit name in SessionManager and opens Dashboard,
 * or dismisses the dialog and shows a toast. The dialog field is shared between the click handler
 * and the callbacks, so every callback branch dismisses it.
 */
package com.quavitra.tp4d.skpdpasangkayu.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.quavitra.tp4d.skpdpasangkayu.API.ApiClient;
import com.quavitra.tp4d.skpdpasangkayu.API.ApiInterface;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataLogin;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespLogin;
import com.quavitra.tp4d.skpdpasangkayu.SessionManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    /**
     * Last values read from the form; overwritten on each button press.
     */
    public String nama, sandi ;
    private TextInputLayout etnama,etsandi;
    private Button btmasuk;
    /**
     * Created once in onCreate and reused for every attempt; it is cancelable, so the user can
     * close it with back while a request is still running.
     */
    private ProgressDialog Proses;
    SessionManager session;
    ApiInterface mApiInterface;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * with any other code are ignored there.
     */
    private int STORAGE_PERMISSION_CODE = 1;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        etnama = findViewById(R.id.etNama);
        etsandi = findViewById(R.id.etSandi);
        btmasuk = findViewById(R.id.btMasuk);
        Proses = new ProgressDialog(LoginActivity.this);
        Proses.setCancelable(true);
        // Session store that receives the user id and unit name after a successful login.
        session = new SessionManager(LoginActivity.this);


        // Checked on every creation; when the permission is already granted, no prompt appears.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){

            requestStoragePermission();
        }

        btmasuk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nama =etnama.getEditText().getText().toString();
                sandi =etsandi.getEditText().getText().toString();
                // When both fields are empty, a warning is shown and no request is sent.
                if (nama.equals("") && sandi.equals("")){
                    Toast.makeText(LoginActivity.this, "Silahkan Isi form dengan baik  ", Toast.LENGTH_SHORT).show();

                }else {
                    // The dialog is shown before the request is enqueued and is dismissed by
                    // whichever callback branch runs.
                    Proses.setMessage("Loading");
                    Proses.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    Proses.show();
                    // Only catches exceptions thrown while building or enqueuing the call; network
                    // and server errors arrive later in onFailure or onResponse.
                    try{
                        Login(nama ,sandi );
                    }catch (Exception e){
                        Toast.makeText(LoginActivity.this, "E"+e, Toast.LENGTH_LONG).show();

                    }

                }
            }
        });
    }

    /**
     * Asks for READ_EXTERNAL_STORAGE. When the platform says a rationale should be shown, an
     * explanation dialog comes first and the request is made only when Ok is pressed. Cancel just
     * closes the dialog and leaves the permission ungranted. Otherwise the system prompt appears
     * directly.
     */
    private void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
            new AlertDialog.Builder(this)
                    .setTitle("Izin Dibutuhkan")
                    .setMessage("Izin dibutuhkan untuk melanjutkan aplikasi ini")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(LoginActivity.this,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},STORAGE_PERMISSION_CODE);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }else {
            ActivityCompat.requestPermissions(LoginActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},STORAGE_PERMISSION_CODE);
        }
    }

    /**
     * Receives the answer to the prompt. An empty grantResults array, as when the prompt is
     * interrupted, counts as denied. The outcome is only reported as a toast; the login flow does
     * not depend on it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == STORAGE_PERMISSION_CODE){

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this, "Permission GRANTED", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this, "Permission DENIED", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Creates the service from the shared client and enqueues postLogin, so the result arrives
     * asynchronously in the callback. Retrofit on Android delivers it on the main thread, which
     * lets the callback touch views and the dialog directly.
     */
    private void Login(String username, String password) {
        mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        mApiInterface.postLogin(username,password).enqueue(new Callback<RespLogin>() {
            @Override
            public void onResponse(Call<RespLogin> call, Response<RespLogin> response) {
                if (response.isSuccessful()){
                    // A successful HTTP status with a null or empty data list is treated as wrong
                    // credentials, so the user stays on this screen.
                    if ((response.body().getData())==null || response.body().getData().isEmpty()){
                        Proses.dismiss();
                        Toast.makeText(LoginActivity.this, "Maaf Nama dan Sandi tidak valid password ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the first record is used; for example, a list of two users logs in as
                    // the first one.
                    List<DataLogin> data = response.body().getData();
                    String id = data.get(0).getId().toString();
                    String nama = data.get(0).getUsername().toString();
                    String pass = data.get(0).getPassowrd().toString();
                    String namaSatker= data.get(0).getNamaskdp().toString();
                    // Stored before Dashboard starts so that later screens, such as
                    // MappingKegiatan, can read the id from the session.
                    session.tambahid(id);
                    session.tambahNamaSatker(namaSatker);

                    Intent i = new Intent(LoginActivity.this, Dashboard.class);
                    // With CLEAR_TOP, an existing Dashboard on the stack has the activities above
                    // it cleared. The finish call below also removes this login screen, so back
                    // from Dashboard does not return here.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                    // Dismissed before finish so the dialog is not left attached to a finishing
                    // window.
                    Proses.dismiss();
                    finish();
                }else {
                    Proses.dismiss();
                    Toast.makeText(LoginActivity.this, "Masukkan nama dan sandi dengan benar", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<RespLogin> call, Throwable t) {
                Proses.dismiss();
                Toast.makeText(LoginActivity.this, "Harap Masukkan nama dan sandi dengan benar ", Toast.LENGTH_SHORT).show();

            }
        });

    }

}
