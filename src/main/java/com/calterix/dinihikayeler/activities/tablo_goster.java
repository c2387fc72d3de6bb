/*
 * Lists the entries of the "tablo_isim" table and opens liste_goster for the tapped one. onCreate
 * reads the "tablo" and "isim" columns of every row into index-aligned lists and shows the names
 * through ItemAdapter. A tap passes the matching table name as the "tablo" extra, and liste_goster
 * queries that table. The screen also creates and loads a banner in bannerContainer, and loads an
 * interstitial that a tap shows after starting the next screen. onDestroy releases the banner.
 */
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

import com.calterix.dinihikayeler.R;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import base.BaseActivity;
import adapter.ItemAdapter;
import adapter.ListItem;
import app.storage.ReligiousStoryDbHelper;

import java.util.ArrayList;

public class tablo_goster extends BaseActivity
{
    /**
     * Kept so the anonymous listeners can pass this screen as a Context.
     */
    public final tablo_goster activity = this;

    // tablo veri dizileri...
    public final ArrayList<String> tableNames = new ArrayList<>();
    /**
     * Index i of tableNames, names and items comes from row i, so a list position picks the table
     * name of the same row.
     */
    public final ArrayList<String> names = new ArrayList<>();

    public ListView listView;
    public final ArrayList<ListItem> items = new ArrayList<>();
    public final ReligiousStoryDbHelper dbHelper = new ReligiousStoryDbHelper(this);
    public IronSourceBannerLayout bannerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tablo_goster);

        listView = findViewById(R.id.liste);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Only the two columns read below are fetched, because getColumnIndex returns -1 for a
        // column that is not in the projection.
        String[] projection = new String[]{
                "tablo",
                "isim"};

        // There is no selection, order or limit, so every row comes back in whatever order SQLite
        // returns, and that order fixes the list positions.
        Cursor cursor = db.query(
                "tablo_isim",  // The table to query
                projection,                          // The array of columns to return (pass null to get all)
                null,                           // The columns for the WHERE clause
                null,                       // The values for the WHERE clause
                null,                           // don't group the rows
                null,                            // don't filter by row groups
                null,                              // The sort order
                null);                                    // Limit the number of rows

        // An empty table leaves every list empty, so no row can be tapped.
        while (cursor.moveToNext())
        {
            // "isim" is the label shown in the list; "tablo" is kept only to pass on to the next
            // screen.
            String title = cursor.getString(cursor.getColumnIndex("isim"));
            tableNames.add(cursor.getString(cursor.getColumnIndex("tablo")));
            names.add(cursor.getString(cursor.getColumnIndex("isim")));
            // Logs the first row's name on every pass, not the current row's; index 0 exists here
            // because an entry was just added.
            Log.w("deneme","isim = "+names.get(0));
            items.add(new ListItem(title));
        }
        // Both are closed before the adapter is built; the lists already hold every value the
        // screen needs.
        cursor.close();
        db.close();

        ItemAdapter adapter = new ItemAdapter(activity, items);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
            {
                Intent intent=new Intent(activity,liste_goster.class);
                intent.putExtra("tablo", tableNames.get(position));
                startActivity(intent);

                // The list screen is started first; then this screen's banner is destroyed and the
                // interstitial loaded at the end of onCreate is shown.
                IronSource.destroyBanner(bannerLayout);
                IronSource.showInterstitial("DefaultInterstitial");
            }
        });

        // The banner unit is initialised before createBanner below; the interstitial unit gets its
        // own init at the end of onCreate.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);

        final FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Index 0 makes the banner the container's first child, full width and only as tall as its
        // content.
        bannerContainer.addView(bannerLayout, 0, layoutParams);
        bannerLayout.setBannerListener(new BannerListener()
        {
            @Override
            public void onBannerAdLoaded()
            {
                bannerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error)
            {
                // View changes must run on the UI thread and this callback is not assumed to
                // arrive there, so removing the banner is posted with runOnUiThread.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        bannerContainer.removeAllViews();
                    }
                });
            }

            @Override
            public void onBannerAdClicked()
            {

            }

            @Override
            public void onBannerAdScreenPresented()
            {

            }

            @Override
            public void onBannerAdScreenDismissed()
            {

            }

            @Override
            public void onBannerAdLeftApplication()
            {

            }
        });

        // Loading starts while the first listener is attached; the listener set next shows the
        // banner on load and clears the container on failure in the same way.
        IronSource.loadBanner(bannerLayout);

        bannerLayout.setBannerListener(new BannerListener()
        {
            @Override
            public void onBannerAdLoaded()
            {
                bannerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        bannerContainer.removeAllViews();
                    }
                });
            }

            @Override
            public void onBannerAdClicked()
            {

            }

            @Override
            public void onBannerAdScreenPresented()
            {

            }

            @Override
            public void onBannerAdScreenDismissed()
            {

            }

            @Override
            public void onBannerAdLeftApplication()
            {

            }
        });

        // Interstitial setup comes last: init for that unit, TabloInterstitialCallback, whose
        // callbacks are empty, then a load so that an ad can be ready for a later tap.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new TabloInterstitialCallback());
        IronSource.loadInterstitial();
    }

    // Destroys the banner however the screen ends, so that it does not keep the finished screen.
    @Override
    protected void onDestroy()
    {
        IronSource.destroyBanner(bannerLayout);
        super.onDestroy();
    }
}
