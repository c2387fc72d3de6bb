package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

//this class is for opening database from assets folder in any android device
public final class ReligiousStoryDbHelper extends SQLiteOpenHelper {

    public final Context context;
    /**
     * Static, and set from the context before each use. It has to point at the app's databases
     * folder, so the copy lands where the helper opens "dini_hikayeler.db". The screens build this
     * helper before their context is attached, so the constructor cannot ask for that folder.
     */
    public static String databasePath;
    /** Set by onUpgrade: ensureDatabaseExists then copies the bundled file over the installed one. */
    public boolean upgradePending;
    public ReligiousStoryDbHelper(Context context) {
        super(context, "dini_hikayeler.db", null, 2); //2 artırıyoruz böylece update işlemi yapmış oluyoruz
        this.context = context;
    }
    public void ensureDatabaseExists(){
        boolean dbExist = false;
        SQLiteDatabase db = null;
        databasePath = context.getDatabasePath("dini_hikayeler.db").getParent() + "/";
        try{
            // Opening read-only only checks whether the file exists. A missing file throws, the
            // exception is caught, and db stays null.
            db = SQLiteDatabase.openDatabase(databasePath+"dini_hikayeler.db", null, SQLiteDatabase.OPEN_READONLY);
        }catch (Exception e){
            Log.w("hata","Veritabanı açılamadı");
        }
        if (db != null){
            db.close();
        }
        dbExist = (db != null);
        if (!dbExist || upgradePending){
            // Opening through the helper first creates the databases folder and a file, so the
            // FileOutputStream in the copy has somewhere to write. It is closed again, so that no
            // connection holds the file while the copy overwrites it.
            this.getReadableDatabase();
            close();
            try {
                copyDatabaseFromAssets();
            }catch (Exception e){
                Log.w("hata","Veritabanı kopyalanamıyor");
                throw new Error("Veritabanı kopyalanamıyor.");
            }

        }
    }
    public void copyDatabaseFromAssets() throws IOException {
        databasePath = context.getDatabasePath("dini_hikayeler.db").getParent() + "/";
        String outFileName = databasePath + "dini_hikayeler.db";
        try (InputStream mInput = context.getAssets().open("dini_hikayeler.db");
             OutputStream mOutput = new FileOutputStream(outFileName)) {
            byte[] mBuffer = new byte[1024];
            int mLength;
            // The copy runs in 1 KB chunks. read returns -1 at the end of the stream, which ends
            // the loop.
            while ((mLength = mInput.read(mBuffer))>0)
            {
                mOutput.write(mBuffer, 0, mLength);
            }
            mOutput.flush();
        }catch (Exception e){
            Log.w("hata","Kopya oluşturma hatası.");
            throw e;
        }

    }

    @Override //uygulama açılırken bir kere çalışır
    public void onCreate(SQLiteDatabase db) {
    }

    @Override public synchronized void close() {
        super.close();
    }

    @Override //veri tabanını günceller
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        final String DROP_SQL = "DROP TABLE IF EXISTS sozler";
        db.execSQL(DROP_SQL);
        // The file is still open here, inside the upgrade's transaction, so the copy waits for
        // ensureDatabaseExists. That overwrites the whole file with the bundled asset, so the
        // asset must hold every table the app reads.
        upgradePending = true;
    }
}
