/*
 * Holds a status flag and one data object with a slug string and a user agent string, both read
 * through getters on the inner Data class.
 */
package video.downloader.storydownloader.model;

public class Model_Slug {
    public Data data;
    public boolean status;

    public class Data {
        public String slug;
        public String user_agent;

        public String getSlug() {
            return this.slug;
        }

        public String getUser_agent() {
            return this.user_agent;
        }
    }

    public Data getData() {
        return this.data;
    }

    public boolean isStatus() {
        return this.status;
    }
}
