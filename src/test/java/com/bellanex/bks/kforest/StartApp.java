/*
 * Runs the app once under Robolectric for a person to read, not to assert: launch comes from
 * ForestAppTest, and answer prints each query with its result. Setting ShadowLog.stream to
 * System.out before the launch makes every log line print as it is written, launch lines included.
 * Each ad call and sendAppsFlyerData is followed by idle, because the stubs deliver their
 * callbacks through the main looper and nothing would print otherwise. openUrl and openStore are
 * shown through the next started activity instead. The last answer gives the foreground state
 * after the activity is paused.
 */
package com.bellanex.bks.kforest;

import static com.bellanex.bks.kforest.ForestAppTest.idle;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: launches the app from the launcher intent under Robolectric, then
 * makes the script's calls once, as the game would, printing each answer and each logged line
 * (the script lines have the tag evalString). Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static void answer(String call, Object value) {
        System.out.println("> " + call + " = " + value);
    }

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        ActivityController<ForestAppActivity> app = ForestAppTest.launch();
        answer("ActivityCounter.isInForeground()", ActivityCounter.isInForeground());
        answer("AppHelper.getSysInfo()", AppHelper.getSysInfo());
        answer("AdManager.isRewardedReady()", AdManager.isRewardedReady());
        AdManager.loadRewarded();
        idle();
        for (String scene : new String[] {"sceneShow", "level"}) {
            answer("AdManager.isSceneReady(\"" + scene + "\")", AdManager.isSceneReady(scene));
            AdManager.showScene(scene);
            idle();
        }
        AppHelper.openUrl("https://example.com/");
        answer("AppHelper.openUrl started", shadowOf(app.get()).getNextStartedActivity());
        AppHelper.openStore("com.bellanex.bks.kforest");
        answer("AppHelper.openStore started", shadowOf(app.get()).getNextStartedActivity());
        AppHelper.logEvent("level_end", "3");
        AppHelper.logEvent("open", "");
        AppHelper.sendAppsFlyerData();
        idle();
        app.pause();
        answer("ActivityCounter.isInForeground() after pause", ActivityCounter.isInForeground());
    }
}
