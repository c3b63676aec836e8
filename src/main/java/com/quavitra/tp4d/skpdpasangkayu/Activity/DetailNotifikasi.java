/*
 * Lists notification details for the signed-in user and offers a button that jumps to the
 * work-progress screen. onCreate sets up the views, the toolbar and the session user id, then
 * calls getDataProses. onStart and swipe-to-refresh call it as well. Each call queues one Retrofit
 * request to the validation endpoint for that id. Its callback stops the spinner and replaces the
 * list adapter. There are no empty-state views here, so an empty result just shows an empty list.
 */
package com.quavitra.tp4d.skpdpasangkayu.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.button.MaterialButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitra.tp4d.skpdpasangkayu.API.ApiClient;
import com.quavitra.tp4d.skpdpasangkayu.API.ApiInterface;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataDetailNotifikasi;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.RecyclerView.RecyclerViewDetailNotifikasi;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataDetailNotifikasi;
import com.quavitra.tp4d.skpdpasangkayu.SessionManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class DetailNotifikasi extends AppCompatActivity {

    private TextView tvJudul;
    private SwipeRefreshLayout srDetail;
    private RecyclerViewDetailNotifikasi Rvadapter;
    private RecyclerView rv;
    private MaterialButton btnLihat;
    private ApiInterface mApi;
    private SessionManager session;
    private String UserID;
    private Toolbar tb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_notifikasi);
        session = new SessionManager(this);
        mApi = ApiClient.getClient().create(ApiInterface.class);
        srDetail = findViewById(R.id.srDetailNotif);
        rv = findViewById(R.id.rvDetailNotif);
        btnLihat = findViewById(R.id.btnLihatKegiatanDetailNotifikasi);
        tb = findViewById(R.id.toolbarDetail);
        tvJudul = findViewById(R.id.tvJudulToolbar2);
        rv.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getBaseContext());
        rv.setLayoutManager(llm);

        // Read once here; later refreshes reuse this value rather than reading the session again.
        UserID = session.ambilid();

        srDetail.setEnabled(true);
        // The spinner stays on until the first callback branch clears it.
        srDetail.setRefreshing(true);

        setSupportActionBar(tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvJudul.setText("Detail Notifikasi");

        // Opens ProgresPekerjaan with a fade, then finishes this activity, so Back from there
        // skips this screen.
        btnLihat.setOnClickListener(view -> {
            Intent intent = new Intent(getBaseContext(), ProgresPekerjaan.class);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        });
        // A swipe repeats the load for the stored UserID; the callback stops the spinner.
        srDetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Catches only errors raised while queuing the call; problems with the response
                // surface in the callback instead.
                try {
                    getDataProses(UserID);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        try {
            Log.e("errorcucekid",UserID+"");
            getDataProses(UserID);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; super still receives the event, and its return value is
        // passed on.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Because onStart follows onCreate, the first launch queues two requests; returning to the
        // activity also reloads it.
        try {
            getDataProses(UserID);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The full URL is the validation endpoint path plus id; enqueue returns immediately and the
     * callback runs later on the main thread.
     */
    private void getDataProses(String id){
        mApi.LihatDetailNotif("https://backend.example/public/api/skpd/validasi/"+id)
                .enqueue(new Callback<RespDataDetailNotifikasi>() {
                    @Override
                    public void onResponse(Call<RespDataDetailNotifikasi> call, retrofit2.Response<RespDataDetailNotifikasi> response) {
                        // Only HTTP 2xx responses reach this branch; other statuses show the
                        // toast, and network or conversion errors go to onFailure.
                        if (response.isSuccessful()){
                            srDetail.setRefreshing(false);
                            List<DataDetailNotifikasi> defaultModels = response.body().getData();
                            Log.e("cek1", String.valueOf(defaultModels));
                            Log.e("cek2", String.valueOf(response.isSuccessful()));
                            // Each response gets a fresh adapter that replaces the old one; no
                            // empty check follows, so zero rows simply leave the list blank.
                            Rvadapter = new RecyclerViewDetailNotifikasi(defaultModels, DetailNotifikasi.this);
                            rv.setAdapter(Rvadapter);
                        }else {
                            // A non-2xx status keeps the previously shown list and only shows a
                            // toast.
                            srDetail.setRefreshing(false);
                            Toast.makeText(getBaseContext(), "Maaf Silahkan Swipe ke ataski dulu", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RespDataDetailNotifikasi> call, Throwable t) {
                        // A failure clears the spinner and logs the throwable, leaving the
                        // existing list in place.
                        srDetail.setRefreshing(false);
                        Log.e("cek3", String.valueOf(t));
                    }
                });
    }
}
