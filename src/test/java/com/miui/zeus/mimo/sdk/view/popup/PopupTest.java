/*
 * Exercises popup class a on Robolectric, reading its state through e() after each step. The
 * fixture anchors it on the decor view of a plain Activity, and each call that may queue work is
 * followed by idling the main looper so the assertions see the result.
 */
package com.miui.zeus.mimo.sdk.view.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PopupTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final View anchor = activity.getWindow().getDecorView();
	private final a popup = new a(activity).a(new TextView(activity));

	private void showAtLocation() {
		popup.a(anchor, Gravity.CENTER, 0, 0);
		// Idling runs whatever the show call queued on the main looper before the test reads e().
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Delivers Back as the popup's window does. */
	private void pressBack() {
		View root = popup.getRootView();
		// Both DOWN and UP are sent because a Back handler may act only on UP, as the wrapper in
		// stub c does.
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
			KeyEvent event = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
			// A true from the pre-IME pass skips the normal dispatch, the order a window uses, so
			// a view that handles Back in dispatchKeyEventPreIme sees it first.
			if (!root.dispatchKeyEventPreIme(event))
				root.dispatchKeyEvent(event);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsDismissesAndCancelsTellingTheWindowListener() {
		final List<String> heard = new ArrayList<>();
		// The recorded strings name which listener method ran: b is logged as attach, a as detach.
		popup.setOnWindowListener(new a.b() {
			@Override
			public void a(a p) {
				heard.add("detach");
			}

			@Override
			public void b(a p) {
				heard.add("attach");
			}
		});
		showAtLocation();
		assertTrue(popup.e());
		// After the show only b is expected to have run; a is expected once the dismissal has been
		// idled.
		assertEquals(List.of("attach"), heard);
		popup.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(popup.e());
		assertEquals(List.of("attach", "detach"), heard);

		// After the three-argument a call e() is expected true again, and cancel is expected to
		// turn it false without idling and leave getChildCount at zero.
		popup.a(anchor, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(popup.e());
		popup.cancel();
		assertFalse(popup.e());
		assertEquals(0, popup.getChildCount());
	}

	@Test
	public void backGoesToTheListenerUntilItIsCleared() {
		showAtLocation();
		// After b(), Back is expected to keep the popup open and log "back pressed" under the tag
		// a.a() returns; after c(), Back is expected to close it.
		popup.b();
		pressBack();
		assertTrue(popup.e());
		// get(0) takes the first entry under that tag, so any earlier log there would break this
		// check.
		assertEquals("back pressed", ShadowLog.getLogsForTag(a.a()).get(0).msg);
		popup.c();
		pressBack();
		assertFalse(popup.e());
	}
}
