/*
 * Tests the app under Robolectric by starting ForestAppActivity from the launcher intent and
 * reading what the stubs log: script lines under the tag evalString and analytics under Umeng. The
 * stub SDKs post their callbacks to the main looper, so tests idle it before reading, and they
 * call ShadowLog.reset to drop output from earlier steps. Ad retries are delayed tasks, which the
 * tests reach by moving the looper clock with idleFor or runOneTask. The static launched
 * controller lets closeApp close each test's activity, and closeApp also clears the proxy
 * properties that some tests set.
 */
package com.bellanex.bks.kforest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForestAppTest {

    /**
     * Static, so launch can set it and closeApp, which runs after every test, can close it even
     * when the test failed.
     */
    private static ActivityController<ForestAppActivity> launched;

    /** Starts the app as the launcher does and lets the main looper run. */
    static ActivityController<ForestAppActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launched = Robolectric.buildActivity(ForestAppActivity.class, intent).setup();
        // Drains the stubs' posted callbacks: the AppLovin init, the first ad loads and the
        // attribution result.
        idle();
        return launched;
    }

    static void idle() {
        // Runs only tasks that are already due; delayed ones, such as the two-second ad retries,
        // wait until the clock is moved.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The script lines, read from the engine stand-in's log. */
    static List<String> script() {
        return log("evalString");
    }

    static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    static ConnectivityManager connectivity() {
        return RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    }

    @After
    public void closeApp() {
        if (launched != null) {
            launched.close();
            launched = null;
        }
        // System properties are JVM-wide, so without this a later test's network flags would still
        // report a proxy.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void startSetsActivityAndStartsTheSdks() {
        ForestAppActivity activity = launch().get();

        assertSame(activity, AppHelper.activity);
        // The Umeng stub logs the key and channel it was given, so this checks the key constant
        // and the GooglePlay channel.
        assertEquals(Arrays.asList("init app key " + AppConstants.hashKeyA + ", channel GooglePlay"), log("Umeng"));
        // The default network is connected mobile, so all three launch loads succeed: one rewarded
        // and one for each interstitial unit, the default one and the sceneShow one.
        assertEquals(Arrays.asList("LADCtrl.videoCb(\"load_suc\")", "LADCtrl.intersCb(\"load_suc\")",
                "LADCtrl.intersCb(\"load_suc\")"), script());
        assertEquals(Boolean.TRUE, AppHelper.appsFlyerCallbackValue);
    }

    @Test
    public void foregroundFollowsResumeAndPause() {
        ActivityController<ForestAppActivity> controller = launch();
        assertTrue(ActivityCounter.isInForeground());

        controller.pause();
        assertFalse(ActivityCounter.isInForeground());
    }

    @Test
    public void sysInfoHoldsTheDeviceFacts() throws Exception {
        launch();
        JSONObject info = new JSONObject(AppHelper.getSysInfo());

        // These follow the API level Robolectric emulates and the app's version name and code, so
        // changing either changes the expected values.
        assertEquals(35, info.getInt("sdk_ver"));
        assertEquals("1.0.3", info.getString("ver"));
        assertEquals(103, info.getInt("ver_code"));
        assertEquals("MOBILE", info.getString("network"));
        // resolution is sw and sh joined by a comma, for example 1080,1920.
        assertEquals(info.getInt("sw") + "," + info.getInt("sh"), info.getString("resolution"));
        assertEquals(String.valueOf(android.os.Process.myUid()), info.getString("uid"));
        assertEquals("", info.getString("imsi"));
    }

    @Test
    public void networkTypeFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        NetworkInfo.DetailedState connected = NetworkInfo.DetailedState.CONNECTED;
        // Only WiFi and mobile get names: ethernet, a disconnected WiFi network and no network at
        // all each give NONE.
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("WIFI", DeviceInfo.getNetworkType(context));
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("MOBILE", DeviceInfo.getNetworkType(context));
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected, ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("NONE", DeviceInfo.getNetworkType(context));
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertEquals("NONE", DeviceInfo.getNetworkType(context));
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        assertEquals("NONE", DeviceInfo.getNetworkType(context));
    }

    @Test
    public void networkFlagsNameProxyAndMissingSim() {
        launch();
        System.setProperty("http.proxyHost", "proxy.test");
        System.setProperty("http.proxyPort", "8080");
        // Setting both proxy properties gives Proxy; NoSim appears because the emulated telephony
        // reports no ready SIM.
        assertEquals("[Proxy, NoSim]", DeviceInfo.getNetworkFlags());

        // Removing only the port drops Proxy, so both properties are needed; after that, a ready
        // SIM with an operator drops NoSim, leaving an empty list.
        System.clearProperty("http.proxyPort");
        TelephonyManager telephony = AppHelper.activity.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimOperator("46000");
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        assertEquals("[]", DeviceInfo.getNetworkFlags());
    }

    @Test
    public void rewardedAdShowsRewardsAndCloses() {
        launch();
        assertTrue(AdManager.isRewardedReady());
        ShadowLog.reset();

        AdManager.loadRewarded();
        idle();
        // With the ad ready, loadRewarded shows it; the viewer is rewarded, the ad closes, and a
        // new load succeeds.
        assertEquals(Arrays.asList("LADCtrl.videoCb(\"show\")", "LADCtrl.videoCb(\"reward\")",
                "LADCtrl.videoCb(\"close\")", "LADCtrl.videoCb(\"load_suc\")"), script());
    }

    @Test
    public void rewardedAdFailsWithoutNetworkAndRetriesAfterTwoSeconds() {
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        // With no network at launch, all three first loads fail, and each schedules a retry two
        // seconds later.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        launch();
        assertFalse(AdManager.isRewardedReady());
        ShadowLog.reset();

        AdManager.loadRewarded();
        idle();
        // Still offline, the call gives two fail lines and no success.
        assertEquals(Arrays.asList("LADCtrl.videoCb(\"fail\")", "LADCtrl.videoCb(\"fail\")"), script());

        ShadowLog.reset();
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        // At 1999 ms nothing has run; one more millisecond reaches the two-second retries of all
        // three units, which now succeed because the network was restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(new ArrayList<String>(), script());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList("LADCtrl.videoCb(\"load_suc\")", "LADCtrl.intersCb(\"load_suc\")",
                "LADCtrl.intersCb(\"load_suc\")"), script());
        assertTrue(AdManager.isRewardedReady());
    }

    @Test
    public void interstitialRetryInFlightStartsNoSecondLoad() {
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        launch();
        ShadowLog.reset();

        // The three retries run at 2 s; their loads are then in flight.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The level unit is unready and its retry load is already queued; the check below shows
        // that this call queues no load of its own.
        assertFalse(AdManager.isSceneReady("level"));
        idle();
        // One fail per unit: a second load from isSceneReady would add a third intersCb fail.
        assertEquals(Arrays.asList("LADCtrl.videoCb(\"fail\")", "LADCtrl.intersCb(\"fail\")",
                "LADCtrl.intersCb(\"fail\")"), script());
    }

    @Test
    public void sceneShowUsesTheSecondInterstitialUnit() {
        launch();
        assertTrue(AdManager.isSceneReady("sceneShow"));
        ShadowLog.reset();

        // sceneShow uses sceneInterstitial and leaves the default unit ready, while level uses the
        // default unit.
        AdManager.showScene("sceneShow");
        // Readiness drops as soon as show is called, before the posted display runs.
        assertFalse(AdManager.sceneInterstitial.interstitialAd.isReady());
        assertTrue(AdManager.interstitial.interstitialAd.isReady());
        AdManager.showScene("level");
        assertFalse(AdManager.interstitial.interstitialAd.isReady());
        idle();
        // Both shows' posted tasks run before the reloads they queue, so the two show and reward
        // pairs come first and the two load_suc lines come last.
        assertEquals(Arrays.asList("LADCtrl.intersCb(\"show\")", "LADCtrl.intersCb(\"reward\")",
                "LADCtrl.intersCb(\"show\")", "LADCtrl.intersCb(\"reward\")",
                "LADCtrl.intersCb(\"load_suc\")", "LADCtrl.intersCb(\"load_suc\")"), script());
    }

    @Test
    public void openUrlStartsAViewOfTheUrl() {
        ForestAppActivity activity = launch().get();
        AppHelper.openUrl("https://example.com/help");

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/help", intent.getDataString());
    }

    @Test
    public void openStoreOpensThePlayStorePage() {
        ForestAppActivity activity = launch().get();
        AppHelper.openStore("com.example.game");

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", intent.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.game", intent.getDataString());

        // Without the Play Store nothing opens, and the caller sees no exception.
        shadowOf(activity.getApplication()).checkActivities(true);
        AppHelper.openStore("com.example.game");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void logEventSendsALabelOnlyWhenThereIsOne() {
        launch();
        ShadowLog.reset();
        AppHelper.logEvent("level_end", "3");
        // new String("") is a separate empty string object, so logEvent has to treat an empty
        // label by its content, not by identity with a literal.
        AppHelper.logEvent("open", new String(""));

        String to = " for " + AppConstants.hashKeyA + "/GooglePlay";
        assertEquals(Arrays.asList("event level_end label 3" + to, "event open" + to), log("Umeng"));
    }

    @Test
    public void appsFlyerDataReachesTheScriptOnceItArrived() throws Exception {
        AppHelper.appsFlyerCallbackValue = null;
        AppHelper.appsFlyerData = null;
        AppHelper.sendAppsFlyerData();
        assertEquals(new ArrayList<String>(), script());

        launch();
        AppHelper.sendAppsFlyerData();
        // The script lines are posted, so resetting the log after the call but before idle still
        // keeps them.
        ShadowLog.reset();
        idle();
        List<String> lines = script();
        assertEquals("LJSB.onAppsFlyerCallback( true);", lines.get(0));
        // Cuts off the prefix and the last two characters, leaving the JSON object.
        String data = lines.get(1).substring("LJSB.setAppsFlyerData( ".length(), lines.get(1).length() - 2);
        assertEquals("Organic", new JSONObject(data).getString("af_status"));
        assertTrue(new JSONObject(data).getBoolean("is_first_launch"));
    }

    @Test
    public void appsFlyerFailureSendsOnlyTheCallback() {
        launch();
        AppHelper.appsFlyerData = null;
        // Fails after the launch's success: the flag becomes false, and with the data cleared only
        // the callback line is sent.
        new ForestAppActivity.ConversionListener().onConversionDataFail("no network");
        ShadowLog.reset();

        AppHelper.sendAppsFlyerData();
        idle();
        assertEquals(Arrays.asList("LJSB.onAppsFlyerCallback( false);"), script());
    }
}
