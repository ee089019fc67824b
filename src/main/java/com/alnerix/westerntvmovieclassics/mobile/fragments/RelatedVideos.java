/*
 * Shows the list next to the mobile player, either as an EPG schedule or as the videos of the
 * current playlist, and opens a video details dialog when a playlist item is tapped. All input
 * comes from the arguments bundle that newInstance sets. onCreateView reads the isEpg flag to
 * choose the adapter, and in playlist mode it also hands that adapter to the host MobiPlayVideo
 * activity. A tap goes to OnClickVideoLister, which gives MobiDynamicViews.videoInfoDialog two
 * callbacks: one plays the video in the host and one refreshes the now-playing details.
 */
package com.alnerix.westerntvmovieclassics.mobile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.mobile.activities.MobiPlayVideo;
import com.alnerix.westerntvmovieclassics.mobile.adapters.PlayerVideosAdapter;
import com.alnerix.westerntvmovieclassics.mobile.adapters.SearchableVideosAdapter;
import com.alnerix.westerntvmovieclassics.mobile.utils.MobiDynamicViews;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.WrapContentLinearLayoutManager;
import com.alnerix.westerntvmovieclassics.tv.adapters.TvEpgList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RelatedVideos extends Fragment implements PlayerVideosAdapter.OnVideoClickLister, TvEpgList.OnVideoClickLister {
    RecyclerView playerVideosRV;
    SearchableVideosAdapter videoListOnPortrait;
    /**
     * Set in onCreateView from the arguments. When true, OnClickVideoLister ignores every tap,
     * from either adapter.
     */
    boolean isEpg;

    /**
     * onCreateView later reads the keys pageModel, videoCards, videoPlaying, playList and isEpg
     * from these extras.
     */
    public static RelatedVideos newInstance(Bundle extras) {
        RelatedVideos relatedVideos = new RelatedVideos();
        relatedVideos.setArguments(extras);
        return relatedVideos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mobile_epg, container, false);
        playerVideosRV = view.findViewById(R.id.playerVideosRV);

        // The arguments must have been set, as newInstance does, because getArguments() is
        // dereferenced without a null check.
        PageModel pageModel = getArguments().getParcelable("pageModel");
        List<VideoCard> videoCards = getArguments().getParcelableArrayList("videoCards");
        VideoCard videoPlaying = getArguments().getParcelable("videoPlaying");
        PlayList playList = (PlayList) getArguments().getSerializable("playList");
        // When no playlist is passed, it is derived from the video that is playing.
        if (playList == null) {
            playList = DataOrganizer.getVideoPlaylist(videoPlaying);
        }
        isEpg = getArguments().getBoolean("isEpg");

        // In playlist mode the passed videoCards are replaced by the playlist's own videos, so
        // that argument only matters in EPG mode.
        if (!isEpg) {
            videoCards = DataOrganizer.getPlayListVideos(playList);
        }

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        playerVideosRV.setLayoutManager(layoutManager);

        if (isEpg) {
            TvEpgList tvEpgList = new TvEpgList(getContext(), this, pageModel, videoCards, null, true);
            playerVideosRV.setAdapter(tvEpgList);
        } else {
            // The host must be a MobiPlayVideo, because the context is cast to it, and that
            // activity keeps a reference to this adapter. The boolean array always holds false
            // here, since this branch runs only when isEpg is false.
            videoListOnPortrait = new SearchableVideosAdapter(getContext(),
                    this::OnClickVideoLister,
                    pageModel,
                    videoCards,
                    videoPlaying, new boolean[]{isEpg});
            ((MobiPlayVideo) requireContext()).videoListOnPortrait = videoListOnPortrait;
            playerVideosRV.setAdapter(videoListOnPortrait);
        }
        return view;
    }

    @Override
    public void OnClickVideoLister(int position, View view, VideoCard videoCard) {
        try {
            if (isEpg) {
                return;
            }

            // The dialog reads these by position: index 0 runs when its play button is pressed,
            // and index 1 runs after each my-list toggle.
            ArrayList<Runnable> runnable = new ArrayList<>();
            runnable.add(() -> {
                ((MobiPlayVideo) requireContext()).selectVideo(videoCard);
            });

            // Refreshes the player's details only when the tapped card has the same id as the card
            // now playing, so a my-list change on that video shows up there too.
            runnable.add(() -> {
                VideoCard videoPlaying = ((MobiPlayVideo) requireContext()).videoPlaying;
                if (videoPlaying != null && videoPlaying.getId().equals(videoCard.getId())) {
                    ((MobiPlayVideo) requireContext()).setPlayingVideoDetails();
                }
            });
            // The decor view is passed as the root, so the dialog's views are looked up across the
            // activity's whole window.
            MobiDynamicViews.videoInfoDialog(requireContext(), requireActivity().getWindow().getDecorView(), null, videoCard, null, null, runnable);
        } catch (Exception e) {
            // The anonymous class yields its enclosing method, so the log entry names
            // OnClickVideoLister.
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }
}
