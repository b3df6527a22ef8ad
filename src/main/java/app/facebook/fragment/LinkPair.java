package app.facebook.fragment;

/**
 * Mutable title and url pair.
 */
public class LinkPair {
    public String title;
    public String url;

    public LinkPair(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
