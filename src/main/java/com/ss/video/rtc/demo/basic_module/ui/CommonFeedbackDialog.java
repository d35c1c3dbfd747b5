/*
 * Full-screen feedback form with five toggleable problem labels, a free-text field and a submit
 * button. Clicking a label flips its checked state and records its view id in mCheckedViewIds.
 * Both label clicks and text edits rerun setButtonStatus, which enables submit once any label is
 * checked or the text is non-empty. Submit dismisses the dialog, ORs the checked labels' flag
 * values into one type, and passes it with room id 0 and the trimmed text to the callback.
 */
package com.ss.video.rtc.demo.basic_module.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.ss.video.rtc.demo.basic_module.R;
import com.ss.video.rtc.demo.basic_module.adapter.TextWatcherAdapter;
import com.ss.video.rtc.demo.basic_module.utils.WindowUtils;

import java.util.HashSet;
import java.util.Set;

public class CommonFeedbackDialog extends AppCompatDialog {
    private final View mView;
    /**
     * Ids of the labels currently checked. The set holds each id once, so toggling a label on and
     * off keeps it in step with the views.
     */
    private final Set<Integer> mCheckedViewIds = new HashSet<>();

    public CommonFeedbackDialog(Context context, final CommonExperienceDialog.FeedBackCallback callback) {
        super(context, R.style.CommonDialog);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mView = inflater.inflate(R.layout.dialog_common_feedback, null);

        View.OnClickListener checkedTvClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckedTextView ctv = (CheckedTextView) v;
                // CheckedTextView does not toggle itself on click, so the state is flipped here
                // and the id set is then updated from it.
                ctv.setChecked(!ctv.isChecked());
                if (ctv.isChecked()) {
                    mCheckedViewIds.add(v.getId());
                } else {
                    mCheckedViewIds.remove(v.getId());
                }
                setButtonStatus(((EditText)mView.findViewById(R.id.dialog_feedback_edit)).getText());
            }
        };
        mView.findViewById(R.id.dialog_feedback_audio_freeze).setOnClickListener(checkedTvClick);
        mView.findViewById(R.id.dialog_feedback_video_freeze).setOnClickListener(checkedTvClick);
        mView.findViewById(R.id.dialog_feedback_echo).setOnClickListener(checkedTvClick);
        mView.findViewById(R.id.dialog_feedback_accident).setOnClickListener(checkedTvClick);
        mView.findViewById(R.id.dialog_feedback_silent).setOnClickListener(checkedTvClick);
        // Starts disabled, matching the initial state of no checked label and empty text.
        mView.findViewById(R.id.dialog_feedback_btn).setEnabled(false);
        final TextWatcherAdapter textWatcherAdapter = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                setButtonStatus(s);
            }
        };
        final EditText feedbackEt = mView.findViewById(R.id.dialog_feedback_edit);
        feedbackEt.removeTextChangedListener(textWatcherAdapter);
        feedbackEt.addTextChangedListener(textWatcherAdapter);

        mView.findViewById(R.id.dialog_feedback_dismiss_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFeedbackDialog.this.dismiss();
            }
        });
        mView.findViewById(R.id.dialog_feedback_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFeedbackDialog.this.dismiss();
                int feedbackType = 0;
                // Each of the five labels maps to a distinct value, so ORing combines them. For
                // example, audio freeze plus echo gives 16 | 8192 = 8208, and no checked label
                // gives 0.
                for (Integer viewId : mCheckedViewIds) {
                    feedbackType |= getFeedBackTypeByViewId(viewId);
                }
                callback.feedback(0, feedbackType, feedbackEt.getText().toString().trim());
            }
        });
    }
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowUtils.getScreenWidth(getContext());
        // The window fills the screen width and the content view is reattached on every show.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().setContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void setButtonStatus(Editable s) {
        // TextUtils.isEmpty only checks length, so whitespace-only text enables the button even
        // though the callback then receives an empty string after trim.
        boolean isTextEmpty = TextUtils.isEmpty(s);
        boolean hasCheckedLabel = !mCheckedViewIds.isEmpty();
        mView.findViewById(R.id.dialog_feedback_btn).setEnabled(!isTextEmpty || hasCheckedLabel);
    }

    /**
     * Maps a label's view id to its flag value. The accident label and any unlisted id both give
     * 2.
     */
    private int getFeedBackTypeByViewId(int viewId) {
        if (viewId == R.id.dialog_feedback_audio_freeze) {
            return 16;
        } else if (viewId == R.id.dialog_feedback_video_freeze) {
            return 32;
        } else if (viewId == R.id.dialog_feedback_echo) {
            return 8192;
        } else if (viewId == R.id.dialog_feedback_accident) {
            return 2;
        } else if (viewId == R.id.dialog_feedback_silent) {
            return 1024;
        } else {
            return 2;
        }
    }
}
