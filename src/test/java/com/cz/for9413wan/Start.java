package com.cz.for9413wan;

import static org.robolectric.Shadows.shadowOf;

import com.priteren.Sword;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start (README): Android launches MainActivity under Robolectric with the server replacement
 * running, then the game calls LogIn(). Prints the screen shown and what the game received.
 * Run with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		MainActivity main = Host.startMain();
		// Adds the offline dialog's message only when the start showed one.
		System.out.println("Started " + main.getClass().getName()
				+ (ShadowAlertDialog.getLatestAlertDialog() == null ? "" : " (dialog: "
						+ shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() + ")"));
		main.LogIn();
		Sword sword = Host.open(main, Sword.class);
		System.out.println("Screen shown: " + sword.getClass().getName() + " (login) over " + main.getClass().getName());
		// startMain clears this list, so it shows only what the start and LogIn sent.
		System.out.println("Game received: " + UnityPlayer.received);
	}
}
