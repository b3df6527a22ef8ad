/*
 * Holds a user record as plain getters and setters: a string id, names, description, three avatar
 * URLs, private and verified flags, and a creation date. The static convert builds one from a
 * Model_InstaUser. It turns the numeric pk into text and fills both dp and hd_dp from the same
 * regular avatar URL. Description, hd_dp2, id and createdDate keep their defaults there.
 */
package video.downloader.storydownloader.dp_download.models;

public class Model_User {
    private String createdDate;
    private String description;
    private String dp;
    private String hd_dp;
    private String hd_dp2;
    /**
     * A separate int from user_id; convert never sets it, so it stays 0 on that path.
     */
    private int id;
    private boolean is_private;
    private boolean is_verified;
    private String name;
    /**
     * Model_InstaUser parses this with Long.parseLong, so it must hold a plain integer for either
     * of its conversions to succeed.
     */
    private String user_id;
    private String username;

    public static Model_User convert(Model_InstaUser model_InstaUser) {
        Model_User model_User = new Model_User();
        model_User.setUsername(model_InstaUser.getUsername());
        model_User.setIs_private(model_InstaUser.isIs_private());
        model_User.setIs_verified(model_InstaUser.isIs_verified());
        // Concatenating with the empty string gives pk's decimal text, for example 1234567 becomes
        // "1234567".
        model_User.setUser_id(model_InstaUser.getPk() + "");
        model_User.setName(model_InstaUser.getFull_name());
        model_User.setDp(model_InstaUser.getProfile_pic_url());
        // hd_dp gets the regular URL, not profile_pic_url_hd, and hd_dp2 stays null; passing this
        // result to Model_InstaUser's constructor therefore leaves its profile_pic_url_hd null.
        model_User.setHd_dp(model_InstaUser.getProfile_pic_url());
        return model_User;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDp() {
        return this.dp;
    }

    public String getHd_dp() {
        return this.hd_dp;
    }

    public String getHd_dp2() {
        return this.hd_dp2;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public String getUsername() {
        return this.username;
    }

    public boolean isIs_private() {
        return this.is_private;
    }

    public boolean isIs_verified() {
        return this.is_verified;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public void setHd_dp(String hd_dp) {
        this.hd_dp = hd_dp;
    }

    public void setHd_dp2(String hd_dp2) {
        this.hd_dp2 = hd_dp2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_private(boolean is_private) {
        this.is_private = is_private;
    }

    public void setIs_verified(boolean is_verified) {
        this.is_verified = is_verified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
