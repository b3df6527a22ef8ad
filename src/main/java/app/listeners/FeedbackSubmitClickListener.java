/*
 * Validates user feedback and sends it. The title and the description must both be non-empty; they
 * are checked in that order, with one toast for the first that fails. Then the app name, package,
 * device model, SDK level and version name are gathered and sent through the service created from
 * FeedClientVideoStatus, with FeedbackCallback receiving the result.
 */
package app.listeners;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Feedback_Activity;
import video.downloader.storydownloader.feedback.FeedClientVideoStatus;
import video.downloader.storydownloader.feedback.FeedServiceVideoStatus;

public final class FeedbackSubmitClickListener implements View.OnClickListener {
    public final Feedback_Activity activity;

    public FeedbackSubmitClickListener(Feedback_Activity feedback_Activity) {
        this.activity = feedback_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Feedback_Activity feedback_Activity = this.activity;
        AppUtils.clickCount++;
        // equalsIgnoreCase("") only tests for emptiness, so text made of spaces passes.
        if (feedback_Activity.titleField.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(feedback_Activity, feedback_Activity.getResources().getString(R.string.TITLE_TEXT_SET_PRE_CONDITION), 0).show();
        } else if (feedback_Activity.descriptionField.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(feedback_Activity, feedback_Activity.getResources().getString(R.string.DESCRIPTION_TEXT_SET_PRE_CONDITION), 0).show();
        } else {
            PackageInfo packageInfo = null;
            try {
                packageInfo = feedback_Activity.getPackageManager().getPackageInfo(feedback_Activity.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String versionName = packageInfo.versionName;
            String appName = feedback_Activity.getResources().getString(R.string.app_name);
            // The SDK level is passed as text, so 33 becomes "33".
            int sdkInt = Build.VERSION.SDK_INT;
            String model = Build.MODEL;
            String packageName = feedback_Activity.getPackageName();
            String sdkVersion = String.valueOf(sdkInt);
            String title = feedback_Activity.titleField.getText().toString();
            String description = feedback_Activity.descriptionField.getText().toString();
            // sent is set before the request goes out, so further taps cannot send again until
            // FeedbackCallback clears it with the reply or the failure.
            if (!feedback_Activity.sent) {
                // 0 is View.VISIBLE. The layout is shown before sent is set and before the request
                // is queued.
                feedback_Activity.dialogLayout.setVisibility(0);
                feedback_Activity.sent = true;
                // The arguments go in the order appName, packageName, title, description, model,
                // sdkVersion, versionName, and that order must match the parameters of
                // sendfeedback.
                FeedClientVideoStatus.getClientfeedback().create(FeedServiceVideoStatus.class).sendfeedback(appName, packageName, title, description, model, sdkVersion, versionName).enqueue(new FeedbackCallback(feedback_Activity));
            }
        }
    }
}
