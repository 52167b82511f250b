/*
 * Drives MainActivity's channel SDK wrappers and records each callback's arguments as strings in
 * got, then compares them with the expected strings. It covers init, login and logout, the exit
 * dialog, payment, game data submission, the active configuration, floating and game-center UI
 * calls, and launch from the box. Results that no callback returns are read from the JuHeSdk log
 * tag. Each test starts from a freshly set-up activity.
 */
package com.pridatro.clusteresdk39;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.pridatro.clusteresdk39.callback.ILoginCallBack;
import com.pridatro.clusteresdk39.callback.IPayCallBack;
import com.sjjh.juhesdk.JuHeSdk;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelSdkTest {

    /**
     * A payment payload with an order id, a product and a price; the order id is expected back in
     * the success message.
     */
    private static final String PAY_INFO = "{\"cpOrderId\":\"order-1\",\"productId\":\"gem_60\",\"price\":600}";

    private MainActivity activity;

    /**
     * JUnit creates a new test instance for each test, so this list starts empty every time.
     */
    private final List<String> got = new ArrayList<>();

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logs out first, so the login tests start from a signed-out state.
        activity.userLogout();
    }

    @Test
    public void initReportsTheConfiguredIdsOrFailsWithoutAppId() {
        // The first init uses the default settings and is expected to succeed with channel 0 and
        // service 1, read inside the callback.
        activity.onCreateSdk(isSuccess -> got.add(isSuccess + " " + MainActivity.getChannelID() + " " + MainActivity.getServiceID()));
        // An empty second argument is expected to make the next init report false.
        activity.doJuHeSetNewParams("1", "", "local-secret");
        activity.onCreateSdk(isSuccess -> got.add(String.valueOf(isSuccess)));
        assertEquals(Arrays.asList("true 0 1", "false"), got);
        // Init is also expected to log an entry starting with "init" under HyData.
        assertTrue(MainActivityTest.logs("HyData").get(0).startsWith("init"));
    }

    @Test
    public void loginGivesTheUserAndReportsTheLogoutOfTheFormerOne() throws JSONException {
        List<Boolean> logouts = new ArrayList<>();
        activity.setLogoutListener(logouts::add);
        ILoginCallBack callBack = (isSuccess, userInfo, code) -> got.add(isSuccess + " " + code + " " + userInfo);
        activity.userLogin(callBack);
        assertTrue(got.get(0).startsWith("true 0 "));
        // substring(7) strips the seven-character prefix "true 0 ", leaving the user JSON.
        assertFalse(new JSONObject(got.get(0).substring(7)).getString("userId").isEmpty());
        // The first login from a signed-out state should notify no logout.
        assertEquals(Collections.emptyList(), logouts);

        // Logging in again while signed in is expected to log the former user out, giving one true
        // to the logout listener.
        activity.doJuHeInsideLogin(callBack);
        assertTrue(got.get(1).startsWith("true 0 "));
        assertEquals(Collections.singletonList(true), logouts);

        activity.doJuHeSetNewParams("1", "", "local-secret");
        activity.doJuHeInsideLogin(callBack);
        // After the empty second argument, login is expected to fail with code -1 and empty user
        // info.
        assertEquals("false -1 ", got.get(2));
    }

    @Test
    public void logoutSucceedsOnlyWhenSomeoneIsSignedIn() {
        List<Boolean> logouts = new ArrayList<>();
        activity.setLogoutListener(logouts::add);
        activity.userLogin((isSuccess, userInfo, code) -> { });
        activity.userLogout();
        // The second logout has no one signed in, so it is expected to report false.
        activity.userLogout();
        assertEquals(Arrays.asList(true, false), logouts);
    }

    @Test
    public void exitDialogKeepsPlayingOrConfirmsAndFinishes() {
        List<Boolean> exits = new ArrayList<>();
        activity.appExit(exits::add);
        // appExit is expected to show an AlertDialog; the latest dialog shown is taken.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("再玩一会", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click queued on the main thread before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.appExit(exits::add);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认退出", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Staying reports false and confirming reports true, in call order.
        assertEquals(Arrays.asList(false, true), exits);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payAnswersUnpaidRejectsANullPayloadAndSucceedsOnlyWhenPaid() throws Exception {
        IPayCallBack callBack = (code, msg, isSuccess) -> got.add(code + " " + msg + " " + isSuccess);
        activity.onPay(PAY_INFO, callBack);
        // The literal string "null" is expected to be rejected with code -1 and the
        // parameter-error message.
        activity.onPay("null", callBack);
        // Sets JuHeSdk's private paid flag by reflection to reach the success path.
        Field paid = JuHeSdk.class.getDeclaredField("paid");
        paid.setAccessible(true);
        paid.set(JuHeSdk.getInstance(), true);
        try {
            activity.onPay(PAY_INFO, callBack);
        } finally {
            // Restores the flag even if onPay throws, so the shared instance is unpaid again for
            // later calls.
            paid.set(JuHeSdk.getInstance(), false);
        }
        assertEquals("-1 unpaid false", got.get(0));
        assertEquals("-1 参数错误 false", got.get(1));
        // The message is passed as the assertion text, so a failure shows the actual result.
        assertTrue(got.get(2), got.get(2).startsWith("0 ") && got.get(2).contains("order-1") && got.get(2).endsWith(" true"));
    }

    @Test
    public void submitExtraDataHandsTheParsedGameDataOn() {
        activity.submitExtraData("{\"roleId\":\"r1\",\"roleName\":\"Knight\",\"serverId\":\"s1\"}", "{}");
        // findFirst().get() throws if no submitGameData entry was logged, which fails the test.
        String submitted = MainActivityTest.logs("JuHeSdk").stream().filter(m -> m.startsWith("submitGameData")).findFirst().get();
        assertTrue(submitted, submitted.contains("\"roleName\":\"Knight\"") && submitted.contains("\"serverId\":\"s1\""));
    }

    @Test
    public void activeConfigurationReachesTheCallback() throws JSONException {
        activity.getActiveConfiguration(got::add);
        assertEquals("clusteresdk39", new JSONObject(got.get(0)).getString("app_id"));
    }

    @Test
    public void channelUiCallsReachTheSdk() {
        activity.ShowFloat();
        activity.HideFloat();
        activity.doJuHeShowGameCenter();
        activity.hideJuHeAgeFitView();
        // Each call is expected to leave its name in the JuHeSdk log; their order is not checked.
        assertTrue(MainActivityTest.logs("JuHeSdk").containsAll(
                Arrays.asList("showFloat", "hideFloat", "showGameCenter", "hideAgeFitView")));
    }

    @Test
    public void boxLaunchIsSeenOnlyWithTheBoxExtra() {
        // An intent whose box extra is true marks the launch as a box launch.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(JuHeSdk.EXTRA_OPEN_FROM_BOX, true);
        MainActivity fromBox = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The callback is set before SetJuHeBoxOpenListener, and the test expects it to run
        // exactly once.
        fromBox.SetJuheBoxOpenListenerCallBack(() -> got.add("box"));
        fromBox.SetJuHeBoxOpenListener();
        assertTrue(fromBox.isOpenFromBox());
        assertEquals(Collections.singletonList("box"), got);
        // The activity built without the extra is expected not to count as a box launch.
        assertFalse(activity.isOpenFromBox());
    }
}
