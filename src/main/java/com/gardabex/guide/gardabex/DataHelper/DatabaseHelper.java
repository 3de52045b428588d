/*
 * Keeps favourite tips in one SQLite table whose rows hold a title, an image, a position and a key
 * made of those three joined as text. The adapters add rows, delete them by that combined key and
 * read them all back as ModelTipsFav objects. Opening a writable or readable database runs
 * onCreate on first use, and raising DB_VERSION makes onUpgrade drop the table, losing all stored
 * favourites.
 */
package com.gardabex.guide.gardabex.DataHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gardabex.guide.gardabex.Models.ModelTipsFav;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "mDatabase.sqlite";
    private static final int DB_VERSION = 1;
    private static final String TABLE_NAME = "motya";

    private static final String COLUMN_TITLE = "tipsName";
    private static final String COLUMN_IMAGES = "tipsImage";
    private static final String COLUMN_POSITION = "tipsPosition";
    private static final String COLUMN_TOTAL = "all_item";

    private String CREATE_TABLE;
    private Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
        this.context = context;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT, so the int position is stored and read back as text such as "2".
        CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + COLUMN_TITLE + " TEXT," +
                COLUMN_IMAGES + " TEXT," +
                COLUMN_POSITION + " TEXT," +
                COLUMN_TOTAL + " TEXT" + ")";

        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }


    /**
     * Inserts without checking for an existing key, so adding the same tip twice leaves two rows;
     * returns true whatever insert reports.
     */
    public boolean addToFavourite(String name, String img, int position) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_TITLE, name);
        contentValues.put(COLUMN_IMAGES, img);
        contentValues.put(COLUMN_POSITION, position);
        // The combined key, e.g. "Tea", "a.png" and 2 give "Teaa.png2", is what
        // deleteFromFavourite matches on.
        contentValues.put(COLUMN_TOTAL, name+img+position);

        db.insert(TABLE_NAME, null, contentValues);
        db.close();
        return true;
    }

    /**
     * Removes every row whose combined key matches, so duplicates go together, and returns how
     * many rows were removed, 0 when nothing matched.
     */
    public Integer deleteFromFavourite(String name, String img, int position) {
        String deleteKey = name+img+position;
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_NAME, COLUMN_TOTAL + " = ?", new String[]{deleteKey});
    }

    public int numberOfRows() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Counts all rows in the favourites table.
        return (int) DatabaseUtils.queryNumEntries(db, TABLE_NAME);
    }

    public ArrayList<ModelTipsFav> getAllFavourites() {
        ArrayList<ModelTipsFav> dataArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;
        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst is false on an empty table, which yields an empty list rather than null.
        if (cursor.moveToFirst()) {
            do {
                // Builds each model from the title, image and position columns; the combined key
                // column is not read back.
                ModelTipsFav modelTips = new ModelTipsFav(
                        cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_IMAGES)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_POSITION)));

                dataArrayList.add(modelTips);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dataArrayList;
    }

}
