/*
 * Robolectric tests of the purchase path. MainActivity's calls go through Pay and IabHelper, and
 * the report waits in the "DATA" shared preferences until the server answers. Paying is switched
 * on only inside a test, and CheckService's resend is exercised by starting MainActivity again.
 */
package com.cz.for9413wan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.finsky.billing.IabHelper;
import com.google.android.finsky.billing.Inventory;
import com.priteren.util.Pay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.PortalServer;

/** Google Play purchases reported to the wallet, their resend by CheckService, and the pay page. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	private static final String REPORTED = "稍後系統將會自動發送元寶，如未拿到請洽客服。";
	private static final String NETWORK_TOAST = "網路或系統異常，請洽客服。";

	private MainActivity main;
	private final SharedPreferences data = RuntimeEnvironment.getApplication()
			.getSharedPreferences("DATA", Context.MODE_PRIVATE);

	@Before
	public void startGame() throws Exception {
		main = Host.startMain();
	}

	@After
	public void unpaid() {
		// IabHelper keeps the paying flag in a static field, so without this reset it would carry
		// into the next test.
		IabHelper.setPaying(false);
	}

	private static Inventory inventory() {
		// queryInventoryAsync answers at once, so the one-element array is filled before the
		// return.
		Inventory[] owned = new Inventory[1];
		Pay.mHelper.queryInventoryAsync((result, inventory) -> owned[0] = inventory);
		return owned[0];
	}

	private void buy(String item, String server) throws Exception {
		main.Purchase_GP(item, server);
		Host.idle();
		// awaitAnswer waits for the latest dialog, so buy suits only paid purchases that send a
		// report; unpaid ones open no dialog.
		Host.awaitAnswer();
	}

	@Test
	public void paidPurchaseIsReportedClearedAndConsumed() throws Exception {
		Host.signUp(main, Host.newEmail(), "secret1");
		IabHelper.setPaying(true);

		buy("gem_60", "3");

		assertEquals(REPORTED, ShadowToast.getTextOfLatestToast());
		// The stored order must be cleared once the server accepts it, and the item must be
		// consumed so it can be bought again.
		assertFalse(data.contains("orderid"));
		assertFalse(inventory().hasPurchase("gem_60"));
	}

	@Test
	public void unpaidPurchaseRecordsNothing() throws Exception {
		main.Purchase_GP("gem_60", "3");
		Host.idle();

		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(data.getAll().isEmpty());
	}

	@Test
	public void ownedItemIsConsumedBeforeBuying() throws Exception {
		Host.signUp(main, Host.newEmail(), "secret1");
		IabHelper.setPaying(true);
		// Buys gem_owned directly through the helper without a report, so it stays owned the way
		// an unconsumed earlier purchase would.
		Pay.mHelper.launchPurchaseFlow(main, "gem_owned", 10001, (result, purchase) -> { }, "");
		assertTrue(inventory().hasPurchase("gem_owned"));

		buy("gem_owned", "3");

		assertEquals(REPORTED, ShadowToast.getTextOfLatestToast());
		assertFalse(inventory().hasPurchase("gem_owned"));
	}

	@Test
	public void unansweredReportStaysAndCheckServiceResendsIt() throws Exception {
		String uid = Host.signUp(main, Host.newEmail(), "secret1");
		IabHelper.setPaying(true);
		// With the server down, the report fails but must stay stored along with the player's uid,
		// the game number and the server number.
		PortalServer.stop();
		try {
			buy("gem_120", "5");
		} finally {
			PortalServer.start();
		}
		assertEquals(NETWORK_TOAST, ShadowToast.getTextOfLatestToast());
		assertEquals(uid, data.getString("game_acc", null));
		assertEquals("264", data.getString("gamesn", null));
		assertEquals("5", data.getString("serversn", null));

		// A new start runs CheckService, which must send the stored record and remove it; the wait
		// loops until orderid is gone.
		Host.startMain();
		Host.await(() -> !data.contains("orderid"));
		assertFalse(data.contains("receipt"));
	}

	@Test
	public void aPageInsteadOfJsonClosesTheDialogAndKeepsTheRecord() throws Exception {
		Host.signUp(main, Host.newEmail(), "secret1");
		IabHelper.setPaying(true);
		PortalServer.page = "<html>維護中</html>";
		try {
			buy("gem_60", "3");
		} finally {
			PortalServer.page = null;
		}
		assertEquals(NETWORK_TOAST, ShadowToast.getTextOfLatestToast());
		assertTrue(data.contains("orderid"));
	}

	@Test
	public void incompleteRecordIsNotSent() throws Exception {
		data.edit().putString("orderid", "GPA.1").putString("receipt", "{}").putString("signature", "s")
				.putString("game_acc", "100001").putString("gamesn", "264").commit();

		Host.startMain();
		// Gives a resend about half a second to happen; the record lacks serversn, and its orderid
		// must still be there afterwards.
		for (int i = 0; i < 50; i++) {
			Host.idle();
			Thread.sleep(10);
		}
		assertEquals("GPA.1", data.getString("orderid", null));
	}

	@Test
	public void thirdPartyPurchaseOpensThePayPageForThePlayer() throws Exception {
		String uid = Host.signUp(main, Host.newEmail(), "secret1");

		main.Purchase_ThirdParty("7");

		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https://www.gameportal.example/api/mobile_pay/?uid=" + uid + "&gamesn=264&serversn=7",
				page.getDataString());
	}
}
