/*
 * Implements press-to-record voice input. A press deletes /sdcard/temp_ly.amr, shows the recording
 * overlay, vibrates and starts the record timer and the recording. A release hides the overlay,
 * cancels the animation and record timers, and stops and releases the MediaRecorder. It then
 * decides from recordSeconds and the file size whether to go on to loadUnread, which happens only
 * for 1 to 30 seconds and a non-empty file. Other actions are ignored. Every event returns true,
 * which keeps the view receiving the rest of the gesture, including ACTION_UP.
 */
package com.quavinia.control.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Toast;

import java.io.File;

class VoiceRecordTouchListener implements OnTouchListener {
	final ChatActivity activity;
	
	VoiceRecordTouchListener(ChatActivity chatActivity){
		activity = chatActivity;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 首先清空文件
			File temp = new File("/sdcard/temp_ly.amr");
			if(temp != null) {
				temp.delete();
			}
			
			// 开始录音
			activity.lyRel.setVisibility(View.VISIBLE);
			activity.vibrate3();
			// 计时器开始
			activity.startRecordTimer();
			activity.startRecording();
			break;
		case MotionEvent.ACTION_UP:
			activity.lyRel.setVisibility(View.INVISIBLE);

			// 停止动画
			if (activity.voiceAnimTimer != null) {
				activity.voiceAnimTimer.cancel();
			}

			// 停止计时器
			if (activity.recordTimer != null) {
				activity.recordTimer.cancel();
			}

			// 停止录音
			if (activity.mediaRecorder != null) {
				activity.mediaRecorder.setOnErrorListener(null);
				activity.mediaRecorder.setPreviewDisplay(null);
				// Catching the stop() failure lets reset, release and clearing of mediaRecorder
				// still run, so the next press starts without the old recorder.
				try {
					activity.mediaRecorder.stop();
				} catch (RuntimeException e) {
					// 录音过短时没有有效数据
				}
				activity.mediaRecorder.reset();
				activity.mediaRecorder.release();
				activity.mediaRecorder = null;
			}

			// 发送
			if (activity.recordSeconds > 30) {
				Toast.makeText(activity, "录音时长不能超过30秒",
						Toast.LENGTH_SHORT).show();
				// 清空录音文件
				temp = new File("/sdcard/temp_ly.amr");
				if(temp != null) {
					temp.delete();
				}
			} else {
				// 录音时长判断(0秒不允许发送)
				if (activity.recordSeconds == 0) {
					Toast.makeText(activity, "语音内容不能为空",
							Toast.LENGTH_SHORT).show();
				} else {
					// 录音文件是否存在
					temp = new File("/sdcard/temp_ly.amr");
					// A missing file reports length 0, so an absent recording and an empty one
					// both show the empty-content toast.
					if(temp == null || temp.length() == 0){
						Toast.makeText(activity, "语音内容不能为空",
								Toast.LENGTH_SHORT).show();
					} else{
						activity.loadUnread();
					}
				}
			}
			break;
		}
		return true;
	}
}
