/*
 * Base activity that gives subclasses a white status bar, a one-time hook after the first layout
 * pass, and a permission flow. requestPermissions reports already granted permissions at once. It
 * sends the rest to the system under a request code recorded in mRequestCodes.
 * onRequestPermissionsResult answers only those codes, calling onPermissionResult once per
 * permission.
 */
package com.ss.video.rtc.demo.basic_module.acivities;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ss.video.rtc.demo.basic_module.utils.WindowUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    /**
     * Every request code this activity has issued. Entries are only ever added, so each code is
     * unique, and callbacks carrying any other code are ignored.
     */
    private final HashSet<Integer> mRequestCodes = new HashSet<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        final View layout = findViewById(android.R.id.content);
        ViewTreeObserver observer = layout.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes onGlobalLayoutCompleted run once, after the
                // first layout of the content view, rather than on every later layout.
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onGlobalLayoutCompleted();
            }
        });
    }


    protected void setupStatusBar() {
        WindowUtils.setStatusBarColor(getWindow(), Color.WHITE, true);
    }

    protected void onGlobalLayoutCompleted() {
    }

    protected final void requestPermissions(String... permissions) {
        // ask for permissions
        if (permissions != null && permissions.length > 0) {
            List<String> permissionsToRequest = new ArrayList<>();
            for (String permission : permissions) {
                if (!hasPermission(permission)) {
                    permissionsToRequest.add(permission);
                } else {
                    onPermissionResult(permission, true);
                }
            }
            if (!permissionsToRequest.isEmpty()) {
                ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), generateRequestCode());
            }
        }
    }

    protected void onPermissionResult(String permission, boolean result) {}

    protected final boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private int generateRequestCode() {
        // Start from the last two digits of the clock (0 to 99) and step upward past codes already
        // used; for example, a clock ending in 1234 gives 34, or 35 if 34 is taken.
        int code = (int) (System.currentTimeMillis() % 100);
        while (mRequestCodes.contains(code)) {
            code ++;
        }
        mRequestCodes.add(code);
        return code;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mRequestCodes.contains(requestCode)) {
            for (String permission : permissions) {
                // The outcome is read back from the current permission state, not from
                // grantResults.
                if (!hasPermission(permission)) {
                    onPermissionResult(permission, false);
                } else {
                    onPermissionResult(permission, true);
                }
            }
        }
    }
}
