package com.alnerix.westerntvmovieclassics.tv.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;

import java.util.Objects;

/**
 * Applies the app's Arimo typeface to text views.
 */
public class FontStyles {

    /**
     * Sets Arimo bold when bold is true (titles, selected items), otherwise Arimo regular.
     * A size of -1 or less keeps the view's current text size; other sizes are in sp.
     */
    public static void setFontArimoBold(int size, Context context, TextView textView, boolean bold) {
        try {
            // Only positive sizes are applied, so 0 also keeps the current size. setTextSize(int)
            // is in sp.
            if (size > 0)
                textView.setTextSize(size);
            // A getFont failure is caught and logged, and the view keeps its current typeface.
            textView.setTypeface(ResourcesCompat.getFont(context, bold ? R.font.arimo_bold : R.font.arimo_regular));
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }
}
