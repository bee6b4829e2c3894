// Stand-in for Material's TextInputLayout, whose members the code uses under R8 names: f_2 is its
// (empty) listener type that the R8 string-concatenation outline implements.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {

    public TextInputLayout(Context context) {
        super(context);
    }

    public interface f_2 {
    }
}
