/*
 * Holds typed references to the main layout's root, bottom bar, three text labels and view pager,
 * looked up once by id so callers avoid repeated searches.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsabex.weather.R;

public final class ActivityMainBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout bottomBar;
    public final TextView tvCities;
    public final TextView tvSettings;
    public final TextView tvTitle;
    public final ViewPager2 viewPager;

    public ActivityMainBinding(ConstraintLayout rootView, LinearLayout bottomBar, TextView tvCities,
                               TextView tvSettings, TextView tvTitle, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.tvCities = tvCities;
        this.tvSettings = tvSettings;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    public static ActivityMainBinding bind(View view) {
        // The view passed in must be the layout's ConstraintLayout root, or the cast throws.
        // findViewById returns null for an id the layout lacks, and that null is stored as is.
        return new ActivityMainBinding((ConstraintLayout) view, view.findViewById(R.id.bottomBar),
                view.findViewById(R.id.tvCities), view.findViewById(R.id.tvSettings),
                view.findViewById(R.id.tvTitle), view.findViewById(R.id.viewPager));
    }
}
