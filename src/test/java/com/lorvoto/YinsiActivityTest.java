/*
 * Drives the consent screen on Robolectric through views found by resource name and checks which
 * of its two layouts is visible, whether UnityPlayerActivity was started and whether the screen is
 * finishing.
 */
package com.lorvoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.MyUtils.ViewUtils;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.pay.PayManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YinsiActivityTest {

	/**
	 * setup() runs the activity through create, start and resume, so its views are laid out and
	 * clickable when it returns.
	 */
	private static YinsiActivity launch() {
		return Robolectric.buildActivity(YinsiActivity.class).setup().get();
	}

	private static View view(Activity activity, String name) {
		return activity.findViewById(ViewUtils.getId(activity, name));
	}

	/**
	 * The state expected on a fresh screen: the dialog layout visible and the agreement text gone.
	 */
	private static void assertShowsDialog(Activity activity) {
		assertEquals(View.VISIBLE, view(activity, "ly_yinsi_dialog").getVisibility());
		assertEquals(View.GONE, view(activity, "ly_yinsi_content").getVisibility());
	}

	/**
	 * getNextStartedActivity consumes the recorded Intent and returns null when nothing was
	 * started, so a launch that starts nothing fails here with a NullPointerException rather than
	 * an assertion message.
	 */
	private static void assertStartedGame(Activity activity) {
		assertEquals(UnityPlayerActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void firstLaunchShowsDialog() {
		assertShowsDialog(launch());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeLaunchShowsDialog() {
		assertShowsDialog(launch());
	}

	@Test
	public void acceptTickedStartsGameAndLaterLaunchesGoStraightOn() {
		// isAgree is static, so it is cleared before the accept that is expected to set it.
		PayManager.isAgree = false;
		YinsiActivity activity = launch();
		((CheckBox) view(activity, "cb_isok")).setChecked(true);
		view(activity, "btn_yes").performClick();
		assertTrue(PayManager.isAgree);
		assertStartedGame(activity);
		// A new launch after acceptance is expected to start the game and finish at once.
		assertStartedGame(launch());
	}

	@Test
	public void acceptUntickedAsksToTickAndStartsNothing() {
		YinsiActivity activity = launch();
		// Clicking accept with the box unticked is expected to show the tick-the-box toast, start
		// nothing and leave the screen open.
		view(activity, "btn_yes").performClick();
		assertEquals("请阅读隐私协议并勾选 “已详细阅读并同意” 选项", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void declineCloses() {
		YinsiActivity activity = launch();
		view(activity, "btn_no").performClick();
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void agreementShowsInPlaceOfDialogUntilReturnOrBack() {
		YinsiActivity activity = launch();
		// Opening the agreement swaps the two layouts; both tx_return and Back are expected to
		// swap them back.
		view(activity, "tx_read_xieyi").performClick();
		assertEquals(View.VISIBLE, view(activity, "ly_yinsi_content").getVisibility());
		assertEquals(View.GONE, view(activity, "ly_yinsi_dialog").getVisibility());
		view(activity, "tx_return").performClick();
		assertShowsDialog(activity);

		view(activity, "tx_read_xieyi").performClick();
		// Back while the agreement shows must return to the dialog rather than finish the
		// activity.
		activity.onBackPressed();
		assertShowsDialog(activity);
		assertFalse(activity.isFinishing());
	}
}
