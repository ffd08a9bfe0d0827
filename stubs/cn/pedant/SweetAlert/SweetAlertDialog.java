package cn.pedant.SweetAlert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the SweetAlert library's SweetAlertDialog, which is served only as an Android
 * library archive that a plain Maven build can't put on its class path: a confirm dialog built
 * step by step (title, text, and a confirm and an optional cancel button, each handing this dialog
 * to its listener). A button without a listener just closes it.
 */
public class SweetAlertDialog {
    public static final int WARNING_TYPE = 3;

    private final AlertDialog dialog;
    private String cancelText;
    private String confirmText;
    private boolean showCancel;
    private OnSweetClickListener cancelListener;
    private OnSweetClickListener confirmListener;

    public SweetAlertDialog(Context context, int type) {
        dialog = new AlertDialog.Builder(context).create();
        // Any type but WARNING_TYPE gives a plain dialog in this stub, unlike the library, which
        // draws its own art for its error, success and other types.
        if (type == WARNING_TYPE) {
            dialog.setIcon(android.R.drawable.ic_dialog_alert);
        }
    }

    public SweetAlertDialog setTitleText(String text) {
        dialog.setTitle(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        dialog.setMessage(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        showCancel = show;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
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

    private DialogInterface.OnClickListener forward(final OnSweetClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (listener != null) {
                    listener.onClick(SweetAlertDialog.this);
                }
            }
        };
    }

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog dialog);
    }
}
