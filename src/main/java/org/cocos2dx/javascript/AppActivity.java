/*
 * On creation, hands this activity to the ad manager, which then starts its rewarded-video ad and
 * the analytics, and to the WeChat manager, which then registers the app with WeChat.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.javascript.sdk.topon.TopOnManager;
import org.cocos2dx.javascript.sdk.wx.WXManager;

/**
 * The launcher: starts the SDK layer for the build's channel.
 */
public class AppActivity extends Activity {

    public static int CHANNEL_ID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        TopOnManager.getInstance().initTopOnManager(this);
        TopOnManager.getInstance().initTopon();
        TopOnManager.getInstance().initTongJi();
        WXManager.getInstance().init(this);
        WXManager.getInstance().regToWx();
    }
}
