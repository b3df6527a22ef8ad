/*
 * The single Retrofit call that posts feedback as a form. FeedClientVideoStatus supplies the base
 * URL and a Gson converter for the Feedback_Model reply.
 */
package video.downloader.storydownloader.feedback;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The feedback endpoint: the form sent from Feedback_Activity, with the app and device details.
 */
public interface FeedServiceVideoStatus {

    /**
     * Each parameter is sent as the form field named in its annotation, relative to the client's
     * base URL.
     */
    @FormUrlEncoded
    @POST("feedback")
    Call<Feedback_Model> sendfeedback(@Field("app_name") String appName,
                                      @Field("package_name") String packageName,
                                      @Field("title") String title,
                                      @Field("description") String description,
                                      @Field("device_model") String model,
                                      @Field("sdk_version") String sdkVersion,
                                      @Field("version_name") String versionName);
}
