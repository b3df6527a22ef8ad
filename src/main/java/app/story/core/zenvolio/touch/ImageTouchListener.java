/*
 * Turns touch events on one view into translation and scale changes. A single pointer drags by
 * screen-space deltas. A second pointer starts a pinch that scales from the view's scale at that
 * moment, by the ratio of finger spacing. Lifting a pointer ends the pinch and resets the drag
 * anchor.
 */
package app.story.core.zenvolio.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger and zooms it with two (pinch), so the picked photo can
 * be placed inside the frame's circle.
 */
public class ImageTouchListener implements View.OnTouchListener {
    private float lastX;
    private float lastY;
    private float startDistance;
    private float startScale = 1f;
    private boolean restartDrag;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because they don't shift as the view itself
                // moves. View-local coordinates would change with every translation.
                lastX = event.getRawX();
                lastY = event.getRawY();
                restartDrag = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    if (startDistance > 0f) {
                        // Scale is relative to the spacing when the pinch began. For example,
                        // start scale 1, start spacing 200 and spacing 300 now give 1.5. The
                        // result is clamped to 0.3–5.
                        float scale = Math.max(0.3f, Math.min(5f, startScale * distance(event) / startDistance));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else if (restartDrag) {
                    // Only the anchor moves on this event, so the view doesn't jump by the gap
                    // between the lifted finger's last point and the remaining one.
                    restartDrag = false;
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays restarts the drag from where it is on its next move.
                restartDrag = true;
                // A zero spacing blocks scaling until a new pointer goes down, e.g. when three
                // fingers drop to two.
                startDistance = 0f;
                break;
            default:
                break;
        }
        // Consuming ACTION_DOWN is what makes the view receive the rest of the gesture.
        return true;
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
