/*
 * Draws a black, anti-aliased bar that grows down from the top of the view, driven by a progress
 * value between 0 and 1. The constructor builds an endlessly repeating animator from 0 to 1 with
 * an update listener bound to this view. onDraw reads progress and fromFull and paints nothing
 * while hidden is true.
 */
package work.zice.loadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class EyelidView extends View {

    public Paint paint;
    public ValueAnimator animator;
    /**
     * Milliseconds, which setDuration keeps in step with the animator.
     */
    public int duration = 1000;
    public float progress;
    public boolean fromFull;
    public boolean hidden = true;

    public EyelidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        super.setBackground(null);
        super.setFocusable(false);
        super.setEnabled(false);
        super.setFocusableInTouchMode(false);

        // setDuration changes this animator's duration later.
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE plays each repeat back from 1 to 0, so the bar grows and shrinks without
        // jumping.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new EyelidProgressListener(this));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hidden) {
            // With fromFull set, the bar starts at full size and shrinks as progress rises.
            float offset = fromFull ? 1 - progress : progress;
            float max = this.getHeight();
            float mid = this.getHeight() / 2;
            // Caps the bar at half the view's height. For a 200-pixel view, progress 0.3 gives 60
            // pixels and 0.7 gives 100 rather than 140. The half uses integer division, so a
            // 201-pixel view also caps at 100.
            float canvasProgress = offset * max >= mid ? mid : offset * max;
            canvas.drawRect(0, 0, getWidth(), canvasProgress, paint);
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    /**
     * 设置eyelid动画的播放时间
     *
     * @param duration 时间 单位MILLISECONDS
     */
    public void setDuration(int duration) {
        this.duration = duration;
        animator.setDuration(duration);
    }

    public void setFromFull(boolean fromFull) {
        this.fromFull = fromFull;
    }
}
