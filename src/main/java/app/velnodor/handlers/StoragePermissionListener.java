package app.velnodor.handlers;

import android.view.View;

import java.util.Arrays;
import java.util.List;

import app.helper.AppUtils;
import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

public final class StoragePermissionListener implements View.OnClickListener {
    public final ActivityDPImageShow activity;

    public StoragePermissionListener(ActivityDPImageShow ActivityDPImageShow) {
        this.activity = ActivityDPImageShow;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.clickCount++;
        // This empty list is overwritten below. Because clear() runs before addAll(), only the
        // last list set counts.
        String[] emptyPermissions = new String[0];
        i.g.b.a.e msBuilder = new i.g.b.a.e(this.activity);
        List<String> emptyList = Arrays.asList(emptyPermissions);
        if (emptyList != null) {
            msBuilder.b_3.clear();
            msBuilder.b_3.addAll(emptyList);
        }
        String str = "android.permission.WRITE_EXTERNAL_STORAGE";
        String str2 = str;
        // The array holds the same permission twice, since str2 is str.
        String[] ts = {str, str2};
        List<String> permissions = Arrays.asList(ts);
        if (permissions != null) {
            msBuilder.b_3.clear();
            msBuilder.b_3.addAll(permissions);
        }
        // Both holders wrap this activity and are added before a() is called.
        msBuilder.d.add(new ImageShowHolder(this.activity));
        msBuilder.f.add(new ActivityHolder(this.activity));
        msBuilder.a();
    }
}
