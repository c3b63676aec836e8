/*
 * Adapter that lists schedule entries, showing each entry's weight, month and year in its own text
 * view. Each bind sets all three texts, so a reused row never keeps values from the entry it
 * showed before.
 */
package com.quavitra.tp4d.skpdpasangkayu.RecyclerView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataJadwalkegiatan;
import com.quavitra.tp4d.skpdpasangkayu.R;

import java.util.List;

    /**
     * Holds the list and context handed to the constructor. Its item count is the current size of
     * that list, so the list must not be null.
     */
    public class RecyclerViewJadwalKegiatan extends RecyclerView.Adapter<RecyclerViewJadwalKegiatan.ViewHolder> {

        List<DataJadwalkegiatan> data;
        Context mcontext;

        public RecyclerViewJadwalKegiatan(List<DataJadwalkegiatan> data, Context mcontext)  {
            this.data = data;
            this.mcontext = mcontext;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with attachToRoot false because RecyclerView attaches the row to
            // the list itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_jadwalkegiatan, parent,false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            //Melakukan set setiap komponen dari variable penampung item yang ada pada layout
            holder.tvBobot.setText(data.get(position).getBobot());
            holder.tvBulan.setText(data.get(position).getBulan());
            holder.tvTahun.setText(data.get(position).getTahun());
        }

        @Override
        public int getItemCount() {
            //Mengembalikan nilai lebar array dari item yang ada
            return data.size();
        }


        //Kelas untuk menyimpan komponen view yang ada pada layout
        public class ViewHolder extends RecyclerView.ViewHolder{

            //Deklarasi variable TextView
            TextView tvBobot,tvBulan,tvTahun;

            /**
             * Finds the three text views once per inflated row, so binds only set their text.
             */
            public ViewHolder(View itemView) {
                super(itemView);

                tvBobot = itemView.findViewById(R.id.tvBobot);
                tvBulan = itemView.findViewById(R.id.tvBulan);
                tvTahun = itemView.findViewById(R.id.tvTahun);
            }
        }
    }
