/*
 * Plain holder for a story's file name, video URL and title, all public and mutable.
 */
package app.facebook.fragment;

public class StoryItem {
    public String fileName;
    public String videoUrl;
    public String title;

    public StoryItem(String url, String fileName, String videoUrl, String title) {
        this.fileName = fileName;
        this.videoUrl = videoUrl;
        this.title = title;
    }
}
