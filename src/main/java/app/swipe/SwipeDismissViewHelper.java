package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;
import java.util.WeakHashMap;

import compat.ViewAnimation;
import compat.ViewSupport;

import ui.accessibility.j_2;

public final class SwipeDismissViewHelper implements j_2 {
    //class to handle the logic for swipe to dismiss
    public final SwipeDismissBehavior behavior;

    public SwipeDismissViewHelper(SwipeDismissBehavior behavior) {
        super();
        this.behavior = behavior;
    }

    @Override
    public final boolean a(View view) {
        // Returns false and leaves the view unchanged when s rejects it.
        if (!this.behavior.s(view)) {
            return false;
        }
        WeakHashMap<View, ViewAnimation> viewMap = ViewSupport.animators;
        boolean isRtl = ViewSupport.PaddingApi.getLayoutDirection(view) == 1;
        byte escapeDirection = 0;
        // d of 0 under RTL, or d of 1 otherwise, gives a nonzero swipeDirection.
        byte swipeDirection = (this.behavior.d == escapeDirection && isRtl) || (this.behavior.d == 1 && !isRtl) ? (byte)1 : 0;


        // The offset is the full view width. A 300 px wide view gets -300 when swipeDirection is
        // nonzero, otherwise 300.
        int distanceToDismiss = view.getWidth();
        if (swipeDirection != 0) {
            distanceToDismiss = -distanceToDismiss;
        }

        ViewSupport.offsetLeftAndRight(view, distanceToDismiss);
        // The view is made fully transparent as well as moved.
        view.setAlpha(0.0F);
        Objects.requireNonNull(this.behavior);
        return true;
    }

}
