/*
 * Shows a list of work-progress records for the logged-in user, fetched by appending the session
 * user id to an endpoint path. getDataProses enqueues the request, and its callback swaps in a new
 * RecylerViewProgresPekerjaan adapter. The callback also toggles the empty-state image and text
 * and stops both the progress bar and the swipe spinner. The same load runs from onCreate, from
 * onStart and on pull-to-refresh, so it repeats whenever the screen becomes visible again.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitra.tp4d.skpdpasangkayu.API.ApiClient;
import com.quavitra.tp4d.skpdpasangkayu.API.ApiInterface;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataProgresPekerjaan;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.RecyclerView.RecylerViewProgresPekerjaan;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataProsesPekerjaan;
import com.quavitra.tp4d.skpdpasangkayu.SessionManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProgresPekerjaan extends AppCompatActivity {
    private ProgressBar pb;
    private ApiInterface mApi;
    /**
     * Replaced with a new instance on each successful load.
     */
    private RecylerViewProgresPekerjaan rvjadwalkegiatan;
    private RecyclerView rv;
    private ImageView imgKosongJadwalKegiatan;
    private TextView tvKosong;
    private SessionManager session;
    /**
     * Id copied from the session once in onCreate and reused for every request.
     */
    private String UserId;
    private Toolbar tb;
    private TextView tvJudul;
    private SwipeRefreshLayout srJadwal;
    private Button btnKirim;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progres_pekerjaan);
        session = new SessionManager(getBaseContext());
        mApi= ApiClient.getClient().create(ApiInterface.class);
        pb = findViewById(R.id.progressBarprogressPekerjaan);
        srJadwal=findViewById(R.id.srprogress_pekerjaan);
        rv = findViewById(R.id.rv_progresPekerjaan);
        imgKosongJadwalKegiatan = findViewById(R.id.imgEmptyProgressPekerjaan);
        tvKosong = findViewById(R.id.tvKosongProgressPekerjaan);
        tb =findViewById(R.id.toolbarprogrespekerjaan);
        tvJudul = findViewById(R.id.tvJudulToolbar2);


        // Requires an id stored at login; toString is called on it directly.
        UserId = session.ambilid().toString();
        Log.e("error", "UserID "+UserId);
        rv.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        rv.setLayoutManager(layoutManager);
        srJadwal.setEnabled(true);
        // The swipe spinner is the loading cue. Any response or failure stops it.
        srJadwal.setRefreshing(true);
        setSupportActionBar(tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setElevation(1f);
        tvJudul.setText("Jadwal Kegiatan");
        // Registered before the first load. The try/catch covers only errors thrown while
        // enqueuing, not the network result.
        srJadwal.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    getDataProses(UserId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Initial load; onStart, which runs next, enqueues the same request again.
        try {
            getDataProses(UserId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs each time the screen becomes visible, refreshing the list after a return from another
     * screen.
     */
    @Override
    protected void onStart(){
        super.onStart();
        try {
            getDataProses(UserId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void getDataProses(String usernId){

        // Same dynamic-URL pattern as the mapping screen; for example, user id 7 gives a path
        // ending in /kegiatan/7.
        Call<RespDataProsesPekerjaan>call= mApi.ambilProsesPekerjaan("https://service.example/public/api/skpd/progrespekerjaan/kegiatan/"+ usernId);
        call.enqueue(new Callback<RespDataProsesPekerjaan>() {
            @Override
            public void onResponse(Call<RespDataProsesPekerjaan> call, Response<RespDataProsesPekerjaan> response) {

                if (response.isSuccessful()){
                    // The progress bar stays visible until the first response or failure.
                    pb.setVisibility(View.GONE);
                    srJadwal.setRefreshing(false);
                    List<DataProgresPekerjaan> data = response.body().getData();
                    Log.e("cek1", String.valueOf(data));
                    Log.e("cek2", String.valueOf(response.isSuccessful()));

                    // The adapter gets the activity itself as context, unlike the base context
                    // used for the layout manager.
                    rvjadwalkegiatan = new RecylerViewProgresPekerjaan(data, ProgresPekerjaan.this);
                    rv.setAdapter(rvjadwalkegiatan);
                    // The empty-state views follow the size of the latest list: shown for zero
                    // items, hidden otherwise.
                    if (data.isEmpty()){
                        imgKosongJadwalKegiatan.setVisibility(View.VISIBLE);
                        tvKosong.setVisibility(View.VISIBLE);

                    }else{
                        imgKosongJadwalKegiatan.setVisibility(View.GONE);
                        tvKosong.setVisibility(View.GONE);

                    }
                }else{
                    // A non-2xx status leaves the old list in place, and a toast reports the
                    // problem.
                    pb.setVisibility(View.GONE);
                    srJadwal.setRefreshing(false);
                    Toast.makeText(ProgresPekerjaan.this.getBaseContext(), "Maaf API Bermasalah", Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onFailure(Call<RespDataProsesPekerjaan> call, Throwable t) {
                imgKosongJadwalKegiatan.setVisibility(View.GONE);
                tvKosong.setVisibility(View.GONE);
                pb.setVisibility(View.GONE);
                srJadwal.setRefreshing(false);

                Log.e("cek3", String.valueOf(t));


            }
        });
    }
}
