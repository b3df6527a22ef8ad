package video.downloader.storydownloader.dpcreater.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.zenvolio.mask.MaskLayoutListener;

/**
 * A FrameLayout whose children show only where the mask drawable is opaque (mask_circle cuts the
 * photo to a circle). The mask is drawn at the view's size, so before the first layout it is
 * applied by MaskLayoutListener.
 */
public class FrameLayoutMaskable extends FrameLayout {
    public Drawable maskRes;
    public Bitmap mask;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FrameLayoutMaskable(Context context) {
        this(context, null);
    }

    public FrameLayoutMaskable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameLayoutMaskable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setMask(int drawableRes) {
        setMask(ContextCompat.getDrawable(getContext(), drawableRes));
    }

    /**
     * A null drawable removes the mask.
     */
    public void setMask(Drawable drawable) {
        maskRes = drawable;
        if (drawable == null || (getWidth() > 0 && getHeight() > 0)) {
            applyMask(createMask(drawable));
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new MaskLayoutListener(this, getViewTreeObserver()));
        }
    }

    /**
     * Draws the drawable over the whole view into a bitmap, or returns null when there is no
     * drawable or no size yet.
     */
    public Bitmap createMask(Drawable drawable) {
        if (drawable == null || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void applyMask(Bitmap bitmap) {
        mask = bitmap;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (maskRes != null) {
            applyMask(createMask(maskRes));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mask == null) {
            super.dispatchDraw(canvas);
            return;
        }
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        canvas.drawBitmap(mask, 0, 0, maskPaint);
        canvas.restoreToCount(saved);
    }
}
