/*
 * Installs shadows that stand in place of Robolectric's own fakes of the tab classes, and drives
 * each tab's activity by hand. TabActivity and TabHost call into LocalActivityManager, and
 * ChildActivities answers those calls. It builds each child with an ActivityController and keeps
 * the children by id. Only the current child is paused and resumed, following the host's own pause
 * and resume. Stop and destroy reach every child that was ever started.
 */
package com.quavinia.control.host;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric replaces TabHost, TabActivity and ActivityGroup with fakes that never start the
 * tabs' activities. These shadows (listed in robolectric.properties) let the real framework code
 * run, and start each tab's activity as a child of its host through an ActivityController, the
 * way LocalActivityManager does on a device.
 */
public class TabHostShadows {

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends ShadowActivity {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends RealActivityGroup {
    }

    @Implements(LocalActivityManager.class)
    public static class ChildActivities {
        /**
         * The host given to the constructor; every child is made its child through both the
         * framework field and the Robolectric shadow.
         */
        private Activity parent;
        /**
         * Children by tab id, in the order they were first started, which is also the order that
         * stop and destroy walk them.
         */
        private final Map<String, ActivityController<? extends Activity>> children = new LinkedHashMap<>();
        private String currentId;
        /**
         * True between dispatchResume and dispatchPause; only in that span is the current child
         * kept resumed.
         */
        private boolean resumed;

        @Implementation
        protected void __constructor__(Activity parent, boolean singleMode) {
            // singleMode is ignored; one child per id is kept either way.
            this.parent = parent;
        }

        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            // Example: "a" is current, the host is resumed and "b" is asked for, so "a" is paused
            // and "b" is built or reused, then resumed. Asking again for the current id pauses and
            // resumes nothing.
            ActivityController<? extends Activity> current = currentId == null ? null : children.get(currentId);
            ActivityController<? extends Activity> child = children.get(id);
            if (current != null && current != child && resumed) {
                current.pause();
            }
            // The intent must name a component class. It is read only the first time an id is
            // started; after that the existing child is reused as it stands.
            if (child == null) {
                child = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
                // Parent and embedded id are set before create(), so the child's onCreate already
                // runs as an embedded child of the host.
                ReflectionHelpers.setField(Activity.class, child.get(), "mParent", parent);
                Shadows.shadowOf(child.get()).setParent(parent);
                ReflectionHelpers.setField(Activity.class, child.get(), "mEmbeddedID", id);
                children.put(id, child);
                // A new child stops at started; it is resumed below only if the host is resumed.
                child.create().start().postCreate(null);
            }
            currentId = id;
            if (resumed && current != child) {
                child.resume();
            }
            return child.get().getWindow();
        }

        @Implementation
        protected Activity getCurrentActivity() {
            return getActivity(currentId);
        }

        @Implementation
        protected String getCurrentId() {
            return currentId;
        }

        @Implementation
        protected Activity getActivity(String id) {
            ActivityController<? extends Activity> child = id == null ? null : children.get(id);
            return child == null ? null : child.get();
        }

        /**
         * Empty because children are created in startActivity, and saveInstanceState returns null,
         * so there is never saved state to hand on.
         */
        @Implementation
        protected void dispatchCreate(Bundle state) {
        }

        @Implementation
        protected Bundle saveInstanceState() {
            return null;
        }

        @Implementation
        protected void dispatchResume() {
            // Set before resuming, so a tab started later while the host is resumed gets resumed
            // too.
            resumed = true;
            if (currentId != null) {
                children.get(currentId).resume();
            }
        }

        @Implementation
        protected void dispatchPause(boolean finishing) {
            // Skipped when not resumed, so a second pause never reaches a child that is already
            // paused.
            if (resumed && currentId != null) {
                children.get(currentId).pause();
            }
            resumed = false;
        }

        @Implementation
        protected void dispatchStop() {
            for (ActivityController<? extends Activity> child : children.values()) {
                child.stop();
            }
        }

        @Implementation
        protected void dispatchDestroy(boolean finishing) {
            for (ActivityController<? extends Activity> child : children.values()) {
                child.destroy();
            }
            // Cleared so that later lookups give null and a new startActivity builds a fresh
            // child.
            children.clear();
            currentId = null;
        }
    }
}
