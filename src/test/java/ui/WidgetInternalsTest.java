/*
 * Exercises internal helpers of the app's widgets directly on views made from one plain
 * Robolectric activity, setting their package fields by hand instead of inflating layouts. The
 * tests cover field-tagged parcel writing and reading, the start-icon row's visibility and padding
 * rules, and how touch exploration treats a dropdown's icon. They also cover swipe-dismiss
 * offsets, a constraint tracker's listener lifecycle, and one branch each of two click listeners.
 * Tests whose work is queued idle the main looper before asserting.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.constraints.ConstraintTracker;
import app.swipe.SwipeDismissViewHelper;
import app.weather.handlers.LocationClickListener;
import app.weather.handlers.SettingsClickListener;
import parcel.ParcelBase;
import parcel.ParcelWrapper;
import ui.accessibility.TouchExplorationListener;
import ui.textinput.DropdownEndIconDelegate;
import ui.textinput.EndIconHost;
import ui.textinput.PasswordToggle;
import ui.textinput.StartIconLayout;
import ui.textinput.StringConcatHelper;

@RunWith(RobolectricTestRunner.class)
public class WidgetInternalsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity and no views
     * carry over.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void parcelWrapperReadsBackItsFieldsComparingIdsAsText() {
        Parcel parcel = Parcel.obtain();
        ParcelWrapper out = new ParcelWrapper(parcel);
        // Field 1 takes three values and field 2 four, with no finishField between fields; only
        // field 10 is closed explicitly, yet field 2 is found on reading.
        out.beginField(1);
        out.writeInt(7);
        out.writeBoolean(true);
        out.writeString("seven");
        out.beginField(2);
        out.writeByteArray(new byte[]{1, 2});
        out.writeByteArray(null);
        out.writeCharSequence("text");
        Bundle bundle = new Bundle();
        bundle.putInt("n", 3);
        out.writeParcelable(bundle);
        out.beginField(10);
        out.writeInt(10);
        out.finishField();
        parcel.setDataPosition(0);

        ParcelWrapper in = new ParcelWrapper(parcel);
        // This reader skips field 1 to reach field 2, then reads its values back in the order
        // written, the null byte array included.
        assertTrue(in.seekField(2));
        assertEquals(2, in.readByteArray().length);
        assertNull(in.readByteArray());
        assertEquals("text", in.readCharSequence().toString());
        assertEquals(3, ((Bundle) in.readParcelable()).getInt("n"));
        // Field 10 was written after field 2, yet seekField(10) from here returns false, which the
        // test requires.
        assertFalse(in.seekField(10));
        // A second reader spanning the whole parcel, from 0 to dataSize with an empty prefix and
        // fresh maps, starts again at the top to reach field 1.
        ParcelWrapper first = new ParcelWrapper(parcel, 0, parcel.dataSize(), "", new collection.CompactMap<>(),
                new collection.CompactMap<>(), new collection.CompactMap<>());
        assertTrue(first.seekField(1));
        assertEquals(7, first.readInt());
        assertTrue(first.readBoolean());
        assertEquals("seven", first.readString());
        // From an empty prefix, the child's prefix is two spaces.
        ParcelBase child = first.createChild();
        assertEquals("  ", ((ParcelWrapper) child).prefix);
        parcel.recycle();
    }

    StartIconLayout startIcon(TextInputLayout layout) {
        return new StartIconLayout(layout, TintTypedArray.obtainStyledAttributes(activity, null, new int[69]));
    }

    @Test
    public void startIconLayoutShowsItsIconAndPrefix() {
        TextInputLayout layout = new TextInputLayout(activity);
        layout.editText = new EditText(activity);
        // The prefix falls back to this start padding of 30 once the icon is gone.
        layout.editText.setPaddingRelative(30, 0, 0, 0);
        StartIconLayout row = startIcon(layout);
        assertEquals(View.GONE, row.getVisibility());

        row.setStartIconDrawable(new ColorDrawable(0xFF00FF00));
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.VISIBLE, row.startIconView.getVisibility());
        // While an icon shows, the prefix loses its start padding.
        assertEquals(0, row.prefixTextView.getPaddingStart());
        View.OnClickListener click = v -> { };
        row.setStartIconOnClickListener(click);
        row.setStartIconOnLongClickListener(v -> true);
        assertTrue(row.startIconView.isClickable());
        assertTrue(row.startIconView.isLongClickable());
        row.setStartIconContentDescription("icon");
        row.setStartIconMinSize(10);
        assertEquals(10, row.startIconView.getMinimumWidth());
        assertThrows(IllegalArgumentException.class, () -> row.setStartIconMinSize(-1));

        // Clearing the drawable hides the row and drops the icon's listeners and description, and
        // the prefix takes the field's 30 back as padding.
        row.setStartIconDrawable(null);
        assertEquals(View.GONE, row.getVisibility());
        assertFalse(row.startIconView.hasOnClickListeners());
        assertNull(row.startIconView.getContentDescription());
        assertEquals(30, row.prefixTextView.getPaddingStart());
        // Assigning the field triggers nothing, so updateVisibility is called by hand; a prefix
        // alone is enough to show the row.
        row.prefixText = "$";
        row.updateVisibility();
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.VISIBLE, row.prefixTextView.getVisibility());
    }

    @Test
    public void touchExplorationHidesAFixedDropdownsIconFromAccessibility() {
        DropdownEndIconDelegate delegate = new DropdownEndIconDelegate();
        delegate.autoCompleteTextView = new AutoCompleteTextView(activity);
        // TYPE_NULL makes the field non-editable, which is the case in which touch exploration
        // hides the icon from accessibility.
        delegate.autoCompleteTextView.setInputType(InputType.TYPE_NULL);
        delegate.endIconView = new CheckableImageButton(activity, null);
        EndIconHost host = new EndIconHost(delegate);
        TouchExplorationListener listener = new TouchExplorationListener(host);
        listener.onTouchExplorationStateChanged(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, delegate.endIconView.getImportantForAccessibility());
        listener.onTouchExplorationStateChanged(false);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, delegate.endIconView.getImportantForAccessibility());
        // Listeners wrapping the same host compare equal and hash alike, so a new one matches this
        // one.
        assertEquals(listener, new TouchExplorationListener(host));
        assertEquals(listener.hashCode(), new TouchExplorationListener(host).hashCode());

        // Once the field accepts text, touch exploration no longer hides the icon.
        delegate.autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        listener.onTouchExplorationStateChanged(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, delegate.endIconView.getImportantForAccessibility());
    }

    /**
     * Overriding getLayoutDirection forces LTR or RTL without a parent, and layout gives a 300 by
     * 50 frame, so the swipe distance is 300.
     */
    static View sized(Activity activity, int direction) {
        View view = new View(activity) {
            @Override
            public int getLayoutDirection() {
                return direction;
            }
        };
        view.layout(0, 0, 300, 50);
        return view;
    }

    @Test
    public void swipeDismissMovesTheViewAwayByItsWidth() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // With direction 1 the view goes left in LTR and right in RTL; with direction 0 in RTL it
        // goes left.
        behavior.swipeDirection = 1;
        View ltr = sized(activity, View.LAYOUT_DIRECTION_LTR);
        assertTrue(new SwipeDismissViewHelper(behavior).perform(ltr, null));
        // The view moves by its full width, 0 - 300 = -300, and is faded to alpha 0.
        assertEquals(-300, ltr.getLeft());
        assertEquals(0f, ltr.getAlpha(), 0);
        View rtl = sized(activity, View.LAYOUT_DIRECTION_RTL);
        new SwipeDismissViewHelper(behavior).perform(rtl, null);
        assertEquals(300, rtl.getLeft());
        behavior.swipeDirection = 0;
        View rtlStart = sized(activity, View.LAYOUT_DIRECTION_RTL);
        new SwipeDismissViewHelper(behavior).perform(rtlStart, null);
        assertEquals(-300, rtlStart.getLeft());

        SwipeDismissBehavior refusing = new SwipeDismissBehavior() {
            @Override
            public boolean canSwipeDismissView(View view) {
                return false;
            }
        };
        View kept = sized(activity, View.LAYOUT_DIRECTION_LTR);
        // When canSwipeDismissView refuses, perform returns false and leaves position and alpha
        // untouched.
        assertFalse(new SwipeDismissViewHelper(refusing).perform(kept, null));
        assertEquals(0, kept.getLeft());
        assertEquals(1f, kept.getAlpha(), 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void constraintTrackerNotifiesChangesAndStopsWithTheLastListener() {
        int[] stops = new int[1];
        // The executor given here posts its work to the main looper's handler, so the test idles
        // that looper before checking what the listener saw.
        ConstraintTracker<Integer> tracker = new ConstraintTracker<Integer>(activity, new c2.b_2()) {
            @Override
            public Integer getInitialState() {
                return 0;
            }

            @Override
            public void startTracking() {
            }

            @Override
            public void stopTracking() {
                stops[0]++;
            }
        };
        List<Integer> seen = new ArrayList<>();
        v1.a_2<Integer> listener = seen::add;
        tracker.listeners.add(listener);
        tracker.setState(5);
        // The repeated 5 is not delivered again: after idling, seen holds a single 5.
        tracker.setState(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(5), seen);
        assertEquals("WM-ConstraintTracker", ConstraintTracker.TAG);

        // Removing a listener that was never added leaves tracking running; removing the only real
        // one calls stopTracking once.
        tracker.removeListener(state -> { });
        assertEquals(0, stops[0]);
        tracker.removeListener(listener);
        assertEquals(1, stops[0]);
    }

    @Test
    public void theListenersOtherBranchesToggleAPasswordAndADropdown() {
        PasswordToggle toggle = new PasswordToggle();
        toggle.editText = new EditText(activity);
        toggle.endIconView = new CheckableImageButton(activity, null);
        // The text is masked and the cursor sits at 3, so the toggle must keep the selection while
        // it swaps the transformation.
        toggle.editText.setText("secret");
        toggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        toggle.editText.setSelection(3);
        // Branch 1 of this listener toggles password visibility: the first click unmasks the text
        // and activates the icon, and the second masks it again.
        new SettingsClickListener(toggle, 1).onClick(toggle.endIconView);
        assertNull(toggle.editText.getTransformationMethod());
        assertEquals(3, toggle.editText.getSelectionEnd());
        assertTrue(toggle.endIconView.isActivated());
        new SettingsClickListener(toggle, 1).onClick(toggle.endIconView);
        assertTrue(toggle.editText.getTransformationMethod() instanceof PasswordTransformationMethod);

        DropdownEndIconDelegate delegate = new DropdownEndIconDelegate();
        delegate.autoCompleteTextView = new AutoCompleteTextView(activity);
        delegate.autoCompleteTextView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        // Showing a dropdown needs the field attached to a window and laid out, hence the content
        // view and the idle.
        activity.setContentView(delegate.autoCompleteTextView, new FrameLayout.LayoutParams(300, 60));
        shadowOf(Looper.getMainLooper()).idle();
        // Branch 1 here opens the popup when it is closed and closes it when it is open.
        new LocationClickListener(delegate, 1).onClick(delegate.autoCompleteTextView);
        assertTrue(delegate.autoCompleteTextView.isPopupShowing());
        new LocationClickListener(delegate, 1).onClick(delegate.autoCompleteTextView);
        assertFalse(delegate.autoCompleteTextView.isPopupShowing());

        // Parts are joined in argument order: "H:" + "5" + "° L:" + "1" + "°" gives "H:5° L:1°".
        assertEquals("H:5° L:1°", StringConcatHelper.concat("H:", "5", "° L:", "1", "°").toString());
    }
}
