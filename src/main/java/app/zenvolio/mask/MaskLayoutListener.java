/*
 * One-shot layout listener that builds and applies a FrameLayoutMaskable's mask from its maskRes
 * once the view has been laid out.
 */
package app.zenvolio.mask;

import android.view.ViewTreeObserver;

import video.downloader.storydownloader.dpcreater.view.FrameLayoutMaskable;

public class MaskLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FrameLayoutMaskable maskable;
    public final ViewTreeObserver observer;

    public MaskLayoutListener(FrameLayoutMaskable maskable, ViewTreeObserver observer) {
        this.maskable = maskable;
        this.observer = observer;
    }

    /**
     * This runs on the first layout pass, when the view has its size. The listener first removes
     * itself, from the stored observer if it is still alive or else from the view's current one,
     * because a dead observer throws IllegalStateException.
     */
    @Override
    public void onGlobalLayout() {
        (this.observer.isAlive() ? this.observer : this.maskable.getViewTreeObserver()).removeOnGlobalLayoutListener(this);
        this.maskable.applyMask(this.maskable.createMask(this.maskable.maskRes));
    }
}
