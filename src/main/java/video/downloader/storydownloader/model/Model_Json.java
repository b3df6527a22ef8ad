/*
 * Mirrors a JSON reply with an items list, where each item carries image candidates, a list of
 * video versions and a carousel list whose entries repeat that image and video shape. Every leaf
 * exposes only a url string. Each level is a non-static inner class, so making a leaf by hand
 * needs an instance of every enclosing class in turn.
 */
package video.downloader.storydownloader.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model_Json {
    @SerializedName("items")
    public ArrayList<Items> items;

    /**
     * These fields have no SerializedName, so with Gson's default naming the JSON keys must match
     * the field names exactly, such as image_versions2 and video_versions.
     */
    public class Items {
        public ArrayList<Carousel_media> carousel_media;
        public ImageVersion2 image_versions2;
        public ArrayList<Videos> video_versions;

        /**
         * Carousel entries copy the single-item shape but use their own leaf classes, Candidates2
         * and VideoVersion, so their urls cannot be passed where Candidates or Videos are expected
         * without copying them.
         */
        public class Carousel_media {
            public ImageVersionMulti image_versions2;
            public ArrayList<VideoVersion> video_versions;

            public class ImageVersionMulti {
                public ArrayList<Candidates2> candidates;

                public class Candidates2 {
                    public String url;

                    public String getUrl() {
                        return this.url;
                    }
                }

                public ArrayList<Candidates2> getCandidates() {
                    return this.candidates;
                }
            }

            public class VideoVersion {
                public String url;

                public String getUrl() {
                    return this.url;
                }
            }

            public ImageVersionMulti getImage_versions2() {
                return this.image_versions2;
            }

            public ArrayList<VideoVersion> getVideo_versions() {
                return this.video_versions;
            }
        }

        public class ImageVersion2 {
            public ArrayList<Candidates> candidates;

            public class Candidates {
                public String url;

                public String getUrl() {
                    return this.url;
                }
            }

            public ArrayList<Candidates> getCandidates() {
                return this.candidates;
            }
        }

        public class Videos {
            public String url;

            public String getUrl() {
                return this.url;
            }
        }

        public ArrayList<Carousel_media> getCarousel_media() {
            return this.carousel_media;
        }

        public ImageVersion2 getImage_versions2() {
            return this.image_versions2;
        }

        public ArrayList<Videos> getVideo_versions() {
            return this.video_versions;
        }
    }

    public ArrayList<Items> getItems() {
        return this.items;
    }
}
