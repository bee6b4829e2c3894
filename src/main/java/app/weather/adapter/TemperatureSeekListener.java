package app.weather.adapter;

import android.widget.SeekBar;

/**
 * Shared by every daily row. Only the release handler does anything.
 */
public final class TemperatureSeekListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    // Snaps the bar back to the stored value so the user cannot move it.
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Bars without an Integer tag stay where the user let go.
        if (seekBar.getTag() instanceof Integer) {
            seekBar.setProgress((Integer) seekBar.getTag());
        }
    }
}
