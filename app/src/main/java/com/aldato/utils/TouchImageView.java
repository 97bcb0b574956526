/*
 * Image view that can be pinch-zoomed and dragged. One Matrix holds the image transform, a
 * ScaleGestureDetector feeds zoomTo, and finger moves translate the matrix. After every scale or
 * drag, keepInView shifts the image so that it is centred when smaller than the view and shows no
 * gap at the edges when larger. fitToView resets to zoom 1, with the whole image fitted and
 * centred, whenever the drawable or the view size changes.
 */
package com.aldato.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class TouchImageView extends AppCompatImageView {

    private static final float MIN_ZOOM = 1f;

    private Matrix matrix;
    private ScaleGestureDetector scaleDetector;
    private final PointF last = new PointF();
    private float maxZoom = 3f;
    /**
     * Zoom relative to the fitted scale, kept between MIN_ZOOM and maxZoom, where 1 is fitToView's
     * scale.
     */
    private float currentZoom = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created before fitToView runs; fitToView returns early while matrix is still null.
        matrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous event, so multiplying by
                // currentZoom gives the new absolute zoom. For example, zoom 2 with factor 1.1
                // asks for 2.2, which zoomTo then clamps.
                zoomTo(currentZoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        fitToView();
    }

    /**
     * Only later zooms are clamped to the new limit; the current zoom is not reduced here.
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    /**
     * Zooms about the centre of the view, within 1 and the maximum zoom.
     */
    public void setZoom(float zoom) {
        zoomTo(zoom, getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress below reflects the current gesture.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the drag continues from a remaining finger: index 1 if the
                // lifted one was index 0, otherwise index 0, so the image does not jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(remaining), event.getY(remaining));
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging is suppressed during a pinch, but last is still updated so the drag
                // resumes without a jump.
                if (!scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    keepInView();
                    setImageMatrix(matrix);
                }
                last.set(event.getX(), event.getY());
                break;
            default:
                break;
        }
        // Always consumes the event, so the following move and up events keep arriving.
        return true;
    }

    /** Zoom 1: the whole image in the view, centred. */
    private void fitToView() {
        if (matrix == null) {
            return;
        }
        currentZoom = MIN_ZOOM;
        matrix.reset();
        Drawable drawable = getDrawable();
        // With no drawable, a drawable of zero size, or a view not yet laid out, the matrix stays
        // the identity, which also avoids dividing by zero.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            // The smaller ratio is used so both sides fit. For example, a 200x100 image in a
            // 400x400 view gets scale 2 (200 wide by 200 high), then an offset of 0 across and
            // (400-200)/2 = 100 down.
            float scale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                    (float) getHeight() / drawable.getIntrinsicHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2f,
                    (getHeight() - drawable.getIntrinsicHeight() * scale) / 2f);
        }
        setImageMatrix(matrix);
    }

    private void zoomTo(float zoom, float focusX, float focusY) {
        float target = Math.max(MIN_ZOOM, Math.min(maxZoom, zoom));
        // The factor is relative to the current zoom; for example, going from 2 to a clamped 3
        // gives 1.5. Scaling about the focus point keeps that point fixed on screen.
        float factor = target / currentZoom;
        currentZoom = target;
        matrix.postScale(factor, factor, focusX, focusY);
        keepInView();
        setImageMatrix(matrix);
    }

    private void keepInView() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Maps the drawable's own rectangle through the matrix to find where the image now sits on
        // screen.
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(bounds);
        matrix.postTranslate(correction(bounds.left, bounds.right, getWidth()),
                correction(bounds.top, bounds.bottom, getHeight()));
    }

    /** The shift that centres a side smaller than the view, or closes a gap at an edge of a bigger one. */
    private static float correction(float start, float end, float size) {
        // If the side fits, it is centred. For example, an image spanning 50 to 250 in a 400-wide
        // view shifts by (400-200)/2-50 = 50 and ends up at 100 to 300.
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        // If the side is larger than the view, a gap at the start is closed first; for example,
        // start 30 gives -30. A gap at the end is closed next, and otherwise no shift is made.
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
