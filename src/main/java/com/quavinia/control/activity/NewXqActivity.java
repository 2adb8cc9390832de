/*
 * Shows twenty interest labels the user can tap, plus a finish button. onCreate binds each label
 * to its own listener object, built with this activity and that TextView, and binds the finish
 * button to ConfirmClickListener. The selection state lives in the package-private fields below,
 * which listener classes in the same package can reach through the activity reference they
 * receive.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

public class NewXqActivity extends Activity {

	/**
	 * StringBuffer is synchronized; it starts empty and nothing in this class appends to it, so
	 * any content comes from the listeners.
	 */
	StringBuffer selectedInterests = new StringBuffer();// 选中的项
	/**
	 * One flag per label; all start false, and this class never reads or changes them after
	 * construction.
	 */
	boolean interest1Selected = false;// 选中的兴趣类型
	boolean interest2Selected = false;// 选中的兴趣类型
	boolean interest3Selected = false;// 选中的兴趣类型
	boolean interest4Selected = false;// 选中的兴趣类型
	boolean interest5Selected = false;// 选中的兴趣类型
	boolean interest6Selected = false;// 选中的兴趣类型
	boolean interest7Selected = false;// 选中的兴趣类型
	boolean interest8Selected = false;// 选中的兴趣类型
	boolean interest9Selected = false;// 选中的兴趣类型
	boolean interest10Selected = false;// 选中的兴趣类型
	boolean interest11Selected = false;// 选中的兴趣类型
	boolean interest12Selected = false;// 选中的兴趣类型
	boolean interest13Selected = false;// 选中的兴趣类型
	boolean interest14Selected = false;// 选中的兴趣类型
	boolean interest15Selected = false;// 选中的兴趣类型
	boolean interest16Selected = false;// 选中的兴趣类型
	boolean interest17Selected = false;// 选中的兴趣类型
	boolean interest18Selected = false;// 选中的兴趣类型
	boolean interest19Selected = false;// 选中的兴趣类型
	boolean interest20Selected = false;// 选中的兴趣类型

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xq);
		MyLoveApplication.getInstance().addActivity(this);
		// Lookups must follow setContentView, since findViewById searches the inflated xq layout;
		// an id absent from it returns null and fails at setOnClickListener.
		TextView tv1 = (TextView) findViewById(R.id.tv1);
		TextView tv2 = (TextView) findViewById(R.id.tv2);
		TextView tv3 = (TextView) findViewById(R.id.tv3);
		TextView tv4 = (TextView) findViewById(R.id.tv4);
		TextView tv5 = (TextView) findViewById(R.id.tv5);
		TextView tv6 = (TextView) findViewById(R.id.tv6);
		TextView tv7 = (TextView) findViewById(R.id.tv7);
		TextView tv8 = (TextView) findViewById(R.id.tv8);
		TextView tv9 = (TextView) findViewById(R.id.tv9);
		TextView tv10 = (TextView) findViewById(R.id.tv10);
		TextView tv11 = (TextView) findViewById(R.id.tv11);
		TextView tv12 = (TextView) findViewById(R.id.tv12);
		TextView tv13 = (TextView) findViewById(R.id.tv13);
		TextView tv14 = (TextView) findViewById(R.id.tv14);
		TextView tv15 = (TextView) findViewById(R.id.tv15);
		TextView tv16 = (TextView) findViewById(R.id.tv16);
		TextView tv17 = (TextView) findViewById(R.id.tv17);
		TextView tv18 = (TextView) findViewById(R.id.tv18);
		TextView tv19 = (TextView) findViewById(R.id.tv19);
		TextView tv20 = (TextView) findViewById(R.id.tv20);
		TextView commit = (TextView) findViewById(R.id.commit);// 完成

		commit.setOnClickListener(new ConfirmClickListener(this));
		// Each label gets a separate listener instance holding its own TextView, so a tap reaches
		// only that view's listener.
		tv1.setOnClickListener(new CookingTagListener2(this, tv1));
		tv2.setOnClickListener(new ExhibitionTagListener(this, tv2));
		tv3.setOnClickListener(new ComputerTagListener(this, tv3));
		tv4.setOnClickListener(new DancingTagListener(this, tv4));
		tv5.setOnClickListener(new CraftTagListener(this, tv5));
		tv6.setOnClickListener(new WritingTagClickListener(this, tv6));
		tv7.setOnClickListener(new PetTagClickListener(this, tv7));
		tv8.setOnClickListener(new CarTagClickListener(this, tv8));
		tv9.setOnClickListener(new DrawingTagListener(this, tv9));
		tv10.setOnClickListener(new ReadingTagListener2(this, tv10));
		tv11.setOnClickListener(new GardeningTagListener2(this, tv11));
		tv12.setOnClickListener(new MusicTagListener2(this, tv12));
		tv13.setOnClickListener(new ShoppingTagListener2(this, tv13));
		tv14.setOnClickListener(new MovieTagListener2(this, tv14));
		tv15.setOnClickListener(new InternetTagListener2(this, tv15));
		tv16.setOnClickListener(new PhotographyTagListener2(this, tv16));
		tv17.setOnClickListener(new GamesTagListener(this, tv17));
		tv18.setOnClickListener(new SportsTagListener2(this, tv18));
		tv19.setOnClickListener(new TravelTagListener2(this, tv19));
		tv20.setOnClickListener(new OtherTagListener(this, tv20));
	}

	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {

		super.onResume();
		MobclickAgent.onResume(this);
	}

}
