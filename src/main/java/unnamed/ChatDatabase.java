/*
 * Wraps one SQLite database that holds chat messages in a "chats" table, where messages are looked
 * up by the pair of user ids uuid and tuid plus a per-message pk. The constructor opens a writable
 * connection, and every later method shares it until close(), so an instance cannot be used after
 * closing. Reads map cursor columns 0 to 14 by position onto a ChatMessage and stop at the first
 * row whose column 1 is null. Writes return SQLite's affected-row count or the new row id.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ChatDatabase {

        private static String DATABASE_NAME="chat.db";
        private static int DATABASE_VERSION=9;
        private ChatDbHelper helper;
        private SQLiteDatabase database;

        public ChatDatabase(Context context) {
        	  helper=new ChatDbHelper(
                      context, 
                      DATABASE_NAME,
                      null,
                      DATABASE_VERSION
              );
           
  		// This one connection is kept in database and shared by all methods, and nothing reopens
  		// it, so any call made after close() runs against a closed database.
  		database=helper.getWritableDatabase();
  	    }
          
        //更新pstatus 信息
        public int updatePstatus(String pstatus, String pk, String tuid, String uuid) {
          
          ContentValues values=new ContentValues();
          values.put("pstatus", pstatus);
          
          // The arguments arrive as pk, tuid, uuid, but the bound values are listed as uuid, tuid,
          // pk to match the placeholder order in where. All three must match, and the return is
          // the number of rows changed, which is 0 when none match.
          String where = "uuid=?" + "AND tuid=?" + "AND pk=? ";
          String[] whereValue={uuid, tuid, pk};
          
          return database.update("chats", values, where, whereValue);
        }
         
        //更新hitype和msgcontent信息
        public int updateHitypeAndContent(String hitype, String msgContent, String pk, String tuid, String uuid) {
          
          ContentValues values = new ContentValues();

          values.put("hitype", hitype);
          values.put("msgcontent", msgContent);

          // This uses the same three-key match as updatePstatus, and both columns change in a
          // single update statement for each matching row.
          String where = "uuid=?" + "AND tuid=?" + "AND pk=? ";
          String[] whereValue = {uuid, tuid, pk};

          return database.update("chats", values, where, whereValue);
        }
        
        //按照pk查询
        public ChatMessage getChat(String uuid, String tuid, String pk) {
        	ChatMessage item = null;
        	List<ChatMessage> conversationList = new ArrayList<ChatMessage>();
        	// Placeholders are bound in the order tuid, uuid, pk. Ordering by _id ascending means
        	// that when several rows share these keys, the one with the lowest _id is returned.
        	Cursor cursor = database.query("chats", null,
        			"tuid=?" + "AND uuid=?" + "AND pk=? ", new String[]{tuid, uuid, pk}, null, null, "_id ASC");
        	
        	cursor.moveToFirst();
        	
	        // An empty result leaves the cursor after the last row, and a first row whose column 1
	        // is null is also treated as no match; in both cases the method returns null.
	        if(!cursor.isAfterLast() && (cursor.getString(1)!=null)) {
	        	item = new ChatMessage();
	        	// Columns are read by position 0 to 14, so this mapping depends on the column
	        	// order of the chats table and must change along with it.
	        	item.setPrimaryKey(cursor.getString(0));
	        	item.setZdType(cursor.getString(1));
	        	item.setHighlightUrl(cursor.getString(2));
	        	item.setZdWord(cursor.getString(3));
	        	item.setReadFlag(cursor.getString(4));
	        	item.setDeleteFlag(cursor.getString(5));
	        	item.setSourcePath(cursor.getString(6));
	        	item.setHighlightType(cursor.getString(7));
	        	item.setSendTime(cursor.getString(8));
	        	item.setConversationId(cursor.getString(9));
	        	item.setSenderUuid(cursor.getString(10));
	        	item.setReceiverUuid(cursor.getString(11));
	        	item.setSenderNickname(cursor.getString(12));
	        	item.setSenderFaceUrl(cursor.getString(13));
	        	item.setContent(cursor.getString(14));
	        	
	        	conversationList.add(item);
	        }
            cursor.close();
        	return item;
        }
        
        	
        //保存消息
        public Long saveChat(ChatMessage conversation) {
                Log.e("SaveUserInfo", ""+conversation);
                
                ContentValues values=new ContentValues();
                values.put("uuid", conversation.getZdType());
                values.put("tuid", conversation.getHighlightUrl());
                values.put("nickname", conversation.getZdWord());
                values.put("msgcontent", conversation.getReadFlag());
                values.put("msgtime", conversation.getDeleteFlag());
                values.put("faceurl", conversation.getSourcePath());
                values.put("sendtype", conversation.getHighlightType());
                values.put("pstatus", conversation.getSendTime());
                values.put("pk", conversation.getConversationId());
                values.put("hitype", conversation.getSenderUuid());
                values.put("hiurl", conversation.getReceiverUuid());
                values.put("zdtype", conversation.getSenderNickname());
                values.put("zdword", conversation.getSenderFaceUrl());
                values.put("srcpath", conversation.getContent());

                // The "_id" argument names the column SQLite fills with NULL when values is empty,
                // which cannot happen here because fourteen values are always put. The result is
                // the new row id, or -1 if the insert fails.
                Long id=database.insert(
                                "chats", 
                                "_id", 
                                values
                );
                Log.e("SaveUserInfo", ""+id);
                return id;
        }
        
        //查询对方头像
        public String getFaceUrlByTuid(String tuid) {

            String faceUrl = null;

            // Takes the lowest-_id row whose tuid matches and returns its column 6, the same
            // position getChat reads into setSourcePath. It returns null when no row matches or
            // that row's column 1 is null.
            Cursor cursor=database.query("chats", null, "tuid=?", new String[]{tuid}, null, null, "_id ASC");

            cursor.moveToFirst();


            if(!cursor.isAfterLast() && (cursor.getString(1)!=null)) {
                faceUrl = cursor.getString(6);

            }
            cursor.close();

            return faceUrl;
        }

        //查询两人之间的全部聊天记录
        public List<ChatMessage> getChats(String Uuid, String tUid){
            List<ChatMessage> conversationList=new ArrayList<ChatMessage>();

            // Only rows stored with uuid as the first id and tUid as the second id match, so rows
            // saved with the two ids swapped are not included. Rows come back in ascending _id
            // order.
            Cursor cursor=database.query("chats", null, "uuid=?"+"AND tuid=?", new String[]{Uuid, tUid}, null, null, "_id ASC");

            //遍历
            for(cursor.moveToFirst();!cursor.isAfterLast() && (cursor.getString(1)!=null);cursor.moveToNext()) {

                ChatMessage item=new ChatMessage();
                item.setPrimaryKey(cursor.getString(0));
                item.setZdType(cursor.getString(1));
                item.setHighlightUrl(cursor.getString(2));
                item.setZdWord(cursor.getString(3));
                item.setReadFlag(cursor.getString(4));
                item.setDeleteFlag(cursor.getString(5));
                item.setSourcePath(cursor.getString(6));
                item.setHighlightType(cursor.getString(7));
                item.setSendTime(cursor.getString(8));
                item.setConversationId(cursor.getString(9));
                item.setSenderUuid(cursor.getString(10));
                item.setReceiverUuid(cursor.getString(11));
                item.setSenderNickname(cursor.getString(12));
                item.setSenderFaceUrl(cursor.getString(13));
                item.setContent(cursor.getString(14));

                conversationList.add(item);
            }
            cursor.close();

            return conversationList;
        }
        
        /**
         * Closes the shared connection and then the helper, after which the instance cannot be
         * used.
         */
        public void close() {
                database.close();
                helper.close();
        }        
        
        //删除某一对聊天信息
        public int deleteChatsByUuidAndTuid(String uuid, String tuid) {
        	// Deletes every row for this ordered uuid/tuid pair and returns how many were removed,
        	// which is 0 when none exist.
        	String where="uuid=? and tuid=?";
        	String[] whereValue= {uuid, tuid};
        	return database.delete("chats", where, whereValue);
        }       
        
        //删除某条聊天信息
        public int deleteChatByPkUuidTuid(String pk, String uuid, String tuid) {
        	// Removes the rows that match all three keys; if a pk repeats within the pair, every
        	// such row is deleted.
        	String where = "pk=? and uuid=? and tuid=?";
        	String[] whereValue = {pk, uuid, tuid};
        	return database.delete("chats", where, whereValue);
        }

        //更新SrcPath
        public int updateSrcPath(String srcPath, String pk, String tuid, String uuid) {

            ContentValues values = new ContentValues();
            values.put("srcpath", srcPath);

            String where = "uuid=?" + "AND tuid=?" + "AND pk=? ";
            String[] whereValue = {uuid, tuid, pk};

            return database.update("chats", values, where, whereValue);
        }

        //是否存在该用户的聊天记录
        public Boolean hasChat(String uuid) {
            Boolean hasChat = false;

            // No ordering is needed because only the presence of a first row matters: moveToFirst
            // is true exactly when at least one row has this uuid.
            Cursor cursor=database.query("chats", null, "uuid=?", new String[]{uuid}, null, null, null);

            hasChat = cursor.moveToFirst();
            Log.e("HaveUserInfo", ""+hasChat);

            cursor.close();
            return hasChat;
        }

        //删除某一对聊天信息
        public int deleteChatsByPair(String uuid, String tuid) {
            // Matches the same rows as deleteChatsByUuidAndTuid and returns the count of deleted
            // rows.
            String where = "uuid=?" + "AND tuid=?";
            String[] whereValue= {uuid, tuid};
            return database.delete("chats", where, whereValue);
        }
}
