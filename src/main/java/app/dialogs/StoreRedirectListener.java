/*
 * On a dialog click, builds an ACTION_VIEW intent for a store page, launches it, and then finishes
 * the activity. The URL defaults to this app's market details page unless url carries a p_ prefix.
 * storePackage picks the target app by a one-letter code. openMode decides whether that app is
 * required, preferred or ignored. If the launch throws, the Play web page opens instead, but only
 * when the Play store package was chosen.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.helper.AppUtils;

public final class StoreRedirectListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String url;
    public final String storePackage;
    public final String openMode;

    public StoreRedirectListener(Activity activity, String str, String str2, String str3) {
        this.activity = activity;
        this.url = str;
        this.storePackage = str2;
        this.openMode = str3;
    }

    @Override
    public final void onClick(DialogInterface dialogs, int j) {
        String pkgUrl = "market://details?id=" + this.activity.getPackageName();
        if (this.url.startsWith("p_")) {
            pkgUrl = this.url.substring(2);
        }
        String pkg = this.storePackage;
        try {
            // Codes g, c and m map to store package names. Any other value is used as given, with
            // its spaces kept.
            if (pkg.trim().equals("g")) {
                pkg = "com.android.vending";
            }
            if (pkg.trim().equals("c")) {
                pkg = "com.farsitel.bazaar";
            }
            if (pkg.trim().equals("m")) {
                pkg = "ir.mservices.market";
            }
            String mode = this.openMode;
            // A blank openMode counts as mode 0.
            if (mode.trim().equals("")) {
                mode = "0";
            }
            Intent intentUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(pkgUrl));
            // Only an exactly empty package launches without targeting an app, whatever the mode.
            if (pkg.equals("")) {
                intentUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentUrl.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intentUrl);
            } else if (mode.equals("1")) {
                if (AppUtils.isAppInstalled(this.activity, pkg)) {
                    intentUrl.setPackage(pkg);
                    intentUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentUrl.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.activity.startActivity(intentUrl);
                }
            } else if (mode.equals("0")) {
                if (AppUtils.isAppInstalled(this.activity, pkg)) {
                    intentUrl.setPackage(pkg);
                }
                intentUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentUrl.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intentUrl);
            } else if (mode.equals("2")) {
                intentUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentUrl.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intentUrl);
            }
        } catch (Exception e) {
            // Only the Play store package gets the web fallback, which rewrites the market prefix
            // to the Play web URL. A p_ URL without that prefix is opened unchanged.
            if (pkg.equals("com.android.vending")) {
                Intent intentWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(pkgUrl.replace("market://details?id=", "https://play.google.com/store/apps/details?id=")));
                intentWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intentWeb);
            }
        }
        // Runs on every path, including when nothing was launched.
        this.activity.finish();
    }
}
