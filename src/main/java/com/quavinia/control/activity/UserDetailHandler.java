/*
 * Runs on the looper of the thread that creates it and turns Message.what codes into UI work on
 * UserDetailActivity1: each code hides or shows a loading or progress indicator, then shows a
 * toast, rebinds views, writes chat rows or shared preferences, or starts another screen. Results
 * arrive in msg.obj for codes 4, 400 and 700, while failure text for several codes is read from
 * the activity's emptyStr field, which must be filled before posting. Codes with no case do
 * nothing.
 */
package com.quavinia.control.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.io.File;

import unnamed.ActionResult;
import unnamed.CommonUtils;
import unnamed.FileNameUtil;
import unnamed.GalleryItem;
import unnamed.GiftAdapter2;
import unnamed.GreetResult;
import unnamed.ChatMessage;
import unnamed.LoginToken;
import unnamed.PhotoGridAdapter;
import unnamed.PicItem;

class UserDetailHandler extends Handler {
    final UserDetailActivity1 activity;

    UserDetailHandler(UserDetailActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.hideLoading();
                activity.bindUserInfo();
                // The photo grid is rebuilt only when picItems is set; the list is also published
                // on the application singleton, the adapter gets the VIP status, and e.g. 3 items
                // show as （共3张）.
                if(activity.picItems != null){
                    MyLoveApplication.getInstance().items = activity.picItems;
                    PhotoGridAdapter photoGridAdapter = new PhotoGridAdapter(activity, activity.picItems, activity.detailRecord.getVipStatus());
                    activity.picGallery.setAdapter(photoGridAdapter);
                    activity.picsNumText.setText("（共" + activity.picItems.size()+ "张）");
                }
                break;
            case 1:
                activity.hideLoading();
                // Codes 1, 5, 12, 15, 300 and 600 show activity.emptyStr, so the poster must set
                // that text first.
                NewToast.makeText(activity, R.drawable.fail, activity.emptyStr, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            // Code 3 only shows the loading view; the code posted for the request's outcome is
            // what hides it again.
            case 3:
                activity.showLoading();
                break;
            case 4:// 打招呼
                // Re-enabling both greet buttons lets the user greet again; code 4 also marks
                // greeted as "1" and resets both labels, while codes 5 and 6 only re-enable.
                activity.hideLoading();
                activity.greetTopLayout.setClickable(true);
                activity.greetLayout.setClickable(true);
                activity.greeted = "1";
                activity.topDzhText.setText("打招呼");
                activity.greetText.setText("打招呼");
                GreetResult greetResult = (GreetResult) msg.obj;
                // With a null obj only the button reset above happens: no toast, no chat row and
                // no change to the greeting counter.
                if(greetResult != null){
                    NewToast.makeText(activity, R.drawable.suc, "打招呼成功", Toast.LENGTH_SHORT).show();
                    // Media type "3" triggers a cache check: the file name is FileNameUtil's name
                    // for the URL plus the extension from its last '.', e.g. a URL ending
                    // "v/x.amr" keeps ".amr"; when that cache file is missing or empty,
                    // File.length() gives 0 and loadUserDetail is asked to fetch the URL.
                    if(greetResult.getMediaType().equals("3")){
                        String temp = FileNameUtil.getFileName(greetResult.getMediaUrl());
                        String subName = greetResult.getMediaUrl().substring(greetResult.getMediaUrl().lastIndexOf("."));
                        String taskId = temp + subName;
                        File dirs = new File("/sdcard/.cacheyy/" + taskId);
                        if(dirs == null || dirs.length() == 0){
                            activity.loadUserDetail(greetResult.getMediaUrl());
                        }
                    }
                    // Saves a local chat row for the greeting with the own face URL, the result's
                    // source id, media type and media URL, the current time, tuid and uuid,
                    // highlight type "1" and empty word and content.
                    ChatMessage chatMessage = new ChatMessage();
                    chatMessage.setSourcePath(activity.myFaceUrl);
                    chatMessage.setReadFlag(greetResult.getSourceId());
                    chatMessage.setSenderUuid(greetResult.getMediaType());
                    chatMessage.setReceiverUuid(greetResult.getMediaUrl());
                    chatMessage.setDeleteFlag(CommonUtils.getCurrentTime());
                    chatMessage.setZdWord("");
                    chatMessage.setHighlightType("1");
                    chatMessage.setHighlightUrl(activity.tuid);
                    chatMessage.setZdType(activity.uuid);
                    chatMessage.setContent("");
                    activity.chatDb.saveChat(chatMessage);
                    SharedPreferences pref = activity.getSharedPreferences("mylove", Context.MODE_PRIVATE);
                    int count = pref.getInt(activity.uuid + "sound", 0); // % 5进行判断
                    SharedPreferences.Editor editor = pref.edit();
                    // The counter is read before it is bumped, so the prompt can appear on counts
                    // 0, 5, 10 and so on, i.e. the 1st, 6th and 11th successful greeting, and only
                    // when userSex is "1" or "2" and promptFlag is "0".
                    if(count % 5 == 0){
                        if(activity.userSex.equals("2") && greetResult.getPromptFlag().equals("0")){
                            activity.showSoundDialog("文字招呼不是我想说的话？不如录制属于自己的语音招呼吧,让交友更简单");
                        }else if(activity.userSex.equals("1") && greetResult.getPromptFlag().equals("0")){
                            activity.showSoundDialog("请设置打招呼语句，吸引更多女用户回复你！");
                        }
                    }
                    // The count rises after every successful greeting whether or not a prompt was
                    // shown, and commit() writes it synchronously.
                    count += 1;
                    editor.putInt(activity.uuid + "sound", count);
                    editor.commit();
                }
                break;
            case 5:// 打招呼
                activity.hideLoading();
                activity.greetTopLayout.setClickable(true);
                activity.greetLayout.setClickable(true);
                NewToast.makeText(activity, R.drawable.fail, activity.emptyStr, Toast.LENGTH_SHORT).show();
                break;
            case 6:// 打招呼
                activity.hideLoading();
                activity.greetTopLayout.setClickable(true);
                activity.greetLayout.setClickable(true);
                NewToast.makeText(activity, R.drawable.fail, "打招呼失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 10://下一位
                activity.hideLoading();
                // Next user: galleryQueue is refilled from galleryItems and its first entry taken;
                // only when that entry has a uid does tuid change and the profile and gift list
                // reload, so a null galleryItems leaves the current user shown.
                if(activity.galleryItems != null){
                    activity.galleryQueue.clear();
                    activity.galleryQueue.addAll(activity.galleryItems);
                    GalleryItem temp = activity.galleryQueue.removeFirst();
                    if(temp != null && temp.getUid() != null){
                        activity.tuid = temp.getUid();
                        activity.loadUserInfo();
                        activity.loadGiftList();
                    }
                }
                break;
            case 11:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 12:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, activity.emptyStr, Toast.LENGTH_SHORT).show();
                break;
            case 13://关注
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.suc, "操作成功", Toast.LENGTH_SHORT).show();
                // The local follow flag is stored under the key "<uuid>_<tuid>" in
                // "lovegz". This only happens when attention is not "1".
                if(!activity.attention.equals("1")){
                    SharedPreferences preferences = activity.getSharedPreferences("lovegz", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(activity.uuid + "_" + activity.tuid, "1");
                    editor.commit();
                    activity.gzText.setText("关注");
                }
                break;
            case 14://获取礼物列表
                activity.hideProgress();
                // A new GiftAdapter2 is built from contacts on each code 14, replacing the
                // previous adapter on the gift gallery.
                activity.giftAdapter = new GiftAdapter2(activity, activity.contacts);
                activity.giftGallery.setAdapter(activity.giftAdapter);
                break;
            case 15://获取礼物列表
                activity.hideProgress();
                NewToast.makeText(activity, R.drawable.fail, activity.emptyStr, Toast.LENGTH_SHORT).show();
                break;
            case 16://获取礼物列表
                activity.hideProgress();
                NewToast.makeText(activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 17://获取礼物列表
                // Codes 14 to 17 use showProgress and hideProgress, separate from the loading view
                // of the other codes.
                activity.showProgress();
                break;
            // Codes 70, 80, 90 and 100 show emptyStr as a long toast and then open a follow-up
            // screen: PostPicActivity with "from" "", SincerityConfirmActivity with no extras,
            // PowerActivity with "from" "105", and AccountActivity with "from" "9".
            case 70:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, activity.emptyStr, Toast.LENGTH_LONG).show();
                Intent i = new Intent(activity, PostPicActivity.class);
                i.putExtra("from", "");
                activity.startActivity(i);
                break;
            case 80:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, activity.emptyStr, Toast.LENGTH_LONG).show();
                Intent confirm = new Intent(activity, SincerityConfirmActivity.class);
                activity.startActivity(confirm);
                break;
            case 90:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, activity.emptyStr, Toast.LENGTH_LONG).show();
                Intent power = new Intent(activity, PowerActivity.class);
                power.putExtra("from", "105");
                activity.startActivity(power);
                break;
            case 100:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, activity.emptyStr, Toast.LENGTH_LONG).show();
                Intent upgrade = new Intent(activity, AccountActivity.class);
                upgrade.putExtra("from", "9");
                activity.startActivity(upgrade);
                break;
            case 200:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, "获取状态信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 300:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, activity.emptyStr, Toast.LENGTH_SHORT).show();
                break;
            case 400://获取状态信息
                activity.hideLoading();
                // msg.obj must be a non-null ActionResult here; each branch reads one of its
                // permission flags.
                ActionResult validateBean = (ActionResult) msg.obj;
                // action is tested against each value in turn. The values are exclusive, so at
                // most one block runs. Each block falls back to the charge dialog when permission
                // is not "1".
                if (activity.action.equals("chat")) { // 聊天
                    if (validateBean.getChatPermission().equals("1")) {
                        // Chat permission "1" opens ChatActivity with the target tuid, the
                        // nickname as "name" and an empty "from".
                        Intent chat = new Intent(activity, ChatActivity.class);
                        chat.putExtra("tuid", activity.tuid);
                        chat.putExtra("from", "");
                        chat.putExtra("name", activity.nickname);
                        activity.startActivity(chat);
                    } else {
                        activity.showCompleteInfoDialog();
                    }
                }
                if (activity.action.equals("find")) { // 查看详细资料
                    if (validateBean.getViewPermission().equals("1")) { // 具有查看详细资料权限
                        activity.showTitleIv();
                    } else {
                        activity.showCompleteInfoDialog();
                    }
                }
                if (activity.action.equals("select")) { // 查看图片
                    if (validateBean.getViewPermission().equals("1")) {
                        // pendingCount must be a valid index into picItems, or this throws.
                        PicItem current = activity.picItems.get(activity.pendingCount);
                        // Picture viewing: access type "0" opens PicsDetailActivity at index
                        // pendingCount; otherwise access level "1" opens it only when
                        // detailRecord's VIP status is "2", and any level other than "1" or "2"
                        // shows a toast, e.g. level "3" shows the upgrade message.
                        if(current.getAccessType().equals("0")){
                            Intent pic = new Intent(activity, PicsDetailActivity.class);
                            pic.putExtra("select", activity.pendingCount);
                            pic.putExtra("tuid", activity.tuid);
                            activity.startActivity(pic);
                        }else{
                            if(current.getAccessLevel().equals("1")){
                                if(activity.detailRecord.getVipStatus().equals("2")){
                                    Intent pic = new Intent(activity, PicsDetailActivity.class);
                                    pic.putExtra("select", activity.pendingCount);
                                    pic.putExtra("tuid", activity.tuid);
                                    activity.startActivity(pic);
                                }
                            }else if(current.getAccessLevel().equals("2")){
                                // nothing to do for this level
                            }else{
                                NewToast.makeText(activity, R.drawable.fail, "请升级新版本", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        activity.showCompleteInfoDialog();
                    }
                }
                if (activity.action.equals("getpic")) { // 索取图片
                    if (validateBean.getViewPermission().equals("1")) {
                        // With view permission, "getpic" calls requestVoiceGreet.
                        activity.requestVoiceGreet();
                    }else{
                        activity.showCompleteInfoDialog();
                    }
                }
                if (activity.action.equals("sound")) { // 获取语音
                    if (validateBean.getVoicePermission().equals("1")) {
                        // Voice playback needs VIP status "2" and a non-empty hifilepath; the
                        // player starts before its duration is read, and the integer division
                        // truncates, e.g. 7500 ms gives a 7-second level animation on soundIv.
                        // Without VIP status "2" the VIP voice dialog is shown instead.
                        if(activity.detailRecord.getVipStatus().equals("2")){
                            if (!TextUtils.isEmpty(activity.detailRecord.getHifilepath())) {
                                MediaPlayer mMediaPlayer = activity.createPlayer(activity.detailRecord.getHifilepath());
                                mMediaPlayer.start();
                                int seconds = mMediaPlayer.getDuration() / 1000;
                                activity.startLevelAnimation(activity.soundIv, seconds);
                            }else{
                                NewToast.makeText(activity, R.drawable.fail, "该用户未设置语音", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            activity.showVipSoundDialog();
                        }
                    } else {
                        activity.showCompleteInfoDialog();
                    }
                }
                break;
            case 500:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, "索取失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 600:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, activity.emptyStr, Toast.LENGTH_SHORT).show();
                break;
            case 700:
                activity.hideLoading();
                LoginToken tempBean = (LoginToken) msg.obj;
                // Only a token value of exactly "1" counts as success: a toast is shown and a chat
                // row is saved holding the expire time with empty sender and receiver; any other
                // or empty token only shows a failure toast.
                if(!TextUtils.isEmpty(tempBean.getToken()) && tempBean.getToken().equals("1")){
                    NewToast.makeText(activity, R.drawable.suc, "索取成功", Toast.LENGTH_SHORT).show();
                    ChatMessage chatMessage = new ChatMessage();
                    chatMessage.setSourcePath(activity.myFaceUrl);
                    chatMessage.setReadFlag(tempBean.getExpireTime());
                    chatMessage.setSenderUuid("");
                    chatMessage.setReceiverUuid("");
                    chatMessage.setDeleteFlag(CommonUtils.getCurrentTime());
                    chatMessage.setZdWord("");
                    chatMessage.setHighlightType("1");
                    chatMessage.setHighlightUrl(activity.tuid);
                    chatMessage.setZdType(activity.uuid);
                    chatMessage.setContent("");
                    activity.chatDb.saveChat(chatMessage);
                }else{
                    NewToast.makeText(activity, R.drawable.fail, "索取失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
