/*
 * View holder for a saved-download row that caches the thumbnail and the play, share and delete
 * buttons InstaDownloadAdapter fills in and wires on each bind.
 */
package app.status;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import video.downloader.storydownloader.R;

public class InstaItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageView deleteButton;
    public final ImageView imageInsta;
    public final ImageView playButton;
    public final ImageView shareButton;

    public InstaItemViewHolder(View view) {
        super(view);
        imageInsta = view.findViewById(R.id.imginsta);

        View cardView = view.findViewById(R.id.cv_insta);
        // The card is looked up only to switch it to software layer rendering; it is not kept as a
        // field.
        cardView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        deleteButton = view.findViewById(R.id.delete);
        shareButton = view.findViewById(R.id.share);
        playButton = view.findViewById(R.id.play);
    }
}
