/*
 * A text view that takes its line height from its text appearance whenever the theme's
 * textAppearanceLineHeightEnabled flag resolves true, which is the default when the flag is unset.
 * The constructor first reads android:lineHeight, then lineHeight, from the view's own attributes
 * and returns early if either gives a size. Otherwise it looks up the view's textAppearance
 * resource and applies that appearance's line height. setTextAppearance repeats the appearance
 * step for appearances set later, and both paths share getDimensionPixelSizeFromAttrs, which also
 * follows theme attribute references.
 */
package app.textview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.calterix.dinihikayeler.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attrs) {
        // The argument is wrapped in a Material theme overlay, so the next line replaces it with
        // getContext() so that later lookups use the wrapped theme.
        super(MaterialThemeOverlay.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);

        context = getContext();

        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {

            Resources.Theme theme = context.getTheme();

            // Check if there is an explicit line height set in the view attributes
            TypedArray a =
                    theme.obtainStyledAttributes(
                            attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
            // Gives -1 when neither attribute is set, and android:lineHeight wins when both are.
            int lineHeight =
                    getDimensionPixelSizeFromAttrs(context, a, R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight);
            a.recycle();

            if (lineHeight != -1) {
                // Line height (or line height start) set in the view attributes, do not override.
                return;
            }

            // If not check if there is one set in the TextAppearance (pointed to by
            // textAppearance (id)).
            a = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);

            int textAppearance =
                    a.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
            a.recycle();
            if (textAppearance != -1) {
                applyLineHeight(textAppearance, theme);
            }
        }
    }

    /**
     * Tries each attribute in the given order and stops at the first one that yields a
     * non-negative pixel size. For example, with attrs (A, B) where A is unset and B is 4dp at
     * density 2, A gives -1, then B gives 8 and the loop ends, returning 8. The result is -1 if
     * every attribute is unset or attrs is empty.
     */
    public static int getDimensionPixelSizeFromAttrs(Context context, TypedArray array, int... attrs) {

        int dimensionPixelSize = -1;

        for (int i = 0; i < attrs.length && dimensionPixelSize < 0; i++) {
            int attribute = attrs[i];

            TypedValue tmpValue = new TypedValue();
            // getValue returns false for an unset attribute; a TYPE_ATTRIBUTE value is a theme
            // reference, so its data holds the referenced attribute id, which is resolved against
            // the context's theme.
            if (array.getValue(attribute, tmpValue) && tmpValue.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray tmpArray = context.getTheme().obtainStyledAttributes(new int[] {tmpValue.data});
                dimensionPixelSize = tmpArray.getDimensionPixelSize(0, -1);
                tmpArray.recycle();
            } else {
                dimensionPixelSize = array.getDimensionPixelSize(attribute, -1);
            }
        }

        return dimensionPixelSize;
    }

    @Override
    public void setTextAppearance(Context context, int textAppearance) {

        super.setTextAppearance(context, textAppearance);

        // This is the same theme flag the constructor checks, but it is resolved against the
        // context passed to this call.
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(textAppearance, context.getTheme());
        }
    }

    public void applyLineHeight(int textAppearanceResId, Resources.Theme theme) {
        TypedArray a =
                theme.obtainStyledAttributes(textAppearanceResId, R.styleable.MaterialTextAppearance);
        int lineHeight =
                getDimensionPixelSizeFromAttrs(getContext(), a, R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
        a.recycle();

        // Zero is applied; -1 means the appearance set no line height, so the view keeps its
        // current one.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }
}
