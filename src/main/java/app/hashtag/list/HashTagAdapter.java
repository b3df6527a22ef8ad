/*
 * Turns a list of hashtag category records into RecyclerView tiles, each inflated from one layout
 * that holds an icon and a label. Binding compares the record's name, ignoring case, against a
 * fixed chain of category names to pick the icon and a display label, some split over two lines,
 * then attaches a HashTagClickListener holding the tile's position. That listener reads the items
 * and callback fields straight from this adapter, so both act as shared state, and it casts the
 * callback to the hashtag home activity.
 */
package app.hashtag.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.model.Hashtag_Model;

/**
 * Items and callback are public because HashTagClickListener reads them off the adapter at click
 * time instead of being handed its own values.
 */
public class HashTagAdapter extends RecyclerView.Adapter<HashTagAdapter.HashTagViewHolder> {


    /**
     * Used both to inflate tiles and to load every icon drawable.
     */
    public final Context context;
    /**
     * Never called here; it only travels to the click listener, which needs it to be a
     * HashTagHome_Activity.
     */
    public final HashTagCallback callback;
    /**
     * The constructor stores the caller's list by reference, so later changes to it show up here,
     * but the RecyclerView learns of them only through a notify call.
     */
    public ArrayList<Hashtag_Model.Data> items;

    /**
     * No argument is null-checked; a null list fails at the first getItemCount.
     */
    public HashTagAdapter(Context context, final ArrayList<Hashtag_Model.Data> items, final HashTagCallback callback) {
        this.context = context;
        this.callback = callback;
        this.items = items;
    }


    @NonNull
    @Override
    public HashTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(context).inflate(R.layout.layout_game_list, parent, false);

        return new HashTagViewHolder(view);
    }


    /**
     * Each check calls getName again and the first match wins; a record with a null name throws
     * NullPointerException at the first comparison. Every branch sets both label and icon, which
     * matters because holders are reused across positions.
     */
    @Override
    public void onBindViewHolder(@NonNull final HashTagViewHolder holder, final int position) {
        // Selecting the label is what lets a TextView with marquee ellipsizing scroll; unselected,
        // such text stays truncated.
        holder.label.setSelected(true);

        // Matching ignores case, but the label shows fixed text: a record named "POPULAR" still
        // reads "Popular".
        if (items.get(position).getName().equalsIgnoreCase("Popular")) {
            holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_popular_01_new));
            holder.label.setText("Popular");

        } else if (items.get(position).getName().equalsIgnoreCase("Family")) {
            holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_family_01_new));
            holder.label.setText("Family");

        } else if (items.get(position).getName().equalsIgnoreCase("Social/People")) {
            holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_social_people_01_new));
            // The newline puts the two words on separate lines, and the slash in the record name
            // is never shown.
            holder.label.setText("Social \nPeople");

        } else if (items.get(position).getName().equalsIgnoreCase("Holidays / Celebrations")) {
            holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_holiday_celebration_01_new));
            holder.label.setText("Holidays\nCelebration");

        } else if (items.get(position).getName().equalsIgnoreCase("Food")) {
            holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_food_01_new));
            holder.label.setText("Food");

        } else if (items.get(position).getName().equalsIgnoreCase("Art/Photography")) {
            holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_art_photogrphy_01_new));
            // Display text need not mirror the record: "Art/Photography" renders as "Art" over
            // "Photography".
            holder.label.setText("Art\nPhotography");

        } else if (items.get(position).getName().equalsIgnoreCase("Nature")) {
            holder.label.setText("Nature");
            holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_nature_01_new));
        } else {
            // From here the chain nests else blocks instead of else-if, but the effect is the
            // same: each test runs only when every earlier one failed.
            if (items.get(position).getName().equalsIgnoreCase("Weather/Seasons")) {
                holder.label.setText("Weather\nSeasons");
                holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_weather_season_01_new));
            } else {
                if (items.get(position).getName().equalsIgnoreCase("Animals")) {
                    holder.label.setText("Animals");
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_animal_01_new));
                } else {
                    if (items.get(position).getName().equalsIgnoreCase("Celebrities")) {
                        holder.label.setText("Celebrities");
                        holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_celebrities_01_new));
                    } else {
                        if (items.get(position).getName().equalsIgnoreCase("Follow/Shoutout/Like/Comment")) {
                            // Four-part names are split two words per line, so the tile shows two
                            // lines.
                            holder.label.setText("Follow Shoutout\nLike Comment");
                            holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_follow_shortcut_01));
                        } else {
                            // This matches only a name that ends in the trailing space. Plain
                            // "Electronics" falls to the last branch: its name and the other icon.
                            if (items.get(position).getName().equalsIgnoreCase("Electronics ")) {
                                holder.label.setText("Electronics");
                                holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_electronics_01_new));
                            } else {
                                if (items.get(position).getName().equalsIgnoreCase("Entertainment")) {
                                    holder.label.setText("Entertainment");
                                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_entertainment_01_new));
                                } else {
                                    if (items.get(position).getName().equalsIgnoreCase("Travel/Active/Sports")) {
                                        holder.label.setText("Travel Active\nSports");
                                        holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_travel_active_01));
                                    } else {
                                        if (items.get(position).getName().equalsIgnoreCase("Halloween")) {
                                            holder.label.setText("Halloween");
                                            // Halloween, Christmas and Funny share the generic
                                            // other icon used by the fallback, so only their
                                            // labels tell them apart.
                                            holder.icon.setImageDrawable(context.getDrawable(R.drawable.other));
                                        } else {
                                            if (items.get(position).getName().equalsIgnoreCase("Christmas")) {
                                                holder.label.setText("Christmas");
                                                holder.icon.setImageDrawable(context.getDrawable(R.drawable.other));
                                            } else {
                                                if (items.get(position).getName().equalsIgnoreCase("Funny")) {
                                                    holder.label.setText("Funny");
                                                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.other));
                                                } else {
                                                    if (items.get(position).getName().equalsIgnoreCase("Text Art")) {
                                                        holder.label.setText("Text Art");
                                                        // Text Art reuses the art and photography icon
                                                        // rather than having one of its own.
                                                        holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_art_photogrphy_01_new));
                                                    } else {
                                                        if (items.get(position).getName().equalsIgnoreCase("Celebrities")) {
                                                            holder.label.setText("Celebrities");
                                                            holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_celebrities_01_new));
                                                        } else {
                                                            if (items.get(position).getName().equalsIgnoreCase("Fashion")) {
                                                                holder.label.setText("Fashion");
                                                                holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_fashion_01_new));
                                                            } else {
                                                                // A record named "TikTok" still matches here since
                                                                // case is ignored; the label shows "Tiktok" either
                                                                // way.
                                                                if (items.get(position).getName().equalsIgnoreCase("Tiktok")) {
                                                                    holder.label.setText("Tiktok");
                                                                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_tiktok_01_new));
                                                                } else {
                                                                    if (items.get(position).getName().equalsIgnoreCase("Instagram")) {
                                                                        holder.label.setText("Instagram");
                                                                        holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_instagram_01_new));
                                                                    } else {
                                                                        if (items.get(position).getName().equalsIgnoreCase("Sports")) {
                                                                            holder.label.setText("Sports");
                                                                            holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_sports_01_new));
                                                                        } else {
                                                                            if (items.get(position).getName().equalsIgnoreCase("Architecture")) {
                                                                                holder.label.setText("Architecture");
                                                                                holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_architecture_01_new));
                                                                            } else {
                                                                                // This is the last check. A name matching no branch
                                                                                // shows itself with the generic other icon, so a
                                                                                // recycled holder never keeps the previous tile's.
                                                                                if (items.get(position).getName().equalsIgnoreCase("Eid")) {
                                                                                    holder.label.setText("Eid");
                                                                                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_eid_01_new));
                                                                                } else {
                                                                                    holder.label.setText(items.get(position).getName());
                                                                                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.other));
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The listener keeps the position as it was at bind time. If items change without this
        // tile being rebound, a click reads whatever now sits at that index: after item 0 is
        // removed, a tile bound at 3 opens the category formerly at 4, and a shrunken list can
        // throw IndexOutOfBoundsException.
        holder.itemView.setOnClickListener(
            new HashTagClickListener(this, position)
        );


    }


    /**
     * Reads the size of the shared list on each call, so it must stay in step with what binding
     * sees.
     */
    @Override
    public int getItemCount() {
        return (items.size());
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to the enclosing adapter. It
     * looks both views up once per inflation, so binding avoids repeated searches.
     */
    public class HashTagViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public ImageView icon;

        public HashTagViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in layout_game_list; if either is missing the field is null and
            // binding throws on first use.
            icon = (ImageView) itemView.findViewById(R.id.icon_latter);
            label = (TextView) itemView.findViewById(R.id.hashtagtext);
        }
    }

    /**
     * Declares no methods and serves only as the constructor's argument type. HashTagClickListener
     * casts it to HashTagHome_Activity, so another implementation compiles but fails on the first
     * tap with ClassCastException.
     */
    public interface HashTagCallback {
    }
}
