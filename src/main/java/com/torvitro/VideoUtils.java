/*
 * Loads and shows MiMo reward video ads and reports earned rewards to ADManager. The constructor
 * starts a load at once, and loadAD makes a new RewardVideoAd each time, retrying 5 seconds after
 * a failed load. Two flags drive showVideoAd: videoReady is set when a load succeeds and cleared
 * when playback starts, and isShowing is set at start and cleared on completion or early
 * dismissal. Clearing isShowing also triggers the next load.
 */
package com.torvitro;

import android.app.Activity;
import android.os.Handler;

import com.MyUtils.LogUtils;
import com.MyUtils.ToastUtils;
import com.miui.zeus.mimo.sdk.RewardVideoAd;

public class VideoUtils {
	/**
	 * Static, so every instance shares it. It holds the id from the latest showVideoAd call, and
	 * onReward later passes it on.
	 */
	public static String videoID;
	private Activity activity;
	public VideoUtils(Activity activity) {
		this.activity = activity;
		loadAD();
	}

	public void loadAD(){
        // Replaces any previous ad object. The interaction listener field is reused for every ad.
        mRewardVideoAd = new RewardVideoAd();
        String posId = "YOUR_REWARD_VIDEO_POS_ID"; //激励视频 广告位ID
        mRewardVideoAd.loadAd(posId, new RewardVideoAd.RewardVideoLoadListener() {
            @Override
            public void onAdRequestSuccess() {
                //广告请求成功
            	LogUtils.log("video onAdRequestSuccess");
            }

            @Override
            public void onAdLoadSuccess() {
                // This is the only place videoReady becomes true, and showVideoAd checks it.
                videoReady = true;
                LogUtils.log("视频广告预加载完成");
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
            	LogUtils.log("视频广告请求失败,errorCode："+errorCode+",errorMsg:"+errorMsg);
                //广告请求失败，5 秒后重新加载
            	handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						loadAD();
					}
				}, 5000);
            }
        });
	}
    public void ondery(){
    	
    }
    public void showVideoAd(String videoId){
    	// The id is stored even when no ad is ready.
    	videoID = videoId;
        if(videoReady){
            // If an ad is ready but one is already playing, the request is silently ignored.
            if(!isShowing){
            	mRewardVideoAd.showAd(activity, rewardVideoInteractionListener);
            }
        }else{
        	ToastUtils.show(activity, "视频未准备好");
        }
    }
    RewardVideoAd.RewardVideoInteractionListener rewardVideoInteractionListener = new RewardVideoAd.RewardVideoInteractionListener() {
        @Override
        public void onAdPresent() {
            //广告展示回调接口
        	LogUtils.log("video onAdPresent");
        }

        @Override
        public void onAdClick() {
            //广告点击回调接口
        	LogUtils.log("video onAdClick");
        }

        @Override
        public void onAdDismissed() {
            //广告关闭回调接口
        	LogUtils.log("video onAdDismissed");
        	// Closed before onVideoComplete: clear isShowing and load a fresh ad here instead.
        	if(isShowing){
        		isShowing = false;
        		loadAD();
        	}
        }

        @Override
        public void onAdFailed(String errorMsg) {
            //广告展示失败回调接口
        	LogUtils.log("video  onAdError,errorMsg:"+errorMsg);
        }

        @Override
        public void onVideoStart() {
        	// Clearing videoReady makes later requests show the "not ready" toast until the next
        	// load succeeds.
        	isShowing = true;
        	videoReady = false;
            //视频开始播放回调接口
        	LogUtils.log("video onVideoStart");
        }

        @Override
        public void onVideoPause() {
            //视频暂停播放回调接口
        	LogUtils.log("video onVideoPause");
        }

        @Override
        public void onVideoComplete() {
        	// Because isShowing is already false, a dismissal after completion will not start a
        	// second load.
        	isShowing = false;
            //视频播放完成回调接口
        	LogUtils.log("video  onAdDismissed");
        	// isShowing is cleared here (or in onAdDismissed on an early close), and a fresh ad is loaded for the next request.
        	loadAD();
        }

        @Override
        public void onPicAdEnd() {
            //插屏类型广告关闭回调
        	LogUtils.log("video onPicAdEnd");
        }

        @Override
        public void onReward() {
            //视频广告播放过程激励达成回调接口
        	LogUtils.log("video onReward");
        	// Sends the id from the most recent showVideoAd call, which may differ from the id
        	// that opened this ad if showVideoAd was called again meanwhile.
        	ADManager.VideoSuccess(videoID);
        }
    };
    private RewardVideoAd mRewardVideoAd;
	private boolean videoReady = false;
	private boolean canShow = false;
	private boolean isShowing = false;
	private Handler handler = new Handler();
}
