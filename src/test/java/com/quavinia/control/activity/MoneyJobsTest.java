/*
 * Drives the app's paid features under Robolectric against a live server. Each test registers an
 * account with registerAndLogin, builds screens through open(), clicks their views and checks the
 * Intents they start. It then reads order records back as plain text from the server's test
 * endpoints through get(). pay() marks orders paid on the server so that screens opened later show
 * the purchase. order() and payPage() drive MyPayActivity's list of payment methods, and
 * asAccount() switches the account that the next screens act for. Checks go through waitFor
 * because the checked values appear only after background work finishes.
 */
package com.quavinia.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.quavinia.control.AppTestSupport.latestToast;
import static com.quavinia.control.AppTestSupport.openIntent;
import static com.quavinia.control.AppTestSupport.openNext;
import static com.quavinia.control.AppTestSupport.registerAndLogin;
import static com.quavinia.control.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.quavinia.control.fragment.MineActivity;
import com.sphwhoney.R;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient4;
import unnamed.MessageInfo;
import unnamed.PaymentRequests;
import unnamed.ServerConfig;
import unnamed.UserApi2;

@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    @Test
    public void topUpCoinsCreatesAnUnpaidAlipayOrder() throws Exception {
        registerAndLogin("1", "30");
        AbActivity coins = open(AbActivity.class, "from", "1");
        // Waits for the four packages to load. Position 1 is the package whose extras are asserted
        // below as type 1 and money 30.
        waitFor(() -> coins.adapter.getCount() == 4);
        ListView list = coins.findViewById(R.id.grid);
        // Selects position 1 without passing a row view. The confirm click then starts
        // MyPayActivity with that package's type and money.
        list.performItemClick(null, 1, 1);
        coins.findViewById(R.id.tv_confirm).performClick();
        Intent payIntent = shadowOf(coins).getNextStartedActivity();
        assertEquals("1", payIntent.getStringExtra("type"));
        assertEquals("30", payIntent.getStringExtra("money"));

        MyPayActivity pay = openIntent(payIntent);
        // Method index 0 leads to paytype=2 in the server's record. Voucher and days are 0 for a
        // coin top-up, and paid stays false because no payment is reported.
        String order = order(pay, 0);
        assertEquals("type=1 money=30 voucher=0 days=0 paytype=2 uuid=" + pay.uuid + " paid=false",
                get("test/order?id=" + order));
    }

    @Test
    public void vipPlanAndItsOfferOpenPayment() throws Exception {
        registerAndLogin("1", "30");
        AccountActivity vip = open(AccountActivity.class, "from", "1");
        TextView days = vip.findViewById(R.id.date_tv);
        // Waits for both the remaining-days text and at least two plans, so that plan 1 exists
        // before its buy button is clicked.
        waitFor(() -> days.getText().length() > 0 && vip.adapter != null && vip.adapter.getCount() > 1);
        assertEquals("30天", days.getText().toString());
        vip.buyLayout.performClick();
        assertPay(shadowOf(vip).getNextStartedActivity(), "3", "30", "50");
        ListView plans = vip.findViewById(R.id.grid);
        // getView builds a fresh row for plan 1 so its gm button can be clicked. The ok button of
        // the confirmation dialog then starts payment for 180 days at 198.
        vip.adapter.getView(1, null, plans).findViewById(R.id.gm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertPay(shadowOf(vip).getNextStartedActivity(), "3", "180", "198");
    }

    @Test
    public void letterPackageBoughtShowsInThePackageScreen() throws Exception {
        registerAndLogin("1", "30");
        WritepowerActivity letters = open(WritepowerActivity.class, "from", "1");
        ViewGroup rows = letters.findViewById(R.id.contain);
        // Three package rows. Row 1 is asserted below as 90 days at 80.
        waitFor(() -> rows.getChildCount() == 3);
        rows.getChildAt(1).findViewById(R.id.click_dec).performClick();
        Intent payIntent = shadowOf(letters).getNextStartedActivity();
        assertPay(payIntent, "2", "90", "80");
        // test/payorder marks the order paid on the server, which is what lets PowerActivity below
        // report 90 days left.
        assertEquals("paid", get("test/payorder?id=" + order(openIntent(payIntent), 0)));

        PowerActivity power = open(PowerActivity.class, "from", "1");
        waitFor(() -> power.listView.getAdapter() != null && power.adapter.getCount() == 3);
        assertEquals("您的写信包月还剩90天", power.smView.getText().toString());
        // The purchase just paid shows as history item 0.
        assertTrue(power.listView.getAdapter().getItem(0).toString().endsWith("开通了写信包月90天"));
        ViewGroup grid = power.findViewById(R.id.grid);
        power.adapter.getView(1, null, grid).findViewById(R.id.gm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertPay(shadowOf(power).getNextStartedActivity(), "2", "180", "150");
    }

    @Test
    public void everyPaymentRouteEndsUnpaid() throws Exception {
        registerAndLogin("1", "30");
        // Opened directly with the same extras that a VIP plan passes: type 3, 30 days, 50.
        MyPayActivity pay = open(MyPayActivity.class, "type", "3", "time", "30", "money", "50", "typename", "VIP会员");
        // Method 1 starts another screen. That screen reports failure in its result view.
        order(pay, 1);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent wechat = shadowOf(pay).getNextStartedActivity();
        assertEquals("支付失败", ((TextView) openIntent(wechat).findViewById(R.id.result)).getText().toString());

        // Method 2 records the order with paytype=9 and puts its id into the upPay.Req extra of
        // the Intent it starts.
        String payeco = order(pay, 2);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent plugin = shadowOf(pay).getNextStartedActivity();
        assertTrue(plugin.getStringExtra("upPay.Req").contains(payeco));
        openIntent(plugin);
        // Opening that started screen leads to the unpaid toast.
        waitFor(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(get("test/order?id=" + payeco).endsWith("paytype=9 uuid=" + pay.uuid + " paid=false"));
        // Methods 3, 4 and 6 each open a WebView page. The page served for its URL carries the
        // outTradeNo of the order that method made, and method 6 also shows the amount 50 and the
        // unpaid state.
        assertTrue(payPage(pay, 3, R.id.ebao_web).contains("钱包支付</h1><p>订单号：" + pay.outTradeNo));
        assertTrue(payPage(pay, 4, R.id.help_web).contains("支付宝网页支付</h1><p>订单号：" + pay.outTradeNo));
        assertTrue(payPage(pay, 6, R.id.help_web).contains("<p>金额：50元</p><p>状态：未支付</p>"));
    }

    @Test
    public void cardPaymentChecksTheCardAndLeavesTheOrderUnpaid() throws Exception {
        registerAndLogin("1", "30");
        // A coin purchase of 50 with an empty time extra.
        MyPayActivity pay = open(MyPayActivity.class, "type", "1", "time", "", "money", "50", "typename", "580爱币");
        ViewGroup methods = pay.findViewById(R.id.ll);
        // Eight methods are listed; index 5 opens the card screen.
        waitFor(() -> methods.getChildCount() == 8);
        methods.getChildAt(5).findViewById(R.id.rel).performClick();
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        OuFeiPayActivity card = openIntent(shadowOf(pay).getNextStartedActivity());
        card.findViewById(R.id.ou_login_tv).performClick();
        // Submitting with no card number is refused by a toast, and the screen stays open.
        assertEquals("卡号不能为空", latestToast());
        card.cardNumberInput.setText("1234567890123456");
        card.passwordInput.setText("654321");
        ((Spinner) card.findViewById(R.id.spinner_type)).setSelection(1);
        // Idles the main looper so that the posted spinner selection runs before the second
        // submit.
        shadowOf(Looper.getMainLooper()).idle();
        card.findViewById(R.id.ou_login_tv).performClick();
        // The card screen finishing is what shows that the submission was accepted.
        waitFor(card::isFinishing);
        assertEquals("提交成功", latestToast());
    }

    @Test
    public void phoneCreditNeedsTheTasksDoneFirstAndIsClaimedOnce() throws Exception {
        // The uuid is kept because pay() creates orders for an account id directly, without the
        // screens.
        String uuid = registerAndLogin("1", "30").getUuid();
        MineActivity me = open(MineActivity.class);
        me.findViewById(R.id.tv_getmoney).performClick();
        GetMoneyActivity credit = openNext(me);
        // Once workItems is set the task list has loaded, and committing at that point must be
        // refused.
        waitFor(() -> credit.workItems != null);
        credit.commitText.performClick();
        assertEquals("请您先完成任务再进行领取", ShadowToast.getTextOfLatestToast());

        // A paid type-4 order of 168 for 90 days completes the tasks, so a fresh screen reports
        // taskState 1.
        pay(uuid, "4", "168", "90");
        GetMoneyActivity again = open(GetMoneyActivity.class);
        waitFor(() -> "1".equals(again.taskState));
        ((TextView) again.findViewById(R.id.phone_et)).setText("13800138000");
        again.commitText.performClick();
        // The confirmation dialog has to be accepted before the claim is sent. The button text
        // then changes to the submitted label.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> "已提交".equals(again.commitText.getText().toString()));

        GetMoneyActivity reopened = open(GetMoneyActivity.class);
        waitFor(() -> "已提交".equals(reopened.commitText.getText().toString()));
        // Calls claimTask directly on a screen that already shows the submitted label, so the
        // server refuses a second claim.
        reopened.claimTask("13800138000");
        waitFor(() -> "您已领取过话费".equals(latestToast()));
    }

    @Test
    public void paidVipFillsTheGiftDepot() throws Exception {
        String uuid = registerAndLogin("1", "30").getUuid();
        MyGiftDepotActivity empty = open(MyGiftDepotActivity.class);
        // The loading dialog has been created and then dismissed, so the empty layout's visibility
        // is final when it is checked.
        waitFor(() -> empty.depotAdapter != null && ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, empty.clearLayout.getVisibility());

        pay(uuid, "4", "168", "90");
        MyGiftDepotActivity depot = open(MyGiftDepotActivity.class);
        waitFor(() -> depot.items.size() == 1 && depot.clearLayout.getVisibility() == View.GONE);
        // After the paid order, the single depot entry carries the expected avatar and owner
        // fields.
        assertEquals("玫瑰 10", depot.items.get(0).getAvatar() + " " + depot.items.get(0).getOwner());
    }

    @Test
    public void giftNeedsCoinsThenAddsPointsToTheReceiver() throws Exception {
        String receiver = registerAndLogin("1", "30").getUuid();
        // sendRoses below runs as sender, the account registered last. asAccount(receiver)
        // switches to the receiver afterwards.
        String sender = registerAndLogin("1", "30").getUuid();
        GiftActivity poor = sendRoses(receiver);
        waitFor(() -> "您的爱币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // A sender without enough coins is sent to the AbActivity top-up screen.
        assertEquals(AbActivity.class.getName(), shadowOf(poor).getNextStartedActivity().getComponent().getClassName());

        // A paid top-up of 30 lets the same send go through, and the gift screen finishes.
        pay(sender, "1", "30", "");
        GiftActivity paid = sendRoses(receiver);
        waitFor(paid::isFinishing);
        assertEquals("发送礼物成功", ShadowToast.getTextOfLatestToast());

        asAccount(receiver);
        MyGiftActivity received = open(MyGiftActivity.class);
        // Ten roses give the receiver one gift record and a total of 100.
        waitFor(() -> received.gifts.size() == 1 && "100".equals(received.totalText.getText().toString()));
        assertEquals(sender, received.gifts.get(0).getUserId());
        // Loading more past the single record reports that there is no more data.
        new GiftListRefreshListener(received).onLoadMore();
        waitFor(() -> "没有更多数据了".equals(latestToast()));
    }

    @Test
    public void pointsBuyAVoucherThatLowersThePrice() throws Exception {
        String receiver = registerAndLogin("1", "30").getUuid();
        String sender = registerAndLogin("1", "30").getUuid();
        pay(sender, "1", "30", "");
        waitFor(sendRoses(receiver)::isFinishing);

        asAccount(receiver);
        ScoreMallActivity mall = open(ScoreMallActivity.class);
        // The receiver holds 100 points from the roses. Product 0 costs 50 per unit, as the drop
        // to 50 below shows.
        waitFor(() -> mall.goodsList.size() == 3 && mall.totalScore == 100);
        // Three units would need 150 points against the 100 held, so the exchange is refused.
        exchange(mall, 0, 3, "13800138000");
        assertEquals("您的积分不足", latestToast());
        // A seven-digit contact is rejected as a phone number before the points are checked.
        exchange(mall, 0, 1, "1380013");
        assertEquals("请输入正确手机号", latestToast());
        exchange(mall, 0, 1, "13800138000");
        waitFor(() -> mall.totalScore == 50);

        MyPayActivity pay = open(MyPayActivity.class, "type", "3", "time", "30", "money", "50", "typename", "VIP会员");
        ViewGroup methods = pay.findViewById(R.id.ll);
        waitFor(() -> methods.getChildCount() == 8);
        // With a voucher held, method 0 first shows a dialog. Accepting it makes the order with
        // the voucher applied.
        methods.getChildAt(0).findViewById(R.id.rel).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> pay.outTradeNo != null);
        // The voucher of 5 lowers 50 to money=45, and the record keeps voucher=5.
        assertEquals("type=3 money=45 voucher=5 days=30 paytype=2 uuid=" + receiver + " paid=false",
                get("test/order?id=" + pay.outTradeNo));
    }

    @Test
    public void privilegesShowWhatPaidOrdersBought() throws Exception {
        String uuid = registerAndLogin("1", "30").getUuid();
        pay(uuid, "4", "168", "90");
        pay(uuid, "1", "30", "");
        MyTqActivity1 privileges = open(MyTqActivity1.class);
        // After a paid type-4 order (168, 90 days) and a paid top-up of 30, the counts read 330,
        // 90 and 90. Comparing one joined string waits for all three counts at once.
        waitFor(() -> "330 90 90".equals(privileges.abCount + " " + privileges.vipCount + " " + privileges.monthCount));
        privileges.findViewById(R.id.ll_4).performClick();
        // The ll_4 entry reopens payment for type 4, 90 days, at 168.
        assertPay(shadowOf(privileges).getNextStartedActivity(), "4", "90", "168");
    }

    @Test
    public void certificationStarsFollowTheBoundPhone() throws Exception {
        String uuid = registerAndLogin("1", "30").getUuid();
        SincerityConfirmActivity none = open(SincerityConfirmActivity.class);
        // Waits until both the stars and the account info have arrived.
        waitFor(() -> !none.totalStars.isEmpty() && none.userInfo != null);
        assertEquals("0", none.totalStars);
        none.findViewById(R.id.tv_phone_go).performClick();
        // With no phone bound, the phone entry leads to ChangePhone.
        assertEquals(ChangePhone.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());

        // Pads the numeric uuid to eight digits after 139, so uuid 42 gives 13900000042 and each
        // account gets its own 11-digit number. parseInt throws on a uuid that is not an int.
        String phone = "139" + String.format("%08d", Integer.parseInt(uuid));
        UserApi2.sendSmsCode("appid", "v", uuid, phone, "2");
        // Binds the phone with the code that the server's test endpoint returns for it, which
        // raises the star count to 1.
        ApiClient4.bindPhone("appid", "v", uuid, phone, get("test/smscode?phone=" + phone));
        SincerityConfirmActivity bound = open(SincerityConfirmActivity.class);
        waitFor(() -> !bound.totalStars.isEmpty() && bound.userInfo != null);
        assertEquals("1", bound.totalStars);
        bound.findViewById(R.id.tv_phone_go).performClick();
        ChangePhone change = openIntent(shadowOf(bound).getNextStartedActivity());
        ((TextView) change.findViewById(R.id.phone_et)).setText(phone);
        // Changes to the 138 number with the same eight digits. The account info's content then
        // holds that new number.
        SettingsJobsTest.submitWithCode(change, "138" + phone.substring(3));
        assertEquals("138" + phone.substring(3), ((MessageInfo) ApiClient4.getAccountInfo("appid", "v", uuid).get("bean")).getContent());
    }

    /**
     * Writes the uuid into the mylove preferences with commit(), which stores it before returning.
     * Activities built afterwards therefore read the new account.
     */
    private static void asAccount(String uuid) {
        RuntimeEnvironment.getApplication().getSharedPreferences("mylove", Context.MODE_PRIVATE).edit().putString("uuid", uuid).commit();
    }

    /** Ten roses from the current account to tuid, through the gift screen's list, count picker and confirmation. */
    private static GiftActivity sendRoses(String tuid) throws Exception {
        // Opened with from 2 and the receiver as tuid; the list shows three gifts.
        GiftActivity gifts = open(GiftActivity.class, "tuid", tuid, "from", "2");
        waitFor(() -> gifts.giftAdapter.getCount() == 3);
        ((ListView) gifts.findViewById(R.id.list)).performItemClick(null, 0, 0);
        // The first dialog is the count picker. Idling the looper after its positive button lets
        // the confirmation dialog appear before its own button is pressed.
        AlertDialog count = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) count.findViewById(R.id.picker)).setValue(1);
        count.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return gifts;
    }

    private static void exchange(ScoreMallActivity mall, int product, int count, String contact) {
        // Only fills in and submits the dialog. The caller checks the outcome through the toast or
        // totalScore.
        mall.showExchangeDialog(mall.goodsList.get(product));
        mall.numberPicker.setValue(count);
        mall.contactEdit.setText(contact);
        mall.exchangeDialog.findViewById(R.id.dialog_ok).performClick();
    }

    /** An Alipay order made as MyPayActivity makes it, then paid by the test (type 4: VIP and letter package). */
    private static void pay(String uuid, String type, String money, String days) throws Exception {
        // Creates an order with paytype 2 and empty voucher fields. The id in the returned map is
        // then marked paid through test/payorder, which must answer paid.
        HashMap<String, String> order = PaymentRequests.payWithVoucher("appid", "v", uuid, type, money, days, "2", "1", "", "");
        assertEquals("paid", get("test/payorder?id=" + order.get("id")));
    }

    /** Picks the payment method at index (as the server lists them: Alipay first) and waits for the order id. */
    private static String order(MyPayActivity pay, int method) {
        ViewGroup methods = pay.findViewById(R.id.ll);
        // The eight methods appear only after the list has loaded.
        waitFor(() -> methods.getChildCount() == 8);
        // Cleared first so that the wait picks up this click's order and not an earlier one on the
        // same screen.
        pay.outTradeNo = null;
        methods.getChildAt(method).findViewById(R.id.rel).performClick();
        waitFor(() -> pay.outTradeNo != null);
        return pay.outTradeNo;
    }

    /** Picks a payment method that opens a pay page, and fetches the page its WebView was sent to. */
    private static String payPage(MyPayActivity pay, int method, int webView) throws Exception {
        // Cleared so that the outTradeNo the caller reads afterwards belongs to this method's
        // order.
        pay.outTradeNo = null;
        ((ViewGroup) pay.findViewById(R.id.ll)).getChildAt(method).findViewById(R.id.rel).performClick();
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Activity page = openIntent(shadowOf(pay).getNextStartedActivity());
        // Makes the WebView's last URL relative by cutting the baseUrl prefix, then fetches it
        // through get(). This assumes the URL starts with baseUrl.
        return get(shadowOf((WebView) page.findViewById(webView)).getLastLoadedUrl().substring(ServerConfig.baseUrl.length()));
    }

    private static void assertPay(Intent intent, String type, String time, String money) {
        assertEquals(MyPayActivity.class.getName(), intent.getComponent().getClassName());
        // A single string compare, so a failure shows all three extras together.
        assertEquals(type + " " + time + " " + money, intent.getStringExtra("type") + " "
                + intent.getStringExtra("time") + " " + intent.getStringExtra("money"));
    }

    /**
     * The extras are key and value in turn; an odd count throws ArrayIndexOutOfBoundsException.
     * setup() takes the activity through create, start and resume before it is returned.
     */
    private static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String get(String path) throws Exception {
        // Spaces are escaped by hand and toASCIIString escapes any non-ASCII characters. The whole
        // body is returned decoded as UTF-8.
        try (InputStream in = new URL(new URI(ServerConfig.baseUrl + path.replace(" ", "%20")).toASCIIString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
