/*
 * Adapter that shows one card per monthly progress entry, with its year, its month and that
 * month's 1-based place in the list, and the planned and realized cumulative values. Each card is
 * coloured by its status, and its button opens FormDetailPekerjaan for that month. A bind first
 * hides the done label and icon, then shows them again only for rows that already have a record.
 * The same record check decides the button's text and visibility and whether a file id goes into
 * the form's extras.
 */
package com.quavitra.tp4d.skpdpasangkayu.RecyclerView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavitra.tp4d.skpdpasangkayu.Activity.FormDetailPekerjaan;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataDetailProgresPekerjaan;
import com.quavitra.tp4d.skpdpasangkayu.R;

import java.util.List;

/**
 * Keeps the list and context handed to the constructor and reads them on every bind and every
 * click.
 */
public class RecyclerViewDetailProgressPekerjaan extends RecyclerView.Adapter<RecyclerViewDetailProgressPekerjaan.ViewHolder> {

    List<DataDetailProgresPekerjaan> datacu;
    Context contextcu;

    public RecyclerViewDetailProgressPekerjaan(List<DataDetailProgresPekerjaan> dd, Context mContext) {

        this.datacu =dd;
        this.contextcu=mContext;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_detailprogresspekerjaan, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Holders are reused between rows, so without this reset a row with no record could keep
        // the done marks of a row bound earlier.
        holder.tvDone.setVisibility(View.GONE);
        holder.imgDone.setVisibility(View.GONE);
        // The month number comes from the list position, not the data: position 2 with month text
        // "Maret" shows "Maret (Bulan Ke 3)".
        String nomor =String.valueOf(position+1);
        holder.tvIsiTahunDetail.setText(datacu.get(position).getTahun().toString());
        holder.tvIsiMulaiBulan.setText(datacu.get(position).getBulan().toString()+" (Bulan Ke "+nomor+")");
        // TextUtils.isEmpty is true for both null and "", so either case shows a blank field
        // instead of calling toString on a missing value.
        if (TextUtils.isEmpty(datacu.get(position).getAkumulasiPerencanaan())) {
            holder.tvIsiAkumulasiPerencanaan.setText("");
        } else {
            holder.tvIsiAkumulasiPerencanaan.setText(datacu.get(position).getAkumulasiPerencanaan().toString());
        }
        holder.tvIsiAkumulasiRealisasi.setText(datacu.get(position).getAkumulasiRealisasi().toString());
        Log.e("Error","Card"+datacu.get(position).getStatus().toString());
        // Only the exact, case-sensitive text "hijau" gives the green card colour #008577; any
        // other status gives red #ff4c4c.
        if(datacu.get(position).getStatus().toString().equals("hijau")) {
            holder.cvDetailPekerjaan.setCardBackgroundColor(Color.parseColor("#008577"));
        }
        else{
            holder.cvDetailPekerjaan.setCardBackgroundColor(Color.parseColor("#ff4c4c"));
        }
        // A row that already has a record hides its button and shows the done label and icon
        // instead; a row without one shows the button again.
        if(datacu.get(position).getStatusRecord().toString().equals("ada")){
            // INVISIBLE hides the button but keeps its space in the row, unlike GONE.
            holder.btnEdit.setText("Edit");
            holder.btnEdit.setVisibility(View.INVISIBLE);
            holder.tvDone.setVisibility(View.VISIBLE);
            holder.imgDone.setVisibility(View.VISIBLE);
        }
        else {
            // Visibility is set back to VISIBLE because this holder may have been hidden by an
            // earlier bind.
            holder.btnEdit.setText("Tambah");
            holder.btnEdit.setVisibility(View.VISIBLE);
        }

        //Listener Button Edit / Tambah
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built when the button is clicked, so it reads the list at the
                // position captured in this bind.
                Intent p = new Intent(contextcu, FormDetailPekerjaan.class);

                p.putExtra("Jadwal_Id", datacu.get(position).getJadwalId().toString());
                // Id_File is added only when this row has a record. Otherwise the form gets just
                // the schedule id, month and year.
                if(datacu.get(position).getStatusRecord().toString().equals("ada")) {
                    p.putExtra("Id_File", datacu.get(position).getIdFile().toString());
                }

                //Menyimpan data nama bulan dan tahun
                p.putExtra("Bulan",datacu.get(position).getBulan().toString());
                p.putExtra("Tahun",datacu.get(position).getTahun().toString());
                // The form is started from the context passed to the adapter, not from the clicked
                // view.
                contextcu.startActivity(p);
            }
        });
    }


    @Override
    public int getItemCount() {
        return datacu.size();
    }
    /**
     * Holds the row's views, looked up once when the row is inflated, so binds do not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvIsiTahunDetail;
        private TextView tvIsiMulaiBulan;
        private TextView tvIsiAkumulasiPerencanaan;
        private TextView tvIsiAkumulasiRealisasi;
        private TextView tvDone;
        private TextView tvSelisihAkumulasi;
        private CardView cvDetailPekerjaan;
        private Button btnEdit;
        private ImageView imgDone;

        public ViewHolder(View itemView) {
            super(itemView);

            tvIsiTahunDetail = itemView.findViewById(R.id.tvIsiTahunDetailProgressPekerjaan);
            tvIsiMulaiBulan=itemView.findViewById(R.id.tvIsiMulaiBulanDetailPekerjaan);
            tvIsiAkumulasiPerencanaan = itemView.findViewById(R.id.tvIsiAkumulasiPerencanaan);
            tvIsiAkumulasiRealisasi = itemView.findViewById(R.id.tvIsiAkumulasiRealisasi);
            tvDone = itemView.findViewById(R.id.tvTelahInputProgressPekerjaan);
            cvDetailPekerjaan = itemView.findViewById(R.id.cvDetailPekerjaan);
            btnEdit = itemView.findViewById(R.id.btnEditProgressPekerjaan);
            imgDone = itemView.findViewById(R.id.imgIconRvDetailProgressPekerjaan);
        }
    }
}
