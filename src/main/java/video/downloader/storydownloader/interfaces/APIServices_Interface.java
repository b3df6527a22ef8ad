/*
 * Declares Retrofit GET calls whose full address comes from the url argument through @Url; each
 * call also sends the given cookie and user agent as request headers.
 */
package video.downloader.storydownloader.interfaces;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

import video.downloader.storydownloader.model.FullDetailModel_Model;
import video.downloader.storydownloader.model.Story_Model;

public interface APIServices_Interface {
    @GET
    Observable<FullDetailModel_Model> getFullDetailInfoApi(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    @GET
    Observable<Story_Model> getStoriesApi(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    /**
     * Yields the raw Gson tree, so the caller can read fields from any JSON shape without a fixed
     * model class.
     */
    @GET
    Observable<JsonElement> callResult(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);
}
