/*
 * Shows a titled screen with a back bar and a scroll view. onResume clears the static
 * SharedLists.listItems and then calls onCreate(null) again, which sets the content view and looks
 * up the views afresh; refresh does the same rebuild without clearing the list.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.MyScrollView;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.SharedLists;

public class PhotoWallActivity extends Activity {

	LinearLayout wallLayout;

	LinearLayout backLayout;

	TextView backText;

	TextView titleText;

	MyScrollView wallScroll;

	LinearLayout contentLayout;

	LinearLayout footerLayout;

	public void refresh() {
		// Rebuilds by running onCreate again with no saved state, so the layout, title texts and
		// back listener are set up anew.
		onCreate(null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo);
		MyLoveApplication.getInstance().addActivity(this);
		backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		backLayout.setOnClickListener(new PhotoWallBackListener(this));
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		titleText.setText("照片墙");
		backText.setText("返回");
		wallScroll = (MyScrollView) findViewById(R.id.my_scroll_view);

		if (SharedLists.listItems.size() == 0) {
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// listItems is reached through the class, so clearing it here empties it for every other
		// user of SharedLists as well.
		SharedLists.listItems.clear();
		// This runs on every resume, including the first one after the framework's own onCreate,
		// so on launch the content view is set twice.
		onCreate(null);
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

}
