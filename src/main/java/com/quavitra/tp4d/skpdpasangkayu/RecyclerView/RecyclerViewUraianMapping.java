/*
 * Shows a list of DataUraianMapping entries as numbered card rows and opens the InputUraian screen
 * for whichever card is tapped. The adapter keeps the list and the Context passed to its
 * constructor. onCreateViewHolder inflates an rv_uraiankegiatan row, onBindViewHolder fills in its
 * text and sets the click handler, and getItemCount reports the list size so the RecyclerView
 * knows how many rows to ask for.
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

import com.quavitra.tp4d.skpdpasangkayu.Activity.InputUraian;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataUraianMapping;
import com.quavitra.tp4d.skpdpasangkayu.R;

import java.util.List;

public class RecyclerViewUraianMapping extends RecyclerView.Adapter<RecyclerViewUraianMapping.ViewHolder>{

    private Context context;
    /**
     * Stored as passed to the constructor, so the item count and each binding read this same list
     * whenever they run.
     */
    private List<DataUraianMapping> dataku;

    public RecyclerViewUraianMapping(List<DataUraianMapping> dataku, Context context){
        this.dataku = dataku;
        this.context = context;
    }

    @Override
    public RecyclerViewUraianMapping.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches rows itself, while passing parent
        // lets the row's layout params resolve against it.
        View view = layoutInflater.inflate(R.layout.rv_uraiankegiatan, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvKegiatan;
        public CardView cvMapping;

        public ViewHolder(View view) {
        super(view);
        tvKegiatan = view.findViewById(R.id.tvUraian);
        cvMapping = view.findViewById(R.id.cvUraian);
    }
    }

    @Override
    public void onBindViewHolder(RecyclerViewUraianMapping.ViewHolder viewHolder, final int position) {
        // Numbering is one-based: position 0 with uraian text Survey shows "1. Survey". A null
        // uraian throws NullPointerException from toString.
        viewHolder.tvKegiatan.setText((position+1) + ". " + dataku.get(position).getUraian().toString());
        viewHolder.cvMapping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("error", "Uraian ID rvuraianmapping" + dataku.get(position).getUraianId().toString());

                // The tapped item's id and uraian text go as string extras under UraianID and
                // Nama, so InputUraian must read them with those same keys.
                Intent i = new Intent(context, InputUraian.class);
                i.putExtra("UraianID", dataku.get(position).getUraianId().toString());
                i.putExtra("Nama", dataku.get(position).getUraian().toString());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows and nothing is bound, while a null list throws here.
        return dataku.size();
    }
}
