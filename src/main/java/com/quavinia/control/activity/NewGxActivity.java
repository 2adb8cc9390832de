/*
 * Personality-tag picker screen. onCreate binds eighteen TextViews, tv1 to tv18, each to its own
 * listener class that receives this activity and that view, and binds the commit view to
 * NewGxConfirmListener. Tag state is held in the package-private selectedTags and tag1Checked to
 * tag18Checked fields, which same-package classes holding this activity can reach; this class only
 * declares them. Analytics sessions pause and resume together with the activity.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 个性
 * 
 * **/
public class NewGxActivity extends Activity{
	/**
	 * Starts empty and is a single builder changed in place; nothing in this class clears it, so
	 * it lasts for the life of this activity instance.
	 */
	StringBuilder selectedTags = new StringBuilder();
	/**
	 * Eighteen flags, all false at the start, numbered the same way as the views tv1 to tv18;
	 * nothing here resets them.
	 */
	boolean tag1Checked = false;
	boolean tag2Checked = false;
	boolean tag3Checked = false;
	boolean tag4Checked = false;
	boolean tag5Checked = false;
	boolean tag6Checked = false;
	boolean tag7Checked = false;
	boolean tag8Checked = false;
	boolean tag9Checked = false;
	boolean tag10Checked = false;
	boolean tag11Checked = false;
	boolean tag12Checked = false;
	boolean tag13Checked = false;
	boolean tag14Checked = false;
	boolean tag15Checked = false;
	boolean tag16Checked = false;
    boolean tag17Checked = false;
    boolean tag18Checked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gx);
		MyLoveApplication.getInstance().addActivity(this);

		// The lookups must come after setContentView, because findViewById returns null before a
		// layout is set.
		final TextView tv1 = (TextView) this.findViewById(R.id.tv1);
		final TextView tv2 = (TextView) this.findViewById(R.id.tv2);
		final TextView tv3 = (TextView) this.findViewById(R.id.tv3);
		final TextView tv4 = (TextView) this.findViewById(R.id.tv4);
		final TextView tv5 = (TextView) this.findViewById(R.id.tv5);
		final TextView tv6 = (TextView) this.findViewById(R.id.tv6);
		final TextView tv7 = (TextView) this.findViewById(R.id.tv7);
		final TextView tv8 = (TextView) this.findViewById(R.id.tv8);
		final TextView tv9 = (TextView) this.findViewById(R.id.tv9);
		final TextView tv10 = (TextView) this.findViewById(R.id.tv10);
		final TextView tv11 = (TextView) this.findViewById(R.id.tv11);
		final TextView tv12 = (TextView) this.findViewById(R.id.tv12);
		final TextView tv13 = (TextView) this.findViewById(R.id.tv13);
		final TextView tv14 = (TextView) this.findViewById(R.id.tv14);
		final TextView tv15 = (TextView) this.findViewById(R.id.tv15);
		final TextView tv16 = (TextView) this.findViewById(R.id.tv16);
		final TextView tv17 = (TextView) this.findViewById(R.id.tv17);
		final TextView tv18 = (TextView) this.findViewById(R.id.tv18);
		((TextView) findViewById(R.id.commit)).setOnClickListener(new NewGxConfirmListener(this));
		// Every tag view gets its own listener class, built with this activity and that view, so
		// changing one tag's click behaviour means editing only its class.
		tv1.setOnClickListener(new ResponsibleTagListener(this, tv1));
		tv2.setOnClickListener(new UprightTagListener(this, tv2));
		tv3.setOnClickListener(new GentleTagListener2(this, tv3));
		tv4.setOnClickListener(new HonestTagListener2(this, tv4));
		tv5.setOnClickListener(new ConsiderateTagListener2(this, tv5));
		tv6.setOnClickListener(new CalmTagListener2(this, tv6));
		tv7.setOnClickListener(new HumorTagListener2(this, tv7));
		tv8.setOnClickListener(new EasygoingTagListener2(this, tv8));
		tv9.setOnClickListener(new NewGxBraveTagListener(this, tv9));
		tv10.setOnClickListener(new NewGxSensitiveTagListener(this, tv10));
		tv11.setOnClickListener(new NewGxStrongTagListener(this, tv11));
		tv12.setOnClickListener(new NewGxSelfTagListener(this, tv12));
		tv13.setOnClickListener(new NewGxFilialTagListener(this, tv13));
		tv14.setOnClickListener(new NewGxActiveTagListener(this, tv14));
		tv15.setOnClickListener(new NewGxHomeTagListener(this, tv15));
		tv16.setOnClickListener(new NewGxStableTagListener(this, tv16));
		tv17.setOnClickListener(new NewGxReservedTagListener(this, tv17));
		tv18.setOnClickListener(new RighteousTagListener(this, tv18));
	}

	@Override
	public void onPause() {
		super.onPause();

		// Analytics pause and resume are paired with the lifecycle calls.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
	}
}
