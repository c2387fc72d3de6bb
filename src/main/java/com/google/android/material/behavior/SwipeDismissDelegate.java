/*
 * Accessibility command that dismisses a view for a SwipeDismissBehavior. If the behavior allows
 * the view to be dismissed, it shifts the view one full width sideways, makes it fully transparent
 * and returns true; otherwise it returns false. The side depends on the behavior's swipeDirection
 * and the view's layout direction.
 */
package com.google.android.material.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

// In Material's package, since SwipeDismissBehavior keeps swipeDirection package-private.
public final class SwipeDismissDelegate implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissDelegate(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        if (behavior.canSwipeDismissView(view)) {
            boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;

            int direction = behavior.swipeDirection;

            // START_TO_END in RTL or END_TO_START in LTR gives true and moves the view left; any
            // other direction moves it right.
            boolean canSwipeToEnd =
                    (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl)
                            || (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl);

            int width = view.getWidth();
            // For example, a width of 300 shifts the view by -300 or +300 pixels.
            ViewCompat.offsetLeftAndRight(view, canSwipeToEnd ? -width : width);

            //clear alpha
            view.setAlpha(0f);

            return true;
        }

        return false;
    }
}
