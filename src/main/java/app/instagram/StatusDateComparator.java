package app.instagram;

import java.util.Comparator;

import video.downloader.storydownloader.model.WhatsappStatusModel;

public final class StatusDateComparator implements Comparator {
    public static final StatusDateComparator INSTANCE = new StatusDateComparator();

    @Override
    public final int compare(Object statusModel, Object statusModel2) {
        // Orders statuses by getDate, newest first, by comparing the second argument to the first.
        return Long.compare(((WhatsappStatusModel) statusModel2).getDate(), ((WhatsappStatusModel) statusModel).getDate());
    }
}
