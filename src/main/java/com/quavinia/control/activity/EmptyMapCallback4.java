package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * 空Map回调
 */
class EmptyMapCallback4 implements ResultCallback<HashMap<String, String>> {
	
	private final ChatActivity activity;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 */
	EmptyMapCallback4(ChatActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 异常动作
	 */
	public void onFailure() {
		
	}

	/**
	 * 返回结果
	 * @param map 返回信息
	 */
	public void onSuccess(HashMap<String, String> map) {
		
	}

	/**
	 * 开始动作
	 */
	public void onStart() {
		
	}
	
}
