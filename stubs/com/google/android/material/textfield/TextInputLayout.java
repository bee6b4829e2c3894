// Stand-in for Material's TextInputLayout, whose package-private members the code uses: editText is its text
// field, updateDummyDrawables() refreshes the field's start and end drawables, and LengthCounter is its (empty)
// length-counter type, which StringConcatHelper implements.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public EditText editText;

    public TextInputLayout(Context context) {
        super(context);
    }

    /** updateDummyDrawables: lays the field out again with its current drawables. */
    public boolean updateDummyDrawables() {
        if (editText == null) return false;
        // Always true here; the real method swaps the dummy drawables and reports whether any
        // changed.
        editText.requestLayout();
        return true;
    }

    public interface LengthCounter {
    }
}
