/*
 * Drives the favourites list and the favourite story screen by taps, and checks the
 * favori_hikayelerim table after each change through Screens.table and ROWS. Rows are put in
 * directly with favorieEkle, so the list has to be opened after them to show them. openList keeps
 * the list's controller in listScreen, so that a test that finishes the story screen can bring the
 * list back with returnTo and see it reload. openStory adds one favourite and taps row 0, so on
 * the fresh database that story always has id 1.
 */
package com.calterix.dinihikayeler;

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

import com.calterix.dinihikayeler.activities.MainActivity;
import com.calterix.dinihikayeler.activities.favori_hikaye_goster;
import com.calterix.dinihikayeler.activities.favori_liste;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The favourites list and the favourite story screen. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * The id column comes first, so each row reads as "id | title | story", for example "1 |
     * Başlık | Hikaye".
     */
    private static final String ROWS = "SELECT id, favori_baslik, favori_hikaye FROM favori_hikayelerim";

    /**
     * Field initialisers run again for every test, so each test gets its own menu and a helper on
     * that menu's context.
     */
    private final MainActivity main = start();
    /**
     * Set only by openList; returnTo needs it to bring the list back after the story screen
     * finishes.
     */
    private ActivityController<favori_liste> listScreen;
    private final FavoriteStoryDbHelper favourites = new FavoriteStoryDbHelper(main);

    @Test
    public void listShowsItsEmptyViewWithoutFavourites() {
        tap(main, R.id.favori_liste);
        favori_liste list = opened(main, favori_liste.class);

        // With no rows, the empty view is shown and the list has no items.
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        assertEquals(0, list.listView.getCount());
    }

    @Test
    public void listShowsTitlesAndOpensTheTappedFavourite() {
        favourites.favorieEkle("Birinci", "İlk hikaye");
        favourites.favorieEkle("İkinci", "Öteki hikaye");
        favori_liste list = openList();

        assertEquals(View.GONE, list.emptyView.getVisibility());
        assertEquals(asList("Birinci", "İkinci"), rows(list.listView));
        // Row 1 is the second insert, so the story screen gets id "2" along with that row's title
        // and text.
        tapRow(list.listView, 1);
        favori_hikaye_goster story = opened(list, favori_hikaye_goster.class);
        assertEquals("2", story.favoriId);
        assertEquals("İkinci", story.titleView.getText().toString());
        assertEquals("Öteki hikaye", story.storyView.getText().toString());
    }

    @Test
    public void editDialogUpdatesTheRowOrCancels() {
        favori_hikaye_goster story = openStory();

        AlertDialog dialog = edit(story);
        assertEquals("Başlık", field(dialog, R.id.guncelle_baslik));
        assertEquals("Hikaye", field(dialog, R.id.guncelle_hikaye));
        // Cancel closes the dialog and leaves the stored row unchanged.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertEquals(asList("1 | Başlık | Hikaye"), table(favourites, ROWS));

        dialog = edit(story);
        type(dialog, R.id.guncelle_baslik, "Yeni başlık");
        type(dialog, R.id.guncelle_hikaye, "Yeni hikaye");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(asList("1 | Yeni başlık | Yeni hikaye"), table(favourites, ROWS));
        // The toast, the shown title and the copied text all change with the row, so the screen
        // keeps the edited values and not only the table.
        assertEquals("Hikaye Güncellendi", ShadowToast.getTextOfLatestToast());
        assertEquals("Yeni başlık", story.titleView.getText().toString());
        tap(story, R.id.kopyala);
        assertEquals("Yeni başlık \nYeni hikaye", clipboard(story));
    }

    @Test
    public void editWithAnEmptyFieldWritesBackTheOpeningText() {
        favori_hikaye_goster story = openStory();
        // The row is changed directly after the screen has opened, and the screen is not told
        // about it.
        favourites.updateFavorite("Başka", "Başka hikaye", "1");

        AlertDialog dialog = edit(story);
        // A blank title counts as empty. Save then writes back the title and story the screen
        // opened with, which undoes the direct change, and the toast reads "Düzenle" instead of
        // the update message.
        type(dialog, R.id.guncelle_baslik, "  ");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(asList("1 | Başlık | Hikaye"), table(favourites, ROWS));
        assertEquals("Düzenle", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storyIsCopiedSharedAndDeleted() {
        favori_hikaye_goster story = openStory();

        tap(story, R.id.kopyala);
        // Copy and share join the title and the story with a space and a newline.
        assertEquals("Başlık \nHikaye", clipboard(story));
        tap(story, R.id.paylas);
        assertEquals("Başlık \nHikaye", shared(story));

        tap(story, R.id.sil);
        // Delete removes the row and finishes the story screen. The list, brought back through
        // returnTo, has no rows, so it reloads when it is shown again.
        assertEquals(asList(), table(favourites, ROWS));
        assertTrue(story.isFinishing());
        assertEquals(asList(), rows(returnTo(listScreen).listView));
    }

    private favori_liste openList() {
        tap(main, R.id.favori_liste);
        // Uses started rather than opened so that the controller is kept for returnTo.
        listScreen = started(main, favori_liste.class);
        return listScreen.get();
    }

    private favori_hikaye_goster openStory() {
        favourites.favorieEkle("Başlık", "Hikaye");
        favori_liste list = openList();
        tapRow(list.listView, 0);
        return opened(list, favori_hikaye_goster.class);
    }
}
