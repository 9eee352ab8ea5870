// Stand-in for the AppLog analytics SDK (the SDK and its server are not rebuilt): keeps the config
// that GameReportHelper reports its events with.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {

    static InitConfig config;

    /**
     * Does nothing here, where AppLog switches its own console logging.
     */
    public static void setEnableLog(boolean enableLog)
    {
    }

    /**
     * Only stores the config for GameReportHelper, whereas AppLog's init starts the SDK's
     * reporting.
     */
    public static void init(Context context, InitConfig initConfig)
    {
        config = initConfig;
    }
}
