/*
 * Shows the videos of a single playlist as a strip of cards and hands a tapped card's position,
 * its view, the whole card list and the playlist to the click listener. The cards are pulled from
 * the playlist once, in the constructor, and the list reference never changes afterwards. The
 * playlist's keyword picks the card style: a movie keyword gets the movie layout plus a fading
 * edge and rounded corners, and any other keyword gets the multiple-video layout. Binding fills
 * duration, title, image and parental-control badge through a shared helper.
 */
package com.alnerix.westerntvmovieclassics.mobile.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

import java.util.List;

@SuppressWarnings({"unused"})
public class MobileVideosAdapter extends RecyclerView.Adapter<MobileVideosAdapter.VideoCardLayout>
		implements OnItemViewSelectedListener {
	private final Context aContext;
	private final onVideoCardClick videoClickLister;
	// Passed back on every click so the listener knows which row the card came from.
	private final PlayList playList;

	// Built by DataOrganizer from the playlist at construction, so its indexes are the positions
	// RecyclerView reports.
	public final List<VideoCard> videoCards;

	public MobileVideosAdapter(Context aContext, onVideoCardClick videoClickLister, PlayList playList) {
		this.aContext = aContext;

		this.videoCards = DataOrganizer.getPlayListVideos(playList);
		this.playList = playList;

		this.videoClickLister = videoClickLister;
	}


	@NonNull
	@Override
	public VideoCardLayout onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		// Default layout. It is replaced only when the playlist is present and its keyword equals
		// GlobalVars.movieCard, so a null playlist or an empty keyword keeps the multiple-video
		// card.
		int cardLayout = R.layout.mobi_video_card_multiple;
		if (playList != null && GlobalFuncs.hasValue(playList.getKeyword())) {
			if (playList.getKeyword().equals(GlobalVars.movieCard)) {
				cardLayout = R.layout.mobi_video_card_movie;
			}
		}

		LayoutInflater inflater = LayoutInflater.from(aContext);
		View view = inflater.inflate(cardLayout, parent, false);
		return new VideoCardLayout(view);
	}

	@Override
	public void onBindViewHolder(@NonNull VideoCardLayout holder, int position) {

		VideoCard card = videoCards.get(position);

		// Nulls go in for the second argument and the description view, since these cards show no
		// description.
		GlobalFuncs.setCarouselDetails(aContext, null, card, holder.duration, holder.title_text, null, holder.card_image, holder.parentalControl);
	}


	@Override
	public int getItemCount() {
		return videoCards.size();
	}

	void loadOutBrain(VideoCardLayout holder) {
		holder.constraintLayout.setVisibility(View.GONE);

		String url = "<div class=\"OUTBRAIN\"\n" +
				"data-ob-test=\"true\"\n" +
				"data-ob-bundleUrl=\"https://play.google.com/store/apps/details?id=com.example.sampleapp\"\n" +
				"data-app-ver=\"5.1.5\"\n" +
				"data-ob-language=\"EN\"\n" +
				"data-ob-user-id=\"[IFA]\"\n" +
				"data-widget-id=\"MB_11\"\n" +
				"data-ob-installation-key=\"YOUR_INSTALLATION_KEY\"></div>\n" +
				"<script type=\"text/javascript\" async=\"async\"\n" +
				"src=\"https://widgets.outbrain.com/outbrain.js\"></script>";
		url = GlobalFuncs.setMacros(url, null, null, null);
		GlobalFuncs.setConstantMacros(url);
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.videoCardView.getLayoutParams();

		layoutParams.width = 755;
		layoutParams.height = 600;
		holder.videoCardView.setLayoutParams(layoutParams);


	}


	@Override
	public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
	}

	public interface onVideoCardClick {
		void onVideoClick(int position, View view, List<VideoCard> videoCards, PlayList playList);
	}


	public class VideoCardLayout extends RecyclerView.ViewHolder implements View.OnClickListener {

		final ImageView card_image;
		final ImageView parentalControl;
		final TextView title_text;
		final TextView duration;
		final FadingEdgeLayout carouselFadingLayout;
		final ProgressDialog progressDialog;
		final CardView videoCardView;
		final ConstraintLayout constraintLayout;

		/**
		 * Views are looked up once per holder. The movie styling below runs on each new holder
		 * rather than on each bind, since every holder in this adapter shares the same playlist
		 * keyword.
		 */
		public VideoCardLayout(View itemView) {
			super(itemView);
			duration = itemView.findViewById(R.id.duration);
			card_image = itemView.findViewById(R.id.card_image);
			parentalControl = itemView.findViewById(R.id.parentalControl);
			title_text = itemView.findViewById(R.id.title_text);
			carouselFadingLayout = itemView.findViewById(R.id.carouselFadingLayout);
			// Each card holder gets its own progress dialog, tied to the adapter's context.
			progressDialog = new ProgressDialog(aContext);
			videoCardView = itemView.findViewById(R.id.cardview);
			constraintLayout = itemView.findViewById(R.id.linearLayout);
			itemView.setOnClickListener(this);
			// Movie box Aspect ratio and title
			if (GlobalFuncs.checkString(playList.getKeyword()).equals(GlobalVars.movieCard)) {
				GlobalFuncs.styleFadingLayout(carouselFadingLayout, 100, 200);
				((CardView) itemView).setRadius(8);
			}
		}

		@Override
		public void onClick(View v) {
			// Passes the full list rather than a single card, so the receiver can look up the
			// card, and its neighbours, by position.
			videoClickLister.onVideoClick(getAdapterPosition(), v, videoCards, playList);
		}
	}
}
