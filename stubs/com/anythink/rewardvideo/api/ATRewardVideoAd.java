// Stand-in for TopOn's rewarded-video ad (the ad service is not rebuilt): a load completes later
// on the main looper; show plays the ad to its close at once.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ATRewardVideoListener listener;
    private boolean ready;
    public static boolean closesEarly; // the user closes the next ad before its end

    /**
     * Ignores both arguments, where TopOn's ad loads for the given placement.
     */
    public ATRewardVideoAd(Context context, String placementId)
    {
    }

    public void setAdListener(ATRewardVideoListener listener)
    {
        this.listener = listener;
    }

    /**
     * Always succeeds one main-looper turn later; TopOn's load can fail and report through
     * onRewardedVideoAdFailed instead.
     */
    public void load()
    {
        handler.post(() -> {
            ready = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady()
    {
        return ready;
    }

    /**
     * Runs the whole playback synchronously inside this call and never reports a click, where
     * TopOn plays the ad in its own activity and calls back later.
     */
    public void show(Activity activity, String scenario)
    {
        if (activity.isFinishing() || activity.isDestroyed()) {
            listener.onRewardedVideoAdPlayFailed(new AdError("activity is finishing or destroyed"), null);
            return;
        }
        ATAdInfo info = new ATAdInfo();
        listener.onRewardedVideoAdPlayStart(info);
        if (!closesEarly) {
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
        }
        // closesEarly is this stub's own switch with no TopOn counterpart. Each show resets it and
        // uses up the ad, and this stub does not reload on its own.
        closesEarly = ready = false;
        listener.onRewardedVideoAdClosed(info);
    }
}
