/*
 * Retrofit service methods for ad settings, hashtag and creator categories, and button ad data.
 * getads posts app_id as a form field and returns an RxJava Observable; the other methods return
 * Calls, and the two category calls send their key in an AuthorizationKey header.
 */
package video.downloader.storydownloader.admodels;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

import video.downloader.storydownloader.game.Playdata;
import video.downloader.storydownloader.model.Creater_Model;
import video.downloader.storydownloader.model.Hashtag_Model;

public interface AdsAPIInterFace {

    /**
     * The two content constants hold the same base URL; relative paths here resolve against
     * whichever base the Retrofit instance is built with.
     */
    String mhashtagAPI = "http://content.example/api/";
    String mCreaterAPI = "http://content.example/api/";
    String adsAPI = "https://ads.example/api/";

    @FormUrlEncoded
    @POST("get-ads-list")
    Observable<Model_Ads> getads(@Field("app_id") int app_id);

    @GET("instore/hashtag")
    Call<Hashtag_Model> GetHashTagCategory(@Header("AuthorizationKey") String authorizationKey);

    @GET("instore/ring-category")
    Call<Creater_Model> GetCreater(@Header("AuthorizationKey") String authorizationKey);


    @GET("qureka-ad")
    Call<Playdata> getBtnAd();

}
