/*
 * Shows a two-column grid of progress photos for one socialisation record, with the activity name
 * in the toolbar title. The record id and name come from SessionManager when already stored.
 * Otherwise they are taken from the launching intent's extras and saved to the session, so later
 * launches without extras still resolve them. Photos are loaded through getDataDetail in onCreate
 * and again in every onStart, and each successful response replaces the RecyclerView adapter.
 */
package com.quavitra.tp4d.skpdpasangkayu.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitra.tp4d.skpdpasangkayu.API.ApiClient;
import com.quavitra.tp4d.skpdpasangkayu.API.ApiInterface;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataDetailProgress;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.RecyclerView.RecyclerViewGambarDetail;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataDetailProgress;
import com.quavitra.tp4d.skpdpasangkayu.SessionManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailGambarProgress extends AppCompatActivity {
    /**
     * Resolved in onCreate and read again by onStart, which the lifecycle always runs after
     * onCreate.
     */
    String SosialisasiId;
    String namakegiatan = "";

    private TextView tvjdul;
    private Toolbar tb;
    private SessionManager session;
    private ApiInterface mApiInterface;
    private RecyclerView rvgambar, rvdetail;
    private SwipeRefreshLayout srdetail;

    private RecyclerViewGambarDetail mAdaptergambar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_gambar_progress);
        session = new SessionManager(this);
        Intent i = getIntent();

        // A stored id always wins over the intent. If the session already holds "12" and the
        // intent carries "15", then "12" is used. The extra is read only when nothing is stored
        // yet, and may then be null.
        if (TextUtils.isEmpty(session.ambilsosial())) {
            SosialisasiId = i.getStringExtra("sosialisasi_id");
            session.tambahSosialisasi(SosialisasiId);
            session.tambahnamakegiatan(i.getStringExtra("nama_kegiatan"));
        } else {
            SosialisasiId = session.ambilsosial();
            // A stored id keeps the name extra only while no name has been saved yet.
            if (TextUtils.isEmpty(session.ambilnamakegiatan())) {
                namakegiatan = i.getStringExtra("nama_kegiatan");
                session.tambahnamakegiatan(namakegiatan);
            }
        }
        // The title is always taken back from the session, so whichever branch ran, the stored
        // name is what appears.
        namakegiatan = session.ambilnamakegiatan();
        Log.e("loge", "Sosial tambah intent :" + SosialisasiId);
        Log.e("loge", "Sosial tambah :" + session.ambilsosial());
        mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        tb = findViewById(R.id.toolbardetailgambar);
        rvdetail = findViewById(R.id.rvGambarPersen);
        tvjdul = findViewById(R.id.tvJudulToolbar2);
        Log.e("sosial", "" + SosialisasiId);
        rvdetail.setHasFixedSize(true);
        // Fixes the grid at two columns regardless of screen width.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getBaseContext(),2);
        rvdetail.setLayoutManager(gridLayoutManager);
        setSupportActionBar(tb);
        // The up arrow is handled in onOptionsItemSelected, which simply finishes this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvjdul.setText("Foto " + namakegiatan +"");

        HashMap<String, String> user = session.getUserDetails();
        final String Idkegiatan = user.get("kegiatanid");

        // On first launch this request and the one in onStart both run. Whichever response arrives
        // last sets the final adapter.
        try {
            getDataProses(SosialisasiId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDataProses(SosialisasiId);
    }

    /**
     * On success it builds a new RecyclerViewGambarDetail from the returned list and sets it on
     * the grid. On a non-2xx response or a transport failure it only shows a toast and keeps the
     * current adapter.
     */
    private void getDataProses(String SosialisasiId) {
        mApiInterface.getDataDetail(SosialisasiId).enqueue(new Callback<RespDataDetailProgress>() {
            @Override
            public void onResponse(Call<RespDataDetailProgress> call, Response<RespDataDetailProgress> response) {
                if (response.isSuccessful()) {
                    final List<DataDetailProgress> data1 = response.body().getData();
                    mAdaptergambar = new RecyclerViewGambarDetail(getBaseContext(), data1);
                    rvdetail.setAdapter(mAdaptergambar);
                } else {
                    Toast.makeText(getBaseContext(), "Maaf Api Bermasalah", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RespDataDetailProgress> call, Throwable t) {
                Toast.makeText(getBaseContext(), "onFailure" + t, Toast.LENGTH_SHORT).show();
                Log.d("errorku", "onFailure: " + t);
            }
        });

    }
}
