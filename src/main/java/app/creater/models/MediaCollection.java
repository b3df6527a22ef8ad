package app.creater.models;

/**
 * One frame of a frame category: preview is the frame image URL. CreaterResponseCallback fills
 * it from the server; isPro marks a frame that stays locked until unlocked under its link.
 */
public class MediaCollection {
    public String categoryName;
    public String preview;
    public Boolean selected = Boolean.FALSE;
    public boolean isPro;
}
