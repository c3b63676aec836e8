/*
 * Fetches the logged-in user's progress reports from the backend and shows them in a
 * swipe-to-refresh list, with an image and text placeholder when the list is empty. onCreateView
 * binds the views, reads the user id from the session, starts the spinner and makes the first
 * request. onStart and each swipe repeat the same request. All three go through getDataProses, and
 * they share the userid and mApiInterface fields that onCreateView sets. The asynchronous
 * callbacks stop the spinner, and on a good response they replace the list's adapter and toggle
 * the placeholder.
 */
package com.quavitra.tp4d.skpdpasangkayu.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentLaporanProgress extends Fragment {

    private ProgressBar progresbar;
    private ApiInterface mApiInterface;
    private RecyclerView rvprogress;
    private SessionManager session;
    private HashMap<String, String> DataSession;
    private SwipeRefreshLayout srpemeriksaan;
    private RecyclerViewLaporanProgress mAdapter;
    private ImageView imgEmpty;
    private TextView tvKosong;
    private Button btMasalah;
    private String userid;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_fragmentlaporanprogress, container, false);
        session = new SessionManager(getActivity());
        mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        progresbar = view.findViewById(R.id.progressBar);
        srpemeriksaan = view.findViewById(R.id.srmasalah);
        rvprogress = view.findViewById(R.id.rvmasalah);
        imgEmpty = view.findViewById(R.id.imgEmpty);
        tvKosong = view.findViewById(R.id.tvKosong);
        // The session must hold an id here, because calling toString on a null id throws before
        // any view is set up.
        userid = session.ambilid().toString();

        rvprogress.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvprogress.setLayoutManager(layoutManager);

        srpemeriksaan.setEnabled(true);
        // The swipe spinner stays visible until a callback clears it: any response or a network
        // failure.
        srpemeriksaan.setRefreshing(true);
        HashMap<String, String> user = session.getUserDetails();
        String id = user.get("kegiatanid");
        // Enqueue returns at once, so this try only catches errors raised while the call is being
        // built; the fragment still returns its view.
        try {
            getDataProses(userid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request is still pending at this point, so only the swipe spinner shows progress;
        // the callbacks hide this bar again anyway.
        progresbar.setVisibility(View.GONE);
        srpemeriksaan.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                HashMap<String, String> user = session.getUserDetails();
                String id = user.get("kegiatanid");
                getDataProses(userid);
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        HashMap<String, String> user = session.getUserDetails();
        String id = user.get("kegiatanid");
        // Fragments get onStart after onCreateView, so on first display this sends a second
        // request after the one above; whichever response comes back last sets the adapter.
        getDataProses(userid);
    }

    /**
     * The parameter shadows the field of the same name. Retrofit on Android runs these callbacks
     * on the main thread, which lets them touch views directly.
     */
    private void getDataProses(final String userid) {
        mApiInterface.getDataProgress(userid)
                .enqueue(new Callback<RespDataLaporanProgress>() {
                    @Override
                    public void onResponse(Call<RespDataLaporanProgress> call, Response<RespDataLaporanProgress> response) {
                        if (response.isSuccessful()) {
                            progresbar.setVisibility(View.GONE);
                            srpemeriksaan.setRefreshing(false);
                            // The code expects a body with a non-null list; a null list would
                            // throw at isEmpty below.
                            List<DataLaporanProgress> data = response.body().getData();
                            Log.e("cek", String.valueOf(data));
                            Log.e("cek", String.valueOf(response.isSuccessful()));
                            // Setup and Handover data to recyclerview

                            mAdapter = new RecyclerViewLaporanProgress(getActivity(), data);
                            // Every good response builds a new adapter instead of updating the old
                            // one, so the list always matches the latest response in full.
                            rvprogress.setAdapter(mAdapter);

                            // For example, a response of [] leaves the list blank and shows
                            // imgEmpty and tvKosong; one or more rows hide both again.
                            if (data.isEmpty()) {
                                imgEmpty.setVisibility(View.VISIBLE);
                                tvKosong.setVisibility(View.VISIBLE);
                            } else {
                                imgEmpty.setVisibility(View.GONE);
                                tvKosong.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-2xx status stops the spinner and shows a toast. The list and
                            // the placeholder are left as they were.
                            progresbar.setVisibility(View.GONE);
                            srpemeriksaan.setRefreshing(false);
                            Toast.makeText(getActivity(), "Maaf API Bermasalah", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RespDataLaporanProgress> call, Throwable t) {

                        // A network failure hides the placeholder even when nothing has loaded
                        // yet, and the list keeps whatever adapter it had.
                        imgEmpty.setVisibility(View.GONE);
                        tvKosong.setVisibility(View.GONE);
                        progresbar.setVisibility(View.GONE);
                        srpemeriksaan.setRefreshing(false);
                        Log.e("cek", String.valueOf(t));

                    }
                });

    }

    /**
     * Only the parent's resume runs here; reloading happens in onStart.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
