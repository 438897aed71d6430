/*
 * Presents agreement text with cancel and confirm actions from dialog_user_agreement and reports
 * the choice to the OnClickListener passed to the constructor. The content is applied in initView
 * rather than initData. Each click dismisses the dialog before calling the listener.
 */
package com.rallalio.costengineer.dialog;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.rallalio.costengineer.R;
import com.rallalio.mylibrary.base.BaseDialog;

public class UserAgreementDialog extends BaseDialog {
    private TextView tvContent;
    private TextView cancel;
    private TextView sure;

    private CharSequence showContent;
    private OnClickListener onClickListener;

    public UserAgreementDialog(CharSequence content, OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        showContent = content;
    }

    @Override
    protected void initView(View view) {
        tvContent = view.findViewById(R.id.tv_content);
        cancel = view.findViewById(R.id.tv_cancel);
        sure = view.findViewById(R.id.tv_sure);
        tvContent.setText(showContent);
        // LinkMovementMethod makes clickable spans inside the content respond to taps, which plain
        // TextView text handling would ignore.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
        cancel.setOnClickListener(view -> {
            dismiss();
            onClickListener.cancelClick();
        });
        sure.setOnClickListener(view -> {
            dismiss();
            onClickListener.sureClick();
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_user_agreement;
    }

    public interface OnClickListener {
        void cancelClick();

        void sureClick();
    }
}
