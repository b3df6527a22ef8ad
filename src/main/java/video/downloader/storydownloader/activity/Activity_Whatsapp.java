/*
 * Hosts a two-page pager of WhatsApp status screens with image tabs, and on each resume checks for
 * a network and for a due rating prompt. onCreate builds the adapter and pager, then hands tab,
 * back and page-change events to listener classes that receive this activity. onResume may show a
 * no-internet dialog, whose try-again and key events go to listeners. It may also show a rating
 * dialog gated by AppUtils.sessionCount and two preference flags. Back steps from the second page
 * to the first before finishing.
 */
package video.downloader.storydownloader.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.helper.AppUtils;
import app.listeners.WhatsappDismissKeyListener;
import app.listeners.InternetCheckClickListener;
import app.listeners.DialogDismissClickListener;
import app.listeners.WhatsappPageListener;
import app.listeners.WhatsappBackClickListener;
import app.listeners.WhatsappSecondTabClickListener;
import app.listeners.WhatsappOpenClickListener;
import app.listeners.WhatsappStatusTabClickListener;
import app.listeners.RateDialogClickListener;
import app.status.FragmentsPagerAdapter;
import app.instagram.StatusFragment;
import app.instagram.WhatsappStatusFragment;

import video.downloader.storydownloader.NonSwipeableViewPager;
import video.downloader.storydownloader.R;

public class Activity_Whatsapp extends AppCompatActivity {

    public Context context;
    public FragmentsPagerAdapter adapter;
    /**
     * These are two separate preference files: "rateing" holds the "rates" flag and "rate" holds
     * "check", and either one being true suppresses the rating dialog.
     */
    public SharedPreferences pref, ratePreferences;
    public SharedPreferences.Editor editor;
    public NonSwipeableViewPager viewPager;
    public ImageView whatsappBtn;
    public ImageView downloadTxt;
    public ImageView statusTxt;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_whatsapp);

        // isNetworkAvailable reads its system service through this field, so it must be set before
        // onResume runs.
        this.context = this;
        this.adapter = new FragmentsPagerAdapter(getSupportFragmentManager());
        ratePreferences = getSharedPreferences("rate", Context.MODE_PRIVATE);
        this.pref = getSharedPreferences("rateing", Context.MODE_PRIVATE);
        this.editor = this.pref.edit();
        // The layout's vp view must be a NonSwipeableViewPager, or this cast throws.
        this.viewPager = (NonSwipeableViewPager) findViewById(R.id.vp);
        this.whatsappBtn = (ImageView) findViewById(R.id.btn_wp);
        this.downloadTxt = (ImageView) findViewById(R.id.download_txt);
        this.statusTxt = (ImageView) findViewById(R.id.status_txt);


        findViewById(R.id.back).setOnClickListener(new WhatsappBackClickListener(this));
        this.downloadTxt.setOnClickListener(new WhatsappSecondTabClickListener(this));
        this.statusTxt.setOnClickListener(new WhatsappStatusTabClickListener(this));
        this.whatsappBtn.setOnClickListener(new WhatsappOpenClickListener(this));


        // The order of adding fixes the page indices: 0 is WhatsappStatusFragment and 1 is
        // StatusFragment, which onBackPressed relies on.
        this.adapter.fragments.add(new WhatsappStatusFragment());
        this.adapter.fragments.add(new StatusFragment());
        this.viewPager.setAdapter(this.adapter);
        // With only two pages, a limit of 1 keeps both fragments alive whichever page is shown.
        this.viewPager.setOffscreenPageLimit(1);
        this.viewPager.addOnPageChangeListener(new WhatsappPageListener(this));
    }

    public boolean isNetworkAvailable() {
        // No active network counts as offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isNetworkAvailable()) {
            try {
                final Dialog dialog = new Dialog(this);
                // FEATURE_NO_TITLE must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_nointernetconnection);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView textView = (TextView) dialog.findViewById(R.id.tryagain);
                textView.setOnClickListener(new InternetCheckClickListener(this, dialog));
                // The show has its own try, so a failure there still lets the key listener be
                // attached below.
                try {
                    // Showing is skipped while the activity is finishing, when adding a dialog
                    // window may fail.
                    if (!isFinishing() && !dialog.isShowing()) {
                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.setOnKeyListener(new WhatsappDismissKeyListener(this, dialog));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Example: sessionCount 3 with both flags false shows the dialog and resets the count to
        // 0, so the count must pass 2 again; a count of 2 never shows it. This dialog and the
        // offline dialog can both appear on the same resume.
        if (AppUtils.sessionCount > 2 && !this.pref.getBoolean("rates", false) && !ratePreferences.getBoolean("check", false)) {
            final Dialog dialog2 = new Dialog(this);
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog2.setContentView(R.layout.dailog_rating);
            // The back key and outside touches cannot close the rating dialog; only code, such as
            // its button listeners, can.
            dialog2.setCancelable(false);
            final RatingBar ratingBar = (RatingBar) dialog2.findViewById(R.id.ratingbar);

            dialog2.findViewById(R.id.txt_notnow).setOnClickListener(new DialogDismissClickListener(dialog2));
            dialog2.findViewById(R.id.txt_submit).setOnClickListener(new RateDialogClickListener(this,dialog2,ratingBar));
            dialog2.show();
            AppUtils.sessionCount = 0;
        }
    }

    @Override
    public void onBackPressed() {
        if (this.viewPager.getCurrentItem() == 1) {
            this.viewPager.setCurrentItem(0);
        } else {
            finish();
        }
    }
}
