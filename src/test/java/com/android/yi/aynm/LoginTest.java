/*
 * Tests login and registration. A tab that needs login starts LoginAct tagged with the tab's type.
 * LoginAct checks the input, stores the server's user code and finishes with a result code chosen
 * by that type. The frame then opens the asking tab. Logout clears the stored state and returns to
 * home.
 */
package com.android.yi.aynm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.yi.aynm.act.FrameAct;
import com.android.yi.aynm.act.LoginAct;
import com.android.yi.aynm.act.RegistAct;
import com.android.yi.aynm.act.SettingsAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

	static void type(Activity act, int id, String text) {
		((EditText) act.findViewById(id)).setText(text);
	}

	/**
	 * Takes the next started intent and checks it is a login request for the given type; it is
	 * returned so the test can start LoginAct with it.
	 */
	static Intent loginAsked(String type) {
		Intent intent = nextStarted();
		assertEquals(LoginAct.class.getName(), intent.getComponent().getClassName());
		assertEquals(type, intent.getStringExtra("type"));
		return intent;
	}

	@Test
	public void loginOpensTheAskingTabAndLogoutGatesAgain() throws Exception {
		FrameAct frame = startFrame();
		// Not logged in, so tapping the info tab must ask for login with type "info".
		frame.info$Click(null);
		Intent intent = loginAsked("info");
		LoginAct login = start(LoginAct.class, intent);
		login.loginBtn$Click(null);
		// An empty name is rejected with a toast checked without waiting.
		assertEquals("登录名不能为空", ShadowToast.getTextOfLatestToast());
		type(login, R.id.login_uname, "trader");
		type(login, R.id.login_pwd, "wrong");
		login.loginBtn$Click(null);
		// A wrong password makes the server answer an error object: login_failed toast, and the
		// screen stays open.
		waitFor(() -> login.getString(R.string.login_failed).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());

		type(login, R.id.login_pwd, "secret");
		login.loginBtn$Click(null);
		waitFor(() -> login.isFinishing());
		// The right password finishes with the info result code and stores trader's code from the
		// server.
		assertEquals(CallBackID.RESULT_LOGIN_BY_INFO_CODE, shadowOf(login).getResultCode());
		assertEquals("c-trader", prefs().getString("code", ""));
		// The result is handed to the frame by hand; it must switch to tab 1 and load the user's
		// own business, "Acme Steel".
		shadowOf((Activity) frame).receiveResult(intent, CallBackID.RESULT_LOGIN_BY_INFO_CODE, null);
		assertEquals(1, frame.getTabHost().getCurrentTab());
		TextView name = (TextView) frame.getLocalActivityManager().getActivity("info").findViewById(R.id.detail_title);
		waitFor(() -> "Acme Steel".equals(name.getText().toString()));

		frame.settings$Click(null);
		((SettingsAct) frame.getLocalActivityManager().getActivity("setting")).logout$Click(null);
		// Logout must remove both keys, not just clear them, and return to tab 0; the friends tab
		// then asks for login again.
		assertFalse(prefs().contains("login") || prefs().contains("code"));
		assertEquals(0, frame.getTabHost().getCurrentTab());
		frame.friends$Click(null);
		loginAsked("friend");
	}

	@Test
	public void registrationLogsInAndHandsTheResultBack() throws Exception {
		LoginAct login = start(LoginAct.class, new Intent().putExtra("type", "settings"));
		login.registBtn$Click(null);
		Intent intent = nextStarted();
		assertEquals(RegistAct.class.getName(), intent.getComponent().getClassName());
		RegistAct regist = start(RegistAct.class, intent);
		regist.regist$Click(null);
		assertEquals("登录名不能为空", ShadowToast.getTextOfLatestToast());
		type(regist, R.id.regist_uname, "trader");
		type(regist, R.id.regist_pwd, "pw");
		// "trader" already exists, so registration fails with regist_failed.
		regist.regist$Click(null);
		waitFor(() -> regist.getString(R.string.regist_failed).equals(ShadowToast.getTextOfLatestToast()));

		// A new name succeeds; the server makes its code "c-" plus the name, and the screen
		// finishes with the settings result code.
		type(regist, R.id.regist_uname, "newbie");
		regist.regist$Click(null);
		waitFor(() -> regist.isFinishing());
		assertEquals(CallBackID.RESULT_LOGIN_BY_SETTINGS_CODE, shadowOf(regist).getResultCode());
		assertEquals("c-newbie", prefs().getString("code", ""));
		// LoginAct passes the registration result on as its own result.
		shadowOf(login).receiveResult(intent, CallBackID.RESULT_LOGIN_BY_SETTINGS_CODE, null);
		assertEquals(CallBackID.RESULT_LOGIN_BY_SETTINGS_CODE, shadowOf(login).getResultCode());

		// The same chain started for "friend" must end with the friend result code, so the code
		// follows the type LoginAct was started with.
		LoginAct friendLogin = start(LoginAct.class, new Intent().putExtra("type", "friend"));
		friendLogin.registBtn$Click(null);
		Intent friendIntent = nextStarted();
		assertEquals(RegistAct.class.getName(), friendIntent.getComponent().getClassName());
		RegistAct friendRegist = start(RegistAct.class, friendIntent);
		// A name other than "newbie", because the server keeps users registered earlier in this
		// class.
		type(friendRegist, R.id.regist_uname, "newcomer");
		type(friendRegist, R.id.regist_pwd, "pw");
		friendRegist.regist$Click(null);
		waitFor(() -> friendRegist.isFinishing());
		assertEquals(CallBackID.RESULT_LOGIN_BY_FRIEND_CODE, shadowOf(friendRegist).getResultCode());
		shadowOf(friendLogin).receiveResult(friendIntent, CallBackID.RESULT_LOGIN_BY_FRIEND_CODE, null);
		assertEquals(CallBackID.RESULT_LOGIN_BY_FRIEND_CODE, shadowOf(friendLogin).getResultCode());
	}
}
