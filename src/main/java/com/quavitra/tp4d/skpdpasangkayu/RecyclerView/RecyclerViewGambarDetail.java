/*
 * Adapter that shows one progress photo per list entry. Glide loads each photo from a fixed web
 * path joined with the entry's file name, scaled to 300 by 300 pixels, into the row's image view.
 */
package com.quavitra.tp4d.skpdpasangkayu.RecyclerView;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate.DataDetailProgress;
import com.quavitra.tp4d.skpdpasangkayu.R;

import java.util.List;

public class RecyclerViewGambarDetail extends RecyclerView.Adapter<RecyclerViewGambarDetail.ViewHolder> {

    private Context context;
    private List<DataDetailProgress> mArrayList;
    private Dialog myDialog;
    private Button btTeruskan, btDisposisi;

    public RecyclerViewGambarDetail(Context context, List<DataDetailProgress> mArrayList) {
        this.mArrayList = mArrayList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_gambardetail, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Looks up a drawable by name through getIdentifier and returns its resource id, or 0 when no
     * drawable has that name.
     */
    public static int getImageId(Context context, String imageName) {
        return context.getResources().getIdentifier("drawable/" + imageName, null, context.getPackageName());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The photo name is appended to the base path unchanged, so a name of "a.jpg" loads base
        // path plus "a.jpg". Loading runs asynchronously, and Glide cancels any earlier load into
        // the same reused view.
        Glide.with(context).load("http://progress-portal.example/public/progres/"+ mArrayList.get(position).getFoto())
                .override(300,300)
                .into(holder.gambar);
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView gambar;

        public ViewHolder(View itemView) {
            super(itemView);
            gambar = itemView.findViewById(R.id.gambardetail);
        }
    }
}
