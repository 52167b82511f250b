/*
 * The singleton's state is the current activity, the params that onCreate reads, and the signed-in
 * user. onCreate must run before init, login or pay, or appId and appSecret stay empty and those
 * calls fail with code -1. A new login first signs out any current user through onLogoutSuccess,
 * then creates a random guest. Successful init and getJuHeActiveConfiguration report the same
 * params. The box listener fires at once, but only if onCreate's activity was started with
 * EXTRA_OPEN_FROM_BOX set to true.
 */
package com.sjjh.juhesdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.sjjh.callback.JuHeWebResult;
import com.sjjh.callback.OnAppExitCallBack;
import com.sjjh.callback.OnBoxOpenListener;
import com.sjjh.callback.OnInitCallBack;
import com.sjjh.callback.OnLoginCallBack;
import com.sjjh.callback.OnLogoutCallBack;
import com.sjjh.callback.OnPayCallBack;
import com.sjjh.utils.JuHeGameData;
import com.sjjh.utils.JuHePayInfo;
import com.sjjh.utils.JuHeUserInfo;
import com.sjjh.utils.JuHeXmlTools;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the channel SDK (sign-in, payment and channel UI), which no registry serves. It reads
 * its params from assets/juhe_config.xml, signs a local user in and out, has no channel exit dialog,
 * answers every payment unpaid, and only logs the lifecycle, game data and channel UI calls.
 */
public class JuHeSdk {

    private static final String TAG = "JuHeSdk";

    private static final String CONFIG = "juhe_config.xml";

    /**
     * An activity whose intent carries this extra as true was opened from the box.
     */
    public static final String EXTRA_OPEN_FROM_BOX = "juhe_open_from_box";

    private static final JuHeSdk INSTANCE = new JuHeSdk();

    private Activity currentActivity;

    private String packageId = "";
    private String appId = "";
    private String appSecret = "";
    private String channelId = "";
    private String serverId = "";

    private JuHeUserInfo user;

    /**
     * No payment is made here, so this stays false.
     */
    private boolean paid = false;

    public static JuHeSdk getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
        currentActivity = activity;
        channelId = JuHeXmlTools.readXmlMsg(activity, CONFIG, "JuHe_Channel_Id");
        serverId = JuHeXmlTools.readXmlMsg(activity, CONFIG, "JuHe_Server_Id");
        doJuHeSetNewParams(JuHeXmlTools.readXmlMsg(activity, CONFIG, "JuHe_Package_Id"),
                JuHeXmlTools.readXmlMsg(activity, CONFIG, "JuHe_AppId"),
                JuHeXmlTools.readXmlMsg(activity, CONFIG, "JuHe_AppSecret"));
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public void onBackPressed(Activity activity) {
        Log.i(TAG, "onBackPressed");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode);
    }

    public void doJuHeSetNewParams(String packageId, String appId, String appSecret) {
        this.packageId = packageId;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public void doJuHeInit(Activity activity, OnInitCallBack callBack) {
        if (notConfigured()) {
            callBack.onInitFailed("-1", "JuHe_AppId or JuHe_AppSecret is empty", "");
            return;
        }
        try {
            callBack.onInitSuccess(params());
        } catch (JSONException e) {
            callBack.onInitFailed("-1", e.getMessage(), "");
        }
    }

    public void doJuHeLogin(OnLoginCallBack callBack) {
        login(callBack);
    }

    public void doJuHeInsideLogin(OnLoginCallBack callBack) {
        login(callBack);
    }

    private void login(OnLoginCallBack callBack) {
        if (notConfigured()) {
            callBack.onLoginFailed("-1", "JuHe_AppId or JuHe_AppSecret is empty", "");
            return;
        }
        if (user != null) {
            String userId = user.userId;
            user = null;
            callBack.onLogoutSuccess(userId);
        }
        JuHeUserInfo info = new JuHeUserInfo();
        info.userId = UUID.randomUUID().toString();
        info.userName = "guest_" + info.userId.substring(0, 8);
        info.token = UUID.randomUUID().toString();
        user = info;
        callBack.onLoginSuccess(info);
    }

    public void doJuHeLogout(OnLogoutCallBack callBack) {
        if (user == null) {
            callBack.onLogoutFailed("nobody is signed in");
            return;
        }
        String userId = user.userId;
        user = null;
        callBack.onLogoutSuccess(userId);
    }

    public void doJuHeAppExit(OnAppExitCallBack callBack) {
        callBack.GameExit();
    }

    public void doJuHePay(JuHePayInfo payInfo, OnPayCallBack callBack) {
        if (notConfigured()) {
            callBack.onPayFailed("-1", "JuHe_AppId or JuHe_AppSecret is empty", "");
            return;
        }
        String order = JSON.toJSONString(payInfo);
        if (paid) {
            callBack.onPaySuccess(order);
        } else {
            callBack.onPayFailed("-2", "unpaid", order);
        }
    }

    public void doJuHeSubmitGameData(JuHeGameData gameData, String otherJson) {
        Log.i(TAG, "submitGameData " + JSON.toJSONString(gameData) + " " + otherJson);
    }

    public void getJuHeActiveConfiguration(Activity activity, JuHeWebResult result) {
        try {
            result.result(params().toString());
        } catch (JSONException e) {
            Log.e(TAG, "getJuHeActiveConfiguration", e);
        }
    }

    public void setJuHeBoxOpenListener(OnBoxOpenListener listener) {
        if (currentActivity != null && currentActivity.getIntent().getBooleanExtra(EXTRA_OPEN_FROM_BOX, false)) {
            listener.openFromBox();
        }
    }

    public void doJuHeShowFloat() {
        Log.i(TAG, "showFloat");
    }

    public void doJuHeHideFloat() {
        Log.i(TAG, "hideFloat");
    }

    public void doJuHeShowGameCenter() {
        Log.i(TAG, "showGameCenter");
    }

    public void hideJuHeAgeFitView() {
        Log.i(TAG, "hideAgeFitView");
    }

    private boolean notConfigured() {
        return appId == null || appId.isEmpty() || appSecret == null || appSecret.isEmpty();
    }

    private JSONObject params() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("package_id", packageId);
        params.put("app_id", appId);
        params.put("channel_id", channelId);
        params.put("serverid", serverId);
        return params;
    }
}
