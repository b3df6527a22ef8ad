package t.a.a;

import android.animation.ValueAnimator;

import work.zice.loadingview.EyelidView;

/**
 * Copies each animated value into the view's k and redraws. The animator must produce Float
 * values, or the cast throws.
 */
public class a implements ValueAnimator.AnimatorUpdateListener {
    public final EyelidView k;

    public a(EyelidView eyelidView) {
        this.k = eyelidView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        EyelidView eyelidView = this.k;
        eyelidView.progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        eyelidView.invalidate();
    }
}
