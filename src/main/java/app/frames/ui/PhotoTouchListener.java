/*
 * Turns touch gestures on an ImageView into a transform matrix: one finger drags, and two fingers
 * scale by their change in spacing and rotate by their change in angle. Pointer-down events
 * snapshot currentMatrix into savedMatrix and record the gesture start. Each ACTION_MOVE rebuilds
 * currentMatrix from that snapshot plus the total change since the start, then applies it to the
 * view. Both matrices are static, so all instances share one transform, and the callback, cast to
 * ZoomCallback, gets 0.75 while a gesture runs and 1 when a finger lifts.
 */
package app.frames.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mvltr.rainphotoframes.SecondActivity.TouchCallback;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoTouchListener implements View.OnTouchListener {
    /**
     * The mode decides what ACTION_MOVE does: NONE ignores it, DRAG translates, and ZOOM scales
     * and rotates.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_DRAG = 1;
    public static final int MODE_ZOOM = 2;
    public static Matrix currentMatrix = new Matrix();
    public static Matrix savedMatrix= new Matrix();
    public final TouchCallback touchCallback;
    public int mode;
    public PointF startPoint;
    public PointF midPoint;
    public float oldDist;
    public float rotation;
    public float startRotation;
    /**
     * Zoom mode is only entered in ACTION_POINTER_DOWN, which also sets this array, so it is
     * non-null whenever the zoom branch reads it; only whether it is null is read here.
     */
    public float[] lastEvent;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == null) {
            Intrinsics.checkNotNullParameter(v, "v");
            throw null;
        }
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }
        try {
            ImageView view = (ImageView) v;
            dumpEvent(event);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                //First finger down only
                case MotionEvent.ACTION_DOWN:
                    // Snapshotting here means later moves add their offset to the pose at touch
                    // start, not to the pose of the previous event.
                    savedMatrix.set(currentMatrix);
                    startPoint.set(event.getX(), event.getY());
                    mode = MODE_DRAG;
                    ((ZoomCallback) touchCallback).zoom(0.75F);
                    break;


                case MotionEvent.ACTION_POINTER_UP:
                    lastEvent = new float[4];
                    // Lifting either of two fingers ends the gesture, and the finger left down
                    // does not drag again until a new ACTION_DOWN.
                    mode = MODE_NONE;
                    ((ZoomCallback) touchCallback).zoom(1F);
                    break;

                //Second finger down
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDist = spacing(event);
                    // Zoom mode is entered only when the fingers are more than 10 apart, which
                    // keeps the scale ratio's base from being tiny; otherwise the mode stays as it
                    // was.
                    if (oldDist > 10.0F) {
                        savedMatrix.set(currentMatrix);

                        // The midpoint of the first two pointers becomes the fixed point for
                        // scaling.
                        midPoint.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
                        mode = MODE_ZOOM;
                        ((ZoomCallback) touchCallback).zoom(0.75F);
                    }



                    //rotating
                    lastEvent = new float[4];
                    lastEvent[0] = event.getX(0);
                    lastEvent[1] = event.getX(1);
                    lastEvent[2] = event.getY(0);
                    lastEvent[3] = event.getY(1);
                    // The start angle is recorded even when zoom mode was not entered, so rotation
                    // is measured from the second finger's touchdown.
                    startRotation = angleBetween(event);
                    ((ZoomCallback) touchCallback).zoom(0.75F);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (mode == MODE_DRAG) {
                        currentMatrix.set(savedMatrix);
                        // The offset runs from the first touch, not the last event: a start of
                        // (100, 200) and a current point of (130, 180) translate by (30, -20).
                        currentMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                        ((ZoomCallback) touchCallback).zoom(0.75F);
                    } else if (mode == MODE_ZOOM) {
                        float newDist = spacing(event);
                        currentMatrix.set(savedMatrix);
                        if (newDist > 10.0F) {
                            // Scale is the ratio to the spacing at second touchdown, so 100
                            // growing to 150 gives 1.5 about midPoint.
                            float scale = newDist / oldDist;
                            currentMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                        if (lastEvent != null) {
                            rotation = angleBetween(event);
                            // Rotation uses the angle change since touchdown and pivots on the
                            // view's measured centre, computed in integer halves, not on the
                            // finger midpoint.
                            currentMatrix.postRotate(rotation - startRotation, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
                            throw null;
                        }
                        ((ZoomCallback) touchCallback).zoom(0.75F);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    lastEvent = new float[4];
                    mode = MODE_NONE;
                    ((ZoomCallback) touchCallback).zoom(1F);
                    break;
            }

            // The matrix is applied after every event, including ones that left it unchanged.
            view.setImageMatrix(currentMatrix);
        } catch (Exception ex) {
            (new ErrorReportTask()).execute(new String[]{"Touch - onTouch", ex.getLocalizedMessage()});
        }

        // Returning true for every event, even after a caught failure, keeps the view receiving
        // the rest of the gesture.
        return true;
    }

    public final void dumpEvent(MotionEvent event) {
        try {
            // The masked action code indexes this table directly, so codes 0 to 9 each have an
            // entry.
            String[] names = new String[]{"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"};
            StringBuilder sb = new StringBuilder();
            int action = event.getAction();
            int actionCode = action & MotionEvent.ACTION_MASK;
            sb.append("event ACTION_").append(names[actionCode]);
            if (actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent.ACTION_POINTER_UP) {
                // Shifting by ACTION_POINTER_INDEX_SHIFT yields the index of the pointer that went
                // down or up.
                sb.append("(pid ").append(action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT).append(")");
            }

            sb.append("[");

            for(int i = 0; i < event.getPointerCount(); ++i) {
                // Each pointer appears as #index(pid id)=x,y, with coordinates truncated to int
                // and entries separated by semicolons.
                sb.append("#").append(i).append("(pid ").append(event.getPointerId(i)).append(")=").append((int)event.getX(i)).append(",").append((int)event.getY(i));
                if (i + 1 < event.getPointerCount()) {
                    sb.append(";");
                }
            }

            sb.append("]");
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"Touch - dumpEvent", e.getLocalizedMessage()});
        }

    }

    // angle of the line through the first two pointers, in degrees
    public final float angleBetween(MotionEvent event) {
        // For pointers at (0,0) and (100,100), atan2(-100, -100) gives -135 degrees; results fall
        // in the range -180 to 180.
        double deltaX = event.getX(0) - event.getX(1);
        double deltaY = event.getY(0) - event.getY(1);
        return (float)Math.toDegrees(Math.atan2(deltaY, deltaX));
    }

    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // The Euclidean distance between the first two pointers, so offsets of 30 and 40 give 50;
        // like angleBetween, it needs at least two pointers.
        return (float)Math.sqrt(x * x + y * y);
    }

    public PhotoTouchListener(Context context, TouchCallback touchCallback) {
        if(context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else if(touchCallback == null) {
            Intrinsics.checkNotNullParameter(touchCallback, "touchCallback");
            throw null;
        } else {
            this.touchCallback = touchCallback;
            this.mode = MODE_NONE;
            this.startPoint = new PointF();
            this.midPoint = new PointF();
            // The start value is nonzero, and zoom mode always replaces it at second touchdown
            // before dividing by it; context is null-checked but not stored.
            this.oldDist = 1.0F;
        }
    }


}
