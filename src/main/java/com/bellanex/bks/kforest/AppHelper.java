/*
 * Shared static glue between the game's script layer and the Android side. It holds the host
 * activity that every method depends on, gathers device details into a JSON string, opens store
 * pages and URLs, forwards analytics events to Umeng, and replays stored attribution values into
 * the script engine. The activity field must be set before any method that uses it is called.
 */
package com.bellanex.bks.kforest;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AppHelper {

    /**
     * Host activity used for intents, system services and posting work onto the GL thread;
     * DeviceInfo also reads it.
     */
    public static ForestAppActivity activity = null;

    /**
     * Boxed so that null can mean no callback value has been stored yet; sendAppsFlyerData skips
     * it while it is null.
     */
    static Boolean appsFlyerCallbackValue = null;
    static String appsFlyerData;
    static String androidId = "";
    public static FrameLayout adContainer = null;
    public static FrameLayout overlayContainer = null;
    /**
     * Builds a flat JSON object from DeviceInfo lookups, fixed version fields and the display's
     * width and height in pixels. The resolution entry comes from the real display size, while sw
     * and sh come from the default metrics, which can leave out system bars.
     */
    public static String getSysInfo() {
        Map map = new HashMap();
        String osVersion = DeviceInfo.getOsVersion();
        int sdkVersion = DeviceInfo.getSdkVersion();
        String language = DeviceInfo.getLanguage(activity);
        String manufacturer = DeviceInfo.getManufacturer();
        String model = DeviceInfo.getModel();
        String network = DeviceInfo.getNetworkType(activity);
        String resolution = DeviceInfo.getResolution(activity);
        int root = DeviceInfo.isRooted();
        String tz = DeviceInfo.getTimeZone();
        String imsi = DeviceInfo.getImsi(activity);
        String networkFlags = DeviceInfo.getNetworkFlags();
        String aid = DeviceInfo.getAndroidId();
        String uid = DeviceInfo.getProcessUid();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        map.put("sdk_ver", sdkVersion);
        map.put("os_ver", osVersion);
        map.put("lang", language);
        map.put("mrf", manufacturer);
        map.put("model", model);
        map.put("network", network);
        map.put("resolution", resolution);
        map.put("root", root);
        map.put("tz", tz);
        map.put("imsi", imsi);
        map.put("network_config", networkFlags);
        map.put("aid", aid);
        map.put("uid", uid);
        map.put("ver", "1.0.3");
        map.put("ver_code", 103);
        map.put("sw", displayMetrics.widthPixels);
        map.put("sh", displayMetrics.heightPixels);
        String result = new JSONObject(map).toString();

        LogUtil.log("sys info:  " + result);
        return result;
    }

    static void doNothing(){}

    static void openStore(String packageName){
        try{
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            // Restricting the intent to the Play Store package makes startActivity throw when that
            // app is missing, and the catch below prints the trace and goes on.
            marketIntent.setPackage("com.android.vending");
            activity.startActivity(marketIntent);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Each stored value is posted to the GL thread as a script call, so the script engine runs it
     * on its own thread; a null value sends nothing.
     */
    static void sendAppsFlyerData(){
        if(appsFlyerCallbackValue != null) {
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    ForestJSBC.send("LJSB.onAppsFlyerCallback( " + appsFlyerCallbackValue + ");");
                }
            });
            LogUtil.log("看看是什么3" + appsFlyerCallbackValue);
        }
        LogUtil.log("ingamegamegame");
        if(appsFlyerData != null) {
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    ForestJSBC.send("LJSB.setAppsFlyerData( " + appsFlyerData + ");");
                }
            });
            LogUtil.log("看看是什么3" + appsFlyerData);
        }
    }
    public static void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }

    public static void logEvent(String eventName,String value) {
        // An empty value sends the event with no label; any other value is passed as the event's
        // label.
        if(!"".equals(value)){
            MobclickAgent.onEvent(activity, eventName, value);
        }else{
            MobclickAgent.onEvent(activity, eventName);
        }
    }

    /**
     * Registers with Umeng in two steps, preInit then init, using the same app key and channel,
     * with logging off, then turns on automatic page tracking.
     */
    public static void initUmeng(Context ctx,String channel) {
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(ctx,AppConstants.hashKeyA,channel);
        UMConfigure.init(ctx, AppConstants.hashKeyA,channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

}
