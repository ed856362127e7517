package com.cynenix.comparyson2;

import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.Shadows;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.ApiClient;

/** The replacement server for the tests, started once, and a wait for its answers. */
public final class Server {
    public static final StubServer server = StubServer.start(0);

    /** Points the app at the test server. */
    public static StubServer use() {
        ApiClient.serverUrl = server.url();
        return server;
    }

    /** Runs the main looper until every request the app has sent is answered. */
    public static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // An answer is posted to the main looper before its task ends, so an idle pool and an
        // idle looper together mean that nothing is on its way. A task just handed to a new
        // thread is not counted as active yet, so the quiet must last a few polls.
        int[] quiet = {0};
        await(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && Shadows.shadowOf(Looper.getMainLooper()).isIdle()
                ? ++quiet[0] >= 5 : (quiet[0] = 0) > 0);
    }

    /** The timer threads alive (each list's countdown runs on one). */
    public static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
