/*
 * Robolectric tests of BaseActivity through its TestActivity subclass. They cover status bar
 * styling after create and a global-layout callback that fires on the first layout only. They also
 * cover permission requests, which report held permissions at once, request only the rest, and
 * report results from the current permission state.
 */
package com.ss.video.rtc.demo.basic_module.acivities;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void statusBarIsWhiteWithDarkIcons() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).create().get();
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // A set light-status-bar flag means dark icons on the white bar.
        assertTrue((flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    @Test
    public void globalLayoutCompletedOnceAfterFirstLayout() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).create();
        TestActivity activity = controller.get();
        // The activity is created but not started, so no layout has run and the callback has not
        // fired.
        assertEquals(0, activity.layoutsCompleted);
        controller.start().resume().visible();
        // Idling the main looper runs the pending layout pass, which fires the callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.layoutsCompleted);
        // A second global layout dispatch leaves the count at 1, so later layouts do not fire the
        // callback again.
        activity.findViewById(android.R.id.content).getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, activity.layoutsCompleted);
    }

    @Test
    public void heldPermissionsReportAtOnceAndOnlyTheRestAreRequested() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).create().get();
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        activity.requestPermissions(CAMERA, RECORD_AUDIO);
        // CAMERA was granted beforehand, so it is reported as true straight away without a
        // request.
        assertEquals(Arrays.asList(CAMERA + "=true"), activity.permissionResults);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{RECORD_AUDIO}, request.requestedPermissions);

        // Results follow the current state, not grantResults, and only for codes issued here.
        String[] asked = {RECORD_AUDIO};
        // Drops the immediate CAMERA entry so that only the callback results below are compared.
        activity.permissionResults.clear();
        activity.onRequestPermissionsResult(request.requestCode, asked, new int[]{0});
        shadowOf(activity.getApplication()).grantPermissions(RECORD_AUDIO);
        // Trace: the first call reports false although its grantResults holds 0, because
        // RECORD_AUDIO is not held yet. After the grant, this call reports true despite -1. The
        // next call, with request code -1, adds nothing.
        activity.onRequestPermissionsResult(request.requestCode, asked, new int[]{-1});
        activity.onRequestPermissionsResult(-1, asked, new int[]{0});
        assertEquals(Arrays.asList(RECORD_AUDIO + "=false", RECORD_AUDIO + "=true"), activity.permissionResults);
    }

    @Test
    public void nullOrEmptyPermissionsDoNothing() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).create().get();
        activity.requestPermissions((String[]) null);
        activity.requestPermissions();
        // Neither a null array nor an empty one produces a result or a system permission request.
        assertTrue(activity.permissionResults.isEmpty());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
