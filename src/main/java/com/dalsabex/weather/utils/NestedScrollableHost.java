/*
 * Wraps a single scrollable child inside a ViewPager2 so the child keeps drags along the pager's
 * axis until it cannot scroll further. The constructor reads the touch slop and registers a
 * ParentPagerFinder as pre-draw listener; until viewPager is set, touches pass through unchanged.
 * onInterceptTouchEvent steers the parent with requestDisallowInterceptTouchEvent, asking
 * canScrollInDirection whether the child at index 0 can still move.
 */
package com.dalsabex.weather.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.weather.ParentPagerFinder;

public class NestedScrollableHost extends FrameLayout {
    public ViewPager2 viewPager;
    /**
     * Pixel distance a finger must travel before a move is treated as a drag.
     */
    public int touchSlop = 0;
    /**
     * Finger position at the last down event, used to measure each move.
     */
    public float initialX = 0.0f;
    public float initialY = 0.0f;

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent event) {

        final ViewPager2 vp = this.viewPager;

        if (vp != null) {
            final int orientation = vp.getOrientation();

            // If the child cannot scroll either way along the pager's axis, the pager gets every
            // gesture.
            if (canScrollInDirection(orientation, -1.0f) || canScrollInDirection(orientation, 1.0f)) {
                // On down, the parent is blocked until a move decides.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    this.initialX = event.getX();
                    this.initialY = event.getY();
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    final float dx = event.getX() - this.initialX;
                    final float dy = event.getY() - this.initialY;

                    // Movement along the pager's own axis counts half, so the child keeps ambiguous gestures
                    final boolean isVpHorizontal = (orientation == ViewPager2.ORIENTATION_HORIZONTAL);
                    float scaledDx = Math.abs(dx) * (isVpHorizontal ? 0.5f : 1.0f);
                    float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1.0f : 0.5f);

                    if (scaledDx > this.touchSlop || scaledDy > this.touchSlop) {
                        // Movement across the pager's axis dominating hands the gesture to the
                        // parent.
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            // Horizontal pager, dx 40, dy 15, slop 16: scaled 20 against 15 passes
                            // the slop, and the parent is blocked only while the child can still
                            // scroll toward the start.
                            this.getParent().requestDisallowInterceptTouchEvent(this.canScrollInDirection(orientation, isVpHorizontal ? dx : dy));
                        }
                    }
                }
            }
        }
        // The result is always the default one; routing happens only through the parent's disallow
        // flag.
        return super.onInterceptTouchEvent(event);
    }

    public NestedScrollableHost(final Context context, final AttributeSet set) {
        super(context, set);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.getViewTreeObserver().addOnPreDrawListener(new ParentPagerFinder(this));
    }

    /**
     * Negates delta because dragging right or down scrolls toward the start: delta 1.0f gives
     * direction -1. Values between -1 and 1 truncate to 0. Needs a child at index 0 and a
     * horizontal or vertical orientation.
     */
    public final boolean canScrollInDirection(final int orientation, final float delta) {
        // A drag of dx -37.6 truncates to direction 37, asking whether the child can scroll right.
        final int direction = (int) -delta;
        final View child = this.getChildAt(0);
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            return child.canScrollHorizontally(direction);
        }
        if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
            return child.canScrollVertically(direction);
        }
        throw new IllegalArgumentException();
    }
}
