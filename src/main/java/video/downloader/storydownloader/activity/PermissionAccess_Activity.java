/*
 * Keeps the user on a permission screen until storage read and write access are both granted, then
 * moves on to a main screen and finishes itself. The button's listener starts the request. Results
 * come back through onRequestPermissionsResult for code 120 or onActivityResult for code 101, and
 * onResume re-checks each time the screen is shown. Each success path starts the next activity and
 * calls finish(), so this screen is never left under it.
 */
package video.downloader.storydownloader.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.listeners.CancelDialogClickListener;
import app.listeners.OpenAppSettingsClickListener;
import app.listeners.PermissionRequestClickListener;
import video.downloader.storydownloader.R;

public class PermissionAccess_Activity extends AppCompatActivity {

    /**
     * Order matters: every check reads index 0 as the read permission and index 1 as the write
     * permission.
     */
    public final String[] storagePermissions =
            new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
    public static final int NO_RESULT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grant_permission);

        findViewById(R.id.btn_check).setOnClickListener(new PermissionRequestClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 120 is handled here; results for any other code pass through super and
        // are otherwise ignored.
        if (requestCode == 120) {
            // The live permission state is checked rather than grantResults, so a pair granted by
            // any route counts. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing Home_Activity
            // forward instead of stacking a new one.
            if (hasPermission(storagePermissions[0]) && hasPermission(storagePermissions[1])) {
                Intent storageIntent = new Intent(this, Home_Activity.class);
                storageIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(storageIntent);
                finish();
            } else if (!shouldShowRequestPermissionRationale(storagePermissions[0])) {
                // This branch runs when access is still missing and the system will not show a
                // rationale, as after "don't ask again", so the only way left is app settings. If
                // a rationale is still allowed, nothing is shown and the user can press the button
                // again.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Need Permissions");
                builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
                builder.setPositiveButton("GO SETTINGS", new OpenAppSettingsClickListener(this, this));
                builder.setNegativeButton("Cancel", CancelDialogClickListener.INSTANCE);
                builder.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 101 re-checks both permissions. Without them the screen simply stays open.
        switch (requestCode) {
            case 101:
                if (hasPermission(storagePermissions[0]) && hasPermission(storagePermissions[1])) {
                    startActivity(new Intent(this, Downloader_Main_Activity.class));
                    finish();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly, even without permissions, and does not call super.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on first display and on return from settings, so a user who already has
        // both permissions passes straight through.
        if (hasPermission(storagePermissions[0]) && hasPermission(storagePermissions[1])) {
            Intent storageIntent = new Intent(this, Downloader_Main_Activity.class);
            storageIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(storageIntent);
            finish();
        }
    }

    public final boolean hasPermission(String permission) {
        // At API 22 or lower the first test short-circuits to true, since runtime permission
        // checks only apply from API 23.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 || ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
