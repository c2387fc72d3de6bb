/*
 * Checks two things: the splash delay before the menu opens, and how ReligiousStoryDbHelper
 * replaces an older database file or reports a failed copy.
 */
package com.calterix.dinihikayeler;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.storage.ReligiousStoryDbHelper;

import com.calterix.dinihikayeler.activities.MainActivity;
import com.calterix.dinihikayeler.activities.splash_ekran;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensTheMenuAfter700msAndFinishes() {
        splash_ekran splash = Robolectric.buildActivity(splash_ekran.class).create().get();
        // At 699 ms nothing has started and the splash is still open. One more millisecond, 700 in
        // all, starts MainActivity and finishes the splash.
        ShadowLooper.idleMainLooper(699, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bundledDatabaseReplacesAnOlderOneOrItsCopyFailureIsThrown() {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("dini_hikayeler.db");
        file.getParentFile().mkdirs();
        // An older database with the same name, at version 1 and with a different table. After the
        // helper opens and checks it, the bundled tables must be present, so the old file was
        // replaced.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE sozler (soz TEXT)");
        old.setVersion(1);
        old.close();

        ReligiousStoryDbHelper helper = new ReligiousStoryDbHelper(context);
        helper.getWritableDatabase();
        helper.ensureDatabaseExists();
        assertEquals(asList("sabir | Sabır Hikayeleri", "comertlik | Cömertlik Hikayeleri"),
                Screens.table(helper, "SELECT tablo, isim FROM tablo_isim"));

        helper.close();
        // With a directory in place of the database file, writing the copy cannot succeed, and
        // copyDatabaseFromAssets must throw the IOException rather than swallow it.
        file.delete();
        file.mkdir();
        assertThrows(IOException.class, helper::copyDatabaseFromAssets);
    }
}
