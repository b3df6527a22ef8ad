package app.facebook.fragment;

/**
 * Mutable url and file name pair.
 */
public class LinkPair {
    public String url;
    public String fileName;

    public LinkPair(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }
}
