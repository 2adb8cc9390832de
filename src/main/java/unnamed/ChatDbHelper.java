/*
 * Creates the chats table in whatever database file the caller names. onUpgrade drops the table
 * and recreates it, so every stored chat row is lost whenever the version passed in is higher than
 * the one on disk.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens chat.db for ChatDatabase. The columns of "chats" are in the order that ChatDatabase reads
 * them by index.
 */
public class ChatDbHelper extends SQLiteOpenHelper {

    /**
     * _id is column 0 and srcpath column 14, so adding a column anywhere except the end shifts
     * every index that ChatDatabase reads; IF NOT EXISTS lets this run on a database that already
     * has the table.
     */
    static final String CREATE_CHATS = "CREATE TABLE IF NOT EXISTS chats ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, tuid TEXT, nickname TEXT, msgcontent TEXT,"
            + " msgtime TEXT, faceurl TEXT, sendtype TEXT, pstatus TEXT, pk TEXT, hitype TEXT, hiurl TEXT,"
            + " zdtype TEXT, zdword TEXT, srcpath TEXT)";

    public ChatDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_CHATS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS chats");
        onCreate(db);
    }
}
