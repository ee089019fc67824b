package com.alnerix.westerntvmovieclassics.shared.models;

import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * A category (type "category") or a playlist of videos (type "contents") from the feed. Serializable
 * so lists of them travel in bundles and intents; not Parcelable as well, which would make
 * putExtra ambiguous.
 * <p>
 * Equal when entity_id is equal: instances are map keys (GlobalVars.videos) and are looked up with
 * re-parsed or deserialized copies. Without an entity_id only the same instance is equal.
 */
public class PlayList implements Serializable {


    /**
     * Runtime-only flag for a row that carries an ad; nothing reads it yet.
     */
    private boolean ad;

    private String[] children_category_ids;

    private String color;

    /**
     * Marks a row that shows continue-watching progress. There is no setter, so only a "cw" key in
     * the feed makes it true.
     */
    private boolean cw;

    /**
     * Set at runtime through its setter.
     */
    private boolean detailedCarousel;

    private String entity_id;

    /**
     * "continue_watching" or "my_list" for the feature rows; null otherwise.
     */
    private String feature_client;

    /**
     * Raw styling, parsed into CategoryGraphics or PlaylistGraphics by Graphics. Transient because
     * JsonObject is not Serializable; the app's Gson still fills it, so it is lost only when the
     * playlist passes through a bundle.
     */
    private transient JsonObject graphic;

    private String image;

    private String[] itemIds;

    private String keyword;

    /**
     * Stays 0 when the feed omits it.
     */
    private int level_id;

    private String name;

    private String[] page_ids;

    private String[] parent_category_ids;

    private String[] playlist_ids;

    /**
     * Transient for the same reason as graphic.
     */
    private transient JsonObject restrictions;

    private String text_color;

    private String type;

    public String[] getChildren_category_ids() {
        return this.children_category_ids;
    }

    public String getColor() {
        return this.color;
    }

    public String getEntity_id() {
        return this.entity_id;
    }

    public String getFeature_client() {
        return this.feature_client;
    }

    public JsonObject getGraphic() {
        return this.graphic;
    }

    public String getImage() {
        return this.image;
    }

    public String[] getItemIds() {
        return this.itemIds;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public int getLevel_id() {
        return this.level_id;
    }

    public String getName() {
        return this.name;
    }

    public String[] getPage_ids() {
        return this.page_ids;
    }

    public String[] getParent_category_ids() {
        return this.parent_category_ids;
    }

    public String[] getPlaylist_ids() {
        return this.playlist_ids;
    }

    /**
     * Null after a trip through a bundle, since the field is transient; getGraphic behaves the
     * same.
     */
    public JsonObject getRestrictions() {
        return this.restrictions;
    }

    public String getText_color() {
        return this.text_color;
    }

    public String getType() {
        return this.type;
    }

    public boolean isCw() {
        return this.cw;
    }

    public boolean isDetailedCarousel() {
        return this.detailedCarousel;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public void setDetailedCarousel(boolean detailedCarousel) {
        this.detailedCarousel = detailedCarousel;
    }

    /**
     * Changes equality and hash. Do not call it while this playlist is a key in GlobalVars.videos,
     * or the entry can no longer be found.
     */
    public void setEntity_id(String entityId) {
        this.entity_id = entityId;
    }

    public void setItemIds(String[] itemIds) {
        this.itemIds = itemIds;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Two playlists without entity_id are unequal unless they are the same instance. Two parsed
     * copies with entity_id "42" are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof PlayList
                && this.entity_id != null
                && this.entity_id.equals(((PlayList) o).entity_id);
    }

    @Override
    public int hashCode() {
        // 0 for a null id matches equals, since such playlists only equal themselves.
        return this.entity_id == null ? 0 : this.entity_id.hashCode();
    }
}
