package com.viterbi.common.widget.dialog;

/**
 * The confirm dialog shown by DialogUtil.showConfirmRreceiptDialog; its listener hears which
 * button was pressed.
 */
public class ConfirmDialog {

    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }
}
