/*
 * Maps one tray entry: a string id that can be set after parsing, and a user object read from the
 * JSON key user.
 */
package video.downloader.storydownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tray_Model implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("user")
    private User_Model user;

    public String getId() {
        return this.id;
    }

    public User_Model getUser() {
        return this.user;
    }

    public void setId(String id) {
        this.id = id;
    }
}
