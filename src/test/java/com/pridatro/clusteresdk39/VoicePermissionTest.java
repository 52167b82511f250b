/*
 * Checks that a record-audio permission answer reaches GVoice and the callback given to
 * RequestGVoicePermissions, and that an answer with a different request code does not reach the
 * callback.
 */
package com.pridatro.clusteresdk39;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoicePermissionTest {

    @Test
    public void recordAudioAnswerReachesGVoiceThenTheCallbackForItsCodeOnly() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Boolean> got = new ArrayList<>();
        activity.RequestGVoicePermissions(got::add);

        // Reads the code Robolectric recorded for the request, so the test does not depend on its
        // value.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        assertArrayEquals(permissions, request.requestedPermissions);
        // A grant and then a denial are expected to give true and then false; the callback stays
        // set across answers.
        activity.onRequestPermissionsResult(request.requestCode, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        activity.onRequestPermissionsResult(request.requestCode, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        // One more than the request's code is expected not to reach the callback.
        activity.onRequestPermissionsResult(request.requestCode + 1, permissions, new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(Arrays.asList(true, false), got);
        assertTrue(MainActivityTest.logs("GVoice").contains("onRequestPermissionsResult " + request.requestCode));
    }
}
