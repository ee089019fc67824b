/*
 * Lists page items as contact rows, each with a logo image and the item's sub-type name, and
 * reports taps through OnContactClickLister with the tapped item. Each view holder reads the page
 * model's graphic, parses it with Gson into PageGraphics and, when a text color is set, applies it
 * to the name. The leanback selection callback it implements does nothing.
 */
package com.alnerix.westerntvmovieclassics.mobile.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PageItem;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PageGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.google.gson.Gson;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.VideoCardLayout> implements OnItemViewSelectedListener {

    private final Context aContext;
    private final OnContactClickLister videoClickLister;
    /**
     * Public, so callers can read the items behind the rows; the adapter indexes into this list
     * directly for both binding and clicks.
     */
    public final List<PageItem> pageItems;
    private final PageModel pageModel;

    public ContactsAdapter(Context aContext, OnContactClickLister videoClickLister, List<PageItem> items, PageModel pageModel) {
        this.aContext = aContext;
        this.videoClickLister = videoClickLister;
        this.pageItems = items;
        this.pageModel = pageModel;
    }

    @NonNull
    @Override
    public VideoCardLayout onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(aContext).inflate(R.layout.mobile_menu_social_media_contact, parent, false);
        return new VideoCardLayout(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoCardLayout holder, int position) {
        final PageItem socialMedia = pageItems.get(position);
        GlobalFuncs.loadImage(socialMedia.getItem_image(), aContext, holder.socialMediaLogo);
        holder.socialMediaName.setText(socialMedia.getItem_sub_type_id_name());

    }

    @Override
    public int getItemCount() {
        return pageItems.size();
    }

    public class VideoCardLayout extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView socialMediaName;
        final ImageView socialMediaLogo;

        public VideoCardLayout(@NonNull View itemView) {
            super(itemView);
            // The row's root view must be a LinearLayout for this cast to succeed.
            LinearLayout linearLayout = (LinearLayout) itemView;
            this.socialMediaName = itemView.findViewById(R.id.socialMediaName);
            this.socialMediaLogo = itemView.findViewById(R.id.socialMediaLogo);
            // Padding is in raw pixels: 20 at the start and 50 at the bottom, with none on the top
            // or the end.
            linearLayout.setPaddingRelative(20, 0, 0, 50);
            // Setting item click lisner
            linearLayout.setOnClickListener(this);

            // The graphic is turned into a string and parsed again for every new holder; if it
            // parses to null, the layout's own text color stays.
            PageGraphics pageGraphics = new Gson().fromJson(String.valueOf(pageModel.getGraphic()), PageGraphics.class);
            if (pageGraphics != null) {
                if (GlobalFuncs.hasValue(pageGraphics.getText_color()))
                    socialMediaName.setTextColor(Color.parseColor(pageGraphics.getText_color()));
            }


        }

        @Override
        public void onClick(View view) {
            // Uses the absolute position to look up the tapped item and passes the position, the
            // view and the item to the listener.
            videoClickLister.OnClickContactListener(getAbsoluteAdapterPosition(), view, pageItems.get(getAbsoluteAdapterPosition()));
        }

    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {

    }

    public interface OnContactClickLister {
        void OnClickContactListener(int position, View view, PageItem item);
    }
}
