/*
 * Full-screen rating dialog with dismiss, good and bad icons. The dismiss and good icons only
 * close it. The bad icon closes it and opens a CommonFeedbackDialog with the same callback, and
 * that dialog is where FeedBackCallback is invoked.
 */
package com.ss.video.rtc.demo.basic_module.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.ss.video.rtc.demo.basic_module.R;
import com.ss.video.rtc.demo.basic_module.utils.WindowUtils;

public class CommonExperienceDialog extends AppCompatDialog {
    private View mView;

    public CommonExperienceDialog(Context context, final FeedBackCallback callback) {
        super(context, R.style.CommonDialog);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mView = inflater.inflate(R.layout.dialog_common_experience, null);
        mView.findViewById(R.id.dialog_dismiss_iv).setOnClickListener(v -> {
            dismiss();
        });
        mView.findViewById(R.id.dialog_exp_good_iv).setOnClickListener(v -> dismiss());
        mView.findViewById(R.id.dialog_exp_bad_iv).setOnClickListener(v -> {
            dismiss();
            // The callback is not called here. It is only handed on to the feedback dialog, which
            // invokes it on submit.
            CommonFeedbackDialog dialog = new CommonFeedbackDialog(getContext(), callback);
            dialog.show();
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowUtils.getScreenWidth(getContext());
        // Size and content are set after super.show(), so each show stretches the window to screen
        // width and reattaches mView.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().setContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Receives submitted feedback. CommonFeedbackDialog passes roomId as 0, type as an OR of the
     * checked labels' flag values, and content as the trimmed text.
     */
    public interface FeedBackCallback
    {
        void feedback(int roomId, int type, String content);
    }
}
