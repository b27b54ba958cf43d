/*
 * Wraps the SQLite database from SqliteHelper to add, remove and look up rows of tbl_bookmarks
 * keyed by sura and aya. open must run before the other calls, since the database field stays null
 * until then; close closes through the helper.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.Objects;

public class RawBookmarkDatabase {

    public SQLiteDatabase database;
    public SqliteHelper dbHelper;

    public RawBookmarkDatabase(Context context) {
        dbHelper = new SqliteHelper(context);
    }

    /**
     * DatabaseUtils.sqlEscapeString doubles single quotes and wraps the text in quotes; the
     * substring strips that outer pair, so "it's" becomes "it''s". Null gives an empty string.
     */
    public static String escapeSql(String input) {
        if (input != null) {
            String escaped = DatabaseUtils.sqlEscapeString(input);
            return escaped.substring(1, escaped.length() - 1);
        }
        return "";
    }

    public void deleteBookmark(int suraId, int ayaId) {
        // Removes every row matching the pair; nothing happens if none matches.
        String whereClause = "sura_id=? AND aya_id=?";
        String[] whereArgs = { String.valueOf(suraId), String.valueOf(ayaId) };
        database.delete("tbl_bookmarks", whereClause, whereArgs);
    }

    public long insertBookmark(Bookmark bookmark) {
        int suraId = bookmark.getSurahNumber();
        int ayaId = bookmark.getAyahNumber();
        // ContentValues are bound as parameters, so the texts are stored as they are.
        String suraNameAr = Objects.toString(bookmark.getSuraNameAr(), "");
        String suraNameEn = Objects.toString(bookmark.getSuraNameEn(), "");
        String customText = Objects.toString(bookmark.getCustomText(), "");
        int sortId = bookmark.getPosition();

        ContentValues values = new ContentValues();
        values.put("sura_id", suraId);
        values.put("aya_id", ayaId);
        values.put("sura_name_ar", suraNameAr);
        values.put("sura_name_en", suraNameEn);
        values.put("custom_text", customText);
        values.put("sort_id", sortId);

        // Returns the new row id, or -1 if the insert fails.
        return this.database.insert("tbl_bookmarks", null, values);
    }

    public boolean isBookmarked(int suraId, int ayaId) {
        boolean isBookmarked = false;

        String[] projection = { "sura_id", "aya_id" };
        String selection = "sura_id=? AND aya_id=?";
        String[] selectionArgs = { String.valueOf(suraId), String.valueOf(ayaId) };

        Cursor cursor = this.database.query("tbl_bookmarks", projection, selection, selectionArgs, null, null, null, null);
        // Any matching row makes the result true; duplicate rows change nothing.
        if (cursor.moveToFirst()) {
            isBookmarked = true;
        }

        cursor.close();
        return isBookmarked;
    }

    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }
}
