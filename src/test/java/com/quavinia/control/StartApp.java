/*
 * Runs the app from its launcher intent and follows the chain of activities it opens until nothing
 * new starts for a while. Only one ActivityController is followed at a time. Each loop step
 * sleeps, advances the main looper by 100 ms and then takes the next intent the application
 * started. If that intent names a class in the app's own package, the current controller is paused
 * and stopped, destroyed if finishing, and the new activity is built. The loop ends 8 s after the
 * last switch or 90 s after the start, and the visible texts of the final screen are then printed.
 */
package com.quavinia.control;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does (its Application, then the manifest's launcher activity,
 * GuideActivity), runs the main looper while the app's timers and requests go on, follows every
 * activity of the app that is started, and prints the screen it settles on. Run it with the
 * server replacement up: {@code mvn -q -Dtest=StartApp test}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Quiet period, in wall-clock time after the last activity switch, after which the screen
     * counts as settled.
     */
    private static final long SETTLE_MILLIS = 8000;
    /**
     * Overall wall-clock cap, so an app that keeps switching screens still ends.
     */
    private static final long LIMIT_MILLIS = 90000;

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<? extends Activity> controller = start(launch);
        Activity current = controller.get();
        System.out.println("started " + current.getClass().getName());
        long begin = System.currentTimeMillis();
        long lastChange = begin;
        while (System.currentTimeMillis() - lastChange < SETTLE_MILLIS
                && System.currentTimeMillis() - begin < LIMIT_MILLIS) {
            // The real sleep gives background threads time to run. idleFor advances the looper's
            // simulated clock, so delayed tasks such as timers fire.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents for other packages, or with no component, are taken off the queue and
            // ignored, since there is no class of the app to build for them.
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(current.getPackageName())) {
                controller.pause().stop();
                // An activity that is not finishing stays stopped, as it would under the new one,
                // and its controller is simply dropped.
                if (current.isFinishing()) {
                    controller.destroy();
                }
                controller = start(next);
                current = controller.get();
                System.out.println("started " + current.getClass().getName());
                lastChange = System.currentTimeMillis();
            }
        }
        System.out.println("screen " + current.getClass().getName());
        printTexts(current.getWindow().getDecorView());
    }

    /**
     * The intent must name a component. asSubclass throws ClassCastException when the named class
     * is not an Activity.
     */
    private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    private static void printTexts(View view) {
        // A view that is not shown is skipped with its whole subtree; isShown also needs every
        // ancestor to be visible.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
