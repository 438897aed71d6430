/*
 * Shows a two-button prompt from the dialog_vip_detain layout and forwards button taps to an
 * optional DialogClickInterface. initView finds the two buttons, and initData relies on those
 * fields to apply any custom labels and wire the clicks. setSureText and setCancelText take effect
 * only if called before initData runs. The listener field is read at click time, so it can be set
 * later. Cancel always closes the dialog, while sure closes it only when a listener is set.
 */
package com.rallalio.costengineer.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rallalio.costengineer.R;
import com.rallalio.mylibrary.base.BaseDialog;

public class NoVipTipsDialog extends BaseDialog {
    private String sureText;
    private String cancelText;

    public void setDialogClickInterface(DialogClickInterface dialogClickInterface) {
        this.dialogClickInterface = dialogClickInterface;
    }

    private DialogClickInterface dialogClickInterface;
    private TextView cancelButton;
    private TextView sureButton;

    @Override
    protected void initView(View view) {
        cancelButton = view.findViewById(R.id.cancelButton);
        sureButton = view.findViewById(R.id.sureButton);
    }

    @Override
    protected void initData() {
        // Null or empty text leaves the label from the layout in place.
        if (!TextUtils.isEmpty(sureText)) {
            sureButton.setText(sureText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        cancelButton.setOnClickListener(view -> {
            if (dialogClickInterface != null) {
                dialogClickInterface.cancelIsClick();
            }
            dismissAllowingStateLoss();
        });

        // With no listener set, tapping sure does nothing and the dialog stays open.
        sureButton.setOnClickListener(view -> {
            if (dialogClickInterface != null) {
                dialogClickInterface.sureIsClick();
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected int getLayout() {

        return R.layout.dialog_vip_detain;
    }


    public interface DialogClickInterface {
        void cancelIsClick();

        void sureIsClick();
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setSureText(String sureText) {
        this.sureText = sureText;
    }
}
