/*
 * Turns StrictMode.setVmPolicy into a no-op under Robolectric, so every VM policy the screens
 * request is dropped and the default policy stays in force for all tests.
 */
package com.quavinia.control.host;

import android.os.StrictMode;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The chat and voice greeting screens set a StrictMode VM policy that ends the process on a leaked
 * SQLite object. In the host every test shares one JVM, so that policy would end the whole run
 * whenever the collector finds a leak of an earlier screen; the host keeps the default policy.
 */
@Implements(StrictMode.class)
public class StrictModeShadow {

    @Implementation
    protected static void setVmPolicy(StrictMode.VmPolicy policy) {
    }
}
