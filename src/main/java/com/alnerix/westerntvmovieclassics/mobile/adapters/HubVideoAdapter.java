/*
 * Shows a list of playlists as hub cards, each with a title and thumbnail, and reports a tapped
 * card to the supplied listener with its position, view and playlist. The cards come from the
 * adapter's playLists field. setFilter swaps that field and redraws, and binding, counting and
 * clicks all read the field, so the new list takes effect everywhere at once. The page's text
 * colour is looked up once in the constructor from the page model and applied as each card holder
 * is created.
 */
package com.alnerix.westerntvmovieclassics.mobile.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PageGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.Graphics;
import com.alnerix.westerntvmovieclassics.tv.utils.FontStyles;

import java.util.List;
import java.util.Objects;

@SuppressWarnings({"unused"})
public class HubVideoAdapter extends RecyclerView.Adapter<HubVideoAdapter.VideoCardLayout>
		implements OnItemViewSelectedListener {
	private final Context aContext;
	// Position of the last tapped card, or -1 before any tap.
	public int selectedVideo = -1;
	private final OnVideoClickLister videoClickLister;
    public List<PlayList> playLists;
	PageModel pageModel;
	// Looked up once at construction and may be null, in which case card titles fall back to
	// white.
	PageGraphics pageGraphics;

	public HubVideoAdapter(Context _activity,
                           OnVideoClickLister _videoClickLister, PageModel pageModel,
                           List<PlayList> playLists) {
		aContext = _activity;
		videoClickLister = _videoClickLister;
		this.playLists = playLists;
		this.pageModel = pageModel;
		pageGraphics = Graphics.getPageGraphics(pageModel);
	}


	@NonNull
	@Override
	public VideoCardLayout onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(aContext);

		int cardLayout = R.layout.mobile_hub;

		View view = inflater.inflate(cardLayout, parent, false);
		return new VideoCardLayout(view, playLists);
	}

	@Override
	public void onBindViewHolder(@NonNull VideoCardLayout holder, int position) {
		PlayList card = playLists.get(position);
		holder.hubTitle.setText(card.getName());
		GlobalFuncs.loadImage(card.getImage(), aContext, holder.hubThumbnail);
	}


	@Override
	public int getItemCount() {
		return playLists.size();
	}

	// Replaces the list reference rather than copying it, then rebinds every card, so the caller's
	// list is used as-is from then on.
	public void setFilter(List<PlayList> list) {
		playLists = list;
		notifyDataSetChanged();
	}

	@Override
	public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {

	}

	public interface OnVideoClickLister {
		void OnClickVideoLister(int position, View view, PlayList playList);
	}

	public class VideoCardLayout extends RecyclerView.ViewHolder implements View.OnClickListener {

		final ImageView hubThumbnail;
		final TextView hubTitle;

		/**
		 * The playLists parameter is not stored, so click handling reads the adapter's field and
		 * sees lists set later by setFilter. The font is set once per holder here rather than on
		 * every bind.
		 */
		public VideoCardLayout(View itemView, List<PlayList> playLists) {
			super(itemView);
			hubTitle = itemView.findViewById(R.id.hubTitle);
			hubThumbnail = itemView.findViewById(R.id.hubThumbnail);
			itemView.setOnClickListener(this);

			FontStyles.setFontArimoBold(-1, aContext, hubTitle, true);
			// Without a page text color the title is white; a configured "#000000" also falls
			// back to white.
			hubTitle.setTextColor(Color.parseColor(pageGraphics != null && GlobalFuncs.hasValue(pageGraphics.getText_color()) && !pageGraphics.getText_color().equals("#000000") ? pageGraphics.getText_color() : "#ffffff"));
		}

		@Override
		public void onClick(View v) {
			// An exception from the list lookup or the listener is logged with the enclosing
			// method (onClick, found through the anonymous class) instead of being thrown, and
			// selectedVideo is then left unchanged.
			try {

				videoClickLister.OnClickVideoLister(getAdapterPosition(), v, playLists.get(getAdapterPosition()));

				// Records the tapped position only after the listener has run, then rebinds all
				// cards.
				selectedVideo = getAdapterPosition();
				notifyDataSetChanged();
			} catch (Exception e) {
				GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
				}.getClass().getEnclosingMethod()), e);
			}
		}
	}
}
