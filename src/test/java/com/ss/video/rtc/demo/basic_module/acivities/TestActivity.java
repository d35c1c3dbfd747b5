/*
 * BaseActivity subclass for tests. It counts global-layout callbacks and records each permission
 * result, in call order, as permission=result text in public fields that the tests read and clear.
 */
package com.ss.video.rtc.demo.basic_module.acivities;

import android.os.Bundle;

import com.ss.video.rtc.demo.basic_module.R;

import java.util.ArrayList;
import java.util.List;

/** An app's activity: BaseActivity under an AppCompat theme, recording its callbacks. */
public class TestActivity extends BaseActivity {
    public final List<String> permissionResults = new ArrayList<>();
    public int layoutsCompleted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the theme is in place when the base class sets up the
        // window.
        setTheme(R.style.Theme_AppCompat_Light);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGlobalLayoutCompleted() {
        layoutsCompleted++;
    }

    @Override
    protected void onPermissionResult(String permission, boolean result) {
        permissionResults.add(permission + "=" + result);
    }
}
