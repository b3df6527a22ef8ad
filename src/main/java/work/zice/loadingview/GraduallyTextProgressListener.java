package work.zice.loadingview;

import android.animation.ValueAnimator;

/**
 * Copies each animated value into the view's progress and redraws. The animator must produce Float
 * values, or the cast throws.
 */
public class GraduallyTextProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final GraduallyTextView graduallyTextView;

    public GraduallyTextProgressListener(GraduallyTextView graduallyTextView) {
        this.graduallyTextView = graduallyTextView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.graduallyTextView.progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.graduallyTextView.invalidate();
    }
}
