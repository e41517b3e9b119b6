/*
 * Base for the app's Robolectric tests. One StubServer is started before each test class and
 * stopped after it. Helpers start the tab frame or any activity, read the app's shared
 * preferences, take the next started intent and poll for answers that background requests post
 * back.
 */
package com.android.yi.aynm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.android.yi.aynm.act.FrameAct;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Starts the stub API server for a test class, and waits on the main looper for the app's answers */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new StubServer();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/**
	 * Polls for up to 10 seconds. Each round first runs 20 ms of queued main-looper work, so
	 * answers posted by request threads get delivered, then checks done, then sleeps 20 ms to let
	 * those threads progress. On timeout it fails the test.
	 */
	static void waitFor(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
			if (done.call()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}

	static SharedPreferences prefs() {
		// The "preference" file in private mode, where tests seed the login flag and code that the
		// app reads.
		return RuntimeEnvironment.getApplication().getSharedPreferences("preference", 0);
	}

	static FrameAct startFrame() {
		return Robolectric.buildActivity(FrameAct.class).setup().get();
	}

	static Intent nextStarted() {
		// Each call removes the intent it returns, so tests call it once to clear earlier starts
		// before the one they check.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
