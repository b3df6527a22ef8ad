package t.a.a;

import android.animation.ValueAnimator;

import work.zice.loadingview.GraduallyTextView;

/**
 * Copies each animated value into the view's o and redraws. The animator must produce Float
 * values, or the cast throws.
 */
public class b implements ValueAnimator.AnimatorUpdateListener {
    public final GraduallyTextView k;

    public b(GraduallyTextView graduallyTextView) {
        this.k = graduallyTextView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        GraduallyTextView graduallyTextView = this.k;
        graduallyTextView.progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        graduallyTextView.invalidate();
    }
}
