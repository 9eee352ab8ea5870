/*
 * Relays the three rewarded-video outcomes to the game's script by evaluating a call to the
 * script's PlatformManager function of the same name. The single instance holds no state, so the
 * calls may come in any order.
 */
package org.cocos2dx.javascript.platform;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Hands the rewarded-video outcome to the game's script, to its function of the same name.
 */
public class PlatformManager {

    private static PlatformManager  _instance = null;

    /**
     * Creates the single instance lazily on the first call.
     */
    public static PlatformManager getInstance()
    {
        if (_instance == null) {
            _instance = new PlatformManager();
        }
        return _instance;
    }

    // the reward is due
    public void ldSPComplete()
    {
        // No arguments are passed, so the script learns only which of the three outcomes happened.
        Cocos2dxJavascriptJavaBridge.evalString("PlatformManager.ldSPComplete()");
    }

    // playing failed, or the video was closed early
    public void ldSPFail()
    {
        Cocos2dxJavascriptJavaBridge.evalString("PlatformManager.ldSPFail()");
    }

    // no ad was ready
    public void ldSPFail2()
    {
        Cocos2dxJavascriptJavaBridge.evalString("PlatformManager.ldSPFail2()");
    }
}
