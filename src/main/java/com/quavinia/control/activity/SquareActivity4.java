/*
 * Animates a menu of six tiles on open: three tiles slide up by 408dp and three by 258dp with a
 * staggered overshoot, each held at its end position. The tiles, tj_tv and click_ll get listeners
 * that open other screens or refresh. The exit animations play each group back down in reverse
 * order, and the second group's carry a FinishAnimationListener per tile; they and rotateOpenIcon
 * are package-private and not called here. The four animation fields keep the latest animation of
 * each kind so onDestroy can cancel them.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.CommonUtils;

public class SquareActivity4 extends Activity {

	private LinearLayout clickLayout, layout1, layout2, layout3, layout4,
			layout5, layout6;
	private ImageView openIcon;
	Animation group1Animation = null, group2Animation = null,
			group1ExitAnimation = null, group2ExitAnimation = null;
	/**
	 * Each group needs at least two tiles, because the stagger divides by size - 1.
	 */
	ArrayList<LinearLayout> group1Layouts = new ArrayList<LinearLayout>(),
			group2Layouts = new ArrayList<LinearLayout>();

	private void initViews() {
		clickLayout = (LinearLayout) findViewById(R.id.click_ll);
		layout1 = (LinearLayout) findViewById(R.id.ll1);
		layout2 = (LinearLayout) findViewById(R.id.ll2);
		layout3 = (LinearLayout) findViewById(R.id.ll3);
		layout4 = (LinearLayout) findViewById(R.id.ll4);
		layout5 = (LinearLayout) findViewById(R.id.ll5);
		layout6 = (LinearLayout) findViewById(R.id.ll6);
		openIcon = (ImageView) findViewById(R.id.open_iv);

		// Order matters: a tile's list index sets its start delay.
		group1Layouts.add(layout1);
		group1Layouts.add(layout2);
		group1Layouts.add(layout3);
		group2Layouts.add(layout4);
		group2Layouts.add(layout5);
		group2Layouts.add(layout6);

		// 第一组动画
		for (int i = 0; i < group1Layouts.size(); i++) {
			animateGroup1In(group1Layouts.get(i), i);
		}
		// 第二组
		for (int i = 0; i < group2Layouts.size(); i++) {
			animateGroup2In(group2Layouts.get(i), i);
		}

		layout1.setOnClickListener(new OpenButifulListener(this));
		layout2.setOnClickListener(new OpenYFListener(this));
		layout3.setOnClickListener(new OpenPhotoWallListener(this));
		layout4.setOnClickListener(new OpenTCListener(this));
		layout5.setOnClickListener(new OpenSearchListener(this));
		layout6.setOnClickListener(new OpenScreenListener(this, PhotoWallActivity.class));
		findViewById(R.id.tj_tv).setOnClickListener(new OpenScreenListener(this, TJActivity.class));
		clickLayout.setOnClickListener(new RefreshListListener(this));
	}

	private void animateGroup1In(LinearLayout view, int index) {
		// Only the Y delta is nonzero, so the tile moves straight up by 408dp, converted to
		// pixels, from its laid-out position.
		group1Animation = new TranslateAnimation(
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
				CommonUtils.dpToPx(this, -408f));
		// Without fillAfter the tile would snap back to its layout position when the animation
		// ends.
		group1Animation.setFillAfter(true);
		group1Animation.setDuration(400);
		// The stagger spreads the group over 100 ms: with three tiles the delays are 0*100/2 = 0,
		// 1*100/2 = 50 and 2*100/2 = 100 ms.
		group1Animation.setStartOffset(index * 100
				/ (group1Layouts.size() - 1));
		// A tension of 2 makes the tile overshoot past its target before settling.
		group1Animation.setInterpolator(new OvershootInterpolator(2));
		group1Animation.setAnimationListener(new SquareMargin298Listener(this,
				view));
		view.startAnimation(group1Animation);

	}

	final void rotateOpenIcon() {
		// A half turn counter-clockwise around the icon's own center, lasting 200 ms.
		Animation animation = new RotateAnimation(0, -180,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation.setDuration(200);
		openIcon.startAnimation(animation);
	}

	private void animateGroup2In(LinearLayout view, int index) {
		group2Animation = new TranslateAnimation(
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
				CommonUtils.dpToPx(this, -258f));
		group2Animation.setFillAfter(true);
		group2Animation.setDuration(400);
		group2Animation.setStartOffset(index * 100
				/ (group2Layouts.size() - 1));
		group2Animation.setInterpolator(new OvershootInterpolator(2));
		group2Animation.setAnimationListener(new SquareMargin148Listener(this,
				view));
		view.startAnimation(group2Animation);
	}

	final void animateGroup1Out(LinearLayout view, int index) {
		// Moves the tile 408dp back down, undoing the enter shift.
		group1ExitAnimation = new TranslateAnimation(
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
				CommonUtils.dpToPx(this, 408f));
		group1ExitAnimation.setFillAfter(true);
		group1ExitAnimation.setDuration(400);
		// Reverse stagger: with three tiles, index 0 waits (2 - 0)*100/2 = 100 ms, index 1 waits
		// 50 ms and index 2 starts at once, so the last tile in leaves first.
		group1ExitAnimation.setStartOffset((group1Layouts.size() - 1 - index)
				* 100 / (group1Layouts.size() - 1));
		group1ExitAnimation.setInterpolator(new OvershootInterpolator(2));
		view.startAnimation(group1ExitAnimation);
	}

	final void animateGroup2Out(LinearLayout view, int index) {
		group2ExitAnimation = new TranslateAnimation(
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
				CommonUtils.dpToPx(this, 258f));
		group2ExitAnimation.setFillAfter(true);
		group2ExitAnimation.setDuration(400);
		group2ExitAnimation.setStartOffset((group2Layouts.size() - 1 - index)
				* 100 / (group2Layouts.size() - 1));
		group2ExitAnimation.setInterpolator(new OvershootInterpolator(2));
		// Only the second group's exit gets an end listener, which receives the tile's index.
		group2ExitAnimation
				.setAnimationListener(new FinishAnimationListener(this, index));
		view.startAnimation(group2ExitAnimation);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 去除标题
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.new_square);
		MyLoveApplication.getInstance().addActivity(this);

		initViews();
	}

	@Override
	protected void onDestroy() {
		// Cancelling before super.onDestroy stops animations still running on the tiles.
		if (group1Animation != null) {
			group1Animation.cancel();
			group1Animation = null;
		}
		if (group2Animation != null) {
			group2Animation.cancel();
			group2Animation = null;
		}
		if (group1ExitAnimation != null) {
			group1ExitAnimation.cancel();
			group1ExitAnimation = null;
		}

		if (group2ExitAnimation != null) {
			group2ExitAnimation.cancel();
			group2ExitAnimation = null;
		}

		super.onDestroy();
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

	@Override
	protected void onStart() {
		super.onStart();
	}

}
