package com.hydata;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Small replacement for the analytics SDK, which no registry serves. It keeps the account id, role id
 * and user properties, and logs each event with them instead of uploading it.
 */
public class HyData {

    private static final String TAG = "HyData";

    private static String accountId = "";

    private static String roleId = "";

    private static final JSONObject userProperties = new JSONObject();

    public static void init(Context context, String appId) {
        Log.i(TAG, "init " + context.getPackageName() + " appId = " + appId);
    }

    public static void setAccountId(String id) {
        accountId = id;
    }

    public static void setRoleId(String id) {
        roleId = id;
    }

    public static void setUserProperty(JSONObject properties) throws JSONException {
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            userProperties.put(key, properties.get(key));
        }
    }

    public static void event(String eventName, JSONObject content) throws JSONException {
        JSONObject record = new JSONObject();
        record.put("event", eventName);
        record.put("account_id", accountId);
        record.put("role_id", roleId);
        record.put("properties", new JSONObject(userProperties.toString()));
        record.put("content", content);
        Log.i(TAG, record.toString());
    }
}
