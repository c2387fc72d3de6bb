/*
 * Checks the menu and the bundled stories read through ReligiousStoryDbHelper, starting each test
 * from a fresh MainActivity. Once the menu is up, the first test expects three databases: the
 * bundled one with its two categories, and empty favourites and user-story tables. It then checks
 * the Intent that each menu button starts. The other tests reach categories and stories by tapping
 * rows, and openBundledStory always goes through the first category, "sabir".
 */
package com.calterix.dinihikayeler;

import static com.calterix.dinihikayeler.Screens.clipboard;
import static com.calterix.dinihikayeler.Screens.openBundledStory;
import static com.calterix.dinihikayeler.Screens.opened;
import static com.calterix.dinihikayeler.Screens.rows;
import static com.calterix.dinihikayeler.Screens.shared;
import static com.calterix.dinihikayeler.Screens.start;
import static com.calterix.dinihikayeler.Screens.table;
import static com.calterix.dinihikayeler.Screens.tap;
import static com.calterix.dinihikayeler.Screens.tapRow;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.storage.FavoriteStoryDbHelper;
import app.storage.ReligiousStoryDbHelper;
import app.storage.UserStoryDbHelper;

import com.calterix.dinihikayeler.activities.MainActivity;
import com.calterix.dinihikayeler.activities.ana_hikaye_goster;
import com.calterix.dinihikayeler.activities.favori_liste;
import com.calterix.dinihikayeler.activities.hikaye_ekle;
import com.calterix.dinihikayeler.activities.kullanici_liste;
import com.calterix.dinihikayeler.activities.liste_goster;
import com.calterix.dinihikayeler.activities.tablo_goster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The menu and the bundled stories: category list, story list, story screen. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    private final MainActivity main = start();

    @Test
    public void menuPreparesTheDatabasesAndEachButtonDoesItsJob() {
        // Two categories in table order, each given as its table name and then the title the list
        // shows.
        assertEquals(asList("sabir | Sabır Hikayeleri", "comertlik | Cömertlik Hikayeleri"),
                table(new ReligiousStoryDbHelper(main), "SELECT tablo, isim FROM tablo_isim"));
        assertEquals(asList(), table(new FavoriteStoryDbHelper(main), "SELECT * FROM favori_hikayelerim"));
        assertEquals(asList(), table(new UserStoryDbHelper(main), "SELECT * FROM kullanici_hikayeler"));

        // Parallel arrays: buttons[i] must start screens[i]. Each tap's Intent is taken off the
        // queue before the next tap, so the pairs have to stay in the same order.
        int[] buttons = {R.id.ana_liste, R.id.favori_liste, R.id.hikaye_ekle, R.id.ozel_hikaye};
        Class<?>[] screens = {tablo_goster.class, favori_liste.class, hikaye_ekle.class, kullanici_liste.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(main, buttons[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // The store button starts a view Intent aimed at the store app's package, with the
        // developer page as its data.
        tap(main, R.id.google);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=sample+studio", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());

        // Exit finishes the menu and shows a toast.
        tap(main, R.id.cikis);
        assertTrue(main.isFinishing());
        assertEquals("Çıkış Yapıldı...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryListOpensTheTappedTable() {
        tap(main, R.id.ana_liste);
        tablo_goster categories = opened(main, tablo_goster.class);
        assertEquals(asList("Sabır Hikayeleri", "Cömertlik Hikayeleri"), rows(categories.listView));

        // Row 1 is the second category. Its table name, "comertlik", is passed to the story list,
        // which then shows that table's titles.
        tapRow(categories.listView, 1);
        liste_goster stories = opened(categories, liste_goster.class);
        assertEquals("comertlik", stories.tableName);
        assertEquals(asList("Son Ekmek", "Paylaşılan Hurma"), rows(stories.listView));
    }

    @Test
    public void storyListOpensTheTappedStory() {
        // The second story of the first category.
        ana_hikaye_goster story = openBundledStory(main, 1);

        assertEquals("Çiftçinin Bekleyişi", ((TextView) story.findViewById(R.id.baslik)).getText().toString());
        assertTrue(((TextView) story.findViewById(R.id.hikaye)).getText().toString().startsWith("Bir çiftçi tarlasına"));
    }

    @Test
    public void storyIsSharedCopiedAndSavedOnceAsFavourite() {
        ana_hikaye_goster story = openBundledStory(main, 0);
        // Shared and copied text is the title, a space, a newline and then the story.
        String text = "Damla ile Taş \n" + story.storyText;

        tap(story, R.id.paylas);
        assertEquals(text, shared(story));

        tap(story, R.id.kopyala);
        assertEquals(text, clipboard(story));

        // The second tap on the favourite button adds no second row, so saving the same story
        // again leaves one entry.
        tap(story, R.id.favori);
        tap(story, R.id.favori);
        assertEquals(asList("Damla ile Taş | " + story.storyText),
                table(new FavoriteStoryDbHelper(main), "SELECT favori_baslik, favori_hikaye FROM favori_hikayelerim"));
    }
}
