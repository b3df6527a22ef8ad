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
        // Any reply ends the request: the dialog is hidden and the form can be sent again.
        activity.sent = false;
        activity.dialogLayout.setVisibility(View.GONE);
        if (response.raw().code() == 200) {
            Toast.makeText(activity, PathUtils.newBuilder("").append(response.body().getMessage()).toString(), Toast.LENGTH_SHORT).show();
            // The fields are cleared only when the body reports success.
            if (response.body().getStatus()) {
                activity.descriptionField.setText("");
                activity.titleField.setText("");
            }
        } else {
            Toast.makeText(activity, "Please send feedback in playstore", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<Feedback_Model> call, Throwable th) {
        // On a network or parse failure, the dialog is hidden and the user is pointed to the
        // store. The form can be sent again.
        activity.sent = false;
        activity.dialogLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "Please send feedback in playstore", Toast.LENGTH_SHORT).show();
    }
}
