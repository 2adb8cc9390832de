package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * ListView监听器
 */
class AbItemClickListener implements AdapterView.OnItemClickListener {
	
	private final AbActivity activity;
	
	/**
	 * 构造方法
	 * @param activity 拥有当前监听器的Activity
	 */
	AbItemClickListener(AbActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 实现具体的监听方法
	 * @param parent 对应视图
	 * @param view 被点击的视图
	 * @param position 视图对应的下标
	 * @param id 视图对应的行id
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		
		// The selection is stored on the activity before the adapter is told, so both agree on the
		// chosen row.
		activity.selected = position;
		
		activity.adapter.setSelectedIndex(activity.selected);
		
	}
	
}
