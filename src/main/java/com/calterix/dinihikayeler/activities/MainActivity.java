/*
 * The home screen routes taps on its menu views to other screens or to a store page, and it shows
 * an ironSource banner and interstitial. onCreate sets up and loads the banner first, then sets up
 * and preloads the interstitial. After that it prepares the three story databases. The religious
 * database is opened, passed through an explicit upgrade and then checked for its bundled copy.
 * The favorites and user databases are each opened, with their failures only logged. Each
 * recognized tap tears down the banner and shows the interstitial after starting its target.
 */
package com.calterix.dinihikayeler.activities;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.storage.FavoriteStoryDbHelper;
import app.storage.ReligiousStoryDbHelper;
import app.storage.UserStoryDbHelper;

import base.BaseActivity;

import com.calterix.dinihikayeler.R;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class MainActivity extends BaseActivity
{
    public IronSourceBannerLayout bannerLayout;
    /**
     * Refers to this screen and is used as the Toast context in the click handler.
     */
    public final MainActivity activity = this;
    /**
     * The helpers are built at field initialization, before onCreate runs; each one only keeps the
     * context until a database is opened inside onCreate.
     */
    public final ReligiousStoryDbHelper religiousStoryDbHelper = new ReligiousStoryDbHelper(this);
    public final FavoriteStoryDbHelper favoriteStoryDbHelper = new FavoriteStoryDbHelper(this);
    public final UserStoryDbHelper userStoryDbHelper = new UserStoryDbHelper(this);

    /**
     * Only the six listed ids reach the banner teardown and the interstitial after the switch, and
     * any other id returns before both.
     */
    public void ana_tikla(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ana_liste:
                intent = new Intent(this, tablo_goster.class);
                startActivity(intent);
                break;
            case R.id.favori_liste:
                intent = new Intent(this, favori_liste.class);
                startActivity(intent);
                break;
            case R.id.hikaye_ekle:
                intent = new Intent(this, hikaye_ekle.class);
                startActivity(intent);
                break;
            case R.id.google:
                // setPackage limits this view intent to the Play Store app's package.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=sample+studio"));
                intent.setPackage("com.android.vending");
                startActivity(intent);
                break;
            case R.id.ozel_hikaye:
                intent = new Intent(this, kullanici_liste.class);
                startActivity(intent);
                break;
            case R.id.cikis:
                // onBackPressed ends the screen as the back key would; the toast, banner teardown
                // and interstitial still run afterwards.
                onBackPressed();
                Toast.makeText(activity, "Çıkış Yapıldı...", Toast.LENGTH_SHORT).show();
                break;
            default:
                return;
        }
        IronSource.destroyBanner(bannerLayout);
        // Uses the placement named DefaultInterstitial, which was preloaded in onCreate.
        IronSource.showInterstitial("DefaultInterstitial");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Banner initialization comes before createBanner; the interstitial unit is initialized
        // separately further down.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);
        final FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // Index 0 puts the banner first in the container, at full width and wrapped height.
        bannerContainer.addView(bannerLayout, 0, bannerLayoutParams);
        bannerLayout.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // Makes the banner visible only once an ad has loaded.
                bannerLayout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onBannerAdLoadFailed(final IronSourceError error)
            {
                // The view removal is posted with runOnUiThread so that the container is changed
                // on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerContainer.removeAllViews();
                    }
                });
            }
            @Override
            public void onBannerAdClicked() {}
            @Override
            public void onBannerAdScreenPresented() {}
            @Override
            public void onBannerAdScreenDismissed() {}
            @Override
            public void onBannerAdLeftApplication() {}
        });
        IronSource.loadBanner(bannerLayout);
        bannerLayout.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                bannerLayout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onBannerAdLoadFailed(final IronSourceError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerContainer.removeAllViews();
                    }
                });
            }
            @Override
            public void onBannerAdClicked() {}
            @Override
            public void onBannerAdScreenPresented() {}
            @Override
            public void onBannerAdScreenDismissed() {}
            @Override
            public void onBannerAdLeftApplication() {}
        });
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL);
        // The no-op listener is set before loadInterstitial, so load results are received but
        // ignored.
        IronSource.setInterstitialListener(new EmptyInterstitialListener());
        IronSource.loadInterstitial();
        final int oldVersion = 1;
        final int newVersion = 2;
        // Opening it writable creates the file if it is absent; the helper's onCreate creates no
        // tables, so the contents come from the asset copy that follows.
        SQLiteDatabase db = religiousStoryDbHelper.getWritableDatabase();
        // With oldVersion 1 and newVersion 2, this call drops the sozler table and has
        // ensureDatabaseExists below copy the bundled file over it on each launch.
        religiousStoryDbHelper.onUpgrade(db,oldVersion,newVersion);
        //uygulama dokunur menüyordurken dosyanın uygulamanın database klasorüne
        // kopyalanmıstıgından emin olmak gerek.
        //eger veritabanı yoksa internal path'e database oluşturup assets içindekini kopyalayacaz
        try{
            // Copies the asset when the file cannot be opened read-only, or after an upgrade.
            religiousStoryDbHelper.ensureDatabaseExists();
        }catch (Exception e){
            Log.w("hata","Veritabanı oluşturulamadı ve kopyalanamadı!");
        }

        try{
            // On a first open, getWritableDatabase runs the helper's onCreate and so creates the
            // favorites table.
            SQLiteDatabase databaseFav = favoriteStoryDbHelper.getWritableDatabase();
            favoriteStoryDbHelper.onCreate(databaseFav);
        }catch (Exception e){
            Log.w("hata","Veritabanı oluşturulamadı ve kopyalanamadı!");
        }

        try{
            // The user stories database is opened the same way, and any exception is only logged.
            SQLiteDatabase databaseUser = userStoryDbHelper.getWritableDatabase();
            userStoryDbHelper.onCreate(databaseUser);
        }catch (Exception e){
            Log.w("hata","Veritabanı oluşturulamadı ve kopyalanamadı!");
        }
    }

    // Destroys the banner however the screen ends, so that it does not keep the finished screen.
    @Override
    protected void onDestroy() {
        IronSource.destroyBanner(bannerLayout);
        super.onDestroy();
    }
}
