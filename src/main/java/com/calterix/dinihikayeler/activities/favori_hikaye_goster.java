/*
 * Shows one saved favorite story and lets the user edit, copy, share or delete it. onCreate takes
 * the row id, title and story from the Intent extras that favori_liste puts in, shows them in two
 * TextViews, and adds an IronSource banner to bannerContainer. The title and story fields are the
 * working copy: a successful edit writes the favori_hikayelerim row chosen by favoriId through
 * FavoriteStoryDbHelper and then replaces them, so copy and share use the text on screen. Deleting
 * a row closes this screen, and favori_liste reads the table again when it restarts.
 */
package com.calterix.dinihikayeler.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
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

import app.storage.FavoriteStoryDbHelper;
import base.BaseActivity;

public class favori_hikaye_goster extends BaseActivity {

    /**
     * Alias for this, used as the Context in the field initialiser below and inside the anonymous
     * listeners.
     */
    public final favori_hikaye_goster self = this;
    /**
     * Built with the activity as its Context; the same helper serves the update in the edit dialog
     * and the delete in favori_buton_tikla.
     */
    public final FavoriteStoryDbHelper dbHelper = new FavoriteStoryDbHelper(self);

    /**
     * Title and story now on screen; replaced after a successful edit and read by copy and share.
     */
    public String title;
    public String story;
    /**
     * Trimmed text from the edit dialog, or the old title and story when either field was left
     * empty.
     */
    public String editedTitle;
    public String editedStory;
    /**
     * Text last sent by share: title and story joined by a space and a newline.
     */
    public String shareText;
    public TextView titleView;
    public TextView storyView;
    /**
     * Row id in favori_hikayelerim, kept as a String from the extra; when the extra is missing it
     * is null and the edit dialog does not open.
     */
    public String favoriId;
    public IronSourceBannerLayout bannerLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favori_hikaye_goster);

        titleView = findViewById(R.id.baslik);
        storyView = findViewById(R.id.hikaye);
        Intent intent = getIntent();
        // These keys must match the ones favori_liste puts; a key that is missing yields null.
        favoriId = intent.getStringExtra("favori_id");
        title = intent.getStringExtra("favori_baslik");
        story = intent.getStringExtra("favori_hikaye");
        titleView.setText(title);
        storyView.setText(story);

        // Initialises the SDK for banners before the banner below is created and loaded.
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

        // Shows the banner once loaded and, on failure, empties the container so no blank slot
        // stays on screen.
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
     * Finishes the screen and then destroys the banner. Leaving by any other route destroys it in
     * onDestroy.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        IronSource.destroyBanner(bannerLayout);

    }

    /**
     * Click handler shared by the edit, copy, share and delete buttons, told apart by view id; any
     * other id does nothing.
     */
    public void favori_buton_tikla(View view){

        switch (view.getId()){
            case R.id.duzenle:
                if (favoriId != null) {
                    // Inflated with a null parent because it becomes the dialog's content view.
                    View tasarim = LayoutInflater.from(self).inflate(R.layout.guncelleme_tasarim, null);
                    TextView uyari = tasarim.findViewById(R.id.guncelleme_uyari);
                    EditText baslik = tasarim.findViewById(R.id.guncelle_baslik);
                    EditText hikaye = tasarim.findViewById(R.id.guncelle_hikaye);

                    uyari.setText("Güncellenecek Hikaye yazınız");

                    // The fields start with the current text, so the user changes it instead of
                    // retyping it.
                    baslik.setText(title);
                    hikaye.setText(story);

                    AlertDialog.Builder builder = new AlertDialog.Builder(self);
                    builder.setView(tasarim);
                    builder.setCancelable(true);
                    builder.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // Both values are trimmed, so text of only spaces counts as empty: a
                            // title of "  " and a story of "abc" become "" and "abc", and the
                            // first branch runs.
                            editedTitle = baslik.getText().toString().trim();
                            editedStory = hikaye.getText().toString().trim();

                            // If either field is empty, the row is rewritten with the title and
                            // story on screen, and no confirmation toast is shown.
                            if (editedTitle.equals("") || editedStory.equals("")) {
                                editedTitle = title;
                                editedStory = story;
                                dbHelper.updateFavorite(editedTitle, editedStory, favoriId);
                            } else {
                                // The row is chosen by favoriId. The screen then shows the saved
                                // edit, and copy and share use it.
                                dbHelper.updateFavorite(editedTitle, editedStory, favoriId);
                                title = editedTitle;
                                story = editedStory;
                                titleView.setText(title);
                                storyView.setText(story);
                                Toast.makeText(self, "Hikaye Güncellendi", Toast.LENGTH_SHORT).show();

                            };

                        }
                    });
                    // Cancel only closes the dialog; nothing is written and the fields keep their
                    // values.
                    builder.setNegativeButton("İptal",new DismissDialogListener());

                    builder.show();
                };
                // Shown on every tap of the edit button, right away, while the dialog is still
                // open.
                Toast.makeText(self, "Düzenle", Toast.LENGTH_SHORT).show();

                break;
            case R.id.kopyala:
                Toast.makeText(self, "Seçilen Hikaye Kopyalandı...",Toast.LENGTH_SHORT).show();

                ClipboardManager pano = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                // The clip joins title and story with a space and a newline; title "A" and story
                // "B" give "A \nB".
                ClipData panoyaAktar = ClipData.newPlainText("kopyalanacak Hikaye",title + " \n" + story);

                pano.setPrimaryClip(panoyaAktar);
                break;
            case R.id.paylas:
                Toast.makeText(self, "Seçilen Hikaye Paylaş...",Toast.LENGTH_SHORT).show();

                // The chooser lets the user pick the target app each time; the subject extra is a
                // fixed string.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                shareText = title + " \n" + story;
                intent.putExtra(Intent.EXTRA_SUBJECT,"TestApp");
                intent.putExtra(Intent.EXTRA_TEXT,shareText);
                startActivity(Intent.createChooser(intent,"Şununla Paylaş"));
                break;
            case R.id.sil:
                Toast.makeText(self, "Seçilen Hikaye Silindi...",Toast.LENGTH_SHORT).show();

                // Deletes the row whose id column equals favoriId, passed as a bound selection
                // argument, then closes the database.
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                db.delete("favori_hikayelerim", "id = ? ", new String[] {favoriId});
                db.close();
                // Leaves through onBackPressed, which finishes the screen and destroys the banner;
                // favori_liste restarts and reads the table again, so the deleted story drops out
                // of its list.
                onBackPressed();
                break;
            default:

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
