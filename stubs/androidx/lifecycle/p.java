// Stand-in for Material's EditTextUtils.isEditable, outlined by R8 into this class: d() tells whether a text
// field takes input.
package androidx.lifecycle;

import android.widget.EditText;

public final class p {
    public static boolean d(EditText editText) {
        return editText.getInputType() != 0;
    }
}
