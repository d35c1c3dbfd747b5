/*
 * Robolectric tests of the demo dialogs, shown over a started TestActivity: the plain message
 * dialog, the experience rating dialog and the feedback dialog it opens on a bad rating. Both
 * rating paths report through one FeedBackCallback, which joins room id, label mask and text into
 * the feedback string. JUnit builds a new test instance, and so a fresh null field, for each test,
 * so feedback staying null proves that no callback ran.
 */
package com.ss.video.rtc.demo.basic_module.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ss.video.rtc.demo.basic_module.R;
import com.ss.video.rtc.demo.basic_module.acivities.TestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private TestActivity activity;
    private String feedback;
    private final CommonExperienceDialog.FeedBackCallback callback =
            (roomId, type, content) -> feedback = roomId + "," + type + "," + content;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(TestActivity.class);
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void commonDialogShowsMessageAndButtonRunsListenerOnly() {
        CommonDialog dialog = new CommonDialog(activity);
        int[] clicks = {0};
        dialog.setMessage("Network lost");
        dialog.setBtnOnClickListener(v -> clicks[0]++);
        dialog.show();
        assertEquals("Network lost", ((TextView) dialog.findViewById(R.id.dialog_msg_tv)).getText().toString());
        click(dialog, R.id.dialog_btn);
        assertEquals(1, clicks[0]);
        // The button runs only its listener; the dialog stays open.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void experienceDialogFillsScreenWidthAndCloseOrGoodDismiss() {
        for (int id : new int[]{R.id.dialog_dismiss_iv, R.id.dialog_exp_good_iv}) {
            CommonExperienceDialog dialog = new CommonExperienceDialog(activity, callback);
            dialog.show();
            // When shown, the window is widened to the full display width and stretched to full
            // height.
            assertEquals(activity.getResources().getDisplayMetrics().widthPixels, dialog.getWindow().getAttributes().width);
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().height);
            click(dialog, id);
            assertFalse(dialog.isShowing());
            // This dialog is still the latest one, so closing it or rating it good opened no
            // feedback dialog.
            assertEquals(dialog, ShadowDialog.getLatestDialog());
        }
        assertNull(feedback);
    }

    @Test
    public void badExperienceOpensFeedbackThatReachesTheSameCallback() {
        CommonExperienceDialog dialog = new CommonExperienceDialog(activity, callback);
        dialog.show();
        click(dialog, R.id.dialog_exp_bad_iv);
        assertFalse(dialog.isShowing());
        Dialog feedbackDialog = ShadowDialog.getLatestDialog();
        // A bad rating closes the rating dialog and shows a feedback dialog wired to the same
        // callback.
        assertTrue(feedbackDialog instanceof CommonFeedbackDialog && feedbackDialog.isShowing());
        click(feedbackDialog, R.id.dialog_feedback_echo);
        click(feedbackDialog, R.id.dialog_feedback_btn);
        // Echo alone gives label mask 8192, with room id 0 and empty text because nothing was
        // typed.
        assertEquals("0,8192,", feedback);
    }

    @Test
    public void feedbackSubmitEnabledByLabelOrText() {
        CommonFeedbackDialog dialog = new CommonFeedbackDialog(activity, callback);
        dialog.show();
        TextView submit = dialog.findViewById(R.id.dialog_feedback_btn);
        EditText edit = dialog.findViewById(R.id.dialog_feedback_edit);
        assertFalse(submit.isEnabled());
        click(dialog, R.id.dialog_feedback_audio_freeze);
        assertTrue(submit.isEnabled());
        // A second click deselects the label and leaves nothing chosen, so submit is disabled
        // again.
        click(dialog, R.id.dialog_feedback_audio_freeze);
        assertFalse(submit.isEnabled());
        // Typed text alone enables submit, and clearing the text disables it again.
        edit.setText("x");
        assertTrue(submit.isEnabled());
        edit.setText("");
        assertFalse(submit.isEnabled());
    }

    @Test
    public void feedbackSubmitDismissesAndSendsLabelMaskAndTrimmedText() {
        int[][] labelSets = {
                {R.id.dialog_feedback_audio_freeze, R.id.dialog_feedback_echo},
                {R.id.dialog_feedback_audio_freeze, R.id.dialog_feedback_video_freeze, R.id.dialog_feedback_echo,
                        R.id.dialog_feedback_accident, R.id.dialog_feedback_silent},
                {}};
        // Worked masks: echo alone is 8192, so adding audio freeze for 8208 puts audio freeze at
        // 16. All five labels give 9266 and no label gives 0, so text alone is enough to submit.
        // The text is always sent trimmed to slow.
        String[] expected = {"0,8208,slow", "0,9266,slow", "0,0,slow"};
        for (int i = 0; i < labelSets.length; i++) {
            CommonFeedbackDialog dialog = new CommonFeedbackDialog(activity, callback);
            dialog.show();
            for (int id : labelSets[i]) {
                click(dialog, id);
            }
            ((EditText) dialog.findViewById(R.id.dialog_feedback_edit)).setText("  slow ");
            click(dialog, R.id.dialog_feedback_btn);
            assertFalse(dialog.isShowing());
            assertEquals(expected[i], feedback);
        }
    }

    @Test
    public void feedbackCloseDismissesWithoutCallback() {
        CommonFeedbackDialog dialog = new CommonFeedbackDialog(activity, callback);
        dialog.show();
        click(dialog, R.id.dialog_feedback_dismiss_iv);
        assertFalse(dialog.isShowing());
        assertNull(feedback);
    }
}
