package com.alnerix.westerntvmovieclassics.tv.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.databinding.SharedDialogVideoStreamErrorBinding;

/**
 * Dialogs the TV player shows when something goes wrong.
 */
public class ErrorDialogs {

    /**
     * Tells the viewer the stream can't be played. "Dismiss" (and Back) runs onDismiss, "Play next"
     * runs onPlayNext.
     */
    public static void showVideoStreamError(Context context, Runnable onDismiss, Runnable onPlayNext) {
        SharedDialogVideoStreamErrorBinding binding = SharedDialogVideoStreamErrorBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // getWindow can be null. The transparent background leaves only the layout's own drawing
        // visible.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // msg is a container; the message goes in only when the layout did not put one there.
        if (binding.msg.getChildCount() == 0) {
            TextView message = new TextView(context);
            message.setText(R.string.video_stream_error);
            message.setTextColor(Color.WHITE);
            binding.msg.addView(message);
        }
        binding.btnNo.setText(R.string.dismiss_error);
        binding.btnYes.setText(R.string.play_next);
        binding.btnNo.setOnClickListener(v -> {
            dialog.dismiss();
            onDismiss.run();
        });
        binding.btnYes.setOnClickListener(v -> {
            dialog.dismiss();
            onPlayNext.run();
        });
        dialog.setOnCancelListener(d -> onDismiss.run());
        dialog.show();
        // Focus is set after show() so the D-pad starts on "Play next".
        binding.btnYes.requestFocus();
    }
}
