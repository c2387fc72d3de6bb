package accessibility;

import android.view.View;

/**
 * An action performed on a view, such as the accessibility dismiss of a swipeable view.
 */
public interface ViewAction {
    /** Returns true when the view was dismissed. */
    boolean canDismiss(View view);
}
