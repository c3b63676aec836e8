/*
 * Adapter that lists notifications by activity name and deletes a notification when its card is
 * tapped. A tap passes the entry's id to hapusDataNotif. That method sends an asynchronous
 * Retrofit call to a URL ending in that id and answers with a toast. On success it also opens
 * Dashboard. The adapter's own list is never changed here, so a deleted entry stays shown until
 * the list is reloaded.
 */
package com.quavitra.tp4d.skpdpasangkayu.RecyclerView;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitra.tp4d.skpdpasangkayu.API.ApiClient;
import com.quavitra.tp4d.skpdpasangkayu.API.ApiInterface;
import com.quavitra.tp4d.skpdpasangkayu.Activity.Dashboard;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataNotifikasi;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataDelete;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecyclerViewNotifikasi extends RecyclerView.Adapter<RecyclerViewNotifikasi.ViewHolder> {

    private ApiInterface mApiInterface;
    List<DataNotifikasi> dataku;
    Context context;


    public RecyclerViewNotifikasi(List<DataNotifikasi> dataku, Context context) {

        this.dataku = dataku;
        this.context = context;

    }


    @Override
    public RecyclerViewNotifikasi.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_daftar_notifikasi, parent, false);

        return new RecyclerViewNotifikasi.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewNotifikasi.ViewHolder holder, final int position) {

        holder.tvKegiatan.setText(dataku.get(position).getKegiatan().toString());


        // The id is read from the list when the tap happens, at the position captured in this
        // bind.
        holder.cvMapping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hapusDataNotif(dataku.get(position).getId().toString());
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataku.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvKegiatan;
        public CardView cvMapping;
        public String id;

        public ViewHolder(View itemView) {
            super(itemView);
            tvKegiatan = itemView.findViewById(R.id.tvNamaKegiatanNotifikasi);
            cvMapping = itemView.findViewById(R.id.cvKegiatanNotifikasi);
        }

    }

    /**
     * Builds a new ApiInterface from the shared ApiClient on every call, then stores it in the
     * field.
     */
    private void hapusDataNotif (String id) {
        mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The full URL is passed to the service method, so notification id 12 targets
        // ".../notifikasi/12".
        Call<RespDataDelete> resData = mApiInterface.deleteNotif("https://progress-portal.example/public/api/skpd/notifikasi/"+id);

        // enqueue returns at once. On Android, Retrofit runs the callbacks on the main thread, so
        // they can show toasts.
        resData.enqueue(new Callback<RespDataDelete>() {
            @Override
            public void onResponse(Call<RespDataDelete> call, Response<RespDataDelete> response) {

                // isSuccessful is true for 2xx status codes. The response body is not read.
                if (response.isSuccessful()) {
                    Toast.makeText(context, "Data berhasil dihapus", Toast.LENGTH_SHORT).show();
                    // Success starts Dashboard from the adapter's context instead of removing the
                    // row from this list.
                    Intent intent = new Intent(context, Dashboard.class);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "Maaf API Bermasalah", Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void onFailure(Call<RespDataDelete> call, Throwable t) {
                Toast.makeText(context, "Gagal Menghapus Data", Toast.LENGTH_LONG).show();
                Log.e("cek3",String.valueOf(t));
            }
        });
    }
}
