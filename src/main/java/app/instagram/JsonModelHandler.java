/*
 * Gson TypeToken capturing Model_Json as the target type for JSON parsing.
 */
package app.instagram;

import com.google.gson.reflect.TypeToken;

import video.downloader.storydownloader.model.Model_Json;

public class JsonModelHandler extends TypeToken<Model_Json> {

    public JsonModelHandler(InstaDownloadFragment.ResponseCallback owner) {
    }
}
