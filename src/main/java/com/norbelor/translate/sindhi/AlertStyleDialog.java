package com.norbelor.translate.sindhi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A confirm dialog built step by step: title, text, and a confirm and an optional cancel button,
 * each handing this dialog to its listener. A button without a listener just closes it.
 */
public class AlertStyleDialog {
    public static final int WARNING_TYPE = 3;

    private final AlertDialog dialog;
    private String cancelText;
    private String confirmText;
    private boolean showCancel;
    private OnDialogClickListener cancelListener;
    private OnDialogClickListener confirmListener;

    public AlertStyleDialog(Context context, int type) {
        dialog = new AlertDialog.Builder(context).create();
        if (type == WARNING_TYPE) {
            dialog.setIcon(android.R.drawable.ic_dialog_alert);
        }
    }

    public AlertStyleDialog setTitleText(String text) {
        dialog.setTitle(text);
        return this;
    }

    public AlertStyleDialog setContentText(String text) {
        dialog.setMessage(text);
        return this;
    }

    public AlertStyleDialog setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public AlertStyleDialog setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public AlertStyleDialog showCancelButton(boolean show) {
        showCancel = show;
        return this;
    }

    public AlertStyleDialog setCancelClickListener(OnDialogClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public AlertStyleDialog setConfirmClickListener(OnDialogClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public void show() {
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, confirmText, forward(confirmListener));
        if (showCancel) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, forward(cancelListener));
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private DialogInterface.OnClickListener forward(final OnDialogClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (listener != null) {
                    listener.onClick(AlertStyleDialog.this);
                }
            }
        };
    }

    public interface OnDialogClickListener {
        void onClick(AlertStyleDialog dialog);
    }
}
