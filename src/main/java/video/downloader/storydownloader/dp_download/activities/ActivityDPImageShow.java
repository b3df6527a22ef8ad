package video.downloader.storydownloader.dp_download.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.toolbox.Volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.velnodor.handlers.BackButtonListener;
import app.velnodor.handlers.HdProfilePicCallback;
import app.velnodor.handlers.ImageLoadFailCallback;
import app.velnodor.handlers.ImageShowDecryptCallback;
import app.velnodor.handlers.ImageShowDismissListener;
import app.velnodor.handlers.ImageShowFailCallback;
import app.velnodor.handlers.ImageShowProfileCallback;
import app.velnodor.handlers.LoginDialogListener;
import app.velnodor.handlers.ProfilePicStringCallback;
import app.velnodor.handlers.SearchErrorCallback;
import app.velnodor.handlers.SearchFallbackCallback;
import app.velnodor.handlers.StoragePermissionListener;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.dp_download.models.Model_InstaUser;
import video.downloader.storydownloader.dp_download.utils.UtilsConstants;

public class ActivityDPImageShow extends AppCompatActivity {

    public String BASEURL = "";
    public ImageView mButtonDownloadFab;

    public Dialog mDialog;


    public Model_InstaUser user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullimageshow);


        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        mButtonDownloadFab = ((ImageView) findViewById(R.id.button));
        ((View) findViewById(R.id.back)).setOnClickListener(new BackButtonListener(this));
        mButtonDownloadFab.setEnabled(false);
        mButtonDownloadFab.setOnClickListener(
                new StoragePermissionListener(this)
        );
        try {
            String text = getString(R.string.strPleaseWait);
            mDialog = new Dialog(this);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(false);
            mDialog.setContentView(R.layout.loading_screen2);
            ((TextView) mDialog.findViewById(R.id.text_dialog)).setText(text);
            mDialog.show();
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.strPleaseWait), 1).show();
        }
        if (getIntent().getExtras() != null) {
            user = new Gson().fromJson(getIntent().getExtras().getString("user"), Model_InstaUser.class);
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            try {
                BASEURL = new UtilsConstants().decrypt("LHYJgAeTOKdnpviDCNLzNCfn6R6ldDbZSCvZtd25y1A=");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String str = "";
            if (defaultSharedPreferences.getString("pull", str).equals(str)) {
                try {
                    str = new UtilsConstants().decrypt("EsPA6TxJo1HSu8mjZxU10BOw9t9E611DAFT1tTJJRFDLD5imVfAZXC1hvWDnzYkB") + user.pk +
                            new UtilsConstants().decrypt("UlZWIhRjJRIF4wqVkEz5tQ==");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                StringRequest stringRequest = new StringRequest(Request.Method.GET, str, new ImageShowProfileCallback(this),
                        new SearchErrorCallback(this)
                ) {

                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap hashMap = new HashMap();
                        hashMap.put("User-Agent", String.format("Instagram %s Android (%s/%s; 640dpi; 1440x2560; %s; %s; hero2lte; samsungexynos8890; en_US)", new Object[]{"155.0.0.37.107", "23", "6.0.1", "samsung", "SM-G935F"}));
                        hashMap.put("Charset", "UTF-8");
                        hashMap.put("Accept", "application/json");
                        return hashMap;
                    }
                };
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
                Volley.newRequestQueue(this).add(stringRequest);
            } else {
                search3();
            }
        }
    }

    public void search1() {
        String str = "";
        try {
            str = BASEURL + new UtilsConstants().decrypt("Id3ZFwlviEbhL70A6m8mQg==");
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("p", this.user.pk);
            jsonObject.put("u", this.user.username);
            jsonObject.put("v1", UtilsConstants.getAppVersion(this));
            jsonObject.put("v2", UtilsConstants.getSignature(this));
            try {
                jsonObject.put("a", new UtilsConstants().encrypt(this.user.pk + this.user.username));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, str, jsonObject, new HdProfilePicCallback(this), new SearchFallbackCallback(this)
        );
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        Volley.newRequestQueue(this).add(jsonObjectRequest);
    }

    public void search2() {
        String str = "";
        try {
            str = BASEURL + new UtilsConstants().decrypt("tQ0NipBHSlEBPxu4z2XQzA==");
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("q", this.user.username);
            jsonObject.put("v1", UtilsConstants.getAppVersion(this));
            jsonObject.put("v2", UtilsConstants.getSignature(this));
            try {
                jsonObject.put("a", new UtilsConstants().encrypt(this.user.username));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, str, jsonObject, new ImageShowDecryptCallback(this),
                new ImageShowFailCallback(this)
        );
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        Volley.newRequestQueue(this).add(jsonObjectRequest);
    }

    public final void search3() {

        String url = "";
        try {
            url = new UtilsConstants().decrypt("EsPA6TxJo1HSu8mjZxU10BOw9t9E611DAFT1tTJJRFDLD5imVfAZXC1hvWDnzYkB") + user.pk +
                    new UtilsConstants().decrypt("UlZWIhRjJRIF4wqVkEz5tQ==");
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new ProfilePicStringCallback(this),
                new ImageLoadFailCallback(this)) {

            @Override
            public Map<String, String> getHeaders() {
                HashMap hashMap = new HashMap();
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(ActivityDPImageShow.this);
                // send the saved login cookie, the first one taking precedence
                String cookie1 = defaultSharedPreferences.getString("pull", "");
                String cookie2 = defaultSharedPreferences.getString("pull2", "");
                if (!cookie1.equals("")) {
                    hashMap.put("cookie", cookie1);
                } else if (!cookie2.equals("")) {
                    hashMap.put("cookie", cookie2);
                }
                hashMap.put("User-Agent", String.format("Instagram %s Android (%s/%s; 640dpi; 1440x2560; %s; %s; hero2lte; samsungexynos8890; en_US)", new Object[]{"155.0.0.37.107", "23", "6.0.1", "samsung", "SM-G935F"}));
                hashMap.put("Charset", "UTF-8");
                hashMap.put("Accept", "application/json");
                return hashMap;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        Volley.newRequestQueue(this).add(stringRequest);
    }

    public void LoadImg(String str) {

        if (str.equals("")) {
            try {
                showLogin();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        try {
            user.setProfile_pic_url(str);
            setProfilePicture();
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (!PreferenceManager.getDefaultSharedPreferences(this).getString("pull", "").equals("")) {
            search3();
            return;
        }
        Dialog dialog = mDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    public void setProfilePicture() {
        if (!user.getProfile_pic_url().equals("")) {
            Picasso
                    .get()
                    .load(this.user.getProfile_pic_url())
                    .into((ImageView) findViewById(R.id.photo_view), new com.squareup.picasso.Callback() {
                        @Override
                        public void onError(Exception exc) {
                            Toast.makeText(ActivityDPImageShow.this, ActivityDPImageShow.this.getString(R.string.strImageloading), 0).show();
                            if (ActivityDPImageShow.this.mDialog != null) {
                                ActivityDPImageShow.this.mDialog.dismiss();
                            }
                        }

                        @Override
                        public void onSuccess() {
                            if (ActivityDPImageShow.this.mDialog != null) {
                                ActivityDPImageShow.this.mDialog.dismiss();
                            }
                            ActivityDPImageShow.this.mButtonDownloadFab.setEnabled(true);
                        }
                    });
        } else if (this.mDialog != null) {
            this.mDialog.dismiss();
        }
    }

    public void showLogin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.strLogin));
        builder.setMessage(getString(R.string.strLoginMsg));
        builder.setCancelable(true);
        builder.setNegativeButton(getString(R.string.strCancel), new ImageShowDismissListener(this)

        );
        builder.setPositiveButton(R.string.strLogin, new LoginDialogListener(this)

        );
        builder.create().show();
    }

}
