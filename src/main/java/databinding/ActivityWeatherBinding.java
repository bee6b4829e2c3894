/*
 * Typed references to the cities screen: search field and button, back and settings buttons, list
 * view, recycler view, progress bar, status and navigation panels, and the info and title labels.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ActivityWeatherBinding {
    public final ConstraintLayout rootView;
    public final EditText etSearch;
    public final ImageView ivBack;
    public final ImageView ivSearch;
    public final ImageView ivSettings;
    /**
     * WeatherActivityListener disables this list, ivBack, ivSettings and progressBar while a row
     * is selected.
     */
    public final ListView lv;
    public final RelativeLayout navigationPanel;
    public final ProgressBar progressBar;
    public final RecyclerView rv;
    public final RelativeLayout statusPanel;
    public final TextView tvInfo;
    public final TextView tvTitle;

    /**
     * Fields are set once from the arguments; views of one type must be passed in declaration
     * order, as nothing checks them.
     */
    public ActivityWeatherBinding(ConstraintLayout rootView, EditText etSearch, ImageView ivBack, ImageView ivSearch, ImageView ivSettings, ListView lv, RelativeLayout navigationPanel, ProgressBar progressBar, RecyclerView rv, RelativeLayout statusPanel, TextView tvInfo, TextView tvTitle) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.ivSettings = ivSettings;
        this.lv = lv;
        this.navigationPanel = navigationPanel;
        this.progressBar = progressBar;
        this.rv = rv;
        this.statusPanel = statusPanel;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }
}
