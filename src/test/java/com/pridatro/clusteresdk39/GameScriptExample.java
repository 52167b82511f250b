package com.pridatro.clusteresdk39;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: MainActivity as Android starts it, called the way the game's scripts call it, printing
 * what each callback gets. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptExample {

    @Test
    public void play() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onCreateSdk(isSuccess -> System.out.println("onCreateSdk: " + isSuccess
                + ", channel " + MainActivity.getChannelID() + ", server " + MainActivity.getServiceID()));
        activity.userLogin((isSuccess, userInfo, code) ->
                System.out.println("userLogin: " + isSuccess + " " + userInfo + " " + code));
        activity.onPay("{\"cpOrderId\":\"order-1\",\"productId\":\"gem_60\",\"productName\":\"60 gems\",\"price\":600}",
                (code, msg, isSuccess) -> System.out.println("onPay: " + code + " " + msg + " " + isSuccess));
        activity.HyDataReport("level_up", "{\"level\":2}");
        System.out.println("HyDataReport: " + ShadowLog.getLogsForTag("HyData").get(1).msg);
        System.out.println("getHyDataJsonStr: " + activity.getHyDataJsonStr());
    }
}
