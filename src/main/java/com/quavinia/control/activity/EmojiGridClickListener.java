/*
 * Handles taps on the emoji grid: the last cell acts as a delete key, and every other cell appends
 * the span for that face item to the chat input.
 */
package com.quavinia.control.activity;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

/**
 * 表情网格点击事件监听器
 */
class EmojiGridClickListener implements AdapterView.OnItemClickListener {
	
	private final ChatActivity activity;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 */
	EmojiGridClickListener(ChatActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 每一个表情项被点击后执行
	 * @param adapterView 适配器视图
	 * @param view 被点击的视图
	 * @param index 视图对应的下标
	 * @param l 视图对应的行id
	 */
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
		
		// The last index of faceResIds is the delete cell; it removes the four characters before
		// the cursor, e.g. a cursor at 10 deletes characters 6 to 9, and when the text length or
		// cursor position is under 4 nothing is deleted.
		if (index == activity.faceResIds.length - 1) {
			
            int selection = activity.chatEt.getSelectionStart();  
            Editable editable = activity.chatEt.getText();
            if (editable.length() >= 4 && selection >= 4) {
                editable.delete(selection - 4, selection);  
            }  
			
		}else{
	
			activity.chatEt.append(activity.createFaceSpan(activity.faceItems.get(index).getCount(), activity.faceItems.get(index).getText()));
			
		}
		
	}
	
}
