package app.swipe;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;

import compat.ViewSupport;

public final class SwipeDismissViewHelper implements AccessibilityViewCommand {
    //class to handle the logic for swipe to dismiss
    public final SwipeDismissBehavior behavior;

    public SwipeDismissViewHelper(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        // Returns false and leaves the view unchanged when canSwipeDismissView rejects it.
        if (!this.behavior.canSwipeDismissView(view)) {
            return false;
        }
        boolean isRtl = ViewSupport.PaddingApi.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
        // A swipe direction of 0 under RTL, or of 1 otherwise, dismisses to the left.
        byte dismissLeft = (this.behavior.swipeDirection == 0 && isRtl) || (this.behavior.swipeDirection == 1 && !isRtl) ? (byte)1 : 0;


        // The offset is the full view width. A 300 px wide view gets -300 when dismissLeft is
        // nonzero, otherwise 300.
        int distanceToDismiss = view.getWidth();
        if (dismissLeft != 0) {
            distanceToDismiss = -distanceToDismiss;
        }

        ViewSupport.offsetLeftAndRight(view, distanceToDismiss);
        // The view is made fully transparent as well as moved.
        view.setAlpha(0.0F);
        Objects.requireNonNull(this.behavior);
        return true;
    }

}
