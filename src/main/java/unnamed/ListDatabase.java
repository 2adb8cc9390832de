/*
 * Wraps a second SQLite database, list.db, whose "lists" table holds entries keyed by an owner
 * uuid and an id, with a type column used for filtering. One writable connection is opened in the
 * constructor and shared until close(). Reads map cursor columns 1 to 16 by position onto UserInfo
 * objects, and the list queries stop at the first row whose column 1 is null. getFaceUrlByTuid and
 * hasChat query a "chats" table through this same connection.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ListDatabase {

    private static String DATABASE_NAME="list.db";
    private static int DATABASE_VERSION=9;
    private ListDbHelper helper;
    private SQLiteDatabase database;

    public ListDatabase(Context context) {
        helper=new ListDbHelper(
                context,
                DATABASE_NAME,
                null,
                DATABASE_VERSION
        );

        // Every method uses the connection opened here, so calls made after close() fail.
        database=helper.getWritableDatabase();
    }

    //添加列表项
    public Long saveList(UserInfo item) {
        ContentValues values=new ContentValues();
        values.put("uuid", item.getType());
        values.put("id", item.getProvince());
        values.put("nickname", item.getCity());
        values.put("faceurl", item.getAge());
        values.put("province", item.getMarry());
        values.put("city", item.getLastTime());
        values.put("age", item.getUnreadTotal());
        values.put("height", item.getUType());
        values.put("marry", item.getTime());
        values.put("lasttime", item.getHometown());
        values.put("unreadtotal", item.getCompany());
        values.put("utype", item.getNickname());
        values.put("type", item.getUserId());
        values.put("time", item.getUuid());

        values.put("vip", item.getHeight());
        values.put("degree", item.getVip());

        // insert returns the new row id, or -1 if SQLite rejects the row. "_id" would only be
        // filled with NULL for an empty values set, which cannot occur with sixteen puts.
        Long id=database.insert(
                "lists",
                "_id",
                values
        );
        Log.e("SaveUserInfo", ""+id);
        return id;
    }

    public UserInfo getList(String uuid, String id) {

        Cursor cursor = null;

        try {
            // No order is given, so when several rows share uuid and id, SQLite decides which one
            // comes first.
            cursor=database.query(
                    "lists",
                    null,
                    "uuid=?" + "AND id=?",
                    new String[]{uuid, id},
                    null,
                    null,
                    null
            );
            if(cursor == null)
                return null;

            // With no match, moveToFirst returns false and isNull(0) then throws on the empty
            // cursor; the catch below closes the cursor and turns that into a null result.
            cursor.moveToFirst();

            // A row whose column 0 is null is also reported as absent.
            if(!cursor.isNull(0)) {
                UserInfo item=new UserInfo();

                item.setType(cursor.getString(1));
                item.setProvince(cursor.getString(2));
                item.setCity(cursor.getString(3));
                item.setAge(cursor.getString(4));
                item.setMarry(cursor.getString(5));
                item.setLastTime(cursor.getString(6));
                item.setUnreadTotal(cursor.getString(7));
                item.setUType(cursor.getString(8));
                item.setTime(cursor.getString(9));
                item.setHometown(cursor.getString(10));
                item.setCompany(cursor.getString(11));
                item.setNickname(cursor.getString(12));
                item.setUserId(cursor.getString(13));

                // Index 14 is not read here, so this item has no uuid set.
                item.setHeight(cursor.getString(15));
                item.setVip(cursor.getString(16));

                cursor.close();
                return item;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(cursor != null) {
                cursor.close();
            }

            return null;
        }
        return null;
    }

    //查询对方头像
    public String getFaceUrlByTuid(String tuid) {

        String faceUrl = null;
        List<ChatMessage> conversationList=new ArrayList<ChatMessage>();

        // Reads the lowest-_id row of the chats table for this tuid and returns its column 6, or
        // null when there is no such row or its column 1 is null.
        Cursor cursor=database.query("chats", null, "tuid=?", new String[]{tuid}, null, null, "_id ASC");

        cursor.moveToFirst();


        if(!cursor.isAfterLast() && (cursor.getString(1)!=null)) {
            faceUrl = cursor.getString(6);

        }
        cursor.close();

        return faceUrl;
    }

    //按uuid查询全部列表项
    public List<UserInfo> getListsByUuid(String Uuid) {
        List<UserInfo> list=new ArrayList<UserInfo>();

        // Rows come in descending order of the time column. The loop ends early at the first row
        // whose column 1 is null.
        Cursor cursor=database.query("lists", null, "uuid=?", new String[]{Uuid}, null, null, "time DESC");

        //遍历
        for(cursor.moveToFirst();!cursor.isAfterLast() && (cursor.getString(1)!=null);cursor.moveToNext()) {

            UserInfo item=new UserInfo();

            item.setType(cursor.getString(1));
            item.setProvince(cursor.getString(2));
            item.setCity(cursor.getString(3));
            item.setAge(cursor.getString(4));
            item.setMarry(cursor.getString(5));
            item.setLastTime(cursor.getString(6));
            item.setUnreadTotal(cursor.getString(7));
            item.setUType(cursor.getString(8));
            item.setTime(cursor.getString(9));
            item.setHometown(cursor.getString(10));
            item.setCompany(cursor.getString(11));
            item.setNickname(cursor.getString(12));
            // Unlike getList, this query reads column 14 into uuid and skips column 13, so these
            // items have no user id set.
            item.setUuid(cursor.getString(14));

            item.setHeight(cursor.getString(15));
            item.setVip(cursor.getString(16));

            list.add(item);
        }
        cursor.close();

        return list;
    }

    //按uuid和类型查询列表项
    public List<UserInfo> getListsByType(String Uuid, String type) {
        // The sort keys apply in order, each descending: unreadtotal first, then vip, then
        // lasttime.
        String order = "unreadtotal DESC , vip DESC , lasttime DESC";
        List<UserInfo> list=new ArrayList<UserInfo>();

        // Both uuid and type must match exactly.
        Cursor cursor=database.query("lists", null, "uuid=?" + "AND type=?", new String[]{Uuid, type}, null, null, order);

        //遍历
        for(cursor.moveToFirst();!cursor.isAfterLast() && (cursor.getString(1)!=null);cursor.moveToNext()) {

            UserInfo item=new UserInfo();

            item.setType(cursor.getString(1));
            item.setProvince(cursor.getString(2));
            item.setCity(cursor.getString(3));
            item.setAge(cursor.getString(4));
            item.setMarry(cursor.getString(5));
            item.setLastTime(cursor.getString(6));
            item.setUnreadTotal(cursor.getString(7));
            item.setUType(cursor.getString(8));
            item.setTime(cursor.getString(9));
            item.setHometown(cursor.getString(10));
            item.setCompany(cursor.getString(11));
            item.setNickname(cursor.getString(12));

            // Neither column 13 nor column 14 is read here, so items from this query carry no user
            // id or uuid.
            item.setHeight(cursor.getString(15));
            item.setVip(cursor.getString(16));

            list.add(item);
        }
        cursor.close();

        return list;
    }

    /**
     * Closes the shared connection and then the helper.
     */
    public void close() {
        database.close();
        helper.close();
    }

    //更新用户类型
    public int updateListType(String type, String id, String uuid) {

        ContentValues values=new ContentValues();
        values.put("type", type);

        // The bound values follow the placeholder order uuid, id rather than the parameter order.
        // Returns the number of rows changed, which is 0 if none match.
        String where="uuid=?" + "AND id=?";
        String[] whereValue={uuid, id};

        return database.update("lists", values, where, whereValue);
    }

    public int updateUnreadAndTime(String unreadtotal, String lasttime, String id, String uuid) {

        ContentValues values=new ContentValues();
        // Both columns change in one update statement for every row matching uuid and id.
        values.put("unreadtotal", unreadtotal);
        values.put("lasttime", lasttime);

        String where="uuid=?" + "AND id=?";
        String[] whereValue={uuid, id};

        return database.update("lists", values, where, whereValue);
    }

    public int deleteListsByUuid(String uuid) {
        String where="uuid=?";
        String[] whereValue={uuid};
        // Removes every list row for this owner uuid and returns the count.
        return database.delete("lists", where, whereValue);
    }

    public int deleteListItem(String uuid, String id, String type) {
        // All three keys must match; the logged and returned count is 0 when the item does not
        // exist.
        String where="uuid=?" + "AND id=?" + "AND type=?";
        String[] whereValue={uuid, id, type};
        int count = database.delete("lists", where, whereValue);
        Log.e("DelUserInfo", ""+count);
        return count;
    }

    //是否存在该用户的聊天记录
    public Boolean hasChat(String uuid) {
        Boolean hasChat = false;

        // Queries chats, not lists, and is true exactly when at least one row with this uuid
        // exists.
        Cursor cursor=database.query("chats", null, "uuid=?", new String[]{uuid}, null, null, null);

        hasChat = cursor.moveToFirst();
        Log.e("HaveUserInfo", ""+hasChat);

        cursor.close();
        return hasChat;
    }
}
