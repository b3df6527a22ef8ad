/*
 * Maps two JSON branches, shortcode_media and user, onto their own models; either field stays null
 * when the reply lacks that key.
 */
package video.downloader.storydownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Graphql_Model implements Serializable {
    @SerializedName("shortcode_media")
    private ShortcodeMedia_Model shortcode_media;
    @SerializedName("user")
    public Model_User model_user;

    public ShortcodeMedia_Model getShortcode_media() {
        return this.shortcode_media;
    }

    public Model_User getUser_media() {
        return this.model_user;
    }
}
