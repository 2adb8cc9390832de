/*
 * Shows another user's profile screen and drives the requests that fill it. onCreate reads the
 * target user id from the Intent and the viewer's own id and settings from SharedPreferences, then
 * wires every view to a listener object that holds this activity. onStart fires the status, detail
 * and photo requests; their callback objects receive the responses, while fillUserInfo renders
 * userInfo and sortPhotos orders itemList. The fields targetUid and myUuid are shared by every
 * request. When a started activity returns result 100, the screen either loads the next user from
 * pendingQueue or calls requestGiftList.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.HorizontalGalleryfk;
import com.quavinia.control.view.HorizontalGallerygift;
import com.quavinia.control.view.MyGridView;
import com.quavinia.control.view.MyScrollView_;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;

import unnamed.ChatDatabase;
import unnamed.CommonUtils;
import unnamed.Contact;
import unnamed.GalleryItem;
import unnamed.GiftAdapter2;
import unnamed.ImageUtils;
import unnamed.ListDatabase;
import unnamed.MapRequestQueue;
import unnamed.NetworkUtils;
import unnamed.PaymentService;
import unnamed.PicItem;
import unnamed.RemoteDataService;
import unnamed.UserProfile;
import unnamed.WebApiClient;

/**
 * Fields are package-private or private, and many are read and written by the separate listener,
 * callback and handler classes, which each receive this activity in their constructor.
 */
public class UserDetailActivity extends Activity{
    private TextView jbsxDecText, loveInfo,selectText,locationText;
    private ImageView getGiftImage,moreGetImage;
    RelativeLayout topTitleLayout;//top部分根布局
    private RelativeLayout lineLayout;//分隔线布局
    private LinearLayout giftLayout;
    LinearLayout fkLayout;
    private LinearLayout allLayout,firstInfoLayout,
            secondInfoLayout, decLayout, decsLayout;
    LinearLayout moreInfoLayout;
    MyScrollView_ scrollView;
    private ImageView faceImage;
    private TextView nameText;
    private ImageView iconImage1, iconImage2, iconImage3, iconImage4, iconImage5,ktImage;
    private TextView ageText,heightText,degreeText,moneyText,addressText,marryText,deviceText;//身份信息
    TextView moreText;//具体详情
    MyGridView picGrid;//图片展示
    HorizontalGallerygift giftGallery;//礼物画廊
    private TextView lastLoginText,phoneText,decText,qqText,wxText,mmText,emailText;
    TextView fkNumText,numText;
    HorizontalGalleryfk fkGallery;
    private LinearLayout bottomLayout1,bottomLayout3,bottomLayout4;//底部选项
    LinearLayout bottomLayout2;//打招呼子布局
    private RelativeLayout rootLayout;//根布局
    ArrayList<PicItem> itemList;//返回的图片信息
    ArrayList<Contact> giftList;
    String actionType = "";//动作标记：find/select, getpic, sound, chat, face
    private String fromSource;//从哪里进入的此页
    private String loveFlag,regWay;//喜欢标记,注册方式
    String targetUid,reserved;//目标用户UID
    String myUuid,giftId;//我的uuid,礼物id
    /**
     * Set from userInfo in fillUserInfo and read by the "chat" text of showCompleteProfileDialog,
     * so that dialog shows an empty name until a profile has been rendered.
     */
    String userName = "";
    String lastValue = "";
    /**
     * Reset to an empty string in onActivityResult whenever the result code is 100.
     */
    String pendingValue = "";
    String userSex,myFaceUrl;//性别设置,我的头像地址
    UserProfile userInfo;
    GiftAdapter2 messageSender;//礼物适配器
    ImageView lbImage;//单个语音播放按钮
    private Dialog progressDialog,waitDialog;
    /**
     * Receives the photos whose top flag is "1", followed by all the others, when sortPhotos runs;
     * reloadLists empties it first so photos are not doubled.
     */
    ArrayList<PicItem> priorityList = new ArrayList<>();
    private ArrayList<PicItem> otherList = new ArrayList<>();
    ArrayList<GalleryItem> pendingList;
    LinkedList<GalleryItem> pendingQueue = new LinkedList<>();//等待查看的用户队列
    ChatDatabase profileController;
    ListDatabase chatController;
    int counter = 0;
    /**
     * Named integer constants with fixed values; their meaning comes from the code that reads
     * them.
     */
    private final int codeZero = 0, codeOne = 1, codeTwo = 2, codeThree = 3, codeEleven=11,
            codeTwelve=12, codeThirteen=13, codeFourteen=14, codeFifteen=15, codeSixteen=16,
            codeSeventeen=17,codeFour=4, codeFive=5, codeSix=6, code70=70, code80=80, code90=90,code100=100,code10=10;
    private final int code200=200,code300=300,code400=400,code500=500,code600=600,code700=700,
            code1001=1001,code1002=1002,code1003=1003,code2001=2001,code2002=2002,
            code2003=2003,code2004=2004;
    /**
     * Created when the activity is constructed and given this activity, so messages it handles can
     * reach the activity's fields.
     */
    Handler handler = new UserDetailHandler3(this);
    /**
     * RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, which halves bitmap memory. The
     * same placeholder drawable is shown while loading, for an empty URL and on failure, and
     * results are cached in memory and on disk.
     */
    private void loadImage(ImageView img, final String url) {
        ImageUtils.getImageLoader().displayImage(url, img
                , new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
                        .showStubImage(R.drawable.moren).showImageForEmptyUri(R.drawable.moren)
                        .showImageOnFail(R.drawable.moren).cacheInMemory(true)
                        .cacheOnDisc(true).build()
        );
    }

    /**
     * Called only from onCreate when the "from" extra is "notify", with the "type" extra as the
     * id. Unlike the other request methods, it does nothing and shows no toast when the network is
     * down.
     */
    private void requestNotifyDetail(String id){
        if(NetworkUtils.isNetworkAvailable(this)){
            MapRequestQueue.getInstance().submitStringMap4(
                    CommonUtils.getAppId(this), CommonUtils.getAppVersionName(this), myUuid, id,
                    new EmptyMapCallback(this)
            );
        }
    }
    /**
     * String.split with a single-space pattern: two spaces in a row yield an empty token between
     * them, and trailing empty tokens are dropped, so "a  b " gives ["a", "", "b"].
     */
    private String[] splitBySpace(String src){
        return src.split(" ");
    }
    private String[] splitBySpaceAlt(String src){
        return src.split(" ");
    }
    /**
     * Must run after setContentView, because every lookup is by id in the inflated detail layout.
     * Each listener gets this activity so it can call back into the methods below.
     */
    private void initViews() {
        findViewById(R.id.ll_back).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.more).setOnClickListener(new PopupClickListener(this));
        scrollView = (MyScrollView_) findViewById(R.id.sc);
        scrollView.setOnScrollListener(new ScrollColorListener(this));
        topTitleLayout = (RelativeLayout) findViewById(R.id.top_title_rel);
        rootLayout = (RelativeLayout) findViewById(R.id.all);
        jbsxDecText = (TextView) findViewById(R.id.jbsx_dec);
        lbImage = (ImageView) findViewById(R.id.lb);//语音按钮
        //滚动顶部标题颜色变化
        topTitleLayout.setBackgroundColor(0);
        allLayout = (LinearLayout) findViewById(R.id.all_ll);
        picGrid = (MyGridView) findViewById(R.id.pics);//用户相册
        faceImage = (ImageView) findViewById(R.id.face_iv);//头像
        nameText = (TextView) findViewById(R.id.name);//名字
        iconImage1 = (ImageView) findViewById(R.id.iv1);
        iconImage2 = (ImageView) findViewById(R.id.iv2);
        iconImage3 = (ImageView) findViewById(R.id.iv3);
        iconImage4 = (ImageView) findViewById(R.id.iv4);
        iconImage5= (ImageView) findViewById(R.id.iv5);
        ageText = (TextView) findViewById(R.id.age);//年龄
        heightText = (TextView) findViewById(R.id.height);//身高
        degreeText = (TextView) findViewById(R.id.degree);//学历
        moneyText = (TextView) findViewById(R.id.money);//月收入
        addressText = (TextView) findViewById(R.id.address);//住址
        marryText = (TextView) findViewById(R.id.marry);//婚姻
        moreInfoLayout = (LinearLayout) findViewById(R.id.more_info);
        lineLayout = (RelativeLayout) findViewById(R.id.rel_line);
        moreText = (TextView) findViewById(R.id.more_tv);
        loveInfo = (TextView) findViewById(R.id.love_info);
        selectText = (TextView) findViewById(R.id.select_tv);
        numText = (TextView) findViewById(R.id.num_tv);//礼物数量
        getGiftImage = (ImageView) findViewById(R.id.getgift_iv);//"送礼"按钮
        giftGallery = (HorizontalGallerygift) findViewById(R.id.gifts);//礼物画廊
        locationText = (TextView) findViewById(R.id.tv_loc);//地点
        firstInfoLayout = (LinearLayout) findViewById(R.id.ll1);
        secondInfoLayout = (LinearLayout) findViewById(R.id.ll2);
        lastLoginText = (TextView) findViewById(R.id.time_tv);//最后登录时间
        decLayout = (LinearLayout) findViewById(R.id.ll_dec);//描述布局
        decsLayout = (LinearLayout) findViewById(R.id.ll_decs);//联系方式布局
        phoneText = (TextView) findViewById(R.id.phone_tv);//电话
        qqText = (TextView)findViewById(R.id.qq_tv);
        wxText = (TextView)findViewById(R.id.wx_tv);
        mmText = (TextView)findViewById(R.id.mm_tv);
        emailText = (TextView)findViewById(R.id.email_tv);
        deviceText = (TextView)findViewById(R.id.xh_tv);
        bottomLayout1 = (LinearLayout) findViewById(R.id.ll_botm1);
        bottomLayout2 = (LinearLayout) findViewById(R.id.ll_botm2);
        bottomLayout3 = (LinearLayout) findViewById(R.id.ll_botm3);
        bottomLayout4 = (LinearLayout) findViewById(R.id.ll_botm4);
        decText = (TextView) findViewById(R.id.dec_tv);
        moreGetImage = (ImageView) findViewById(R.id.more_get);

        fkNumText = (TextView)findViewById(R.id.fk_num);
        giftLayout = (LinearLayout)findViewById(R.id.gift_ll);
        fkLayout = (LinearLayout)findViewById(R.id.fk_ll);
        fkGallery = (HorizontalGalleryfk)findViewById(R.id.mine_see_gallery1);

        moreInfoLayout.setOnClickListener(new ShowPanelClickListener(this));
        moreText.setVisibility(View.VISIBLE);
        getGiftImage.setOnClickListener(new GiftClickListener2(this));
        findViewById(R.id.kt_tv1).setOnClickListener(new AccountLinkClickListener(this));
        findViewById(R.id.kt_tv2).setOnClickListener(new AccountBannerClickListener(this));
        ktImage = (ImageView)findViewById(R.id.kt_iv);
        ktImage.setOnClickListener(new AccountButtonClickListener(this));

        bottomLayout1.setOnClickListener(new ThirdTypeClickListener(this));
        bottomLayout2.setOnClickListener(new GreetClickListener(this));
        bottomLayout3.setOnClickListener(new NextUserClickListener(this));
        bottomLayout4.setOnClickListener(new ChatClickListener2(this));
        lbImage.setOnClickListener(new SoundClickListener2(this));
        picGrid.setOnItemClickListener(new PicItemClickListener(this));
    }
    /**
     * Builds a fresh 80x90 dp popup on every call. Its first and third items get listeners that
     * hold this activity.
     */
    final PopupWindow createPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.userdetail_item_,null);
        TextView tv1 = (TextView) view.findViewById(R.id.tv1);
        TextView tv3 = (TextView) view.findViewById(R.id.tv3);
        tv1.setOnClickListener(new FirstTypeClickListener(this));
        tv3.setOnClickListener(new UserInfoClickListener(this));
        PopupWindow window = new PopupWindow(view, CommonUtils.dpToPx(this, 80), CommonUtils.dpToPx(this, 90), false);
        // A background drawable is set so the outside-touchable popup can be dismissed by tapping
        // outside it. Being focusable also lets it take key events while shown.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        return window;
    }
    /**
     * Starts a new UserDetailSaveThread on every call; nothing here keeps a reference to it or
     * stops it.
     */
    final void startWorker(){
        new UserDetailSaveThread(this).start();
    }

    /**
     * Skips the request silently when offline; the response goes to an EmptyStringCallback bound
     * to this activity.
     */
    final void loadDetailById(String uuid) {
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            RemoteDataService.getInstance().fetchString(uuid,new EmptyStringCallback(this));
        }
    }
    /**
     * Reads the giftId field, so giftId must be set before this is called. Offline, only a toast
     * is shown and no request is made.
     */
    final void sendGiftRequest(){
        if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
            NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
        }else{
            WebApiClient.getInstance().fetchStringMapFiveArgsG(
                    CommonUtils.getAppId(getApplicationContext()), CommonUtils.getAppVersionName(getApplicationContext()),
                    myUuid, targetUid, giftId, new RequestCallback(this));
        }
    }
    /**
     * Forwards any command and parameter strings together with the viewer's id. The response is
     * handled by an OperationCallback bound to this activity.
     */
    final void sendRequest(String cmd,String params){
        if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
            NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
        }else{
            WebApiClient.getInstance().fetchStringMapFiveArgs(
                    CommonUtils.getAppId(getApplicationContext()), CommonUtils.getAppVersionName(getApplicationContext()),
                    myUuid, cmd, params, new OperationCallback(this));
        }
    }




    /**
     * The three photo lists are cleared even when offline, so a failed reload leaves the grid data
     * empty rather than stale. Clearing before the request also means sortPhotos appends to empty
     * lists.
     */
    final void reloadLists(){
      if(otherList!=null){
          otherList.clear();
      }
       if(priorityList!=null){
          priorityList.clear();
       }
        if(itemList!=null){
            itemList.clear();
       }
       if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
            NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
        }else{
            WebApiClient.getInstance().fetchRequestFourObjectArgs(
                    CommonUtils.getAppId(getApplicationContext()), CommonUtils.getAppVersionName(getApplicationContext()),
                    myUuid, targetUid, new UserDetailCallback(this)
            );
        }
    }

    /**
     * Sends the viewer id then the target id. The reply goes to UserListCallback.
     */
    final void requestPhotoList(){
        if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
            NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
        }else{
            WebApiClient.getInstance().fetchObjectMapFourArgs(
                    CommonUtils.getAppId(getApplicationContext()), CommonUtils.getAppVersionName(getApplicationContext()),
                    myUuid, targetUid, new UserListCallback(this)
            );
        }
    }
    /**
     * Unlike the neighbouring requests, this one passes targetUid before myUuid. Keep that order
     * if the call is changed.
     */
    final void requestStatus(){
        if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
            NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
        }else{
            WebApiClient.getInstance().fetchObjectMapFourArgsE(
                    CommonUtils.getAppId(getApplicationContext()), CommonUtils.getAppVersionName(getApplicationContext()),
                    targetUid, myUuid, new UserGiftCallback(this)
            );
        }
    }

    /**
     * The fixed "2" argument is sent as the third value after the two user ids.
     */
    final void requestContactByType() {
        if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
            NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
        }else{
            WebApiClient.getInstance().fetchObjectMapFiveArgsF(
                    CommonUtils.getAppId(getApplicationContext()),CommonUtils.getAppVersionName(getApplicationContext()),
                    myUuid,targetUid,"2", new HelloCallback(this)
            );
        }
    }

    /**
     * Uses the activity itself as the Context rather than the application context. It asks
     * PaymentService for a fixed amount of 20 for the viewer's id.
     */
    final void requestGiftList() {
        if(!NetworkUtils.isNetworkAvailable(this)){
            NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
        }else {
            PaymentService.getInstance().requestPaymentsByAmount(
                    CommonUtils.getAppId(this), CommonUtils.getAppVersionName(this), myUuid, 20,
                    new NextUserCallback(this)
            );
        }
    }
    /**
     * Needs only the viewer's id; the response goes to StatusCallback.
     */
    final void requestBalance(){
        if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
            NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
        }else {
            WebApiClient.getInstance().fetchRequestThreeObjectArgs(
                    CommonUtils.getAppId(getApplicationContext()), CommonUtils.getAppVersionName(getApplicationContext()),
                    myUuid, new StatusCallback(this)
            );
        }
    }

    /**
     * Same shape as requestContactByType but with the fixed value "1", and the reply goes to
     * SearchCallback.
     */
    final void requestFaceVerify(){
        if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
            NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
        }else{
            WebApiClient.getInstance().fetchRequestFiveArgs(
                    CommonUtils.getAppId(getApplicationContext()),
                    CommonUtils.getAppVersionName(getApplicationContext()),
                    myUuid, targetUid,"1", new SearchCallback(this)
            );
        }
    }

    /**
     * Returns null when src is null. Otherwise prepare() runs synchronously on the calling thread,
     * and any exception is swallowed, so the returned player may not have been prepared; callers
     * cannot tell the two cases apart.
     */
    final MediaPlayer createPlayer(String src){
        MediaPlayer player = null;
        if(src!=null){
            player = new MediaPlayer();
            try {
                player.setDataSource(src);
                player.prepare();
            }catch (Exception e){

            }
        }
        return player;
    }


    /**
     * Skipped once the activity is finishing, because showing a dialog on a finishing window can
     * fail. Each call creates a new dialog and replaces the reference held in progressDialog.
     */
    final void showProgress(){
        if(this!=null&&!this.isFinishing()){
            progressDialog = CommonUtils.createLoadingDialog(this);
            progressDialog.show();
        }
    }
    /**
     * Clears the field after dismissing, so a second call is a no-op.
     */
    final void dismissProgress(){
        if(progressDialog!=null){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    /**
     * Same pattern as showProgress but kept in a separate field, so the two loading dialogs can be
     * shown and dismissed independently.
     */
    final void showWaitDialog(){
        if(this!=null&&!this.isFinishing()){
            waitDialog = CommonUtils.createLoadingDialog(this);
            waitDialog.show();
        }
    }
    final void dismissWaitDialog(){
        if(waitDialog!=null){
            waitDialog.dismiss();
            waitDialog = null;
        }
    }
    /**
     * Each actionType value is tested on its own. One that matches none of the five leaves
     * whatever text the state_dialog layout defines. Only the positive button has a listener;
     * cancelling just closes the dialog.
     */
    final void showCompleteProfileDialog(){
        View view = getLayoutInflater().inflate(R.layout.state_dialog, null);
        TextView dec = (TextView) view.findViewById(R.id.dec);
        if (actionType.equals("find") || actionType.equals("select")) {
            dec.setText("基于公平原则，查看他人更多照片或资料，您需先完善自己的资料");
        }
        if (actionType.equals("getpic")) {
            dec.setText("向他人索要照片，您需先上传您的头像");
        }
        if (actionType.equals("sound")) {
            dec.setText("基于公平原则，听他人语音，您需先设置自己的语音招呼");
        }
        if (actionType.equals("chat")) {
            dec.setText(userName + "需要看您的样子，请先上传一张您本人的照片作为头像");
        }
        if (actionType.equals("face")) {
            dec.setText("基于公平原则，看他人头像，您需先上传自己的头像");
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("完善资料").setView(view)
                .setCancelable(false).setNegativeButton("取消", null)
                .setPositiveButton("确定", new ChatDialogListener(this)).show();
    }


    /**
     * pid, flag and userid are not used here; they are handed to the positive-button listener to
     * act on when the user confirms.
     */
    final void showPrivatePhotoDialog(final String pid, final String userid, String description, String flag) {
        View view = getLayoutInflater().inflate(R.layout.state_dialog, null);
        TextView dec = (TextView) view.findViewById(R.id.dec);
        dec.setText(description);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("查看私密照片").setView(view)
                .setCancelable(false).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogActionListener(this,pid,flag,userid)).show();
    }

    /**
     * The dialog cannot be dismissed by Back or by an outside tap; it closes only through one of
     * its two buttons.
     */
    final void showVipDialog(){
        View view = getLayoutInflater().inflate(R.layout.detail_sound_dialog_, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("开通VIP会员").setView(view)
                .setCancelable(false).setNegativeButton("暂时不需要", null)
                .setPositiveButton("立即开通", new AccountDialogListener(this)).show();
    }
    /**
     * The flag argument is shown as the dialog's body text, not tested as a condition.
     */
    final void showSoundDialog(String flag){
        View view = getLayoutInflater().inflate(R.layout.sound_dialog, null);
        TextView dec = (TextView) view.findViewById(R.id.dec);
        dec.setText(flag);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("设置语音招呼").setView(view)
                .setCancelable(false).setNegativeButton("取消", null)
                .setPositiveButton("确定", new SexDialogListener(this)).show();
    }



    /**
     * The analytics pause and resume calls are paired with the activity lifecycle so each visible
     * period of this screen is recorded as a session.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    public void  onResume(){
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Keeps a leading part of the string and replaces the rest with '*'. Null yields "****". For
     * an 11-character value, maskStart is 11/3 = 3 and maskEnd is 11 - 6 = 5, so the loop starts
     * at index 4: four characters stay visible and seven become stars.
     */
    private String maskString(String src){
        String result = "****";
        if(src!=null){
            try{
                char[] secs = src.toCharArray();
                // Integer division: lengths 1 and 2 give 0, so maskEnd equals the length and only
                // the last character is masked.
                int maskStart = secs.length/3;
                int maskEnd = secs.length - maskStart * 2;
                // For an empty string, maskEnd is 0 and the loop starts at index -1. The resulting
                // exception is caught below, so "****" is returned.
                for(int i = maskEnd-1;i<secs.length;i++){
                    secs[i] = '*';
                 }
                result = String.valueOf(secs);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Does nothing while userInfo is null, so it must run after a response has filled userInfo.
     * All text and visibility is set on the UI thread's views, so it has to be called on the main
     * thread.
     */
    final void fillUserInfo() {
        if (userInfo != null) {
            userName = userInfo.getName();
            loadImage(faceImage, userInfo.getFaceUrl());
            nameText.setText(userInfo.getName());
            // With 25 from getWeight, height "170" and address "北京", the summary reads "25岁  · 170
            // cm · 北京". With only an address, one space precedes the dot instead of two.
            StringBuffer sb = new StringBuffer();
            sb.append((userInfo.getWeight() + "岁"));
            if(!TextUtils.isEmpty(userInfo.getHeight())&&!TextUtils.isEmpty(userInfo.getAddress())){
                sb.append("  · " + userInfo.getHeight() + " cm · " + userInfo.getAddress());
            }else if(!TextUtils.isEmpty(userInfo.getHeight())){
                sb.append("  · " + userInfo.getHeight() + " cm");
            }else if(!TextUtils.isEmpty(userInfo.getAddress())){
                sb.append(" · " + userInfo.getAddress());
            }
            jbsxDecText.setText(sb.toString());
            // Each of the five icons shows its underscore-suffixed drawable when its flag is
            // exactly "1", and the plain drawable for any other value, empty or null.
            if(!TextUtils.isEmpty(userInfo.getIv1Flag())&&userInfo.getIv1Flag().equals("1")){
                iconImage1.setImageResource(R.drawable.iv1_);
            }else{
                iconImage1.setImageResource(R.drawable.iv1);
            }
            if(!TextUtils.isEmpty(userInfo.getIv2Flag())&&userInfo.getIv2Flag().equals("1")){
                iconImage2.setImageResource(R.drawable.iv2_);
            }else{
                iconImage2.setImageResource(R.drawable.iv2);
            }
            if(!TextUtils.isEmpty(userInfo.getIv3Flag())&&userInfo.getIv3Flag().equals("1")){
                iconImage3.setImageResource(R.drawable.iv3_);
            }else{
                iconImage3.setImageResource(R.drawable.iv3);
            }
            if(!TextUtils.isEmpty(userInfo.getIv4Flag())&&userInfo.getIv4Flag().equals("1")){
                iconImage4.setImageResource(R.drawable.iv4_);
            }else{
                iconImage4.setImageResource(R.drawable.iv4);
            }
            if(!TextUtils.isEmpty(userInfo.getIv5Flag())&&userInfo.getIv5Flag().equals("1")){
                iconImage5.setImageResource(R.drawable.iv5_);
            }else{
                iconImage5.setImageResource(R.drawable.iv5);
            }
            // Any sex value other than "1" is labelled 女.
            if (userInfo.getSex().equals("1")) {
                ageText.setText(userInfo.getWeight() + "岁  " + "男");
            } else {
                ageText.setText(userInfo.getWeight() + "岁  " + "女");
            }

            if (!TextUtils.isEmpty(userInfo.getHeight())) {
                heightText.setVisibility(View.VISIBLE);
                heightText.setText(userInfo.getHeight() + "cm");
            } else {
                heightText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userInfo.getDegree())) {
                degreeText.setVisibility(View.VISIBLE);
                degreeText.setText(CommonUtils.getEducationName(userInfo.getDegree()));
            } else {
                degreeText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userInfo.getMoney())) {
                moneyText.setVisibility(View.VISIBLE);
                moneyText.setText(CommonUtils.getIncomeName(userInfo.getMoney()));
            } else {
                moneyText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userInfo.getAddress())) {
                addressText.setVisibility(View.VISIBLE);
                addressText.setText(userInfo.getAddress());
            } else {
                addressText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userInfo.getMarry())) {
                marryText.setVisibility(View.VISIBLE);
                marryText.setText(CommonUtils.getMarriageName(userInfo.getMarry()));
            } else {
                marryText.setVisibility(View.GONE);
            }
            // moreInfo may hold HTML markup, which Html.fromHtml renders as styled text. An empty
            // value shows a fixed placeholder instead.
            if (!TextUtils.isEmpty(userInfo.getMoreInfo())) {
                String moreInfo = userInfo.getMoreInfo();
                moreText.setText(Html.fromHtml(moreInfo));
            }else{
                moreText.setText("无更多信息");
            }
            // Only overwritten when non-empty, so when the screen moves to the next user, the
            // previous user's text stays if the new one has none.
            if(!TextUtils.isEmpty(userInfo.getLoveInfo())){
                loveInfo.setText(userInfo.getLoveInfo());
            }
           // Unlike moreInfo, a missing selectInfo is shown as empty text.
           selectText.setText(Html.fromHtml(userInfo.getSelectInfo() == null ? "" : userInfo.getSelectInfo()));
            // Type "2" shows the last-login time, location and contact details as received and
            // hides ktImage. Every other type routes the same values through maskString and leaves
            // ktImage's visibility unchanged. Both branches hide firstInfoLayout and show
            // secondInfoLayout.
            if (userInfo.getUserType().equals("2")) {

                ktImage.setVisibility(View.GONE);
                firstInfoLayout.setVisibility(View.GONE);
                secondInfoLayout.setVisibility(View.VISIBLE);

                lastLoginText.setText("最后登录时间：" + userInfo.getLastLoginTime());//最后登录时间
                locationText.setText("地点：" + userInfo.getLocation());//地点

                // When contactOpen is "1", each contact row is shown only if its value is
                // non-empty. Any other value hides the whole list and shows a single notice
                // instead.
                if (userInfo.getContactOpen().equals("1")) {
                    decLayout.setVisibility(View.GONE);
                    decsLayout.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(userInfo.getPhone())){
                        phoneText.setVisibility(View.VISIBLE);
                        phoneText.setText("手机号：" + userInfo.getPhone());
                    }else {
                        phoneText.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(userInfo.getQq())){
                        qqText.setVisibility(View.VISIBLE);
                        qqText.setText("QQ：" + userInfo.getQq());
                    }else {
                        qqText.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(userInfo.getWechat())){
                        wxText.setVisibility(View.VISIBLE);
                        wxText.setText("微信：" + userInfo.getWechat());
                    }else {
                        wxText.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(userInfo.getMomo())){
                        mmText.setVisibility(View.VISIBLE);
                        mmText.setText("陌陌：" + userInfo.getMomo());
                    }else {
                        mmText.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(userInfo.getEmail())){
                        emailText.setVisibility(View.VISIBLE);
                        emailText.setText("邮箱：" + userInfo.getEmail());
                    }else {
                        emailText.setVisibility(View.GONE);
                    }
                } else {
                    decLayout.setVisibility(View.VISIBLE);
                    decsLayout.setVisibility(View.GONE);
                    decText.setText("该用户联系方式不对外开放");
                }

            } else {
                firstInfoLayout.setVisibility(View.GONE);
                secondInfoLayout.setVisibility(View.VISIBLE);
                // Masked example: a location of "北京市朝阳区" (6 characters) keeps only "北" and shows
                // "北*****".
                lastLoginText.setText("最后登录时间：" + maskString(userInfo.getLastLoginTime()));
                locationText.setText("地点：" + maskString(userInfo.getLocation()));
                if (userInfo.getContactOpen().equals("1")) {
                    decLayout.setVisibility(View.GONE);
                    decsLayout.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(userInfo.getPhone())){
                        phoneText.setVisibility(View.VISIBLE);
                        phoneText.setText("手机号：" + maskString(userInfo.getPhone()));
                    }else {
                        phoneText.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(userInfo.getQq())){
                        qqText.setVisibility(View.VISIBLE);
                        qqText.setText("QQ：" + maskString(userInfo.getQq()));
                    }else {
                        qqText.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(userInfo.getWechat())){
                        wxText.setVisibility(View.VISIBLE);
                        wxText.setText("微信：" + maskString(userInfo.getWechat()));
                    }else {
                        wxText.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(userInfo.getMomo())){
                        mmText.setVisibility(View.VISIBLE);
                        mmText.setText("陌陌：" + maskString(userInfo.getMomo()));
                    }else {
                        mmText.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(userInfo.getEmail())){
                        emailText.setVisibility(View.VISIBLE);
                        emailText.setText("邮箱：" + maskString(userInfo.getEmail()));
                    }else {
                        emailText.setVisibility(View.GONE);
                    }
                } else {
                    decLayout.setVisibility(View.VISIBLE);
                    decsLayout.setVisibility(View.GONE);
                    decText.setText("该用户联系方式不对外开放");
                }
            }
            // Shown unmasked for every user type.
            deviceText.setText("最后登录设备：" + userInfo.getLastDevice());
        }
    }

    /**
     * Runs on every return to the foreground, not only the first time, so all three requests are
     * repeated each time the screen becomes visible again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        requestStatus();
        // reloadLists clears the photo lists before its request, so the photo data is rebuilt from
        // scratch on each start.
        reloadLists();
        requestPhotoList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 100 is acted on; the request code is not checked, so any started
        // activity that returns 100 triggers this path.
        if (resultCode == 100) {
            pendingValue = "";
            // With an empty queue, requestGiftList runs instead of a reload. Otherwise the first
            // queued item becomes the new target, and the same three requests as onStart run for
            // it.
            if (pendingQueue.size() == 0) {
                requestGiftList();
            } else {
                // 取出队列中的下一个用户并重新加载
                GalleryItem nextItem = pendingQueue.removeFirst();
                // An item without a uid is removed from the queue but not shown, and nothing else
                // is loaded in its place.
                if (nextItem != null && nextItem.getUid() != null) {
                    targetUid = nextItem.getUid();
                    reloadLists();
                    requestStatus();
                    requestPhotoList();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Partitions itemList in its original order: photos with top flag "1" first, then the rest.
     * For flags [0,1,0,1] the result holds items 2, 4, 1, 3. itemList must be non-null, and
     * priorityList and otherList must be empty beforehand, or earlier entries remain and items
     * appear twice.
     */
    protected void sortPhotos(){
        for(int i=0;i<itemList.size();i++){
            if(itemList.get(i).getTopFlag().equals("1")){
                priorityList.add(itemList.get(i));
            }else{
                otherList.add(itemList.get(i));
            }
        }
        // After this, otherList still holds the non-top items, so it must be cleared (reloadLists
        // does this) before the next sort.
        priorityList.addAll(otherList);
    }

  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.detail);
        Intent getIntent = getIntent();
        targetUid = getIntent.getStringExtra("tuid");
        fromSource = getIntent.getStringExtra("from");
        String type = null;
        // type stays null when the Intent has no "type" extra, and is then passed to
        // requestNotifyDetail as-is.
        if(getIntent.hasExtra("type")){
            type = getIntent.getStringExtra("type");
        }
        MyLoveApplication.getInstance().addActivity(this);
        SharedPreferences settings = getSharedPreferences("mylove", Context.MODE_PRIVATE);
        SharedPreferences sharedPreferences = getSharedPreferences("lovegz", Context.MODE_PRIVATE);
        SharedPreferences preferences = getSharedPreferences("select", Context.MODE_PRIVATE);
        // Defaults: userSex "1" and myUuid "0" when nothing is stored yet.
        userSex = preferences.getString("usersex", "1");
        myUuid = settings.getString("uuid", "0");
        // myUuid is read just above because requestNotifyDetail sends it. Moving that read below
        // this call would send a null id.
        if(fromSource.equals("notify")){
            requestNotifyDetail(type);
          }
        // The like flag is stored per pair of users under the key "<myUuid>_<targetUid>",
        // defaulting to "0". For example, viewer "7" looking at "42" reads key "7_42".
        loveFlag = sharedPreferences.getString(myUuid + "_" + targetUid, "0");
        regWay = settings.getString("regWay", "1");
        myFaceUrl = settings.getString("face_url","");
        // Views are wired only after the content view and all preference fields are set, since the
        // listeners read those fields once clicked.
        initViews();
        profileController = new ChatDatabase(this);
        chatController = new ListDatabase(this);
    }
}
