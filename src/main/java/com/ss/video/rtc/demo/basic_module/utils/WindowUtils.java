/*
 * Static window helpers: one sets the status bar color and icon shade through the window and its
 * decor view, and the other reads the screen width from the resources' display metrics.
 */
package com.ss.video.rtc.demo.basic_module.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class WindowUtils {
    /**
     * Paints the status bar in color; darkIcons asks for dark status-bar icons (a light status
     * bar), false for light ones. Before Android 6.0 the icons can't turn dark, so it does nothing.
     */
    public static void setStatusBarColor(Window window, int color, boolean darkIcons) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Without this flag the window does not draw the system bar backgrounds, so the color set
        // next would not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decorView = window.getDecorView();
        // Starting from the current flags and changing only the light-status-bar bit keeps every
        // other system UI flag already set.
        int flags = decorView.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * The screen's width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
