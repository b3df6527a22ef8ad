/*
 * Holds a status flag and a list of groups, each with an id, a name and a list of hashtags that
 * carry a category, a tag name and a detail string.
 */
package video.downloader.storydownloader.model;

import java.util.ArrayList;

public class Hashtag_Model {
    public ArrayList<Data> data;
    public boolean status;

    public class Data {
        public ArrayList<HashTag> hashtag;
        public int id;
        public String name;

        /**
         * HashTag sits two inner classes deep, so building one by hand needs a Data instance,
         * which in turn needs a Hashtag_Model.
         */
        public class HashTag {
            public String category;
            public String tag_name;
            public String tag_name_detail;

            public String getCategory() {
                return this.category;
            }

            public String getTag_name() {
                return this.tag_name;
            }

            public String getTag_name_detail() {
                return this.tag_name_detail;
            }
        }

        public ArrayList<HashTag> getHashtag() {
            return this.hashtag;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    public ArrayList<Data> getData() {
        return this.data;
    }

    public boolean isStatus() {
        return this.status;
    }
}
