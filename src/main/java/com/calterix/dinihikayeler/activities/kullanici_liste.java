package com.calterix.dinihikayeler.activities;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calterix.dinihikayeler.R;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import app.storage.UserStoryDbHelper;
import base.BaseActivity;
import adapter.ItemAdapter;
import adapter.ListItem;

import java.util.ArrayList;

/**
 * Lists the user's own stories by title. A tap opens senin_hikaye with that row's id, title and
 * story, and shows an interstitial.
 */
public class kullanici_liste extends BaseActivity {

    public final kullanici_liste self = this;
    public final String tableName = "kullanici_hikayeler";
    /**
     * ids, titles, stories and items are parallel lists. Index i in each belongs to the same row
     * and matches list position i.
     */
    public final ArrayList<String> ids = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<String> stories = new ArrayList<>();
    public final UserStoryDbHelper dbHelper = new UserStoryDbHelper(self);
    public final ArrayList<ListItem> items = new ArrayList<>();
    public TextView emptyView;
    public ListView listView = null;
    public IronSourceBannerLayout bannerLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kullanici_liste);

        emptyView = findViewById(R.id.senin_hikaye);
        emptyView.setVisibility(View.GONE);

        // The table is read here in onCreate. onRestart creates this activity again, so stories
        // changed elsewhere show on return.
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String[] projection = {
                "id",
                "kullanici_baslik",
                "kullanici_hikaye"
        };

        // No sort order is given, so rows appear in whatever order SQLite returns them.
        Cursor c = db.query(
                tableName,                                     // The table to query
                projection,                               // The array of columns to return (pass null to get all)
                null,                                // The columns for the WHERE clause
                null,                            // The values for the WHERE clause
                null,                                     // don't group the rows
                null,                                     // don't filter by row groups
                null,                          // The sort order
                null
        );

        // Each row adds exactly one entry to each of the four lists, which keeps them aligned.
        while (c.moveToNext()){
            String baslik = c.getString(c.getColumnIndex("kullanici_baslik"));
            ListItem showFavoriteToList = new ListItem(baslik);
            ids.add(c.getString(c.getColumnIndex("id")));
            titles.add(c.getString(c.getColumnIndex("kullanici_baslik")));
            stories.add(c.getString(c.getColumnIndex("kullanici_hikaye")));
            items.add(showFavoriteToList);

        }
        c.close();
        db.close();

        // An empty table shows the empty view. The list still gets an adapter, with no items.
        if(!titles.isEmpty()){

        }else{
            emptyView.setVisibility(View.VISIBLE);
            Log.w("liste dolu", "liste dolu " + titles.size());
        }

        listView = findViewById(R.id.liste);
        ItemAdapter adapter = new ItemAdapter(self,items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(self, senin_hikaye.class);
                // Extras use the kullanici_ keys, and i indexes all three lists because they were
                // filled together.
                intent.putExtra("kullanici_id", ids.get(i));
                intent.putExtra("kullanici_baslik", titles.get(i));
                intent.putExtra("kullanici_hikaye", stories.get(i));
                startActivity(intent);
                // The banner is destroyed on leaving for senin_hikaye. onRestart creates the screen,
                // with a new banner, again on return.
                IronSource.destroyBanner(bannerLayout);
                // Depends on the interstitial requested at the end of onCreate having loaded by
                // the time of the tap.
                IronSource.showInterstitial("DefaultInterstitial");

            }
        });

        Log.w("favori icerik","favori baslik " + titles );

        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);

        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        // Create ad view container
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);

        // Set layout params
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // Add the banner into the container
        bannerContainer.addView(bannerLayout , 0, layoutParams);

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


        IronSource.loadBanner(bannerLayout);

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

        // A second init for the interstitial unit, needed before loadInterstitial below.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL);

        IronSource.setInterstitialListener(new KullaniciListeInterstitialListener());

        // Start loading the interstitial ad
        IronSource.loadInterstitial();


    }

    /**
     * Coming back from another screen creates this one again, so the list is read anew.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        recreate();
    }

    // Destroys the banner however the screen ends, so that it does not keep the finished screen.
    @Override
    protected void onDestroy() {
        IronSource.destroyBanner(bannerLayout);
        super.onDestroy();
    }
}
