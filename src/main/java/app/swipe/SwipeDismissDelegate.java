package app.swipe;

import android.view.View;

import accessibility.ViewAction;

import com.google.android.material.behavior.SwipeDismissBehavior;

import viewsupport.ViewSupport;

public final class SwipeDismissDelegate implements ViewAction {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissDelegate(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean canDismiss(View view) {
        if (behavior.canSwipeDismissView(view)) {
            // A layout direction of 1 means right-to-left.
            boolean isRtl = ViewSupport.LayoutDirectionHelper.getLayoutDirection(view) == 1;

            int direction = behavior.swipeDirection;

            boolean canSwipeToEnd =
                    (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl)
                            || (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl);

            int width = view.getWidth();
            // Shifts the view one full width off screen. For example, width 300 moves it by -300
            // when canSwipeToEnd is true and by +300 otherwise.
            ViewSupport.offsetLeftAndRight(view, canSwipeToEnd ? -width : width);

            //clear alpha
            view.setAlpha(0f);

            return true;
        }

        return false;
    }
}
