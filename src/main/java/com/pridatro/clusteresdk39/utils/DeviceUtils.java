/*
 * Static helpers that read the device id and the carrier through the context held by
 * MobileSDKUtil, plus separate checks for emulator traits: a missing light sensor, the network
 * operator name, build properties, emulator pipe files, and CPU info without ARM names. Each check
 * answers on its own, and combining them is left to callers. getDeviceId and getProviderName need
 * MobileSDKUtil.initUtils to have run first. The other checks take a Context or read global state.
 */
package com.pridatro.clusteresdk39.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class DeviceUtils {

    /**
     * File paths whose existence checkPipes takes as an emulator sign.
     */
    private static final String[] QEMU_PIPES = {"/dev/socket/qemud", "/dev/qemu_pipe"};

    /**
     * Lower-case substrings matched against the lower-cased cpuinfo text, so each entry must stay
     * lower case; the match is by substring.
     */
    private static final String[] PHONE_CPUS = {"aarch64", "arm", "cpu implementer"};

    /**
     * Throws NullPointerException if MobileSDKUtil.initUtils has not run, because getContext then
     * returns null.
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(MobileSDKUtil.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Maps the SIM operator code to one of three fixed carrier labels, or to the unknown label.
     */
    public static String getProviderName() {
        TelephonyManager tm = (TelephonyManager) MobileSDKUtil.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        // A missing TelephonyManager or a null operator becomes "", which falls to the default;
        // for example "46007" gives the first label and "310260" gives the unknown one.
        switch (operator == null ? "" : operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "中国移动";
            case "46001":
            case "46006":
            case "46009":
                return "中国联通";
            case "46003":
            case "46005":
            case "46011":
                return "中国电信";
            default:
                return "未知";
        }
    }

    /**
     * True when there is no sensor service, or when that service has no default light sensor.
     */
    public static boolean notHasLightSensorManager(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sensorManager == null || sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) == null;
    }

    /**
     * 电话特征：模拟器的网络运营商名为 "android"
     */
    public static boolean isEmulator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The comparison ignores case, so "Android" also matches; a null operator name gives
        // false, because equalsIgnoreCase(null) is false.
        return tm != null && "android".equalsIgnoreCase(tm.getNetworkOperatorName());
    }

    public static boolean notHasBlueTooth() {
        // True when the platform reports no default Bluetooth adapter.
        return BluetoothAdapter.getDefaultAdapter() == null;
    }

    /**
     * 编译特征：模拟器镜像的指纹、型号、厂商和硬件名
     */
    public static boolean isFeatures() {
        // Any one build check is enough; FINGERPRINT is lower-cased with Locale.ROOT for the vbox
        // test, so the result does not depend on the device locale.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase(Locale.ROOT).contains("vbox")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || "goldfish".equals(Build.HARDWARE)
                || "ranchu".equals(Build.HARDWARE);
    }

    public static boolean checkPipes() {
        // Returns at the first listed path that exists, and false if none do.
        for (String pipe : QEMU_PIPES) {
            if (new File(pipe).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * /proc/cpuinfo 中没有手机CPU（ARM）的名字即视为非真机
     */
    public static boolean checkIsNotRealPhone() {
        // Lower-casing lets "AArch64" or "ARM" match; an unreadable cpuinfo yields an empty
        // string, so the method then answers true.
        String cpuInfo = readCpuInfo().toLowerCase(Locale.ROOT);
        for (String cpu : PHONE_CPUS) {
            if (cpuInfo.contains(cpu)) {
                return false;
            }
        }
        return true;
    }

    private static String readCpuInfo() {
        StringBuilder builder = new StringBuilder();
        // Reads the whole file in 4 KB chunks; on IOException it prints the trace and returns
        // whatever was read so far, which may be empty.
        try (InputStream in = new FileInputStream("/proc/cpuinfo")) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Each chunk is decoded on its own with the platform default charset.
                builder.append(new String(buffer, 0, read));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
