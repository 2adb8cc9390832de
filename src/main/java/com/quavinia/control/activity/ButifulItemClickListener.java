/*
 * Answers a click on any list item with the same failure toast. The clicked position and row are
 * ignored, so this listener never opens anything.
 */
package com.quavinia.control.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

@SuppressLint("ShowToast")
class ButifulItemClickListener implements AdapterView.OnItemClickListener {
	
	final ButifulActivity activity;
	
	ButifulItemClickListener(ButifulActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NewToast.makeText(activity, R.drawable.fail, "您只能看异性的空间哦", Toast.LENGTH_SHORT).show();
	}

}
