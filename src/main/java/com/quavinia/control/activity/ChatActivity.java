/*
 * Runs a one-to-one chat screen between the local user, whose uuid comes from the "mylove"
 * preferences, and a peer whose tuid comes from the launching intent. onCreate reads the intent
 * and preferences, wires the views in initViews, opens the two databases and the list adapter,
 * then requests quick replies and the chat list. onStart clears messages and reloads them on a
 * background thread, and onPause starts a thread that resends unsent messages. Text, replies,
 * photos and voice go out through request queues or worker threads, each given this activity, and
 * these share messages, lastMsgId, the player collections and the timers. onStop and onDestroy
 * cancel the timers, and onDestroy also releases the tracked players and deletes the temporary
 * recording.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ChatDatabase;
import unnamed.ChatMessage;
import unnamed.CommonUtils;
import unnamed.CountedText;
import unnamed.FileNameUtil;
import unnamed.FileUtils;
import unnamed.IconGridAdapter;
import unnamed.ImageUtils;
import unnamed.ListDatabase;
import unnamed.MapRequestQueue;
import unnamed.NetworkUtils;
import unnamed.QuickReplyItem;
import unnamed.RemoteDataService;
import unnamed.WebApiClient;

/**
 * 单聊界面
 * 
 */
public class ChatActivity extends Activity {
	private TextView backTv, nameTv;//返回按钮
	TextView  decTv, lyTimeTv,chatTv;
	private ImageView titleIv,lyingIv;
	ImageView replyIv, speakIv, txtIv;
	private LinearLayout goBackLl, ll1, ll2, ll3, ll4;
	LinearLayout chatMoreLl;
	EditText chatEt;
	GridView chatGrid;
	ListView chatList;
	private ImageView bqIv, moreIv;// 表情按钮，更多按钮
	RelativeLayout lyRel;
	private RelativeLayout giftRel, titleRel;
	Button sendBt;
	ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();// 对话列表
	ArrayList<ChatMessage> replyList;// 快捷回复列表
	/**
	 * Each constant holds the number in its own name.
	 */
	private final int code0 = 0, code1 = 1, code3 = 3, code201 = 201, code202 = 202,
			code203 = 203, code204 = 204, code4 = 4, code5 = 5, code6 = 6,
			code7 = 7, code8 = 8, code9 = 9, code10 = 10, code12 = 12,
			code13 = 13, code14 = 14, code15 = 15, code2 = 2, code11 = 11,
			code21 = 21, code31 = 31, code41 = 41, code51 = 51, code61 = 61,
			code71 = 71, code72 = 72, code73 = 73, code81 = 81,code91 = 91, 
			code101 = 101,code501 = 501, code900 = 900, code600 = 600, code700 = 700, code966 = 966,
			code1001 = 1001, code1002 = 1002, code1003 = 1003;
	private final int code70 = 70, code80 = 80, code90 = 90, code100 = 100,
			code200 = 200, code300 = 300, code400 = 400, code500 = 500;
	
	
	/**
	 * Parallel to faceCodes: entry i of one array matches entry i of the other, and both hold 22
	 * entries. The last entry pairs the edit_del_fs drawable with the code "<>".
	 */
	int[] faceResIds = { R.drawable.zy, R.drawable.yw, R.drawable.xl,
			R.drawable.xh, R.drawable.wq, R.drawable.sx, R.drawable.sq,
			R.drawable.qq, R.drawable.mm, R.drawable.lw, R.drawable.lv,
			R.drawable.ll, R.drawable.lh, R.drawable.gg, R.drawable.kl,
			R.drawable.kf, R.drawable.hp, R.drawable.hd, R.drawable.gb,
			R.drawable.dz, R.drawable.bb, R.drawable.edit_del_fs };
	/**
	 * initViews and appendFaceText index both arrays with one index, so adding a face means adding
	 * to both arrays at the same position.
	 */
	String[] faceCodes = { "【可爱】", "【疑问】", "【微笑】", "【喜欢】", "【委屈】",
			"【难过】", "【愤怒】", "【亲亲】", "【害羞】", "【礼物】", "【爱心】", "【哭了】",
			"【擦汗】", "【尴尬】", "【可怜】", "【咖啡】", "【高兴】", "【玫瑰】", "【再见】",
			"【红唇】", "【拥抱】", "<>"};
	/**
	 * Filled once in initViews with one CountedText per face, whose count is the drawable id and
	 * whose text is the face code.
	 */
	ArrayList<CountedText> faceItems = new ArrayList<CountedText>();// 表情列表
	IconGridAdapter emoticonAdapter;// 表情网格
	ChatMessageAdapter chatListAdapter;// 聊天列表
	
	/**
	 * lastMsgId starts empty and is sent with every text message and with refreshChat, together
	 * with uuid and tuid.
	 */
	String uuid, tuid, msgTime = "",from,giftId,lastMsgId = "",userName,userSex,userNick,faceUrl,faceUrlTemp,chatName,tempText,targetMessageId;
	/**
	 * onKeyDown reads these two flags to decide whether the back key closes a panel or the screen.
	 */
	String faceMode = "1";//1表示隐藏，0表示显示-表情面板
	String moreMode = "0";//1表示显示，0表示隐藏-更多面板
	String userSexValue = "";//用户性别判断
	int unreadCount= 0;
	int animMode;
	
	/** 聊天数据库 */
	ChatDatabase cacheHelper;
	ListDatabase cacheHelper2;
	
	private Dialog loadingDialog;
	PopupWindow chatPopup;
	
	/**
	 * Built with this activity. Methods here post bare what codes to it, for example 3 before a
	 * photo upload and 21 (also written 0x15) when the network is down.
	 */
	Handler handler = new ChatHandler(this);
	// 快捷回复列表
	ArrayList<QuickReplyItem> historyList;

	/** 消息定时器 */
	Timer callTimer;
	private TimerTask callTimerTask;

	/**
	 * startSendAnim stores its timer in recvAnimTimer, startVoiceAnim stores its timer in
	 * sendAnimTimer, and startRecordAnim uses voiceAnimTimer.
	 */
	Timer sendAnimTimer, voiceAnimTimer, recvAnimTimer;// 播放动画的定时器
	
	/**
	 * Set from the camera result in onActivityResult and recycled by recyclePendingBitmap before
	 * the next capture.
	 */
	Bitmap pendingBitmap;//缓存待发送的图片
	
	Socket socket;
	
	// 播放列表
	HashMap<Integer, MediaPlayer> playerMap = new HashMap<Integer, MediaPlayer>();
	HashMap<Integer, MediaPlayer> playerMapById=new HashMap<Integer,MediaPlayer>();
	ArrayList<MediaPlayer> players=new ArrayList<MediaPlayer>();

	/**
	 * startRecordTimer resets recordSeconds to 0 before each recording starts.
	 */
	int pageSize = 2, recordSeconds;

	/** 语音播放组件 */
	MediaPlayer mediaPlayer;
	
	/** 语音录制组件 */
	MediaRecorder mediaRecorder;
	
	/** 录音时间统计 */
	Timer recordTimer;
	TimerTask recordTimerTask;
	
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	boolean firstLoad=true;

	boolean refreshPending = true;

	String emptyText="";

	/**
	 * Builds a new bitmap rotated clockwise by the given degrees, with filtering on; the input
	 * bitmap is not recycled here. For example, rotating a 171x285 bitmap by 90 gives 285x171.
	 */
	public static Bitmap rotateBitmap(int orientationDegree, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate((float) orientationDegree);
		System.out.println("angle2=" + orientationDegree);
		// 创建新的图片
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizedBitmap;
	}

	/**
	 * Maps the EXIF orientation tag to 90, 180 or 270 degrees. A missing tag reads as
	 * ORIENTATION_NORMAL, and it and every other value, flipped ones included, give 0. An
	 * unreadable file is logged and also gives 0.
	 */
	public static int readExifRotation(String path) {
		int angle = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orietation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orietation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				angle = 90;
				break;

			case ExifInterface.ORIENTATION_ROTATE_180:
				angle = 180;
				break;

			case ExifInterface.ORIENTATION_ROTATE_270:
				angle = 270;
				break;

			default:
				return 0;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return angle;
	}

	/**
	 * Looks up every view and attaches a listener object to each. It must run after setContentView
	 * and after from is read from the intent, because it calls from.equals, which throws if the
	 * extra is absent.
	 */
	private void initViews() {
		goBackLl = (LinearLayout) this.findViewById(R.id.titlebar_goback);
		chatMoreLl = (LinearLayout) this.findViewById(R.id.chat_more_ll);
		lyingIv=(ImageView)this.findViewById(R.id.lying_iv);
		
		giftRel = (RelativeLayout) this.findViewById(R.id.gift_rel);

		ll1 = (LinearLayout) this.findViewById(R.id.ll1);
		ll2 = (LinearLayout) this.findViewById(R.id.ll2);
		ll3 = (LinearLayout) this.findViewById(R.id.ll3);
		ll4 = (LinearLayout) this.findViewById(R.id.ll4);
		ll1.setOnClickListener(new ChoiceTwoClickListener(this));
		ll2.setOnClickListener(new RefreshClickListener(this));
		ll3.setOnClickListener(new OpenGiftClickListener(this));
		ll4.setOnClickListener(new ChatTipClickListener2(this));

		backTv = (TextView) findViewById(R.id.title_back_tv);
		nameTv = (TextView) findViewById(R.id.id_title_name);
		decTv = (TextView) findViewById(R.id.dec);
		lyRel = (RelativeLayout) findViewById(R.id.ly_rel);
		lyTimeTv = (TextView) findViewById(R.id.ly_time);
		chatTv = (TextView) findViewById(R.id.chat_tv);
		chatTv.setOnTouchListener(new VoiceRecordTouchListener(this));
		chatEt = (EditText) findViewById(R.id.chat_et);
		chatEt.addTextChangedListener(new InputTextWatcher(this));
		
		chatGrid = (GridView) findViewById(R.id.chat_grid);
		bqIv = (ImageView) findViewById(R.id.chat_bq);
		moreIv = (ImageView) findViewById(R.id.chat_more);
		final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		moreIv.setOnClickListener(new KeyboardToggleListener(this,inputManager));
		titleIv = (ImageView) findViewById(R.id.title_iv);
		titleRel = (RelativeLayout) findViewById(R.id.rl_title);
		replyIv = (ImageView) findViewById(R.id.chat_reply_iv);
		speakIv = (ImageView) findViewById(R.id.speek);
		txtIv = (ImageView) findViewById(R.id.txt);
		txtIv.setVisibility(View.GONE);
		txtIv.setOnClickListener(new ShowTextInputListener(this));
		speakIv.setOnClickListener(new ShowVoiceInputListener(this));
		replyIv.setOnClickListener(new QuickReplyClickListener(this));
		// When from is "99", both the title image and the title bar are hidden.
		if(from.equals("99")){
			titleIv.setVisibility(View.GONE);
			titleRel.setVisibility(View.GONE);
		}else{
			titleIv.setVisibility(View.VISIBLE);
			titleRel.setVisibility(View.VISIBLE);
		}
		titleRel.setOnClickListener(new PopupClickListener2(this));
		
		chatList = (ListView) findViewById(R.id.chat_list);
		backTv.setText("返回");
		// Uses the name extra only when it is present and non-empty; otherwise a fixed title is
		// shown.
		if(getIntent().hasExtra("name") && !TextUtils.isEmpty(getIntent().getStringExtra("name"))){
			nameTv.setText(getIntent().getStringExtra("name"));
		}else{
			nameTv.setText("我的情书");
		}
		sendBt = (Button) this.findViewById(R.id.send_bt);
		// The send button starts hidden.
		sendBt.setVisibility(View.GONE);

		goBackLl.setOnClickListener(new CloseClickListener2(this));
		sendBt.setOnClickListener(new SendMessageClickListener(this));
		// The loop length comes from faceResIds, so faceCodes must be at least as long.
		for (int i = 0; i < faceResIds.length; i++) {
			CountedText item = new CountedText();
			item.setCount(faceResIds[i]);
			item.setText(faceCodes[i]);
			faceItems.add(item);
		}

		emoticonAdapter = new IconGridAdapter(this, faceItems);

		chatGrid.setAdapter(emoticonAdapter);

		chatGrid.setOnItemClickListener(new EmojiGridClickListener(this));
		chatEt.setOnTouchListener(new SoftInputTouchListener(this,inputManager));
		
		bqIv.setOnClickListener(new InputModeToggleListener(this,inputManager));

		findViewById(R.id.see).setOnClickListener(new OpenUserDetailListener(this));

		findViewById(R.id.gift).setOnClickListener(new OpenGiftListener(this));

		findViewById(R.id.talk).setOnClickListener(new ChatActivityClickListener(this));

		findViewById(R.id.sy).setOnClickListener(new RequestPhotoClickListener(this));

	}

	/**
	 * 显示调用头像
	 */
	private void showFaceDialog() {
		// Centered 250x300 dp dialog with no dimming, which a touch outside cannot close. It shows
		// the peer's face image, found through cacheHelper by tuid.
		View view = LayoutInflater.from(this).inflate(R.layout.face_dialog,
				null);
		// The dialog is shown before its window is sized and given content. All the other dialogs
		// here follow the same order.
		final Dialog dialog = new Dialog(this, R.style.DialogStyle);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		lp.width = CommonUtils.dpToPx(this, 250.0F);
		lp.height = CommonUtils.dpToPx(this, 300.0F);
		lp.dimAmount = 0.0F;
		dialogWindow.setAttributes(lp);
		dialogWindow.setContentView(view);
		ImageView iv = (ImageView) view.findViewById(R.id.iv);
		
		loadImage(iv,cacheHelper.getFaceUrlByTuid(tuid));
		
		view.findViewById(R.id.dialog_cancle).setOnClickListener(new DismissDialogListener(this,dialog));
		view.findViewById(R.id.dialog_ok).setOnClickListener(new FaceDialogClickListener(this,dialog));
	}
	
	/**
	 * 显示调用头像
	 */
	final void showFaceDialog1() {
		// Returns early once the activity is finishing, because a dialog shown on a finishing
		// activity's window can fail. The showChatDialog, showChatBDialog, showChargeDialog,
		// showLoading and showReplyDialog methods begin with the same check.
		if (ChatActivity.this == null || isFinishing()) {
			return;
		}
		// Builds a 250x250 dp dialog that a touch outside can close. Its cancel and ok buttons get
		// FinishChatDialogListener and PostPicDialogClickListener.
		View view = LayoutInflater.from(ChatActivity.this).inflate(R.layout.face_dialog1,
				null);
		final Dialog dialog = new Dialog(ChatActivity.this, R.style.DialogStyle);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		lp.width = CommonUtils.dpToPx(ChatActivity.this, 250.0F);
		lp.height = CommonUtils.dpToPx(ChatActivity.this, 250.0F);
		lp.dimAmount = 0.0F;
		dialogWindow.setAttributes(lp);
		dialogWindow.setContentView(view);
		ImageView iv = (ImageView) view.findViewById(R.id.iv);
		
		loadImage(iv, cacheHelper.getFaceUrlByTuid(tuid));
		
		TextView dialog_cancle = (TextView) view.findViewById(R.id.dialog_cancle);
		dialog_cancle.setOnClickListener(new FinishChatDialogListener(this, dialog));
		View dialog_ok = view.findViewById(R.id.dialog_ok);
		dialog_ok.setOnClickListener(new PostPicDialogClickListener(this,dialog));
	}
	  
	/**
	 * 显示聊天提示对话框
	 */
	final void showChatDialog() {
		if (ChatActivity.this == null || isFinishing()) {
			return;
		}
		// Builds a 260x240 dp dialog with the peer's face image. Cancel goes to
		// ExitChatDialogListener and ok goes to ConsumeDialogClickListener.
		View view = LayoutInflater.from(ChatActivity.this).inflate(R.layout.chat_dialog,
				null);
		final Dialog dialog = new Dialog(ChatActivity.this, R.style.DialogStyle);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		lp.width = CommonUtils.dpToPx(ChatActivity.this, 260.0F);
		lp.height = CommonUtils.dpToPx(ChatActivity.this, 240.0F);
		lp.dimAmount = 0.0F;
		dialogWindow.setAttributes(lp);
		dialogWindow.setContentView(view);
		ImageView iv = (ImageView) view.findViewById(R.id.iv);
		
		loadImage(iv,cacheHelper.getFaceUrlByTuid(tuid));
		
		View dialog_cancle = view.findViewById(R.id.dialog_cancle);
		dialog_cancle.setOnClickListener(new ExitChatDialogListener(this, dialog));
		View dialog_ok = view.findViewById(R.id.dialog_ok);
		dialog_ok.setOnClickListener(new ConsumeDialogClickListener(this, dialog));
	}
	
	/**
	 * 显示聊天提示对话框
	 */
	final void showChatBDialog() {
		if (ChatActivity.this == null || isFinishing()) {
			return;
		}
		// Builds a 240x230 dp dialog with the peer's face image. Cancel goes to
		// LeaveChatDialogListener and ok goes to NewInfoDialogClickListener.
		View view = LayoutInflater.from(ChatActivity.this).inflate(R.layout.chat_b_dialog,
				null);
		final Dialog dialog = new Dialog(ChatActivity.this, R.style.DialogStyle);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		lp.width = CommonUtils.dpToPx(ChatActivity.this, 240.0F);
		lp.height = CommonUtils.dpToPx(ChatActivity.this, 230.0F);
		lp.dimAmount = 0.0F;
		dialogWindow.setAttributes(lp);
		dialogWindow.setContentView(view);
		ImageView iv = (ImageView) view.findViewById(R.id.iv);
		
		loadImage(iv, cacheHelper.getFaceUrlByTuid(tuid));
		
		View dialog_cancle = view.findViewById(R.id.dialog_cancle);
		dialog_cancle.setOnClickListener(new LeaveChatDialogListener(this, dialog));
		View dialog_ok = view.findViewById(R.id.dialog_ok);
		dialog_ok.setOnClickListener(new NewInfoDialogClickListener(this, dialog));
	}	
	
	/**
	 * 显示充值对话框
	 */
	final void showChargeDialog() {
		if (ChatActivity.this == null || isFinishing()) {
			return;
		}
		// Builds a 300x240 dp dialog from the charge layout. Besides its two buttons, the image
		// itself is clickable and gets PowerDialogClickListener.
		View view = LayoutInflater.from(ChatActivity.this).inflate(R.layout.charge,
				null);
		ImageView iv = (ImageView) view.findViewById(R.id.iv);
		final Dialog dialog = new Dialog(ChatActivity.this, R.style.DialogStyle);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		lp.width = CommonUtils.dpToPx(ChatActivity.this, 300.0F);
		lp.height = CommonUtils.dpToPx(ChatActivity.this, 240.0F);
		lp.dimAmount = 0.0F;
		dialogWindow.setAttributes(lp);
		dialogWindow.setContentView(view);
		view.findViewById(R.id.dialog_cancle).setOnClickListener(new CancelDialogListener(this, dialog));
		view.findViewById(R.id.dialog_ok).setOnClickListener(new PayDialogClickListener(this, dialog));
		iv.setOnClickListener(new PowerDialogClickListener(this, dialog));
	}
	
	/** 添加图片 */
	private SpannableString createImageSpan(Bitmap bitmap) {
		// The two-character placeholder "lw" is fully covered by the ImageSpan, so the bitmap is
		// drawn in its place. EXCLUSIVE_EXCLUSIVE keeps text added next to it from joining the
		// span.
		ImageSpan imgSpan = new ImageSpan(ChatActivity.this, bitmap);
		SpannableString str = new SpannableString("lw");
		str.setSpan(imgSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return str;
	}

	/** 表情图片替换表情文字 */
	SpannableString createFaceSpan(int resId, String text) {
		// Decodes the drawable again on every call. The span covers the whole code, so "【微笑】" is
		// drawn as a single image while the underlying text stays the code.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
		ImageSpan imgSpan = new ImageSpan(ChatActivity.this, bitmap);
		SpannableString str = new SpannableString(text);
		str.setSpan(imgSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return str;
	}

	private void appendBitmap(Bitmap bitmap, TextView textView) {
		// A null bitmap appends nothing.
		if (bitmap != null) {
			textView.append(createImageSpan(bitmap));
		}
	}

	/**
	 * 录音动画
	 */
	private void startRecordAnim(ImageView voiceIv) {
		// Samples every 100 ms, starting at once, and drives the icon through the handler so the
		// image changes on the main thread.
		final AmplitudeIconHandler handler = new AmplitudeIconHandler(
				this, voiceIv);

		voiceAnimTimer = new Timer();

		TimerTask tt = new AmplitudeSampleTask(this, handler);

		voiceAnimTimer.schedule(tt, 0, 100);
	}

	/**
	 * 语音发送动画
	 */
	void startSendAnim(ImageView voiceIv, int state) {
		// animMode 0 marks the send animation. Its ticks run at a fixed rate of 500 ms from the
		// first moment.
		animMode = 0;

		final VoiceAnimHandler2 handler = new VoiceAnimHandler2(this,
				state, voiceIv);

		recvAnimTimer = new Timer();

		TimerTask tt = new PlaybackTickTask(this, handler);

		recvAnimTimer.scheduleAtFixedRate(tt, 0, 500);
	}

	/**
	 * 语音接收动画
	 */
	void startVoiceAnim(ImageView voiceIv, int state) {
		// animMode 1 marks the receive animation, which runs at the same 500 ms fixed rate.
		animMode = 1;

		final VoiceAnimHandler1 handler = new VoiceAnimHandler1(this,
				state, voiceIv);

		sendAnimTimer = new Timer();

		TimerTask tt = new VoiceTickTask(this, handler);

		sendAnimTimer.scheduleAtFixedRate(tt, 0, 500);
	}

	/**
	 * 加载图片
	 */
	private void loadImage(ImageView iv,String url){
		ImageLoader imageLoader = ImageUtils.getImageLoader();
		// RGB_565 uses 2 bytes per pixel where ARGB_8888 uses 4. moren is shown while loading, and
		// mylove is shown for an empty URL or a failed load. Results are cached in memory and on
		// disk.
		DisplayImageOptions options1 = new DisplayImageOptions.Builder()
        .bitmapConfig(Bitmap.Config.RGB_565)
        .showStubImage(com.sphwhoney.R.drawable.moren) //设置图片下载期间显示的图片  
        .showImageForEmptyUri(com.sphwhoney.R.drawable.mylove)  //设置图片Uri为空或是错误的时候显示的图片  
        .showImageOnFail(com.sphwhoney.R.drawable.mylove)  //设置图片加载/解码过程中错误时候显示的图片
        .cacheInMemory(true)  //设置下载的图片是否缓存在内存中  
        .cacheOnDisc(true)  //设置下载的图片是否缓存在SD卡中  
        .build();
		imageLoader.displayImage(url,iv, options1);
	}
	
	/**
	 * 发送文本消息
	 */
	void sendTextMessage(ChatMessage msg) {
		// Does nothing but show a toast when offline, so neither the notice nor the request
		// happens.
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(
					getApplicationContext(),R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		
		//首次发送时加入提示消息
		SharedPreferences prefs=getSharedPreferences("mylove", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor=prefs.edit();
		int temp = prefs.getInt(uuid+"firstsendmsg", 0);
		if(temp==0){
			ChatMessage sysmsg = new ChatMessage();
			sysmsg.setSourcePath(faceUrl);
			sysmsg.setReadFlag("温馨提示：严禁黄色及骚扰信息，7X24小时受理举报，一经核实永久封禁");
			sysmsg.setDeleteFlag(String.valueOf(System.currentTimeMillis()));
			sysmsg.setZdWord("");
			sysmsg.setHighlightType("3");
			sysmsg.setSendTime("002");
			sysmsg.setConversationId(CommonUtils.generateRandomNumber());
			sysmsg.setSenderUuid("1");
			sysmsg.setReceiverUuid("");
			// The notice is only appended to messages; this method does not refresh the list
			// itself.
			messages.add(sysmsg);
			
			prefsEditor.putInt(uuid+"firstsendmsg", 1);
			prefsEditor.commit();
		}
		
		// Sends both ids, the message's flag, content and sender with lastMsgId.
		// SendMessageCallback receives the result together with the original message.
		MapRequestQueue.getInstance().enqueueStringMap8(
				CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()),
				uuid,//发送者
				tuid,//接收者
				msg.getReadFlag(),
				msg.getContent(),//内容
				msg.getSenderUuid(),
				lastMsgId,
				new SendMessageCallback(this, msg));
	}

	/**
	 * 发送图片消息
	 */
	void sendImageMessage(ChatMessage msg, Bitmap bitmap) {
		// Posts what code 3 first, then uploads on a new thread so the encode and network work
		// stay off the main thread.
		handler.sendEmptyMessage(3);
		
		//发送图片
		new ResendBitmapThread(this,bitmap,msg).start();
	}

	/**
	 * 发送语音消息
	 */
    void sendVoiceMessage(ChatMessage msg, String voiceFilePath) {
    	// The upload of the file at voiceFilePath runs on its own thread, bound to msg.
    	new SendVoiceFileThread(this,voiceFilePath,msg).start();
    }
    
    /**
	 * 发送快捷回复
	 */
	final void sendReply(final ChatMessage reply,String title,String content) {
		// When offline it posts what code 21 instead of showing a toast.
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			handler.sendEmptyMessage(21);
			return;
		}
		
		MapRequestQueue.getInstance().enqueueStringMap6(
				CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()),
				uuid, 
				title, 
				content, 
				tuid,
				new ChatResultCallback(this, reply));
	}

	/**
	 * 读取文件内容
	 */
	static byte[] readFileBytes(String filePath) {
		// Reads the whole file in 1024-byte chunks. On any failure it returns whatever bytes were
		// read so far, possibly an empty array, and never null. The stream is closed in finally.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		InputStream is = null;
		try {
			is = new FileInputStream(filePath);
			byte[] buffer = new byte[1024];
			int count;
			while( (count = is.read(buffer) )!= -1){
				 baos.write(buffer, 0, count);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return baos.toByteArray();
	}

	/**
	 * Does nothing when offline. The response goes to SendResultCallback along with the handler
	 * the caller passed in.
	 */
	void loadHistory(String url, Handler handler) {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			return;
		}
		RemoteDataService.getInstance().fetchString(url,
				new SendResultCallback(this, handler));
	}

	void markRead(String markUrl) {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			return;
		}
		// The response is handed to EmptyStringCallback4 with this activity.
		RemoteDataService.getInstance().fetchString(markUrl,
				new EmptyStringCallback4(this));
	}

	/**创建聊天菜单弹窗*/
	final PopupWindow createPopup(){
		//创建视图
		View contentView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.chat_item_, null);
		TextView tv1=(TextView)contentView.findViewById(R.id.tv1);
		TextView tv2=(TextView)contentView.findViewById(R.id.tv2);
		TextView tv3=(TextView)contentView.findViewById(R.id.tv3);
		TextView tv4=(TextView)contentView.findViewById(R.id.tv4);
		tv1.setOnClickListener(new ChoiceOneClickListener(this));
		tv2.setOnClickListener(new ChoiceThreeClickListener(this));
		tv3.setOnClickListener(new OpenUserInfoClickListener(this));
		tv4.setOnClickListener(new ClearMessagesClickListener(this));
		
		// A 70x180 dp popup. The background drawable together with outside-touchable lets a touch
		// outside close it, and focusable lets it take the back key.
		final PopupWindow popupWindow = new PopupWindow(
				contentView, CommonUtils.dpToPx(ChatActivity.this, 70.0F),CommonUtils.dpToPx(ChatActivity.this, 180.0F), false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		
		return popupWindow;
	}
	
	/**发送图片*/
	private void sendPhoto(Bitmap bitmap){
		// Same posting order as sendImageMessage, but SendBitmapThread is given only the bitmap
		// and no existing message.
		handler.sendEmptyMessage(3);
		//发送图片
		new SendBitmapThread(this,bitmap).start();
	}
	
	//==============================其他辅助方法===========================================
	final void showLoading(){
		if (ChatActivity.this == null || isFinishing()) {
			return;
		}
		// Stores the new dialog in loadingDialog so hideLoading can dismiss it.
		loadingDialog = CommonUtils.createLoadingDialog(ChatActivity.this);

		loadingDialog.show();
	}
	
	final void hideLoading(){
		// Safe to call repeatedly: after the first call the field is null and later calls do
		// nothing.
		if (loadingDialog != null) {
			loadingDialog.dismiss();

			loadingDialog = null;
		}
	}
	
	/**请求私信列表*/
	final void requestFriendList() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(),R.drawable.cone,"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		// Passes both ids with the fixed argument "2", and the result goes to ChatLoadCallback.
		WebApiClient.getInstance().fetchRequestFiveArgs(
				CommonUtils.getAppId(getApplicationContext()), 
				CommonUtils.getAppVersionName(getApplicationContext()), 
				uuid, 
				tuid,
				"2", 
				new ChatLoadCallback(this));
	}
	
	/**初始化加载私信列表*/
	private void loadChatList() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			// 0x15 is 21, the same what code sendReply posts when offline.
			handler.sendEmptyMessage(0x15);
			return;
		}

		MapRequestQueue.getInstance().startStringMap4(
				CommonUtils.getAppId(getApplicationContext()), 
				CommonUtils.getAppVersionName(getApplicationContext()), 
				uuid, 
				tuid,
				new TipsCallback(this));
	}
	
	/**刷新聊天*/
	final void refreshChat() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			handler.sendEmptyMessage(0x15);
			return;
		}
		
		// Sends lastMsgId with both ids. PrivateMessageCallback handles the reply.
		MapRequestQueue.getInstance().enqueueObjectMap5(
				CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()),
				uuid, 
				tuid, 
				lastMsgId, 
				new PrivateMessageCallback(this));
	}

	/**刷新聊天列表*/
	final void refreshMessages(){
		if(!(ChatActivity.this == null || isFinishing())){
			// Gives the adapter the same messages list object and not a copy.
			chatListAdapter.setMessages(messages);
		}	
	}
	
	/**重新加载聊天数据*/
	final void reloadMessages(){
		// The thread is only started here; the adapter is handed messages straight away, as it
		// stands at that moment.
		new SendActionThread(this).start();
		if(!(ChatActivity.this == null || isFinishing())){
			chatListAdapter.setMessages(messages);
		}	
	}
	
	/**显示语音招呼对话框*/
	final void showVoiceDialog(String msg){
		View view=getLayoutInflater().inflate(R.layout.sound_dialog,null);
		
		TextView dec=(TextView)view.findViewById(R.id.dec);
		dec.setText(msg);
		
		// Cannot be cancelled by back or an outside touch, so only the two buttons close it. Only
		// the confirm button has a listener.
		AlertDialog.Builder imageDialog = new AlertDialog.Builder(this)  
		.setTitle("设置语音招呼")  
		.setView(view)  
		.setCancelable(false)  
		.setNegativeButton("取消", null)
		.setPositiveButton("确定", new OpenAdlyDialogListener(this));   
	
		imageDialog.show();
	}
	
	final void loadUserInfo(){
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(),R.drawable.cone,"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Requests data for the pair uuid and tuid; ChatOperationCallback takes the result.
		MapRequestQueue.getInstance().scheduleStringMap4(
				CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()),
				uuid, 
				tuid,
				new ChatOperationCallback(this));
	}
	
	final void loadGiftList(){
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(),R.drawable.cone,"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		// Sends giftId, which must already be set, together with both ids.
		WebApiClient.getInstance().fetchStringMapFiveArgsG(
				CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()),
				uuid, 
				tuid, 
				giftId, 
				new OperationCallback3(this));
	}
	
	/**
	 * 定时获取消息
	 */
	final void startMsgTimer() {
		// Returns early while both fields are set, so repeated calls never stack timers. onStop
		// and onDestroy clear both fields, which allows a later call to schedule again.
		if (callTimer != null && callTimerTask != null)
			return;

		// msgTime holds seconds and defaults to "3" in onCreate. With "3" the task runs at once
		// and then every 3000 ms, while "0" or an empty value turns polling off.
		if (!TextUtils.isEmpty(msgTime) && !msgTime.equals("0")) {
			callTimer = new Timer();
			try {
				callTimerTask = new RefreshTimerTask(this);
				// Integer.valueOf runs after both fields are assigned. A non-numeric value is
				// therefore logged with both fields set, and later calls stop at the guard.
				callTimer.schedule(callTimerTask, 0,
						Integer.valueOf(msgTime).intValue() * 1000);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 开始录音计时
	 */
	final void startRecordTimer() {
		// Any earlier timer and task are cancelled before new ones are made, so only one counter
		// runs at a time. It ticks every 1000 ms from zero.
		recordSeconds = 0;

		if (recordTimer != null) {
			recordTimer.cancel();

			recordTimer = null;
		}

		if (recordTimerTask != null) {
			recordTimerTask.cancel();

			recordTimerTask = null;
		}

		recordTimer = new Timer();

		recordTimerTask = new CounterTickTask(this);

		recordTimer.scheduleAtFixedRate(recordTimerTask, 0, 1000);
	}
	
	/**
	 * 开始录音
	 */
	final void startRecording() {
		// Each recording overwrites the same AMR_NB file at /sdcard/temp_ly.amr. copyVoiceFile
		// reads that file and onDestroy deletes it.
		mediaRecorder = new MediaRecorder();
		mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		mediaRecorder.setOutputFile("/sdcard/temp_ly.amr");
		try {
			mediaRecorder.prepare();
			mediaRecorder.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		startRecordAnim(lyingIv);
	}
	
	/**
	 * Copies the last recording into .cacheyy, naming the file FileNameUtil.getFileName(path)
	 * plus the extension of path. A path with no "." makes substring(-1) throw; the catch logs it
	 * and nothing is copied.
	 */
	final void copyVoiceFile(String path) {
		try {
			File baseDir = new File(Environment.getExternalStorageDirectory(),
					".cacheyy");

			if (!baseDir.exists()) {
				baseDir.mkdirs();
			}

			String realDir = FileNameUtil.getFileName(path)
					+ path.substring(path.lastIndexOf("."));

			File localFile = new File(baseDir, realDir);

			// The output file is created before the input is opened, so a missing temporary
			// recording leaves an empty file in .cacheyy.
			FileOutputStream fos = new FileOutputStream(localFile);

			InputStream fis = new FileInputStream("/sdcard/temp_ly.amr");

			byte[] buffer = new byte[1024];

			int count;

			while ((count = fis.read(buffer)) != -1) {
				fos.write(buffer, 0, count);

			}

			fis.close();

			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void loadOtherHistory(String url, Handler handler) {
		 // Does nothing when offline. The reply goes to UploadResultCallback with the caller's
		 // handler.
		 if(NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			 RemoteDataService.getInstance().fetchStringOne(url,
						new UploadResultCallback(this, handler));
		 }
	}

	final void loadUnread() {
		// Runs on its own thread and returns at once.
		new SendVoiceThread(this).start();
	}
	
	/**
	 * 拍照
	 */
	final void takePhoto() {
		// Frees the previous pending bitmap before a new capture. The camera writes the full image
		// to superspace.jpg at the root of external storage, and request code 900 matches the
		// branch in onActivityResult.
		recyclePendingBitmap();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
				Environment.getExternalStorageDirectory(), "superspace.jpg")));
		startActivityForResult(intent, 900);
	}
	
	/** 回收待发送的图片 */
	private void recyclePendingBitmap() {
		// Nulls the field only after recycling it, and a bitmap that is already recycled is left
		// alone.
		if (pendingBitmap != null && !pendingBitmap.isRecycled()) {
			pendingBitmap.recycle();
			pendingBitmap = null;
		}
	}
	
	/**
	 * 加载消息列表(快捷回复)
	 */
	private void loadMessages() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(),R.drawable.cone,"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}

		// Sends only uuid. QuickReplyCallback takes the result.
		MapRequestQueue.getInstance().submitObjectMap3(
				CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()), 
				uuid,
				new QuickReplyCallback(this));
	}
	
	final void loadBalance() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(),R.drawable.cone,"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}

		// Passes both ids with the fixed argument "2", and the result goes to GreetCallback3.
		WebApiClient.getInstance().fetchObjectMapFiveArgsF(
				CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()), 
				uuid, 
				tuid,
				"2",
				new GreetCallback3(this));
	}

	final MediaPlayer createPlayer(String path) {
		 MediaPlayer player=null;
		// A null path gives null. Otherwise the player is added to players before setDataSource,
		// so one whose prepare failed is still released in onDestroy.
		if (path != null) {
			player = new MediaPlayer();
			players.add(player);
			try {
				player.setDataSource(path);
				player.prepare();
			} catch (Exception localException) {
			}
		}
		return player;
	}

	/**
	 * Puts the row's player in playerMap. The player it replaces, as when the row is drawn again,
	 * is released and dropped from players, unless it is playing.
	 */
	final void putPlayer(int row, MediaPlayer player) {
		// HashMap.put returns the player previously stored for this row, or null.
		MediaPlayer old = playerMap.put(row, player);
		// Removing the replaced player from players before releasing it stops onDestroy from
		// releasing it a second time. A player that is still playing stays in players, so
		// onDestroy still stops it.
		if (old != null && !old.isPlaying()) {
			players.remove(old);
			old.release();
		}
	}
	 
	 /**加载通知消息*/
	private void loadNotifyMessage(String msgId){
		// msgId is the "type" extra and may be null. EmptyMapCallback4 takes the reply.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			return;
		}
		MapRequestQueue.getInstance().submitStringMap4(
				CommonUtils.getAppId(this),
				CommonUtils.getAppVersionName(this), 
				uuid, 
				msgId,
				new EmptyMapCallback4(this));
	}
	 
	/**
	 * 用分隔符标记内容中的表情文字
	 */
	private String markFaces(String str){
		// Wraps each occurrence of a face code in "&@" delimiters, for example "hi【微笑】!" becomes
		// "hi&@【微笑】&@!". The face codes themselves contain no "&@".
		for (int i = 0; i < faceCodes.length; i++) {
			String cr = faceCodes[i];
			if (str.contains(cr)) {
				String cr1 = "&@" + cr;
				String cr2 = String.valueOf(cr1 + "&@");
				str = str.replace(cr, cr2);
			}
		}	
		return str;
	}
	
	/**
	 * 显示内容中的表情
	 */
	void appendFaceText(String txt,TextView textView) {
		// After marking, "hi【微笑】!" splits into "hi", "【微笑】" and "!", and only the middle part is
		// drawn as an image. A literal "&@" in the text is treated as a delimiter and is not
		// shown.
		txt=markFaces(txt);
		String[] parts=txt.split("&@");
		for(int i=0;i<parts.length;i++){
			boolean true1 = false;
			int i1=0;
			for(i1=0;i1<faceCodes.length;i1++){
				// A part becomes an image only when it matches a code exactly. When nothing
				// matches, i1 ends at faceCodes.length but is not used, because true1 is false.
				if(faceCodes[i1].equals(parts[i])){
					true1 = true;
					break;
				}else{
					true1 = false;
				}
			}
			if(true1){
				textView.append((createFaceSpan( faceResIds[i1],faceCodes[i1])));
			}else{
				textView.append(parts[i]);
			}
		}
	}
	
	/**
	 * 显示快捷回复气泡列表
	 * 
	 * @param replyList
	 *            快捷回复列表
	 */
	void showReplyDialog(ArrayList<QuickReplyItem> replyList) {
		if (ChatActivity.this == null || isFinishing()) {
			return;
		}
		View view = LayoutInflater.from(ChatActivity.this).inflate(R.layout.chat_reply,
				null);
		// Can be closed by back or an outside touch. Its width is 240 dp and its height wraps the
		// list.
		final Dialog dialog = new Dialog(ChatActivity.this, R.style.DialogStyle);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		lp.width = CommonUtils.dpToPx(ChatActivity.this, 240.0F);
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.dimAmount = 0.0F;
		dialogWindow.setAttributes(lp);
		dialogWindow.setContentView(view);
		ListView replyLv = (ListView) view.findViewById(R.id.chat_list_reply);
		// The same replyList goes to both the adapter and the item listener, so positions in the
		// two match.
		replyLv.setAdapter(new ChatReplyAdapter(this, replyList));
		replyLv.setOnItemClickListener(new ShareItemClickListener(this,
				replyList, dialog));
	}

	/**
	 * Splits on the first "[" and the next "]". For "a[gift1]b", the parts are "a", then "gift1"
	 * as the file name, then "b". When the bitmap loads, it appends "a", the image and "b"; when
	 * it does not, it appends the whole content. Content must contain "[", and when the bitmap
	 * loads there must be text after the "]". Text after a second "]" is dropped.
	 */
	void appendImageText(String content, TextView textView) {
		// 先截取图片文件名的标准格式
		String[] arrays = content.split("\\[");
		// 再截取文件名
		String[] arrays1 = arrays[1].split("\\]");
		Bitmap bitmap = FileUtils.loadGiftBitmap(arrays1[0]);
		if (bitmap == null) {
			textView.append(content);
		} else {
			textView.append(arrays[0]);
			textView.append(createImageSpan(bitmap));
			// 取图片后面的文字
			textView.append(arrays1[1]);
		}
	}
	
	/**
	 * 消息震动
	 */
	public void vibrate3(){
		Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
      	 // Vibrates once for 100 ms.
      	 vibrator.vibrate(100);   
	}
	
	/** 显示保存图片的对话框*/
	protected void showSaveImageDialog(final String path) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认将这张图片保存本地吗？\n保存路径：sdcard/Mypics/");
		builder.setTitle("保存本地");
		// The path goes to ConfirmSendClickListener, and cancel goes to DismissClickListener.
		builder.setPositiveButton("确认", new ConfirmSendClickListener(this,path));
		builder.setNegativeButton("取消", new DismissClickListener(this));
		builder.create().show();
	}
	
	public byte[] bitmapToPngBytes(Bitmap bitmap){  
		ByteArrayOutputStream baos = new ByteArrayOutputStream();  
		// PNG is lossless, so the quality value of 100 is ignored for this format.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);  
		return baos.toByteArray();  
	}  
	
	/**保存图片*/
	private void saveMyPic(Bitmap bitmap) {
		try {
			File baseDir = new File(Environment.getExternalStorageDirectory(),
					"Mypics");

			if (!baseDir.exists()) {
				baseDir.mkdirs();
			}

			// The file is named with the current time in milliseconds and has no extension, even
			// though it is written as JPEG at quality 80.
			File localFile = new File(baseDir,
					String.valueOf(System.currentTimeMillis()));

			FileOutputStream fos = new FileOutputStream(localFile);

			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);

			fos.flush();

			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 保存对方缓存图片
	 */
	void saveCachePic(Bitmap bitmap,String url) {
		try {
			File baseDir = new File(Environment.getExternalStorageDirectory(),
					".cachepic");

			if (!baseDir.exists()) {
				baseDir.mkdirs();
			}

			// The name is the FileNameUtil result plus the URL's extension from its last ".", for
			// example ".jpg". A URL with no "." throws here; the error is logged and no file is
			// written.
			String realDir = FileNameUtil.getFileName(url)
					+ url.substring(url.lastIndexOf("."));

			File localFile = new File(baseDir, realDir);

			FileOutputStream fos = new FileOutputStream(localFile);

			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);

			fos.flush();

			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.chat);

		// The thread policy only logs disk and network use on this thread. The VM policy kills the
		// process when a SQLite object leaks.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());
		
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());

		Intent intent = getIntent();
		tuid = intent.getStringExtra("tuid");
		// The from extra is required: from.equals below and in initViews throw if it is absent.
		from=intent.getStringExtra("from");
		chatName=intent.getStringExtra("name");
		
		String msgId=null;
		if(intent.hasExtra("type")){
			msgId=intent.getStringExtra("type");
		}
		//取当前用户性别
		userSexValue=getSharedPreferences("select", Context.MODE_PRIVATE).getString("usersex", "1");
		
		prefs=getSharedPreferences("mylove",Context.MODE_PRIVATE);
		// uuid falls back to "0" when it has not been stored.
		uuid = prefs.getString("uuid", "0");
		faceUrl = prefs.getString("face_url", "");
		msgTime = prefs.getString("msgTime", "3");
		if(from.equals("notify")){
			loadNotifyMessage(msgId);
		}
		// The editor is kept in prefsEditor; sendTextMessage writes through its own local editor.
		prefsEditor=prefs.edit();
		
		MyLoveApplication.getInstance().addActivity(this);

		initViews();
		ViewGroup.LayoutParams lp=giftRel.getLayoutParams();
		
		// For "99" the gift bar stays in the layout at 1 px and invisible; otherwise it is 40 dp
		// tall.
		if(from.equals("99")){
			giftRel.setVisibility(View.INVISIBLE);
			lp.height=1;
			giftRel.setLayoutParams(lp);
		}
		else{
			giftRel.setVisibility(View.VISIBLE);
			lp.height=CommonUtils.dpToPx(this, 40.0F);
			giftRel.setLayoutParams(lp);
		}
		
		// The dialogs look up the peer's face through cacheHelper, so it must exist before any of
		// them opens.
		cacheHelper = new ChatDatabase(this);

		cacheHelper2=new ListDatabase(this);
		
		chatListAdapter = new ChatMessageAdapter(this);
		
		chatList.setAdapter(this.chatListAdapter);

		// Both requests return at once when offline. loadChatList then posts what code 0x15 to the
		// handler.
		loadMessages();
		
		loadChatList();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request 0 is a gallery pick. The content URI is resolved to a file path through the DATA
		// column, then the image is decoded at the sizes 171 and 285, turned by its EXIF angle and
		// sent.
		if (resultCode == RESULT_OK && data != null && requestCode == 0) {

			Uri uri = data.getData();
			Cursor cursor = null;

			try {
				String[] proj = { MediaStore.Images.Media.DATA };
				cursor = getContentResolver().query(uri, proj, null, null,
						null);
				if (cursor != null && cursor.moveToFirst()) {
					String columnName = proj[0];
					String macPath = cursor.getString(cursor
							.getColumnIndex(columnName));
					String path = new File(macPath).getPath();
					int angle = readExifRotation(path);
					
					Bitmap bitmap = ImageUtils.decodeSampledBitmap(path,
							171, 285);
					
					if (bitmap != null) {
						sendPhoto(rotateBitmap(angle, bitmap));
					} else {
						Toast.makeText(this, "获取照片失败", Toast.LENGTH_LONG).show();
						return;
					}
				} else {
					return;
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}else if (requestCode == 900) {
			File f = new File(Environment.getExternalStorageDirectory()
					+ "/superspace.jpg");
			if (f == null || f.length() == 0L) {
				return;
			}
			Uri uri = Uri.fromFile(f);

			if (uri == null) {
				Toast.makeText(this, "拍照失败", Toast.LENGTH_LONG).show();
				if (f.exists()) {
					f.delete();
				}
				return;
			}
			if (uri.getPath() == null) {
				return;
			}
			int angle = readExifRotation(uri.getPath());

			Bitmap bitmap = ImageUtils.decodeSampledBitmap(uri.getPath(),
					171, 285);

			if (bitmap != null) {
				pendingBitmap = rotateBitmap(angle, bitmap);

				if (pendingBitmap != null) {
					sendPhoto(pendingBitmap);
				}
			}

			// The captured file is deleted after decoding, so each capture starts from an absent
			// file.
			if (f.exists())
				f.delete();
		}
	}

	@Override
	protected void onDestroy() {//对应onCreate
		super.onDestroy();
		
		if (this.callTimerTask != null) {
			this.callTimerTask.cancel();

			this.callTimerTask = null;
		}

		if (this.callTimer != null) {
			this.callTimer.cancel();

			this.callTimer = null;
		}

		if (this.sendAnimTimer != null) {
			this.sendAnimTimer.cancel();

			this.sendAnimTimer = null;
		}

		if (this.voiceAnimTimer != null) {
			this.voiceAnimTimer.cancel();

			this.voiceAnimTimer = null;
		}
		
		if (this.recvAnimTimer != null) {
			this.recvAnimTimer.cancel();

			this.recvAnimTimer = null;
		}
		
		if (this.recordTimer != null) {
			this.recordTimer.cancel();

			this.recordTimer = null;
		}
		
		if (this.recordTimerTask != null) {
			this.recordTimerTask.cancel();

			this.recordTimerTask = null;
		}

		if (this.loadingDialog != null) {
			this.loadingDialog.dismiss();

			this.loadingDialog = null;
		}

		// Removes the temporary recording that startRecording writes.
		File f = new File("/sdcard/temp_ly.amr");

		if (f != null)
			f.delete();
		
		if (this.mediaPlayer != null) {
			if (this.mediaPlayer.isPlaying()) {
				this.mediaPlayer.stop();
			}

			this.mediaPlayer.release();
		}
		// Stops and releases every player still in players, including those kept by putPlayer
		// because they were playing.
		for (int i = 0; i < players.size(); i++) {
			MediaPlayer mp=players.get(i);
			if(mp!=null){
				if(mp.isPlaying()){
					mp.stop();
				}
				mp.release();
			}
		}
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent event) {
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int volumeLevel = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Volume keys step STREAM_MUSIC by one level and show the system volume UI.
		switch (paramInt) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			volumeLevel += 1;
			am.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel,
					AudioManager.FLAG_SHOW_UI);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			volumeLevel -= 1;
			am.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel,
					AudioManager.FLAG_SHOW_UI);
			break;
		default:
			// Back closes the face panel first, then the more panel, and finishes the screen only
			// when neither is open. For example, with the face panel open, one press hides it and
			// the chat stays.
			if (event.getAction() == KeyEvent.ACTION_DOWN	&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {// 返回键：先隐藏表情面板或更多面板
				if (faceMode.equals("0")) {// 表情面板显示中
					replyIv.setVisibility(View.VISIBLE);
					chatGrid.setVisibility(chatGrid.GONE);
					faceMode = "1";
				} else if(moreMode.equals("1")){
					replyIv.setVisibility(View.VISIBLE);
					chatMoreLl.setVisibility(chatMoreLl.GONE);
					moreMode = "0";
				}else {
					finish();
				}
			}
		}
		// Returns true for every key code, so no key falls through to the default handling.
		return true;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		
		//重发未发送的消息
		UnsentResendThread rt=new UnsentResendThread(this);
		rt.start();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();

		// Cleared before the load thread starts so that returning to the screen does not add the
		// stored messages twice.
		messages.clear();
		
		new LoadMessagesThread(this).start();
	}

	@Override
	protected void onStop() {
		// Cancels the same timers as onDestroy, but leaves players, the recorder and the temporary
		// file alone. super.onStop runs last, after the cancelling.
		if (this.callTimerTask != null) {
			this.callTimerTask.cancel();

			this.callTimerTask = null;
		}

		if (this.callTimer != null) {
			this.callTimer.cancel();

			this.callTimer = null;
		}

		if (this.sendAnimTimer != null) {
			this.sendAnimTimer.cancel();

			this.sendAnimTimer = null;
		}

		if (this.voiceAnimTimer != null) {
			this.voiceAnimTimer.cancel();

			this.voiceAnimTimer = null;
		}
		
		if (this.recvAnimTimer != null) {
			this.recvAnimTimer.cancel();

			this.recvAnimTimer = null;
		}
		
		if (this.recordTimer != null) {
			this.recordTimer.cancel();

			this.recordTimer = null;
		}
		
		if (this.recordTimerTask != null) {
			this.recordTimerTask.cancel();

			this.recordTimerTask = null;
		}

		super.onStop();
	}
}
