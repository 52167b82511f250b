/*
 * Checks MainActivity's analytics by parsing what it logs under the HyData tag as JSON. Events
 * should carry the role, the account and the super properties set earlier, and reports with an
 * empty name or unparseable content should be dropped. It also checks the device property object
 * from getHyDataJsonStr: its key count, its key prefix and a few known values.
 */
package com.pridatro.clusteresdk39;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private MainActivity activity;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void eventsCarryRoleAccountAndPropertiesAndBadOnesAreDropped() throws JSONException {
        activity.SetRoleId("role-7");
        activity.HYDataSetAccountId("account-1");
        activity.SetSupreProperty("{\"vip\":3}");
        activity.HyDataReport("level_up", "{\"level\":2}");
        // An empty event name is expected to produce no log entry.
        activity.HyDataReport("", "{\"level\":3}");
        // Empty content is allowed and is expected to become an empty JSON object.
        activity.HyDataReport("open_shop", "");
        // Content that is not valid JSON is expected to drop the event.
        activity.HyDataReport("broken", "{level");
        // A malformed super property is expected to leave the earlier {vip:3} in place, which the
        // last assertion checks on the "after" event.
        activity.SetSupreProperty("{vip");
        activity.HyDataReport("after", "");

        List<JSONObject> events = new ArrayList<>();
        // Every HyData message must itself be a JSON object; a non-JSON entry makes the test throw
        // JSONException.
        for (String log : MainActivityTest.logs("HyData")) {
            events.add(new JSONObject(log));
        }
        // Of the five reports, only level_up, open_shop and after should survive.
        assertEquals(3, events.size());
        JSONObject levelUp = events.get(0);
        assertEquals("level_up", levelUp.getString("event"));
        assertEquals("role-7", levelUp.getString("role_id"));
        assertEquals("account-1", levelUp.getString("account_id"));
        assertEquals(3, levelUp.getJSONObject("properties").getInt("vip"));
        assertEquals(2, levelUp.getJSONObject("content").getInt("level"));
        assertEquals("open_shop", events.get(1).getString("event"));
        assertEquals(0, events.get(1).getJSONObject("content").length());
        assertEquals("after", events.get(2).getString("event"));
        assertEquals(levelUp.getJSONObject("properties").toString(), events.get(2).getJSONObject("properties").toString());
    }

    @Test
    public void hyDataJsonStrHasTheEighteenDeviceKeys() throws JSONException {
        // ANDROID_ID is set first, so zl_device_id has a known value to compare against.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        JSONObject properties = new JSONObject(activity.getHyDataJsonStr());
        assertEquals(18, properties.length());
        for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            assertTrue(keys.next().startsWith("zl_"));
        }
        assertEquals("a1b2c3d4", properties.getString("zl_device_id"));
        assertEquals(Build.VERSION.RELEASE, properties.getString("zl_os_version"));
        assertEquals("com.pridatro.clusteresdk39", properties.getString("zl_bundle_id"));
        assertEquals("1.0.0", properties.getString("zl_app_version"));
    }
}
