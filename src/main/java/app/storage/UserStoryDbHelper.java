package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Opens the "kullanici" database and its kullanici_hikayeler table. This class itself only offers
 * updates.
 */
public final class UserStoryDbHelper extends SQLiteOpenHelper {
    // Veri Tabanı sürümünü belirtiyoruz. Uygulama tekrar kurulduğunda verilerin silinip
    // Yeniden oluşturulması için veritabanı sürümünü değiştirmeniz yeterli
    public UserStoryDbHelper(Context context) {
        super(context, "kullanici", null, 2);
    }
    //verileri güncelleme yapılıyor
    public void updateUserStory(String baslik, String hikaye, String id){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("kullanici_baslik", baslik);
        contentValues.put("kullanici_hikaye", hikaye);
        // Rows are matched by id. A new title or story equal to another row's value breaks the
        // UNIQUE constraint and makes update throw.
        db.update("kullanici_hikayeler", contentValues, "id = ? ", new String[] { id } );
        Log.w("gelen veri ","veriler = "+ baslik +" = "+hikaye+" = "+id);
        db.close();
    }

    @Override //uygulama açılırken bir kere çalışır
    public void onCreate(SQLiteDatabase db) {
        // Oluşturacağımız tablomuzun SQL CREATE ifadesini
        // execSQL() metodunu kullanarak çalıştırıyoruz
        final String CREATE_SQL = "CREATE TABLE " +
                "kullanici_hikayeler" + " (" +
                "id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "kullanici_baslik" + " TEXT UNIQUE, " +
                "kullanici_hikaye" + " TEXT UNIQUE " +
                ")";
        db.execSQL(CREATE_SQL);
    }

    @Override //veri tabanını günceller
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every stored user story: the table is dropped and recreated empty.
        final String DROP_SQL = "DROP TABLE IF EXISTS kullanici_hikayeler";
        db.execSQL(DROP_SQL);
        onCreate(db);
    }
}
