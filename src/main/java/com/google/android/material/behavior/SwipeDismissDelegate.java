package com.google.android.material.behavior;

import android.view.View;

import accessibility.ViewAction;

import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.core.view.ViewCompat;

// In Material's package, since SwipeDismissBehavior keeps swipeDirection package-private.
public final class SwipeDismissDelegate implements ViewAction {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissDelegate(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean canDismiss(View view) {
        if (behavior.canSwipeDismissView(view)) {
            // A layout direction of 1 means right-to-left.
            boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;

            int direction = behavior.swipeDirection;

            boolean canSwipeToEnd =
                    (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl)
                            || (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl);

            int width = view.getWidth();
            // Shifts the view one full width off screen. For example, width 300 moves it by -300
            // when canSwipeToEnd is true and by +300 otherwise.
            ViewCompat.offsetLeftAndRight(view, canSwipeToEnd ? -width : width);

            //clear alpha
            view.setAlpha(0f);

            return true;
        }

        return false;
    }
}
