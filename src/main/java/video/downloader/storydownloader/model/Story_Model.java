/*
 * Maps a reply with a status string and a tray list of Tray_Model entries; the status has a
 * setter, while the tray list is returned by reference.
 */
package video.downloader.storydownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Story_Model implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("tray")
    private ArrayList<Tray_Model> tray;

    public String getStatus() {
        return this.status;
    }

    public ArrayList<Tray_Model> getTray() {
        return this.tray;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
