/*
 * Shows the signed-in user's completed activities in a list fetched from the backend. onCreate
 * wires the views and toolbar, reads the user id from SessionManager once, and starts a load.
 * onStart and the swipe-to-refresh gesture call the same getDataProses loader. Each load queues
 * one asynchronous Retrofit request. Its callback stops the spinner, installs a new adapter over
 * the returned list, and toggles the empty-state image and text.
 */
package com.quavitra.tp4d.skpdpasangkayu.Activity;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitra.tp4d.skpdpasangkayu.API.ApiClient;
import com.quavitra.tp4d.skpdpasangkayu.API.ApiInterface;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataDetailKegiatanTerselesaikan;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.RecyclerView.RecyclerViewDetailPenyelesaian;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataDetailPenyelesaian;
import com.quavitra.tp4d.skpdpasangkayu.SessionManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class DetailKegiatanTerselesaikan extends AppCompatActivity {

    private TextView tvJudul,tvkosong;
    private SwipeRefreshLayout srDetail;
    private RecyclerViewDetailPenyelesaian Rvadapter;
    private RecyclerView rv;
    private MaterialButton btnLihat;
    private ApiInterface mApi;
    private SessionManager session;
    /**
     * Filled from the session in onCreate and reused by every load; string concatenation turns a
     * null id into the text "null" in the URL.
     */
    private String UserID;
    private Toolbar tb;
    private ImageView imgKosong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_kegiatan_terselesaikan);
        session = new SessionManager(this);
        mApi = ApiClient.getClient().create(ApiInterface.class);
        srDetail = findViewById(R.id.srDetailKegiatanTerselesaikan);
        rv = findViewById(R.id.rvDetailKegiatanTerselesaikan);
        tvkosong = findViewById(R.id.tvKosongSelesai1);
        imgKosong = findViewById(R.id.imgEmptySelesai1);
        tb = findViewById(R.id.toolbarkegiatanselesai);
        tvJudul = findViewById(R.id.tvJudulToolbar2);
        rv.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getBaseContext());
        rv.setLayoutManager(llm);

        UserID = session.ambilid();

        srDetail.setEnabled(true);
        // The spinner is shown before the first request; every callback branch turns it off again.
        srDetail.setRefreshing(true);

        setSupportActionBar(tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvJudul.setText("Daftar Kegiatan Selesai");
        // A swipe re-fetches with the same stored UserID; the callback clears the spinner the
        // gesture turned on.
        srDetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This try only catches errors thrown while building or queuing the call; the
                // response is handled later, inside the callback.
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
        // The toolbar's up arrow closes this screen; the event still goes to super, and its result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate, so the first launch queues a second request; it also
        // reloads the list whenever the activity comes back into view.
        try {
            getDataProses(UserID);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends id to a fixed endpoint path and enqueues the call, so this returns at once and
     * results arrive later in the callback on Android's main thread.
     */
    private void getDataProses(String id){
        mApi.DetailJumlahPenyelesaian("https://backend.example/public/api/skpd/penyelesaian/"+id)
                .enqueue(new Callback<RespDataDetailPenyelesaian>() {
                    @Override
                    public void onResponse(Call<RespDataDetailPenyelesaian> call, retrofit2.Response<RespDataDetailPenyelesaian> response) {
                        // isSuccessful means an HTTP 2xx status; other statuses take the else
                        // branch, while network or conversion errors go to onFailure.
                        if (response.isSuccessful()){
                            srDetail.setRefreshing(false);
                            List<DataDetailKegiatanTerselesaikan> defaultModels = response.body().getData();
                            Log.e("cek1", String.valueOf(defaultModels));
                            Log.e("cek2", String.valueOf(response.isSuccessful()));
                            // A new adapter wraps each response list and replaces the previous
                            // one, so only the latest result is shown.
                            Rvadapter = new RecyclerViewDetailPenyelesaian(defaultModels, DetailKegiatanTerselesaikan.this);
                            rv.setAdapter(Rvadapter);

                            // A user with zero completed activities gets an empty list, so the
                            // placeholder image and text appear; any non-empty result hides them
                            // again, undoing an earlier empty load.
                            if (defaultModels.isEmpty())
                            {
                                imgKosong.setVisibility(View.VISIBLE);
                                tvkosong.setVisibility(View.VISIBLE);
                            } else {
                                imgKosong.setVisibility(View.GONE);
                                tvkosong.setVisibility(View.GONE);
                            }
                        }else {
                            // A non-2xx response leaves the current adapter and empty-state views
                            // unchanged and only shows a toast.
                            srDetail.setRefreshing(false);
                            Toast.makeText(getBaseContext(), "Maaf Silahkan Swipe ke ataski dulu", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RespDataDetailPenyelesaian> call, Throwable t) {
                        // A failure only stops the spinner and logs; the list keeps what the last
                        // successful load showed.
                        srDetail.setRefreshing(false);
                        Log.e("cek3", String.valueOf(t));
                    }
                });
    }
}
