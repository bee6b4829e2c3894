package app.weather;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.viewpager2.widget.ViewPager2;

import com.dalsabex.weather.utils.NestedScrollableHost;

public final
class ParentPagerFinder implements ViewTreeObserver.OnPreDrawListener {
    public final NestedScrollableHost host;
    public ParentPagerFinder(NestedScrollableHost host) {
        this.host = host;
    }
    @Override
    public boolean onPreDraw() {

        View currentView = host;
        do {
            // Walks up the parents and stops at the first ViewPager2 or at a parent that is no
            // View (the window root's, or none), in which case viewPager is set to null.
            currentView = currentView.getParent() instanceof View ? (View) currentView.getParent() : null;
        } while (!(currentView == null || currentView instanceof ViewPager2));

        // Use the innermost ViewPager2 parent
        host.viewPager = (ViewPager2)currentView;

        host.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning false cancels this frame's draw. The next pass draws with viewPager already
        // set.
        return false;
    }
}
