package com.server.auditor.ssh.client.utils.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.server.auditor.ssh.client.R;

/** Asks whether to overwrite an item that already exists; the confirm button runs the listener. */
public final class OverwriteDialog {

    private OverwriteDialog() {
    }

    public static void show(Activity activity, DialogInterface.OnClickListener onConfirm) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.overwrite_dialog_title)
                .setMessage(R.string.overwrite_dialog_message)
                .setPositiveButton(R.string.overwrite_dialog_confirm, onConfirm)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
