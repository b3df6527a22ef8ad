/*
 * Maps a user record with a full name, a numeric pk held as a long and a profile picture address
 * string; all three have getters only.
 */
package video.downloader.storydownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User_Model implements Serializable {
    @SerializedName("full_name")
    private String full_name;
    @SerializedName("pk")
    private long pk;
    @SerializedName("profile_pic_url")
    private String profile_pic_url;

    public String getFull_name() {
        return this.full_name;
    }

    public long getPk() {
        return this.pk;
    }

    public String getProfile_pic_url() {
        return this.profile_pic_url;
    }
}
