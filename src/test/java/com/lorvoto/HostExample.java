/*
 * Prints each step's outcome instead of asserting it, so only an exception fails the run. The
 * steps share static state such as UnityPlayer.currentActivity and Constants.account, so their
 * order matters.
 */
package com.lorvoto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.MyUtils.ViewUtils;
import com.melroNo.PayUtils;
import com.miui.zeus.mimo.sdk.view.popup.a;
import com.torvitro.VideoUtils;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.SdkUtils.LoginUtils;
import com.xiaomi.SdkUtils.PaySDKUtils;
import com.xiaomi.pay.Constants;

import java.util.Arrays;

import orderstatus.OrderStatusServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the host's part. It launches the consent screen as the launcher does, ticks and accepts,
 * and then, as the game inside the UnityPlayerActivity that starts, calls the plug-in. Run it with
 * mvn test -Dtest=HostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	@Test
	public void run() throws Exception {
		YinsiActivity consent = Robolectric.buildActivity(YinsiActivity.class).setup().get();
		consent.findViewById(ViewUtils.getId(consent, "cb_isok")).performClick();
		// The box is ticked first because an unticked accept starts nothing, as YinsiActivityTest
		// checks.
		consent.findViewById(ViewUtils.getId(consent, "btn_yes")).performClick();
		// getNextStartedActivity returns the Intent the accept click started; building
		// UnityPlayerActivity from it sets UnityPlayer.currentActivity, which
		// SharedPreferencesUtils reads.
		Activity game = Robolectric.buildActivity(UnityPlayerActivity.class,
				shadowOf(consent).getNextStartedActivity()).setup().get();
		System.out.println("consent accepted, consent screen closed: " + consent.isFinishing() + ", game: " + game);

		// MiCommplatform in stubs answers code 0 with uid local-guest, so the next line prints
		// that uid.
		LoginUtils.Login(game);
		System.out.println("logged in, uid " + Constants.account.getuId());

		// Billing answers unpaid unless setNextPayCode says otherwise, so PayTest expects one
		// pending order, an order-number toast and no message to the game.
		PaySDKUtils.Pay(game, "gold_60");
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		System.out.println("pending orders: " + Arrays.toString(PayUtils.getAllOrder()));

		// No order is marked paid, so the server answers error 1 for the pending order during the
		// re-check.
		OrderStatusServer server = new OrderStatusServer();
		server.start();
		PayUtils.selectOrderToPay();
		server.stop();
		System.out.println("pending orders after the re-check: " + Arrays.toString(PayUtils.getAllOrder()));

		// RewardVideoAd in stubs loads and plays a whole video at once, so
		// VideoSuccess(double_gold) is sent to the game.
		new VideoUtils(game).showVideoAd("double_gold");

		a popup = new a(game).a(new TextView(game));
		popup.a(game.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		// Idling the main looper runs work queued by the previous call before e() is printed.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("popup showing: " + popup.e());
		popup.dismiss();
		System.out.println("popup showing after dismiss: " + popup.e());

		// UnityPlayer in stubs logs every message under the tag Unity, so this lists what was sent
		// to the game, in order.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
			System.out.println("reached the game: " + item.msg);
	}
}
