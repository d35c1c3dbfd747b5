/*
 * Checks ByteEditTextLg, built in code and finished by hand, for where its inner EditText sits and
 * for a title that hides when empty or null.
 */
package com.ss.video.rtc.demo.basic_module.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.ss.video.rtc.demo.basic_module.R;
import com.ss.video.rtc.demo.basic_module.acivities.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ByteEditTextLgTest {

    @Test
    public void holdsTitleAndEditTextOnceInflatedAndHidesEmptyTitle() {
        ByteEditTextLg view = new ByteEditTextLg(Robolectric.setupActivity(TestActivity.class));
        // Called by hand because a view built in code gets no inflation pass, and the test relies
        // on this call for the editText field and title view.
        view.onFinishInflate();
        // The EditText sits one container below the view itself.
        assertEquals(view, view.editText.getParent().getParent());
        TextView title = view.findViewById(R.id.title_tv);
        view.setTitle("Room ID");
        assertEquals("Room ID", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        view.setTitle("");
        assertEquals(View.GONE, title.getVisibility());
        view.setTitle("Room ID");
        view.setTitle(null);
        // Null hides the title just as an empty string does, even right after the title was
        // visible.
        assertEquals(View.GONE, title.getVisibility());
    }
}
