/*
 * Loads the activity schedule list from a fixed server address and shows it in a vertical
 * RecyclerView, with an image and text shown when the list comes back empty. The single loader,
 * getDataProses, runs from onCreate, again from onStart and on each swipe-to-refresh. Every
 * successful reply builds a new adapter that replaces the previous one. Both the swipe spinner and
 * the progress bar are switched off in every callback branch, so each finished load leaves no
 * indicator running.
 */
package com.quavitra.tp4d.skpdpasangkayu.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitra.tp4d.skpdpasangkayu.API.ApiClient;
import com.quavitra.tp4d.skpdpasangkayu.API.ApiInterface;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataJadwalkegiatan;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.RecyclerView.RecyclerViewJadwalKegiatan;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataJadwalKegiatan;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JadwalKegiatan extends AppCompatActivity {

    private ProgressBar pb;
    private RecyclerView rv;
    private ApiInterface mApi;
    private SwipeRefreshLayout srJadwal;
    private RecyclerViewJadwalKegiatan rvjadwalkegiatan;
    private Button btnKirim;
    private ImageView imgKosongJadwalKegiatan;
    private TextView tvKosong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jadwal_kegiatan);

        //mengisi semua widget
        mApi = ApiClient.getClient().create(ApiInterface.class);
        pb = findViewById(R.id.progressBarJadwalKegiatan);
        srJadwal = findViewById(R.id.srjadwalkegiatan);
        rv = findViewById(R.id.rv_jadwalkegiatan);
        btnKirim = findViewById(R.id.btnTambahJadwalKegiatan);
        imgKosongJadwalKegiatan = findViewById(R.id.imgEmptyJadwalKegiatan);
        tvKosong = findViewById(R.id.tvKosongJadwalKegiatan);

        //mengatur-layout manager
        rv.setHasFixedSize(true);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getBaseContext());
        rv.setLayoutManager(manager);

        // The spinner shows from the start and is turned off once a reply or a failure arrives.
        srJadwal.setEnabled(true);
        srJadwal.setRefreshing(true);

        //ini method buat nampilin di halaman awal
        try {
            // onStart follows onCreate, so a fresh launch enqueues this request twice; each reply
            // replaces the adapter, so the last one to arrive wins.
            getDataProses();
        } catch (Exception e){
            e.printStackTrace();
        }
        srJadwal.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe only re-runs the same request; the spinner it starts is stopped by the
                // callbacks.
                getDataProses();
            }
        });

    }

    //menampilkan data jadwal kegiatan di halaman awal
    @Override
    protected void onStart() {
        super.onStart();
        try {
            getDataProses();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getDataProses() {

        // The complete address is passed in as the argument rather than built from the user or
        // screen state, so every call fetches the same list.
        Call<RespDataJadwalKegiatan> Call = mApi.jadwalKegiatan( "https://server.example/public/api/skpd/dummy");
        Call.enqueue(new Callback<RespDataJadwalKegiatan>() {
            @Override
            public void onResponse(@NonNull Call<RespDataJadwalKegiatan> call, @NonNull Response<RespDataJadwalKegiatan> response) {
                if(response.isSuccessful()){
                    pb.setVisibility(View.GONE);
                    srJadwal.setRefreshing(false);
                    // The body is read without a null check; the list must be non-null for the
                    // adapter and for isEmpty below.
                    List<DataJadwalkegiatan> dataresponse = response.body().getData();



                    Log.e("cek1", String.valueOf(dataresponse));
                    Log.e("cek2", String.valueOf(response.isSuccessful()));

                    //menampilkan data dengan adapter recyclerview
                    rvjadwalkegiatan = new RecyclerViewJadwalKegiatan(dataresponse,getBaseContext());
                    rv.setAdapter(rvjadwalkegiatan);


                    // The empty-state views change only on a successful reply: zero items shows
                    // them, and one or more hides them.
                    if (dataresponse.isEmpty()){
                        imgKosongJadwalKegiatan.setVisibility(View.VISIBLE);
                        tvKosong.setVisibility(View.VISIBLE);
                    }else {
                        imgKosongJadwalKegiatan.setVisibility(View.GONE);
                        tvKosong.setVisibility(View.GONE);
                    }

                }else {
                    pb.setVisibility(View.GONE);
                    srJadwal.setRefreshing(false);
                    // An error status keeps the previous adapter and the empty-state views as they
                    // were.
                    Toast.makeText(getBaseContext(),"Maaf API Bermasalah",Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<RespDataJadwalKegiatan> call, Throwable t) {
                // On a network failure the empty-state views are hidden but the previous adapter
                // stays, so earlier items remain on screen, and the failure is only logged.
                imgKosongJadwalKegiatan.setVisibility(View.GONE);
                tvKosong.setVisibility(View.GONE);
                pb.setVisibility(View.GONE);
                srJadwal.setRefreshing(false);

                Log.e("cek3", String.valueOf(t));
            }
        });

    }
}
