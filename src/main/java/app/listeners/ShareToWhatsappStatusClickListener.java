/*
 * Shares the status on the viewer's current pager page with WhatsApp. It sets
 * WhatsappStatusFragment.firstLoadPending, pauses a playing video, and checks that WhatsApp is
 * installed and that statusModels is non-empty. It then picks a path by SDK level. Above 29 it
 * shares a copy from the app's download folder, saving one first if none exists; at 29 or below it
 * shares the status file through getCurrentFileUri. A failed share shows "Fail to sharing". A
 * missing WhatsApp, an empty list, a finishing activity or an escaped exception shows the "Can't
 * find Whatsapp" toast.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import app.helper.AppUtils;
import app.instagram.WhatsappStatusFragment;
import video.downloader.storydownloader.activity.ViewWPImage_Activity;
import video.downloader.storydownloader.model.WhatsappStatusModel;

public final class ShareToWhatsappStatusClickListener implements View.OnClickListener {
    public final ViewWPImage_Activity activity;

    public ShareToWhatsappStatusClickListener(ViewWPImage_Activity viewWPImage_Activity) {
        this.activity = viewWPImage_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewWPImage_Activity viewWPImage_Activity = this.activity;
        AppUtils.clickCount++;
        // This flag is set on every tap before any check, even when the share later fails.
        WhatsappStatusFragment.firstLoadPending = true;
        // The video is paused so it does not keep playing while WhatsApp is in front.
        if (viewWPImage_Activity.videoView.isPlaying()) {
            viewWPImage_Activity.videoView.pause();
        }
        try {
            if (!viewWPImage_Activity.isFinishing()) {
                boolean whatsappInstalled = true;
                try {
                    // 128 is PackageManager.GET_META_DATA; only whether the lookup throws
                    // NameNotFoundException matters here.
                    viewWPImage_Activity.getPackageManager().getPackageInfo("com.whatsapp", 128);
                } catch (PackageManager.NameNotFoundException e) {
                    whatsappInstalled = false;
                }
                ArrayList<WhatsappStatusModel> statusModels = viewWPImage_Activity.statusModels;
                if (whatsappInstalled && statusModels != null && statusModels.size() != 0) {
                    if (Build.VERSION.SDK_INT > 29) {
                        // The name is the text after the last "%": "a%b%c.mp4" gives "c.mp4", and
                        // a path with no "%" comes back whole.
                        String str = viewWPImage_Activity.statusModels.get(viewWPImage_Activity.viewPager.getCurrentItem()).getPath().split("%")[viewWPImage_Activity.statusModels.get(viewWPImage_Activity.viewPager.getCurrentItem()).getPath().split("%").length - 1];
                        // A saved status (from the saved tab) has a plain file path: its name is the last segment.
                        str = new File(str).getName();
                        // The copy is looked up by that name in a fixed download folder.
                        // WhatsappStatusPageListener uses the same folder to choose between the
                        // delete and download controls.
                        if (new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/" + str).exists()) {
                            try {
                                File file = new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/" + str);
                                // getUriForFile throws if the authority or the folder is not
                                // configured for the provider; the catch then leads to the failure
                                // toast.
                                Uri loadFile = FileProvider.getUriForFile(viewWPImage_Activity, viewWPImage_Activity.getPackageName() + ".provider", file);
                                if (loadFile != null) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.SEND");
                                    intent.addFlags(1);
                                    // The MIME type comes from the content resolver, so images and
                                    // videos take the same path; the same URI also goes in
                                    // EXTRA_STREAM.
                                    intent.setDataAndType(loadFile, viewWPImage_Activity.getContentResolver().getType(loadFile));
                                    intent.putExtra("android.intent.extra.STREAM", loadFile);
                                    intent.setPackage("com.whatsapp");
                                    viewWPImage_Activity.startActivity(intent);
                                    // A started share returns at once; every other outcome in this
                                    // branch falls through to the failure toast below.
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (viewWPImage_Activity.saveStatus(viewWPImage_Activity, viewWPImage_Activity.statusModels.get(viewWPImage_Activity.viewPager.getCurrentItem()).getPath())) {
                            // With no saved copy yet, the status is saved first and the controls
                            // switch to delete before the share is attempted; a failed save
                            // leads to the failure toast.
                            viewWPImage_Activity.deleteLayout.setVisibility(0);
                            // 8 is View.GONE. Together with 0 (View.VISIBLE) above, the delete
                            // control replaces the download control for this page.
                            viewWPImage_Activity.downloadLayout.setVisibility(8);
                            try {
                                File file2 = new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/" + str);
                                Uri loadFile = FileProvider.getUriForFile(viewWPImage_Activity, viewWPImage_Activity.getPackageName() + ".provider", file2);
                                if (loadFile != null) {
                                    Intent intent2 = new Intent();
                                    intent2.setAction("android.intent.action.SEND");
                                    intent2.addFlags(1);
                                    intent2.setDataAndType(loadFile, viewWPImage_Activity.getContentResolver().getType(loadFile));
                                    intent2.putExtra("android.intent.extra.STREAM", loadFile);
                                    intent2.setPackage("com.whatsapp");
                                    viewWPImage_Activity.startActivity(intent2);
                                    return;
                                }
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                        Toast.makeText(viewWPImage_Activity, "Fail to sharing", 0).show();
                        return;
                    } else if (new File(viewWPImage_Activity.statusModels.get(viewWPImage_Activity.viewPager.getCurrentItem()).getPath()).exists()) {
                        Uri loadFile = viewWPImage_Activity.getCurrentFileUri();
                        if (loadFile != null) {
                            Intent intent3 = new Intent();
                            intent3.setAction("android.intent.action.SEND");
                            intent3.addFlags(1);
                            intent3.setDataAndType(loadFile, viewWPImage_Activity.getContentResolver().getType(loadFile));
                            intent3.putExtra("android.intent.extra.STREAM", loadFile);
                            intent3.setPackage("com.whatsapp");
                            viewWPImage_Activity.startActivity(intent3);
                            return;
                        }
                    }
                    // Reached when the file is missing or getCurrentFileUri returns null.
                    Toast.makeText(viewWPImage_Activity, "Fail to sharing", 0).show();
                    return;
                }
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        Toast.makeText(viewWPImage_Activity, "Can't find Whatsapp, please download and try it again", 0).show();
    }
}
