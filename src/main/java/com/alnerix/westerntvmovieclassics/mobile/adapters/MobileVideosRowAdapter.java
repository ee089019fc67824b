/*
 * Builds the mobile browse screen as vertical rows, one per playlist key in the map, each with a
 * title and its own horizontal video strip. Row order is the map's key iteration order, read again
 * on every bind. Each row's nested MobileVideosAdapter reports clicks back to this adapter, which
 * adds the clicked card and passes everything on to the screen's onVideoSelected listener.
 */
package com.alnerix.westerntvmovieclassics.mobile.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PlaylistGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.Graphics;
import com.alnerix.westerntvmovieclassics.shared.utils.WrapContentLinearLayoutManager;
import com.alnerix.westerntvmovieclassics.tv.utils.FontStyles;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MobileVideosRowAdapter extends RecyclerView.Adapter<MobileVideosRowAdapter.MyView> implements MobileVideosAdapter.onVideoCardClick {
	private final Context aContext;
	/**
	 * Only the keys are read here; each row's cards come from its playlist through the nested
	 * adapter, not from the map values.
	 */
	final Map<PlayList, List<VideoCard>> videos;
	public final onVideoCardClick videoCardClick;

	public MobileVideosRowAdapter(Context context, Map<PlayList, List<VideoCard>> videos, onVideoCardClick _videoCardClick) {
		aContext = context;
		this.videos = videos;
		this.videoCardClick = _videoCardClick;
	}


	@NonNull
	@NotNull
	@Override
	public MyView onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(aContext);
		View view = inflater.inflate(R.layout.mobi_rows, parent, false);
		return new MyView(view);
	}

	@Override
	public void onBindViewHolder(@NonNull @NotNull final MobileVideosRowAdapter.MyView holder, final int position) {
		// Copies the key set into an array on each bind and picks the entry at this position; for
		// keys that iterate as A, B, C, position 1 is B.
		PlayList currentPlayList = (PlayList) Objects.requireNonNull(videos.keySet().toArray())[position];

		// Marks the second row's playlist as an ad. The flag is set on the shared model, so it
		// stays after the row scrolls away.
		if (position == 1) {
			currentPlayList.setAd(true);
		}

		holder.rowTitle.setText(currentPlayList.getName());

		if (GlobalFuncs.hasValue(currentPlayList.getText_color())) {
			holder.rowTitle.setTextColor(Color.parseColor(currentPlayList.getText_color()));
		}

		// When graphics exist for the playlist, their colour overrides the playlist's own text
		// colour set just above.
		PlaylistGraphics plg = Graphics.getPlaylistGraphic(currentPlayList);
		if (plg != null) {
			holder.rowTitle.setTextColor(Color.parseColor(plg.getText_color()));
		}

		RecyclerView videosRow = holder.rowItems;
		WrapContentLinearLayoutManager horizontalLayoutManager = new WrapContentLinearLayoutManager(aContext, LinearLayoutManager.HORIZONTAL, false);
		// A new nested adapter is made on every bind, so the strip is rebuilt from its playlist
		// each time the row is shown.
		videosRow.setAdapter(new MobileVideosAdapter(aContext, this, currentPlayList));

		videosRow.setLayoutManager(horizontalLayoutManager);
	}


	@Override
	public int getItemCount() {
		return videos.size();
	}


	@Override
	public void onVideoClick(int position, View view, List<VideoCard> videoCards, PlayList playList) {
		// Resolves the card from the position before forwarding, so the listener gets both the
		// index and the card.
		videoCardClick.onVideoSelected(position, view, videoCards, videoCards.get(position), playList);
	}

	public interface onVideoCardClick {
		void onVideoSelected(int position, View view, List<VideoCard> videoCards, VideoCard videoCard, PlayList playList);
	}

	public class MyView extends RecyclerView.ViewHolder {
		final TextView rowTitle;
		final RecyclerView rowItems;
		TextView rowItemsCount;

		public MyView(@NonNull @NotNull View itemView) {
			super(itemView);
			rowTitle = itemView.findViewById(R.id.rowTitle);
			rowItems = itemView.findViewById(R.id.rowItems);
			FontStyles.setFontArimoBold(-1, aContext, rowTitle, false);
		}
	}
}
