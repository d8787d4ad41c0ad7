/*
 * Checks VideoUtils against the RewardVideoAd in stubs, whose load and show run their callbacks at
 * once, and reads what reached the game through PayTest.gameMessages.
 */
package com.torvitro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.SdkUtils.PayTest;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoUtilsTest {
	/**
	 * JUnit builds a new instance per test, so each test gets a fresh activity and
	 * UnityPlayer.currentActivity points at it.
	 */
	private final Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

	@Test
	public void rewardTellsGameTheShownId() {
		new VideoUtils(game).showVideoAd("revive");
		assertEquals(List.of("SdkManager.VideoSuccess(revive)"), PayTest.gameMessages());
	}

	@Test
	public void videoClosedEarlyGivesNoRewardAndTheNextRequestPlays() {
		VideoUtils video = new VideoUtils(game);
		// closeNextEarly affects only the next show, which starts and is dismissed without
		// onReward; the show after it rewards as usual.
		RewardVideoAd.closeNextEarly();
		video.showVideoAd("skipped");
		video.showVideoAd("revive");
		assertEquals(List.of("SdkManager.VideoSuccess(revive)"), PayTest.gameMessages());
	}

	@Test
	public void failedLoadPlaysNothingAndLoadsAgainFiveSecondsLater() {
		// Set before the VideoUtils is built so that its first load fails.
		RewardVideoAd.failNextLoad();
		VideoUtils video = new VideoUtils(game);
		video.showVideoAd("revive");
		assertEquals("视频未准备好", ShadowToast.getTextOfLatestToast());
		// 4999 ms stays one millisecond short of the expected five-second retry, so the second
		// show still finds no ad and a second toast appears; the extra millisecond below lets the
		// retried load succeed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
		video.showVideoAd("revive");
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(List.of(), PayTest.gameMessages());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		video.showVideoAd("revive");
		assertEquals(List.of("SdkManager.VideoSuccess(revive)"), PayTest.gameMessages());
	}
}
