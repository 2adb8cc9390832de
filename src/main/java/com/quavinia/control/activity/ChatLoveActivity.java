/*
 * Shows a one-to-one chat with the user whose id arrives in the "tuid" extra, with an emoji grid
 * for input. onCreate reads the user's uuid, face URL and polling interval from the "mylove"
 * preferences, builds the views, and starts a ChatLoadThread. loadMessages and sendMessageInternal
 * send requests through the shared MapRequestQueue, and their callbacks receive the results;
 * uiHandler takes messages such as the offline signal. startPolling runs ChatPollTimerTask every
 * msgInterval seconds; onStop and onDestroy cancel it, and onRestart starts it again.
 * appendEmojiText turns bracketed tags in message text into inline images.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ChatDatabase;
import unnamed.ChatMessage;
import unnamed.CommonUtils;
import unnamed.CountedText;
import unnamed.IconGridAdapter;
import unnamed.ListDatabase;
import unnamed.MapRequestQueue;
import unnamed.NetworkUtils;

public class ChatLoveActivity extends Activity {
	private final int modeZero = 0;
	private final int modeOne = 1;
	private final int modeTwo = 2;
	private final int modeThree = 3;
	private final int modeFour = 4;
	private final int modeFive = 5;
	private final int modeSix = 6;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String uuid;
	ChatDatabase helper;
	private LinearLayout backLayout;
	private TextView titleView;
	ListView chatList;
	GridView emojiGrid;
	private LinearLayout emojiPanel;
	private TextView chatCheckView;
	private Button sendButton;
	EditText inputEdit;
	ArrayList<CountedText> emojiItems = new ArrayList<CountedText>();
	IconGridAdapter gridAdapter;
	/**
	 * Parallel to emojiTags: index i pairs drawable i with tag i. Both arrays hold 22 entries, and
	 * initViews and appendEmojiText read both at the same index, so length and order must match.
	 */
	int[] emojiIcons = new int[] { R.drawable.zy, R.drawable.yw, R.drawable.xl, R.drawable.xh, R.drawable.wq,
			R.drawable.sx, R.drawable.sq, R.drawable.qq, R.drawable.mm, R.drawable.lw, R.drawable.lv, R.drawable.ll,
			R.drawable.lh, R.drawable.gg, R.drawable.kl, R.drawable.kf, R.drawable.hp, R.drawable.hd, R.drawable.gb,
			R.drawable.dz, R.drawable.bb, R.drawable.edit_del_fs };
	private String[] emojiTags = { "【可爱】", "【疑问】", "【微笑】", "【喜欢】", "【委屈】", "【难过】", "【愤怒】", "【亲亲】",
			"【害羞】", "【礼物】", "【爱心】", "【哭了】", "【擦汗】", "【尴尬】", "【可怜】", "【咖啡】", "【高兴】", "【玫瑰】",
			"【再见】", "【红唇】", "【拥抱】", "<>" };
	ChatMessageAdapter2 adapter;
	ArrayList<ChatMessage> messageList = new ArrayList<ChatMessage>();
	ArrayList<ChatMessage> pendingMessages;
	ListDatabase pusher;
	/**
	 * loadMessages sends what 6 to this handler when the network is down.
	 */
	Handler uiHandler = new ChatLoveHandler(this);
	private Timer timer;
	private TimerTask timerTask;
	String toUserId;
	String targetUuid = "";
	String faceUrl = "";
	private String draft = "";
	private String extraText = "";
	private String scratch = "";
	Boolean enabled = true;
	/**
	 * Polling period in seconds, taken from the "msgTime" preference with "3" as the default; an
	 * empty value or "0" turns polling off.
	 */
	String msgInterval = "";
	/**
	 * onKeyDown compares this with modeZero and modeOne as strings: "0" makes back hide the emoji
	 * grid, and any other value makes back close the screen.
	 */
	String gridState = "1";
	String lastMessage;

	/**
	 * The image span covers the whole tag, so the text keeps the tag's characters and draws the
	 * bitmap over them.
	 */
	SpannableString buildEmojiSpan(int resourceId, String tag) {
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
		ImageSpan imageSpan = new ImageSpan(this, bitmap);
		SpannableString spannableString = new SpannableString(tag);
		spannableString.setSpan(imageSpan, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	// Surrounds every emoji tag with "&@" so the text can be split into plain parts and tags.
	private String markEmojiTags(String text) {
		for (int i = 0; i < this.emojiTags.length; i++) {
			if (text.contains(this.emojiTags[i])) {
				// Example: "hi【微笑】" becomes "hi&@【微笑】&@".
				text = text.replace(this.emojiTags[i], "&@" + this.emojiTags[i] + "&@");
			}
		}
		return text;
	}

	private void initViews() {
		this.backLayout = ((LinearLayout) findViewById(R.id.titlebar_goback));
		this.titleView = ((TextView) findViewById(R.id.id_title_name));
		this.emojiGrid = ((GridView) findViewById(R.id.chat_grid));
		this.emojiPanel = ((LinearLayout) findViewById(R.id.chat_bq));
		this.chatCheckView = ((TextView) findViewById(R.id.chat_ck));
		this.chatCheckView.setVisibility(View.GONE);
		this.inputEdit = ((EditText) findViewById(R.id.chat_et));
		this.sendButton = ((Button) findViewById(R.id.send_bt));
		this.chatList = ((ListView) findViewById(R.id.chat_list));
		this.titleView.setText("客服小爱");
		this.backLayout.setOnClickListener(new ChatCloseClickListener(this));
		this.sendButton.setOnClickListener(new SendButtonClickListener(this));
		// Each CountedText keeps the drawable id in its count and the tag as its text, one per
		// icon.
		for (int i = 0; i < this.emojiIcons.length; i++) {
			CountedText item = new CountedText();
			item.setCount(this.emojiIcons[i]);
			item.setText(this.emojiTags[i]);
			this.emojiItems.add(item);
		}
		this.gridAdapter = new IconGridAdapter(this, this.emojiItems);
		this.emojiGrid.setAdapter(this.gridAdapter);
		this.emojiGrid.setOnItemClickListener(new EmojiItemClickListener(this));
		// Both the input box and the emoji toggle get the same InputMethodManager, so they work on
		// one keyboard service.
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		this.inputEdit.setOnTouchListener(new EditTextTouchListener(this, inputMethodManager));
		this.emojiPanel.setOnClickListener(new EmojiToggleClickListener(this, inputMethodManager));
	}

	void sendMessageInternal(final ChatMessage chatMessage) {
		// When offline, a toast is shown and nothing is queued, so the message is not resent later
		// by this method.
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		MapRequestQueue.getInstance().enqueueStringMap8(
				CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()),
				this.uuid,
				this.toUserId,
				chatMessage.getReadFlag(),
				"",
				"1",
				this.targetUuid,
				new SendMessageCallback2(this, chatMessage));
	}

	void appendEmojiText(String text, TextView textView) {
		// Appends to whatever the view already holds. Example: "【微笑】x" is marked as "&@【微笑】&@x"
		// and splits into "", "【微笑】", "x"; the empty part appends nothing, the tag matches index 2
		// and is drawn with emojiIcons[2], and "x" is appended as plain text.
		String[] parts = markEmojiTags(text).split("&@");
		for (int i = 0; i < parts.length; i++) {
			boolean found = false;
			// tagIndex is declared outside the loop so that after the break it still holds the
			// index of the matching tag.
			int tagIndex = 0;
			for (tagIndex = 0; tagIndex < this.emojiTags.length; tagIndex++) {
				if (this.emojiTags[tagIndex].equals(parts[i])) {
					found = true;
					break;
				}
			}
			if (found) {
				textView.append(buildEmojiSpan(this.emojiIcons[tagIndex], this.emojiTags[tagIndex]));
			} else {
				textView.append(parts[i]);
			}
		}
	}

	final void loadMessages() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			// The offline case only posts what 6 and makes no request.
			this.uiHandler.sendEmptyMessage(6);
			return;
		}
		MapRequestQueue.getInstance().enqueueObjectMap5(
				CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()),
				this.uuid,
				this.toUserId,
				this.targetUuid,
				new ChatFetchCallback(this));
	}

	final void startPolling() {
		// The null check keeps repeated calls from starting a second timer while one is running.
		// Delay 0 runs the first poll at once; "3" gives a period of 3 * 1000 = 3000 ms.
		if (((this.timer == null) || (this.timerTask == null)) && !TextUtils.isEmpty(this.msgInterval)
				&& !this.msgInterval.equals("0")) {
			this.timer = new Timer();
			this.timerTask = new ChatPollTimerTask(this);
			try {
				this.timer.schedule(this.timerTask, 0L, Integer.valueOf(msgInterval).intValue() * 1000);
			}
			catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	final void refreshAdapter() {
		// Skips the update once the activity is finishing; otherwise the adapter gets the whole
		// messageList.
		if (isFinishing())
			return;
		if (this == null)
			return;
		this.adapter.setMessages(this.messageList);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chat_love);
		Intent intent = getIntent();
		this.toUserId = intent.getStringExtra("tuid");
		String from = intent.getStringExtra("from");
		// A value of "notify" adds a "pushrecome@" entry with a timestamp to the application's
		// event buffer.
		if (from.equals("notify")) {
			MyLoveApplication.eventBuffer.append("pushrecome@" + CommonUtils.getTimeStamp() + "#");
		}
		this.prefs = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		this.uuid = this.prefs.getString("uuid", "0");
		this.faceUrl = this.prefs.getString("face_url", "");
		this.msgInterval = this.prefs.getString("msgTime", "3");
		this.editor = this.prefs.edit();
		// Registers the activity with the application's activity list.
		MyLoveApplication.getInstance().addActivity(this);
		initViews();
		// The databases and the adapter exist before ChatLoadThread starts, so the thread starts
		// with all of them in place.
		this.helper = new ChatDatabase(this);
		this.pusher = new ListDatabase(this);
		this.adapter = new ChatMessageAdapter2(this);
		this.chatList.setAdapter(this.adapter);
		new ChatLoadThread(this).start();
	}

	protected void onDestroy() {
		super.onDestroy();
		if (this.timerTask != null) {
			this.timerTask.cancel();
			this.timerTask = null;
		}
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back acts only on ACTION_DOWN. When the grid state is "0", the first back hides the grid
		// and sets the state to "1", and the next back finishes.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				if (this.gridState.equals(modeZero + "")) {
					this.emojiGrid.setVisibility(View.GONE);
					this.gridState = modeOne + "";
				}
				else {
					finish();
				}
			}
		}
		// Only back is consumed here; other keys go to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Starts a ChatStatusUpdateThread on every pause.
		new ChatStatusUpdateThread(this).start();
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	protected void onRestart() {
		super.onRestart();
		// onStop cleared the timer fields, so the guard in startPolling lets a new timer start
		// here.
		startPolling();
	}

	protected void onStop() {
		super.onStop();
		// Both the task and the timer are cancelled and set to null so the screen does not poll
		// while stopped, and so startPolling can schedule again later.
		if (this.timerTask != null) {
			this.timerTask.cancel();
			this.timerTask = null;
		}
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
	}
}
