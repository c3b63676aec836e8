/*
 * Shows the detail rows of one activity's work progress for a budget year and month range, all
 * passed in by the launching Intent. onCreate reads four extras, sets up the views and toolbar,
 * and calls getDataProses. onStart and swipe-to-refresh call it again with the same stored values.
 * Each call joins the four values into the path of one Retrofit request. Its callback hides both
 * loading indicators, installs a new adapter and toggles the empty-state views.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitra.tp4d.skpdpasangkayu.API.ApiClient;
import com.quavitra.tp4d.skpdpasangkayu.API.ApiInterface;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataDetailProgresPekerjaan;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.RecyclerView.RecyclerViewDetailProgressPekerjaan;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataDetailProgressPekerjaan;
import com.quavitra.tp4d.skpdpasangkayu.SessionManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class DetailProgresPekerjaan extends AppCompatActivity {
    private ApiInterface mApi;
    /**
     * Set only from the Intent extras in onCreate and reused unchanged by every refresh; a missing
     * extra is null and is concatenated as the text "null".
     */
    private String KegiatanID,TahunAnggaran,MulaiBulan,LamaBulan;
    private SwipeRefreshLayout srJadwal;
    private RecyclerView rv;
    private RecyclerViewDetailProgressPekerjaan rvjadwalkegiatan;
    private TextView tvJudul,tvKosong;
    private SessionManager session;
    private String UserId;
    private Button btnKirim;
    private Toolbar tb;
    private ImageView imgKosongJadwalKegiatan;
    private ProgressBar pb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_progres_pekerjaan);

        // The caller must supply extras keyed Kegiatan_ID, Tahun_Anggaran, Mulai_Bulan and
        // Lama_Bulan; getStringExtra returns null for any that are absent.
        Intent kemari = getIntent();
        KegiatanID = kemari.getStringExtra("Kegiatan_ID");
        TahunAnggaran = kemari.getStringExtra("Tahun_Anggaran");
        MulaiBulan = kemari.getStringExtra("Mulai_Bulan");
        LamaBulan = kemari.getStringExtra("Lama_Bulan");
        mApi = ApiClient.getClient().create(ApiInterface.class);
        pb = findViewById(R.id.progressBarDetailProgressPekerjaan);
        srJadwal = findViewById(R.id.srdetail_progress_pekerjaan);
        rv = findViewById(R.id.rv_detailprogrespekerjaan);
        imgKosongJadwalKegiatan = findViewById(R.id.imgEmptyDetailProgressPekerjaan);
        tvKosong = findViewById(R.id.tvKosongDetailProgressPekerjaan);
        tb = findViewById(R.id.toolbardetailprogresspekerjaan);
        tvJudul = findViewById(R.id.tvJudulToolbar2);
        rv.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getBaseContext());
        // Rows are stacked vertically by a LinearLayoutManager; the adapter set later only
        // supplies the items.
        rv.setLayoutManager(llm);

        srJadwal.setEnabled(true);
        // Two loading indicators are used, the ProgressBar and the swipe spinner. Both are hidden
        // once a response or a failure arrives.
        srJadwal.setRefreshing(true);

        setSupportActionBar(tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Sets the action bar's shadow elevation to 1 pixel.
        getSupportActionBar().setElevation(1);
        tvJudul.setText("Detail Progress Pekerjaan");
        // A swipe re-requests the same four stored values, so the result only changes if the
        // server data changed.
        srJadwal.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    Log.e("errorcucekid",KegiatanID+TahunAnggaran+MulaiBulan+LamaBulan);
                    getDataProses(KegiatanID,TahunAnggaran,MulaiBulan,LamaBulan);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // The try covers only building and queuing the call; errors in handling the response
        // happen later, in the callback.
        try {
            Log.e("errorcucekid",KegiatanID+TahunAnggaran+MulaiBulan+LamaBulan);
            getDataProses(KegiatanID,TahunAnggaran,MulaiBulan,LamaBulan);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen; the event is still passed to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onStart() {
        super.onStart();
        try {
            // onStart runs right after onCreate, so the first launch queues two identical
            // requests; each return to the foreground also reloads.
            getDataProses(KegiatanID,TahunAnggaran,MulaiBulan,LamaBulan);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends the arguments as path segments in the order Kegiatan_ID, TA, MB, LB; for example a,
     * b, c, d give the detail path ending in /a/b/c/d. Swapping arguments changes which segment
     * each value lands in.
     */
    private void getDataProses(String Kegiatan_ID, String TA, String MB, String LB){
        mApi.ambildetailprosesPekerjaan(" https://backend.example/public/api/skpd/progrespekerjaan/detail/"+Kegiatan_ID+"/"+TA+"/"+MB+"/"+LB)
                .enqueue(new Callback<RespDataDetailProgressPekerjaan>() {
                    @Override
                    public void onResponse(Call<RespDataDetailProgressPekerjaan> call, retrofit2.Response<RespDataDetailProgressPekerjaan> response) {
                        // A 2xx status reaches this branch; other statuses show the toast, and
                        // network or conversion errors go to onFailure.
                        if (response.isSuccessful()){
                            pb.setVisibility(View.GONE);
                            srJadwal.setRefreshing(false);
                            List<DataDetailProgresPekerjaan> defaultModels = response.body().getData();
                            Log.e("cek1", String.valueOf(defaultModels));
                            Log.e("cek2", String.valueOf(response.isSuccessful()));
                            // A fresh adapter over each response list replaces the old one, so
                            // only the latest result is shown.
                            rvjadwalkegiatan = new RecyclerViewDetailProgressPekerjaan(defaultModels, DetailProgresPekerjaan.this);
                            rv.setAdapter(rvjadwalkegiatan);

                            // With zero rows the placeholder image and text appear; with, say,
                            // three rows they are hidden, undoing an earlier empty result.
                            if (defaultModels.isEmpty())
                            {
                                imgKosongJadwalKegiatan.setVisibility(View.VISIBLE);
                                tvKosong.setVisibility(View.VISIBLE);

                            } else {
                                imgKosongJadwalKegiatan.setVisibility(View.GONE);
                                tvKosong.setVisibility(View.GONE);
                            }
                        }else {
                            // A non-2xx status leaves the current adapter and empty-state views as
                            // they were and only reports the error in a toast.
                            pb.setVisibility(View.GONE);
                            srJadwal.setRefreshing(false);
                            Toast.makeText(getBaseContext(), "Maaf API Bermasalah", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RespDataDetailProgressPekerjaan> call, Throwable t) {
                        // On failure the placeholder is hidden as well, so a failed load shows
                        // neither rows from this request nor the empty-state message; any adapter
                        // from an earlier load stays.
                        imgKosongJadwalKegiatan.setVisibility(View.GONE);
                        tvKosong.setVisibility(View.GONE);
                        pb.setVisibility(View.GONE);
                        srJadwal.setRefreshing(false);
                        Log.e("cek3", String.valueOf(t));
                    }
                });
    }
}
