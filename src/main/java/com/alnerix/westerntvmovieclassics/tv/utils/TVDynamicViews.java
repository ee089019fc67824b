/*
 * Builds the TV video details panel and starts playback for a chosen video. loadVideoDetailsDialog
 * inflates the details layout, fills it from the VideoCard, and swaps it into dialogLayout inside
 * the caller's videoDetailsDialog container. It wires D-pad focus moves between the panel's play
 * button, the my-list button, the description and the caller's playPauseBtnDialog. Several keys
 * hide the container. The play button calls playVid, which packs the video id, page, playlists and
 * optional search keyword into an intent for TVPlayerActivity and records an analytics event.
 */
package com.alnerix.westerntvmovieclassics.tv.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.shared.utils.PlayerUtils;
import com.alnerix.westerntvmovieclassics.tv.activities.TVHome;
import com.alnerix.westerntvmovieclassics.tv.activities.TVPlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TVDynamicViews {

	public static void loadVideoDetailsDialog(
			final Context context,
			final VideoCard video,
			final PageModel currentPageModel,
			final List<PlayList> currentPlaylists,
			final ConstraintLayout videoDetailsDialog,
			final ConstraintLayout dialogLayout, final ImageButton playPauseBtnDialog,
			final String... searchKeyWord
	) {

		// The shown container is kept in a static on TVHome so TVUtils.hideDetailsDialog can hide
		// it later from outside this method.
		TVHome.videoDetailsDialog = videoDetailsDialog;
		videoDetailsDialog.setVisibility(View.VISIBLE);
		// The layout is inflated with no parent; it is attached only at the end, after
		// dialogLayout is emptied, so the container holds one details view at a time.
		final View v = ((Activity) context).getLayoutInflater().inflate(R.layout.player_video_details, null, false);

		LinearLayout statisticsHolder = v.findViewById(R.id.videoStatisticsHolder);

		GlobalFuncs.showVideoStatistics(context, video, statisticsHolder);

		final ImageView thumbnailImage = v.findViewById(R.id.thumbnailImage);
		final ImageButton playBtnInDialog = v.findViewById(R.id.videoInfoPlayBtn);
		final Button addToMyListBtn = v.findViewById(R.id.addToList);
		final TextView videoTitle = v.findViewById(R.id.videoTitle);
		final TextView videoDesc = v.findViewById(R.id.videoDesc);
		videoDesc.setMovementMethod(new ScrollingMovementMethod());

		// Both colours come from the global menu bar theme: the hover colour marks the focused
		// control and the normal colour marks the unfocused one.
		int themeHighLight = GlobalFuncs.getColorWithOpacity(GlobalVars.menuBar.getMenu_text_color_hover(), 0);
		int normalColor = GlobalFuncs.getColorWithOpacity(GlobalVars.menuBar.getMenu_text_color(), 0);

		// When my-list is off, the button's listeners are never set and the layout's own
		// visibility for it is left unchanged.
		if (GlobalVars.myListEnabled) {

			addToMyListBtn.setTextColor(normalColor);

			addToMyListBtn.setVisibility(View.VISIBLE);
			// The icon and label show the action a click will take: the remove icon and text if
			// the video is already listed, otherwise the add icon and text.
			if (PlayerUtils.inMyList(video)) {

				addToMyListBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.baseline_playlist_remove_24), null, null, null);
				addToMyListBtn.setText(R.string.remove_from_list);
			} else {
				addToMyListBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.baseline_playlist_add_24), null, null, null);
				addToMyListBtn.setText(R.string.add_to_list);
			}
			// Index 0 is the left compound drawable set just above. It is re-tinted after every
			// icon swap because a new drawable arrives untinted.
			DrawableCompat.setTint(addToMyListBtn.getCompoundDrawables()[0], normalColor);

			addToMyListBtn.setOnFocusChangeListener((view, b) -> {

				if (b) {

					DrawableCompat.setTint(addToMyListBtn.getCompoundDrawables()[0], themeHighLight);
					addToMyListBtn.setTextColor(themeHighLight);
				} else {

					addToMyListBtn.setTextColor(normalColor);
					DrawableCompat.setTint(addToMyListBtn.getCompoundDrawables()[0], normalColor);
				}

			});
			addToMyListBtn.setOnClickListener(view -> {

				// Membership is checked again at click time, so repeated clicks alternate between
				// add and remove and keep the label in step with the stored list.
				if (PlayerUtils.inMyList(video)) {

					PlayerUtils.deleteFromMyList(video);

					addToMyListBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.baseline_playlist_add_24), null, null, null);

					GlobalFuncs.toast(context, "Removed from List");
					addToMyListBtn.setText(R.string.add_to_list);
				} else {

					PlayerUtils.addToMyList(video);

					addToMyListBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.baseline_playlist_remove_24), null, null, null);

					GlobalFuncs.toast(context, "Added to List");
					addToMyListBtn.setText(R.string.remove_from_list);
				}

				// When a refresh hook is registered, the rows are refreshed and the panel closes.
				// Without one, the panel stays open with the toggled button.
				if (TVUtils.addToListFunc != null) {

					TVUtils.addToListFunc.run();
					videoDetailsDialog.setVisibility(View.GONE);
				}

			});

			addToMyListBtn.setOnKeyListener((view, keyCode, event) -> {

				if (event.getAction() == KeyEvent.ACTION_DOWN) {

					// Returning true consumes the key, so the default focus search does not also
					// move focus.
					if (keyCode == KeyEvent.KEYCODE_BACK
							|| keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {

						videoDetailsDialog.setVisibility(View.GONE);

						return true;
					} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {

						playBtnInDialog.requestFocus();

						return true;
					} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {

						videoDesc.requestFocus();

						return true;
					} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

						videoDesc.requestFocus();

						return true;
					}

				}

				return false;
			});
		}

		// The whole panel, videoDetailsDialog, is hidden once the player has been launched, so the
		// page shows again on return.
		playBtnInDialog.setOnClickListener(view -> {

            // The current page, playlists and search keyword are passed through unchanged so the
            // player gets the same context the panel was opened with.
            playVid(context, video, currentPageModel, currentPlaylists, searchKeyWord);

			videoDetailsDialog.setVisibility(View.GONE);

        });

		// The play button starts with the normal tint. Focus swaps in the filled icon and re-tints
		// it, because setImageResource loads a fresh drawable.
		DrawableCompat.setTint(playBtnInDialog.getDrawable(), normalColor);

		playBtnInDialog.setOnFocusChangeListener((view, b) -> {

            if (b) {

				playBtnInDialog.setImageResource(R.drawable.baseline_play_circle_filled_24);

				DrawableCompat.setTint(playBtnInDialog.getDrawable(), themeHighLight);
			} else {

				playBtnInDialog.setImageResource(R.drawable.baseline_play_arrow_24);

				DrawableCompat.setTint(playBtnInDialog.getDrawable(), normalColor);
			}

        });

		playBtnInDialog.setOnKeyListener((view, keyCode, event) -> {

            if (event.getAction() == KeyEvent.ACTION_DOWN) {

				if (keyCode == KeyEvent.KEYCODE_BACK) {

					videoDetailsDialog.setVisibility(View.GONE);

					return true;
				} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {

					playPauseBtnDialog.requestFocus();

					return true;
				} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {

					// When my-list is disabled or hidden, DOWN goes straight to the description.
					if (addToMyListBtn.getVisibility() == View.VISIBLE) {
						addToMyListBtn.requestFocus();
					} else {

						videoDesc.requestFocus();
					}

					return true;
				} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

					// RIGHT is consumed and keeps focus on the play button, so focus cannot leave
					// the panel that way.
					playBtnInDialog.requestFocus();

					return true;
				}

			}

			return false;
		});

		videoDesc.setOnKeyListener((view, keyCode, event) -> {
			// BACK and LEFT close the panel from the description. RIGHT is consumed to keep focus
			// there, and other keys, such as UP and DOWN, are not consumed and fall through.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (keyCode == KeyEvent.KEYCODE_BACK
						|| keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
					videoDetailsDialog.setVisibility(View.GONE);
					return true;
				} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {

					addToMyListBtn.requestFocus();

					return false;
				} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

					videoDesc.requestFocus();

					return true;
				}
			}
			return false;
		});
		// The play/pause button belongs to the caller's layout. When it is null, the panel shows
		// details only, with its play and list buttons hidden.
		if (playPauseBtnDialog != null) {

			GlobalFuncs.setPlayPauseFocus(playPauseBtnDialog);
			playPauseBtnDialog.setOnKeyListener((view, keyCode, event) -> {

				if (event.getAction() == KeyEvent.ACTION_DOWN) {

					// CENTER on the outer play/pause button also closes the panel, along with BACK
					// and LEFT.
					if (keyCode == KeyEvent.KEYCODE_BACK
							|| keyCode == KeyEvent.KEYCODE_DPAD_LEFT
							|| keyCode == KeyEvent.KEYCODE_DPAD_CENTER
					) {

						videoDetailsDialog.setVisibility(View.GONE);

						return true;
					} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

						playBtnInDialog.requestFocus();

						return true;
					} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {

						playBtnInDialog.requestFocus();

						return true;
					}

				}

				return false;
			});
		} else {
			playBtnInDialog.setVisibility(View.GONE);
			addToMyListBtn.setVisibility(View.GONE);
		}
		GlobalFuncs.setPlayPauseFocus(playBtnInDialog);

		GlobalFuncs.loadImage(video.getThumbnail(), context, thumbnailImage);

		videoTitle.setText(video.getTitle());
		videoDesc.setText(video.getDescription());
		videoDesc.setMovementMethod(new ScrollingMovementMethod());

		// Any previously loaded details view is removed before the new one is added.
		dialogLayout.removeAllViews();
		dialogLayout.addView(v);

		playBtnInDialog.requestFocus();
	}

    public static void playVid(Context context, VideoCard videoCard, PageModel currentPageModel, List<PlayList> currentPlaylists, String... searchKeyWord) {

        try {

            Intent vidIntent = new Intent(context, TVPlayerActivity.class);

            // Only the video id is sent for the video, while the page model is sent whole.
            vidIntent.putExtra("video_to_play", videoCard.getId());

            vidIntent.putExtra("pageModel", currentPageModel);

            if (currentPlaylists != null) {
                // The playlists are copied into an ArrayList, which is Serializable, so the
                // Serializable putExtra overload can take them. When the list is null, the extra
                // is simply left out.
                vidIntent.putExtra("categories", new ArrayList<>(currentPlaylists));
            }

            // Only the first keyword is used, trimmed, so " outlaw " becomes "outlaw". When no
            // keyword is passed, the extra is omitted.
            if (searchKeyWord != null && searchKeyWord.length > 0) {
                vidIntent.putExtra("searchKeyWord", searchKeyWord[0].trim());
            }

            context.startActivity(vidIntent);

            // The analytics event is sent only after startActivity returns. A failed launch skips
            // it and goes to the catch below.
            new AppAnalytics(GlobalVars.CAROUSEL_CLICK, videoCard, currentPageModel).start();
        } catch (final Exception e) {

            // The empty anonymous class supplies the enclosing Method, playVid, so the log can
            // name where the exception happened.
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }

    }

}
