/*
 * Handles a tap on a list item by opening ImageCreation_Activity for the tapped folder and passing
 * its folder name as the "Name" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Objects;

import video.downloader.storydownloader.activity.Creation_Activity;
import video.downloader.storydownloader.activity.ImageCreation_Activity;

public final class CreationItemClickListener implements AdapterView.OnItemClickListener {
    public final Creation_Activity creationActivity;

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Creation_Activity creation_Activity = this.creationActivity;
        Objects.requireNonNull(creation_Activity);
        Intent intent = new Intent(creation_Activity, ImageCreation_Activity.class);
        // position indexes creation_Activity.folders directly, so the list must show that
        // collection in the same order; a position past its end throws IndexOutOfBoundsException.
        intent.putExtra("Name", creation_Activity.folders.get(position).getFoldername());
        creation_Activity.startActivity(intent);
    }

    public CreationItemClickListener(Creation_Activity creationActivity) {
        this.creationActivity = creationActivity;
    }
}
