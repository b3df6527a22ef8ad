package video.downloader.storydownloader.model;

import i.h.e.m0.b;

import java.io.Serializable;

public class Tray_Model implements Serializable {
    @b("id")
    private String id;
    @b("user")
    private User_Model user;

    public String getId() {
        return this.id;
    }

    public User_Model getUser() {
        return this.user;
    }

    /**
     * Only id has a setter; user can't be changed through this class.
     */
    public void setId(String id) {
        this.id = id;
    }
}
