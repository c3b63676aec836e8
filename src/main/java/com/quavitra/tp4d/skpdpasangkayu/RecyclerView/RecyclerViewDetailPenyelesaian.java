/*
 * Lists completed activities for the DetailKegiatanTerselesaikan screen. Each row shows the
 * activity's date, achievement, solution, recommendation and notes, an unread badge, and an
 * appreciation label. Tapping a row sends its completion id to the backend to clear its
 * notification flag. On success, the adapter restarts the hosting screen so the row is shown as
 * read. The API object is created by the view holders and then shared through the adapter's mApi
 * field, and the context must be the DetailKegiatanTerselesaikan activity for the casts in the
 * callback.
 */
package com.quavitra.tp4d.skpdpasangkayu.RecyclerView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.quavitra.tp4d.skpdpasangkayu.Activity.DetailKegiatanTerselesaikan;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataDetailKegiatanTerselesaikan;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.Respons.RespDataDetailNotifikasi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecyclerViewDetailPenyelesaian extends RecyclerView.Adapter<RecyclerViewDetailPenyelesaian.ViewHolder> {
    List<DataDetailKegiatanTerselesaikan> data;
    Context context;
    /**
     * Set from the ViewHolder constructor; no row can be clicked before at least one holder
     * exists, so it is set by then.
     */
    private ApiInterface mApi;

    public RecyclerViewDetailPenyelesaian(List<DataDetailKegiatanTerselesaikan> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public RecyclerViewDetailPenyelesaian.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_detailpenyelesaian, parent, false);
        RecyclerViewDetailPenyelesaian.ViewHolder holder = new RecyclerViewDetailPenyelesaian.ViewHolder(v);
        return holder;
    }

    /**
     * Besides finding the row's views, the constructor also replaces the adapter's shared API
     * object.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvKegiatan, tvTanggal, tvPrestasi, tvNew, tvsolusi, tvRekomendasi, tvKeterangan, tvApresiasi;
        ImageView gambar;
        CardView cvNotif;

        public ViewHolder(View view) {
            super(view);
            mApi = ApiClient.getClient().create(ApiInterface.class);
            tvKegiatan = view.findViewById(R.id.tvJudulKegiatanDetailPenyelesaian);
            tvTanggal = view.findViewById(R.id.tvTanggalDetailPenyelesaian);
            tvPrestasi = view.findViewById(R.id.tvPrestasiDetailPenyelesaian);
            tvNew = view.findViewById(R.id.tvNewDetailPenyelesaian);
            tvsolusi = view.findViewById(R.id.tvSolusiDetailPenyelesaian);
            tvRekomendasi = view.findViewById(R.id.tvRekomdendasiDetailPenyelesaian);
            tvKeterangan = view.findViewById(R.id.tvKeteranganDetailPenyelesaian);
            tvApresiasi = view.findViewById(R.id.tvApresiasiDetailPenyelesaian);
            gambar = view.findViewById(R.id.gambardetailpenyelesaian);
            cvNotif = view.findViewById(R.id.cvDetailPenyelesaian);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerViewDetailPenyelesaian.ViewHolder holder, final int position) {
        // A status of exactly "Y" marks the row unread with the unread colour and a visible NEW
        // label; null or any other value gives a white card and hides the label.
        if (!"Y".equals(data.get(position).getStatusNotifikasi())) {
            holder.cvNotif.setCardBackgroundColor(Color.parseColor("#ffffff"));
            holder.tvNew.setVisibility(View.INVISIBLE);
        } else {
            holder.cvNotif.setCardBackgroundColor(ContextCompat.getColor(context, R.color.unread));
            holder.tvNew.setVisibility(View.VISIBLE);
        }
        // The match ignores case, so "IYA" and "iya" both hide the image and label the row "Tanpa
        // Apresiasi"; any other value, such as "TIDAK", shows the image with "Dengan Apresiasi".
        // Prestasi must be non-null, because toString on null throws.
        if ("IYA".equalsIgnoreCase(data.get(position).getPrestasi().toString())) {
            holder.gambar.setVisibility(View.INVISIBLE);
            holder.tvApresiasi.setText("Tanpa Apresiasi");
        } else {
            holder.gambar.setVisibility(View.VISIBLE);
            holder.tvApresiasi.setText("Dengan Apresiasi");
        }
        // An empty name leaves the title blank.
        if (!TextUtils.isEmpty(data.get(position).getKegiatan())) {
            holder.tvKegiatan.setText("Kegiatan " + data.get(position).getKegiatan().toString());
        } else {
            holder.tvKegiatan.setText("");
        }
        // Each of these getters must return non-null, or toString throws while the row is being
        // bound.
        holder.tvTanggal.setText("Tanggal Selesai : " + data.get(position).getTanggalSelesai().toString());
        holder.tvPrestasi.setText("Prestasi : " + data.get(position).getPrestasi().toString());
        holder.tvsolusi.setText("Solusi : " + data.get(position).getSolusi().toString());
        holder.tvRekomendasi.setText("Rekomendasi : " + data.get(position).getRekomendasi().toString());
        // There is no separator after the label, so a note of "Baik" shows as "KeteranganBaik".
        holder.tvKeterangan.setText("Keterangan" + data.get(position).getKeterangan().toString());

        holder.cvNotif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The completion id, not a position or name, identifies the row to the server, and
                // it must be non-null.
                String id = data.get(position).getIdSelesai().toString();
                getDataProses(id);
            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    private void getDataProses(String id) {
        // The endpoint is passed as the first argument alongside the id; the response type is
        // shared with the notification adapter.
        mApi.GantiStatusDetailPenyelesaian("https://backend.example/public/api/skpd/penyelesaian/setnotifikasitofalse", id)
                .enqueue(new Callback<RespDataDetailNotifikasi>() {
                    @Override
                    public void onResponse(Call<RespDataDetailNotifikasi> call, Response<RespDataDetailNotifikasi> response) {
                        if (response.isSuccessful()) {
                            Log.e("cek1", String.valueOf(response.body().getData()));
                            Log.e("cek2", String.valueOf(response.isSuccessful()));
                            Toast.makeText(context, "Notifikasi berhasil di baca", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, DetailKegiatanTerselesaikan.class);
                            // The context is the DetailKegiatanTerselesaikan screen that built this
                            // adapter; it is replaced by the new instance.
                            context.startActivity(intent);
                            ((DetailKegiatanTerselesaikan) context).finish();
                            ((DetailKegiatanTerselesaikan) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } else {
                            // Non-2xx responses only show a toast, and the row stays marked
                            // unread.
                            Toast.makeText(context, "Maaf Silahkan Swipe ke ataski dulu", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RespDataDetailNotifikasi> call, Throwable t) {
                        // Network failures are only logged, and the screen is not restarted.
                        Log.e("cek3", String.valueOf(t));
                    }
                });


    }


}
