/*
 * FrameLayout that wraps a title and an EditText inflated from edittext_lg_component_layout. Every
 * constructor inflates the component without attaching it, and onFinishInflate adds it. Callers
 * reach the input through the public editText field and set the label with setTitle.
 */
package com.ss.video.rtc.demo.basic_module.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ss.video.rtc.demo.basic_module.R;

public class ByteEditTextLg extends FrameLayout {
    public EditText editText;
    private TextView mTitleTv;
    private View mComponentLayout;
    public ByteEditTextLg(@NonNull Context context) {
        this(context, null);
    }

    public ByteEditTextLg(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ByteEditTextLg(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateComponent();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ByteEditTextLg(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateComponent();
    }

    private void inflateComponent()
    {
        // attachToRoot is false, so the layout params come from this parent but the view itself is
        // added later, in onFinishInflate.
        mComponentLayout = LayoutInflater.from(getContext()).inflate(R.layout.edittext_lg_component_layout, this, false);
        editText = mComponentLayout.findViewById(R.id.input_et);
        mTitleTv = mComponentLayout.findViewById(R.id.title_tv);
    }

    public void setTitle(String title)
    {
        mTitleTv.setText(title);
        // A null or empty title hides the label with GONE, so it takes no space.
        if (TextUtils.isEmpty(title)) {
            mTitleTv.setVisibility(GONE);
        } else {
            mTitleTv.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs when this view is inflated from XML, after any children declared
        // inside its tag, so the component is added after them. A view built in code gets no such
        // call.
        addView(mComponentLayout);
    }
}
