/*
 * Supplies sub-category titles to a list-style AdapterView, inflating a new row on every call and
 * sizing each row's clickable box from the screen dimensions. Rows alternate left and right
 * alignment by position, and each gets a SubCategoryClickListener that carries the position and
 * later reads the callback back from this adapter.
 */
package app.hashtag.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import video.downloader.storydownloader.R;

public class SubCategoryAdapter extends BaseAdapter {
    public final Context context;
    public final SubCategoryCallback callback;
    public LayoutInflater inflater = null;
    public ArrayList<SubCategoryItem> items;

    public SubCategoryAdapter(Context context, final ArrayList<SubCategoryItem> items, final SubCategoryCallback callback) {
        this.context = context;
        this.callback = callback;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Always null, and getItemId is always 0, so anything that needs a row's data must index items
     * directly.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is overwritten, so no row is ever recycled, and inflating with a null parent
        // drops the layout's root params.
        convertView = this.inflater.inflate(R.layout.layout_game_list1, null);
        RelativeLayout linearLayout = (RelativeLayout) convertView.findViewById(R.id.click);
        ((TextView) convertView.findViewById(R.id.txtName)).setText(this.items.get(position).title);
        RelativeLayout.LayoutParams layoutParams;
        // Odd rows align to the parent's right edge, even rows to the left
        if (position % 2 == 1) {
            // Integer arithmetic gives 577/1080 of screen width by 132/1920 of height: 577 by 132
            // px on 1080x1920, and 384 by 88 px on 720x1280.
            layoutParams = new RelativeLayout.LayoutParams((this.context.getResources().getDisplayMetrics().widthPixels * 577) / 1080, (this.context.getResources().getDisplayMetrics().heightPixels * 132) / 1920);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            layoutParams = new RelativeLayout.LayoutParams((this.context.getResources().getDisplayMetrics().widthPixels * 577) / 1080, (this.context.getResources().getDisplayMetrics().heightPixels * 132) / 1920);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        // These margins are raw pixels, not density-scaled.
        layoutParams.setMargins(8, 8, 8, 8);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundResource(R.drawable.hashtag_back);
        convertView.setOnClickListener(new SubCategoryClickListener(this, position));
        return convertView;
    }

    public interface SubCategoryCallback {
    }
}
