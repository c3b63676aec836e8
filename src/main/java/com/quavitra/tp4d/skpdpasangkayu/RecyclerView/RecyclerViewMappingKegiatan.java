/*
 * Adapter that lists activities, numbered from 1 in list order. Tapping a card shows a toast with
 * the entry's schedule id, then opens UraianKegiatan with the schedule id and activity name as
 * extras. Both values are read from the list when the tap happens, at the position captured when
 * the row was bound.
 */
package com.quavitra.tp4d.skpdpasangkayu.RecyclerView;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitra.tp4d.skpdpasangkayu.Activity.UraianKegiatan;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataMappingKegiatan;
import com.quavitra.tp4d.skpdpasangkayu.R;

import java.util.List;

/**
 * Keeps the constructor's list and context. The item count follows that list's current size.
 */
public class RecyclerViewMappingKegiatan extends RecyclerView.Adapter<RecyclerViewMappingKegiatan.ViewHolder> {

    private List<DataMappingKegiatan> dataku;
    private Context context;

    public RecyclerViewMappingKegiatan(List<DataMappingKegiatan> dd, Context context) {

        this.dataku = dd;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_mappingkegiatan, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The number comes from the position, not from the data: position 0 with activity "Jalan"
        // shows "1. Jalan".
        holder.tvKegiatan.setText((position+1) +". "+dataku.get(position).getKegiatan().toString());

        holder.cvMapping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown before the next screen starts, and both read the same
                // schedule id.
                Toast.makeText(context,"Jadwal ID adalah "+dataku.get(position).getJadwalId().toString(),Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, UraianKegiatan.class);
                // This key is "JadwalID", which differs in case and separator from the "Jadwal_Id"
                // key used by the progress-detail adapter.
                intent.putExtra("JadwalID", dataku.get(position).getJadwalId().toString());
                intent.putExtra("NamaKegiatan", dataku.get(position).getKegiatan().toString());
                context.startActivity(intent);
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

        public ViewHolder(View itemView) {
            super(itemView);
            tvKegiatan = itemView.findViewById(R.id.tvNamaKegiatanMapping);
            cvMapping=itemView.findViewById(R.id.cvKegiatanMapping);
        }
    }
}
