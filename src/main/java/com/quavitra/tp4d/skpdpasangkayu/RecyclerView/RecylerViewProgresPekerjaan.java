/*
 * Lists DataProgresPekerjaan records as cards that show the kegiatan name, budget year, start
 * month and duration, and opens DetailProgresPekerjaan for a tapped card. The list and Context
 * come in through the constructor. onCreateViewHolder inflates rv_progresspekerjaan into a
 * ViewHolder that looks up its five views once. onBindViewHolder copies one record's fields into
 * those views and sets the click handler, and getItemCount sizes the list.
 */
package com.quavitra.tp4d.skpdpasangkayu.RecyclerView;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitra.tp4d.skpdpasangkayu.Activity.DetailProgresPekerjaan;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataProgresPekerjaan;
import com.quavitra.tp4d.skpdpasangkayu.R;

import java.util.List;

public class RecylerViewProgresPekerjaan extends RecyclerView.Adapter<RecylerViewProgresPekerjaan.ViewHolder>{
    List<DataProgresPekerjaan> dataku;
    Context context;
    public RecylerViewProgresPekerjaan(List<DataProgresPekerjaan> dataku, Context context){
        this.dataku= dataku;
        this.context=context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Each row is inflated without being attached, because RecyclerView adds it to the parent
        // itself.
        View view=layoutInflater.inflate(R.layout.rv_progresspekerjaan, parent, false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every getter result is turned into text with toString, so any null field in the record
        // throws NullPointerException during binding.
        holder.tvNamaKegiatan.setText(dataku.get(position).getNamaKegiatan().toString());
        holder.tvTahunAnggaran.setText(dataku.get(position).getTahunAnggaran().toString());
        holder.tvBulanMulai.setText(dataku.get(position).getMulaiBulan().toString());
        holder.tvLamaBulan.setText(dataku.get(position).getLamaBulan().toString());
        holder.cvKegiatan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the record's id, year, start month and duration as strings under
                // Kegiatan_ID, Tahun_Anggaran, Mulai_Bulan and Lama_Bulan. The name shown on the
                // card is not sent, so the detail screen has to work from these four values.
                Intent i=new Intent(context, DetailProgresPekerjaan.class);
                i.putExtra("Kegiatan_ID", dataku.get(position).getKegiatanId().toString());
                i.putExtra("Tahun_Anggaran", dataku.get(position).getTahunAnggaran().toString());
                i.putExtra("Mulai_Bulan", dataku.get(position).getMulaiBulan().toString());
                i.putExtra("Lama_Bulan", dataku.get(position).getLamaBulan().toString());
                context.startActivity(i);
                // The short toast is requested right after the launch, so it shows over whichever
                // screen is visible at that moment.
                Toast.makeText(context, "CvKegiatan", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size of the constructor's list sets the row count: zero gives an empty view and null
        // throws.
        return dataku.size();
    }

    /**
     * Finds the four text views and the card by id once per inflated row, so each later bind only
     * sets text and a listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNamaKegiatan, tvTahunAnggaran, tvBulanMulai, tvLamaBulan;
        CardView cvKegiatan;

        public ViewHolder(View view) {
            super(view);
            tvNamaKegiatan = view.findViewById(R.id.tvNamaKegiatanProgressPekerjaan);
            tvTahunAnggaran = view.findViewById(R.id.tvIsiTahunProgressPekerjaan);
            tvBulanMulai = view.findViewById(R.id.tvIsiMulaiBulanProgressPekerjaan);
            tvLamaBulan = view.findViewById(R.id.tvIsiLamaBulanProgressPekerjaan);
            cvKegiatan = view.findViewById(R.id.cvProgressPekerjaan);
        }
    }
}
