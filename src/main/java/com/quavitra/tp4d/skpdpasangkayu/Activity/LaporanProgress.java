/*
 * Shows progress entries for the user id held by SessionManager in a vertical RecyclerView, with
 * an empty-state image and text. The id is read once in onCreate into userid. The same value then
 * serves the first load, each swipe-to-refresh and every onStart. Each successful reply builds a
 * new RecyclerViewLaporanProgress that replaces the previous adapter, and every callback branch
 * stops the swipe spinner and hides the progress bar.
 */
package com.quavitra.tp4d.skpdpasangkayu.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataLaporanProgress;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.RecyclerView.RecyclerViewLaporanProgress;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataLaporanProgress;
import com.quavitra.tp4d.skpdpasangkayu.SessionManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LaporanProgress extends AppCompatActivity {

    private ApiInterface mApiInterface;
    private ProgressBar progresbar;
    private SwipeRefreshLayout srpemeriksaan;
    private Toolbar tb;
    private TextView tvJudultoolbar,tvKosong;
    private RecyclerView rvprogress;
    private ImageView imgEmpty;
    private RecyclerViewLaporanProgress mAdapter;
    private SessionManager session;
    private String userid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laporan_progress);
        session =new SessionManager(getBaseContext());

        mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        progresbar= findViewById(R.id.progressBar);
        srpemeriksaan = findViewById(R.id.srmasalah);
        rvprogress=findViewById(R.id.rvmasalah);
        imgEmpty = findViewById(R.id.imgEmpty);
        tvKosong = findViewById(R.id.tvKosong);
        tb = findViewById(R.id.toolbarwalpam);
        tvJudultoolbar = findViewById(R.id.tvJudulToolbar2);


        // toString() is called on the result of ambilid(), so it must be non-null here; the string
        // is then reused for every load.
        userid= session.ambilid().toString();

        //mengatur-layout manager
        rvprogress.setHasFixedSize(true);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getBaseContext());
        rvprogress.setLayoutManager(manager);


        //Toolbar
        setSupportActionBar(tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // An elevation of 1 gives the action bar a slight shadow.
        getSupportActionBar().setElevation(1f);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvJudultoolbar.setText("Daftar Kegiatan Mapping");

        srpemeriksaan.setEnabled(true);
        // The swipe spinner marks the first load from the start and is turned off in whichever
        // callback runs.
        srpemeriksaan.setRefreshing(true);

        //ini method buat nampilin di halaman awal
        try {
            // onStart follows onCreate, so a fresh launch sends this request twice with the same
            // id.
            getDataProses(userid);
        } catch (Exception e){
            e.printStackTrace();
        }
        // getDataProses only enqueues and returns at once, so the progress bar is hidden before
        // any reply arrives; the swipe spinner is what stays visible during the load.
        progresbar.setVisibility(View.GONE);


        srpemeriksaan.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataProses(userid);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // No break follows finish(), so the home case falls through to the super call, whose
            // result is returned for every item.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //menampilkan data progress di halaman awal
    @Override
    protected void onStart() {
        super.onStart();
        getDataProses(userid);
    }

    private void getDataProses(String id) {

        // The id is passed to getDataProgress as is; how it enters the request is set by the
        // ApiInterface declaration.
        Call<RespDataLaporanProgress> Call = mApiInterface.getDataProgress(id);
        Call.enqueue(new Callback<RespDataLaporanProgress>() {
            @Override
            public void onResponse(@NonNull Call<RespDataLaporanProgress> call, @NonNull Response<RespDataLaporanProgress> response) {
                if(response.isSuccessful()){
                    progresbar.setVisibility(View.GONE);
                    srpemeriksaan.setRefreshing(false);
                    // The body is read without a null check; the list must be non-null for the
                    // adapter and for isEmpty below.
                    List<DataLaporanProgress> dataresponse = response.body().getData();



                    Log.e("cek", String.valueOf(dataresponse));
                    Log.e("cek", String.valueOf(response.isSuccessful()));

                    //menampilkan data dengan adapter recyclerview
                    mAdapter = new RecyclerViewLaporanProgress(getBaseContext(),dataresponse);
                    rvprogress.setAdapter(mAdapter);


                    // Zero items shows the empty-state image and text, and one or more hides them;
                    // only a successful reply changes them.
                    if (dataresponse.isEmpty()){
                        imgEmpty.setVisibility(View.VISIBLE);
                        tvKosong.setVisibility(View.VISIBLE);
                    }else {
                        imgEmpty.setVisibility(View.GONE);
                        tvKosong.setVisibility(View.GONE);
                    }

                }else {
                    // An error status keeps the previous adapter and the empty-state views, adding
                    // only a toast.
                    progresbar.setVisibility(View.GONE);
                    srpemeriksaan.setRefreshing(false);
                    Toast.makeText(getBaseContext(),"Maaf API Bermasalah",Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<RespDataLaporanProgress> call, Throwable t) {
                // A network failure hides the empty-state views but keeps the previous adapter, so
                // earlier items stay visible and the cause is only logged.
                imgEmpty.setVisibility(View.GONE);
                tvKosong.setVisibility(View.GONE);
                progresbar.setVisibility(View.GONE);
                srpemeriksaan.setRefreshing(false);

                Log.e("cek", String.valueOf(t));
            }
        });

    }


}
