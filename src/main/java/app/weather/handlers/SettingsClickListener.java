/*
 * Serves two kinds of button, chosen by type. Type 0 opens the unit dialog for type 0, which is
 * stored as "temp_unit". Any other type takes target as a PasswordToggle and switches its text
 * field between masked and plain text.
 */
package app.weather.handlers;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.dalsabex.weather.activities.SettingsActivity;
import ui.textinput.PasswordToggle;

public final class SettingsClickListener implements View.OnClickListener
{
	public final int type;
	public final Object target;
	
	public SettingsClickListener(Object target, int type)
	{
		this.type = type;
		this.target = target;
	}
	
	@Override
	public final void onClick(View view)
	{
		switch (type)
		{
			case 0:
				((SettingsActivity)target).showUnitDialog(0);
				break;
			
			default:
			{
				PasswordToggle toggle = (PasswordToggle)target;
				TextView editText = toggle.editText;
				if (editText != null)
				{
					// The cursor end is read before the change and set again after it so the caret
					// stays in place; -1 means there is no selection and is skipped.
					int position = editText.getSelectionEnd();
					
					boolean isPassword =
						editText.getTransformationMethod() instanceof PasswordTransformationMethod;
					
					editText.setTransformationMethod(
						isPassword ? null : PasswordTransformationMethod.getInstance());
					
					if (position >= 0)
						toggle.editText.setSelection(position);
					
					toggle.updateIcon();
				}
				break;
			}
		}
	}
}
