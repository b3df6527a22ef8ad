/*
 * Decides what the save control does from the static isPro flag and two stored booleans:
 * PhotoSelected and the preference whose key is held in link. Depending on these, it either saves
 * and shares the creation or shows a toast saying what is missing.
 */
package app.creater.listeners;

import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.dpcreater.activity.DPMainCreater_Activity;

public final class SaveClickListener implements View.OnClickListener {
    public final DPMainCreater_Activity activity;

    public SaveClickListener(DPMainCreater_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DPMainCreater_Activity mainActivity = activity;
        Objects.requireNonNull(mainActivity);
        boolean handled = false;
        // Both values default to false when never stored, which leads to one of the prompts below.
        boolean photoSelected = DPMainCreater_Activity.prefs.getBoolean("PhotoSelected", false);
        boolean linkUnlocked = DPMainCreater_Activity.prefs.getBoolean(DPMainCreater_Activity.link, false);
        // Without isPro, a selected photo is saved and shared at once; with no photo, handled
        // stays false and the final toast asks for one.
        if (!DPMainCreater_Activity.isPro) {
            if (photoSelected) {
                mainActivity.saveAndShare();
                return;
            }
        } else if (linkUnlocked) {
            if (!photoSelected) {
                Toast.makeText(mainActivity.getApplicationContext(), "Please select photo", 0).show();
            } else {
                mainActivity.saveAndShare();
            }
            handled = true;
        } else {
            Toast.makeText(mainActivity.getApplicationContext(), "Watch ad to unlock.", 0).show();
            DPMainCreater_Activity.saveButton.setImageResource(R.drawable.ic_save_01_new);
            handled = true;
        }
        if (!handled) {
            Toast.makeText(mainActivity.getApplicationContext(), "Please select photo", 0).show();
        }
    }
}
