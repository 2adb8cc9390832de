/*
 * Creates the lists and chats tables in one database and rebuilds both whenever the schema version
 * changes.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens list.db for ListDatabase: "lists", with its columns in the order that ListDatabase reads
 * them by index, and "chats", which ListDatabase also queries.
 */
public class ListDbHelper extends SQLiteOpenHelper {

    public ListDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run against a database where the table is already present. Every
        // column except _id is TEXT, so ages, heights and counts come back as strings.
        db.execSQL("CREATE TABLE IF NOT EXISTS lists ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, id TEXT, nickname TEXT, faceurl TEXT,"
                + " province TEXT, city TEXT, age TEXT, height TEXT, marry TEXT, lasttime TEXT, unreadtotal TEXT,"
                + " utype TEXT, type TEXT, time TEXT, vip TEXT, degree TEXT)");
        // The chats schema comes from ChatDbHelper.CREATE_CHATS, so both helpers create the same
        // chats table.
        db.execSQL(ChatDbHelper.CREATE_CHATS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change, including a downgrade handed to this method, drops both tables and
        // every stored row before recreating them empty.
        db.execSQL("DROP TABLE IF EXISTS lists");
        db.execSQL("DROP TABLE IF EXISTS chats");
        onCreate(db);
    }
}
