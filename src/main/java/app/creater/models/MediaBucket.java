package app.creater.models;

import java.util.List;

/**
 * One frame category: its name and its frames, in server order.
 */
public class MediaBucket {
    public final String name;
    public final List<MediaCollection> mediaCollections;

    public MediaBucket(String name, List<MediaCollection> mediaCollections) {
        this.name = name;
        this.mediaCollections = mediaCollections;
    }
}
