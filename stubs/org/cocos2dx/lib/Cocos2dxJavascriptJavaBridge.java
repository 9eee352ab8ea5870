// Stand-in for the Cocos engine's Java-to-script bridge (the engine is not rebuilt):
// writes each script it is handed to the Android log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    /**
     * Only logs the script under this class's name, where the engine's evalString runs it in the
     * game's JavaScript context.
     */
    public static void evalString(String value)
    {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
