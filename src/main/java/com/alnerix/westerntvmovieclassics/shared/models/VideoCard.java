/*
 * Carries one playable item from parsing through playback. Gson fills the feed keys, and playback
 * and analytics code set the runtime fields through setters. The card moves between screens as a
 * Parcel: writeToParcel and the Parcel constructor walk the fields in the same alphabetical order,
 * with booleans as 1 or 0 ints, positions as longs and JSON-valued fields as strings. Both sides
 * must change together, or every field after a mismatch is read from the wrong slot. One static
 * Gson instance turns the JSON strings back into objects.
 */
package com.alnerix.westerntvmovieclassics.shared.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * One video of the feed, or an EPG entry built by PlayerUtils. Parcelable so cards travel in
 * bundles and intents; not Serializable as well, which would make putExtra ambiguous. Equality is
 * identity: cards are shared instances from GlobalVars.allVideos.
 * <p>
 * category, contentEndTime, contentSessionID, currentPlayPosition, cwPos, detailedCarousel,
 * epgEndTime, epgStartTime, eventTime, nonce and playlistName have no feed key; the app fills them
 * at runtime.
 */
public class VideoCard implements Parcelable {


    /**
     * Shared by every card and used only for the JSON text of parcelled fields.
     */
    private static final Gson GSON = new Gson();

    /**
     * Null when the feed has no captions; parcelling keeps null as null rather than making an
     * empty list.
     */
    private List<VideoCaption> captions;

    private String category;

    private String contentEndTime;

    private String contentSessionID;

    /**
     * "audio" for audio-only content.
     */
    private String content_type;

    /**
     * Playback position in milliseconds, reported to analytics.
     */
    private long currentPlayPosition;

    /**
     * Continue-watching position in milliseconds.
     */
    private long cwPos;

    private String description;

    private boolean detailedCarousel;

    /**
     * Raw EPG settings; its "link" member is the EPG URL of a live stream.
     */
    private JsonObject epg;

    /**
     * End of an EPG entry as epoch seconds in text.
     */
    private String epgEndTime;

    /**
     * Start of an EPG entry as epoch seconds in text.
     */
    private String epgStartTime;

    private String eventTime;

    private JsonObject graphic;

    private String id;

    /**
     * Stays false when the feed omits the key.
     */
    private boolean is_live_streaming;

    private String nonce;

    /**
     * Null when the feed omits the key.
     */
    private List<ParentalControl> parental_control;

    private String playlistName;

    /**
     * Kept as raw JSON; nothing in this class interprets it.
     */
    private JsonObject restrictions;

    /**
     * Starts true like AdModel.show_ads, so a video without the key still gets ads.
     */
    private boolean show_ads = true;

    private String streamURL;

    private String thumbnail;

    private String title;

    /**
     * Stays false when the feed omits the key.
     */
    private boolean use_hls;

    /**
     * Whole seconds as text; callers parse it.
     */
    private String videoDuration;

    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<VideoCard> CREATOR = new Creator<VideoCard>() {
        @Override
        public VideoCard createFromParcel(Parcel in) {
            return new VideoCard(in);
        }

        @Override
        public VideoCard[] newArray(int size) {
            return new VideoCard[size];
        }
    };

    /**
     * Gson builds cards through this constructor, which is why the field initializer keeps
     * show_ads true for a video without that key.
     */
    public VideoCard() {}

    /**
     * JsonObject fields and the caption and parental-control lists travel as JSON text.
     */
    protected VideoCard(Parcel in) {
        // The TypeToken carries the element type, so the list holds VideoCaption objects rather
        // than generic maps; null text gives back a null list.
        this.captions = GSON.fromJson(in.readString(), new TypeToken<List<VideoCaption>>() {}.getType());
        this.category = in.readString();
        this.contentEndTime = in.readString();
        this.contentSessionID = in.readString();
        this.content_type = in.readString();
        // Positions are read as longs, matching writeLong, so millisecond values beyond the int
        // range keep their value.
        this.currentPlayPosition = in.readLong();
        this.cwPos = in.readLong();
        this.description = in.readString();
        // Each boolean comes back from the 1 or 0 int written for it.
        this.detailedCarousel = in.readInt() != 0;
        // epg, graphic and restrictions are each rebuilt as a new JsonObject parsed from their
        // text, or null when null was written.
        this.epg = GSON.fromJson(in.readString(), JsonObject.class);
        this.epgEndTime = in.readString();
        this.epgStartTime = in.readString();
        this.eventTime = in.readString();
        this.graphic = GSON.fromJson(in.readString(), JsonObject.class);
        this.id = in.readString();
        this.is_live_streaming = in.readInt() != 0;
        this.nonce = in.readString();
        // Same TypeToken approach as captions, here for ParentalControl.
        this.parental_control = GSON.fromJson(in.readString(), new TypeToken<List<ParentalControl>>() {}.getType());
        this.playlistName = in.readString();
        this.restrictions = GSON.fromJson(in.readString(), JsonObject.class);
        // The parcelled value replaces the true that the field initializer set, so a card whose
        // ads were off stays off after the round trip.
        this.show_ads = in.readInt() != 0;
        this.streamURL = in.readString();
        this.thumbnail = in.readString();
        this.title = in.readString();
        this.use_hls = in.readInt() != 0;
        this.videoDuration = in.readString();
    }

    /**
     * Returns the stored list itself, so changes through it change this card.
     */
    public List<VideoCaption> getCaptions() {
        return this.captions;
    }

    public String getContentSessionID() {
        return this.contentSessionID;
    }

    public String getContent_type() {
        return this.content_type;
    }

    public long getCurrentPlayPosition() {
        return this.currentPlayPosition;
    }

    public long getCwPos() {
        return this.cwPos;
    }

    public String getDescription() {
        return this.description;
    }

    public JsonObject getEpg() {
        return this.epg;
    }

    public String getEpgEndTime() {
        return this.epgEndTime;
    }

    public String getEpgStartTime() {
        return this.epgStartTime;
    }

    public String getEventTime() {
        return this.eventTime;
    }

    public JsonObject getGraphic() {
        return this.graphic;
    }

    public String getId() {
        return this.id;
    }

    public String getNonce() {
        return this.nonce;
    }

    public List<ParentalControl> getParental_control() {
        return this.parental_control;
    }

    public String getPlaylistName() {
        return this.playlistName;
    }

    public JsonObject getRestrictions() {
        return this.restrictions;
    }

    public String getStreamURL() {
        return this.streamURL;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getTitle() {
        return this.title;
    }

    public String getVideoDuration() {
        return this.videoDuration;
    }

    public boolean isDetailedCarousel() {
        return this.detailedCarousel;
    }

    public boolean isIs_live_streaming() {
        return this.is_live_streaming;
    }

    public boolean isShow_ads() {
        return this.show_ads;
    }

    public boolean isUse_hls() {
        return this.use_hls;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContentEndTime(String contentEndTime) {
        this.contentEndTime = contentEndTime;
    }

    public void setContentSessionID(String contentSessionID) {
        this.contentSessionID = contentSessionID;
    }

    public void setCurrentPlayPosition(long currentPlayPosition) {
        this.currentPlayPosition = currentPlayPosition;
    }

    public void setCwPos(long cwPos) {
        this.cwPos = cwPos;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailedCarousel(boolean detailedCarousel) {
        this.detailedCarousel = detailedCarousel;
    }

    public void setEpgEndTime(String epgEndTime) {
        this.epgEndTime = epgEndTime;
    }

    public void setEpgStartTime(String epgStartTime) {
        this.epgStartTime = epgStartTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_live_streaming(boolean isLiveStreaming) {
        this.is_live_streaming = isLiveStreaming;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Lists go out as Gson JSON text, and a null list as a null string, so the reading side
        // restores null and not an empty list.
        dest.writeString(this.captions == null ? null : GSON.toJson(this.captions));
        dest.writeString(this.category);
        dest.writeString(this.contentEndTime);
        dest.writeString(this.contentSessionID);
        dest.writeString(this.content_type);
        dest.writeLong(this.currentPlayPosition);
        dest.writeLong(this.cwPos);
        dest.writeString(this.description);
        // Written as 1 or 0 to match the readInt() != 0 on the reading side.
        dest.writeInt(this.detailedCarousel ? 1 : 0);
        // JsonObject.toString gives JSON text that the Parcel constructor parses back with Gson.
        dest.writeString(this.epg == null ? null : this.epg.toString());
        dest.writeString(this.epgEndTime);
        dest.writeString(this.epgStartTime);
        dest.writeString(this.eventTime);
        dest.writeString(this.graphic == null ? null : this.graphic.toString());
        dest.writeString(this.id);
        dest.writeInt(this.is_live_streaming ? 1 : 0);
        dest.writeString(this.nonce);
        // Same encoding as captions, so a null list stays null.
        dest.writeString(this.parental_control == null ? null : GSON.toJson(this.parental_control));
        dest.writeString(this.playlistName);
        dest.writeString(this.restrictions == null ? null : this.restrictions.toString());
        // show_ads is written even when true, because the reading side always takes its value from
        // the parcel.
        dest.writeInt(this.show_ads ? 1 : 0);
        dest.writeString(this.streamURL);
        dest.writeString(this.thumbnail);
        dest.writeString(this.title);
        dest.writeInt(this.use_hls ? 1 : 0);
        // The last field written must also be the last one read, or the parcel is misread.
        dest.writeString(this.videoDuration);
    }
}
