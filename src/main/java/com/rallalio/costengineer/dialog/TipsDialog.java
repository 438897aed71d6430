/*
 * Shows a message with cancel and confirm buttons from the dialog_tips layout and reports the taps
 * to the MyDialogInterface given at construction. initView stores the content and button views.
 * initData then fills in the content and labels set through the setters and attaches the click
 * handlers, so those setters only matter if called before initData. Each button calls its callback
 * and then dismisses, but only when the interface is non-null.
 */
package com.rallalio.costengineer.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rallalio.costengineer.R;
import com.rallalio.mylibrary.base.BaseDialog;

public class TipsDialog extends BaseDialog {
    private String tipsContent;
    private TextView tcContent;
    private TextView cancelButton;
    private String cancelText;
    private String sureText;
    private TextView sureButton;
    private MyDialogInterface myDialogInterface;

    public TipsDialog(MyDialogInterface myDialogInterface) {
        this.myDialogInterface = myDialogInterface;
    }

    @Override
    protected void initView(View view) {
        tcContent = view.findViewById(R.id.tcContent);
        cancelButton = view.findViewById(R.id.cancelButton);
        sureButton = view.findViewById(R.id.sureButton);

    }

    @Override
    protected void initData() {
        // TextUtils.isEmpty treats null and an empty string alike, so unset values keep the
        // layout's own text.
        if (!TextUtils.isEmpty(tipsContent)) {
            tcContent.setText(tipsContent);
        }
        if (!TextUtils.isEmpty(cancelText)){
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(sureText)){
            sureButton.setText(sureText);
        }
        // If the constructor received null, neither button closes the dialog.
        cancelButton.setOnClickListener(view -> {
            if (myDialogInterface != null) {
                myDialogInterface.cancelIsClick();
                dismissAllowingStateLoss();
            }
        });

        sureButton.setOnClickListener(view -> {
            if (myDialogInterface != null) {
                myDialogInterface.sureIsClick();
                dismissAllowingStateLoss();
            }
        });


    }

    @Override
    protected int getLayout() {

        return R.layout.dialog_tips;
    }


    public interface MyDialogInterface {
        void cancelIsClick();

        void sureIsClick();
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setSureText(String sureText) {
        this.sureText = sureText;
    }
}
