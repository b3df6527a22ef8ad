package app.facebook.fragment;

import java.util.concurrent.Callable;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import video.downloader.storydownloader.application_class.VideoApplication;

/**
 * Fetches one Facebook page (a post, or mbasic.facebook.com for the fb_dtsg token) with the
 * fetcher's user agent and the saved Facebook cookies, for an executor to run off the main thread.
 */
public class PageDocumentCallable implements Callable<Document> {

    public final FbPageFetcher fetcher;
    public final String url;

    public PageDocumentCallable(FbPageFetcher fetcher, String url) {
        this.fetcher = fetcher;
        this.url = url;
    }

    @Override
    public Document call() throws Exception {
        Connection connection = Jsoup.connect(this.url).header("Cookie", VideoApplication.getFbCookies());
        if (this.fetcher.userAgent != null) {
            connection.userAgent(this.fetcher.userAgent);
        }
        return connection.get();
    }
}
