/*
 * Maps the JSON candidates list; the getter returns the same ArrayList, so edits by callers change
 * this object.
 */
package video.downloader.storydownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageVersion_Model implements Serializable {
    @SerializedName("candidates")
    private ArrayList<Candidates_Model> candidates;

    public ArrayList<Candidates_Model> getCandidates() {
        return this.candidates;
    }
}
