/*
 * A dialog fragment that titles its alert with cityName, shows the removal question and calls
 * optionsCallback.onRemove when the user confirms.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dalsabex.weather.R;

/**
 * Asks whether to remove a saved city.
 */
public class CityOptionsDialog extends DialogFragment {
    public String cityName;
    public boolean nightMode;
    public OptionsCallback optionsCallback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // nightMode picks the dark or light AppCompat alert theme. All three fields are read here,
        // so set them before the dialog is shown. The null listener makes Cancel simply close the
        // dialog.
        return new AlertDialog.Builder(requireContext(), nightMode
                ? androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert
                : androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(cityName)
                .setMessage(R.string.remove_city)
                .setPositiveButton(R.string.remove, (dialog, which) -> optionsCallback.onRemove())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public interface OptionsCallback {
        void onRemove();
    }
}
