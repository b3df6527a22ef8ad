package video.downloader.storydownloader.interfaces;

import i.h.e.a0;

import l.a.b;

import r.w1.f;
import r.w1.i_2;
import r.w1.y;

import video.downloader.storydownloader.model.FullDetailModel_Model;
import video.downloader.storydownloader.model.Story_Model;

/**
 * Each call takes a full url plus the caller's Cookie and User-Agent strings; the three differ
 * only in the result type.
 */
public interface APIServices_Interface {
    @f
    b<FullDetailModel_Model> getFullDetailInfoApi(@y String url, @i_2("Cookie") String cookie, @i_2("User-Agent") String userAgent);

    @f
    b<Story_Model> getStoriesApi(@y String url, @i_2("Cookie") String cookie, @i_2("User-Agent") String userAgent);

    @f
    b<a0> callResult(@y String url, @i_2("Cookie") String cookie, @i_2("User-Agent") String userAgent);
}
