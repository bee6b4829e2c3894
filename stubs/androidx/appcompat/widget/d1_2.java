// Stand-in for appcompat's TintTypedArray under its R8 name and member names; it hands on to the real one.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public final class d1_2 {
    public final TintTypedArray array;

    public d1_2(TintTypedArray array) {
        this.array = array;
    }

    public static d1_2 obtain(Context context, AttributeSet set, int[] attrs) {
        return new d1_2(TintTypedArray.obtainStyledAttributes(context, set, attrs));
    }

    /** hasValue. */
    public boolean o(int index) {
        return array.hasValue(index);
    }

    /** getInt. */
    public int j(int index, int defaultValue) {
        return array.getInt(index, defaultValue);
    }

    /** getDrawable. */
    public Drawable g(int index) {
        return array.getDrawable(index);
    }

    /** getText. */
    public CharSequence n(int index) {
        return array.getText(index);
    }

    /** getBoolean. */
    public boolean a(int index, boolean defaultValue) {
        return array.getBoolean(index, defaultValue);
    }

    /** getDimensionPixelSize. */
    public int f(int index, int defaultValue) {
        return array.getDimensionPixelSize(index, defaultValue);
    }

    /** getResourceId. */
    public int l(int index, int defaultValue) {
        return array.getResourceId(index, defaultValue);
    }

    /** getColorStateList. */
    public ColorStateList c(int index) {
        return array.getColorStateList(index);
    }
}
