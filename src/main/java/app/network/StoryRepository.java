/*
 * Issues three kinds of request through the shared ApiClient service: a page lookup by URL, a full
 * reel detail and the story tray. Each call runs on the io scheduler, delivers on the Android main
 * thread, and hands its results to the given DisposableObserver through a small relay observer.
 */
package app.network;

import android.app.Activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import app.helper.AppUtils;

import video.downloader.storydownloader.application_class.VideoApplication;

public class StoryRepository {
    public static Activity activity;
    public static StoryRepository instance;

    public StoryRepository() {
    }

    /**
     * The headers are chosen in order: the stored user agent first decides the default agent and
     * whether the cookie is sent, and then the URL can override the agent.
     */
    public void fetchStory(DisposableObserver callback, String url, String cookie) {
        boolean isEmpty = AppUtils.isNullOrEmpty(cookie);
        String userAgent = "";
        if (isEmpty) {
            cookie = "";
        }
        String defaultAgent;
        String sentCookie;
        // Without a stored user agent a fixed one is used and no cookie is sent.
        if (VideoApplication.prefs.getString("user_agent", "").equals("")) {
            defaultAgent = "Mozilla/5.0 (Linux; U; Android 4.2.3; ko-kr; LG-L160L Build/IML74K) AppleWebkit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30";
            sentCookie = "";
        } else {
            defaultAgent = VideoApplication.prefs.getString("user_agent", "");
            sentCookie = cookie;
        }
        // The /tv/ check comes first, so it wins over reel. Example: .../reel/abc/ leaves
        // userAgent empty, while .../p/abc/ gets defaultAgent.
        if (url.contains("/tv/")) {
            userAgent = "Instagram 128.0.0.19.128 (Linux; Android 8.0; ANE-LX1 Build/HUAWEIANE-LX1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/65.0.3325.109 Mobile Safari/537.36";
        } else if (!url.contains("reel")) {
            userAgent = defaultAgent;
        }
        ApiClient.instance.getApiService().callResult(url, sentCookie, userAgent).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StoryResultObserver(this, callback));
    }

    public void fetchFullDetail(DisposableObserver callback, String reelId, String cookie) {
        // reelId is appended to the query as given, and cookie is passed without the empty check
        // the other methods apply; the agent value includes literal quote characters.
        ApiClient.instance.getApiService().getFullDetailInfoApi("https://i.instagram.com/api/v1/feed/reels_media/?reel_ids=" + reelId, cookie, "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\"").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FullDetailObserver(this, callback));
    }

    public void fetchStoryTray(DisposableObserver callback, String cookie) {
        String sentCookie = AppUtils.isNullOrEmpty(cookie) ? "" : cookie;
        ApiClient.instance.getApiService().getStoriesApi("https://i.instagram.com/api/v1/feed/reels_tray/", sentCookie, "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\"").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StoryObserver(this, callback));
    }
}
