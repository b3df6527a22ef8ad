package video.downloader.storydownloader.dp_download.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.StoreRedirectListener;
import app.helper.AppUtils;
import app.dialogs.DismissUpdateListener;
import app.dialogs.DismissOnlyListener;
import app.velnodor.handlers.SearchClickListener;
import app.velnodor.handlers.SearchBackListener;
import app.velnodor.handlers.SearchTapListener;
import app.velnodor.handlers.EnterKeyListener;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.dp_download.utils.UtilsConstants;

/**
 * Search screen. It may offer an update, then passes the trimmed query to ActivityDPLoading.
 */
public class ActivitySearchInstaDP extends AppCompatActivity {

    public EditText editText;
    public String mUrlReplace;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_insta_dp);

        editText = findViewById(R.id.search_et);
        try {
            editText.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // With the default "0", no dialog is shown, since it never exceeds a versionCode of 0 or
        // more.
        String trim = defaultSharedPreferences.getString("V_", "0").trim();
        String trim2 = defaultSharedPreferences.getString("V_pn_", "g").trim();
        String string = defaultSharedPreferences.getString("V_pn_check", "0");
        // A V_force of 0 makes the dialog cancelable with a Cancel button; any other value leaves
        // Update as the only way out.
        int i = defaultSharedPreferences.getInt("V_force", 0);
        int i2 = defaultSharedPreferences.getInt("V_again", 0);
        String packageName = getPackageName();

        int i3 = 0;
        try {
            i3 = getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e3) {
        }

        // Offer an update when the stored version is newer than the installed one
        try {
            // A "p_" prefix always triggers the dialog. Any other non-numeric value throws and is
            // caught below, so no dialog appears.
            if (trim.startsWith("p_") || Integer.parseInt(trim) > i3) {
                // Only when V_again is 1 can "showupdate" false hide the dialog; the neutral
                // button is added in the same case.
                if (i2 != 1 || defaultSharedPreferences.getBoolean("showupdate", true)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.strUpdate));
                    builder.setMessage(getString(R.string.strNewUpdate));
                    builder.setCancelable(i == 0);
                    if (i == 0) {
                        builder.setNegativeButton(getString(R.string.strCancel), DismissOnlyListener.INSTANCE);
                    }
                    if (i2 == 1) {
                        builder.setNeutralButton(getString(R.string.strShowAgain), new DismissUpdateListener(defaultSharedPreferences));
                    }
                    builder.setPositiveButton(getString(R.string.strUpdate), new StoreRedirectListener(this, trim, trim2, string));
                    builder.create().show();
                }
            }
        } catch (Exception e4) {
        }

        findViewById(R.id.back).setOnClickListener(new SearchBackListener(this));
        editText.setOnKeyListener(new EnterKeyListener(this));
        findViewById(R.id.search_button).setOnClickListener(new SearchClickListener(this));
        findViewById(R.id.search).setOnClickListener(new SearchTapListener(this));
    }


    public final void hideKeyBoard() {
        try {
            this.editText.clearFocus();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void search(String str) {
        // Offline: shows a toast and stays on this screen.
        if (!AppUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Internet network is not connected! Please enable phone internet.", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("HideHint", true).apply();
        } catch (Exception e) {
        }
        PreferenceManager.getDefaultSharedPreferences(this).getInt("jsonH", 1);
        this.mUrlReplace = str;
        String str2;
        try {
            str2 = new UtilsConstants().<String>decrypt("H/zH5nhxgsNzPpGxByQFgg==");
        } catch (Exception e2) {
            e2.printStackTrace();
            str2 = "";
        }
        // Reduce a pasted profile link to the part after the prefix, without query
        if (this.mUrlReplace.contains(str2)) {
            String str3 = this.mUrlReplace;
            // Keeps only the text after the prefix; a "?" then cuts the query string, so
            // "<prefix>name?x=1" gives "name".
            this.mUrlReplace = str.substring(str3.indexOf(str2) + str2.length());
            if (this.mUrlReplace.contains("?")) {
                String str4 = this.mUrlReplace;
                this.mUrlReplace = str4.substring(0, str4.indexOf("?"));
            }
        }
        // Spaces and '+' both become '%', because the value is appended raw to the request URL.
        this.mUrlReplace = this.mUrlReplace.replace(" ", "%");
        this.mUrlReplace = this.mUrlReplace.replace("+", "%");
        try {
            Intent intent = new Intent(this, ActivityDPLoading.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("search", this.mUrlReplace);
            startActivity(intent);
        } catch (Exception e3) {
        }
    }
}
