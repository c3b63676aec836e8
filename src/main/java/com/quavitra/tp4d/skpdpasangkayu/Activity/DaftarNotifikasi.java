/*
 * Shows the notification list. onCreate wires the toolbar, RecyclerView and pull-to-refresh, and
 * getDataNotif then fetches the notifications through Retrofit. On Android the callback runs on
 * the main thread, where it swaps in a new adapter and toggles the empty-state views. The fetch
 * runs from onCreate, again from onStart each time the screen becomes visible, and on every swipe.
 * The SwipeRefreshLayout spinner is the indicator that follows the request, and each callback
 * branch turns it off.
 */
package com.quavitra.tp4d.skpdpasangkayu.Activity;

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
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataNotifikasi;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.RecyclerView.RecyclerViewNotifikasi;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataNotifikasi;
import com.quavitra.tp4d.skpdpasangkayu.SessionManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DaftarNotifikasi extends AppCompatActivity {
    private Toolbar tb;
    private TextView tvJudul;
    private ImageView imgEmpty;
    private TextView tvKosong;
    private ProgressBar progresbar;
    private RecyclerView rvprogress3;
    private SwipeRefreshLayout srpemeriksaan;
    /**
     * Replaced with a new instance on every successful load rather than updated in place.
     */
    private RecyclerViewNotifikasi mAdapter;
    private ApiInterface mApiInterface;
    private SessionManager session;
    /**
     * Read from the session in onCreate and logged; getDataNotif does not include it in the
     * request.
     */
    private String userid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daftar_notifikasi);

        session = new SessionManager(getBaseContext());
        mApiInterface = ApiClient.getClient().create(ApiInterface.class);

        progresbar = findViewById(R.id.progressBarNotifikasi);
        srpemeriksaan = findViewById(R.id.srnotifikasi);
        rvprogress3 = findViewById(R.id.rvnotif);
        imgEmpty = findViewById(R.id.imgEmptyNotifikasi);
        tvKosong = findViewById(R.id.tvKosongNotifikasi);
        tb = findViewById(R.id.toolbarnotif);
        tvJudul = findViewById(R.id.tvJudulToolbar2);
        //get user id from session
        userid = session.ambilid().toString();
        Log.e("cekid", "userid "+userid);

        // The toolbar becomes the action bar with its own title hidden, so tvJudul shows the
        // heading. The up arrow it enables is handled in onOptionsItemSelected.
        setSupportActionBar(tb);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        tvJudul.setText("Daftar Notifikasi");

        // Tells RecyclerView that item changes never alter its own size, which lets it skip
        // re-measuring on updates.
        rvprogress3.setHasFixedSize(true);
        LinearLayoutManager sendmanager1 = new LinearLayoutManager(getBaseContext());
        rvprogress3.setLayoutManager(sendmanager1);
        srpemeriksaan.setEnabled(true);
        // Shows the spinner before the first request, and whichever callback runs later switches
        // it off.
        srpemeriksaan.setRefreshing(true);

        // enqueue returns at once, so this catch only sees errors thrown while building the call.
        // Network errors arrive in onFailure instead.
        try{
            getDataNotif();
        }catch (Exception e ){
            e.printStackTrace();
        }

        // Hidden right after the request is queued, not when it completes, since enqueue does not
        // block.
        progresbar.setVisibility(View.GONE);
        // A swipe starts a new fetch, and the library shows the spinner until a callback clears
        // it.
        srpemeriksaan.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataNotif();
            }
        });

    }
    @Override
    protected void onStart() {
        super.onStart();
getDataNotif();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closes the screen when the toolbar's up arrow is tapped.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
    private void getDataNotif(){
        // Builds a new service proxy on each load, replacing the one created in onCreate.
        mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Because the URL is absolute, it overrides whatever base URL ApiClient configured.
        Call<RespDataNotifikasi> getdata = mApiInterface.ambilNotifikasi("https://tp4d.example/public/api/skpd/notifikasi");
        getdata.enqueue(new Callback<RespDataNotifikasi>() {
            @Override
            public void onResponse(Call<RespDataNotifikasi> call, Response<RespDataNotifikasi> response) {
                // Only a 2xx status reaches this branch; a reply such as 404 or 500 takes the else
                // branch and shows the error toast.
                if (response.isSuccessful()) {
                    List<DataNotifikasi> posisis = response.body().getData();
                    srpemeriksaan.setRefreshing(false);
                    Log.e("cek1", String.valueOf(posisis));
                    Log.e("cek2", String.valueOf(response.isSuccessful()));
                    mAdapter = new RecyclerViewNotifikasi(posisis, getBaseContext());
                    rvprogress3.setAdapter(mAdapter);
                    // An empty list still gets an adapter with zero rows, and the placeholder
                    // image and text are shown instead.
                    if (posisis.isEmpty()) {
                        imgEmpty.setVisibility(View.VISIBLE);
                        tvKosong.setVisibility(View.VISIBLE);
                    } else {
                        imgEmpty.setVisibility(View.GONE);
                        tvKosong.setVisibility(View.GONE);
                    }
                } else{
                    srpemeriksaan.setRefreshing(false);
                    Toast.makeText(getBaseContext(), "Maaf API Bermasalah", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RespDataNotifikasi> call, Throwable t) {
                srpemeriksaan.setRefreshing(false);
                Toast.makeText(getBaseContext(), "Gagal Memuat Data", Toast.LENGTH_LONG).show();
                Log.e("cek3", String.valueOf(t));
            }
        });
    }

}
