/*
 * Static helpers for the TV screens: they hold and clear the my-list refresh hook, play a video
 * passed through the launch intent, open the details panel, hide it, and publish a preview
 * channel. The details panel is opened through TVDynamicViews and later hidden through the
 * container stored on TVHome. homeScreenChannels picks one random type playlist and registers it
 * with the TV provider as a channel filled with preview programs for that playlist's videos.
 * Exceptions in the intent and channel helpers are caught and logged, not thrown.
 */
package com.alnerix.westerntvmovieclassics.tv.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.tvprovider.media.tv.Channel;
import androidx.tvprovider.media.tv.PreviewProgram;
import androidx.tvprovider.media.tv.TvContractCompat;

import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.tv.activities.TVHome;

import java.util.List;
import java.util.Objects;
import java.util.Random;

public class TVUtils {

	/**
	 * The details panel runs this after a list toggle and then closes itself. It is null when no
	 * screen has registered one.
	 */
	public static Runnable addToListFunc;

	/**
	 * Clears the static refresh hooks that still point to the given rows' refresh, so a destroyed
	 * fragment is neither kept nor called; a newer fragment keeps its own.
	 */
	public static void clearRefreshHooks(Runnable refreshRows) {
		// The hooks are compared by reference, so only the exact Runnable passed in is cleared.
		if (addToListFunc == refreshRows)
			addToListFunc = null;
		if (TVHome.refreshHome == refreshRows)
			TVHome.refreshHome = null;
	}

	/**
	 * Looks for a "deepLinkVideo" parcelable in the launching intent and plays it with
	 * the home page and global playlists.
	 */
	public static void playDeepLinkedVideo(Context context) {

		try {

			// The context must be an Activity. Any other kind throws here and the exception is
			// logged by the catch.
			Bundle extras = ((Activity) context).getIntent().getExtras();

			if (extras != null) {

				VideoCard deepLinkVideo = extras.getParcelable("deepLinkVideo");

				if (deepLinkVideo != null) {

					// No details panel exists yet while TVHome is created, so the video plays directly.
					TVDynamicViews.playVid(context, deepLinkVideo, GlobalFuncs.getPageByTypeID(GlobalFuncs.getHomePageId()), GlobalVars.playList);
				}
			}
		} catch (final Exception e) {

			GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
			}.getClass().getEnclosingMethod()), e);
		}
	}

	/**
	 * This only opens the details panel; playback starts when its play button is pressed.
	 */
	public static void playVideo(Context context, PageModel currentPageModel, List<PlayList> currentPlaylists, VideoCard videoCardToPlay, final ConstraintLayout videoDetailsDialog, ConstraintLayout dialogLayout, ImageButton playPauseBtnDialog, String... searchKeyWord) {

		TVDynamicViews.loadVideoDetailsDialog(context, videoCardToPlay, currentPageModel, currentPlaylists, videoDetailsDialog, dialogLayout, playPauseBtnDialog, searchKeyWord);
	}

	public static void homeScreenChannels(Context context) {

		try {

			// Channels are published only on devices that pass the TV check and only when type
			// playlists exist.
			if(!GlobalFuncs.isATVDevice(context)) {
				return;
			}

			if(GlobalVars.typePlaylist.isEmpty()) {
				return;
			}

			Random random = new Random();

			// nextInt(size) returns 0 to size-1, so a list of 3 gives index 0, 1 or 2. The empty
			// check above matters because nextInt(0) throws.
			int randomPlaylistIndex = random.nextInt(GlobalVars.typePlaylist.size());

			PlayList playList = GlobalVars.typePlaylist.get(randomPlaylistIndex);

			if(playList == null) {
				return;
			}

			Channel.Builder builderChannel = new Channel.Builder();

			builderChannel.setType(TvContractCompat.Channels.TYPE_PREVIEW)
					.setDisplayName(playList.getName())
					.setAppLinkIntentUri(Uri.parse("https://www.tvchannel.example/"))
					.setAppLinkIconUri(Uri.parse(GlobalVars.graphics.getAppLogo()))
					.setAppLinkPosterArtUri(Uri.parse(GlobalVars.graphics.getAppLogo()));

			// Use a content resolver to register the channel.
			Uri channelUrl = context.getContentResolver()
					.insert(TvContractCompat.Channels.CONTENT_URI,
							builderChannel.build().toContentValues());
			// If the insert returns null, parseId throws and the catch below logs it. Then no
			// programs are added.
			long channelId = ContentUris.parseId(channelUrl);

			context.getContentResolver().update(TvContractCompat.buildChannelUri(channelId), builderChannel.build().toContentValues(), null, null);

			// This asks the system to show the new channel on the home screen.
			TvContractCompat.requestChannelBrowsable(context, channelId);

			/*
			 * Feed in the shows/movies data from your application's datastore into the
			 * preview programs, which populate the channel, on the home screen.
			 */

			List<VideoCard> playListVideos = GlobalVars.videos.get(playList);

			// A playlist with no entry in the videos map gets a channel with no programs.
			if(playListVideos != null) {

				for (VideoCard videoCard: playListVideos) {

					PreviewProgram.Builder builder = new PreviewProgram.Builder();
					// Playlists keyed "movie_carousel" get the movie program type, and all others
					// get the numeric type. Because setIntentUri is called twice, the last call
					// wins and the program opens the app's player URI for this video id.
					builder.setChannelId(channelId)
							.setType(playList.getKeyword().equals("movie_carousel") ? TvContractCompat.PreviewPrograms.TYPE_MOVIE : 6)
							.setTitle(videoCard.getTitle())
							.setDescription(videoCard.getDescription())
							.setPosterArtUri(Uri.parse(videoCard.getThumbnail()))
							.setIntentUri(Uri.parse(videoCard.getStreamURL()))
							.setContentId(videoCard.getId())
							.setInternalProviderId(videoCard.getId())
							.setIntentUri(Uri.parse("tvrecommendations://com.alnerix.westerntvmovieclassics/player/" + videoCard.getId()));

					context.getContentResolver().insert(TvContractCompat.PreviewPrograms.CONTENT_URI, builder.build().toContentValues());
				}
			}
		} catch (final Exception e) {

			GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
			}.getClass().getEnclosingMethod()), e);
		}

	}


	/**
	 * If no details panel has been opened yet, this does nothing.
	 */
	public static void hideDetailsDialog() {

		if (TVHome.videoDetailsDialog != null) {
			TVHome.videoDetailsDialog.setVisibility(View.GONE);
		}
	}
}
