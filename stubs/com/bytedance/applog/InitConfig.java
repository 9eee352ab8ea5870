// Stand-in for AppLog's config (the analytics SDK and its server are not rebuilt).
package com.bytedance.applog;

public class InitConfig {

    final String appId;
    final String channel;

    public InitConfig(String appId, String channel)
    {
        this.appId = appId;
        this.channel = channel;
    }

    // picks the region's server: there is none here
    public void setUriConfig(int uriConfig)
    {
    }

    // game events are always reported here
    public void setEnablePlay(boolean enablePlay)
    {
    }
}
