/*
 * A vertical LinearLayout that treats its second child as sliding content. toggle() switches on
 * the expanded flag. expand() runs a 250 ms slide down from one content-height above, and
 * collapse() hides the content at once. The flag is written to and read back from SavedState, so
 * recreation restores the content as shown or gone without animating.
 */
package video.downloader.storydownloader.dpcreater;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import app.ui.common.PanelAnimationListener;
import app.ui.common.PanelParcelCreator;

/**
 * A vertical panel whose first child is a handle and whose second child slides down open and
 * closes again on toggle(). The open state survives recreation through SavedState.
 */
public class VerticalSlidingPanel extends LinearLayout {
    /**
     * Set by expand and, within this class, cleared only by collapse. While it is set, further
     * expand calls do nothing.
     */
    public Animation runningAnimation;
    public boolean expanded;

    public VerticalSlidingPanel(Context context) {
        this(context, null);
    }

    public VerticalSlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public View getContent() {
        // Returns null when the panel has fewer than two children; every caller here checks for
        // that.
        return getChildAt(1);
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * Slides the content in from above; PanelAnimationListener shows it when the slide starts.
     */
    public void expand() {
        View content = getContent();
        // Guards against a missing content child and against starting a second slide over one
        // already begun.
        if (content == null || runningAnimation != null) {
            return;
        }
        expanded = true;
        // The Y offset goes from -1 to 0 of the content's own height, so it enters from directly
        // above its final place.
        runningAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        runningAnimation.setDuration(250L);
        runningAnimation.setAnimationListener(new PanelAnimationListener(this, content));
        // Laid out but not yet shown, so the animation runs and can make it visible.
        content.setVisibility(INVISIBLE);
        content.startAnimation(runningAnimation);
    }

    public void collapse() {
        View content = getContent();
        // The flag is cleared even when there is no content, so toggle() will try to expand next
        // time.
        expanded = false;
        if (content != null) {
            // Stops any unfinished slide before hiding. GONE also frees the content's space in the
            // layout.
            content.clearAnimation();
            content.setVisibility(GONE);
        }
        runningAnimation = null;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.expanded = expanded;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedState state = (SavedState) parcelable;
        super.onRestoreInstanceState(state.getSuperState());
        expanded = state.expanded;
        View content = getContent();
        if (content != null) {
            // The state is restored without animation: visible when it was open, gone otherwise.
            content.setVisibility(expanded ? VISIBLE : GONE);
        }
    }

    /**
     * The panel's open state.
     */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new PanelParcelCreator();
        public boolean expanded;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            // Reads the flag in the same position writeToParcel wrote it, after the superclass
            // state; 1 means open.
            expanded = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(expanded ? 1 : 0);
        }
    }
}
