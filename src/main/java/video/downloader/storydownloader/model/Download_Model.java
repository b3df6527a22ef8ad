package video.downloader.storydownloader.model;

import java.io.Serializable;

/**
 * One file waiting to be downloaded: its remote URL (path), the file name to save it under and its
 * kind ("photo" or "video").
 */
public class Download_Model implements Serializable {
    private String path;
    private String name;
    private String type;

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
