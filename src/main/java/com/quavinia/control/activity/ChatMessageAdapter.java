/*
 * Binds a list of chat messages to list rows, inflating a fresh layout per row. The layout is
 * chosen first by the message's highlightType and then by its senderUuid, which the code uses as a
 * content kind: text, image, voice or options. Rows lean on the owning ChatActivity, which renders
 * emoticon and gift text, creates MediaPlayer instances stored by row position, and fetches voice
 * files not yet cached on the SD card. Voice rows pass a Handler to those calls so duration labels
 * and progress bars update once a player exists. setMessages must supply a list before rows are
 * requested; until then getCount reports zero.
 */
package com.quavinia.control.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.ChatMessage;
import unnamed.CommonUtils;
import unnamed.FileNameUtil;
import unnamed.ImageUtils;

/**
 * Package-visible listener and handler classes receive this adapter and reach the activity through
 * its activity field.
 */
public class ChatMessageAdapter extends BaseAdapter {
    /**
     * The activity serves both as the callback target and as the Context for the inflater.
     */
    public ChatMessageAdapter(ChatActivity activity1) {
        activity = activity1;
        inflater = LayoutInflater.from(activity1);
    }

    /**
     * Returns the text between the first '{' and the next '}'; for example "id{42}x" gives "42".
     * When the input is null or lacks either brace it returns "1".
     */
    private String getServerUrl(String s) {
        if (s != null && s.contains("{") && s.contains("}"))
            return s.split("\\{")[1].split("\\}")[0];
        else
            return "1";
    }

    /**
     * Displays the image at URI s asynchronously through the shared loader. R.drawable.moren shows
     * while loading, for an empty URI and on failure, and results are cached in memory and on
     * disk. RGB_565 uses two bytes per pixel.
     */
    private void loadImage(ImageView imageView, String s) {
        ImageLoader loader = ImageUtils.getImageLoader();
        DisplayImageOptions displayImageOptions = (new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()).bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.moren).showImageForEmptyUri(R.drawable.moren).showImageOnFail(R.drawable.moren).cacheInMemory(true).cacheOnDisc(true).build();
        loader.displayImage(s, imageView, displayImageOptions);
    }

    /**
     * A null list is ignored and the current messages are kept. The shallow clone means later adds
     * or removals on the caller's list stay invisible until setMessages is called again, though
     * the ChatMessage objects themselves are shared.
     */
    public void setMessages(ArrayList<ChatMessage> arraylist) {
        if (arraylist != null) {
            messages = (ArrayList<ChatMessage>) arraylist.clone();
            notifyDataSetChanged();
        }
    }

    /**
     * Zero until setMessages has supplied a list.
     */
    public int getCount() {
        return messages != null ? messages.size() : 0;
    }

    public Object getItem(int i) {
        return messages.get(i);
    }

    /**
     * Ids follow position, not message identity.
     */
    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * The highlightType checks below are separate ifs on distinct values, so at most one runs. An
     * empty or unlisted highlightType leaves view null, and null is returned.
     */
    public View getView(final int i, View view, ViewGroup viewgroup) {
        final ChatMessage chatMessage = messages.get(i);
        // convertView is discarded, so every call inflates a new row, and the listeners and
        // handlers created below are bound to that fresh row only.
        view = null;
        if (!TextUtils.isEmpty(chatMessage.getHighlightType()) && chatMessage.getHighlightType().equals("2")) {
            view = inflater.inflate(R.layout.chat_item1, null);
            ImageView iv1 = (ImageView) view.findViewById(R.id.chat_item_send_iv);
            TextView timeTv = (TextView) view.findViewById(R.id.tv_send_time);

            String dateStr = ("");
            try {
                SimpleDateFormat sdf = new java.text.SimpleDateFormat(
                        "MM-dd HH:mm");
                // deleteFlag is read as epoch milliseconds and formatted in the default time zone.
                // A null or non-numeric value throws inside the try and leaves the label empty.
                Date date = new Date(Long.valueOf(chatMessage.getDeleteFlag()));
                dateStr = sdf.format(date);
            } catch (Exception e) {
            }
            timeTv.setText(dateStr);
            // Tapping iv1 hands the whole message to UserDetailClickListener.
            OnClickListener click = new UserDetailClickListener(this, chatMessage);
            iv1.setOnClickListener(click);
            ImageView iv2 = (ImageView) view.findViewById(R.id.img1);
            final ProgressBar pb = (ProgressBar) view.findViewById(R.id.pb_pic);

            LinearLayout imgLL = (LinearLayout) view.findViewById(R.id.img_ll1);
            imgLL.setVisibility(View.GONE);
            // The image area starts hidden and is revealed only for image messages; it has both a
            // click and a long-click listener.
            imgLL.setOnClickListener(new ImageClickListener(this, chatMessage));
            imgLL.setOnLongClickListener(new ImageLongClickListener(this, chatMessage));
            ImageView voice1 = (ImageView) view.findViewById(R.id.iv1);
            TextView textView = (TextView) view.findViewById(R.id.chat_item_send_tv);
            // senderNickname "2" or "3" turns the text into a blue, underlined, clickable link
            // handled by AccountClickListener.
            if (!TextUtils.isEmpty(chatMessage.getSenderNickname())
                    && (chatMessage.getSenderNickname().equals("2") || chatMessage
                    .getSenderNickname().equals("3"))) {
                textView.setTextColor(Color.parseColor("#009ad6"));
                textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                textView.getPaint().setAntiAlias(true);
                OnClickListener click3 = new AccountClickListener(this, chatMessage);
                textView.setOnClickListener(click3);
            }

            final TextView time = (TextView) view.findViewById(R.id.time);
            LinearLayout voice2 = (LinearLayout) view.findViewById(R.id.ll1);
            final ProgressBar pb_soud = (ProgressBar) view.findViewById(R.id.pb_soud);
            // The handler is built for every row but only receives messages on the voice path
            // below. Its photoView is iv2, the image inside img_ll1.
            Handler handler = new VoiceLoadHandler(this, i, time, pb_soud, iv2);
            // Voice kinds "3" and "5" also need a dot in receiverUuid so the extension can be cut
            // from it.
            if (!TextUtils.isEmpty(chatMessage.getSenderUuid())
                    && (chatMessage.getSenderUuid().equals("3") || chatMessage
                    .getSenderUuid().equals("5")) && chatMessage.getReceiverUuid().lastIndexOf(".") != -1) {
                // The cache name is FileNameUtil.getFileName of the whole receiverUuid plus the
                // text from the last dot; a receiverUuid ending in "clip.amr" contributes ".amr".
                String fileName = FileNameUtil.getFileName(chatMessage.getReceiverUuid()) + chatMessage.getReceiverUuid().substring(chatMessage.getReceiverUuid().lastIndexOf("."));
                File file = new File("/sdcard/.cacheyy/" + fileName);
                // File.length() is 0 for a missing file, so only a non-empty cached file is used
                // directly. The player is created now and stored under this position, and message
                // 966 tells the handler to read it back and show its duration.
                if (file != null && file.length() > 0) {
                    MediaPlayer player = activity.createPlayer("/sdcard/.cacheyy/" + fileName);
                    activity.putPlayer(i, player);
                    handler.sendEmptyMessage(966);
                } else {
                    //异步加载文件
                    pb_soud.setVisibility(View.VISIBLE);
                    // The progress bar shows while the activity loads the file. The handler goes
                    // along with the request; its message 1 expects a file path in obj.
                    activity.loadHistory(chatMessage.getReceiverUuid(), handler);
                }
            }
            // The listener gets the row position, the same key the players are stored under, plus
            // the voice1 icon.
            voice2.setOnClickListener(new VoiceReplayClickListener(this, i, voice1));
            // sourcePath is shown in iv1, the view given UserDetailClickListener above.
            loadImage(iv1, chatMessage.getSourcePath());

            // senderUuid selects the content kind: empty or "1" is text, "2" is an image, "3" or
            // "5" is voice, and "4" or any other value is plain emoticon text.
            if (TextUtils.isEmpty(chatMessage.getSenderUuid())) {
                textView.setVisibility(View.VISIBLE);
                voice2.setVisibility(View.GONE);
                // readFlag must be non-null here. Text containing "[gift" is rendered by
                // appendImageText and everything else by appendFaceText.
                if (!chatMessage.getReadFlag().contains("[gift")) {
                    activity.appendFaceText(chatMessage.getReadFlag(), textView);
                } else {
                    activity.appendImageText(chatMessage.getReadFlag(), textView);
                }
            } else if (chatMessage.getSenderUuid().equals("1")) {
                textView.setVisibility(View.VISIBLE);
                voice2.setVisibility(View.GONE);
                if (!chatMessage.getReadFlag().contains("[gift")) {
                    activity.appendFaceText(chatMessage.getReadFlag(), textView);
                } else {
                    activity.appendImageText(chatMessage.getReadFlag(), textView);
                }
            } else if (chatMessage.getSenderUuid().equals("2")) {
                textView.setVisibility(View.GONE);
                imgLL.setVisibility(View.VISIBLE);
                voice2.setVisibility(View.GONE);
                pb.setVisibility(View.VISIBLE);
                // For image messages, receiverUuid holds the URI handed to the loader.
                loadImage(iv2, chatMessage.getReceiverUuid());
                pb.setVisibility(View.GONE);
            } else if (chatMessage.getSenderUuid().equals("3")
                    || chatMessage.getSenderUuid().equals("5")) {
                // Voice rows show only the voice area, whose duration text comes from the handler
                // set up above.
                voice2.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
            } else if (chatMessage.getSenderUuid().equals("4")) {
                textView.setVisibility(View.VISIBLE);
                voice2.setVisibility(View.GONE);
                activity.appendFaceText(chatMessage.getReadFlag(), textView);
            } else {
                textView.setVisibility(View.VISIBLE);
                voice2.setVisibility(View.GONE);
                activity.appendFaceText(chatMessage.getReadFlag(), textView);
            }

        }
        // highlightType "3" is a fixed notice row; the HTML font tag colours its last part red.
        if ((!TextUtils.isEmpty(chatMessage.getHighlightType()))
                && chatMessage.getHighlightType().equals("3")) {
            view = inflater.inflate(R.layout.chat_item3, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_content);
            tv.setText(Html.fromHtml("温馨提示：严禁黄色及骚扰信息，7X24小时受理举报，一经核实<font color=\"#fe5858\">永久封禁</font>"));
        }
        if ((!TextUtils.isEmpty(chatMessage.getHighlightType()))
                && chatMessage.getHighlightType().equals("4")) {
            // readFlag must contain an '&' with text after it. Element 1 is shown as HTML, and the
            // whole array goes to GiftEntryClickListener; for example "x&<b>Hi</b>" shows a bold
            // Hi.
            final String[] arr = chatMessage.getReadFlag().split("&");
            view = inflater.inflate(R.layout.chat_item4, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_content);
            tv.setText(Html.fromHtml(arr[1]));
            tv.setOnClickListener(new GiftEntryClickListener(this, arr));
        }
        if ((!TextUtils.isEmpty(chatMessage.getHighlightType()))
                && chatMessage.getHighlightType().equals("1")) {
            // Within highlightType "1", senderUuid "7" builds an option list instead of a message
            // row.
            if (!TextUtils.isEmpty(chatMessage.getSenderUuid())
                    && chatMessage.getSenderUuid().equals("7")) {
                view = inflater.inflate(R.layout.chat_item5, null);
                LinearLayout ll = (LinearLayout) view
                        .findViewById(R.id.contains);
                // entries are "key@label", separated by '#'
                if (!TextUtils.isEmpty(chatMessage.getReadFlag())) {
                    // For example, "a@Yes#b@No" adds two rows labelled Yes and No whose clicks
                    // carry the keys a and b. Every entry needs an '@' followed by its label.
                    String[] arr = chatMessage.getReadFlag().split("#");
                    for (int n = 0; n < arr.length; n++) {
                        final String key = arr[n].split("@")[0];
                        View itemView = inflater.inflate(R.layout.chat_item6, null);
                        // Each option row fills the width and gets a 6dp top margin, sized through
                        // CommonUtils.dpToPx.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LayoutParams.FILL_PARENT,
                                LayoutParams.WRAP_CONTENT);
                        params.setMargins(
                                CommonUtils.dpToPx(activity, 0), CommonUtils.dpToPx(activity, 6),
                                CommonUtils.dpToPx(activity, 0), CommonUtils.dpToPx(activity, 0));
                        itemView.setLayoutParams(params);
                        TextView optionTv = (TextView) itemView.findViewById(R.id.a);
                        optionTv.setText(arr[n].split("@")[1]);
                        // Each listener receives the whole message plus the key of its own option.
                        optionTv.setOnClickListener(new SendRetryClickListener(this, chatMessage, key));
                        ll.addView(itemView);
                    }
                }
            } else {
                // Every other highlightType "1" message uses chat_item2. It repeats the chat_item1
                // logic with its own view ids and adds send-status indicators.
                view = inflater.inflate(R.layout.chat_item2, null);

                ImageView iv1 = (ImageView) view.findViewById(R.id.chat_item_resive_iv);
                TextView timeTv = (TextView) view.findViewById(R.id.tv_send_time);

                String dateStr = ("");
                try {
                    SimpleDateFormat sdf = new java.text.SimpleDateFormat(
                            "MM-dd HH:mm");
                    Date date = new Date(Long.valueOf(chatMessage.getDeleteFlag()));
                    dateStr = sdf.format(date);
                } catch (Exception e) {
                }
                timeTv.setText(dateStr);

                ImageView iv2 = (ImageView) view.findViewById(R.id.img2);
                LinearLayout imgLL = (LinearLayout) view.findViewById(R.id.img_ll2);
                imgLL.setVisibility(View.GONE);
                // Unlike chat_item1, this image area has only a click listener.
                imgLL.setOnClickListener(new PicturePreviewClickListener(this, chatMessage));

                ImageView voice1 = (ImageView) view.findViewById(R.id.iv9);
                TextView textView = (TextView) view.findViewById(R.id.chat_item_resive_tv);
                // Only senderNickname "2" makes the text a blue, underlined link to
                // MyPicsClickListener; "3" has no effect in this layout.
                if (!TextUtils.isEmpty(chatMessage.getSenderNickname())) {
                    if (chatMessage.getSenderNickname().equals("2")) {
                        textView.setTextColor(Color.parseColor("#009ad6"));
                        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                        textView.getPaint().setAntiAlias(true);

                        OnClickListener click2 = new MyPicsClickListener(this);
                        textView.setOnClickListener(click2);
                    }
                }

                LinearLayout text_ll = (LinearLayout) view.findViewById(R.id.text_ll);

                TextView dec_tv = (TextView) view.findViewById(R.id.dec_tv);
                OnClickListener click1 = new SetClickListener(this);
                dec_tv.setOnClickListener(click1);
                // senderNickname "1" reveals dec_tv with senderFaceUrl in 【】, so "VIP" shows
                // 【VIP】; any other value hides it.
                if (!TextUtils.isEmpty(chatMessage.getSenderNickname()) && chatMessage.getSenderNickname().equals("1")) {
                    dec_tv.setVisibility(View.VISIBLE);
                    dec_tv.setText("【" + chatMessage.getSenderFaceUrl() + "】");
                } else {
                    dec_tv.setVisibility(View.GONE);
                }

                final LinearLayout voice2 = (LinearLayout) view.findViewById(R.id.ll2);
                final TextView time = (TextView) view.findViewById(R.id.time1);
                // VoiceDurationHandler receives only the position and the duration label.
                Handler handler = new VoiceDurationHandler(this, i, time);

                // This layout handles only the cached case: a non-empty file in /sdcard/.cacheyy
                // gets a player and message 966. When the file is absent, no load is started here.
                if (!TextUtils.isEmpty(chatMessage.getSenderUuid())
                        && (chatMessage.getSenderUuid().equals("3") || chatMessage
                        .getSenderUuid().equals("5"))) {
                    String fileName = FileNameUtil.getFileName(chatMessage.getReceiverUuid()) + chatMessage.getReceiverUuid().substring(chatMessage.getReceiverUuid().lastIndexOf("."));
                    File file = new File("/sdcard/.cacheyy/" + fileName);
                    if (file != null && file.length() > 0) {
                        MediaPlayer player = activity.createPlayer("/sdcard/.cacheyy/" + fileName);
                        activity.putPlayer(i, player);
                        Message msg = new Message();
                        msg.what = 966;
                        handler.sendMessage(msg);
                    }
                }
                // voice1 here is iv9, and the position passed in is the player key.
                voice2.setOnClickListener(new VoicePlayClickListener(this, i, voice1));

                // These three views are the send-status indicators chosen by sendTime below.
                final ProgressBar pb1 = (ProgressBar) view.findViewById(R.id.pb1);
                final LinearLayout iv_1 = (LinearLayout) view.findViewById(R.id.iv1);
                final LinearLayout iv_2 = (LinearLayout) view.findViewById(R.id.iv2);

                loadImage(iv1, chatMessage.getSourcePath());

                if (TextUtils.isEmpty(chatMessage.getSenderUuid())) {
                    text_ll.setVisibility(View.VISIBLE);
                    voice2.setVisibility(View.GONE);
                    if (!chatMessage.getReadFlag().contains("[gift")) {
                        activity.appendFaceText(chatMessage.getReadFlag(), textView);
                    } else {
                        activity.appendImageText(chatMessage.getReadFlag(), textView);
                    }
                    // sendTime acts as a status code: "002" shows pb1, "003" shows iv_1 and "004"
                    // shows iv_2, while any other value hides all three. Each code turns only one
                    // view on, relying on the fresh layout's defaults for the other two.
                    if (chatMessage.getSendTime() != null && chatMessage.getSendTime().equals("002")) {
                        pb1.setVisibility(View.VISIBLE);
                    } else if (chatMessage.getSendTime() != null && chatMessage.getSendTime().equals("003")) {
                        iv_1.setVisibility(View.VISIBLE);
                    } else if (chatMessage.getSendTime() != null && chatMessage.getSendTime().equals("004")) {
                        iv_2.setVisibility(View.VISIBLE);
                    } else {
                        pb1.setVisibility(View.GONE);
                        iv_1.setVisibility(View.GONE);
                        iv_2.setVisibility(View.GONE);
                    }
                } else if (chatMessage.getSenderUuid().equals("1")) {
                    text_ll.setVisibility(View.VISIBLE);
                    voice2.setVisibility(View.GONE);
                    if (!chatMessage.getReadFlag().contains("[gift")) {
                        activity.appendFaceText(chatMessage.getReadFlag(), textView);
                    } else {
                        activity.appendImageText(chatMessage.getReadFlag(), textView);
                    }
                    if (chatMessage.getSendTime() != null && chatMessage.getSendTime().equals("002")) {
                        pb1.setVisibility(View.VISIBLE);
                    } else if (chatMessage.getSendTime() != null && chatMessage.getSendTime().equals("003")) {
                        iv_1.setVisibility(View.VISIBLE);
                    } else if (chatMessage.getSendTime() != null && chatMessage.getSendTime().equals("004")) {
                        iv_2.setVisibility(View.VISIBLE);
                    } else {
                        pb1.setVisibility(View.GONE);
                        iv_1.setVisibility(View.GONE);
                        iv_2.setVisibility(View.GONE);
                    }
                } else if (chatMessage.getSenderUuid().equals("2")) {
                    text_ll.setVisibility(View.GONE);
                    imgLL.setVisibility(View.VISIBLE);
                    voice2.setVisibility(View.GONE);
                    // Image rows here read a local copy from /sdcard/.cachepic, named the same way
                    // as the voice cache. decodeFile returns null on failure, and then the
                    // layout's own image stays.
                    String fileName = FileNameUtil.getFileName(chatMessage.getReceiverUuid()) + chatMessage.getReceiverUuid().substring(chatMessage.getReceiverUuid().lastIndexOf("."));
                    Bitmap bitmap = BitmapFactory.decodeFile("/sdcard/.cachepic/" + fileName);
                    if (bitmap != null) {
                        iv2.setImageBitmap(bitmap);
                    }
                    if (chatMessage.getSendTime() != null && chatMessage.getSendTime().equals("002")) {
                        pb1.setVisibility(View.VISIBLE);
                    } else if (chatMessage.getSendTime() != null && chatMessage.getSendTime().equals("003")) {
                        iv_1.setVisibility(View.VISIBLE);
                    } else if (chatMessage.getSendTime() != null && chatMessage.getSendTime().equals("004")) {
                        iv_2.setVisibility(View.VISIBLE);
                    } else {
                        pb1.setVisibility(View.GONE);
                        iv_1.setVisibility(View.GONE);
                        iv_2.setVisibility(View.GONE);
                    }
                } else if (chatMessage.getSenderUuid().equals("3")
                        || chatMessage.getSenderUuid().equals("5")) {
                    voice2.setVisibility(View.VISIBLE);
                    text_ll.setVisibility(View.GONE);
                    if (chatMessage.getSendTime() != null && chatMessage.getSendTime().equals("002")) {
                        pb1.setVisibility(View.VISIBLE);
                    } else if (chatMessage.getSendTime() != null && chatMessage.getSendTime().equals("003")) {
                        iv_1.setVisibility(View.VISIBLE);
                    } else if (chatMessage.getSendTime() != null && chatMessage.getSendTime().equals("004")) {
                        iv_2.setVisibility(View.VISIBLE);
                    } else {
                        pb1.setVisibility(View.GONE);
                        iv_1.setVisibility(View.GONE);
                        iv_2.setVisibility(View.GONE);
                    }
                } else if (chatMessage.getSenderUuid().equals("4")) {
                    text_ll.setVisibility(View.VISIBLE);
                    voice2.setVisibility(View.GONE);
                    activity.appendFaceText(chatMessage.getReadFlag(), textView);
                } else {
                    text_ll.setVisibility(View.VISIBLE);
                    voice2.setVisibility(View.GONE);
                    activity.appendFaceText(chatMessage.getReadFlag(), textView);
                }

                // iv_1's listener gets the row position, while iv_2's gets only the adapter.
                OnClickListener click = new ResendClickListener(this, i);
                iv_1.setOnClickListener(click);
                OnClickListener failClick = new SendFailClickListener(this);
                iv_2.setOnClickListener(failClick);
            }
        }
        return view;
    }

    /**
     * Snapshot from setMessages; null until the first call.
     */
    private ArrayList<ChatMessage> messages;
    private LayoutInflater inflater;
    /**
     * Package-visible so listeners and handlers can reach createPlayer, putPlayer, playerMap and
     * faceCodes through adapter.activity.
     */
    final ChatActivity activity;

}
