package work.zice.loadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatEditText;

import t.a.a.b;

public class GraduallyTextView extends AppCompatEditText {

    public Paint paint;
    public ValueAnimator animator;
    public int duration = 2000;
    public float progress;
    public boolean hidden = true;

    public GraduallyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The edit text is made display-only: no background, no cursor, no focus, disabled.
        super.setBackground(null);
        super.setCursorVisible(false);
        super.setFocusable(false);
        super.setEnabled(false);
        super.setFocusableInTouchMode(false);

        // Progress runs from 0 to 100 over the duration set at construction. RESTART jumps back to
        // 0 on each cycle instead of reversing.
        animator = ValueAnimator.ofFloat(0f, 100f).setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new b(this));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing extra is drawn while hidden, which is the starting state.
        if (!hidden) {
            int alpha = 255;
            paint.setAlpha(alpha);
            float progressPosition = progress / 0.0f;
            if (progressPosition >= 1) {
                canvas.drawText("null", 0, (int) progressPosition, 0, 0, paint);
            }
            alpha = (int) ((progress % 0.0f / 0.0f) * 255f);
            paint.setAlpha(alpha);
            if ((int) (progress / 0.0f) < 0) {
                throw new NullPointerException();
            }
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * 设置gradually动画的播放时间
     *
     * @param duration 时间 单位MILLISECONDS
     */
    public void setDuration(int duration) {
        // Only the field changes; the animator keeps the length it was built with.
        this.duration = duration;
    }
}
