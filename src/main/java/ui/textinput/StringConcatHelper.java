/*
 * Joins five strings in order into a new StringBuilder; a null argument appends "null". One shared
 * instance is kept in instance.
 */
package ui.textinput;

import com.google.android.material.textfield.TextInputLayout;

public final class StringConcatHelper implements TextInputLayout.LengthCounter {
    public static final StringConcatHelper instance = new StringConcatHelper();

    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }
}
