// Stand-in for TopOn's rewarded-video listener (the ad service is not rebuilt).
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATRewardVideoListener {
    void onRewardedVideoAdLoaded();
    /**
     * The stub ad never calls this or onRewardedVideoAdPlayClicked, so tests cannot reach those
     * paths the way TopOn's failed loads and clicks do.
     */
    void onRewardedVideoAdFailed(AdError errorCode);
    void onRewardedVideoAdPlayStart(ATAdInfo entity);
    void onRewardedVideoAdPlayEnd(ATAdInfo entity);
    void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity);
    void onRewardedVideoAdClosed(ATAdInfo adInfo);
    void onRewardedVideoAdPlayClicked(ATAdInfo entity);
    void onReward(ATAdInfo atAdInfo);
}
