/*
 * Registers the app with WeChat under a channel-specific app id and shares a web page link to a
 * chat. init stores the activity, regToWx builds the IWXAPI from it, and share sends through that
 * api, so the calls must come in that order. share downloads and scales a thumbnail before
 * sending, and a failed download only drops the thumbnail.
 */
package org.cocos2dx.javascript.sdk.wx;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.cocos2dx.javascript.AppActivity;

/**
  * \class WXManager
  * \brief 微信管理类    
  */
public class WXManager {

    private static WXManager  _instance = null;
    
     //IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;


    public static WXManager getInstance()
    {
        if (_instance == null) {
            _instance = new WXManager();

        }
        return _instance;
    }

    //activity
    public Activity _activity = null;

    /** 
     * 参数:
     * Activity activity 
     * 描述: 初始化，主要是把平台传过来的activity对象保持起来 
     */
    public void init(Activity activity)
    {
        _activity = activity;
    }

    // 注册到微信
    public void regToWx()
    {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        String APP_ID = "" ;

        // The id follows CHANNEL_ID for channels 1 to 7; any other channel keeps the initial
        // value.
        if (AppActivity.CHANNEL_ID == 1) {
            APP_ID = "YOUR_WX_APP_ID_1";
        } else  if (AppActivity.CHANNEL_ID == 2) {
            APP_ID = "YOUR_WX_APP_ID_2";
        }
        else  if (AppActivity.CHANNEL_ID == 3) {
            APP_ID = "YOUR_WX_APP_ID_3";
        }
        else  if (AppActivity.CHANNEL_ID == 4) {
            APP_ID = "YOUR_WX_APP_ID_4";
        }
        else  if (AppActivity.CHANNEL_ID == 5) {
			APP_ID = "YOUR_WX_APP_ID_5";
        } else  if (AppActivity.CHANNEL_ID == 6) {
			APP_ID = "YOUR_WX_APP_ID_6";
        }else  if (AppActivity.CHANNEL_ID == 7) {
			APP_ID = "YOUR_WX_APP_ID_5";
        }

        // The same id creates the api and registers it; share needs api to be set here.
        api = WXAPIFactory.createWXAPI(_activity, APP_ID, true);
        // 将应用的appId注册到微信
        api.registerApp(APP_ID);



    }

    //分享给朋友
    public void share()
    {


        String url = "http://share.example/channel/zmlsx-20-01.html?tdsourcetag=s_pctim_aiomsg";
        //设置要分享的目标链接
        WXWebpageObject webpage = new WXWebpageObject(); webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "修仙一时爽，一直修仙一直爽";
        msg.description = "穿越修真世界，招弟子，开大阵，占福地，夺法宝，灭宗门，逼美人为炉鼎，奥力给！";
        // Clears any thumbnail, so if the download below fails the message goes out without one.
        msg.setThumbImage(null);


        String finalUrl = "https://assets.example/wx/xx.png";

        // Fetches the image over the network on the calling thread; try-with-resources closes the
        // stream on both the success and error paths.
        try (InputStream inputStream =  new URL(finalUrl).openStream()) {
            Bitmap tbBmp = BitmapFactory.decodeStream(inputStream);
            // decodeStream returns null for data it cannot decode, and throwing here sends that
            // case to the same catch as a network error.
            if (tbBmp == null) {
                throw new IOException("not an image");
            }
            // Scales to 120 by 150 pixels with filtering, then frees the full-size bitmap because
            // only the scaled copy is kept.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(tbBmp, 120, 150, true);
            tbBmp.recycle();
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        } catch (IOException e) {
            e.printStackTrace();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // WXSceneSession sends the link to a chat session.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

}
