/*
 * Feedback form with title and description fields, whose back and send buttons are handled by
 * listener classes that hold this activity. The keyboard is kept hidden when the screen opens.
 */
package video.downloader.storydownloader.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.FeedbackBackClickListener;
import app.listeners.FeedbackSubmitClickListener;

import video.downloader.storydownloader.R;

public class Feedback_Activity extends AppCompatActivity {

    public EditText titleField, descriptionField;
    public LinearLayout dialogLayout;
    public boolean sent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_us);

        titleField = (EditText) findViewById(R.id.TextTitle);
        descriptionField = (EditText) findViewById(R.id.TextDescription);
        dialogLayout = (LinearLayout) findViewById(R.id.dialog_ll);

        findViewById(R.id.Goback).setOnClickListener(new FeedbackBackClickListener(this));
        findViewById(R.id.SendEmail).setOnClickListener(new FeedbackSubmitClickListener(this));

        // Stops the keyboard from opening by itself when the window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        try {
            // In onCreate there may be no focused view yet, so the explicit hide runs only when
            // one exists.
            View view = getCurrentFocus();
            if (view != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the form at once, leaving any typed text unsaved.
        finish();
    }

}
