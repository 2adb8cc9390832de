/*
 * Records, plays back and uploads a short voice greeting for the current user. onCreate reads the
 * stored uuid and sex, binds the recording screen and hands its touch and click events to helper
 * listener objects, while onStart asks ApiService for the user's status. Recording writes to one
 * fixed AMR file on the SD card, with a 100 ms Timer driving an image task on recordIcon, and
 * playback of that file or of a URL runs a one-second Timer. uploadRecording sends the file over a
 * socket as a length-prefixed protobuf record, then passes the server's reply to showResult.
 * onStop cancels the timers and tasks, and onDestroy also deletes the temp file and releases the
 * player.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ApiService;
import unnamed.Attachment;
import unnamed.AttachmentBuilder;
import unnamed.CommonUtils;
import unnamed.ContentEntry;
import unnamed.ContentRecord;
import unnamed.ContentRecordBuilder;
import unnamed.NetworkUtils;
import unnamed.ServerConfig;

public class AdlyActivity extends Activity implements View.OnClickListener{
	TextView backText;
	TextView sexHintText;
	ImageView sexHintIcon;
	TextView titleText;
	String userSex;
	ImageView recordIcon;
	private String userUuid ="";
	String audioUrl ="";
	MediaPlayer mediaPlayer;
	 String stateText;
	int playDuration;
	 Dialog loadingDialog;
	 LinearLayout touchLayout;
	 LinearLayout bottomLayout;
	 RelativeLayout recordLayout;
	TextView timeText;
	int recordSeconds;
	 int playSeconds;
	TimerTask recordTask;
	 TimerTask playTask;
	 Timer recordTimer;
	 Timer playTimer;
	 Socket socket;
	 Timer blinkTimer;
	 MediaRecorder recorder;
	ImageView replayIcon;  ImageView stopIcon;  ImageView playIcon;
	ImageView listenButton;
    ImageView listenButtonAlt;
	 String tempFilePath;	 
	 String extraText;
	 private final int msgStart = 7;
	 private final int msgIdle = 0;
	 private final int msgRecording = 1;
	 private final int msgSending = 2;
	 private final int msgPlaying = 3;
	 private final int msgDone = 4;
	 private final int msgError = 5;
	 private final int msgCancel = 6;
	 private final int msgRetry = 8;
	 
	 /**
	  * Built with this activity so the helper can reach its fields; worker code such as
	  * uploadRecording posts integer codes through it instead of touching views directly.
	  */
	 Handler handler = new AdlyHandler(this);
	
	String extraInfo="";
	//开启闪动图片
	private void startBlink(ImageView v) {
		// The handler wraps the target view and is given to the sampler task, which the timer runs
		// at once and then every 100 ms. The timer is kept in blinkTimer so that onStop and
		// onDestroy can cancel it.
		ScoreImageHandler h = new  ScoreImageHandler(this, v);
		blinkTimer = new Timer();
		TimerTask task = new AmplitudeSamplerTask(this, h);
		blinkTimer.schedule(task, 0, 100);
	}
	
	/**
	 * The dialog is not cancelable, so only its two buttons close it. The negative button just
	 * dismisses it, and the positive button hands control to AccountDialogListener2.
	 */
	void showVipDialog(String dec){
		View textEntryView = AdlyActivity.this.getLayoutInflater().inflate(R.layout.sound_dialog, null);
		TextView dec1 = (TextView)textEntryView.findViewById(R.id.dec);
		dec1.setText(dec);
		new AlertDialog.Builder(this).setTitle("购买vip会员")
				.setView(textEntryView).setCancelable(false)
				.setNegativeButton("取消",null)
				.setPositiveButton("确定", new AccountDialogListener2(this)).show();
	}

	 int retryCount =2;

	   String defaultValue="0"; 
	 /**
	  * When there is no network a toast is shown and nothing is sent. Otherwise the app id,
	  * version name and stored uuid go to putMap5 together with the three strings, and
	  * AdlyCallback gets the reply. uploadRecording calls this with an empty subject, call "3" and
	  * the decoded server reply as body.
	  */
	 private void showResult(String subject, String call,String body) {	
		 if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
				NewToast toast = NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT);
				toast.show();
				return;
			}
			ApiService.getInstance().putMap5(CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), userUuid,
					subject, call,body, new AdlyCallback(this));
	}

	private void startPlayTimer() {
		// The counter restarts at zero for each playback, and scheduleAtFixedRate with delay 0
		// runs the first tick at once and then one every 1000 ms.
		playSeconds=0;
		playTimer = new Timer();
		playTask = new  CountdownTask(this);
		playTimer.scheduleAtFixedRate(playTask, 0 , 1000);
	}
	
	/**
	 * prepare() here is synchronous, so getDuration already returns the length in milliseconds
	 * before start. Any exception is swallowed, and when one occurs startPlayTimer is never
	 * reached.
	 */
	final void playAudio(String url){
		if(audioUrl!=null){
			 mediaPlayer = new MediaPlayer();  
	         try {   
	        	 mediaPlayer.setDataSource(url);   
	        	 mediaPlayer.prepare();
	        	 playDuration = mediaPlayer.getDuration();
	        	 mediaPlayer.start();
	        	 startPlayTimer();
	         } catch (Exception e) {   
	
	         }
			
		}
	}
	
	final void playTempRecording(){
		File f = new File(  "/sdcard/temp_ly.amr");
		// File.length returns 0 for a missing file as well as for an empty one, so both cases
		// return before a player is created.
		if(f==null|| f.length()==0){
			return;
		}
		 mediaPlayer = new MediaPlayer();  
         try {   
        	 mediaPlayer.setDataSource( "/sdcard/temp_ly.amr");   
        	 mediaPlayer.prepare();
        	 playDuration = mediaPlayer.getDuration();
        	 mediaPlayer.start();
        	 startPlayTimer();
         } catch (Exception e) {   

         }
			
	}

	 /**
	  * Reads the file in chunks of up to 1024 bytes until read returns -1; a 2500-byte file, for
	  * example, typically arrives as 1024, 1024 and 452. On any exception the trace is printed and
	  * the bytes read so far are returned, which may be an empty array. The finally block closes
	  * the stream in every case.
	  */
	 private static byte[] readFileBytes(String fileName){	    
		    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		    InputStream is = null;
		    try{
		        is = new FileInputStream( fileName );
		        byte[] buffer = new byte[1024];
		        
		        for(;;){
		            int len = is.read( buffer );
		            if ( len == -1 )
		                break;
		            byteStream.write( buffer, 0, len );
		        }        
		    } catch( Exception ex ){      
		        ex.printStackTrace();
		    }
		    finally{
		        if ( is != null ){
		            try{
		                is.close();
		            }catch( Exception ex2 ){
		                ex2.printStackTrace();
		            }
		        }
		    }

		    return byteStream.toByteArray();  
    }
	final void startRecording() {
		// The output format is set before the encoder and the output file before prepare, the
		// order MediaRecorder requires for these calls.
		recorder = new MediaRecorder();
		// 设置声音来源为麦克风
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		// 文件输出格式
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		// 设置语音编码为AMR
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		// 设置录音文件的保存位置
		recorder.setOutputFile("/sdcard/temp_ly.amr");
		try {
			recorder.prepare();
			// 开始录音
			recorder.start();
		} catch (Exception e) {
			// 捕获异常时，打印异常
			e.printStackTrace();

		}
		
		// Runs even when prepare or start threw, because the exception is caught above.
		startBlink(recordIcon);
	}

	  final void startRecordTimer() {
		// Mirrors startPlayTimer: it resets recordSeconds and runs TickTask at once and then every
		// second, keeping both objects for cancellation.
		recordSeconds=0;
		recordTimer = new Timer();
		recordTask = new TickTask(this);
		recordTimer.scheduleAtFixedRate(recordTask, 0 , 1000);
	}
	
	  /**
	   * Does blocking socket I/O in two steps: it writes the request and then waits for one framed
	   * reply on the same connection.
	   */
	  final void uploadRecording() {
			try {
				socket = new Socket(ServerConfig.host,ServerConfig.port);
				CodedOutputStream output = CodedOutputStream.newInstance(socket.getOutputStream());
				
		         ContentRecordBuilder builder = ContentRecord.newBuilder();
		         builder.setType("message-add");
		         builder.setVersion(0);
		         // The request id is the current time in milliseconds as a string.
		         builder.setRequestId(""+System.currentTimeMillis());
		         
		         AttachmentBuilder att = Attachment.newBuilder();
		         byte[] audio = readFileBytes( "/sdcard/temp_ly.amr");
		         att.setKind(0);
		         att.setFormat(2);
		         att.setFileName("1254amr.amr");
		         att.setData(ByteString.copyFrom(audio));
		         att.setTimestamp(""+System.currentTimeMillis());
		         att.setFlags(0);
		         builder.setAttachment(att.build());
		         ContentRecord msg = builder.build();
		         
		         // 先写消息长度，再写消息体
		         byte[] data = msg.toByteArray();                   
		         // The frame is a varint length followed by the raw bytes. For example, a 300-byte
		         // message gets the two prefix bytes 0xAC 0x02 (the low 7 bits 0x2C with the
		         // continuation bit set, then 300 >> 7 = 2).
		         output.writeRawVarint32(msg.getSerializedSize());
		         output.writeRawBytes(ByteString.copyFrom(data));             
		         output.flush();
		        
		         CodedInputStream input = CodedInputStream.newInstance(socket.getInputStream());
		         // The reply uses the same framing: a varint length, then exactly that many bytes,
		         // which are parsed into the ContentEntry builder.
		         int len = input.readRawVarint32();
		         byte[] bytes = input.readRawBytes(len);
		         String entry = ContentEntry.newBuilder().mergeFrom(bytes).getResult();  
		         showResult("", "3", entry);
		         
		         socket.close();
				
			} catch (IOException e) {
			
				e.printStackTrace();
				// Code 2 tells the user that the greeting was not saved.
				handler.sendEmptyMessage(2);
			}

	}

	
	/**
	 * Called from every onStart. With no network it shows a toast and skips the request, and
	 * otherwise StatusCallback3 receives the reply.
	 */
	private void checkStatus(){
		if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
			NewToast toast = NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT);
			toast.show();
			return;
		}
		ApiService.getInstance().queryMap3(CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()), userUuid,
				new StatusCallback3(this));
	}

	 final void showLoading() {
			// Skips showing the dialog once the activity is finishing, so no dialog is attached to
			// a window that is going away.
			if (this != null && !this.isFinishing()) {
				loadingDialog = CommonUtils.createLoadingDialog(this);
				loadingDialog.show();			
			}
		}
		final void hideLoading() {
			// Clearing the field makes repeated calls harmless and lets onDestroy skip an already
			// dismissed dialog.
			if (loadingDialog != null) {
	            loadingDialog.dismiss();
	            loadingDialog = null;
	       }
			
			
		}
	
	public void vibrate2() {
		Vibrator v = (Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE);
		// Vibrates once for 100 ms.
		v.vibrate(100);
	}

	@Override
	public void onClick(View v) {
		// Every id falls to the default branch; the screen's controls get their own listener
		// objects in onCreate.
		switch (v.getId()) {
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zdyzh);
		// The thread policy only logs disk and network access on this thread, while the VM policy
		// kills the process when leaked SQLite objects are detected.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
		.detectDiskReads()
		.detectDiskWrites()
		.detectNetwork()   // or .detectAll() for all detectable problems
		.penaltyLog()
		.build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
		.detectLeakedSqlLiteObjects()
		.penaltyLog()
		.penaltyDeath()
		.build());
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences test=getSharedPreferences("mylove",Context.MODE_PRIVATE);  
		// A missing uuid falls back to "0", and that value is sent as userUuid in every ApiService
		// request.
		userUuid=  test.getString("uuid", "0");
		SharedPreferences preferences = getSharedPreferences("select", Context.MODE_PRIVATE);
		userSex=preferences.getString("usersex", "2");
		titleText = (TextView)findViewById(R.id.id_title_name);
		backText = (TextView)findViewById(R.id.title_back_tv);
		sexHintText=(TextView)findViewById(R.id.xsmf);
		sexHintIcon=(ImageView)findViewById(R.id.xsmf1);
		// Sex "2" is also the default when the preference is missing, so an unset value shows the
		// hint text and icon.
		if(userSex.equals("2")){
			sexHintText.setVisibility(View.VISIBLE);
			sexHintIcon.setVisibility(View.VISIBLE);
		}else{
			sexHintText.setVisibility(View.GONE);
			sexHintIcon.setVisibility(View.GONE);
		}
		timeText = (TextView)findViewById(R.id.ly_time);
		recordIcon= (ImageView)findViewById(R.id.lying_iv);
		View login = findViewById(R.id.titlebar_goback);
		login.setOnClickListener(new AdlyCloseClickListener(this));
		touchLayout = (LinearLayout)findViewById(R.id.azsh);
		bottomLayout = (LinearLayout)findViewById(R.id.zxst);
		recordLayout = (RelativeLayout)findViewById(R.id.ly_rel);
		backText.setText("返回");
		titleText.setText("自定义招呼");
		this.touchLayout.setOnTouchListener(new AdlyRecordTouchListener(this));
		 //重新录音
		replayIcon= (ImageView)findViewById(R.id.cxlz_iv);
		// 停止
		stopIcon= (ImageView)findViewById(R.id.st_iv);
		// 播放
		playIcon= (ImageView)findViewById(R.id.bf_iv);
		this.playIcon.setOnClickListener(new AdlyStopListener(this));
		stopIcon.setOnClickListener(new AdlyClickListener(this));
		replayIcon.setOnClickListener(new AdlyClearClickListener(this));
		
		listenButton = (ImageView)findViewById(R.id.slbf);
        listenButtonAlt =(ImageView)findViewById(R.id.slbf_);
        listenButtonAlt.setOnClickListener(new AdlyStopClickListener(this));
        listenButton.setOnClickListener(new AdlyPlayClickListener(this));
	
	}

 
 
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
       }
		// Removing the temp file means a later instance of this screen starts with nothing to
		// play, because playTempRecording returns early on a missing file.
		File f = new File(  "/sdcard/temp_ly.amr");
		if(f!=null){
			f.delete();
		}
		if(mediaPlayer!=null){
			// stop() is only called while the player is playing, and release() runs in every case
			// where a player exists.
			if(mediaPlayer.isPlaying()){
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			
		}
		

		if(blinkTimer!=null){
			blinkTimer.cancel();
			blinkTimer=null;
		}
		
		if(playTimer!=null){
			playTimer.cancel();
			playTimer=null;
		}
		
		if(playTask!=null){
			playTask.cancel();
			playTask=null;
		}

		if(recordTimer!=null){
			recordTimer.cancel();
			recordTimer=null;
		}
		
		if(recordTask!=null){
			recordTask.cancel();
			recordTask=null;
		}

		
		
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
		// checkStatus runs before super.onStart, so the status request goes out each time the
		// screen becomes visible again.
		checkStatus();
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		// Cancelling both each Timer and its task stops any tick from running while the screen is
		// hidden, and clearing the fields lets onDestroy skip them.
		if(blinkTimer!=null){
			blinkTimer.cancel();
			blinkTimer=null;
		}
		if(playTimer!=null){
			playTimer.cancel();
			playTimer=null;
		}
		
		if(playTask!=null){
			playTask.cancel();
			playTask=null;
		}
		if(recordTimer!=null){
			recordTimer.cancel();
			recordTimer=null;
		}
		
		if(recordTask!=null){
			recordTask.cancel();
			recordTask=null;
		}
		super.onStop();
	}

}
