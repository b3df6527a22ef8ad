/*
 * Parcelable creator that rebuilds VerticalSlidingPanel.SavedState from a Parcel and allocates
 * typed SavedState arrays for the framework's unparceling.
 */
package app.ui.common;

import android.os.Parcel;
import android.os.Parcelable;

import video.downloader.storydownloader.dpcreater.VerticalSlidingPanel;

public class PanelParcelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The second constructor argument is always passed as null.
        return new VerticalSlidingPanel.SavedState(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new VerticalSlidingPanel.SavedState[size];
    }
}
