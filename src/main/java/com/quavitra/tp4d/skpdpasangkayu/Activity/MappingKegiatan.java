/*
 * Shows a list fetched from the server for the logged-in user. The user id saved in the session at
 * login is appended to an endpoint path. The returned list is wrapped in a new
 * RecyclerViewMappingKegiatan adapter, and an empty-state image and text appear when it has no
 * items. Loading starts from onCreate, from onStart and from pull-to-refresh; all three go through
 * getDataProses, whose response and failure branches both stop the refresh spinner.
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
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataMappingKegiatan;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.RecyclerView.RecyclerViewMappingKegiatan;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataMappingKegiatan;
import com.quavitra.tp4d.skpdpasangkayu.SessionManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MappingKegiatan extends AppCompatActivity {
    private ProgressBar progresbar;
    private SwipeRefreshLayout srpemeriksaan;
    private RecyclerView rvprogress;
    private ImageView imgEmpty;
    private TextView tvKosong;
    private Toolbar tb;
    private TextView tvJudul;
    /**
     * Built with the base context; it reads the id written during login.
     */
    private SessionManager session;
    private RecyclerViewMappingKegiatan mAdapter;
    /**
     * Read once in onCreate and reused by every reload.
     */
    private String userid;

    private ApiInterface mApiInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapping_kegiatan);

        session = new SessionManager(getBaseContext());
        mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        progresbar = findViewById(R.id.progressBarMapping);
        srpemeriksaan = findViewById(R.id.srmapping);
        rvprogress = findViewById(R.id.rvmapping);
        imgEmpty = findViewById(R.id.imgEmptyMapping);
        tvKosong = findViewById(R.id.tvKosongMapping);
        tb =findViewById(R.id.toolbarmapping);
        tvJudul = findViewById(R.id.tvJudulToolbar2);


        // Precondition: login must already have stored an id, since toString is called on it
        // directly.
        userid = session.ambilid().toString();
        Log.e("cekid", "userid "+ userid);
        // Lets RecyclerView skip remeasuring itself when the adapter contents change.
        rvprogress.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        rvprogress.setLayoutManager(layoutManager);

        setSupportActionBar(tb);
        // Shows the up arrow; pressing it reaches onOptionsItemSelected with android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The built-in title is hidden; the toolbar's own text view shows the heading instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setElevation(1f);
        tvJudul.setText("Mapping Kegiatan");

        srpemeriksaan.setEnabled(true);
        // Starts the spinner before the first request; it is turned off only in the callbacks.
        srpemeriksaan.setRefreshing(true);
        try {
            getDataProses(userid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        progresbar.setVisibility(View.GONE);



        // Each pull runs a fresh request; the list is replaced, not updated in place.
        srpemeriksaan.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                getDataProses(userid);

            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            // The up arrow closes this screen and returns to the one below it in the stack.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * onStart follows onCreate and runs again every time the screen comes back into view, so the
     * list reloads on each return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getDataProses(userid);
    }

    private void getDataProses(String userId) {

        // The full URL is passed as a dynamic path with the user id appended directly; for
        // example, an id of 12 ends the path with /kegiatan/12.
        Call<RespDataMappingKegiatan> call = mApiInterface.mappingKegiatan("https://service.example/public/api/skpd/mapping/kegiatan/"+userId);
        call.enqueue(new Callback<RespDataMappingKegiatan>() {
            @Override
            public void onResponse(Call<RespDataMappingKegiatan> call, Response<RespDataMappingKegiatan> response) {
                if (response.isSuccessful()){
                    progresbar.setVisibility(View.GONE);
                    srpemeriksaan.setRefreshing(false);
                    List<DataMappingKegiatan>data = response.body().getData();
                    Log.e("cek1", String.valueOf(data));
                    Log.e("cek2", String.valueOf(response.isSuccessful()));
                    // A new adapter is set on every successful response, which replaces the whole
                    // list.
                    mAdapter = new RecyclerViewMappingKegiatan(data,getBaseContext());
                    rvprogress.setAdapter(mAdapter);
                    // An empty list shows the empty image and text; a non-empty one hides them, so
                    // an earlier empty state is cleared.
                    if (data.isEmpty()){
                        imgEmpty.setVisibility(View.VISIBLE);
                        tvKosong.setVisibility(View.VISIBLE);

                    }else {
                        imgEmpty.setVisibility(View.GONE);
                        tvKosong.setVisibility(View.GONE);
                    }


                }else{
                    progresbar.setVisibility(View.GONE);
                    srpemeriksaan.setRefreshing(false);
                    Toast.makeText(MappingKegiatan.this.getBaseContext(), "Maaf API Bermasalah", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RespDataMappingKegiatan> call, Throwable t) {
                imgEmpty.setVisibility(View.GONE);
                tvKosong.setVisibility(View.GONE);
                progresbar.setVisibility(View.GONE);
                srpemeriksaan.setRefreshing(false);

                Log.e("cek3", String.valueOf(t));
            }
        });

    }
}
