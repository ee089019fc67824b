/*
 * Row header presenter that restyles the default header view on each bind. It sets full opacity,
 * the start padding given at construction, the trimmed row name, a bold Arimo font, and the page's
 * title color when one is set. View creation is left to the base class, and any exception while
 * binding is logged rather than thrown.
 */
package com.alnerix.westerntvmovieclassics.tv.presenters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowHeaderPresenter;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PageGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.tv.utils.FontStyles;

import java.util.Objects;

public class CustomRowHeaderPresenter extends RowHeaderPresenter {
    final PageGraphics pageGraphics;
    final int paddingStart;
    public CustomRowHeaderPresenter(PageGraphics pageGraphics, int paddingStart) {
        this.pageGraphics = pageGraphics;
        this.paddingStart = paddingStart;

    }
    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder vh, Object item) {
        try {
            HeaderItem headerItem = item == null ? null : ((Row) item).getHeaderItem();
            // Update the TextView to show the "name".
            final ViewHolder holder = (ViewHolder) vh;
            // Resets opacity on every bind so a recycled header never keeps an alpha from earlier
            // use.
            holder.view.setAlpha(1f);
            final TextView title = holder.view.findViewById(R.id.row_header);

            // Top, end and bottom padding are forced to 0; for example, a paddingStart of 48 gives
            // (48, 0, 0, 0).
            title.setPaddingRelative(paddingStart, 0, 0, 0);
            // An empty name clears the text a recycled header view still shows.
            if (!TextUtils.isEmpty(headerItem.getName())) {
                // Trims surrounding whitespace, so "  Westerns " shows as "Westerns".
                title.setText(headerItem.getName().trim());
                title.setAlpha(1f);
            } else
                title.setText(null);
            FontStyles.setFontArimoBold(15,title.getContext(), title, true);
            // An unparsable color string makes parseColor throw; the exception is logged below,
            // and the font change already applied stays in place.
            if(pageGraphics!= null && GlobalFuncs.hasValue(pageGraphics.getTitle_color())) {
                title.setTextColor(Color.parseColor(pageGraphics.getTitle_color()));
            }

        }catch (Exception ex){
            GlobalFuncs.logError(true,
                    Objects.requireNonNull(new Object() {
                    }.getClass().getEnclosingMethod()), ex);
        }
    }
}
