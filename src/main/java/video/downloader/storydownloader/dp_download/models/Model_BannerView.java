/*
 * Holds a display_type, 0 unless set, that DataSearchAdapter uses as each row's view type.
 */
package video.downloader.storydownloader.dp_download.models;

public class Model_BannerView {
    public int display_type = 0;

    public int getDisplay_type() {
        return this.display_type;
    }

    public void setDisplay_type(int display_type) {
        this.display_type = display_type;
    }
}
