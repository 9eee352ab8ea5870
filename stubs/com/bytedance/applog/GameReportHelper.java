// Stand-in for AppLog's game events (the SDK and its server are not rebuilt): each event is one
// line of the Android log, standing for its upload.
package com.bytedance.applog;

import android.util.Log;

import java.util.Arrays;

public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess)
    {
        report("register", method, isSuccess);
    }

    public static void onEventPurchase(String type, String name, String id, int number,
            String channel, String currency, boolean isSuccess, int amount)
    {
        report("purchase", type, name, id, number, channel, currency, isSuccess, amount);
    }

    private static void report(String event, Object... fields)
    {
        // Logs one line under the tag AppLog, holding the stored app id, the channel and the
        // arguments in order, instead of uploading the event as the SDK does. AppLog.init must
        // have run first.
        Log.i("AppLog", event + " " + AppLog.config.appId + " " + AppLog.config.channel + " " + Arrays.toString(fields));
    }
}
