/*
 * Builds the row at the start of a TextInputLayout that holds the start icon button followed by
 * the prefix text. The constructor reads styled attributes for the icon's tint, drawable,
 * description, size and scale type, and for the prefix's text and look. Changes to the icon go
 * through setStartIconVisible, which reruns updatePrefixPadding and updateVisibility. These keep
 * the prefix aligned with the input's edit text, hide the row when neither part shows, and have
 * the TextInputLayout refresh its dummy drawables.
 */
package ui.textinput;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalsabex.weather.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import compat.MarginSupport;
import compat.ViewSupport;
import resources.ResourceSupport;
import textcompat.TextViewSupport;
import viewutil.ViewUtil;

@SuppressLint("ViewConstructor")
public final class StartIconLayout extends LinearLayout {
    /**
     * Kept so that setting a click listener can pass the current long-click listener to IconHelper
     * along with it.
     */
    public View.OnLongClickListener longClickListener;
    public final TextInputLayout inputLayout;
    public ColorStateList iconTintList;
    public final AppCompatTextView prefixTextView;
    public ImageView.ScaleType iconScaleType;
    public PorterDuff.Mode iconTintMode;
    public CharSequence prefixText;
    /**
     * When true, updateVisibility keeps the prefix gone even if prefixText is set.
     */
    public boolean prefixHidden;
    public final CheckableImageButton startIconView;
    /**
     * The last minimum size applied; setStartIconMinSize skips a value equal to it.
     */
    public int iconSize;

    public StartIconLayout(TextInputLayout textInputLayout, TintTypedArray attributes) {
        super(textInputLayout.getContext());
        this.inputLayout = textInputLayout;
        // Starts gone. updateVisibility at the end of the constructor decides the real state.
        setVisibility(View.GONE);
        setOrientation(LinearLayout.HORIZONTAL);
        // The row hugs the start edge at full height.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        // Inflated against this row for its layout params but not attached; addView at the end
        // puts it before the prefix.
        CheckableImageButton checkableImageButton = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(R.layout.design_text_input_start_icon, this, false);
        this.startIconView = checkableImageButton;
        IconHelper.prepareIconButton(checkableImageButton);
        AppCompatTextView textView = new AppCompatTextView(getContext(), null);
        this.prefixTextView = textView;
        // At a large font scale, the icon's end margin is set to 0.
        if (ResourceSupport.isLargeFontScale(getContext())) {
            MarginSupport.setMarginEnd((ViewGroup.MarginLayoutParams) checkableImageButton.getLayoutParams(), 0);
        }
        // Sets up the icon with no click handler; longClickListener is still null here.
        setStartIconOnClickListener(null);
        setStartIconOnLongClickListener(null);
        // Tint is read before the drawable because setStartIconDrawable applies iconTintList and
        // iconTintMode; if they were read afterwards, the first tint pass would see null.
        if (attributes.hasValue(67)) {
            this.iconTintList = ResourceSupport.getColorStateList(getContext(), attributes, 67);
        }
        if (attributes.hasValue(68)) {
            this.iconTintMode = ViewUtil.parseTintMode(attributes.getInt(68, -1), null);
        }
        if (attributes.hasValue(64)) {
            // The content description and the checkable flag are applied only in this branch, when
            // attributes.hasValue(64) holds.
            setStartIconDrawable(attributes.getDrawable(64));
            if (attributes.hasValue(63)) {
                setStartIconContentDescription(attributes.getText(63));
            }
            // Checkable defaults to true when the attribute is absent.
            checkableImageButton.setCheckable(attributes.getBoolean(62, true));
        }
        // Defaults to the material minimum touch target; a negative value makes
        // setStartIconMinSize throw.
        setStartIconMinSize(attributes.getDimensionPixelSize(65, getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size)));
        if (attributes.hasValue(66)) {
            // IconHelper maps the attribute's int to a ScaleType, which is kept in iconScaleType
            // as well as set on the button.
            ImageView.ScaleType scaleType = IconHelper.convertScaleType(attributes.getInt(66, -1));
            this.iconScaleType = scaleType;
            checkableImageButton.setScaleType(scaleType);
        }
        textView.setVisibility(View.GONE);
        textView.setId(R.id.textinput_prefix_text);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A polite live region, so prefix changes are announced without interrupting.
        ViewSupport.LiveRegionApi.setAccessibilityLiveRegion(textView, View.ACCESSIBILITY_LIVE_REGION_POLITE);
        TextViewSupport.setTextAppearance(textView, attributes.getResourceId(58, 0));
        if (attributes.hasValue(59)) {
            textView.setTextColor(attributes.getColorStateList(59));
        }
        CharSequence prefix = attributes.getText(57);
        // An empty prefix is stored as null so updateVisibility hides it, though the view still
        // receives the text.
        this.prefixText = TextUtils.isEmpty(prefix) ? null : prefix;
        textView.setText(prefix);
        updateVisibility();
        addView(checkableImageButton);
        addView(textView);
    }

    public final void setStartIconContentDescription(CharSequence description) {
        // Reference comparison: the same object is skipped, but an equal, distinct string is set
        // again.
        if (this.startIconView.getContentDescription() != description) {
            this.startIconView.setContentDescription(description);
        }
    }

    public final void setStartIconDrawable(Drawable drawable) {
        this.startIconView.setImageDrawable(drawable);
        if (drawable != null) {
            // The tint is applied before the icon is shown, then refreshed once it is visible.
            IconHelper.applyIconTint(this.inputLayout, this.startIconView, this.iconTintList, this.iconTintMode);
            setStartIconVisible(true);
            IconHelper.refreshIconTint(this.inputLayout, this.startIconView, this.iconTintList);
            return;
        }
        // A null drawable hides the icon and clears both listeners and the description.
        setStartIconVisible(false);
        setStartIconOnClickListener(null);
        setStartIconOnLongClickListener(null);
        setStartIconContentDescription(null);
    }

    public final void setStartIconVisible(boolean visible) {
        // Acts only on an actual change, so padding and visibility are recomputed, and
        // updateDummyDrawables is called, only when the icon's state flips.
        if ((this.startIconView.getVisibility() == View.VISIBLE) != visible) {
            this.startIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    /**
     * Aligns the prefix with the typed text. Next to a visible icon there is no start padding;
     * otherwise it copies the start padding of inputLayout.editText. Top and bottom follow its
     * compound padding, and the end gets a fixed gap. Returns early while inputLayout.editText is
     * null.
     */
    public final void updatePrefixPadding() {
        int paddingStart;
        TextView editText = this.inputLayout.editText;
        if (editText == null) {
            return;
        }
        if (this.startIconView.getVisibility() == View.VISIBLE) {
            paddingStart = 0;
        } else {
            paddingStart = ViewSupport.PaddingApi.getPaddingStart(editText);
        }
        AppCompatTextView textView = this.prefixTextView;
        int compoundPaddingTop = editText.getCompoundPaddingTop();
        // The gap between the prefix and the typed text comes from a fixed dimension.
        int paddingEnd = getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int compoundPaddingBottom = editText.getCompoundPaddingBottom();
        ViewSupport.PaddingApi.setPaddingRelative(textView, paddingStart, compoundPaddingTop, paddingEnd, compoundPaddingBottom);
    }

    public final void setStartIconMinSize(int size) {
        // Zero is allowed.
        if (size < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        if (size != this.iconSize) {
            this.iconSize = size;
            IconHelper.setIconMinSize(this.startIconView, size);
        }
    }

    public final void setStartIconOnClickListener(View.OnClickListener onClickListener) {
        IconHelper.setIconOnClickListener(this.startIconView, onClickListener, this.longClickListener);
    }

    public final void setStartIconOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        // Stored before it is applied, so a later setStartIconOnClickListener passes it along.
        this.longClickListener = onLongClickListener;
        IconHelper.setIconOnLongClickListener(this.startIconView, onLongClickListener);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed on every measure so the prefix follows padding changes in
        // inputLayout.editText.
        updatePrefixPadding();
    }

    /**
     * The prefix shows only when prefixText is non-null and prefixHidden is false. The row shows
     * when either the prefix or the icon does. inputLayout.updateDummyDrawables() is called on
     * every run.
     */
    public final void updateVisibility() {
        int prefixVisibility;
        boolean visible;
        if (this.prefixText != null && !this.prefixHidden) {
            prefixVisibility = View.VISIBLE;
        } else {
            prefixVisibility = View.GONE;
        }
        if (this.startIconView.getVisibility() != View.VISIBLE && prefixVisibility != View.VISIBLE) {
            visible = false;
        } else {
            visible = true;
        }
        // For example, with the icon gone and prefixText null the row is gone; with the icon
        // visible and the prefix hidden the row shows and the prefix is gone.
        setVisibility(visible ? View.VISIBLE : View.GONE);
        this.prefixTextView.setVisibility(prefixVisibility);
        this.inputLayout.updateDummyDrawables();
    }
}
