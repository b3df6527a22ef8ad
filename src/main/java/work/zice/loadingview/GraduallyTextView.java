/*
 * Reveals an edit field's text one character after another as a progress value climbs from 0 to
 * 100. An endlessly restarting animator drives the value and is bound to this view through an
 * update listener. The field is made non-editable, unfocusable and cursorless, and onDraw adds
 * nothing while hidden is true.
 */
package work.zice.loadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatEditText;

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
        super.setBackground(null);
        super.setCursorVisible(false);
        super.setFocusable(false);
        super.setEnabled(false);
        super.setFocusableInTouchMode(false);

        // Progress runs from 0 to 100 over the duration (setDuration changes it). RESTART jumps back
        // to 0 on each cycle instead of reversing.
        animator = ValueAnimator.ofFloat(0f, 100f).setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new GraduallyTextProgressListener(this));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hidden) {
            int alpha = 255;
            // Alpha is reset to fully opaque at the start of every draw, before the revealed
            // characters are painted.
            paint.setAlpha(alpha);
            // Each character takes an equal share of the progress's 0 to 100.
            String text = String.valueOf(getText());
            // For example, "ABCD" has 4 characters, so each gets 25 units. At progress 60,
            // progressPosition is 2.4 and the first 2 characters are drawn. For empty text the
            // float division gives infinity, so progressPosition becomes 0 and nothing is drawn.
            float share = 100f / text.length();
            float progressPosition = progress / share;
            if (progressPosition >= 1) {
                canvas.drawText(text, 0, (int) progressPosition, 0, 0, paint);
            }
            // This is the part of the current character's share already passed, scaled to 0–255.
            // At progress 60 with a share of 25, it is 10 / 25 × 255, which gives 102.
            alpha = (int) ((progress % share / share) * 255f);
            paint.setAlpha(alpha);
            if ((int) (progress / share) < 0) {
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
        this.duration = duration;
        animator.setDuration(duration);
    }
}
