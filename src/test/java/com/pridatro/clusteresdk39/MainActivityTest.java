/*
 * Checks MainActivity under Robolectric through what it logs and reports. Lifecycle calls should
 * be forwarded under the JuHeSdk, GVoice and TDataMaster tags, and battery broadcasts should turn
 * into callback values. Toasts are posted to the main looper, and SDK results show one only when
 * the LOG_TOAST preference is true. A few channel answers are checked as constants. The logs
 * helper here is shared with the other tests in the package.
 */
package com.pridatro.clusteresdk39;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.pridatro.clusteresdk39.callback.IBatteryStatusCallBack;
import com.pridatro.clusteresdk39.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static List<String> logs(String tag) {
        // Returns the messages logged under the tag, in order, without level or tag.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void lifecycleReachesTheSdkAndGVoiceOnceGVoiceIsCreated() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Requests GVoice permissions before the remaining lifecycle calls, which the GVoice tag
        // is then expected to see.
        activity.RequestGVoicePermissions(granted -> { });
        // The arbitrary codes 7 and -1 are chosen so their echo in the logs can be matched.
        activity.onActivityResult(7, -1, null);
        controller.newIntent(new Intent());
        activity.onRequestPermissionsResult(3, new String[0], new int[0]);
        activity.onBackPressed();
        // Drives the rest of the lifecycle, so each callback name gets logged.
        controller.pause().stop().restart().destroy();

        List<String> calls = Arrays.asList("onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy",
                "onActivityResult 7 -1", "onNewIntent", "onRequestPermissionsResult 3");
        assertTrue(logs("JuHeSdk").containsAll(calls));
        assertTrue(logs("JuHeSdk").containsAll(Arrays.asList("onCreate", "onBackPressed")));
        assertTrue(logs("GVoice").containsAll(calls));
        assertTrue(logs("TDataMaster").containsAll(calls));
        // No broadcast receiver is expected to stay registered after destroy.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());

        // Clears the logs so the second activity is checked alone: without a permission request,
        // GVoice is expected to log nothing.
        ShadowLog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(logs("JuHeSdk").contains("onResume"));
        assertTrue(logs("GVoice").isEmpty());
    }

    @Test
    public void batteryBroadcastGivesPercentageAndChargingAndIsCached() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Object> got = new ArrayList<>();
        IBatteryStatusCallBack callBack = new IBatteryStatusCallBack() {
            @Override
            public void batteryPower(double power) {
                got.add(power);
            }

            @Override
            public void charging(boolean isCharging) {
                got.add(isCharging);
            }
        };
        activity.onBatteryListener(callBack);
        // Discards whatever registering reports at once, so only the broadcast's values are
        // checked.
        got.clear();
        // Level 45 of scale 100 is expected to give 45.0, with charging true.
        activity.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING));
        // The receiver runs on the main looper, so idle lets the broadcast arrive.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(45.0, true), got);

        got.clear();
        // Registering again without a new broadcast is expected to replay the last values.
        activity.onBatteryListener(callBack);
        assertEquals(Arrays.asList(45.0, true), got);

        got.clear();
        activity.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(45.0, false), got);
    }

    private static Intent battery(int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 45).putExtra("scale", 100).putExtra("status", status);
    }

    @Test
    public void showToastShowsOnceTheMainLooperRuns() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showToast("hello");
        // Before idle the toast has only been posted, so nothing is shown yet.
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // Expected form: a four-digit year, a two-digit month and day with their unit characters,
        // then two-digit hours, minutes and seconds.
        assertTrue(MainActivity.getNowTime().matches("\\d{4}年\\d{2}月\\d{2}日 \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void sdkResultsShowAToastOnlyWithLogToast() {
        MainActivity quiet = Robolectric.buildActivity(MainActivity.class).setup().get();
        quiet.onCreateSdk(isSuccess -> { });
        shadowOf(Looper.getMainLooper()).idle();
        // With LOG_TOAST unset, init is expected to show no toast.
        assertEquals(0, ShadowToast.shownToastCount());

        // commit writes synchronously, and the new activity is built afterwards, so it starts with
        // the flag already set.
        RuntimeEnvironment.getApplication().getSharedPreferences(SpUtil.FILE_NAME, 0)
                .edit().putBoolean("LOG_TOAST", true).commit();
        MainActivity verbose = Robolectric.buildActivity(MainActivity.class).setup().get();
        verbose.onCreateSdk(isSuccess -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("JuHeSdkInit success"));
    }

    @Test
    public void fixedChannelAnswersStay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.needShowProtocol());
        assertFalse(activity.onRealNameRegister(null));
        assertFalse(activity.canShowService());
        assertEquals(-1, activity.getCurrChannel());
        assertEquals("", activity.getAdId());
    }
}
