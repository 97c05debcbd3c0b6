package com.cz.for9413wan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.priteren.Reg;
import com.priteren.Sword;
import com.priteren.util.CheckService;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import portal.PortalServer;

/**
 * The hosts' part for the tests and the start: the server replacement, and Android's side under
 * Robolectric (starting MainActivity and the service it asks for, opening the screens that an
 * activity starts, handing a finished screen's result back to the one that opened it).
 */
final class Host {

	/**
	 * Keyed by the opened screen: the screen that opened it and the Intent it came with. close
	 * needs both to hand the result back.
	 */
	private static final Map<Activity, Activity> openers = new HashMap<Activity, Activity>();
	private static final Map<Activity, Intent> intents = new HashMap<Activity, Intent>();

	/** Android's launch of MainActivity: onCreate to onResume, then the service it started. */
	static MainActivity startMain() throws Exception {
		PortalServer.start();
		UnityPlayer.received.clear();
		// setup() runs onCreate, onStart and onResume.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Robolectric only records startService, so the service is built and started here with
		// flags 0 and startId 1.
		Intent service = shadowOf(main).getNextStartedService();
		assertEquals(CheckService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(CheckService.class, service).create().startCommand(0, 1);
		return main;
	}

	/** Opens the screen that the opener started last, as Android does. */
	static <T extends Activity> T open(Activity opener, Class<T> type) {
		// Takes the next recorded start from the queue. If there is none, intent is null and the
		// call fails.
		Intent intent = shadowOf(opener).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T screen = Robolectric.buildActivity(type, intent).setup().get();
		openers.put(screen, opener);
		intents.put(screen, intent);
		return screen;
	}

	/** A screen that finished: its result reaches the screen that opened it. */
	static void close(Activity screen) {
		assertTrue(screen + " is still open", screen.isFinishing());
		// Works only for screens made by open(). The entries are removed, so a screen can be
		// closed once.
		shadowOf(openers.remove(screen)).receiveResult(intents.remove(screen),
				shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		idle();
	}

	/** A player's new account: LogIn, then registration from the login screen. Returns the uid the game got. */
	static String signUp(MainActivity main, String email, String password) throws Exception {
		main.LogIn();
		Sword sword = open(main, Sword.class);
		Reg reg = register(sword, email, password, password);
		close(reg);
		close(sword);
		List<String> received = UnityPlayer.received;
		// The game's latest event is taken as the new account's uid.
		String event = received.get(received.size() - 1);
		assertTrue(event, event.startsWith("LowerAPI/LoginEvent/"));
		return event.substring("LowerAPI/LoginEvent/".length());
	}

	/** Opens Reg from the login screen and sends the form; returns once the form is handled. */
	static Reg register(Sword sword, String email, String password, String again) throws Exception {
		click(sword, R.id.goto_reg_btn);
		Reg reg = open(sword, Reg.class);
		type(reg, R.id.reg_name_edt, email);
		type(reg, R.id.reg_password_edt, password);
		type(reg, R.id.reg_password_again_edt, again);
		// A Loading dialog appears only when the form passes validation. Otherwise there is
		// nothing to wait for.
		Dialog before = ShadowDialog.getLatestDialog();
		click(reg, R.id.reg_btn);
		if (ShadowDialog.getLatestDialog() != before) {
			awaitAnswer();
		}
		return reg;
	}

	static String newEmail() {
		return "player-" + UUID.randomUUID() + "@mail.example";
	}

	static void type(Activity screen, int field, String text) {
		((EditText) screen.findViewById(field)).setText(text);
	}

	static void click(Activity screen, int view) {
		screen.findViewById(view).performClick();
		idle();
	}

	static void idle() {
		ShadowLooper.idleMainLooper();
	}

	/** Runs the main thread until done holds (the background tasks answer on it). */
	static void await(BooleanSupplier done) throws InterruptedException {
		// At most 3000 rounds of 10 ms, about 30 s plus idle time.
		for (int i = 0; i < 3000; i++) {
			idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("no answer in time");
	}

	/** Waits until the "Loading..." dialog shown last is dismissed: the server's answer is handled. */
	static void awaitAnswer() throws InterruptedException {
		// Captured before waiting, so it must be the dialog the click just opened. With none, the
		// wait fails on null.
		Dialog loading = ShadowDialog.getLatestDialog();
		await(() -> !loading.isShowing());
	}
}
