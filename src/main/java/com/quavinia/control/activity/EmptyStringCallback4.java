package com.quavinia.control.activity;

import unnamed.ResultCallback;

/**
 * 空字符串回调
 */
class EmptyStringCallback4 implements ResultCallback<String> {
	
	private final ChatActivity activity;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 */
	EmptyStringCallback4(ChatActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 异常动作
	 */
	public void onFailure() {
		
	}

	/**
	 * 返回结果
	 * @param result 返回的字符串
	 */
	public void onSuccess(String result) {
		
	}

	/**
	 * 开始动作
	 */
	public void onStart() {
		
	}
	
}
