/*
 * Binds a list of Model_InstaUser entries to search-result rows in a RecyclerView.
 * onCreateViewHolder inflates row_search_user into a CustomViewHolder for every view type.
 * onBindViewHolder then fills the avatar, username, verified badge and full name for the entry at
 * that position. getItemViewType reports each entry's display_type, and only rows whose type is 0
 * get filled. The list is held by reference, so edits to it reach the screen only once the adapter
 * is told about them.
 */
package video.downloader.storydownloader.dp_download.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import app.velnodor.handlers.LoadingHolder;
import app.velnodor.viewholders.SearchResultClickListener;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.dp_download.models.Model_InstaUser;

public class DataSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Not copied from the caller. A null list makes getItemCount return zero, so the other methods
     * are then never asked for a position.
     */
    public final List<Model_InstaUser> instaUsers;
    public LoadingHolder loadingHolder;

    /**
     * Looks up the four row views once per inflated row, so binding a recycled row needs no
     * further findViewById calls.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        /** The adapter this row belongs to, read by SearchResultClickListener. */
        public final DataSearchAdapter adapter = DataSearchAdapter.this;
        public final CircleImageView circleImageView;
        public final ImageView mImgVerifiedIcon;
        public final TextView mTxtFullName;
        public final TextView mUserName;

        public CustomViewHolder(View view) {
            super(view);
            this.circleImageView = (CircleImageView) view.findViewById(R.id.image);
            this.mUserName = (TextView) view.findViewById(R.id.usernameTv);
            this.mTxtFullName = (TextView) view.findViewById(R.id.fullnameTv);
            this.mImgVerifiedIcon = (ImageView) view.findViewById(R.id.verifiedIcon);
            // One listener is attached per inflated row here, not in binding, so a recycled row
            // keeps it while its content changes.
            view.setOnClickListener(new SearchResultClickListener(this));
        }
    }

    public DataSearchAdapter(List<Model_InstaUser> list) {
        this.instaUsers = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_user, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception here, such as a position past the list or a holder of another class, is
        // swallowed, and the row keeps whatever it showed before.
        try {
            Model_InstaUser model_InstaUser = this.instaUsers.get(position);
            // Only display_type 0 is bound; rows of any other type stay as inflated.
            if (holder.getItemViewType() == 0) {
                CustomViewHolder customViewHolder = (CustomViewHolder) holder;
                // Picasso loads the avatar asynchronously, so the text below is usually set before
                // the image arrives.
                RequestCreator request = Picasso.get().load(model_InstaUser.getProfile_pic_url());
                // Error image first, then the placeholder image
                request.error(R.drawable.man_user);
                request.placeholder(R.drawable.man_user);
                // The null callback means success or failure of the image load is not reported
                // back here.
                request.into(customViewHolder.circleImageView, null);
                customViewHolder.mUserName.setText(model_InstaUser.getUsername());

                try {
                    // INVISIBLE rather than GONE keeps the badge's space, so the name text sits in
                    // the same place for verified and unverified users.
                    if (model_InstaUser.isIs_verified()) {
                        customViewHolder.mImgVerifiedIcon.setVisibility(View.VISIBLE);
                    } else {
                        customViewHolder.mImgVerifiedIcon.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                customViewHolder.mTxtFullName.setText(model_InstaUser.getFull_name());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        List<Model_InstaUser> list = this.instaUsers;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from Model_BannerView and is 0 unless a caller set it otherwise.
        return this.instaUsers.get(position).getDisplay_type();
    }
}
