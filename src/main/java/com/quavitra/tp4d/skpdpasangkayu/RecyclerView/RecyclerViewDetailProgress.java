/*
 * Binds progress-report detail rows: date, problem, solution, the APIP solution, notes, budget
 * absorbed with its percentage, and progress percent. Binding runs inside one try, so an exception
 * stops filling the rest of that row but the row is still made clickable. A click opens
 * laporanproses and passes the row's status, report id and percent as intent extras.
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
import android.widget.TextView;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataDetailProgress;
import com.quavitra.tp4d.skpdpasangkayu.R;
import com.quavitra.tp4d.skpdpasangkayu.SessionManager;
import com.quavitra.tp4d.skpdpasangkayu.laporanproses;

import java.util.List;
import java.util.Objects;

public class RecyclerViewDetailProgress extends RecyclerView.Adapter<RecyclerViewDetailProgress.ViewHolder> {
    private Context context;
    private List<DataDetailProgress> mArrayList;
    private Dialog myDialog;
    private SessionManager sessionMager;
    private String imageName;

    public RecyclerViewDetailProgress(Context context, List<DataDetailProgress> mArrayList) {
        this.mArrayList = mArrayList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_detaillaporanprogress, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTanggalDetail, tvIsiMasalah, tvIsiSolusi, tvSolusiApip, tvIsiKeterangan, tvIsiAnggaran, tvPersenAnggaran, tvPersen;
        public CardView CV1;

        public ViewHolder(View view) {
            super(view);
            tvTanggalDetail = view.findViewById(R.id.tvTanggalDetail1);
            tvIsiMasalah = view.findViewById(R.id.tvIsiMasalah1);
            tvIsiSolusi = view.findViewById(R.id.tvIsiSolusi1);
            tvSolusiApip = view.findViewById(R.id.tvIsiSolusi1Apip);
            tvIsiKeterangan = view.findViewById(R.id.tvIsiKeterangan1);
            tvIsiAnggaran = view.findViewById(R.id.tvIsiAnggaran1);
            tvPersenAnggaran = view.findViewById(R.id.tvIsiPersenAnggaran1);
            tvPersen = view.findViewById(R.id.tvPersen1);
            CV1 = view.findViewById(R.id.cvDetailProgress);
        }
    }

    //Find image id based on name
    public static int getImageId(Context context, String imageName) {
        // getIdentifier returns 0 when no drawable has that name; for example, "logo" is looked up
        // as drawable/logo in the app's own package.
        return context.getResources().getIdentifier("drawable/" + imageName, null, context.getPackageName());
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public void onBindViewHolder(final RecyclerViewDetailProgress.ViewHolder holder, final int position) {
        // A null field below shows as "".
        try {
            // All three texts are shown only when solusi, masalah and solusiApip are all
            // non-empty; if any one is empty, all three are reset, along with the two budget
            // fields.
            if (!TextUtils.isEmpty(mArrayList.get(position).getSolusi())
                    && !TextUtils.isEmpty(mArrayList.get(position).getMasalah())
                    && !TextUtils.isEmpty(mArrayList.get(position).getSolusiApip()))

            {
                holder.tvIsiSolusi.setText(": " + mArrayList.get(position).getSolusi().toString());
                holder.tvIsiMasalah.setText(": " + mArrayList.get(position).getMasalah().toString());
                holder.tvSolusiApip.setText(": " + mArrayList.get(position).getSolusiApip().toString());
            } else {
                holder.tvIsiSolusi.setText(": ");
                holder.tvIsiMasalah.setText("");
                holder.tvSolusiApip.setText(": ");
                holder.tvIsiAnggaran.setText("");
                holder.tvPersenAnggaran.setText("");

            }

            // Objects.toString falls back to "" for null, so these lines never throw on a missing
            // field.
            holder.tvTanggalDetail.setText(Objects.toString(mArrayList.get(position).getTanggal(), ""));
            // These lines overwrite the problem, budget and percentage text set above. For example,
            // prosentase "45" shows as " [45]".
            holder.tvIsiMasalah.setText(": " + Objects.toString(mArrayList.get(position).getMasalah(), ""));
            holder.tvIsiAnggaran.setText("Rp " + Objects.toString(mArrayList.get(position).getPenyerapan(), ""));
            holder.tvPersenAnggaran.setText(" [" + Objects.toString(mArrayList.get(position).getProsentase(), "") + "]");
            holder.tvIsiKeterangan.setText(": " + Objects.toString(mArrayList.get(position).getKeterangan(), ""));
            holder.tvPersen.setText(Objects.toString(mArrayList.get(position).getPersen(), ""));
            Log.e("error", "laporanid" + mArrayList.get(position).getLaporanId());
        } catch (Exception e) {
            Log.e("Error", "RVDETAILPROGRES : " + e);
        }
        // The listener is attached outside the try, so even a row that failed to bind still opens
        // the detail screen.
        holder.CV1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent anu = new Intent(context, laporanproses.class);
                // Status and persen must be non-null when clicked, because toString runs here
                // outside any try; laporanid is passed as it stands.
                anu.putExtra("status", mArrayList.get(position).getStatusRecord().toString());
                anu.putExtra("laporanid", mArrayList.get(position).getLaporanId());
                anu.putExtra("persen", mArrayList.get(position).getPersen().toString());
                Log.e("sosial", "" + anu);
                context.startActivity(anu);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, which must be non-null.
        return mArrayList.size();
    }
}
