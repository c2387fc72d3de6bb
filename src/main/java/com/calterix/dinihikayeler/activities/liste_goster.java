/*
 * Shows the titles of one story table, whose name arrives in the "tablo" extra, and opens the
 * story screen for the tapped row. onCreate reads the "baslik" and "hikaye" columns of every row
 * into three index-aligned lists and closes the database. It then binds the titles to the list
 * view through ItemAdapter. It also creates and loads a banner in bannerContainer and starts
 * loading an interstitial, which a list tap shows after starting the next screen. onDestroy
 * releases the banner.
 */
package com.calterix.dinihikayeler.activities;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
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

public class liste_goster extends BaseActivity
{
    /**
     * Kept so the anonymous listeners can pass this screen as a Context.
     */
    public final liste_goster activity = this;

    // tablo veri dizileri...
    public final ArrayList<String> stories = new ArrayList<>();
    /**
     * Index-aligned with stories and items: row i of the query fills index i of all three lists,
     * so a list position selects the matching title and story.
     */
    public final ArrayList<String> titles = new ArrayList<>();

    /**
     * Set from the "tablo" extra and used as the query's table name, so a name that is not a table
     * in this database makes db.query throw an SQLiteException.
     */
    public String tableName;
    public ListView listView;
    public final ArrayList<ListItem> items = new ArrayList<>();
    /**
     * Built with this activity as its Context; onCreate opens a readable database from it and
     * closes that database once the rows are read.
     */
    public final ReligiousStoryDbHelper dbHelper = new ReligiousStoryDbHelper(this);
    public IronSourceBannerLayout bannerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liste_goster);
        tableName = getIntent().getStringExtra("tablo");
        listView = findViewById(R.id.liste);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Only the two columns read below are fetched, because getColumnIndex returns -1 for a
        // column that is not in the projection.
        String[] projection = new String[] {
                "baslik",
                "hikaye"};

        // There is no selection, grouping, order or limit, so every row comes back in whatever
        // order SQLite returns, and that order fixes each list index.
        Cursor cursor = db.query(
                tableName,  // The table to query
                projection,                          // The array of columns to return (pass null to get all)
                null,                           // The columns for the WHERE clause
                null,                       // The values for the WHERE clause
                null,                           // don't group the rows
                null,                            // don't filter by row groups
                null,                              // The sort order
                null);                                    // Limit the number of rows

        // An empty table leaves all three lists empty, so the list shows nothing and no click ever
        // reaches the index lookups below.
        while (cursor.moveToNext())
        {
            String title = cursor.getString(cursor.getColumnIndex("baslik"));
            titles.add(cursor.getString(cursor.getColumnIndex("baslik")));
            stories.add(cursor.getString(cursor.getColumnIndex("hikaye")));
            items.add(new ListItem(title));
        }

        // The cursor and database are closed before the adapter is built; the lists already hold
        // the strings, so nothing later reads the cursor.
        cursor.close();
        db.close();

        ItemAdapter adapter = new ItemAdapter(activity, items);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
            {
                Intent intent = new Intent(activity, ana_hikaye_goster.class);
                intent.putExtra("baslik",  titles.get(position));
                intent.putExtra("hikaye",  stories.get(position));
                startActivity(intent);

                // The story screen is started first; then this screen's banner is destroyed and
                // the interstitial requested at the end of onCreate is shown.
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

        // Loading starts while the first listener is attached; the listener set next has the same
        // show-on-load and clear-on-failure handling.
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

        // Interstitial setup comes last: init for that unit, a listener whose callbacks are empty,
        // then a load so that an ad can be ready for a later tap.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new ListeInterstitialCallback());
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
