/*
 * Shows one user-written story, passed in as the "kullanici_id", "kullanici_baslik" and
 * "kullanici_hikaye" extras, and lets the user edit, delete, favorite, share or copy it. onCreate
 * fills the two text views from the extras and sets up a banner ad in bannerContainer.
 * kullanici_buton_tikla handles button clicks by switching on the view id. An edit goes through a
 * dialog that writes to UserStoryDbHelper and then refreshes titleText, storyText and both views.
 * A delete removes the row and leaves the screen. Favorite, share and copy read titleText and
 * storyText. onDestroy releases the banner.
 */
package com.calterix.dinihikayeler.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calterix.dinihikayeler.R;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import base.BaseActivity;
import app.storage.FavoriteStoryDbHelper;
import app.storage.UserStoryDbHelper;

public class senin_hikaye extends BaseActivity
{
    /**
     * Kept so the listeners and the dialog code can use this screen as a Context.
     */
    public final senin_hikaye activity = this;
    /**
     * Its database holds the "kullanici_hikayeler" table: edits go through updateUserStory, and
     * deletion removes rows from it directly.
     */
    public final UserStoryDbHelper storyDb = new UserStoryDbHelper(this);
    public final FavoriteStoryDbHelper favoriteDb = new FavoriteStoryDbHelper(this);
    public TextView titleView;
    public TextView storyView;
    /**
     * Row id from the "kullanici_id" extra; the edit dialog opens only when it is non-null, and
     * deletion passes it as the id argument.
     */
    public String userId;
    public IronSourceBannerLayout bannerLayout;
    /**
     * Rebuilt each time share runs, from the current title and story.
     */
    public String sharedText;
    /**
     * newTitle and newStory hold the trimmed dialog input; when either is empty, both are reset to
     * titleText and storyText before saving.
     */
    public String newTitle;
    public String newStory;
    public String storyText;
    /**
     * titleText and storyText are set from the intent, and again with the text views when an edit
     * is saved. Favorite, share and copy use them.
     */
    public String titleText;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.senin_hikaye);

        titleView = findViewById(R.id.kullanici_baslik);
        storyView = findViewById(R.id.kullanici_hikaye);

        Intent intent = getIntent();
        userId = intent.getStringExtra("kullanici_id");
        titleText = intent.getStringExtra("kullanici_baslik");
        storyText = intent.getStringExtra("kullanici_hikaye");

        // A missing extra leaves its field null, and TextView shows a null text as empty.
        titleView.setText(titleText);
        storyView.setText(storyText);

        // The banner unit is initialised before createBanner; this screen sets up no interstitial.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);

        final FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Index 0 puts the banner first in the container, at full width and wrapped height.
        bannerContainer.addView(bannerLayout, 0, layoutParams);
        // Shows the banner once an ad loads. On failure it empties the container, posting that
        // change to the UI thread because view changes must run there.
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

            public void onBannerAdScreenDismissed()
            {

            }

            @Override
            public void onBannerAdLeftApplication()
            {

            }
        });

        // Loading starts while the first listener is attached; the listener set next handles load
        // and failure the same way.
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

            public void onBannerAdScreenDismissed()
            {

            }

            @Override
            public void onBannerAdLeftApplication()
            {

            }
        });
    }


    /**
     * Only the duzenle, sil, favori, paylas and kopyala ids do anything here; any other id matches
     * no case and has no effect.
     */
    public void kullanici_buton_tikla(View view)
    {
        switch (view.getId())
        {
            case R.id.duzenle:

                // This toast and the "Düzenle" toast after the block both appear on every tap of
                // duzenle, before anything is saved; the dialog opens only when userId is set.
                Toast.makeText(activity, "Hikaye Düzenlendi", Toast.LENGTH_SHORT).show();
                if(userId!=null)
                {

                    LayoutInflater inflater = LayoutInflater.from(activity);
                    // Inflated with no parent because the dialog hosts the view; the two edit
                    // fields start out holding the current titleText and storyText.
                    View guncelleme_tasarim = inflater.inflate(R.layout.guncelleme_tasarim, null);
                    final TextView guncelleme_uyari=guncelleme_tasarim.findViewById(R.id.guncelleme_uyari);
                    final EditText title=guncelleme_tasarim.findViewById(R.id.guncelle_baslik);
                    final EditText story=guncelleme_tasarim.findViewById(R.id.guncelle_hikaye);
                    guncelleme_uyari.setText("Güncellenecek Hikaye yazınız");
                    title.setText(titleText);
                    story.setText(storyText);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    builder.setView(guncelleme_tasarim);
                    builder.setCancelable(true);
                    DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Trimming makes input of only spaces count as empty in the check
                            // below.
                            newTitle = title.getText().toString().trim();
                            newStory = story.getText().toString().trim();

                            // If either field is empty, both fall back to the title and story on
                            // screen, and those are written back without a toast. Example: title "
                            // " and story "x" save titleText and storyText unchanged.
                            if (newTitle.equals("") || newStory.equals(""))
                            {
                                newTitle = titleText;
                                newStory = storyText;
                                storyDb.updateUserStory(newTitle,newStory,userId);
                            } else
                            {
                                // With both fields non-empty, the row is updated first and then
                                // the fields and views, so favorite, share and copy use the edited
                                // text from then on.
                                storyDb.updateUserStory(newTitle, newStory, userId);
                                titleText = newTitle;
                                storyText = newStory;
                                titleView.setText(titleText);
                                storyView.setText(storyText);
                                Toast.makeText(activity, "Hikaye Güncellendi", Toast.LENGTH_SHORT).show();
                            }
                        }
                    };
                    builder.setPositiveButton("Tamam", positiveClickListener);
                    // Cancel only dismisses the dialog and writes nothing; because the dialog is
                    // cancelable, back or an outside tap also closes it without saving.
                    builder.setNegativeButton("İptal", new DialogDismissListener());
                    builder.create().show();
                }
                Toast.makeText(activity, "Düzenle", Toast.LENGTH_SHORT).show();
                break;
            case R.id.sil:
                Toast.makeText(activity, "sildik...", Toast.LENGTH_SHORT).show();
                // Deletes the row whose id equals userId, closes the database, then leaves through
                // onBackPressed so the removed story is no longer on screen.
                SQLiteDatabase db = storyDb.getWritableDatabase();

                db.delete("kullanici_hikayeler", "id = ? ",
                        new String[] { userId});
                db.close();
                onBackPressed();
                break;
                case R.id.favori:
                    Toast.makeText(activity, "Seçilen Hikaye Favoriye Eklendi...", Toast.LENGTH_SHORT).show();
                    // Stores the title and story on screen.
                    favoriteDb.favorieEkle(titleText,storyText);
                    break;
                case R.id.paylas:
                    Toast.makeText(activity, "Seçilen Hikaye Paylaş...", Toast.LENGTH_SHORT).show();

                    // ACTION_SEND with text/plain, wrapped in a chooser, lets the user pick an app
                    // that accepts plain text. The subject is fixed, and the text is the title, a
                    // space, a newline and the story: title "A" with story "B" sends "A \nB".
                    Intent myIntent = new Intent(Intent.ACTION_SEND);
                    myIntent.setType("text/plain");
                    sharedText = titleText+" \n"+storyText;
                    myIntent.putExtra(Intent.EXTRA_SUBJECT, "TestApp");
                    myIntent.putExtra(Intent.EXTRA_TEXT, sharedText);
                    startActivity(Intent.createChooser(myIntent, "Şununla Paylaş"));
                    break;
                case R.id.kopyala:
                    Toast.makeText(activity, "Seçilen Hikaye Kopyalandı...", Toast.LENGTH_SHORT).show();
                    // The clip holds the same title-space-newline-story text that share sends,
                    // with the label "kopyalanacak soz"; a second, longer toast confirms the copy.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("kopyalanacak soz", titleText + " \n" + storyText);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getApplicationContext(), "Seçilen Söz Panoya Kopyalandı ", Toast.LENGTH_LONG).show();
                    break;
            }
    }

    // Destroys the banner however the screen ends, so that it does not keep the finished screen.
    @Override
    protected void onDestroy()
    {
        IronSource.destroyBanner(bannerLayout);
        super.onDestroy();
    }
}
