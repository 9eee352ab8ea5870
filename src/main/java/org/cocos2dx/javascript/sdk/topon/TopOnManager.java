/*
 * Wraps one rewarded-video ad and an AppLog analytics setup, and reports ad outcomes to
 * PlatformManager. initTopOnManager must store the activity first. initTopon then creates the ad
 * for the current CHANNEL_ID, attaches the listener and starts the first load. play either shows
 * the ad or reports a failure, and the listener reloads after every close. initTongJi sets up
 * AppLog with the same stored activity before the tongJi report methods are used.
 */
package org.cocos2dx.javascript.sdk.topon;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.platform.PlatformManager;

public class TopOnManager {

	private String TAG = "TopOnManager";
    /**
     * Created on the first getInstance call and returned unchanged afterwards, so all callers
     * share the activity and ad.
     */
    private static TopOnManager  _instance = null;
    private AppActivity mActivity;
    public static TopOnManager getInstance()
    {
        if (_instance == null) {
            _instance = new TopOnManager();
        }

        return _instance;
    }

    public void initTopOnManager(AppActivity _activity)
    {
        mActivity = _activity;

    }

	ATRewardVideoAd mRewardVideoAd = null;

	public void initTopon()
	{
		// Channels 1 to 4 each get their own placement, built with the activity stored by
		// initTopOnManager.
		if (AppActivity.CHANNEL_ID == 1) {
			mRewardVideoAd = new ATRewardVideoAd(mActivity,
					"YOUR_TOPON_PLACEMENT_ID_1");
		} else if (AppActivity.CHANNEL_ID == 2) {
			mRewardVideoAd = new ATRewardVideoAd(mActivity,
					"YOUR_TOPON_PLACEMENT_ID_2");
		} else if (AppActivity.CHANNEL_ID == 3) {
			mRewardVideoAd = new ATRewardVideoAd(mActivity,
					"YOUR_TOPON_PLACEMENT_ID_3");
		}else if (AppActivity.CHANNEL_ID == 4) {
			mRewardVideoAd = new ATRewardVideoAd(mActivity,
					"YOUR_TOPON_PLACEMENT_ID_4");
		}

		mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
			// Set by onReward, then read and cleared in onRewardedVideoAdClosed, so each show
			// reports at most one outcome. For example, onReward followed by close gives
			// ldSPComplete, while close alone gives ldSPFail.
			boolean rewarded = false;

			@Override
			public void onRewardedVideoAdLoaded() {
				Log.i(TAG,"onRewardedVideoAdLoaded");
			}

			@Override
			public void onRewardedVideoAdFailed(AdError errorCode) {
				Log.i(TAG,"onRewardedVideoAdFailed error:"+errorCode.printStackTrace());
			}

			@Override
			public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
				Log.i(TAG,"onRewardedVideoAdPlayStart");
			}

			@Override
			public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
				Log.i(TAG,"onRewardedVideoAdPlayEnd");
			}

			@Override
			public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
				Log.i(TAG,"onRewardedVideoAdPlayFailed error:"+errorCode.printStackTrace());
				//播放失败
				PlatformManager.getInstance().ldSPFail();
			}

			@Override
			public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
				Log.i(TAG,"onRewardedVideoAdClosed ");

				// Start loading the next ad at once so a later play finds one ready. Completion is
				// then reported only if onReward fired.
				mRewardVideoAd.load();
				if (rewarded) {
					//播放完成
					PlatformManager.getInstance().ldSPComplete();
				} else {
					PlatformManager.getInstance().ldSPFail();
				}
				rewarded = false;
			}

			@Override
			public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
				Log.i(TAG,"onRewardedVideoAdPlayClicked");
			}

			@Override
			public void onReward(ATAdInfo atAdInfo) {
				Log.i(TAG,"onReward");
				rewarded = true;
			}
		});
		// This is the first load; play only shows an ad once isAdReady says this load or a later
		// one finished.
		mRewardVideoAd.load();

	}


	public void play(String id)
	{
		// When no ad is ready, the game is told through ldSPFail2 and a new load starts, so a
		// later call may succeed; id goes to show unchanged.
		if (mRewardVideoAd.isAdReady()) {
			mRewardVideoAd.show(mActivity,id);
		} else {
			PlatformManager.getInstance().ldSPFail2();
			mRewardVideoAd.load();
		}
	}



	public void initTongJi()
	{
		// Reads mActivity, so initTopOnManager must have run before this.
		InitConfig config = new InitConfig(
				"YOUR_APPLOG_APP_ID", "DEFAULT");
		//默认为国内渠道
		config.setUriConfig(0);
		//关闭 AppLog 日志输出
		AppLog.setEnableLog(false);
		//初始化游戏SDK，并设置数据上报模式
		config.setEnablePlay(true);
		//将config传递给初始化接口
		AppLog.init(mActivity, config);
	}

	public void tongJiRegister(String account)
	{
		GameReportHelper.onEventRegister(account, true);
	}
	/**
	 * Forwards every purchase field to GameReportHelper in the same order, with no checks.
	 */
	public void tongJiPurchase(String type,
							   String name,
							   String id,
							   int number,
							   String channel,
							   String biZhong,
							   boolean isSucceed,
							   int money)
	{
		GameReportHelper.onEventPurchase(type,
				name,
				id,
				number,
				channel,
				biZhong,
				isSucceed,
				money);
	}
}
