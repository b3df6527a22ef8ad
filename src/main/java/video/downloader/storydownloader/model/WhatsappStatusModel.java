/*
 * Holds one entry built in a single constructor call from a content Uri, a path string and a long
 * date; path and uri have setters, and date is a public field.
 */
package video.downloader.storydownloader.model;

import android.net.Uri;

public class WhatsappStatusModel {
    public long date;
    private String path;
    private Uri uri;

    public WhatsappStatusModel(Uri uri, String path, long date) {
        this.uri = uri;
        this.path = path;
        this.date = date;
    }

    public long getDate() {
        return this.date;
    }

    public String getPath() {
        return this.path;
    }

    public Uri getUri() {
        return this.uri;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
