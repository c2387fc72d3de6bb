/*
 * Shows one story passed in through the intent extras "baslik" and "hikaye", and lets the user
 * share it, copy it to the clipboard or save it as a favorite. onCreate reads the extras into
 * fields that the button handler uses later, then sets up an ironSource banner in the same order
 * as the home screen. The banner is destroyed both on back and in onDestroy.
 */
package com.calterix.dinihikayeler.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.storage.FavoriteStoryDbHelper;

import base.BaseActivity;

import com.calterix.dinihikayeler.R;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class ana_hikaye_goster extends BaseActivity {
    public IronSourceBannerLayout bannerLayout;
    public TextView titleView;
    public TextView storyView;
    /**
     * titleText and storyText are set once in onCreate and are null if the extra is missing;
     * shareText is rebuilt on each share.
     */
    public String titleText,storyText, shareText;
    public final ana_hikaye_goster activity = this;
    /**
     * Each favorieEkle call opens its own writable connection and closes it afterwards.
     */
    public final FavoriteStoryDbHelper favoriteDatabaseOpenHelper = new FavoriteStoryDbHelper(this);

    /**
     * Handles the share, copy and favorite buttons; any other id does nothing.
     */
    public void ana_buton_tikla(View view) { //ekranda gorulen butonlara tıklanıyormu bakanlar
        switch (view.getId()){
            case R.id.paylas:
                Toast.makeText(activity, "Seçilen Hikaye Paylaş...", Toast.LENGTH_SHORT).show();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // For example, the title "A" and the story "B" give "A \nB"; a missing extra is
                // concatenated as the text "null".
                shareText = titleText+" \n"+ storyText;
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "TestApp");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // The chooser asks the user for a target app on every share.
                startActivity(Intent.createChooser(sendIntent,"Şununla Paylaş"));
                break;

            case R.id.kopyala:
                    Toast.makeText(activity, "Seçilen Hikaye Kopyalandı...", Toast.LENGTH_SHORT).show();
                // Copies the same title-plus-story text that sharing builds, under the label
                // "kopyalanacak soz", and shows a short toast followed by a long one.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                String kopyalanacakkelam = titleText+" \n"+ storyText;
                ClipData clip = ClipData.newPlainText("kopyalanacak soz", kopyalanacakkelam);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), "Seçilen Söz Panoya Kopyalandı ", Toast.LENGTH_LONG).show();
                break;

            case R.id.favori:
                Toast.makeText(activity, "Seçilen Hikaye Favoriye Eklendi...", Toast.LENGTH_SHORT).show();
                // The toast above is shown before the insert; the favorites table's UNIQUE columns
                // make the insert skip a duplicate title or story, and SQLiteDatabase.insert
                // reports that by returning -1 rather than by throwing.
                favoriteDatabaseOpenHelper.favorieEkle(titleText,storyText);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The banner is destroyed after the back handling has finished the screen.
        IronSource.destroyBanner(bannerLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ana_hikaye_goster);
        titleView = findViewById(R.id.baslik);
        storyView = findViewById(R.id.hikaye);

        Intent intent = getIntent();
        //Assign story pass from previous activity
        titleText = intent.getStringExtra("baslik");
        storyText = intent.getStringExtra("hikaye");

        titleView.setText(titleText);
        storyView.setText(storyText);

        // The same banner steps as on the home screen run here: init, create, add the banner at
        // index 0, set a listener and load it.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);
        final FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        );
        bannerContainer.addView(bannerLayout, 0, bannerLayoutParams);
        bannerLayout.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                bannerLayout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onBannerAdLoadFailed(final IronSourceError error)
            {
                // Load failures remove the banner's container contents on the UI thread.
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
    }

    // Destroys the banner however the screen ends, so that it does not keep the finished screen.
    @Override
    protected void onDestroy() {
        IronSource.destroyBanner(bannerLayout);
        super.onDestroy();
    }
}
