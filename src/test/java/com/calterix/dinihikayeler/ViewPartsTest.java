/*
 * Checks three parts on their own. LineHeightTextView takes its line height from the text
 * appearance, from the view's own attribute or not at all when the theme turns it off.
 * SwipeDismissDelegate either moves a view off by its width or leaves it alone. ListenerNotifier
 * runs over owner.f while an entry changes it. The view tests use a context themed with AppTheme.
 * The swipe tests use a 300 by 40 view laid out at 0, so a dismissed view's left edge ends at -300
 * or 300.
 */
package com.calterix.dinihikayeler;

import static com.calterix.dinihikayeler.Screens.openBundledStory;
import static com.calterix.dinihikayeler.Screens.start;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import app.lifecycle.ListenerNotifier;
import app.textview.LineHeightTextView;

import com.calterix.dinihikayeler.activities.ana_hikaye_goster;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissDelegate;
import com.ironsource.lifecycle.c;
import com.ironsource.lifecycle.d_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LineHeightTextView, SwipeDismissDelegate and ListenerNotifier. */
@RunWith(RobolectricTestRunner.class)
public class ViewPartsTest {
    /**
     * The theme wrapper lets style attributes such as lineHeight resolve as they do in the app.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * The lineHeight that TextAppearance.Hikaye declares, read for each test and used as the
     * expected value.
     */
    private final int appearanceLineHeight = lineHeightOf(R.style.TextAppearance_Hikaye);

    @Test
    public void storyScreenShowsTheLineHeightOfItsTextAppearance() {
        ana_hikaye_goster story = openBundledStory(start(), 0);

        // Title and story on a real story screen both use the appearance's line height.
        assertEquals(appearanceLineHeight, story.titleView.getLineHeight());
        assertEquals(appearanceLineHeight, story.storyView.getLineHeight());
    }

    @Test
    public void lineHeightSetOnTheViewStays() {
        // A lineHeight of 44px set on the view itself wins over the one in its appearance.
        AttributeSet attrs = withAppearance().addAttribute(R.attr.lineHeight, "44px").build();

        assertEquals(44, new LineHeightTextView(context, attrs).getLineHeight());
    }

    @Test
    public void themeCanTurnTheAppearanceLineHeightOff() {
        // Under this theme the appearance's line height is ignored. The view then measures like a
        // plain TextView with the same attributes, which differs from the appearance value.
        Context off = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.TestThemeWithLineHeightDisabled);
        AttributeSet attrs = withAppearance().build();

        int lineHeight = new LineHeightTextView(off, attrs).getLineHeight();
        assertNotEquals(appearanceLineHeight, lineHeight);
        assertEquals(new TextView(off, attrs).getLineHeight(), lineHeight);
    }

    @Test
    public void setTextAppearanceAppliesItsLineHeight() {
        LineHeightTextView view = new LineHeightTextView(context, null);
        // Setting the appearance after construction applies its line height too, not only the XML
        // path.
        view.setTextAppearance(context, R.style.TextAppearance_Hikaye);

        assertEquals(appearanceLineHeight, view.getLineHeight());
    }

    @Test
    public void swipeDismissMovesTheViewOneWidthOffScreenTowardsItsDirection() {
        // Towards the left means end-to-start in LTR or start-to-end in RTL, and that ends at
        // -300. The other cases end at 300, and ANY in LTR goes right.
        assertEquals(-300, dismissedLeft(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START, false));
        assertEquals(-300, dismissedLeft(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END, true));
        assertEquals(300, dismissedLeft(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END, false));
        assertEquals(300, dismissedLeft(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START, true));
        assertEquals(300, dismissedLeft(SwipeDismissBehavior.SWIPE_DIRECTION_ANY, false));
    }

    @Test
    public void swipeDismissLeavesAViewThatCannotBeDismissed() {
        // A behavior that refuses every view: perform returns false, and the position and alpha
        // stay at 0 and 1.
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<View>() {
            @Override
            public boolean canSwipeDismissView(View view) {
                return false;
            }
        };
        View view = view(false);

        assertFalse(new SwipeDismissDelegate(behavior).perform(view, null));
        assertEquals(0, view.getLeft());
        assertEquals(1f, view.getAlpha(), 0f);
    }

    @Test
    public void notifierCallsEveryListenerAlsoWhenOneChangesTheList() {
        d_2 owner = new d_2();
        List<String> calls = new ArrayList<>();
        // While it runs, the first entry removes entry 0 and appends added. The first run must
        // still call "second" and not "added", so it works on the list as it was when the run
        // began. The second run sees the changed list: "second", then "added".
        c added = () -> calls.add("added");
        owner.f.add(() -> {
            calls.add("first");
            owner.f.remove(0);
            owner.f.add(added);
        });
        owner.f.add(() -> calls.add("second"));

        new ListenerNotifier(owner).run();
        assertEquals(asList("first", "second"), calls);
        new ListenerNotifier(owner).run();
        assertEquals(asList("first", "second", "second", "added"), calls);
    }

    private Robolectric.AttributeSetBuilder withAppearance() {
        return Robolectric.buildAttributeSet().addAttribute(android.R.attr.textAppearance, "@style/TextAppearance.Hikaye");
    }

    private int lineHeightOf(int appearance) {
        TypedArray a = context.obtainStyledAttributes(appearance, new int[] {R.attr.lineHeight});
        try {
            // -1 when the style declares no lineHeight.
            return a.getDimensionPixelSize(0, -1);
        } finally {
            a.recycle();
        }
    }

    private int dismissedLeft(int swipeDirection, boolean rtl) {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        behavior.setSwipeDirection(swipeDirection);
        View view = view(rtl);

        assertTrue(new SwipeDismissDelegate(behavior).perform(view, null));
        // A dismissed view also ends fully transparent.
        assertEquals(0f, view.getAlpha(), 0f);
        return view.getLeft();
    }

    private View view(boolean rtl) {
        // getLayoutDirection is overridden so that the direction holds without a parent to resolve
        // it from.
        View view = new View(context) {
            @Override
            public int getLayoutDirection() {
                return rtl ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR;
            }
        };
        view.layout(0, 0, 300, 40);
        return view;
    }
}
