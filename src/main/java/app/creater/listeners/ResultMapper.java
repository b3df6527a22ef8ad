package app.creater.listeners;

import video.downloader.storydownloader.zenvolio.activity.DPMainCreater_Activity;

import app.scroll.tabsync.Item;

public final class ResultMapper implements n.n.a.b {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public final Object c(Object obj) {
        // Throws ClassCastException if obj is not an Item; the result is always null.
        Item item = (Item) obj;
        int category = DPMainCreater_Activity.positionCategory;
        return null;
    }
}
