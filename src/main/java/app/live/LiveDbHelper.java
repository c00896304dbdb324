/*
 * SQLite helper for one table, "live", in database "live_db", holding one row per favourite
 * channel with the same sixteen fields as Channel. onCreate builds the table, and any version
 * change drops and rebuilds it, discarding stored rows. getAllChannels loads every row into
 * Channel objects sorted by name in descending order. isFavorite reports whether any row has a
 * given name.
 */
package app.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class LiveDbHelper extends SQLiteOpenHelper
{
    public LiveDbHelper(final Context context) {
        // Version 1; raising this number runs onUpgrade, which wipes all stored favourites.
        super(context, "live_db", (SQLiteDatabase.CursorFactory)null, 1);
    }
    
    @Override
    public void onCreate(final SQLiteDatabase db) {
        // The table has no key or unique constraint, so the same name can be stored more than once
        // if it is inserted twice.
        db.execSQL("CREATE TABLE live(name TEXT,icon TEXT,link TEXT,drm_scheme TEXT,drm_license_url TEXT,us_ag TEXT,refe TEXT,orig TEXT,cook TEXT,source TEXT,channelLanguageId INTEGER,lang TEXT,channelCategoryId INTEGER,category TEXT,visibility TEXT,channel_id INTEGER)");
    }
    
    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int n, final int n2) {
        // The drop must come before onCreate, because CREATE TABLE fails if the table already
        // exists.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS live");
        this.onCreate(sqLiteDatabase);
    }
    
    @SuppressLint({ "Range" })
    public ArrayList<Channel> getAllChannels() {
        final ArrayList<Channel> list = new ArrayList<Channel>();
        final SQLiteDatabase writableDatabase = this.getWritableDatabase();
        // Descending order by name: rows named "A", "C" and "B" come back as C, B, A.
        final Cursor rawQuery = writableDatabase.rawQuery("SELECT  * FROM live ORDER BY name DESC", (String[])null);
        // moveToFirst returns false on an empty table, so the method returns an empty list.
        if (rawQuery.moveToFirst()) {
            do {
                final Channel record = new Channel();
                // getColumnIndex returns -1 for an unknown name, which the suppressed Range lint
                // would flag, so each name here must match a column in onCreate.
                record.name = rawQuery.getString(rawQuery.getColumnIndex("name"));
                record.icon = rawQuery.getString(rawQuery.getColumnIndex("icon"));
                record.link = rawQuery.getString(rawQuery.getColumnIndex("link"));
                record.drmScheme = rawQuery.getString(rawQuery.getColumnIndex("drm_scheme"));
                record.drmLicenseUrl = rawQuery.getString(rawQuery.getColumnIndex("drm_license_url"));
                record.userAgent = rawQuery.getString(rawQuery.getColumnIndex("us_ag"));
                record.referer = rawQuery.getString(rawQuery.getColumnIndex("refe"));
                record.origin = rawQuery.getString(rawQuery.getColumnIndex("orig"));
                record.cookie = rawQuery.getString(rawQuery.getColumnIndex("cook"));
                record.source = rawQuery.getString(rawQuery.getColumnIndex("source"));
                record.channelLanguageId = rawQuery.getInt(rawQuery.getColumnIndex("channelLanguageId"));
                record.language = rawQuery.getString(rawQuery.getColumnIndex("lang"));
                record.channelCategoryId = rawQuery.getInt(rawQuery.getColumnIndex("channelCategoryId"));
                record.category = rawQuery.getString(rawQuery.getColumnIndex("category"));
                record.visibility = rawQuery.getString(rawQuery.getColumnIndex("visibility"));
                record.channelId = rawQuery.getInt(rawQuery.getColumnIndex("channel_id"));
                list.add(record);
            } while (rawQuery.moveToNext());
        }
        // The cursor is closed before its database.
        rawQuery.close();
        writableDatabase.close();
        return list;
    }
    
    public Boolean isFavorite(final String s) {
        final SQLiteDatabase readableDatabase = this.getReadableDatabase();
        // Every column is selected although only the row count is used; the name is passed as a
        // bound argument.
        final Cursor query = readableDatabase.query("live", new String[] { "name", "icon", "link", "drm_scheme", "drm_license_url", "us_ag", "refe", "orig", "cook", "source", "channelLanguageId", "lang", "channelCategoryId", "category", "visibility", "channel_id" }, "name=?", new String[] { s }, (String)null, (String)null, (String)null, (String)null);
        if (query != null) {
            query.moveToFirst();
        }
        // True when at least one row has exactly this name; for example, a name inserted twice
        // gives a count of 2 and still returns true.
        final boolean b = query.getCount() > 0;
        query.close();
        return b;
    }
}
