/*
 * Checks DeviceUtils and MainActivity's device queries against values set through Robolectric
 * shadows: the device id, the carrier mapping, and each emulator check before and after its trait
 * is changed.
 */
package com.pridatro.clusteresdk39;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.pridatro.clusteresdk39.utils.DeviceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void deviceIdIsTheAndroidId() {
        // Both MainActivity getters are expected to return the ANDROID_ID set here.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        assertEquals("a1b2c3d4", activity.getDeviceUUID());
        assertEquals("a1b2c3d4", activity.getDeviceID());
    }

    @Test
    public void providerNameFollowsTheSimOperatorCode() {
        ShadowTelephonyManager telephony = shadowOf(activity.getSystemService(TelephonyManager.class));
        // Pairs of operator code and expected label; "310260" matches no case in the switch, so it
        // falls to the default.
        String[][] cases = {{"46007", "中国移动"}, {"46006", "中国联通"}, {"46011", "中国电信"}, {"310260", "未知"}};
        for (String[] c : cases) {
            telephony.setSimOperator(c[0]);
            // The code is the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], activity.getProviderName());
        }
    }

    @Test
    public void simulatorChecksDecideFromTheirTraits() {
        // Robolectric has no light sensor, so that check alone answers true, whatever the host's CPU.
        assertTrue(activity.checkSimulatorDevice());
        shadowOf(activity.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        // Once a light sensor is added, the sensor check turns false.
        assertFalse(DeviceUtils.notHasLightSensorManager(activity));

        assertFalse(DeviceUtils.isEmulator(activity));
        // Mixed case still matches, because isEmulator compares ignoring case.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Android");
        assertTrue(DeviceUtils.isEmulator(activity));

        assertFalse(DeviceUtils.isFeatures());
        // A fingerprint beginning with "generic" is enough for isFeatures.
        ShadowBuild.setFingerprint("generic/sdk_phone/generic:15/AE3A/1:user/release-keys");
        assertTrue(DeviceUtils.isFeatures());

        assertFalse(DeviceUtils.notHasBlueTooth());
        // Reporting Bluetooth as unsupported makes the default adapter null.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        assertTrue(DeviceUtils.notHasBlueTooth());

        // Expects neither pipe path to exist on the machine running the test.
        assertFalse(DeviceUtils.checkPipes());
    }
}
