/*
 * Gson TypeToken capturing Response_Model so its full type survives for JSON deserialization.
 */
package app.instagram;

import com.google.gson.reflect.TypeToken;

import video.downloader.storydownloader.model.Response_Model;

public class InstaResponseHandler extends TypeToken<Response_Model> {

    public InstaResponseHandler(InstaDownloadFragment.ResponseCallback owner) {
    }
}
