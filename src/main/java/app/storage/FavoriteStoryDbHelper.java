package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Opens the "favorilerim" database and its single table, favori_hikayelerim. Each insert or update
 * opens its own connection and closes it when done.
 */
public final class FavoriteStoryDbHelper extends SQLiteOpenHelper {
    // Veri Tabanı sürümünü belirtiyoruz. Uygulama tekrar kurulduğunda verilerin silinip
    // Yeniden oluşturulması için veritabanı sürümünü değiştirmeniz yeterli
    public FavoriteStoryDbHelper(Context context) {
        // Version 2. A stored database with a lower version goes through onUpgrade, which drops
        // the table and recreates it empty.
        super(context, "favorilerim", null, 2);
    }
    //veriyleri eklemek için olan yer.
    public void favorieEkle(String baslik, String hikaye){
        // Veri eklemek için getWrittableDatabase() metodunu çağırmalıyız.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("favori_baslik", baslik);
        values.put("favori_hikaye", hikaye);
        // Both columns are UNIQUE, so a title or story that is already stored is rejected. On that
        // conflict insert returns -1 instead of throwing.
        db.insert("favori_hikayelerim", null, values);
        db.close(); //işlem bitince database bağlantısını kapattık.
        Log.w("deneme favori ekle = ","basarili = baslik = "+baslik+" hikaye = "+hikaye);
    }
    //verileri güncelleme yapılıyor
    public void updateFavorite(String baslik, String hikaye, String id){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("favori_baslik", baslik);
        contentValues.put("favori_hikaye", hikaye);
        // The id is bound as a string argument. If no row has that id, nothing changes.
        db.update("favori_hikayelerim", contentValues, "id = ? ", new String[] { id } );
        Log.w("gelen veri ","veriler = "+ baslik +" = "+hikaye+" = "+id);
        db.close();
    }

    @Override //uygulama açılırken bir kere çalışır
    public void onCreate(SQLiteDatabase db) {
        // Oluşturacağımız tablomuzun SQL CREATE ifadesini
        // execSQL() metodunu kullanarak çalıştırıyoruz
        final String CREATE_SQL = "CREATE TABLE " +
                "favori_hikayelerim" + " (" +
                "id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "favori_baslik" + " TEXT UNIQUE, " +
                "favori_hikaye" + " TEXT UNIQUE " +
                ")";
        db.execSQL(CREATE_SQL);
    }

    @Override //veri tabanını günceller
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        final String DROP_SQL = "DROP TABLE IF EXISTS favori_hikayelerim";
        db.execSQL(DROP_SQL);
        onCreate(db);
    }
}
