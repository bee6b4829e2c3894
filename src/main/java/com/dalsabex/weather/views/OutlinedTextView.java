/*
 * Draws its text twice in onDraw: first as a 6-pixel white stroke, then as a red fill on top,
 * giving red text with a white outline. Both colours are set on every draw, so any text colour set
 * elsewhere is replaced.
 */
package com.dalsabex.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class OutlinedTextView extends AppCompatTextView {
    @Override
    public final void onDraw(final Canvas canvas) {
        // The view's own text paint is changed in place, so the second pass restores FILL and zero
        // width for the next draw and measurement.
        final Paint paint = this.getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6.0f);
        super.setTextColor(Color.WHITE);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0.0f);
        super.setTextColor(Color.RED);
        super.onDraw(canvas);
    }

    public OutlinedTextView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
