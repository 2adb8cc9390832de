package com.quavinia.control.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘触摸监听器
 */
class SoftInputTouchListener implements View.OnTouchListener {
	
	private final ChatActivity activity;
	private final InputMethodManager inputManager;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 * @param inputManager 输入法管理器
	 */
	SoftInputTouchListener(ChatActivity activity, InputMethodManager inputManager) {
		this.activity = activity;
		this.inputManager = inputManager;
	}
	
	/**
	 * 触摸事件监听器实现方法
	 * @param view 被触摸视图
	 * @param motionEvent MotionEvent对象
	 * @return 始终返回false，不消费此事件
	 */
	public boolean onTouch(View view, MotionEvent motionEvent) {
		
		// The grid is hidden only when the soft keyboard actually opens, so a failed show leaves
		// it visible.
		if(inputManager.showSoftInput(view, InputMethodManager.HIDE_NOT_ALWAYS))
			activity.chatGrid.setVisibility(View.GONE);
		
		// Returning false lets the EditText still handle the touch itself, placing the cursor and
		// taking focus.
		return false;
	}
	
}
