/*
 * Screen for writing a new user story and saving it. onCreate binds the two EditTexts, calls the
 * helper's onCreate on the writable database, and adds an IronSource banner to bannerContainer.
 * kullanici_tikla handles the save and cancel buttons: save inserts a row into kullanici_hikayeler
 * only when both fields are non-empty and then leaves the screen, while cancel just leaves. The
 * banner is destroyed when leaving through back and again in onDestroy.
 */
package com.calterix.dinihikayeler.activities;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.calterix.dinihikayeler.R;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import app.storage.UserStoryDbHelper;
import base.BaseActivity;

public class hikaye_ekle extends BaseActivity {

    public final hikaye_ekle self = this;
    /**
     * Built with the activity as its Context; used both for the onCreate call at startup and for
     * the insert on save.
     */
    public final UserStoryDbHelper dbHelper = new UserStoryDbHelper(self);
    public EditText titleEdit;
    public EditText storyEdit;
    /**
     * Raw text read at save time; it is not trimmed, so a field of only spaces counts as filled.
     */
    public String titleText;
    public String storyText;
    public IronSourceBannerLayout bannerLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hikaye_ekle);
        titleEdit = findViewById(R.id.kullanici_baslik);
        storyEdit = findViewById(R.id.kullanici_hikaye);

        try {
            // Runs the helper's onCreate against the writable database; any exception is caught
            // and only logged, and the screen carries on.
            dbHelper.onCreate(dbHelper.getWritableDatabase());
        } catch (Exception e) {
            Log.w("hata", "Veritabanı oluşturulamadı ve kopyalanamadı!");
        }
        //ADD BANNER MOBILE
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);

        // Also captured by the load-failure callbacks, which empty it.
        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        // Create ad view container
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);

        // Set layout params
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // Add the banner into the container
        bannerContainer.addView(bannerLayout , 0 ,layoutParams);

        // Shows the banner once loaded and, on failure, empties the container on the UI thread so
        // no blank slot stays on screen.
        bannerLayout.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // Called after a banner has been successfully loaded
                bannerLayout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                // Called after a banner has attempted to load an ad but failed
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerContainer.removeAllViews();
                    }
                });

            }
            @Override
            public void onBannerAdClicked() {
                // Called after a banner has been clicked
            }
            @Override
            public void onBannerAdScreenPresented() {
                // Called when a banner is about to present a full screen content
            }
            @Override
            public void onBannerAdScreenDismissed() {
                // Called after a full screen content has been dismissed
            }
            @Override
            public void onBannerAdLeftApplication() {
                // Called when a user would be taken out of the application context
            }
        });


        // Starts the request; its result arrives through whichever banner listener is set on the
        // layout.
        IronSource.loadBanner(bannerLayout);

        // Sets a listener with the same loaded and failed handling after loadBanner; the layout
        // keeps the one set last.
        bannerLayout.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                bannerLayout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerContainer.removeAllViews();
                    }
                });
            }
            @Override
            public void onBannerAdClicked() {
            }
            @Override
            public void onBannerAdScreenPresented() {
            }
            @Override
            public void onBannerAdScreenDismissed() {
            }
            @Override
            public void onBannerAdLeftApplication() {
            }
        });


    }


    /**
     * Finishes the screen, then destroys the banner; both save and cancel leave through here.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        IronSource.destroyBanner(bannerLayout);

    }

    /**
     * Click handler for the save and cancel buttons, told apart by view id; any other id does
     * nothing.
     */
    public void kullanici_tikla(View view) {


        switch (view.getId()) {
            case R.id.kullanici_kaydet:
                titleText = titleEdit.getText().toString();
                storyText = storyEdit.getText().toString();


                // Only exact empty strings are refused: for title "A" and story "" the else branch
                // shows a toast and the screen stays open so the user can finish.
                if (!titleText.equals("") && !storyText.equals("")) {
                    Toast.makeText(self, "hikaye kayıt edildi...", Toast.LENGTH_SHORT).show();

                    // Opens the database for this single insert and closes it right after; only
                    // the two text columns are set.
                    SQLiteDatabase db = dbHelper.getWritableDatabase();

                    ContentValues cv = new ContentValues();
                    cv.put("kullanici_baslik", titleText);
                    cv.put("kullanici_hikaye", storyText);
                    db.insert("kullanici_hikayeler", null, cv);
                    db.close();
                    Log.w("deneme favori ekle = ", "basarili = baslik = " + titleText + " hikaye = " + storyText);
                    // Leaves the screen once the row is written, so a second tap cannot insert the
                    // same story again.
                    onBackPressed();
                    break;

                } else {
                    Toast.makeText(self, "bir hikaye yazınız...", Toast.LENGTH_SHORT).show();
                    break;

                }
            // Nothing is written here; titleText and storyText still hold the last save attempt,
            // or null if none was made.
            case R.id.kullanici_iptal:

                Log.w("gelen", "icerik= " + titleText + " = " + storyText);
                Toast.makeText(self, "iptal edildi...", Toast.LENGTH_SHORT).show();

                onBackPressed();

                break;

        }

    }

    // Destroys the banner however the screen ends, so that it does not keep the finished screen.
    @Override
    protected void onDestroy() {
        IronSource.destroyBanner(bannerLayout);
        super.onDestroy();
    }
}
