/*
 * Hosts the Unity game activity and connects it to the JuHeSdk aggregation SDK, the HyData
 * analytics library and the GVoice plugin. Each lifecycle and result event is forwarded first to
 * super, then to JuHeSdk, then to GVoiceUtils. Game-facing methods such as onCreateSdk, userLogin,
 * onPay and appExit wrap JuHeSdk calls and turn its listeners into the project's own callback
 * interfaces. onCreateSdk is where HyData.init is called and where the channel and server IDs are
 * stored. A BroadcastReceiver registered in onCreate and unregistered in onDestroy keeps static
 * battery level and charging state, which onBatteryListener replays to each new listener.
 */
package com.pridatro.clusteresdk39;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pridatro.clusteresdk39.callback.IActiveConfiguration;
import com.pridatro.clusteresdk39.callback.IAppExitCallBack;
import com.pridatro.clusteresdk39.callback.IBatteryStatusCallBack;
import com.pridatro.clusteresdk39.callback.ICreateCallBack;
import com.pridatro.clusteresdk39.callback.ILoginCallBack;
import com.pridatro.clusteresdk39.callback.ILogoutCallBack;
import com.pridatro.clusteresdk39.callback.IOpenFromBoxCallBack;
import com.pridatro.clusteresdk39.callback.IPayCallBack;
import com.pridatro.clusteresdk39.callback.IRealNameRegisterCallBack;
import com.pridatro.clusteresdk39.callback.ISwitchUserCallBack;
import com.pridatro.clusteresdk39.utils.DeviceUtils;
import com.pridatro.clusteresdk39.utils.MobileSDKUtil;
import com.pridatro.clusteresdk39.utils.SpUtil;
import com.pridatro.gvoice.GVoiceUtils;
import com.pridatro.gvoice.IGVoicePermissionCallback;
import com.hydata.HyData;
import com.hydata.tools.HyAppApis;
import com.hydata.tools.HyDeviceApis;
import com.sjjh.callback.JuHeWebResult;
import com.sjjh.callback.OnAppExitCallBack;
import com.sjjh.callback.OnBoxOpenListener;
import com.sjjh.callback.OnInitCallBack;
import com.sjjh.callback.OnLoginCallBack;
import com.sjjh.callback.OnLogoutCallBack;
import com.sjjh.callback.OnPayCallBack;
import com.sjjh.juhesdk.JuHeSdk;
import com.sjjh.utils.JuHeGameData;
import com.sjjh.utils.JuHePayInfo;
import com.sjjh.utils.JuHeUserInfo;
import com.sjjh.utils.JuHeXmlTools;
import com.unity3d.player.UnityPlayerActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Public methods take the project's callback interfaces and report SDK outcomes through them, not
 * through return values.
 */
public class MainActivity extends UnityPlayerActivity {

    private static final String TAG = "JH_SDK";

    /**
     * Static so getChannelID and getServiceID can be read without an instance; both stay empty
     * until onInitSuccess copies them from the init result.
     */
    private static String channelID = "";
    private static String serviceID = "";
    /**
     * Bound to the main looper when the class loads, so runnables posted through runMainThread run
     * on the UI thread whichever thread posts them.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Stored by onCreateSdk, but the init listener reads the method parameter of the same name,
     * not this field.
     */
    private ICreateCallBack iCreateCallBack;
    /**
     * Stored by onPay, but the pay listener reads the method parameter of the same name, not this
     * field.
     */
    private IPayCallBack iPayCallBack;
    /**
     * Set through setLogoutListener and read by both login listeners and by userLogout; while
     * null, logout results are only logged.
     */
    private ILogoutCallBack iLogoutCallBack;
    /**
     * May be set after SetJuHeBoxOpenListener has already run in onCreate; a box launch before
     * that point only sets isOpenFromBox.
     */
    private IOpenFromBoxCallBack iOpenFromBoxCallBack;

    /**
     * While null, the receiver still updates the static battery values but notifies no one.
     */
    private IBatteryStatusCallBack iBatteryStatusCallBack;

    /**
     * Holds this activity; used for toasts and for the emulator checks.
     */
    private Context mContext;

    /**
     * Set once in onCreate from SpUtil's LOG_TOAST entry, with false as the default argument; it
     * gates every diagnostic toast in the SDK listeners.
     */
    private boolean showToast;

    /**
     * 话机是否充电
     */
    private static boolean isRecharge = false;

    /**
     * 当前的电量
     */
    private static double nowElectricity = 0;

    /**
     * Nothing in this class sets it back to false after the box-open listener sets it.
     */
    private boolean isOpenFromBox = false;

    /**
     * Kept so RequestGVoicePermissions can replay GVoice's onCreate with the same bundle; it is
     * null on a fresh launch.
     */
    private Bundle mSavedInstanceState;

    static {
        // Runs once when the class is initialized, so both plugins are loaded before any
        // instance's onCreate.
        GVoiceUtils.loadPluginByReflection("TDataMaster");
        GVoiceUtils.loadPluginByReflection("GVoice");
    }


    /**
     * 注册广播接收
     */
    private void registerBatter() {
        // The receiver is created lazily and then reused, so unRegisterBatter unregisters the same
        // object that was registered.
        if (batteryChangedReceiver == null) {
            batteryChangedReceiver = new BatteryChangedReceiver();
        }
        IntentFilter intentFilter = getFilter();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state right after registering, not only on the next change.
        registerReceiver(batteryChangedReceiver,intentFilter);
        Log.i(TAG,"电量变化的receiver已经注册成功");
    }

    /**
     * 取消广播注册
     */
    private void unRegisterBatter() {
        // Paired with registerBatter in onCreate; called from onDestroy.
        unregisterReceiver(batteryChangedReceiver);
        Log.i(TAG,"电量变化的receiver已经取消注册");
    }

    /**
     * 获取Intent(这个地方就过滤一个Action，电量变化的)
     */
    private IntentFilter getFilter() {
        IntentFilter intentFilter = new IntentFilter();
        // Only battery-change intents reach the receiver, which still checks the action itself.
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        return intentFilter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mSavedInstanceState = savedInstanceState;
        // SpUtil must be initialized before getInstance is used on the next line.
        SpUtil.init(mContext);
        showToast = SpUtil.getInstance().getBoolean("LOG_TOAST",false);

        JuHeSdk.getInstance().onCreate(this);
        MobileSDKUtil.initUtils(this);
        registerBatter();
        // Installed at creation so a box launch is recorded before the game supplies its own
        // callback.
        SetJuHeBoxOpenListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        JuHeSdk.getInstance().onStart(this);
        GVoiceUtils.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JuHeSdk.getInstance().onResume(this);
        GVoiceUtils.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JuHeSdk.getInstance().onPause(this);
        GVoiceUtils.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        JuHeSdk.getInstance().onStop(this);
        GVoiceUtils.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JuHeSdk.getInstance().onDestroy(this);
        // Unregistered between the JuHeSdk and GVoice teardown, so the receiver cannot fire
        // against a destroyed activity.
        unRegisterBatter();
        GVoiceUtils.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JuHeSdk.getInstance().onActivityResult(requestCode, resultCode, data);
        GVoiceUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JuHeSdk.getInstance().onNewIntent(intent);
        GVoiceUtils.onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        JuHeSdk.getInstance().onRestart(this);
        GVoiceUtils.onRestart();
    }

    @Override
    public void onBackPressed() {
        // The SDK is notified while the activity is still alive; the default super call then finishes it.
        JuHeSdk.getInstance().onBackPressed(this);
        super.onBackPressed();
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        JuHeSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        GVoiceUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the lifecycle forwards, GVoiceUtils also gets the same results through
        // executePermissionCallback.
        GVoiceUtils.executePermissionCallback(requestCode, permissions, grantResults);
    }

    public void showToast(String msg){
        // Posting lets SDK listeners call this from any thread; even on the main thread the toast
        // shows on a later loop pass.
        runMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static String getNowTime(){
        long time = System.currentTimeMillis();
        // A new formatter per call avoids sharing a SimpleDateFormat between threads; the pattern
        // gives year, month and day with Chinese unit characters, then 24-hour time.
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINESE);
        return df.format(new Date(time));
    }

    public static String getServiceID(){
        return serviceID;
    }

    public static String getChannelID(){
        return channelID;
    }

    public void SetRoleId(String roleId) {
        HyData.setRoleId(roleId);
    }

    public void SetSupreProperty(String superProperty) {
        // An empty string sets nothing on HyData.
        if (superProperty.isEmpty()) {
            return;
        }

        try {
            // Malformed JSON is logged through printStackTrace and no property is set.
            HyData.setUserProperty(new JSONObject(superProperty));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void HyDataReport(String eventName,String contentJson)
    {
        // Events without a name are dropped before any JSON parsing.
        if(eventName.isEmpty()){
            return;
        }

        JSONObject contentObject = null;
        try {
            Log.v(TAG,"[HyDataReport] eventName:" + eventName + " " + "jsonStr:" + contentJson);

            // An empty payload becomes an empty object, so ("login", "") still sends the event
            // with {}; malformed JSON skips the event and only prints the stack trace.
            contentObject = contentJson.isEmpty()?new JSONObject():new JSONObject(contentJson);
            HyData.event(eventName, contentObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public String getHyDataJsonStr()
    {
        // If building the properties throws, preSetJson stays null and the caller gets an empty
        // string instead of JSON.
        JSONObject preSetJson = null;
        String jsonStr = "";
        try {
            preSetJson = getPreSetProperties();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (preSetJson != null) {
            jsonStr = preSetJson.toString();
        }
        return jsonStr;
    }

    /**
     * 添加公共事件属性。
     */
    private JSONObject getPreSetProperties() throws JSONException {
        // Builds 18 zl_-prefixed keys, mostly from HyDeviceApis and HyAppApis.
        JSONObject preSetProperty = new JSONObject();
        preSetProperty.put("zl_os_version", HyDeviceApis.getSystemVersion());
        preSetProperty.put("zl_manufacturer", HyDeviceApis.getDeviceBrand());
        preSetProperty.put("zl_os", HyDeviceApis.getOsType());
        preSetProperty.put("zl_device_id", HyDeviceApis.getDeviceID(this));
        preSetProperty.put("zl_screen_height", HyDeviceApis.getScreenHeight(this));
        preSetProperty.put("zl_screen_width", HyDeviceApis.getScreenWidth(this));
        preSetProperty.put("zl_device_model", HyDeviceApis.getDeviceModel());
        preSetProperty.put("zl_device_type", HyDeviceApis.getDeviceType(this));
        preSetProperty.put("zl_app_version", HyAppApis.getAppVersionName(this));
        preSetProperty.put("zl_bundle_id", HyAppApis.getBundleId(this));
        // These two values are fixed rather than read from the device.
        preSetProperty.put("zl_lib", "Android");
        preSetProperty.put("zl_lib_version", "1.0.0");
        preSetProperty.put("zl_network_type", HyDeviceApis.getNetworkType(this));
        preSetProperty.put("zl_carrier", HyDeviceApis.getCarrier(this));
        preSetProperty.put("zl_zone_offset", HyDeviceApis.getZoneOffset());
        preSetProperty.put("zl_install_time", HyAppApis.getAppInstallTime(this));
        preSetProperty.put("zl_simulator", HyDeviceApis.getIsEmulator(this));
        preSetProperty.put("zl_system_language", HyDeviceApis.getSystemLanguageType(this));
        return preSetProperty;
    }

    public void getActiveConfiguration(IActiveConfiguration iActiveConfiguration){
        // The SDK's data string is passed to the game unchanged, with no parsing.
        JuHeSdk.getInstance().getJuHeActiveConfiguration(this, new JuHeWebResult() {
            @Override
            public void result(String data) {
                iActiveConfiguration.activeConfiguration(data);
            }
        });
    }

    public void ShowFloat(){
        JuHeSdk.getInstance().doJuHeShowFloat();
    }

    public void HideFloat(){
        JuHeSdk.getInstance().doJuHeHideFloat();
    }

    public void doJuHeSetNewParams(String juHe_Package_Id, String juHe_AppId, String juHe_AppSecret){
        JuHeSdk.getInstance().doJuHeSetNewParams(juHe_Package_Id,juHe_AppId,juHe_AppSecret);
    }

    public void SetJuheBoxOpenListenerCallBack(IOpenFromBoxCallBack iOpenFromBoxCallBack) {
        this.iOpenFromBoxCallBack = iOpenFromBoxCallBack;
    }

    /**
     * Registers one listener with JuHeSdk; the game's callback is looked up at fire time, so
     * setting it later still takes effect.
     */
    public void SetJuHeBoxOpenListener(){
        /***SDK监听是否有拉起BOX。
         */
        JuHeSdk.getInstance().setJuHeBoxOpenListener(new OnBoxOpenListener() {
            @Override
            public void openFromBox(){
                // The callback runs before the flag is set, so isOpenFromBox() called inside the
                // callback still returns false.
                if (iOpenFromBoxCallBack != null){
                    iOpenFromBoxCallBack.onOpenFromBoxCallBack();
                }
                isOpenFromBox = true;
            }
        });
    }

    public void doJuHeInsideLogin(ILoginCallBack iLoginCallBack){
        // Unlike userLogin, this does not reload parameters from juhe_config.xml, so whatever
        // doJuHeSetNewParams last set stays in effect.
        JuHeSdk.getInstance().doJuHeInsideLogin(new OnLoginCallBack() {
            @Override
            public void onLoginSuccess(JuHeUserInfo juHeUserInfo) {
                // 登陆成功
                Log.v(TAG, JSON.toJSONString(juHeUserInfo));
                if (showToast){
                    showToast("登录成功："+JSON.toJSONString(juHeUserInfo));
                }
                // Success sends the user info serialized by fastjson with code 0; failure sends an
                // empty string with code -1.
                iLoginCallBack.loginCallBack(true,JSON.toJSONString(juHeUserInfo),0);
            }
            @Override
            public void onLoginFailed(String errorCode, String errorMsg, String errorExt) {
                // 登陆失败
                if (showToast){
                    showToast("登录失败："+"errorCode = " + errorCode
                            + ", errorMsg = " + errorMsg
                            + ", errorExt = " + errorExt);
                }
                Log.e(TAG,  "onLoginFailed, errorCode = " + errorCode + ", errorMsg = " + errorMsg);
                iLoginCallBack.loginCallBack(false,"",-1);
            }
            @Override
            public void onLogoutSuccess(String msg){
                Log.v(TAG, "onLogoutSuccess : " + msg);
                // A logout reported through the login listener goes to the same logout callback as
                // userLogout.
                if (iLogoutCallBack != null){
                    iLogoutCallBack.logoutCallBack(true);
                }
            }
        });
    }

    //用户登录接口，游戏中可以这样调用即可
    public void userLogin(ILoginCallBack iLoginCallBack){
        // The three values are read from juhe_config.xml through the SDK's current activity and
        // pushed to the SDK right before login.
        String packageId = JuHeXmlTools.readXmlMsg(JuHeSdk.getInstance().getCurrentActivity(), "juhe_config.xml", "JuHe_Package_Id");
        String appId = JuHeXmlTools.readXmlMsg(JuHeSdk.getInstance().getCurrentActivity(), "juhe_config.xml", "JuHe_AppId");
        String secret = JuHeXmlTools.readXmlMsg(JuHeSdk.getInstance().getCurrentActivity(), "juhe_config.xml", "JuHe_AppSecret");

        JuHeSdk.getInstance().doJuHeSetNewParams(packageId, appId, secret);
        JuHeSdk.getInstance().doJuHeLogin(new OnLoginCallBack() {
            @Override
            public void onLoginSuccess(JuHeUserInfo juHeUserInfo) {
                // 登陆成功
                Log.v(TAG, JSON.toJSONString(juHeUserInfo));
                if (showToast){
                    showToast("登录成功："+JSON.toJSONString(juHeUserInfo));
                }
                iLoginCallBack.loginCallBack(true,JSON.toJSONString(juHeUserInfo),0);
            }
            @Override
            public void onLoginFailed(String errorCode, String errorMsg, String errorExt) {
                // 登陆失败
                if (showToast){
                    showToast("登录失败："+"errorCode = " + errorCode
                            + ", errorMsg = " + errorMsg
                            + ", errorExt = " + errorExt);
                }
                Log.e(TAG,  "onLoginFailed, errorCode = " + errorCode + ", errorMsg = " + errorMsg);
                iLoginCallBack.loginCallBack(false,"",-1);
            }
            @Override
            public void onLogoutSuccess(String msg){
                Log.v(TAG, "onLogoutSuccess : " + msg);
                if (iLogoutCallBack != null){
                    iLogoutCallBack.logoutCallBack(true);
                }
            }
        });
    }

    /**
     * 注销登录的回调事件
     */
    public void setLogoutListener(ILogoutCallBack iLogoutCallBack) {
        // Only the last listener set is kept; a later call replaces the earlier one.
        this.iLogoutCallBack = iLogoutCallBack;
    }
    /***聚合SDK注销接口，游戏中可以在这里回调注销成功
     */
    public void userLogout(){
        // Success reports true and failure reports false to the registered logout callback; with
        // none registered, both are only logged.
        JuHeSdk.getInstance().doJuHeLogout(new OnLogoutCallBack() {
            @Override
            public void onLogoutSuccess(String msg) {
                Log.v(TAG, "Demo logout success , msg = " + msg);
                if (showToast){
                    showToast("登出成功： msg = " + msg);
                }
                if (iLogoutCallBack != null){
                    iLogoutCallBack.logoutCallBack(true);
                }
            }
            @Override
            public void onLogoutFailed(String msg) {
                Log.e(TAG, "onLogoutFailed msg = " + msg);
                if (showToast){
                    showToast("登出失败： msg = " + msg);
                }
                if (iLogoutCallBack != null){
                    iLogoutCallBack.logoutCallBack(false);
                }
            }
        });
    }

    /***聚合SDK退出接口，游戏中可以这样调用即可
     */
    public void appExit(IAppExitCallBack iAppExitCallBack){
        // When the channel SDK handles exit, the game gets true and no dialog is shown; otherwise
        // a confirmation dialog decides.
        JuHeSdk.getInstance().doJuHeAppExit(new OnAppExitCallBack() {
            @Override
            public void ChannelSDKExit() {
                //渠道SDK的退出接口回调
                Log.d(TAG, "ChannelSDKExit");
                iAppExitCallBack.appExitCallBack(true);
            }
            @Override
            public void GameExit() {
                Log.d(TAG, "GameExit");
                //游戏SDK的退出接口回调
                final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("退出游戏");
                builder.setMessage("确认现在退出游戏吗？");
                // The positive button keeps the game running and reports false.
                builder.setPositiveButton("再玩一会", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        iAppExitCallBack.appExitCallBack(false);
                    }
                });
                // Reports true before finish(), so the game hears about the exit while the
                // activity is still alive.
                builder.setNegativeButton("确认退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        iAppExitCallBack.appExitCallBack(true);
                        finish();
                    }
                });
                // Dismissing the cancelable dialog without pressing a button calls neither branch,
                // so the game gets no exit callback at all.
                builder.setCancelable(true);
                builder.show();
            }
        });
    }

    /***聚合SDK支付接口，游戏中可以这样调用即可
     */
    public void onPay(String payInfoJson,IPayCallBack iPayCallBack) {
        this.iPayCallBack = iPayCallBack;

        // fastjson maps the game's JSON onto JuHePayInfo; a null result skips the SDK and goes to
        // the parameter-error branch.
        JuHePayInfo juhePayInfo = JSON.parseObject(payInfoJson, JuHePayInfo.class);
        if (juhePayInfo != null) {
            JuHeSdk.getInstance().doJuHePay(juhePayInfo, new OnPayCallBack() {
                @Override
                public void onPaySuccess(String msg) {
                    //pay success
                    Log.v(TAG, "pay success , msg = " + msg);
                    // Success uses code 0 with the SDK message.
                    iPayCallBack.onPayCallBack(0,msg,true);
                }

                @Override
                public void onPayFailed(String errorCode, String errorMsg, String errorExt) {
                    //pay fail
                    Log.d(TAG, "failed, errorCode = " + errorCode + ", errorMsg = " + errorMsg);
                    if (showToast){
                        showToast("支付失败：errorCode = " + errorCode
                                + ", errorMsg = " + errorMsg
                                + ", errorExt = " + errorExt);
                    }
                    // Failure reports -1 with errorMsg only; errorCode and errorExt reach only the
                    // log and the optional toast.
                    iPayCallBack.onPayCallBack(-1,errorMsg,false);
                }
            });
        } else {
            // Reports -1 without calling the SDK when the pay info could not be built.
            iPayCallBack.onPayCallBack(-1,"参数错误",false);
        }
    }

    /**
     * Initializes JuHeSdk and, on success, HyData; channelID and serviceID are filled here.
     */
    public void onCreateSdk(ICreateCallBack iCreateCallBack){
        this.iCreateCallBack = iCreateCallBack;
        /***聚合SDK初始化接口
         */
        JuHeSdk.getInstance().doJuHeInit(this, new OnInitCallBack() {
            @Override
            public void onInitSuccess(JSONObject juHeSdkInitResult) {
                //初始化成功
                HyData.init(MainActivity.this, "0");

                Log.v(TAG, "JuHeSdkInit init result = " + juHeSdkInitResult.toString());
                if (showToast){
                    showToast("JuHeSdkInit success init result = " + juHeSdkInitResult.toString());
                }

                // With a null callback, the method returns before channel_id and serverid are
                // read, so both static IDs stay empty.
                if (iCreateCallBack == null){
                    return;
                }

                try {
                    channelID = juHeSdkInitResult.getString("channel_id");
                    Log.v(TAG,"channelID = "+channelID);

                    serviceID = juHeSdkInitResult.getString("serverid");
                    Log.v(TAG, "serviceID" + serviceID);

                    iCreateCallBack.onCreateCallBack(true);
                } catch (JSONException e) {
                    // A missing channel_id or serverid key makes getString throw; it is rethrown
                    // unchecked, and the game gets no success callback.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onInitFailed(String errorCode, String errorMsg, String errorExt) {
                // 初始化失败
                Log.e(TAG, "JuHeSdkInit init failed, errorCode= " + errorCode
                        + ", errorMsg = " + errorMsg
                        + ", errorExt = " + errorExt);
                if (showToast){
                    showToast("JuHeSdkInit init failed, errorCode= " + errorCode
                            + ", errorMsg = " + errorMsg
                            + ", errorExt = " + errorExt);
                }
                // Failure is reported as false only when a callback was passed; the details go to
                // the log and the optional toast.
                if (iCreateCallBack != null){
                    iCreateCallBack.onCreateCallBack(false);
                }
            }
        });
    }

    /**
     * 设置HyData里面的账户ID
     */
    public void HYDataSetAccountId(String accountId)
    {
        HyData.setAccountId(accountId);
    }

    public void submitExtraData(String gameDataJson,String otherJson){
        // The raw JSON is logged before the parsed object, and the parsed game data goes to the
        // SDK with otherJson passed through as-is.
        JuHeGameData juHeGameData = JSON.parseObject(gameDataJson, JuHeGameData.class);
        Log.i("submitExtraData", "JuHeGameData : "+gameDataJson);
        Log.i("submitExtraData", "JuHeGameData : "+juHeGameData.toString());
        JuHeSdk.getInstance().doJuHeSubmitGameData(juHeGameData,otherJson);
    }

    /**
     * 是否由BOX拉起
     */
    public boolean isOpenFromBox(){
        // Becomes true only through the box-open listener installed in onCreate.
        return isOpenFromBox;
    }

    public void doJuHeShowGameCenter(){
        JuHeSdk.getInstance().doJuHeShowGameCenter();
    }

    public void hideJuHeAgeFitView(){
        JuHeSdk.getInstance().hideJuHeAgeFitView();
    }

    public String getDeviceUUID() {
        // Returns the same DeviceUtils.getDeviceId() call as getDeviceID.
        return DeviceUtils.getDeviceId();
    }

    public void showProtocol(){

    }

    public boolean needShowProtocol(){
        return false;
    }

    public boolean onRealNameRegister(IRealNameRegisterCallBack iRealNameRegisterCallBack){
        return false;
    }

    public void onSwitchUser(ISwitchUserCallBack iSwitchUserCallBack) {
    }

    public void runMainThread(Runnable run) {
        // Always posts, even from the main thread, so the runnable never runs synchronously inside
        // the caller.
        MAIN_HANDLER.post(run);
    }

    public boolean checkSimulatorDevice() {
        try {
            // 任一项检测命中即视为模拟器
            if (DeviceUtils.notHasLightSensorManager(mContext) || DeviceUtils.isEmulator(mContext) || DeviceUtils.notHasBlueTooth() || DeviceUtils.isFeatures() || DeviceUtils.checkPipes() || DeviceUtils.checkIsNotRealPhone()) {
                return true;
            }
        }catch (Exception e){
            // An exception from any check makes the result false, not true.
            e.printStackTrace();
            return false;
        }
        return false;
    }

    public void onBatteryListener(IBatteryStatusCallBack iBatteryStatusCallBack) {
        // The cached static values are replayed at once, so a new listener does not wait for the
        // next broadcast; before any broadcast they are 0 and false.
        this.iBatteryStatusCallBack = iBatteryStatusCallBack;
        if(iBatteryStatusCallBack!=null){
            iBatteryStatusCallBack.batteryPower(nowElectricity);
            iBatteryStatusCallBack.charging(isRecharge);
        }
    }

    BatteryChangedReceiver batteryChangedReceiver;

    /**
     * Inner class so it can write the activity's listener field and the static battery state.
     */
    public class BatteryChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents with another or null action are ignored.
            if (action != null && action.equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED)) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // The level is scaled to a percentage: level 45 with scale 100 gives 45.0, and
                // level 3 with scale 5 gives 60.0.
                nowElectricity = (level * 1.0) / (scale * 1.0) * 100; // 实时获取电量
                if(iBatteryStatusCallBack != null){
                    iBatteryStatusCallBack.batteryPower(nowElectricity);
                }

                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS,-1);
                // Both charging and full count as on charger; discharging, not charging and
                // unknown all set false.
                if (status == BatteryManager.BATTERY_STATUS_CHARGING
                        || status == BatteryManager.BATTERY_STATUS_FULL) {
                    isRecharge = true;
                }else{
                    isRecharge = false;
                }

                if(iBatteryStatusCallBack != null){
                    iBatteryStatusCallBack.charging(isRecharge);
                }
            }
        }
    }


    private double getBatteryLevel() {
        Intent batteryIntent;
        // LOLLIPOP and newer read the capacity property, which is already a percentage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager batteryManager = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
            return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } else {
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Registering a null receiver for a sticky action returns the last sticky intent
            // without keeping a registration.
            batteryIntent = new ContextWrapper(getApplicationContext()).registerReceiver(null, ifilter);

            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            // Scaled like the receiver: level 150 with scale 200 gives 75.0.
            return level * 100.0 / (scale * 1.0);
        }
    }

    public String getDeviceID() {
        // Returns the same DeviceUtils.getDeviceId() call as getDeviceUUID.
        return DeviceUtils.getDeviceId();
    }

    public String getProviderName() {
        return DeviceUtils.getProviderName();
    }

    public String getAdId() {
        return "";
    }

    public void updateTapTap(){

    }

    public void getSdkPram(Object jsonObject){
    }

    public void showService(Object jsObject){

    }

    public void showServiceFloat(Object jsObject){

    }

    public void hideServiceFloat(){

    }

    public boolean canShowService(){
        return false;
    }

    public int getCurrChannel(){
        return -1;
    }

    public void RequestGVoicePermissions(IGVoicePermissionCallback permissionCallback) {
        GVoiceUtils.setPermissionCallback(permissionCallback);
        // Replays GVoice's create, start and resume with the stored bundle, after setting the
        // permission callback.
        GVoiceUtils.onCreate(this, mSavedInstanceState, true);
        GVoiceUtils.onStart();
        GVoiceUtils.onResume();
    }
}
