package video.downloader.storydownloader.game;

/**
 * Body of the promo endpoint (AdsAPIInterFace.getBtnAd):
 * {"status":..,"data":{"flage","image","title","url"}}.
 */
public class Playdata {

    public boolean status;
    public Data data;

    public boolean isStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * The promo itself: shown only when flage is true.
     */
    public static class Data {
        public boolean flage;
        public String image;
        public String title;
        public String url;

        public boolean isFlage() {
            return flage;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
