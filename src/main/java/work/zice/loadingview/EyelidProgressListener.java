package work.zice.loadingview;

import android.animation.ValueAnimator;

/**
 * Copies each animated value into the view's progress and redraws. The animator must produce Float
 * values, or the cast throws.
 */
public class EyelidProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final EyelidView eyelidView;

    public EyelidProgressListener(EyelidView eyelidView) {
        this.eyelidView = eyelidView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.eyelidView.progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.eyelidView.invalidate();
    }
}
