/*
 * Drives a shake screen: while the screen is visible it listens to the accelerometer through
 * ShakeSensorListener. playShakeSound gives vibration, animation and sound, startTimer ticks
 * ShakeTimerTask every 300 ms, and showDots cycles the tip text. These methods are package-visible
 * so helper classes can call them. The timer is cancelled in onStop and onDestroy, and the sensor
 * is released in onPause.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

/**
 * 摇一摇功能
 */
public class YFActivity extends Activity {

	private ImageView startImage;
	private ImageView qivImage;
	private SensorManager sensorManager;
	int shakeCount = 0;
	private static final int MAX_SHAKE_COUNT = 10;
	TextView titleText;
	TextView backTitleText;
	LinearLayout tipLayout;
	TextView tipText;
	int dotIndex = 1;

	/**
	 * The listener and handler are built here, before onCreate, so onResume can register the
	 * listener at once.
	 */
	public YFActivity() {
		sensorListener = new ShakeSensorListener(this);
		this.handler = new ShakeHandler(this);
	}

	final void showDots(int dotIndex) {
		// The remainder picks one to six dots: 7 gives ".", 12 gives six dots; a negative index
		// gives a negative remainder and leaves the text unchanged.
		switch (dotIndex % 6) {
		case 0:
			tipText.setText("......");
			break;

		case 1:
			tipText.setText(".");
			break;

		case 2:
			tipText.setText("..");
			break;

		case 3:
			tipText.setText("...");
			break;

		case 4:
			tipText.setText("....");
			break;

		case 5:
			tipText.setText(".....");
			break;

		default:
			break;
		}
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		startImage = (ImageView) findViewById(R.id.start);
		qivImage = (ImageView) findViewById(R.id.qiv);
		// The start image's background must be an AnimationDrawable in the layout, or this cast
		// fails.
		startAnim = (AnimationDrawable) startImage.getBackground();
		tipLayout = (LinearLayout) findViewById(R.id.ll_ts);
		tipText = (TextView) findViewById(R.id.tv_ts);

		// 初始化标题栏
		backTitleText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		backTitleText.setText("返回");
		titleText.setText("求姻缘");
		final CloseClickListener listener = new CloseClickListener(this);
		findViewById(R.id.titlebar_goback).setOnClickListener(listener);
		final ActionClickListener actionClickListener = new ActionClickListener(
				this);
		qivImage.setOnClickListener(actionClickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.yf);
		MyLoveApplication.getInstance().addActivity(this);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Unregistering here stops sensor events while the screen is hidden; onResume registers
		// again.
		if (sensorManager != null) {
			sensorManager.unregisterListener(sensorListener);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		if (sensorManager != null) {// 注册监听器
			sensorManager.registerListener(sensorListener,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
			// 第一个参数是Listener，第二个参数是所得传感器类型，第三个参数值获取传感器信息的频率
		}
	}

	@Override
	protected void onDestroy() {
		// A cancelled Timer cannot schedule again, so the field is nulled and startTimer always
		// builds a new one.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	AnimationDrawable startAnim;

	private SensorEventListener sensorListener;

	Timer timer;

	final void playShakeSound() {
		vibrate4();
		startAnim.start();
		// The player is handed to the completion listener, which receives it when playback ends.
		final MediaPlayer player = MediaPlayer.create(this,
				R.raw.shake_sound_male);
		player.start();
		player.setOnCompletionListener(new IntroCompletionListener(this, player));
	}

	final void startTimer() {
		timer = new Timer();
		final ShakeTimerTask task = new ShakeTimerTask(this);
		// With a delay of 0 and a period of 300 ms, the task runs at once and then every 300 ms on
		// the Timer's own thread, not the UI thread.
		timer.schedule(task, 0, 300);
	}

	@Override
	protected void onStart() {
		// Each return to the foreground resets the count and hides the tip before the base class
		// runs.
		shakeCount = 0;
		tipLayout.setVisibility(View.GONE);
		super.onStart();
	}

	/**
	 * 振动100毫秒
	 */
	public void vibrate4() {
		// Vibrating needs the VIBRATE permission in the manifest.
		final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(100);
	}

	Handler handler;

	@Override
	protected void onStop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onStop();
	}
}
