/*
 * Dialog in the CommonDialog style that shows a message and one button from the dialog_common
 * layout, filling the width and wrapping its height.
 */
package com.ss.video.rtc.demo.basic_module.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.ss.video.rtc.demo.basic_module.R;

public class CommonDialog extends AppCompatDialog {
    private TextView mTitleTv;
    private TextView mMessageTv;
    private Button mConfirmBtn;

    public CommonDialog(Context context) {
        super(context, R.style.CommonDialog);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent, so the layout params passed to setContentView below decide
        // its size.
        View view = inflater.inflate(R.layout.dialog_common, null);
        mTitleTv = view.findViewById(R.id.dialog_title_tv);
        mMessageTv = view.findViewById(R.id.dialog_msg_tv);
        mConfirmBtn = view.findViewById(R.id.dialog_btn);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setMessage(String txt)
    {
        mMessageTv.setText(txt);
    }

    /**
     * Replaces the button's listener. Nothing here dismisses the dialog on click, so the listener
     * has to call dismiss itself if that is wanted.
     */
    public void setBtnOnClickListener(View.OnClickListener onClickListener)
    {
        mConfirmBtn.setOnClickListener(onClickListener);
    }

}
