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

    /**
     * Both setters ignore their argument in this stub, whereas AppLog uses them to choose the
     * report servers and to turn on play-time reporting.
     */
    public void setUriConfig(int uriConfig)
    {
    }

    public void setEnablePlay(boolean enablePlay)
    {
    }
}
