/*
 * Maps one reel: a numeric id held as a long and its list of items; the id can also be set after
 * parsing.
 */
package video.downloader.storydownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ReelFeed_Model implements Serializable {
    @SerializedName("id")
    private long id;
    @SerializedName("items")
    private ArrayList<Item_Model> items;

    public long getId() {
        return this.id;
    }

    public ArrayList<Item_Model> getItems() {
        return this.items;
    }

    public void setId(long id) {
        this.id = id;
    }
}
