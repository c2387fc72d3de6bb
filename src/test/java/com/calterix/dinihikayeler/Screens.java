package com.calterix.dinihikayeler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calterix.dinihikayeler.activities.MainActivity;
import com.calterix.dinihikayeler.activities.ana_hikaye_goster;
import com.calterix.dinihikayeler.activities.hikaye_ekle;
import com.calterix.dinihikayeler.activities.liste_goster;
import com.calterix.dinihikayeler.activities.tablo_goster;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Moves through the app's screens as a user does: taps, typing, and the screen each tap opens. */
final class Screens {
    private Screens() {
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The screen that the last tap started, created and shown. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        return started(from, screen).get();
    }

    /** The same, under its controller, so that the user can leave it and come back. */
    static <T extends Activity> ActivityController<T> started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Comes back to a screen that another one covered, as Back from that one does. */
    static <T extends Activity> T returnTo(ActivityController<T> screen) {
        screen.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /** A story of the first category ("sabir"), reached from the menu by taps. */
    static ana_hikaye_goster openBundledStory(MainActivity main, int position) {
        tap(main, R.id.ana_liste);
        tablo_goster categories = opened(main, tablo_goster.class);
        tapRow(categories.listView, 0);
        liste_goster stories = opened(categories, liste_goster.class);
        tapRow(stories.listView, position);
        return opened(stories, ana_hikaye_goster.class);
    }

    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return rows;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    static String field(Dialog dialog, int id) {
        return ((EditText) dialog.findViewById(id)).getText().toString();
    }

    /** Taps a dialog button; the dialog hands the click on through the main looper. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps duzenle and returns the update dialog that it shows. */
    static AlertDialog edit(Activity story) {
        tap(story, R.id.duzenle);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Writes a story in hikaye_ekle, opened from the menu, and saves it; returns that form. */
    static hikaye_ekle addStory(MainActivity main, String title, String story) {
        tap(main, R.id.hikaye_ekle);
        hikaye_ekle form = opened(main, hikaye_ekle.class);
        type(form, R.id.kullanici_baslik, title);
        type(form, R.id.kullanici_hikaye, story);
        tap(form, R.id.kullanici_kaydet);
        return form;
    }

    /** Every row of a table, each as "column | column". */
    static List<String> table(SQLiteOpenHelper helper, String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder(c.getString(0));
                for (int i = 1; i < c.getColumnCount(); i++) {
                    row.append(" | ").append(c.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    static String clipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The text that the last share offered, through its chooser. */
    static String shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
