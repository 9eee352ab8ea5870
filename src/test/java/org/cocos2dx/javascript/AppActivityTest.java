/*
 * Starts the app under Robolectric with a fake WeChat package installed. It checks, through the
 * Android log lines the stubs write, that start loads the ad and configures analytics, that each
 * rewarded-video outcome reaches the script, that registration carries the app id, and that
 * sharing sends the web page with or without a thumbnail. A fake https handler serves the
 * thumbnail download from the static image field, so each test sets that field before it shares.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.*;
import android.graphics.*;
import android.os.Looper;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import java.io.*;
import java.lang.reflect.Field;
import java.net.*;
import java.util.*;
import java.util.stream.Collectors;
import org.cocos2dx.javascript.sdk.topon.TopOnManager;
import org.cocos2dx.javascript.sdk.wx.WXManager;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    static byte[] image; // the image host's content; null: unreachable

    static {
        // The factory can be set only once per JVM, hence the static block; returning null for
        // other protocols leaves their default handlers in place.
        URL.setURLStreamHandlerFactory(p -> "https".equals(p) ? new URLStreamHandler() {
            protected URLConnection openConnection(URL u) {
                return new URLConnection(u) {
                    public void connect() {}

                    public InputStream getInputStream() throws IOException {
                        if (image == null) throw new IOException("host unreachable");
                        return new ByteArrayInputStream(image);
                    }
                };
            }
        } : null);
    }

    Activity app;

    @Before
    public void start() throws Exception { // WeChat, on the device, is there before the app starts
        // Echoes every log line to stdout, which helps when an assertion on the logs fails.
        ShadowLog.stream = System.out;
        // Gives the fake package the value the WeChat SDK holds in WX_APP_SIGNATURE, so its check
        // of the installed package's signature matches.
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.signatures = new Signature[] {new Signature((String) sig.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        // setup runs onCreate, and idling the main looper then runs the ad load that start posted.
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns only the messages logged under one tag, in the order they were logged.
     */
    static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void startLoadsTheAdAndGivesAppLogItsConfig() {
        // Exactly one load has finished after start, and no play has happened yet.
        assertEquals(List.of("onRewardedVideoAdLoaded"), log("TopOnManager"));
        TopOnManager.getInstance().tongJiRegister("player");
        TopOnManager.getInstance().tongJiPurchase("gem", "pack", "p7", 3, "alipay", "CNY", false, 6);
        // Each line shows the app id and channel that start put into AppLog's config, then the
        // event's arguments in order.
        assertEquals(List.of("register YOUR_APPLOG_APP_ID DEFAULT [player, true]",
                "purchase YOUR_APPLOG_APP_ID DEFAULT [gem, pack, p7, 3, alipay, CNY, false, 6]"), log("AppLog"));
    }

    @Test
    public void playHandsEachOutcomeToTheScript() {
        // This play uses the ad loaded at start; the next play comes before any new load has run,
        // so the ad is not ready and the script gets ldSPFail2.
        TopOnManager.getInstance().play("scene");
        TopOnManager.getInstance().play("scene"); // before the next ad has loaded
        shadowOf(Looper.getMainLooper()).idle();
        // Three loads in all: the one at start plus the two that the plays queued and the idle
        // ran.
        assertEquals(3, Collections.frequency(log("TopOnManager"), "onRewardedVideoAdLoaded"));
        // The stub then skips the play end and the reward, so this close gives ldSPFail.
        ATRewardVideoAd.closesEarly = true;
        TopOnManager.getInstance().play("scene");
        shadowOf(Looper.getMainLooper()).idle();
        // The stub's show fails on a finishing activity, giving a second ldSPFail.
        app.finish();
        TopOnManager.getInstance().play("scene");
        assertEquals(List.of("PlatformManager.ldSPComplete()", "PlatformManager.ldSPFail2()", "PlatformManager.ldSPFail()",
                "PlatformManager.ldSPFail()"),
                log("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void regToWxRegistersTheChannelsAppId() {
        Intent reg = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        // The first broadcast is the registration, and its URI carries the app id.
        assertEquals("weixin://registerapp?appid=YOUR_WX_APP_ID_1", reg.getStringExtra("_mmessage_content"));
    }

    @Test
    public void shareSendsTheWebPageToAChatWithOrWithoutThumbnail() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 300x300 image is served, so the 120x150 thumbnail checked below shows that share
        // scales what it downloads.
        Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        image = png.toByteArray();
        WXManager.getInstance().share();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", sent.getComponent().getClassName());
        // Scene 0 is WeChat's chat session, as opposed to the moments timeline.
        assertEquals(0, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertEquals("webpage", sent.getStringExtra("_wxapi_basereq_transaction"));
        assertEquals("http://share.example/channel/zmlsx-20-01.html?tdsourcetag=s_pctim_aiomsg",
                sent.getStringExtra("_wxwebpageobject_webpageUrl"));
        byte[] thumb = sent.getByteArrayExtra("_wxobject_thumbdata");
        Bitmap bmp = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
        assertEquals("120x150", bmp.getWidth() + "x" + bmp.getHeight());
        image = new byte[1]; // no image
        // With invalid data disallowed, Robolectric's decoder returns null for the one-byte image
        // instead of a placeholder bitmap, so share goes ahead without a thumbnail.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        WXManager.getInstance().share();
        assertNull(shadowOf(app).getNextStartedActivity().getByteArrayExtra("_wxobject_thumbdata"));
        // Now the fake host throws IOException, and share still sends the page, again without a
        // thumbnail.
        image = null;
        WXManager.getInstance().share();
        assertNull(shadowOf(app).getNextStartedActivity().getByteArrayExtra("_wxobject_thumbdata"));
    }
}
