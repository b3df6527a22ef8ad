package app.instagram;

import video.downloader.storydownloader.model.Model_Json;

/**
 * Typed handler for Model_Json. The constructor ignores its owner argument.
 */
public class JsonModelHandler extends i.h.e.o0.a<Model_Json> {

    public JsonModelHandler(InstaDownloadFragment.ResponseCallback owner) {
    }
}
