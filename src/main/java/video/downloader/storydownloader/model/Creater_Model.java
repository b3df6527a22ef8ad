/*
 * Holds a status flag and a list of categories, each with a name, an id and a list of images that
 * carry their own id, a cat_id number and a preview string.
 */
package video.downloader.storydownloader.model;

import java.util.ArrayList;

public class Creater_Model {
    public ArrayList<Data> data;
    public boolean status;

    /**
     * Data and Image are non-static inner classes, so creating one by hand needs an enclosing
     * instance of the class around it.
     */
    public class Data {
        public String cat_name;
        public int id;
        public ArrayList<Image> image;

        public String getCat_name() {
            return this.cat_name;
        }

        public int getId() {
            return this.id;
        }

        public ArrayList<Image> getImage() {
            return this.image;
        }

        public class Image {
            public int cat_id;
            public int id;
            public String preview;

            public int getCat_id() {
                return this.cat_id;
            }

            public int getId() {
                return this.id;
            }

            public String getPreview() {
                return this.preview;
            }
        }
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes show in this object.
     */
    public ArrayList<Data> getData() {
        return this.data;
    }

    public boolean isStatus() {
        return this.status;
    }
}
