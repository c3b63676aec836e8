/*
 * Shows one activity's progress milestones in a list fetched from the backend, keyed by a
 * sosialisasi id. onCreate stores any id and name from the intent into SessionManager, then reads
 * both back, so the screen behaves the same whether it is opened with extras or reopened without
 * them. onStart and every pull-to-refresh call getDataDetail, whose callback stops the spinner and
 * swaps in a fresh adapter on success. The photo button forwards the same id and name to
 * DetailGambarProgress.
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
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataDetailProgress;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.RecyclerView.RecyclerViewDetailProgress;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataDetailProgress;
import com.quavitra.tp4d.skpdpasangkayu.SessionManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the photo milestones of one activity's progress report. The activity's id and name come
 * as extras and are kept in the session, which the report form and the photo screen read; without
 * extras the session's are used.
 */
public class DetailProgressActivity extends AppCompatActivity {
    /**
     * Both are read from the session in onCreate and never change afterwards; every request and
     * the photo intent use them.
     */
    private String SosialisasiId, NamaKegiatan;
    private Toolbar tb;
    private TextView tvJudul;
    private SwipeRefreshLayout srDetail;
    private RecyclerView rv;
    private MaterialButton btnGambar;
    private RecyclerViewDetailProgress mAdapter;
    private ApiInterface mApiInterface;
    private SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_progress);
        session = new SessionManager(this);
        Intent i = getIntent();
        // Only the id extra decides whether the session is overwritten; if it is present but
        // nama_kegiatan is absent, putString with null removes the stored name, and the toolbar
        // title then comes out empty.
        if (i.getStringExtra("sosialisasi_id") != null) {
            session.tambahSosialisasi(i.getStringExtra("sosialisasi_id"));
            session.tambahnamakegiatan(i.getStringExtra("nama_kegiatan"));
        }
        // Read back after the write rather than taken from the intent, so a launch without extras
        // reuses the last activity stored.
        SosialisasiId = session.ambilsosial();
        NamaKegiatan = session.ambilnamakegiatan();

        mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        tb = findViewById(R.id.toolbardetailprogress);
        tvJudul = findViewById(R.id.tvJudulToolbar2);
        srDetail = findViewById(R.id.srdetailprogress);
        rv = findViewById(R.id.rvdetailprogress);
        btnGambar = findViewById(R.id.btnGambarProgress);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(getBaseContext()));

        setSupportActionBar(tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvJudul.setText(NamaKegiatan);

        srDetail.setEnabled(true);
        // The spinner starts on because onStart issues the first load, and the callback turns it
        // off.
        srDetail.setRefreshing(true);
        srDetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataDetail(SosialisasiId);
            }
        });

        btnGambar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gambar = new Intent(DetailProgressActivity.this, DetailGambarProgress.class);
                gambar.putExtra("nama_kegiatan", NamaKegiatan);
                gambar.putExtra("sosialisasi_id", SosialisasiId);
                startActivity(gambar);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closes the screen on the toolbar's up arrow; the call still falls through to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every return, so a report just sent from the form shows at once.
        getDataDetail(SosialisasiId);
    }

    private void getDataDetail(String sosialisasiId) {
        mApiInterface.getDataDetail(sosialisasiId).enqueue(new Callback<RespDataDetailProgress>() {
            @Override
            public void onResponse(Call<RespDataDetailProgress> call, Response<RespDataDetailProgress> response) {
                srDetail.setRefreshing(false);
                if (response.isSuccessful()) {
                    // A new adapter is built for each reply, so a refresh replaces the whole list
                    // instead of appending to it.
                    List<DataDetailProgress> data = response.body().getData();
                    mAdapter = new RecyclerViewDetailProgress(DetailProgressActivity.this, data);
                    rv.setAdapter(mAdapter);
                } else {
                    // A non-2xx reply keeps whatever list was shown and only reports through a
                    // toast.
                    Toast.makeText(getBaseContext(), "Maaf API Bermasalah", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RespDataDetailProgress> call, Throwable t) {
                srDetail.setRefreshing(false);
                // Network or parse failures are only logged; the list stays as it was.
                Log.e("cek3", String.valueOf(t));
            }
        });
    }
}
