/*
 * Robolectric tests that drive the account screens through Host the way a player would. Each test
 * starts MainActivity with the portal replacement running and reads what the game received from
 * UnityPlayer.received. Server calls are followed by Host.awaitAnswer, and Host.close hands a
 * finished screen's result to its opener.
 */
package com.cz.for9413wan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.priteren.ChangePassword;
import com.priteren.ForgetPassword;
import com.priteren.Reg;
import com.priteren.Sword;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.PortalServer;

/** The account jobs: LogIn through Sword, registration, password change and reset, against the portal. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private static final String NETWORK_TOAST = "網路或系統異常，請稍候再試。";

	private MainActivity main;
	/**
	 * A new random address for each test, so every sign-up uses an email that has not been
	 * registered.
	 */
	private final String email = Host.newEmail();

	@Before
	public void startGame() throws Exception {
		main = Host.startMain();
	}

	private Sword loginScreen() {
		main.LogIn();
		return Host.open(main, Sword.class);
	}

	/**
	 * Only for complete credentials: awaitAnswer waits on the latest dialog, and the click opens
	 * one only when both fields are filled.
	 */
	private void logIn(Sword sword, String password) throws Exception {
		Host.type(sword, R.id.login_name_edt, email);
		Host.type(sword, R.id.login_password_edt, password);
		Host.click(sword, R.id.login_btn);
		Host.awaitAnswer();
	}

	/**
	 * Does not wait for the server, so callers that expect a reply call Host.awaitAnswer
	 * themselves, and the mismatch case can check its toast at once.
	 */
	private ChangePassword changePassword(Sword sword, String old, String password, String again) {
		Host.click(sword, R.id.goto_change_password);
		ChangePassword change = Host.open(sword, ChangePassword.class);
		Host.type(change, R.id.change_name_edt, email);
		Host.type(change, R.id.change_pwd_old_edt, old);
		Host.type(change, R.id.change_pwd_new_edt, password);
		Host.type(change, R.id.change_password_again_edt, again);
		Host.click(change, R.id.change_btn);
		return change;
	}

	private void forgetPassword(Sword sword) {
		Host.click(sword, R.id.goto_forgot_password);
		ForgetPassword forget = Host.open(sword, ForgetPassword.class);
		Host.type(forget, R.id.forget_name_edt, email);
		Host.click(forget, R.id.forget_btn);
	}

	@Test
	public void logInSendsTheAccountsUidToTheGame() throws Exception {
		String uid = Host.signUp(main, email, "secret1");
		UnityPlayer.received.clear();

		Sword sword = loginScreen();
		logIn(sword, "secret1");
		Host.close(sword);

		// The uid from Sword's result must arrive as exactly one LowerAPI/LoginEvent/ message.
		assertEquals(List.of("LowerAPI/LoginEvent/" + uid), UnityPlayer.received);
	}

	@Test
	public void registrationSendsTheNewUidAndIsRefusedForATakenEmail() throws Exception {
		String uid = Host.signUp(main, email, "secret1");

		// The server's uid must be all digits, so "\\d+" rejects an empty or error value.
		assertTrue(uid, uid.matches("\\d+"));
		assertEquals(List.of("LowerAPI/LoginEvent/" + uid), UnityPlayer.received);

		Reg again = Host.register(loginScreen(), email, "secret2", "secret2");
		assertEquals("此EMAIL已註冊", ShadowToast.getTextOfLatestToast());
		// A refused registration keeps Reg open and adds no event, so the count stays at the
		// sign-up's one.
		assertFalse(again.isFinishing());
		assertEquals(1, UnityPlayer.received.size());
	}

	@Test
	public void changedPasswordLogsInAndTheOldOneNoLongerDoes() throws Exception {
		String uid = Host.signUp(main, email, "old-pass");
		UnityPlayer.received.clear();

		Sword sword = loginScreen();
		ChangePassword change = changePassword(sword, "old-pass", "new-pass", "new-pass");
		Host.awaitAnswer();
		Host.close(change);
		Host.close(sword);
		// Sword.dialog must be dismissed once the change's result has passed through Sword.
		assertFalse(Sword.dialog.isShowing());
		assertEquals(List.of("LowerAPI/LoginEvent/" + uid), UnityPlayer.received);

		sword = loginScreen();
		// The old password must now fail with the server's message, leave Sword open and send the
		// game no second event.
		logIn(sword, "old-pass");
		assertEquals("帳號或密碼錯誤", ShadowToast.getTextOfLatestToast());
		assertFalse(sword.isFinishing());
		assertEquals(1, UnityPlayer.received.size());
	}

	@Test
	public void forgotPasswordShowsTheServersMessage() throws Exception {
		Host.signUp(main, email, "secret1");

		forgetPassword(loginScreen());
		Host.awaitAnswer();

		assertEquals("重設密碼信已寄至 " + email, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPageInsteadOfJsonClosesTheDialogWithTheNetworkToast() throws Exception {
		Host.signUp(main, email, "secret1");
		Sword sword = loginScreen();
		// Any non-JSON body makes the screens' JSON parsing fail; it is reset in finally so later
		// tests get JSON again.
		PortalServer.page = "<html>維護中</html>";
		try {
			changePassword(sword, "secret1", "secret2", "secret2");
			Host.awaitAnswer();
			assertEquals(NETWORK_TOAST, ShadowToast.getTextOfLatestToast());

			ShadowToast.reset();
			forgetPassword(sword);
			Host.awaitAnswer();
			assertEquals(NETWORK_TOAST, ShadowToast.getTextOfLatestToast());
		} finally {
			PortalServer.page = null;
		}
	}

	@Test
	public void emptyFieldsAndDifferingPasswordsOnlyShowAToast() throws Exception {
		// None of these inputs pass the screens' own checks, so no loading dialog opens and
		// nothing reaches the game.
		Sword sword = loginScreen();
		Host.click(sword, R.id.login_btn);
		assertEquals("請輸入EMAIL", ShadowToast.getTextOfLatestToast());
		Host.type(sword, R.id.login_name_edt, email);
		Host.click(sword, R.id.login_btn);
		assertEquals("請輸入密碼", ShadowToast.getTextOfLatestToast());

		Host.register(sword, email, "secret1", "secret2");
		assertEquals("密碼錯誤", ShadowToast.getTextOfLatestToast());

		changePassword(sword, "secret1", "secret2", "secret3");
		assertEquals("密碼錯誤", ShadowToast.getTextOfLatestToast());

		Host.click(sword, R.id.goto_forgot_password);
		Host.click(Host.open(sword, ForgetPassword.class), R.id.forget_btn);
		assertEquals("請輸入EMAIL", ShadowToast.getTextOfLatestToast());

		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(UnityPlayer.received.isEmpty());
	}

	@Test
	public void noServerReplyShowsTheNetworkToast() throws Exception {
		Sword sword = loginScreen();
		// Stopped after Sword is open, and restarted in finally so later tests have a server.
		PortalServer.stop();
		try {
			logIn(sword, "secret1");
		} finally {
			PortalServer.start();
		}
		// With the connection refused, the reply is empty, which gives the network toast.
		assertEquals(NETWORK_TOAST, ShadowToast.getTextOfLatestToast());
		assertFalse(sword.isFinishing());
		assertTrue(UnityPlayer.received.isEmpty());
	}
}
