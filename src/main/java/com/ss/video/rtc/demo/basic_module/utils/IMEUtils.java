/*
 * Static helpers to hide the soft keyboard for a view and to show it for an EditText.
 */
package com.ss.video.rtc.demo.basic_module.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class IMEUtils {
    public static final void closeIME(final View v) {
        InputMethodManager mgr = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
        v.clearFocus();
    }
    public static void openIME(final EditText v) {
        v.requestFocus();
        // The keyboard is requested only if the field actually took focus. The show call is posted
        // to the main looper so it runs after the current message, once focus has settled.
        if (v.hasFocus()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager mgr = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                }
            });
        }
    }
}
