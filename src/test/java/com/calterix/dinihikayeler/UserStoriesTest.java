/*
 * Drives the user's own stories from the menu: the hikaye_ekle form, the kullanici_liste list and
 * the senin_hikaye screen. It checks the kullanici_hikayeler table after each change through
 * Screens.table and ROWS. Stories are added only through the form with addStory, so ids follow the
 * order they were saved in, starting at 1 on each test's fresh database. openList keeps the list's
 * controller in listScreen, so that after the story screen finishes, returnTo can bring the list
 * back and show that it reloaded. openStory saves one story and taps row 0, so its id is always 1.
 */
package com.calterix.dinihikayeler;

import static com.calterix.dinihikayeler.Screens.addStory;
import static com.calterix.dinihikayeler.Screens.clipboard;
import static com.calterix.dinihikayeler.Screens.edit;
import static com.calterix.dinihikayeler.Screens.field;
import static com.calterix.dinihikayeler.Screens.opened;
import static com.calterix.dinihikayeler.Screens.press;
import static com.calterix.dinihikayeler.Screens.returnTo;
import static com.calterix.dinihikayeler.Screens.rows;
import static com.calterix.dinihikayeler.Screens.shared;
import static com.calterix.dinihikayeler.Screens.start;
import static com.calterix.dinihikayeler.Screens.started;
import static com.calterix.dinihikayeler.Screens.table;
import static com.calterix.dinihikayeler.Screens.tap;
import static com.calterix.dinihikayeler.Screens.tapRow;
import static com.calterix.dinihikayeler.Screens.type;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.storage.FavoriteStoryDbHelper;
import app.storage.UserStoryDbHelper;

import com.calterix.dinihikayeler.activities.MainActivity;
import com.calterix.dinihikayeler.activities.hikaye_ekle;
import com.calterix.dinihikayeler.activities.kullanici_liste;
import com.calterix.dinihikayeler.activities.senin_hikaye;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The user's own stories: the form that adds one, their list and the screen of one. */
@RunWith(RobolectricTestRunner.class)
public class UserStoriesTest {
    /**
     * The id column comes first, so each row reads as "id | title | story", for example "1 |
     * Başlık | Hikaye".
     */
    private static final String ROWS = "SELECT id, kullanici_baslik, kullanici_hikaye FROM kullanici_hikayeler";

    /**
     * Rebuilt for every test, so each test starts from its own menu and a helper on that menu's
     * context.
     */
    private final MainActivity main = start();
    /**
     * Set only by openList; returnTo needs it after the story screen finishes.
     */
    private ActivityController<kullanici_liste> listScreen;
    private final UserStoryDbHelper stories = new UserStoryDbHelper(main);

    @Test
    public void formStoresATypedStoryAndLeaves() {
        // Saving a filled form stores the row with id 1 and closes the form.
        hikaye_ekle form = addStory(main, "Başlık", "Hikaye");

        assertEquals(asList("1 | Başlık | Hikaye"), table(stories, ROWS));
        assertTrue(form.isFinishing());
    }

    @Test
    public void formWithAnEmptyFieldAsksForAStoryAndStays() {
        tap(main, R.id.hikaye_ekle);
        hikaye_ekle form = opened(main, hikaye_ekle.class);
        // Only the title is typed. Save refuses with a toast, keeps the form open and writes
        // nothing.
        type(form, R.id.kullanici_baslik, "Başlık");
        tap(form, R.id.kullanici_kaydet);

        assertEquals("bir hikaye yazınız...", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(asList(), table(stories, ROWS));

        // Cancel closes the form without saving.
        tap(form, R.id.kullanici_iptal);
        assertTrue(form.isFinishing());
    }

    @Test
    public void listShowsItsEmptyViewWithoutStories() {
        tap(main, R.id.ozel_hikaye);
        kullanici_liste list = opened(main, kullanici_liste.class);

        // With no stories, the empty view is shown and the list has no items.
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        assertEquals(0, list.listView.getCount());
    }

    @Test
    public void listShowsTitlesAndOpensTheTappedStory() {
        // Both stories are saved through the form, so they get ids 1 and 2 in that order.
        addStory(main, "Birinci", "İlk hikaye");
        addStory(main, "İkinci", "Öteki hikaye");
        kullanici_liste list = openList();

        assertEquals(View.GONE, list.emptyView.getVisibility());
        assertEquals(asList("Birinci", "İkinci"), rows(list.listView));
        // Row 1 is the second story, so the screen gets id "2" along with that row's title and
        // text.
        tapRow(list.listView, 1);
        senin_hikaye story = opened(list, senin_hikaye.class);
        assertEquals("2", story.userId);
        assertEquals("İkinci", story.titleView.getText().toString());
        assertEquals("Öteki hikaye", story.storyView.getText().toString());
    }

    @Test
    public void editDialogUpdatesTheRowOrCancels() {
        senin_hikaye story = openStory();

        AlertDialog dialog = edit(story);
        assertEquals("Başlık", field(dialog, R.id.guncelle_baslik));
        assertEquals("Hikaye", field(dialog, R.id.guncelle_hikaye));
        // Cancel closes the dialog and leaves the stored row unchanged.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertEquals(asList("1 | Başlık | Hikaye"), table(stories, ROWS));

        dialog = edit(story);
        type(dialog, R.id.guncelle_baslik, "Yeni başlık");
        type(dialog, R.id.guncelle_hikaye, "Yeni hikaye");
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        // The row, the toast, the shown title and the copied text all carry the edit, so the
        // screen keeps the new values as well as the table.
        assertEquals(asList("1 | Yeni başlık | Yeni hikaye"), table(stories, ROWS));
        assertEquals("Hikaye Güncellendi", ShadowToast.getTextOfLatestToast());
        assertEquals("Yeni başlık", story.titleView.getText().toString());
        tap(story, R.id.kopyala);
        assertEquals("Yeni başlık \nYeni hikaye", clipboard(story));
    }

    @Test
    public void editWithAnEmptyFieldWritesBackTheOpeningText() {
        senin_hikaye story = openStory();
        // The row is changed directly after the screen has opened, and the screen is not told
        // about it.
        stories.updateUserStory("Başka", "Başka hikaye", "1");

        AlertDialog dialog = edit(story);
        // An empty story field makes Save write back both fields the screen opened with, which
        // undoes the direct change, and the toast reads "Düzenle" instead of the update message.
        type(dialog, R.id.guncelle_hikaye, "");
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        assertEquals(asList("1 | Başlık | Hikaye"), table(stories, ROWS));
        assertEquals("Düzenle", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storyIsSavedAsFavouriteSharedCopiedAndDeleted() {
        senin_hikaye story = openStory();

        // Marking the story as a favourite copies its title and text into the favourites table,
        // without an id from this table.
        tap(story, R.id.favori);
        assertEquals(asList("Başlık | Hikaye"),
                table(new FavoriteStoryDbHelper(main), "SELECT favori_baslik, favori_hikaye FROM favori_hikayelerim"));
        // Share and copy join the title and the story with a space and a newline.
        tap(story, R.id.paylas);
        assertEquals("Başlık \nHikaye", shared(story));
        tap(story, R.id.kopyala);
        assertEquals("Başlık \nHikaye", clipboard(story));

        // Delete removes the row and finishes the screen. The list, brought back through returnTo,
        // is empty, so it reloads on return.
        tap(story, R.id.sil);
        assertEquals(asList(), table(stories, ROWS));
        assertTrue(story.isFinishing());
        assertEquals(asList(), rows(returnTo(listScreen).listView));
    }

    private kullanici_liste openList() {
        tap(main, R.id.ozel_hikaye);
        // Uses started rather than opened so that the controller is kept for returnTo.
        listScreen = started(main, kullanici_liste.class);
        return listScreen.get();
    }

    private senin_hikaye openStory() {
        // Saved through the form so that the list opened next shows it as row 0.
        addStory(main, "Başlık", "Hikaye");
        kullanici_liste list = openList();
        tapRow(list.listView, 0);
        return opened(list, senin_hikaye.class);
    }
}
