// Stand-in for Material's TextInputLayout, whose members the code uses under R8 names: j is its text field,
// q() refreshes the field's start and end drawables, and f_2 is its (empty) length-counter type that the R8
// string-concatenation outline implements.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public EditText j;

    public TextInputLayout(Context context) {
        super(context);
    }

    /** updateDummyDrawables: lays the field out again with its current drawables. */
    public boolean q() {
        if (j == null) return false;
        j.requestLayout();
        return true;
    }

    public interface f_2 {
    }
}
