/*
 * Checks login, purchase, stored orders and the order re-check against MiCommplatform and
 * OrderStatusServer from stubs. Results are read back three ways: the toasts, the pending orders
 * from PayUtils.getAllOrder and getid, and the messages UnityPlayer logs under the tag Unity.
 */
package com.xiaomi.SdkUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.MyUtils.JsonUtils;
import com.MyUtils.StringUtils;
import com.melroNo.PayUtils;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.pay.Constants;
import com.xiaomi.pay.PayManager;

import java.util.ArrayList;
import java.util.List;

import orderstatus.OrderStatusServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Login, purchase, pending orders and the re-check, called as the game calls them from its activity. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private Activity game;

	@Before
	public void startGame() {
		// Constants.account is static, so it is cleared to start each test signed out.
		Constants.account = null;
		// Building the activity sets UnityPlayer.currentActivity, which SharedPreferencesUtils
		// reads.
		game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
	}

	/** What reached the game. */
	public static List<String> gameMessages() {
		// UnityPlayer in stubs logs each message as object.method(message) under the tag Unity, so
		// this list holds them in the order sent.
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
			messages.add(item.msg);
		return messages;
	}

	/**
	 * The message expected for a paid order; for example product no_ads with order 1002no_ads
	 * gives SdkManager.PaySuccess(no_ads#1002no_ads).
	 */
	private static List<String> paySuccess(String product, String orderNum) {
		return List.of("SdkManager.PaySuccess(" + StringUtils.createStr(product, orderNum) + ")");
	}

	@Test
	public void loginFillsAccountOnlyOnCodeZero() {
		// A nonzero code, -102 here, must leave Constants.account unset; Login then goes through
		// MiCommplatform, which answers 0 with uid local-guest and a random session id.
		LoginUtils.LoginResult(game, -102, new MiAccountInfo("guest", "1", "s"));
		assertNull(Constants.account);
		LoginUtils.Login(game);
		assertEquals("local-guest", Constants.account.getuId());
		assertNotNull(Constants.account.getSessionId());
	}

	@Test
	public void purchaseStoresOrderAndTellsGameOnlyWhenPaid() {
		LoginUtils.Login(game);
		// Billing answers unpaid by default, so the order is expected to stay pending, its number
		// to appear in a toast and nothing to reach the game.
		PaySDKUtils.Pay(game, "gold_300");
		String[] orders = PayUtils.getAllOrder();
		assertEquals(1, orders.length);
		assertEquals("订单号：" + orders[0], ShadowToast.getTextOfLatestToast());
		// The stored value is OrderInfo JSON whose orderId is expected to hold the product id, not
		// the order number.
		OrderInfo info = JsonUtils.JsonToOrderInfo(PayUtils.getid(orders[0]));
		assertEquals("gold_300", info.getOrderId());
		assertEquals("local-guest", info.getUid());
		assertEquals(List.of(), gameMessages());

		// setNextPayCode covers one miUniPay call only; the stub then resets it to unpaid.
		MiCommplatform.getInstance().setNextPayCode(0);
		PaySDKUtils.Pay(game, "no_ads");
		// The paid order is still expected as the second pending order, and its number is the one
		// sent to the game.
		assertEquals(paySuccess("no_ads", PayUtils.getAllOrder()[1]), gameMessages());
	}

	@Test
	public void unknownProductAsksNothing() {
		LoginUtils.Login(game);
		MiCommplatform.getInstance().setNextPayCode(0);
		// gold_999 is not in GameConstants.cjbbs, so the test expects an error toast, getAllOrder
		// returning null rather than an empty array, and no message.
		PaySDKUtils.Pay(game, "gold_999");
		assertEquals("数组越界", ShadowToast.getTextOfLatestToast());
		assertNull(PayUtils.getAllOrder());
		assertEquals(List.of(), gameMessages());
		// The pay code is reset because this purchase was expected never to reach miUniPay and the
		// MiCommplatform instance is a static singleton shared by later tests.
		MiCommplatform.getInstance().setNextPayCode(MiCommplatform.UNPAID);
	}

	@Test
	public void delOrderIdWithThePaySuccessStringDropsOnlyThatOrder() {
		// Orders are added directly, one with a plain string value and one with OrderInfo, and are
		// expected back in insertion order.
		PayUtils.addOrderId("1001gold_60", "plain");
		OrderInfo info = new OrderInfo();
		info.setOrderId("gold_300");
		PayUtils.addOrderIdAndSession("1002gold_300", info);
		assertArrayEquals(new String[] { "1001gold_60", "1002gold_300" }, PayUtils.getAllOrder());

		// The argument is gold_300#1002gold_300, the PaySuccess form; only 1002gold_300 is
		// expected to go, leaving the other order and its value untouched.
		PayManager.DelOrderId(StringUtils.createStr("gold_300", "1002gold_300"));
		assertArrayEquals(new String[] { "1001gold_60" }, PayUtils.getAllOrder());
		assertEquals("plain", PayUtils.getid("1001gold_60"));
	}

	@Test
	public void recheckPaysMarkedOrderDropsUnpaidAndKeepsAllWhileServerIsDown() throws Exception {
		LoginUtils.Login(game);
		PaySDKUtils.Pay(game, "gold_60");
		PaySDKUtils.Pay(game, "gold_300");
		String[] orders = PayUtils.getAllOrder();
		OrderStatusServer server = new OrderStatusServer();
		server.start();
		// Only the first order is marked, so the server answers error 0 for it and error 1 for the
		// second.
		server.markPaid(orders[0]);
		// finally stops the server even if the re-check throws, so its port is freed.
		try {
			PayUtils.selectOrderToPay();
		} finally {
			server.stop();
		}
		// The paid order is expected to reach the game and stay pending, while the unpaid one is
		// dropped.
		assertEquals(paySuccess("gold_60", orders[0]), gameMessages());
		assertArrayEquals(new String[] { orders[0] }, PayUtils.getAllOrder());

		// stop leaves the proxy properties pointing at the closed port, so each request fails and
		// HttpUtils only logs; the remaining order is expected to stay and no further message to
		// reach the game.
		PayUtils.selectOrderToPay();
		assertArrayEquals(new String[] { orders[0] }, PayUtils.getAllOrder());
		assertEquals(1, gameMessages().size());
	}
}
