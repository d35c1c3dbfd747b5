/*
 * Checks that IMEUtils.openIME focuses an attached EditText at once but shows the soft keyboard
 * only after the main looper runs its pending work, and that closeIME hides the keyboard straight
 * away.
 */
package com.ss.video.rtc.demo.basic_module.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ss.video.rtc.demo.basic_module.acivities.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
public class IMEUtilsTest {

    @Test
    public void openShowsKeyboardAfterFocusAndCloseHidesIt() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        EditText editText = new EditText(activity);
        // Making the EditText the content view attaches it to the activity's window, so it can
        // take focus and input.
        activity.setContentView(editText);
        ShadowInputMethodManager ime = shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));

        IMEUtils.openIME(editText);
        assertTrue(editText.hasFocus());
        // Nothing is shown yet because the request waits on the main looper.
        assertFalse(ime.isSoftInputVisible());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ime.isSoftInputVisible());

        IMEUtils.closeIME(editText);
        assertFalse(ime.isSoftInputVisible());
    }
}
