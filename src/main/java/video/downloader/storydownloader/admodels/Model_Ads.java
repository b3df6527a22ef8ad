/*
 * Holds the ad-list reply as Gson fills it. At the top are status and message, plus a Data object
 * with publisher details, back-press and click-counter settings, update fields, and a
 * publishers-to-Admob tree with an id and show_time for each ad kind. Fields without
 * @SerializedName bind to JSON keys of exactly their own names, such as publisher_id. Keys missing
 * from the reply leave Java defaults: null objects, false or 0. The getters only return fields, so
 * callers must check each level for null before going deeper.
 */
package video.downloader.storydownloader.admodels;

import com.google.gson.annotations.SerializedName;

public class Model_Ads {

    /**
     * Stays null when the reply has no "data" key.
     */
    public Data data;
    public String message;
    /**
     * False when the key is missing, the same as an explicit false.
     */
    public boolean status;

    /**
     * @return The data
     */
    public Data getData() {
        return data;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return The status
     */
    public boolean isStatus() {
        return status;
    }

    public class Data {

        /**
         * The field and its type share the name publishers; in getPublishers the return type
         * resolves to the inner class.
         */
        public publishers publishers;
        public int publisher_id;
        public String publisher_name;
        public boolean back_press_ads;
        /**
         * Reads as 0 when the key is missing.
         */
        public int user_click_counter;

        /**
         * @return The publisher_id
         */
        public int getPublisher_id() {
            return publisher_id;
        }

        /**
         * @return The publisher_name
         */
        public String getPublisher_name() {
            return publisher_name;
        }

        /**
         * @return The publishers
         */
        public publishers getPublishers() {
            return publishers;
        }

        /**
         * @return The user_click_counter
         */
        public int getUser_click_counter() {
            return user_click_counter;
        }

        public boolean isBack_press_ads() {
            return back_press_ads;
        }


        /**
         * Kept as a string, so comparing it with an integer version code needs parsing by the
         * caller.
         */
        @SerializedName("version_code")
        public String versionCode;
        @SerializedName("app_live_status")
        public boolean appLiveStatus;
        @SerializedName("new_package")
        public String newPackage;
        @SerializedName("updated_type")
        public Integer updatedType;
        @SerializedName("updated_status")
        public boolean updatedStatus;

        public class publishers {

            @SerializedName("admob")
            public Admob admob;

            /**
             * @return The admob
             */
            public Admob getAdmob() {
                return admob;
            }

            public class Admob {

                /**
                 * JSON keys "open", "banner", "native", "interstitial" and "qureka" map to these
                 * fields, whose Java names differ from the keys.
                 */
                @SerializedName("open")
                public Admob_OpenAd admob_open;

                @SerializedName("banner")
                public Admob_Banner admob_banner;

                @SerializedName("native")
                public Admob_Native admob_native;

                @SerializedName("interstitial")
                public Admob_Interstitial admob_interstitial;

                @SerializedName("qureka")
                public Qureka_Open qureka_open;

                public Admob_Banner getAdmob_banner() {
                    return admob_banner;
                }

                public Admob_Interstitial getAdmob_interstitial() {
                    return admob_interstitial;
                }

                public Admob_Native getAdmob_native() {
                    return admob_native;
                }

                public Admob_OpenAd getAdmob_open() {
                    return admob_open;
                }

                public Qureka_Open getQureka_open() {
                    return qureka_open;
                }

                /**
                 * Each ad-kind class below reads the same two keys, "id" and "show_time"; a
                 * missing show_time reads as 0 and a missing id as null.
                 */
                public class Admob_Banner {

                    @SerializedName("id")
                    public String admob_banner_id;
                    @SerializedName("show_time")
                    public int admob_banner_show_time;

                    public String getAdmob_banner_id() {
                        return admob_banner_id;
                    }

                    public int getAdmob_banner_show_time() {
                        return admob_banner_show_time;
                    }
                }

                public class Admob_Interstitial {

                    @SerializedName("id")
                    public String admob_interstitial_id;
                    @SerializedName("show_time")
                    public int admob_interstitial_show_time;

                    public String getAdmob_interstitial_id() {
                        return admob_interstitial_id;
                    }

                    public int getAdmob_interstitial_show_time() {
                        return admob_interstitial_show_time;
                    }
                }

                public class Admob_OpenAd {

                    @SerializedName("id")
                    public String admob_OpenAd_id;
                    @SerializedName("show_time")
                    public int admob_OpenAd_show_time;

                    public String getAdmob_OpenAd_id() {
                        return admob_OpenAd_id;
                    }

                    public int getAdmob_OpenAd_show_time() {
                        return admob_OpenAd_show_time;
                    }
                }

                public class Admob_Native {

                    @SerializedName("id")
                    public String admob_Native_id;
                    @SerializedName("show_time")
                    public int admob_Native_show_time;

                    public String getAdmob_Native_id() {
                        return admob_Native_id;
                    }

                    public int getAdmob_Native_show_time() {
                        return admob_Native_show_time;
                    }
                }

                public class Qureka_Open {

                    @SerializedName("id")
                    public String querka_id;

                     @SerializedName("show_time")
                     public int querka_show_time;

                    public int getQuerka_show_time() {
                        return querka_show_time;
                    }

                    public String getQuerka_id() {
                        return querka_id;
                    }
                }
            }
        }
    }
}
