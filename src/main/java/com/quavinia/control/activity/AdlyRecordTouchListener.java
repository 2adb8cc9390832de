/*
 * Handles press-and-hold voice recording for AdlyActivity. A press either starts recording or
 * shows a VIP prompt. The release stops and frees the recorder, restores the bottom layout and
 * uploads the recorded file if it is not empty. The two touch phases share state through
 * activity.defaultValue, which the press sets to "1" only when recording actually started, so the
 * release path runs only after a started recording.
 */
package com.quavinia.control.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class AdlyRecordTouchListener implements View.OnTouchListener{
	
	final AdlyActivity activity;
	
	AdlyRecordTouchListener(AdlyActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				// Recording is allowed when userSex or stateText equals "2"; otherwise
				// defaultValue becomes "0" and the matching release does nothing.
				if(activity.userSex.equals("2") || 
						activity.stateText.equals("2")){
					activity.recordLayout.setVisibility(View.VISIBLE);
					activity.vibrate2();
					activity.startRecordTimer();
					activity.startRecording();
					
					// This flag is what ACTION_UP checks before it stops anything.
					activity.defaultValue = "1";
				}else{
					activity.defaultValue = "0";
					activity.showVipDialog("购买vip会员后才能录制语音招呼~");
				}
				break;
			case MotionEvent.ACTION_UP:
				if(activity.defaultValue.equals("1")){
					activity.recordLayout.setVisibility(View.INVISIBLE);
					activity.recordTimer.cancel();
					
					if(activity.blinkTimer != null){
						activity.blinkTimer.cancel();
					}
					
					if(activity.recorder != null){
						// The listeners are detached before stopping so a failing stop does not
						// call back; recorder is released even if stop throws.
						activity.recorder.setOnErrorListener(null);
						activity.recorder.setPreviewDisplay(null);
						try{
							activity.recorder.stop();
						}catch(Exception e){
							e.printStackTrace();
						}finally{
							activity.recorder.reset();
							activity.recorder.release();
							// Clearing the field matches the null check above, so a later release
							// does not touch a recorder that is already released.
							activity.recorder = null;
						}
					}
					
					activity.bottomLayout.setVisibility(View.VISIBLE);
					activity.touchLayout.setVisibility(View.GONE);
					
					// A zero length, which File.length also returns when the file does not exist,
					// means nothing was recorded, so a toast is shown and the upload is skipped.
					File f = new File("/sdcard/temp_ly.amr");
					if(f == null || f.length() == 0){
						Toast.makeText(activity, "语音不能为空", Toast.LENGTH_SHORT).show();
						break;
					}
					
					// 录音结束，上传录音文件
					activity.uploadRecording();
					
					break;
				}
		}
		// Returning true consumes the press, so the view keeps getting the gesture through
		// ACTION_UP.
		return true;
	}
}
