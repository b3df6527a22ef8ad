package video.downloader.storydownloader.dp_download.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.toolbox.Volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.velnodor.handlers.LoadingErrorCallback;
import app.velnodor.handlers.SearchResultsCallback;
import app.velnodor.handlers.LoadingFailCallback;
import app.velnodor.handlers.LoadingDecryptCallback;
import app.velnodor.handlers.LoadingUsersCallback;
import app.velnodor.handlers.LoadingHolder;
import app.velnodor.handlers.LoadingUsersResponseCallback;
import app.velnodor.handlers.LoadingLoginClickListener;
import app.velnodor.handlers.LoadingBackClickListener;
import app.velnodor.handlers.LoadingFirstFailCallback;
import app.velnodor.handlers.LoadingDismissListener;
import app.velnodor.handlers.LoadingSecondFailCallback;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.dp_download.adapters.DataSearchAdapter;
import video.downloader.storydownloader.dp_download.models.Model_InstaUser;
import video.downloader.storydownloader.dp_download.utils.UtilsConstants;
import video.downloader.storydownloader.dp_download.utils.WrapperLinearLayoutManager;

/**
 * Loading screen that looks up the "search" extra and lists matching users; replies are handled by
 * the callback classes on the shared request queue.
 */
public class ActivityDPLoading extends AppCompatActivity {

    public String BASEURL;
    public DataSearchAdapter searchAdapter;
    public RecyclerView view;
    public String mReplaceLink;
    public LottieAnimationView lottieAnimationView;
    public TextView textView;
    /**
     * Final so the list handed to the adapter in onCreate stays the same object for the activity's
     * lifetime.
     */
    public final List<Model_InstaUser> arrayList = new ArrayList<>();

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_screen);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // If decryption throws, BASEURL stays null and search1/search2 build URLs starting with
        // "null".
        try {
            BASEURL = new UtilsConstants().decrypt("LHYJgAeTOKdnpviDCNLzNCfn6R6ldDbZSCvZtd25y1A=");
        } catch (Exception e) {
            e.printStackTrace();
        }
        view = (RecyclerView) findViewById(R.id.recyclerView);
        lottieAnimationView = (LottieAnimationView) findViewById(R.id.LottieAnimationView1);
        textView = findViewById(R.id.TextView1);
        findViewById(R.id.back).setOnClickListener(new LoadingBackClickListener(this));
        view.setLayoutManager(new WrapperLinearLayoutManager(this));
        searchAdapter = new DataSearchAdapter(arrayList);
        view.setAdapter(searchAdapter);
        // Null when the extra is absent; search0/search3 then append the text "null" to the URL.
        mReplaceLink = getIntent().getStringExtra("search");
        searchAdapter.loadingHolder = new LoadingHolder(this);
        // Starts the first request right away; search() chooses the cookie or no-cookie variant.
        search();
    }


    /**
     * GET without a cookie, used when no "pull" value is stored. The query is appended as is, so
     * the search screen must already have replaced spaces and '+'.
     */
    public void search0() {
        // If decryption throws, the request goes to this empty path, because the query is never
        // appended.
        String initialPath = "";
        try {
            initialPath = new UtilsConstants().<String>decrypt("c3Lws/lyrMfAn5ULPkZuFNTmCse7r5FY4I4qoQvnSJK9hvQknKPNGQJk4GBAfma3y2eOCco7pKdM3FOX9gUVKeaGTVpn+nmSwZs6WW116NM=") + this.mReplaceLink;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Request<String> request = new StringRequest(Request.Method.GET, initialPath, new SearchResultsCallback(this), new LoadingFirstFailCallback(this)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> hashMap = new HashMap<>();
                // Same header values as in search3; change both together.
                hashMap.put("User-Agent", String.format("Instagram 155.0.0.37.107 Android (%s/%s; 640dpi; 1440x2560; %s; %s; hero2lte; samsungexynos8890; en_US)", new Object[]{"23", "6.0.1", "samsung", "SM-G935F"}));
                hashMap.put("Charset", "UTF-8");
                hashMap.put("Accept", "application/json");
                return hashMap;
            }
        };
        // search0, search2 and search3 use 5000 here, search1 uses 10000.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * POST to BASEURL plus a decrypted path. The body carries the query, app version, signature
     * and an encrypted copy of the query.
     */
    public final void search1() {
        String initialPath = "";
        try {
            initialPath = this.BASEURL + new UtilsConstants().<String>decrypt("rWfVtzaEqzUKk4LiI4FE/A==");
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jSONObject = new JSONObject();
        try {

            // org.json drops the key on a null value, so a missing extra sends no "q".
            jSONObject.put("q", this.mReplaceLink);

            jSONObject.put("v1", UtilsConstants.getAppVersion(this));
            jSONObject.put("v2", UtilsConstants.getSignature(this));
            // A failed encryption only leaves out "a"; the other fields are still sent.
            try {
                jSONObject.put("a", new UtilsConstants().encrypt(this.mReplaceLink));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException ignored) {
        }
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, initialPath, jSONObject, new LoadingUsersResponseCallback(this), new LoadingSecondFailCallback(this));
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Same body as search1, but a different path, different handlers and a shorter timeout.
     */
    public void search2() {
        String initialPath = "";
        try {
            initialPath = this.BASEURL + new UtilsConstants().<String>decrypt("tQ0NipBHSlEBPxu4z2XQzA==");
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jSONObject = new JSONObject();
        try {

            jSONObject.put("q", this.mReplaceLink);

            jSONObject.put("v1", UtilsConstants.getAppVersion(this));
            jSONObject.put("v2", UtilsConstants.getSignature(this));
            try {
                jSONObject.put("a", new UtilsConstants().encrypt(this.mReplaceLink));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException ignored) {
        }
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, initialPath, jSONObject, new LoadingDecryptCallback(this), new LoadingFailCallback(this));
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        Volley.newRequestQueue(this).add(request);
    }


    /**
     * Same URL as search0, but adds the stored cookie header.
     */
    public void search3() {
        String initialPath = "";
        try {
            initialPath = new UtilsConstants().<String>decrypt("c3Lws/lyrMfAn5ULPkZuFNTmCse7r5FY4I4qoQvnSJK9hvQknKPNGQJk4GBAfma3y2eOCco7pKdM3FOX9gUVKeaGTVpn+nmSwZs6WW116NM=") + this.mReplaceLink;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Request<String> request = new StringRequest(Request.Method.GET, initialPath, new LoadingUsersCallback(this), new LoadingErrorCallback(this)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> hashMap = new HashMap<>();
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(ActivityDPLoading.this);
                String string = defaultSharedPreferences.getString("pull", "");
                String string2 = defaultSharedPreferences.getString("pull2", "");
                // Send the stored session cookie, falling back to the secondary one
                if (!string.equals("")) {
                    hashMap.put("cookie", string);
                } else if (!string2.equals("")) {
                    hashMap.put("cookie", string2);
                }
                hashMap.put("User-Agent", String.format("Instagram 155.0.0.37.107 Android (%s/%s; 640dpi; 1440x2560; %s; %s; hero2lte; samsungexynos8890; en_US)", new Object[]{"23", "6.0.1", "samsung", "SM-G935F"}));
                hashMap.put("Charset", "UTF-8");
                hashMap.put("Accept", "application/json");
                return hashMap;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * If the dialog cannot be shown, this shows the message as a toast and opens login directly.
     * Request code 10 is matched in onActivityResult.
     */
    public final void bringButton() {
        try {
            showLogin();
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.strLoginMsg), Toast.LENGTH_LONG).show();

            startActivityForResult(new Intent(this, ActivityLoginAuth.class).putExtra("LogIn", true), 10);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The result code is not read. Only whether login wrote "pull" decides whether to search
        // again or close.
        String string = PreferenceManager.getDefaultSharedPreferences(this).getString("pull", "");
        if (i == 10) {
            if (!string.equals("")) {
                search();
                return;
            } else {
                finish();
                return;
            }
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Any exception here is swallowed, so the screen stays as it is without a request.
     */
    public void search() {
        try {
            // Without a stored login cookie the anonymous request is used
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("pull", "").equals("")) {
                search0();
            } else {
                search3();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Cancel and Login behaviour lives in the listener classes.
     */
    public final void showLogin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.strLogin));
        builder.setMessage(getString(R.string.strLoginMsg));
        builder.setCancelable(true);
        builder.setNegativeButton(getString(R.string.strCancel), new LoadingDismissListener(this));
        builder.setPositiveButton(R.string.strLogin, new LoadingLoginClickListener(this));
        builder.create().show();
    }
}
