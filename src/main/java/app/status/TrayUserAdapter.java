/*
 * RecyclerView adapter that lists users with stories, one row per tray. Each bind shows the user's
 * full name and loads the profile picture with Glide, then attaches a StoryTrayClickListener
 * holding this adapter and the bind-time position. The callback holder is kept for those listeners
 * to use, and a null tray list shows no rows.
 */
package app.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.instagram.CallbackHolder;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.model.Tray_Model;

public class TrayUserAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TrayUserViewHolder viewHolder = (TrayUserViewHolder) holder;
        viewHolder.nameView.setText(this.trays.get(position).getUser().getFull_name());
        // thumbnail(0.2f) first shows a copy loaded at 0.2 of the target size, then swaps in the
        // full image once it has loaded.
        Glide.with(TrayUserAdapter.this.context).load(this.trays.get(position).getUser().getProfile_pic_url()).thumbnail(0.2f).into(viewHolder.storyIcon);
        // The listener holds the position as it was at bind time, so it relies on a rebind after
        // the tray list changes.
        viewHolder.layout.setOnClickListener(new StoryTrayClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_user_instagram_list, viewGroup, false);
        return new TrayUserViewHolder(inflate);
    }

    public TrayUserAdapter(Context context2, ArrayList<Tray_Model> arrayList, CallbackHolder callbackHolder) {
        super();
        this.context = context2;
        this.trays = arrayList;
        this.callback = callbackHolder;
    }

    public final Context context;
    public final ArrayList<Tray_Model> trays;
    public final CallbackHolder callback;

    @Override
    public int getItemCount() {
        ArrayList<Tray_Model> trays = this.trays;
        return trays == null ? 0 : trays.size();
    }
}
