/*
 * Shared helpers that the screen tests use to prepare accounts and to drive Robolectric's main
 * looper. registerAndLogin chains two asynchronous ItemService calls. Each result is captured
 * through callback into an AtomicReference and awaited with waitFor. The account is then written
 * into shared preferences, a static field and the saved-accounts file, so activities built later
 * read it as the logged-in user. nextStartedActivity, openNext and openIntent follow one activity
 * to the next, and latestToast reads the text of the last toast by walking its view tree.
 */
package com.quavinia.control;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.CommonUtils;
import unnamed.ItemService;
import unnamed.ResultCallback;
import unnamed.UserBean;

/**
 * Shared steps for screen tests: a fresh account made and logged in on the server replacement
 * through the app's own ItemService, stored as the login flow stores it, and a wait that runs the
 * main looper while background requests finish.
 */
public final class AppTestSupport {

    /**
     * Only static helpers, so there are no instances.
     */
    private AppTestSupport() {
    }

    /**
     * Registers an account of the given sex ("1" man, "2" woman) and age, logs it in, and stores
     * it as LoginActvity does: prefs "mylove" (uuid, account, pwd, face_url), "select" (userage,
     * usersex), MyLoveApplication.uuid and the saved-accounts file, where it is the current one.
     * The returned bean holds the id, account, password, face, age and sex.
     */
    public static UserBean registerAndLogin(String sex, String age) {
        // Both calls below take the app id and version name from the same application context.
        Context context = RuntimeEnvironment.getApplication();
        String appId = CommonUtils.getAppId(context);
        String version = CommonUtils.getAppVersionName(context);
        AtomicReference<UserBean> created = new AtomicReference<>();
        // The result arrives through the callback. On failure the callback throws AssertionError
        // instead of setting the reference.
        ItemService.getInstance().createAccount(appId, version, sex, age, callback(created));
        waitFor(() -> created.get() != null);
        UserBean user = created.get();
        AtomicReference<HashMap<String, Object>> login = new AtomicReference<>();
        // Login uses the password from the created bean, and the three empty strings are passed as
        // they stand. The reply is a map whose "bean" entry holds the logged-in UserBean.
        ItemService.getInstance().login(appId, version, user.getAccount(), user.getPwd(), "", "", "", callback(login));
        waitFor(() -> login.get() != null);
        UserBean logged = (UserBean) login.get().get("bean");
        // Face URL, age and sex come from the login reply, not the creation reply, and are copied
        // onto the returned bean.
        user.setFaceUrl(logged.getFaceUrl());
        user.setAge(logged.getAge());
        user.setSexual(logged.getSex());

        // The static uuid is set together with the prefs, so code reading either one sees the same
        // account.
        MyLoveApplication.uuid = user.getUuid();
        // commit writes synchronously, so these values are stored before this method returns and
        // before any activity reads them.
        context.getSharedPreferences("mylove", Context.MODE_PRIVATE).edit()
                .putString("uuid", user.getUuid())
                .putString("account", user.getAccount())
                .putString("pwd", user.getPwd())
                .putString("face_url", user.getFaceUrl())
                .putString("comefrom", "login")
                .commit();
        SharedPreferences.Editor select = context.getSharedPreferences("select", Context.MODE_PRIVATE).edit();
        select.putString("userage", user.getAge()).putString("usersex", user.getSex()).commit();
        // Writes the account into the saved-accounts file in the joined form shown: account and
        // password separated by "##", then the fixed trailing fields.
        CommonUtils.readOrCreateSavedKeyAndIv("", user.getAccount() + "##" + user.getPwd() + "##1####@");
        return user;
    }

    /** Runs the main looper until the condition holds; fails after 15 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 15000 ms of wall-clock time from the call, with a poll every 50 ms.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling first runs every task queued on the main looper, so callbacks posted by
            // requests are delivered before the check. The condition is therefore evaluated at
            // least once, even when the deadline has already passed.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The time check comes after the condition, so a condition that holds is never
            // reported as late.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupted sleep becomes a test failure that carries the cause.
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity that the given one starts, and returns its intent. */
    public static Intent nextStartedActivity(Activity activity) {
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity takes the intent off the shadow's queue, so the first non-null
        // one is kept in next rather than fetched again.
        waitFor(() -> next.updateAndGet(started -> started != null ? started : shadowOf(activity).getNextStartedActivity()) != null);
        return next.get();
    }

    /** Waits for the next activity that the given one starts, and sets up that activity as its intent names it. */
    public static <T extends Activity> T openNext(Activity activity) {
        return openIntent(nextStartedActivity(activity));
    }

    /** Sets up the activity that a started intent names, with that intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openIntent(Intent intent) {
        try {
            // The class comes from the intent's component, so the intent must be explicit; with no
            // component this throws NullPointerException. setup() runs the activity through
            // create, start and resume.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast shown (NewToast puts it in a TextView of its own view), or null. */
    public static String latestToast() {
        // Null when no toast has been shown since the last reset.
        Toast toast = ShadowToast.getLatestToast();
        // The text is read from the toast's view. A toast without a view also gives null, because
        // null fails both instanceof tests in text.
        return toast == null ? null : text(toast.getView());
    }

    /**
     * Depth-first search in child order that returns the first TextView's text. An empty TextView
     * still counts, so the result is "" rather than the search moving on.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * Adapts ResultCallback to an AtomicReference: onStart does nothing, success stores the value
     * and failure throws. A success value of null leaves the reference null, so a waitFor on it
     * runs into the timeout.
     */
    private static <T> ResultCallback<T> callback(AtomicReference<T> result) {
        return new ResultCallback<T>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(T value) {
                result.set(value);
            }

            @Override
            public void onFailure() {
                throw new AssertionError("request failed");
            }
        };
    }
}
