/*
 * Base for the Robolectric tests. Loading the class starts one AppServer for the whole JVM, which
 * serves the packs folder and reports version 2, and points the JVM HTTP proxy at it. Subclasses
 * call initData before they use stored data, poll with waitFor, and read the latest toast with
 * toast().
 */
package com.pellavia.kj;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.pellavia.android.common.UniApplication;
import com.pellavia.kj.init.DataInitializer;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final AppServer SERVER = start();

    private static AppServer start() {
        try {
            return AppServer.startAsProxy(new File("src/test/resources/packs"), 2);
        } catch (IOException e) {
            // A failed start becomes an unchecked error, so the class fails to initialise and none
            // of its tests run.
            throw new IllegalStateException(e);
        }
    }

    protected static void initData() {
        DataInitializer.initializeData();
        UniApplication.getInstance().getConfig().setUserId("0");
        UniApplication.getInstance().getConfig().setCourseId("26");
    }

    /**
     * Checks the condition about every 10 ms for up to 10 s. Each round runs the main-looper tasks
     * due within 10 ms, then sleeps so that other threads can progress, and the assertion fails
     * once the deadline has passed.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Gives null when no toast has been shown. A toast with a custom view is read from its
     * statustext TextView; otherwise its plain text is returned.
     */
    protected static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        if (ShadowToast.getLatestToast().getView() != null) {
            return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.statustext)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
