/*
 * Drives the chat, notice, love-show and voice-greeting screens under Robolectric against the
 * server at ServerConfig.baseUrl, which the tests also read directly to check uploaded files and
 * test endpoints. Before each test two accounts are registered, and the acting one is chosen by
 * writing its uuid into the "mylove" preferences through use(), so a screen opened after use(b)
 * acts as b. Screens are built through open(), whose controllers are kept so close() can tear
 * every one down afterwards. send(), received() and find() wait on a screen's messages list until
 * the asynchronous round trip shows up. Messages are matched through getters as they stand:
 * getReadFlag against text, getHighlightType against side "1" or "2", getSendTime for the send
 * status, getSenderUuid against a msgtype argument and getReceiverUuid as a file URL.
 */
package com.quavinia.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.quavinia.control.AppTestSupport.latestToast;
import static com.quavinia.control.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.quavinia.control.AppTestSupport;
import com.quavinia.control.service.Noticeservice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import unnamed.ChatDatabase;
import unnamed.ChatMessage;
import unnamed.FileNameUtil;
import unnamed.ServerConfig;

/** Jobs C1–C21: chat, notices, love shows and the voice greeting, between fresh accounts a (man) and b (woman). */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Known bytes placed where the voice recording is read from; c05 downloads the server's copy
     * and compares it with these, so changing them changes both ends of that check.
     */
    static final byte[] AMR = "#!AMR\n voice".getBytes();
    /**
     * Every controller built by open() is added here, so close() can end each screen a test left
     * open.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Uuid of the account registered second in accounts(); use(a) makes it current, so a screen
     * opened without a switch acts as this account.
     */
    String a;
    /**
     * Uuid of the account registered first; tests call use(b) before opening a screen that must
     * act as it, and use(a) to switch back.
     */
    String b;

    /**
     * Runs before every test, so each test gets its own newly registered pair instead of sharing
     * one.
     */
    @Before
    public void accounts() {
        // The shadowed external storage points at this host path, so it must exist before tests
        // write real files such as /sdcard/temp_ly.amr through java.io.
        new File("/sdcard").mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
        // Every media source reports a 3000 ms duration and no preparation delay, so players built
        // for voice rows prepare without waiting.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        b = AppTestSupport.registerAndLogin("2", "24").getUuid();
        a = AppTestSupport.registerAndLogin("1", "25").getUuid();
        // Makes a the acting account explicitly, so a is the default side of every test whichever
        // login registerAndLogin left stored.
        use(a);
    }

    @After
    public void close() {
        // Runs each opened screen through pause, stop and destroy in lifecycle order after the
        // test.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    static void use(String uuid) {
        // commit() writes synchronously, so a screen opened on the next line already reads the new
        // uuid; msgTime is reset to "1" on every switch.
        RuntimeEnvironment.getApplication().getSharedPreferences("mylove", Context.MODE_PRIVATE).edit()
                .putString("uuid", uuid).putString("msgTime", "1").commit();
    }

    <T extends Activity> T open(Class<T> type, String tuid, String from) {
        // Both extras are always set: tuid names the other party and from is passed through as
        // given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("tuid", tuid).putExtra("from", from);
        // setup() takes the activity through create, start and resume before returning, so its
        // views exist when the caller clicks them.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    ChatActivity chat(String tuid) {
        ChatActivity chat = open(ChatActivity.class, tuid, "");
        // historyList is filled after the screen opens, so waiting on it lets the first load
        // finish before the test types or clicks.
        waitFor(() -> chat.historyList != null);
        return chat;
    }

    /**
     * Returns the first message whose getReadFlag equals text and whose getHighlightType equals
     * side, or null; the scan runs over a copy so messages the screen adds meanwhile cannot
     * disturb the loop.
     */
    static ChatMessage find(List<ChatMessage> messages, String text, String side) {
        for (ChatMessage message : new ArrayList<>(messages)) {
            if (text.equals(message.getReadFlag()) && side.equals(message.getHighlightType())) return message;
        }
        return null;
    }

    /**
     * Types, clicks send, then waits until the side "1" copy's getSendTime moves off 002 and
     * returns that message with whatever status it settled on, for example 001 in c03 or 003 for
     * the fourth message in c07.
     */
    static ChatMessage send(ChatActivity chat, String text) {
        chat.chatEt.setText(text);
        chat.sendBt.performClick();
        waitFor(() -> !"002".equals(find(chat.messages, text, "1").getSendTime()));
        return find(chat.messages, text, "1");
    }

    /**
     * Waits for the first side "2" message whose getSenderUuid equals msgtype; the filter is
     * repeated because waitFor only reports that a match exists, not which one.
     */
    static ChatMessage received(ChatActivity chat, String msgtype) {
        waitFor(() -> chat.messages.stream().anyMatch(m -> "2".equals(m.getHighlightType()) && msgtype.equals(m.getSenderUuid())));
        return chat.messages.stream().filter(m -> "2".equals(m.getHighlightType()) && msgtype.equals(m.getSenderUuid())).findFirst().get();
    }

    static void touch(View view, int action) {
        // A single-pointer event at (0, 0) with no meta state, stamped now for both down and event
        // time, sent through the view's own dispatch so its touch listener runs.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    static byte[] get(String url) throws Exception {
        // Reads the whole response into memory; used for uploaded files and test endpoints alike.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    static void sendVoice(ChatActivity chat) throws Exception {
        touch(chat.chatTv, MotionEvent.ACTION_DOWN);
        // Written after the press begins, so the recording file holds the known AMR bytes when the
        // release sends it.
        Files.write(Paths.get("/sdcard/temp_ly.amr"), AMR);
        // Lifting only after recordSeconds counts above zero makes the press span at least one
        // counted second.
        waitFor(() -> chat.recordSeconds > 0);
        touch(chat.chatTv, MotionEvent.ACTION_UP);
        // Done once the own message whose getSenderUuid is 5 reaches status 001.
        waitFor(() -> chat.messages.stream().anyMatch(m -> "5".equals(m.getSenderUuid()) && "001".equals(m.getSendTime())));
    }

    @Test
    public void c01HistoryComesFromTheLocalStore() throws Exception {
        // One screen sends; a second screen on the same pair must then find the row both in
        // ChatDatabase through getChats(a, b) and in its own list.
        send(chat(b), "第一封信");
        ChatActivity again = chat(b);
        assertNotNull(find(new ChatDatabase(again).getChats(a, b), "第一封信", "1"));
        waitFor(() -> find(again.messages, "第一封信", "1") != null);
    }

    @Test
    public void c02PollReceivesWhatTheOtherAccountSent() throws Exception {
        // After the switch, b's screen for a must pick the text up by polling, show it on side "2"
        // and store it under getChats(b, a), the reverse argument order of c01.
        send(chat(b), "你好，我是A");
        use(b);
        ChatActivity other = chat(a);
        waitFor(() -> find(other.messages, "你好，我是A", "2") != null);
        assertNotNull(find(new ChatDatabase(other).getChats(b, a), "你好，我是A", "2"));
    }

    @Test
    public void c03SendTextAndRefuseAnEmptyOne() throws Exception {
        ChatActivity chat = chat(b);
        // A normal send settles at 001; then text of three spaces must count as empty, raise the
        // toast and leave messages.size() as it was.
        assertEquals("001", send(chat, "在吗？").getSendTime());
        int count = chat.messages.size();
        chat.chatEt.setText("   ");
        chat.sendBt.performClick();
        assertEquals("发送内容不能为空", latestToast());
        assertEquals(count, chat.messages.size());
    }

    @Test
    public void c04InsertAndDeleteAnEmoji() throws Exception {
        ChatActivity chat = chat(b);
        // Position 2 inserts the tag 【微笑】 into the input.
        chat.chatGrid.performItemClick(null, 2, 2);
        assertEquals("【微笑】", chat.chatEt.getText().toString());
        // The grid's last position, faceResIds.length - 1, deletes the whole tag in one press, so
        // the input ends empty rather than one character shorter.
        chat.chatGrid.performItemClick(null, chat.faceResIds.length - 1, 0);
        assertEquals("", chat.chatEt.getText().toString());
    }

    @Test
    public void c05SendAVoiceMessageOverTheUploadSocket() throws Exception {
        // a records and sends to b; b then receives a row with getSenderUuid 5 whose
        // getReceiverUuid lies under baseUrl files/ and whose download equals AMR byte for byte.
        sendVoice(chat(b));
        use(b);
        ChatMessage voice = received(chat(a), "5");
        assertTrue(voice.getReceiverUuid().startsWith(ServerConfig.baseUrl + "files/"));
        assertEquals(new String(AMR), new String(get(voice.getReceiverUuid())));
    }

    @Test
    public void c06SendAPhotoFromTheCamera() throws Exception {
        ChatActivity chat = chat(b);
        Bitmap photo = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        // A 40 by 60 JPEG is written to the fixed path the camera result is read from, since
        // onActivityResult gets null data.
        try (FileOutputStream out = new FileOutputStream("/sdcard/superspace.jpg")) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Request code 900 with RESULT_OK is the camera branch; the screen then sends the picture
        // as an own message with getSenderUuid 2.
        chat.onActivityResult(900, Activity.RESULT_OK, null);
        waitFor(() -> chat.messages.stream().anyMatch(m -> "2".equals(m.getSenderUuid()) && "001".equals(m.getSendTime())));
        use(b);
        ChatMessage picture = received(chat(a), "2");
        // 0x89 opens the PNG signature, while a JPEG starts with 0xFF, so the server's stored
        // picture is not the raw camera file.
        assertEquals((byte) 0x89, get(picture.getReceiverUuid())[0]);
    }

    @Test
    public void c07ResendAFailedMessage() throws Exception {
        ChatActivity chat = chat(b);
        // Three sends before the fourth, which then settles at status 003 rather than 001.
        for (int i = 0; i < 3; i++) send(chat, "信" + i);
        assertEquals("003", send(chat, "第四封").getSendTime());
        use(b);
        // The resend is tried only after b has answered.
        send(chat(a), "回信");
        use(a);
        int row = chat.messages.indexOf(find(chat.messages, "第四封", "1"));
        // A freshly drawn view for the 003 row is used, and pressing its iv1 resends that message
        // until the same row reaches 001.
        chat.chatListAdapter.getView(row, null, chat.chatList).findViewById(com.sphwhoney.R.id.iv1).performClick();
        waitFor(() -> "001".equals(chat.messages.get(row).getSendTime()));
    }

    @Test
    public void c08QuickReplies() throws Exception {
        ChatActivity chat = chat(b);
        chat.replyIv.performClick();
        // replyIv opens a dialog whose chat_list_reply list offers the quick replies.
        ListView replies = ShadowDialog.getLatestDialog().findViewById(com.sphwhoney.R.id.chat_list_reply);
        // The expected text is read from historyList before the click, so the check does not
        // depend on what the dialog shows.
        String first = chat.historyList.get(0).getText();
        replies.performItemClick(null, 0, 0);
        waitFor(() -> find(chat.messages, first, "1") != null && "001".equals(find(chat.messages, first, "1").getSendTime()));
    }

    @Test
    public void c09PlayAReceivedVoiceMessage() throws Exception {
        sendVoice(chat(b));
        use(b);
        ChatActivity chat = chat(a);
        ChatMessage voice = received(chat, "5");
        int row = chat.messages.indexOf(voice);
        // The row's first player appears some time after the list is drawn; redrawing before it
        // exists would not test the replacement checked below.
        waitFor(() -> chat.playerMap.get(row) != null);
        // Drawn again with its file cached, the row gets a new player and the one it had is released.
        MediaPlayer first = chat.playerMap.get(row);
        View item = chat.chatListAdapter.getView(row, null, chat.chatList);
        // END is the state Robolectric's shadow gives a released player, so the old instance was
        // released and not just dropped from playerMap.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // Clicking ll1 on the new view starts the player now stored for that row.
        item.findViewById(com.sphwhoney.R.id.ll1).performClick();
        assertTrue(chat.playerMap.get(row).isPlaying());
    }

    @Test
    public void c10ViewAPictureFullSizeAndSaveIt() throws Exception {
        // b's avatar URL on the server is viewed full size.
        String url = ServerConfig.baseUrl + "files/face" + b + ".png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatBigPicActivity.class).putExtra("url", url);
        ActivityController<ChatBigPicActivity> controller = Robolectric.buildActivity(ChatBigPicActivity.class, intent).setup();
        opened.add(controller);
        ChatBigPicActivity big = controller.get();
        big.findViewById(com.sphwhoney.R.id.ll).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The saved name comes from FileNameUtil.getFileName(url) with .jpg appended, although the
        // URL ends in .png.
        File saved = new File("/sdcard/Mypics/" + FileNameUtil.getFileName(url) + ".jpg");
        // File.length() is 0 for a missing file, so this waits until the save has written bytes.
        waitFor(() -> saved.length() > 0);
    }

    @Test
    public void c11AskForPhotosOnce() throws Exception {
        ChatActivity chat = chat(b);
        chat.findViewById(com.sphwhoney.R.id.sy).performClick();
        // The first sy click sends a request message containing 照片.
        waitFor(() -> chat.messages.stream().anyMatch(m -> m.getReadFlag().contains("照片")));
        chat.findViewById(com.sphwhoney.R.id.sy).performClick();
        // The second click is refused at once, so the toast is asserted without waiting.
        assertEquals("您已经向该用户索要过照片", ShadowToast.getTextOfLatestToast());
        use(b);
        // b receives the request as a side "2" row with getSenderUuid 1 and getSenderNickname "2".
        assertEquals("2", received(chat(a), "1").getSenderNickname());
    }

    @Test
    public void c12SayHelloOnce() throws Exception {
        ChatActivity chat = chat(b);
        chat.findViewById(com.sphwhoney.R.id.talk).performClick();
        // talk sends the fixed greeting as an own message.
        waitFor(() -> find(chat.messages, "你好，很高兴认识你！", "1") != null);
        chat.findViewById(com.sphwhoney.R.id.talk).performClick();
        // Unlike c11, the refusal on the second click is awaited rather than asserted at once.
        waitFor(() -> "你已经和Ta打过招呼了".equals(latestToast()));
        use(b);
        assertEquals("你好，很高兴认识你！", received(chat(a), "1").getReadFlag());
    }

    @Test
    public void c13ChatMenuFollowsAndBlocks() throws Exception {
        ChatActivity chat = chat(b);
        // The title bar opens chatPopup, whose tv1 and tv2 actions each end with the 操作成功 toast.
        chat.findViewById(com.sphwhoney.R.id.rl_title).performClick();
        chat.chatPopup.getContentView().findViewById(com.sphwhoney.R.id.tv1).performClick();
        waitFor(() -> "操作成功".equals(latestToast()));
        // Clearing toasts keeps the next wait from passing on the first action's toast.
        ShadowToast.reset();
        chat.findViewById(com.sphwhoney.R.id.rl_title).performClick();
        chat.chatPopup.getContentView().findViewById(com.sphwhoney.R.id.tv2).performClick();
        waitFor(() -> "操作成功".equals(latestToast()));
        use(b);
        // After both actions, b's message to a settles at 003 and b is told the message was
        // refused.
        assertEquals("003", send(chat(a), "还在吗").getSendTime());
        waitFor(() -> "对方已拒收你的消息".equals(latestToast()));
    }

    @Test
    public void c14ClearTheHistory() throws Exception {
        ChatActivity chat = chat(b);
        send(chat, "要删掉的信");
        chat.findViewById(com.sphwhoney.R.id.rl_title).performClick();
        // tv4 clears history; both the list and ChatDatabase are checked without waiting, so the
        // clearing finishes within the click.
        chat.chatPopup.getContentView().findViewById(com.sphwhoney.R.id.tv4).performClick();
        assertTrue(chat.messages.isEmpty());
        assertTrue(new ChatDatabase(chat).getChats(a, b).isEmpty());
    }

    @Test
    public void c15ConfirmTheUnlimitedChatOffer() throws Exception {
        ChatActivity chat = chat(b);
        for (int i = 0; i < 3; i++) send(chat, "信" + i);
        send(chat, "第四封");
        // Both conditions are needed because another dialog may be the latest one before the offer
        // with dialog_ok appears.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.sphwhoney.R.id.dialog_ok) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(com.sphwhoney.R.id.dialog_ok).performClick();
        waitFor(() -> "恭喜你们成为畅聊用户".equals(latestToast()));
        // After the offer is confirmed, a fifth message settles at 001, where c07's fourth message
        // settled at 003 without it.
        assertEquals("001", send(chat, "第五封").getSendTime());
    }

    @Test
    public void c16TipBannerLeadsToGifts() throws Exception {
        use(b);
        ChatActivity other = chat(a);
        other.findViewById(com.sphwhoney.R.id.rl_title).performClick();
        // As b, tv2 in b's chat with a; a then sees the effect in a's chat with b.
        other.chatPopup.getContentView().findViewById(com.sphwhoney.R.id.tv2).performClick();
        waitFor(() -> "操作成功".equals(latestToast()));
        use(a);
        ChatActivity chat = chat(b);
        // decTv fills in after the screen loads, so its text is awaited before visibility is
        // checked.
        waitFor(() -> chat.decTv.getText().toString().contains("关注了你"));
        assertEquals(View.VISIBLE, chat.decTv.getVisibility());
        chat.decTv.performClick();
        // Only the intent is inspected; GiftActivity itself is not opened.
        assertEquals(GiftActivity.class.getName(), AppTestSupport.nextStartedActivity(chat).getComponent().getClassName());
    }

    @Test
    public void c17OpenFromANotification() throws Exception {
        use(b);
        // b sends to a so the service, running as a, has one message to announce.
        send(chat(a), "看到通知了吗");
        use(a);
        // create() alone starts the service's work; the notification appears later.
        ServiceController<Noticeservice> service = Robolectric.buildService(Noticeservice.class).create();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        try {
            waitFor(() -> shadowOf(manager).size() == 1);
        } finally {
            // Destroying in finally stops the service even when the wait fails.
            service.destroy();
        }
        Notification notice = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("看到通知了吗", shadowOf(notice).getContentText().toString());
        // The saved intent is the one the notification would fire; it must name b as tuid and
        // opens the chat screen directly below.
        Intent intent = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(b, intent.getStringExtra("tuid"));
        opened.add(Robolectric.buildActivity(ChatActivity.class, intent).setup());
        waitFor(() -> {
            try {
                // The endpoint returns a comma-separated list of what a has opened; the intent's
                // "type" extra must be among them.
                return Arrays.asList(new String(get(ServerConfig.baseUrl + "test/opened?uuid=" + a)).split(",")).contains(intent.getStringExtra("type"));
            } catch (Exception e) {
                // Errors while polling count as not yet, so the wait keeps trying.
                return false;
            }
        });
    }

    @Test
    public void c18CustomerServiceChat() throws Exception {
        // ChatLoveActivity opened with tuid "2" has its own messageList and inputEdit, but its
        // messages follow the same find() rules.
        ChatLoveActivity chat = open(ChatLoveActivity.class, "2", "");
        chat.inputEdit.setText("客服你好");
        chat.findViewById(com.sphwhoney.R.id.send_bt).performClick();
        waitFor(() -> "001".equals(find(chat.messageList, "客服你好", "1").getSendTime()));
    }

    @Test
    public void c19NoticesShowWhoFollowed() throws Exception {
        ChatActivity chat = chat(b);
        chat.findViewById(com.sphwhoney.R.id.rl_title).performClick();
        // As a, tv2 in a's chat with b.
        chat.chatPopup.getContentView().findViewById(com.sphwhoney.R.id.tv2).performClick();
        waitFor(() -> "操作成功".equals(latestToast()));
        use(b);
        // b's notice screen opened with tuid "1" must list an entry ending in 关注了你.
        ChatNoticeActivity notices = open(ChatNoticeActivity.class, "1", "");
        waitFor(() -> notices.notices.stream().anyMatch(m -> m.getReadFlag().endsWith("关注了你")));
    }

    @Test
    public void c20LoveShowListsCouplesWhoWrote() throws Exception {
        // Each side writes to the other before the love show is opened.
        send(chat(b), "你好");
        use(b);
        send(chat(a), "你好呀");
        LoveListActivity shows = open(LoveListActivity.class, "", "");
        waitFor(() -> shows.items != null && shows.loveListView.getAdapter() != null);
        // Exactly one couple entry is expected, with a's avatar as image1 and b's as image2, so
        // the pair appears once and in that order.
        assertEquals(1, shows.items.stream()
                .filter(s -> s.getImage1Url().endsWith("face" + a + ".png") && s.getImage2Url().endsWith("face" + b + ".png")).count());
    }

    @Test
    public void c21RecordAVoiceGreeting() throws Exception {
        // usersex "1" in the "select" preferences makes the press below raise an alert dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("select", 0).edit().putString("usersex", "1").commit();
        AdlyActivity man = open(AdlyActivity.class, "", "");
        waitFor(() -> man.stateText != null);
        touch(man.touchLayout, MotionEvent.ACTION_DOWN);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        use(b);
        // As b with usersex "2", a press, the AMR bytes and a release save the greeting, confirmed
        // by the 保存成功 toast.
        RuntimeEnvironment.getApplication().getSharedPreferences("select", 0).edit().putString("usersex", "2").commit();
        AdlyActivity woman = open(AdlyActivity.class, "", "");
        waitFor(() -> woman.stateText != null);
        touch(woman.touchLayout, MotionEvent.ACTION_DOWN);
        Files.write(Paths.get("/sdcard/temp_ly.amr"), AMR);
        touch(woman.touchLayout, MotionEvent.ACTION_UP);
        waitFor(() -> "保存成功".equals(latestToast()));
        ChatActivity chat = chat(a);
        // As b, talk in the chat with a now sends a message with getSenderUuid 3 whose URL lies
        // under baseUrl files/, instead of c12's text greeting.
        chat.findViewById(com.sphwhoney.R.id.talk).performClick();
        waitFor(() -> chat.messages.stream().anyMatch(m -> "3".equals(m.getSenderUuid())
                && m.getReceiverUuid().startsWith(ServerConfig.baseUrl + "files/")));
    }
}
