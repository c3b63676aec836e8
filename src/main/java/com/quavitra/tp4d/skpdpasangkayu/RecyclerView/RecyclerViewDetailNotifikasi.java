/*
 * Lists notification rows for the DetailNotifikasi screen. Each row shows its activity name and is
 * styled as read or unread from its status. Tapping a row sends that row's id to the backend to
 * mark the notification as read. On success, the adapter starts a fresh DetailNotifikasi and
 * finishes the current one, so the screen reloads with the new status. The context must be that
 * activity, because the success path casts it.
 */
package com.quavitra.tp4d.skpdpasangkayu.RecyclerView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.button.MaterialButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitra.tp4d.skpdpasangkayu.API.ApiClient;
import com.quavitra.tp4d.skpdpasangkayu.API.ApiInterface;
import com.quavitra.tp4d.skpdpasangkayu.Activity.DetailNotifikasi;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataDetailNotifikasi;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataDetailNotifikasi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecyclerViewDetailNotifikasi extends RecyclerView.Adapter<RecyclerViewDetailNotifikasi.ViewHolder> {
    List<DataDetailNotifikasi> data;
    Context context;
    /**
     * This is set by every ViewHolder constructor, so it exists once any row has been created,
     * which always happens before a row can be clicked.
     */
    private ApiInterface mApi;

    public RecyclerViewDetailNotifikasi(List<DataDetailNotifikasi> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public RecyclerViewDetailNotifikasi.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_detailnotifikasi, parent, false);
        RecyclerViewDetailNotifikasi.ViewHolder holder = new RecyclerViewDetailNotifikasi.ViewHolder(v);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvKegiatan;
        TextView tvNew;
        ImageView gambar;
        CardView cvNotif;
        MaterialButton btnLihat;

        public ViewHolder(View view) {
            super(view);
            // Each holder rebuilds the shared API object and overwrites the adapter's field; all
            // holders end up using the last one created.
            mApi = ApiClient.getClient().create(ApiInterface.class);
            tvKegiatan = view.findViewById(R.id.tvNamaKegiatanDetailNotif);
            tvNew = view.findViewById(R.id.tvNewDetailNotifikasi);
            gambar = view.findViewById(R.id.gambardetailnotif);
            cvNotif = view.findViewById(R.id.cvDetailNotifikasi);


        }
    }

    @Override
    public void onBindViewHolder(final RecyclerViewDetailNotifikasi.ViewHolder holder, final int position) {
        // Calling equals on the constant also handles a null status. Any value other than "Y" gets
        // the white card with the badge and image hidden. "Y" rows get the layout defaults back.
        if (!"Y".equals(data.get(position).getStatusNotif())) {
            holder.cvNotif.setCardBackgroundColor(Color.parseColor("#ffffff"));
            holder.tvNew.setVisibility(View.INVISIBLE);
            holder.gambar.setVisibility(View.INVISIBLE);
        } else {
            holder.cvNotif.setCardBackgroundColor(ContextCompat.getColor(context, R.color.unread));
            holder.tvNew.setVisibility(View.VISIBLE);
            holder.gambar.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty treats null and "" alike, so both show the no-notification text
        // instead of the validated sentence.
        if (!TextUtils.isEmpty(data.get(position).getKegiatan())) {
            holder.tvKegiatan.setText("Kegiatan " + data.get(position).getKegiatan().toString() + " Telah Divalidasi oleh Kejaksaan");

        } else {
            holder.tvKegiatan.setText("Tidak Ada Notifikasi");
        }

        // The listener captures the position from bind time, and the id is read from the list only
        // when the row is clicked.
        holder.cvNotif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's sosialisasi id is the key sent to the server, and it must be non-null
                // for toString.
                String id = data.get(position).getSosialisasiID().toString();
                getDataProses(id);
            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    private void getDataProses(String id) {
        // The full endpoint is passed as the first argument together with the id; the callback
        // below decides what the user sees next.
        mApi.GantiStatusDetailNotif("https://backend.example/public/api/skpd/validasi/setnotifikasitofalse", id)
                .enqueue(new Callback<RespDataDetailNotifikasi>() {
                    @Override
                    public void onResponse(Call<RespDataDetailNotifikasi> call, Response<RespDataDetailNotifikasi> response) {
                        if (response.isSuccessful()) {
                            Log.e("cek1", String.valueOf(response.body().getData()));
                            Log.e("cek2", String.valueOf(response.isSuccessful()));
                            Toast.makeText(context, "Notifikasi berhasil di baca", Toast.LENGTH_LONG).show();
                            // Starting a new copy of the same screen and finishing this one
                            // reloads the list; the fade replaces the default window animation.
                            Intent intent = new Intent(context, DetailNotifikasi.class);
                            context.startActivity(intent);
                            ((DetailNotifikasi) context).finish();
                            ((DetailNotifikasi) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } else {
                            // A non-2xx status only shows a toast, and the row keeps its unread
                            // styling.
                            Toast.makeText(context, "Maaf Silahkan Swipe ke ataski dulu", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RespDataDetailNotifikasi> call, Throwable t) {
                        // A network failure is only logged, so the user sees no change.
                        Log.e("cek3", String.valueOf(t));
                    }
                });


    }


}
