package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.helper.PathUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import video.downloader.storydownloader.activity.Feedback_Activity;
import video.downloader.storydownloader.feedback.Feedback_Model;

/**
 * Handles the server reply to a feedback submission from Feedback_Activity.
 */
public class FeedbackCallback implements Callback<Feedback_Model> {

    public final Feedback_Activity activity;

    public FeedbackCallback(Feedback_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Feedback_Model> call, Response<Feedback_Model> response) {
        // Only HTTP 200 is acted on; any other code leaves the form and the dialog as they are.
        if (response.raw().code() == 200) {
            activity.sent = false;
            // The fields are cleared and the dialog hidden only when the body reports success.
            if (response.body().getStatus()) {
                Toast.makeText(activity, PathUtils.newBuilder("").append(response.body().getMessage()).toString(), Toast.LENGTH_SHORT).show();
                activity.descriptionField.setText("");
                activity.titleField.setText("");
                activity.dialogLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Call<Feedback_Model> call, Throwable th) {
        // On a network or parse failure, the dialog is hidden and the user is pointed to the
        // store.
        activity.dialogLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "Please send feedback in playstore", Toast.LENGTH_SHORT).show();
    }
}
