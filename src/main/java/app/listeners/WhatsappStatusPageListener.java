/*
 * Keeps the status viewer's name label and its delete and download controls in step with the pager
 * page. On each page selection it derives a file name from the status path. It shows the delete
 * control when a file of that name exists in the app's WhatsApp download folder, and the download
 * control otherwise.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;

import video.downloader.storydownloader.activity.ViewWPImage_Activity;
import video.downloader.storydownloader.model.WhatsappStatusModel;

public class WhatsappStatusPageListener implements ViewPager.OnPageChangeListener {
    public final ViewWPImage_Activity activity;

    public WhatsappStatusPageListener(ViewWPImage_Activity viewWPImage_Activity) {
        this.activity = viewWPImage_Activity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        ArrayList<WhatsappStatusModel> statusModels = this.activity.statusModels;
        // Nothing changes when the list is null or empty or when deleteMode is the empty string.
        // With "del" the path is a plain file; any other value takes the name after the last "%".
        if (statusModels != null && statusModels.size() != 0 && !this.activity.deleteMode.equals("")) {
            if (this.activity.deleteMode.equals("del")) {
                File file = new File(this.activity.statusModels.get(i).getPath());
                this.activity.nameText.setText(file.getName());
                if (new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/", file.getName()).exists()) {
                    this.activity.deleteLayout.setVisibility(0);
                    this.activity.downloadLayout.setVisibility(8);
                    return;
                }
            } else {
                // A path "a%b%c.jpg" gives "c.jpg"; a path with no "%" is used whole, folders
                // included.
                String str = this.activity.statusModels.get(i).getPath().split("%")[this.activity.statusModels.get(i).getPath().split("%").length - 1];
                this.activity.nameText.setText(str);
                if (new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/", str).exists()) {
                    this.activity.deleteLayout.setVisibility(0);
                    this.activity.downloadLayout.setVisibility(8);
                    return;
                }
            }
            // Reached when the checked file is missing in either mode.
            this.activity.deleteLayout.setVisibility(8);
            this.activity.downloadLayout.setVisibility(0);
        }
    }
}
