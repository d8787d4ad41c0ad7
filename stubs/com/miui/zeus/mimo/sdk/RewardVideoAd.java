package com.miui.zeus.mimo.sdk;

import android.app.Activity;

/**
 * Stand-in for the Mimo ad SDK's reward video ad, which needs the ad service: no ad is fetched or played.
 * A load succeeds unless a test's own call to failNextLoad made it fail; a show reports a whole video,
 * or, after a test's own call to closeNextEarly, a video that the user closes once it has started.
 */
public class RewardVideoAd {
	private static boolean failNextLoad;
	private static boolean closeNextEarly;

	public interface RewardVideoLoadListener {
		void onAdRequestSuccess();

		void onAdLoadSuccess();

		void onAdLoadFailed(int errorCode, String errorMsg);
	}

	public interface RewardVideoInteractionListener {
		void onAdPresent();

		void onAdClick();

		void onAdDismissed();

		void onAdFailed(String errorMsg);

		void onVideoStart();

		void onVideoPause();

		void onVideoComplete();

		void onPicAdEnd();

		void onReward();
	}

	public static void failNextLoad() {
		failNextLoad = true;
	}

	public static void closeNextEarly() {
		closeNextEarly = true;
	}

	public void loadAd(String posId, RewardVideoLoadListener listener) {
		if (failNextLoad) {
			failNextLoad = false;
			listener.onAdLoadFailed(-1, "no ad");
			return;
		}
		listener.onAdRequestSuccess();
		listener.onAdLoadSuccess();
	}

	public void showAd(Activity activity, RewardVideoInteractionListener listener) {
		listener.onAdPresent();
		listener.onVideoStart();
		if (closeNextEarly) {
			closeNextEarly = false;
			listener.onAdDismissed();
			return;
		}
		listener.onReward();
		listener.onVideoComplete();
		listener.onAdDismissed();
	}
}
