/*
 * Adapter for progress report cards. Each card shows an activity, a date, a photo percentage, a
 * budget percentage, the amount absorbed, a problem and a solution. Tapping either the detail
 * button or the problem card opens DetailProgressActivity with the activity name and sosialisasi
 * id. A bind sets the solution first, then parses the date into the holder, then sets the other
 * texts inside one try block, then attaches both click listeners.
 */
package com.quavitra.tp4d.skpdpasangkayu.RecyclerView;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavitra.tp4d.skpdpasangkayu.Activity.DetailProgressActivity;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataLaporanProgress;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.SessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class RecyclerViewLaporanProgress extends RecyclerView.Adapter<RecyclerViewLaporanProgress.ViewHolder> {

    private Context context;
    private List<DataLaporanProgress> mArrayList;
    private String tanggal;
    private Dialog myDialog;
    private SessionManager session;
    private Button btTeruskan, btDisposisi;
    /**
     * The one formatter is shared by every bind. It expects a two-digit day, a two-digit month and
     * a four-digit year, separated by hyphens.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

    public RecyclerViewLaporanProgress(Context context, List<DataLaporanProgress> mArrayList) {
        this.mArrayList = mArrayList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_laporanprogress, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Resolves a drawable name to its resource id with getIdentifier, which gives 0 when no
     * drawable has that name.
     */
    public static int getImageId(Context context, String imageName){
        return context.getResources().getIdentifier("drawable/" + imageName,null,context.getPackageName());
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A null or empty solution shows only the ": " prefix.
        if (TextUtils.isEmpty(mArrayList.get(position).getSolusiPenyelesaian())){
            holder.tvSolusi.setText(": ");
        } else {
            holder.tvSolusi.setText(": " + mArrayList.get(position).getSolusiPenyelesaian().toString());
        }

        // The field is overwritten on each bind. The text view shows this raw string whether or
        // not it parses.
        tanggal = mArrayList.get(position).getTanggal().toString();
        try {
            // If parsing fails, the stack trace is printed and holder.date keeps whatever it held
            // before, which is null for a new holder.
            holder.date = sdf.parse(tanggal);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // One try covers all six setText calls. A null field shows as "".
        try {
            holder.tvTanggal.setText(tanggal);
            holder.tvPersen.setText(Objects.toString(mArrayList.get(position).getPersenFoto(), ""));
            // A budget percentage of 45 shows as "(45% )". A null value shows as "(% )".
            holder.tvPersenAnggaran.setText("(" + Objects.toString(mArrayList.get(position).getPersenAnggaran(), "") + "% )");
            // The amount is shown as stored, with no grouping: 1500000 becomes "Rp 1500000".
            holder.tvAnggaran.setText("Rp " + Objects.toString(mArrayList.get(position).getJumlahPenyerapan(), ""));
            holder.tvKegiatan.setText(Objects.toString(mArrayList.get(position).getKegiatan(), ""));
            holder.tvMasalah.setText(": " + Objects.toString(mArrayList.get(position).getMasalah(), ""));
        } catch (Exception e){
            // If any call above throws, the calls after it are skipped, and those views keep the
            // text from the holder's previous bind.
            Log.e("ERROR","RVLAPORANPROGRESSWALPAM1 :" + e);
        }

        // If the activity name or sosialisasi id is null, toString throws inside the try. The
        // exception is printed and no screen opens.
        holder.btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent tes = new Intent(context, DetailProgressActivity.class);

                try{
                    tes.putExtra("nama_kegiatan", mArrayList.get(position).getKegiatan().toString());
                    tes.putExtra("sosialisasi_id", mArrayList.get(position).getSosialisasiId().toString());
                    Log.e("sosialrv", "" + mArrayList.get(position).getSosialisasiId().toString());
                    context.startActivity(tes);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        // Repeats the button's handler, so tapping the problem card opens the same detail screen
        // with the same extras.
        holder.cvMasalah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent tes = new Intent(context, DetailProgressActivity.class);
                try{
                    tes.putExtra("nama_kegiatan", mArrayList.get(position).getKegiatan().toString());
                    tes.putExtra("sosialisasi_id", mArrayList.get(position).getSosialisasiId().toString());
                    Log.e("sosialrv", "" + mArrayList.get(position).getSosialisasiId().toString());
                    context.startActivity(tes);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    /**
     * Looks up the row's views once at inflation. The date field holds the parsed date of the last
     * successful bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvKegiatan, tvTanggal, tvPersen, tvAnggaran, tvPersenAnggaran, tvMasalah, tvSolusi;
        public RelativeLayout rl1;
        public CardView cvMasalah;
        public Button btnDetail;
        Date date = null;

        public ViewHolder(View itemView) {
            super(itemView);
            tvKegiatan = itemView.findViewById(R.id.tvNamaKegiatan);
            tvTanggal = itemView.findViewById(R.id.tvTanggal);
            tvPersen = itemView.findViewById(R.id.tvPersen);
            tvAnggaran = itemView.findViewById(R.id.tvAnggaran);
            tvPersenAnggaran = itemView.findViewById(R.id.tvPersenAnggaran);
            tvMasalah = itemView.findViewById(R.id.tvIsiMasalah);
            tvSolusi = itemView.findViewById(R.id.tvIsiSolusi);
            cvMasalah=itemView.findViewById(R.id.cvMasalah);
            btnDetail = itemView.findViewById(R.id.btnDetail);
            rl1 = itemView.findViewById(R.id.rl1);
        }

    }
}
