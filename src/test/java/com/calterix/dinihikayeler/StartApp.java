/*
 * Asserts nothing; it fails only if a step throws, for example when no activity resolves for the
 * launcher Intent, or when the splash has started nothing after 700 ms so that next is null.
 */
package com.calterix.dinihikayeler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command, not one of the tests: Robolectric launches the activity that the
 * manifest marks MAIN/LAUNCHER, lets its 700 ms pass, and prints what the main screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the lookup to this app's own activities.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Activity splash = launch(app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name, launcher);
        // The splash starts its next screen only after 700 ms, as StartTest checks, so a shorter
        // idle would leave next null.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is read from the splash's Intent, so this follows whatever screen the splash
        // opens.
        Activity main = launch(next.getComponent().getClassName(), next);
        System.out.println(main.getTitle() + " (" + main.getClass().getSimpleName() + ")");
        print(main.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private static Activity launch(String name, Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Depth-first walk from the content view: each Button prints as "[ text ]" in layout order,
     * and other views that are not groups print nothing.
     */
    private static void print(View view) {
        if (view instanceof Button) {
            System.out.println("[ " + ((Button) view).getText() + " ]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
