/*
 * Static helpers that show dialogs: the exit confirmation and the option message both hand off to
 * GlobalFuncs.getUserOption, while InputDialog builds an AlertDialog with a text field itself.
 */
package com.alnerix.westerntvmovieclassics.tv.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;

public class AlertDialogs {


    public static void confirmAppExit(Context context) {

        // No callback is given for "No", so that choice only closes the dialog; "Yes" records the
        // exit and then ends the process.
        GlobalFuncs.getUserOption(context, null,
                "Are you sure you want to exit?", "No", "Yes", null, () -> {

                    new AppAnalytics(GlobalVars.EXIT_APP, null, null).start();

                    try {
                        // The half-second pause gives the analytics event, started just before,
                        // time to go out before System.exit stops the whole process with status 1.
                        Thread.sleep(500);
                    } catch (Exception ignored) {
                    }
                    System.exit(1);


                });


    }

    public static void showOptionMessage(Context context,
                                         String title, String message,
                                         String cancelBtnLbl, String yesBtnLbl,
                                         Runnable _onZeroClick, Runnable _onOneClick, boolean... showNonCancel) {
        // Pure pass-through, with the optional showNonCancel flags forwarded unchanged.
        GlobalFuncs.getUserOption(context, title, message, cancelBtnLbl, yesBtnLbl, _onZeroClick, _onOneClick, showNonCancel);
    }

    public static void InputDialog(Context context, String title, String msg) {
        final EditText taskEditText = new EditText(context);
        // The EditText is the dialog's content view; Cancel has no listener, so it only dismisses
        // the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setView(taskEditText)
                .setPositiveButton("Reset", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String task = String.valueOf(taskEditText.getText());
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
        dialog.show();

    }
}
