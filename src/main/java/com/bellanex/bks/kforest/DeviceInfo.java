/*
 * Static device probes that fill the system info JSON: build fields, locale, connection type,
 * display size, root markers, time zone and the app's process uid. getNetworkFlags folds the
 * proxy, VPN and SIM checks into one bracketed list string. Several methods read
 * AppHelper.activity instead of taking a context, so that field must be set first.
 */
package com.bellanex.bks.kforest;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo {

    //返回操作系统版本 int
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    //当前进程的 uid
    public static String getProcessUid() {
        // Scans this app's running processes for one whose name matches the application's main
        // process name and returns its uid as text; an empty string means no match was found.
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = ((ActivityManager) AppHelper.activity.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        ApplicationInfo applicationInfo = AppHelper.activity.getApplicationInfo();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningProcesses) {
            if (runningAppProcessInfo.processName != null && runningAppProcessInfo.processName.equals(applicationInfo.processName)) {
                return String.valueOf(runningAppProcessInfo.uid);
            }
        }
        return "";
    }

    //系统语言
    public static String getLanguage(Context ctx) {
        Locale loc;
        //Android 7.0后，即api24使用getLocales();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            loc = ctx.getResources().getConfiguration().getLocales().get(0);
        } else {
            loc = ctx.getResources().getConfiguration().locale;
        }
        return loc.toString();
    }

    //手机制造商
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    //手机型号
    public static String getModel() {
        return Build.MODEL;
    }

    //网络类型
    public static String getNetworkType(Context ctx) {
        String netType = "NONE";
        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network and a network that is not connected both report NONE.
        if (info == null || !info.isConnected()) {
            return netType;
        }

        // Only Wi-Fi and mobile data are named; other types, such as Ethernet, fall back to NONE.
        int nType = info.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = "WIFI";
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            netType = "MOBILE";
        } else {
            netType = "NONE";
        }
        return netType;
    }

    //操作系统版本
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    //屏幕分辨率 像素
    public static String getResolution(Context ctx) {
        WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int realWidth = outMetrics.widthPixels;
        int realHeight = outMetrics.heightPixels;
        int rawWidth;
        int rawHeight;
        // On API 14 to 16 the hidden getRawWidth and getRawHeight give the size without
        // subtracting system bars; if reflection fails, the metrics values are kept.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                rawWidth = (Integer)Display.class.getMethod("getRawWidth").invoke(display);
                rawHeight = (Integer)Display.class.getMethod("getRawHeight").invoke(display);
                realWidth = rawWidth;
                realHeight = rawHeight;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // On API 17 and later, getRealSize fills the point with the full display size, overriding
        // both earlier values.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point point = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(display, point);
                realWidth = point.x;
                realHeight = point.y;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return String.valueOf(realWidth) + ',' + String.valueOf(realHeight);
    }

    //android_id
    public static String getAndroidId() {
        AppHelper.androidId = Settings.System.getString(AppHelper.activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return AppHelper.androidId;
    }

    //时区
    public static String getTimeZone() {
        TimeZone defaultZone = TimeZone.getDefault();
        return defaultZone.getDisplayName(false, TimeZone.SHORT);
    }

    //判断是否root
    public static int isRooted() {
        try {
            // Reports 1 when an su binary exists in either of the two common system paths,
            // otherwise 0; any exception also yields 0.
            return new File("/system/bin/su").exists() || new File("/system/xbin/su").exists() ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    // IMSI imsi
    public static String getImsi(Context context){
        return "";
    }

    //检查是否使用VPN
    public static int isVpnActive() {
        boolean vpnInUse = false;

        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                Iterator<NetworkInterface> iterator = Collections.list(niList).iterator();

                while(iterator.hasNext()) {
                    NetworkInterface intf = iterator.next();
                    // Counts an interface only when it is up, has at least one address and is
                    // named tun0 or ppp0, names commonly used by VPN tunnels; the first match ends
                    // the loop.
                    if (intf.isUp() && intf.getInterfaceAddresses().size() != 0 && ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName()))) {
                        vpnInUse = true;
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return vpnInUse ? 1 : 0;
    }

    private static int isProxyEnabled(Context context) {
        boolean isIcsOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        // On API 14 and later the proxy comes from the JVM system properties, and a missing port
        // is read as -1; earlier releases ask the legacy Proxy class. A port string that is not a
        // number makes parseInt throw NumberFormatException.
        if (isIcsOrLater) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt(portStr != null ? portStr : "-1");
        } else {
            proxyAddress = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }

        // Needs both a non-empty host and a port other than -1; for example, a host set with no
        // port gives 0.
        return !TextUtils.isEmpty(proxyAddress) && proxyPort != -1 ? 1 : 0;
    }

    static boolean hasSim(Context context){
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManager.getSimOperator();

        // A SIM counts only when an operator code is present and the SIM state is READY; any other
        // state, such as locked or absent, gives false.
        if (!TextUtils.isEmpty(operator)) {
            //SIM卡可用
            int simState = telephonyManager.getSimState();
            if(TelephonyManager.SIM_STATE_READY == simState){
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    public static String getNetworkFlags() {
        ArrayList flags = new ArrayList();
        if(DeviceInfo.isProxyEnabled(AppHelper.activity) == 1) {
            flags.add("Proxy");
        }
        if(DeviceInfo.isVpnActive() == 1) {
            flags.add("VPN");
        }
        if(!DeviceInfo.hasSim(AppHelper.activity)) {
            flags.add("NoSim");
        }
        if(flags.size() < 1) {
            flags.add("");
        }
        // ArrayList.toString joins entries inside brackets; for example, a proxy plus a VPN gives
        // "[Proxy, VPN]".
        return flags.toString();
    }

}
