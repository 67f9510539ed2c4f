package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the colour picker library (not served): a circular colour wheel of density rings,
 * each of cells; the angle of a point gives its hue and the distance from the centre its
 * saturation. A touch selects the colour of the cell under the finger.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE {
        CIRCLE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    /** The colour of the cell at (x, y), or 0 outside the wheel. */
    public int colorAt(float x, float y) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        double distance = Math.hypot(dx, dy);
        if (radius <= 0 || distance > radius) {
            return 0;
        }
        int ring = Math.min(density - 1, (int) (distance / radius * density));
        int cells = cellsIn(ring);
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
        int cell = (int) (angle / 360 * cells);
        return cellColor(ring, cell, cells);
    }

    private int cellsIn(int ring) {
        return ring == 0 ? 1 : ring * 6;
    }

    private int cellColor(int ring, int cell, int cells) {
        float hue = 360f * cell / cells;
        float saturation = (float) ring / (density - 1);
        // The value is fixed at 1, so the wheel always shows full brightness, where the library
        // can darken it with a lightness slider.
        return Color.HSVToColor(new float[] {hue, saturation, 1f});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float step = radius / density;
        for (int ring = 0; ring < density; ring++) {
            int cells = cellsIn(ring);
            for (int cell = 0; cell < cells; cell++) {
                double angle = Math.toRadians(360.0 * (cell + 0.5) / cells);
                float distance = ring == 0 ? 0 : (ring + 0.5f) * step;
                paint.setColor(cellColor(ring, cell, cells));
                canvas.drawCircle(getWidth() / 2f + (float) (distance * Math.cos(angle)),
                        getHeight() / 2f + (float) (distance * Math.sin(angle)), step * 0.45f, paint);
            }
        }
        paint.setColor(selectedColor);
        // The selected colour shows as a disc in the top-left corner, where the library marks the
        // chosen point on the wheel itself.
        canvas.drawCircle(step, step, step * 0.8f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int color = colorAt(event.getX(), event.getY());
        if (color != 0) {
            selectedColor = color;
            for (OnColorSelectedListener listener : listeners) {
                listener.onColorSelected(color);
            }
            invalidate();
        }
        return true;
    }
}
