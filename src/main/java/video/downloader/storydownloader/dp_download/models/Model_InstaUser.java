/*
 * Holds one user account for search results: numeric id, names, avatar URLs, biography, private
 * and verified flags, and an optional nested Friendship_status. It inherits display_type from
 * Model_BannerView, so a freshly built instance is bound as a normal row. Two paths build it from
 * a Model_User. The constructor copies the id, both HD avatar URLs, the names and the biography.
 * The static convert copies the id, the names, the regular avatar and both flags.
 * Model_User.convert maps the other way.
 */
package video.downloader.storydownloader.dp_download.models;

public class Model_InstaUser extends Model_BannerView {
    public String biography;
    /**
     * Unlike the other fields this one is private and reached only through its getter and setter;
     * it stays null until set.
     */
    private Friendship_status friendship_status;
    public String full_name;
    /**
     * Both flags default to false, and the Model_User constructor path does not copy them, so a
     * user built that way reads as public and unverified.
     */
    public boolean is_private = false;
    public boolean is_verified = false;
    /**
     * Numeric id; Model_User keeps the same value as decimal text in user_id.
     */
    public long pk;

    public String profile_pic_id;
    public String profile_pic_url;

    public String profile_pic_url_hd;
    public String username;

    /**
     * Five boolean flags, each false until its setter is called; nothing in the code shown here
     * fills them.
     */
    public static class Friendship_status {
        private boolean following;

        private boolean incoming_request;

        private boolean is_bestie;

        private boolean is_private;

        private boolean outgoing_request;

        public boolean isFollowing() {
            return this.following;
        }

        public boolean isIncoming_request() {
            return this.incoming_request;
        }

        public boolean isIs_bestie() {
            return this.is_bestie;
        }

        public boolean isIs_private() {
            return this.is_private;
        }

        public boolean isOutgoing_request() {
            return this.outgoing_request;
        }

        public void setFollowing(boolean following) {
            this.following = following;
        }

        public void setIncoming_request(boolean incoming_request) {
            this.incoming_request = incoming_request;
        }

        public void setIs_bestie(boolean is_bestie) {
            this.is_bestie = is_bestie;
        }

        public void setIs_private(boolean is_private) {
            this.is_private = is_private;
        }

        public void setOutgoing_request(boolean outgoing_request) {
            this.outgoing_request = outgoing_request;
        }
    }

    public Model_InstaUser() {
    }

    /**
     * Long.parseLong throws NumberFormatException when user_id is null or not a plain integer, for
     * example "12a", and the constructor then fails before any other field is set.
     */
    public Model_InstaUser(Model_User model_User) {
        setPk(Long.parseLong(model_User.getUser_id()));
        // profile_pic_url takes the first HD URL and profile_pic_url_hd the second, whereas
        // convert uses the regular dp instead.
        setProfile_pic_url(model_User.getHd_dp());
        setProfile_pic_url_hd(model_User.getHd_dp2());
        setUsername(model_User.getUsername());
        setFull_name(model_User.getName());
        setBiography(model_User.getDescription());
    }

    /**
     * Builds a lighter copy than the constructor: the flags and regular avatar are copied, but
     * biography and profile_pic_url_hd stay null. A round trip with Model_User.convert keeps
     * username, flags, name and id; pk 42 becomes "42" and parses back to 42.
     */
    public static Model_InstaUser convert(Model_User model_User) {
        Model_InstaUser model_InstaUser = new Model_InstaUser();
        model_InstaUser.setUsername(model_User.getUsername());
        model_InstaUser.setIs_private(model_User.isIs_private());
        model_InstaUser.setIs_verified(model_User.isIs_verified());
        model_InstaUser.setPk(Long.parseLong(model_User.getUser_id()));
        model_InstaUser.setFull_name(model_User.getName());
        model_InstaUser.setProfile_pic_url(model_User.getDp());
        return model_InstaUser;
    }

    public String getBiography() {
        return this.biography;
    }

    public Friendship_status getFriendship_status() {
        return this.friendship_status;
    }

    public String getFull_name() {
        return this.full_name;
    }

    public long getPk() {
        return this.pk;
    }

    public String getProfile_pic_id() {
        return this.profile_pic_id;
    }

    public String getProfile_pic_url() {
        return this.profile_pic_url;
    }

    public String getProfile_pic_url_hd() {
        return this.profile_pic_url_hd;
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

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public void setFriendship_status(Friendship_status friendship_status) {
        this.friendship_status = friendship_status;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setIs_private(boolean is_private) {
        this.is_private = is_private;
    }

    public void setIs_verified(boolean is_verified) {
        this.is_verified = is_verified;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public void setProfile_pic_id(String profile_pic_id) {
        this.profile_pic_id = profile_pic_id;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public void setProfile_pic_url_hd(String profile_pic_url_hd) {
        this.profile_pic_url_hd = profile_pic_url_hd;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
