/*
 * Shows the list of items for one schedule, whose id comes from the launching intent's "JadwalID"
 * extra and whose title comes from "NamaKegiatan". onCreate sets up the views and toolbar and
 * starts a first load. onStart loads again, and so does each pull-to-refresh. getDataProses queues
 * an asynchronous Retrofit call, and its callback builds a new adapter from the returned list,
 * shows or hides the empty-state views and stops the refresh spinner. Because onStart follows
 * onCreate, a first launch queues two loads.
 */
package com.quavitra.tp4d.skpdpasangkayu.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitra.tp4d.skpdpasangkayu.API.ApiClient;
import com.quavitra.tp4d.skpdpasangkayu.API.ApiInterface;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataUraianMapping;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.RecyclerView.RecyclerViewUraianMapping;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataUraianMapping;
import com.quavitra.tp4d.skpdpasangkayu.SessionManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UraianKegiatan extends AppCompatActivity{

    private Toolbar tb;
    private RecyclerView rvprogress;
    private RecyclerViewUraianMapping mAdapter;
    private ProgressBar progresbar;
    private ImageView imgEmpty;
    private TextView tvKosong,tvJudul;
    private ApiInterface mApiInterface;
    private SessionManager session;
    private SwipeRefreshLayout srpemeriksaan;
    /**
     * jadwalId is null if the extra is absent, and string concatenation in getDataProses then
     * appends the text "null" to the address.
     */
    private String jadwalId,NamaKegiatan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uraian_kegiatan);
        session = new SessionManager(getBaseContext());
        Intent intent = getIntent();
        jadwalId = intent.getStringExtra("JadwalID");
        NamaKegiatan = intent.getStringExtra("NamaKegiatan");
        mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        progresbar = findViewById(R.id.progressBarUraian);
        srpemeriksaan = findViewById(R.id.sruraian);
        rvprogress = findViewById(R.id.rvuraian);
        imgEmpty = findViewById(R.id.imgEmptyUraian);
        tvKosong = findViewById(R.id.tvKosongUraian);
        tb = findViewById(R.id.toolbaruraiankegiatan);
        tvJudul = findViewById(R.id.tvJudulToolbar2);
        Log.e("cekid","jadwalID "+jadwalId);
        rvprogress.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getBaseContext());
        rvprogress.setLayoutManager(mLayoutManager);
        // The toolbar must be installed as the support action bar before getSupportActionBar is
        // called below, or that call has no bar to return.
        setSupportActionBar(tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvJudul.setText(NamaKegiatan);
        srpemeriksaan.setEnabled(true);
        // The swipe spinner is turned on here and cleared only inside the response and failure
        // callbacks of getDataProses.
        srpemeriksaan.setRefreshing(true);
        // The catch only covers exceptions thrown while the request is built and queued; network
        // errors arrive later in onFailure instead.
        try {
            getDataProses(jadwalId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress bar is hidden as soon as the call is queued, not when data arrives, so the
        // swipe spinner is what signals loading.
        progresbar.setVisibility(View.GONE);
        srpemeriksaan.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataProses(jadwalId);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // After finish() handles the home button, the item is still passed to the superclass, and
        // its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate and again whenever the screen returns to view, so coming
        // back from another screen reloads the list.
        getDataProses(jadwalId);
    }

    /**
     * Appends the id to a fixed base address and passes the full address to the API. Each
     * completed call replaces the adapter rather than updating it, so every load rebuilds the
     * whole list.
     */
    private void getDataProses(String jadwalID){
        mApiInterface.uraianKegiatan("https://api.example/public/api/skpd/mapping/uraiankegiatans/"+jadwalID).enqueue(new Callback<RespDataUraianMapping>() {
            @Override
            public void onResponse(Call<RespDataUraianMapping> call, Response<RespDataUraianMapping> response) {
                if (response.isSuccessful()) {
                    progresbar.setVisibility(View.GONE);
                    srpemeriksaan.setRefreshing(false);
                    List<DataUraianMapping> data = response.body().getData();
                    Log.e("cek1", String.valueOf(data));
                    Log.e("cek2", String.valueOf(response.isSuccessful()));
                    mAdapter = new RecyclerViewUraianMapping(data, getBaseContext());
                    rvprogress.setAdapter(mAdapter);
                    // An empty list shows the empty image and text, and a non-empty list hides
                    // them, which clears an empty state left by an earlier load.
                    if (data.isEmpty()){
                        imgEmpty.setVisibility(View.VISIBLE);
                        tvKosong.setVisibility(View.VISIBLE);
                    }else{
                        imgEmpty.setVisibility(View.GONE);
                        tvKosong.setVisibility(View.GONE);
                    }
                }else{
                    progresbar.setVisibility(View.GONE);
                    srpemeriksaan.setRefreshing(false);
                    Toast.makeText(getBaseContext(),"Maaf API Bermasalah",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RespDataUraianMapping> call, Throwable t) {
                imgEmpty.setVisibility(View.GONE);
                tvKosong.setVisibility(View.GONE);
                progresbar.setVisibility(View.GONE);
                srpemeriksaan.setRefreshing(false);
                Log.e("cek3", String.valueOf(t));
            }
        });
    }
}
