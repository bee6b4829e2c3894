/*
 * Draws a wind compass: a fixed dial of ticks, four longer cardinal marks, a filled centre disk
 * and N/E/S/W labels, plus a needle with an arrowhead rotated by the wind degree. The constructor
 * prepares labels and paints, onLayout builds the paths from the measured width, and onDraw paints
 * the dial, then rotates the canvas by degree for the needle. onMeasure keeps the view square, and
 * setDegree parses a string and requests a redraw.
 */
package com.dalsabex.weather.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.dalsabex.weather.R;

public class WindView extends View {
    public Paint ringPaint;
    public Paint tickPaint;
    public Paint arrowFillPaint;
    public Paint needlePaint;
    public Paint labelPaint;
    public Paint centerPaint = null;
    public Point center;
    public Path tickPath = null;
    public Path ringPath = null;
    public Path needlePath = null;
    public Path arrowPath = null;
    /**
     * Cached in onLayout; every radius is a fraction of it, so at 400 px ticks run from 140 to 152
     * and the disk radius is 88.
     */
    public float width;
    /**
     * Clockwise rotation in degrees applied to the needle; 0 leaves it pointing up.
     */
    public float degree;

    public String northLabel;
    public String eastLabel;
    public String southLabel;
    public String westLabel;

    public WindView(Context context, AttributeSet set) {
        super(context, set);

        Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        Resources res = context.getResources();

        northLabel = res.getString(R.string.n);
        eastLabel = res.getString(R.string.e);
        southLabel = res.getString(R.string.s);
        westLabel = res.getString(R.string.w);

        final int tickColor = res.getColor(R.color.white_30);
        final int ringColor = res.getColor(R.color.white_30);
        final int needleColor = res.getColor(R.color.white);
        final int labelColor = res.getColor(R.color.white_30);
        final int backgroundColor = res.getColor(R.color.white_10);

        center = new Point(0, 0);
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(tickColor);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(dpToPx(1));

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dpToPx(2));

        arrowFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowFillPaint.setStyle(Paint.Style.FILL);
        arrowFillPaint.setColor(needleColor);

        needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        needlePaint.setColor(needleColor);
        needlePaint.setStyle(Paint.Style.STROKE);
        needlePaint.setStrokeWidth(dpToPx(2));

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(dpToPx(12));
        labelPaint.setTypeface(typeface);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(backgroundColor);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        width = getWidth();
        center.set((int) width / 2, getHeight() / 2);

        // Each path is built only while null, so geometry follows the width of the first layout;
        // later size changes do not rebuild it.
        if (tickPath == null) {
            float tickLength = width * 0.38f;
            float tickStart = width * 0.35f;

            tickPath = new Path();

            // Angles start on the positive x axis and, with screen y pointing down, increase
            // clockwise, stepping 2.5 degrees.
            for (float i = 0; i < 2 * Math.PI; i = (float) (i + Math.toRadians(2.5f))) {
                float cosValue = (float) Math.cos(i);
                float sinValue = (float) Math.sin(i);

                // The four cardinal points are left to the ring path
                if (i != 0 && i != 1.5707961F && i != 3.1415923F && i != 4.7123923F) {
                    tickPath.moveTo(center.x + tickStart * cosValue, center.y + tickStart * sinValue);
                    tickPath.lineTo(center.x + tickLength * cosValue, center.y + tickLength * sinValue);
                }
            }
        }

        if (ringPath == null) {
            float startRadius = width * 0.34f;
            float endRadius = width * 0.38f;

            ringPath = new Path();

            // Four 90-degree steps give marks at east, south, west and north that start slightly
            // further in than the ticks.
            for (float i = 0; i < 2 * Math.PI; i = (float) (i + Math.toRadians(90.0f))) {
                float cosValue = (float) Math.cos(i);
                float sinValue = (float) Math.sin(i);

                ringPath.moveTo(center.x + startRadius * cosValue, center.y + startRadius * sinValue);
                ringPath.lineTo(center.x + endRadius * cosValue, center.y + endRadius * sinValue);
            }
        }

        if (needlePath == null) {

            needlePath = new Path();

            // 270 degrees gives cos 0 and sin -1, so the needle runs straight up from the disk
            // edge to the ring.
            final float needleAngle = (float) Math.toRadians(270);
            final float cosValue = (float) Math.cos(needleAngle);
            final float sinValue = (float) Math.sin(needleAngle);

            float startRadius = width * 0.22f;
            float endRadius = width * 0.38f;

            needlePath.moveTo(center.x + startRadius * cosValue, center.y + startRadius * sinValue);
            needlePath.lineTo(center.x + endRadius * cosValue, center.y + endRadius * sinValue);
        }

        // Triangle with a 9 dp base at 0.35 width above centre and its tip at 0.39 width, just
        // past the needle end at 0.38.
        if (arrowPath == null) {
            float arrowHeight = dpToPx(9);
            float cx = center.x;
            float cy = center.y - width * 0.35f;

            arrowPath = new Path();
            arrowPath.moveTo(cx - arrowHeight / 2, cy);
            arrowPath.lineTo(cx + arrowHeight / 2, cy);
            arrowPath.lineTo(cx, center.y - width * 0.39f);
            arrowPath.lineTo(cx - arrowHeight / 2, cy);
        }

    }

    public static float dpToPx(float dp) {
        // Uses system display metrics: at density 3, 2 dp becomes 6 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public final void drawLabel(Canvas canvas, float degree, String label, float radius, Paint paint) {
        float x = (float) Math.cos(Math.toRadians(degree)) * radius + center.x;
        float y = (float) Math.sin(Math.toRadians(degree)) * radius + center.y;

        canvas.save();
        canvas.translate(x, y);
        // Rotating by degree + 90 keeps each label's top facing outward: north at 270 turns a full
        // 360 and stays upright, east at 0 turns 90.
        canvas.rotate(degree + 90);
        canvas.drawText(label, 0, 0, paint);
        canvas.restore();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.rotate(0, center.x, center.y);

        canvas.drawPath(tickPath, tickPaint);
        canvas.drawPath(ringPath, ringPaint);

        float radius = width * 0.22f;
        canvas.drawCircle(center.x, center.y, radius, centerPaint);

        float labelPosition = width * 0.25f;

        drawLabel(canvas, 270, northLabel, labelPosition, labelPaint);
        drawLabel(canvas, 0, eastLabel, labelPosition, labelPaint);
        drawLabel(canvas, 90, southLabel, labelPosition, labelPaint);
        drawLabel(canvas, 180, westLabel, labelPosition, labelPaint);

        // Rotation comes after the labels, so only needle and arrow turn; degree 90 swings the
        // upward needle to point east.
        canvas.rotate(degree, center.x, center.y);
        canvas.drawPath(needlePath, needlePaint);
        canvas.drawPath(arrowPath, arrowFillPaint);
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // A 300 by 500 request yields 300 for both sides, though resolveSize still lets an exact
        // spec override it.
        int minSize = widthSize > heightSize ? heightSize : widthSize;
        setMeasuredDimension(resolveSize(minSize, widthMeasureSpec), resolveSize(minSize, heightMeasureSpec));
    }

    public void setDegree(String degree) {
        // The text must parse as a float, else NumberFormatException is thrown and degree keeps
        // its old value.
        this.degree = Float.parseFloat(degree);
        invalidate();
    }
}
