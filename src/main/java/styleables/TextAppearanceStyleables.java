package styleables;

import com.calterix.dinihikayeler.R;

/**
 * Attribute sets that LineHeightTextView reads, in ascending id order as obtainStyledAttributes
 * needs: 0 textAppearance, 1 android:lineHeight, 2 lineHeight (Material's attribute).
 */
public final class TextAppearanceStyleables {
    public static final int[] lineHeightAttrs = {
            android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};

    /** Read from a text appearance style at the same indexes, 1 and 2. */
    public static final int[] textAppearanceAttrs = lineHeightAttrs;

    private TextAppearanceStyleables() {
    }
}
