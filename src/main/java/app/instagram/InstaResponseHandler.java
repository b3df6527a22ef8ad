package app.instagram;

import video.downloader.storydownloader.model.Response_Model;

/**
 * Typed handler for Response_Model. The constructor ignores its owner argument.
 */
public class InstaResponseHandler extends i.h.e.o0.a<Response_Model> {

    public InstaResponseHandler(InstaDownloadFragment.ResponseCallback owner) {
    }
}
