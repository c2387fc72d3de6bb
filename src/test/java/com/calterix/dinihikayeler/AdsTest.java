/*
 * Walks from the menu through every screen that carries a banner (the menu, categories, stories,
 * favourites and own stories) and checks what one tap does to the ads on each. Before the tap,
 * leaveByTap checks that the screen has a banner object but an empty container, zeroes the two
 * counters and sets a Recorder on the banner and as the interstitial listener. After the tap it
 * expects exactly one failed interstitial show. It then loads the banner again and expects no load
 * failure, which only a destroyed banner would stay silent on. The counters are fields so that the
 * inner Recorder can raise them.
 */
package com.calterix.dinihikayeler;

import static com.calterix.dinihikayeler.Screens.addStory;
import static com.calterix.dinihikayeler.Screens.opened;
import static com.calterix.dinihikayeler.Screens.start;
import static com.calterix.dinihikayeler.Screens.tap;
import static com.calterix.dinihikayeler.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.ViewGroup;

import app.storage.FavoriteStoryDbHelper;

import com.calterix.dinihikayeler.activities.MainActivity;
import com.calterix.dinihikayeler.activities.favori_liste;
import com.calterix.dinihikayeler.activities.kullanici_liste;
import com.calterix.dinihikayeler.activities.liste_goster;
import com.calterix.dinihikayeler.activities.tablo_goster;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad calls of the menu and the lists, through the ad SDK's stand-in, which has no ads to give. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Raised only by Recorder and zeroed by leaveByTap before each tap, so each check counts the
     * calls of one screen alone.
     */
    private int bannerFailures;
    private int interstitialShowFailures;

    @Test
    public void failedBannerIsRemovedAndATapDestroysItAndAsksForTheInterstitial() {
        MainActivity main = start();
        // The saved user story and the favourite give the own-story and favourites lists a row 0
        // to tap; without them tapRow would find no row.
        addStory(main, "Başlık", "Hikaye");
        new FavoriteStoryDbHelper(main).favorieEkle("Başlık", "Hikaye");

        // Each later screen is built from the Intent that the previous tap started, so these steps
        // must run in this order.
        leaveByTap(main, main.bannerLayout, () -> tap(main, R.id.ana_liste));
        tablo_goster categories = opened(main, tablo_goster.class);
        leaveByTap(categories, categories.bannerLayout, () -> tapRow(categories.listView, 0));
        liste_goster stories = opened(categories, liste_goster.class);
        leaveByTap(stories, stories.bannerLayout, () -> tapRow(stories.listView, 0));

        // The menu's banner was already checked on its first tap; these taps only open the next
        // list and are not counted.
        tap(main, R.id.favori_liste);
        favori_liste favourites = opened(main, favori_liste.class);
        leaveByTap(favourites, favourites.bannerLayout, () -> tapRow(favourites.listView, 0));
        tap(main, R.id.ozel_hikaye);
        kullanici_liste own = opened(main, kullanici_liste.class);
        leaveByTap(own, own.bannerLayout, () -> tapRow(own.listView, 0));
    }

    private void leaveByTap(Activity screen, IronSourceBannerLayout banner, Runnable tap) {
        assertNotNull(banner);
        // An empty container is how the test sees that the banner, which could not load, was taken
        // out of the layout.
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.bannerContainer)).getChildCount());
        bannerFailures = 0;
        interstitialShowFailures = 0;
        // Listeners are set after the screen is built, so only the calls caused by the tap and the
        // reload below are counted.
        banner.setBannerListener(new Recorder());
        IronSource.setInterstitialListener(new Recorder());

        tap.run();
        // One failed show means the tap asked for the interstitial exactly once, and with no ad to
        // show, that show failed.
        assertEquals(1, interstitialShowFailures);
        // A banner that is still live and gets no ad would report a load failure here, so zero
        // failures shows that the tap destroyed it.
        IronSource.loadBanner(banner);
        assertEquals("a destroyed banner loads nothing", 0, bannerFailures);
    }

    /**
     * One object serves as both listener kinds; only the two failure callbacks are counted and the
     * rest do nothing.
     */
    private final class Recorder implements BannerListener, InterstitialListener {
        @Override public void onBannerAdLoadFailed(IronSourceError error) { bannerFailures++; }
        @Override public void onInterstitialAdShowFailed(IronSourceError error) { interstitialShowFailures++; }
        @Override public void onBannerAdLoaded() { }
        @Override public void onBannerAdClicked() { }
        @Override public void onBannerAdScreenPresented() { }
        @Override public void onBannerAdScreenDismissed() { }
        @Override public void onBannerAdLeftApplication() { }
        @Override public void onInterstitialAdReady() { }
        @Override public void onInterstitialAdLoadFailed(IronSourceError error) { }
        @Override public void onInterstitialAdOpened() { }
        @Override public void onInterstitialAdClosed() { }
        @Override public void onInterstitialAdShowSucceeded() { }
        @Override public void onInterstitialAdClicked() { }
    }
}
