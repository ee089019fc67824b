/*
 * Holds one menu page as parsed from the feed and carries it through a Parcel. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so any field that
 * is added, removed or moved must change in both places.
 */
package com.alnerix.westerntvmovieclassics.shared.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * One menu page of the feed. Built by Gson only; Parcelable so pages travel in bundles and
 * intents. Not Serializable as well, which would make putExtra(String, PageModel) ambiguous.
 */
public class PageModel implements Parcelable {


    /**
     * Static, so every page shares one parser for turning graphic back from text.
     */
    private static final Gson GSON = new Gson();

    private String[] categoryIds;

    /**
     * Raw page styling, parsed into PageGraphics by Graphics.getPageGraphics. Parcelled as JSON
     * text.
     */
    private JsonObject graphic;

    private PageItem[] items;

    private String menu_title;

    private String page_client_class;

    /**
     * The misspelling is the feed's key and must stay.
     */
    private String page_descrtipion;

    private String page_footer_action_link_qr;

    private String page_footer_text;

    /**
     * The int fields stay 0 when the feed omits their keys.
     */
    private int page_id;

    private String page_menu_icon;

    private String page_title;

    private int page_type_id;

    private String[] playlists;

    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<PageModel> CREATOR = new Creator<PageModel>() {
        @Override
        public PageModel createFromParcel(Parcel in) {
            return new PageModel(in);
        }

        @Override
        public PageModel[] newArray(int size) {
            return new PageModel[size];
        }
    };

    /**
     * Gson builds pages through this no-argument constructor.
     */
    public PageModel() {}

    protected PageModel(Parcel in) {
        // createStringArray returns null for an array written as null, so absent id lists survive
        // the round trip.
        this.categoryIds = in.createStringArray();
        // Gson returns null for null text, which matches the null written for a missing graphic.
        this.graphic = GSON.fromJson(in.readString(), JsonObject.class);
        // Must use PageItem.CREATOR, the counterpart of writeTypedArray; a null array comes back
        // as null.
        this.items = in.createTypedArray(PageItem.CREATOR);
        this.menu_title = in.readString();
        this.page_client_class = in.readString();
        this.page_descrtipion = in.readString();
        this.page_footer_action_link_qr = in.readString();
        this.page_footer_text = in.readString();
        this.page_id = in.readInt();
        this.page_menu_icon = in.readString();
        this.page_title = in.readString();
        this.page_type_id = in.readInt();
        this.playlists = in.createStringArray();
    }

    public String[] getCategoryIds() {
        return this.categoryIds;
    }

    public JsonObject getGraphic() {
        return this.graphic;
    }

    public PageItem[] getItems() {
        return this.items;
    }

    public String getMenu_title() {
        return this.menu_title;
    }

    public String getPage_client_class() {
        return this.page_client_class;
    }

    public String getPage_descrtipion() {
        return this.page_descrtipion;
    }

    public String getPage_footer_action_link_qr() {
        return this.page_footer_action_link_qr;
    }

    public String getPage_footer_text() {
        return this.page_footer_text;
    }

    public int getPage_id() {
        return this.page_id;
    }

    public String getPage_menu_icon() {
        return this.page_menu_icon;
    }

    public String getPage_title() {
        return this.page_title;
    }

    public int getPage_type_id() {
        return this.page_type_id;
    }

    public String[] getPlaylists() {
        return this.playlists;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(this.categoryIds);
        // A missing graphic is written as a null string, which the reading side turns back into
        // null.
        dest.writeString(this.graphic == null ? null : this.graphic.toString());
        // The flags are passed on to each PageItem's own writeToParcel.
        dest.writeTypedArray(this.items, flags);
        dest.writeString(this.menu_title);
        dest.writeString(this.page_client_class);
        dest.writeString(this.page_descrtipion);
        dest.writeString(this.page_footer_action_link_qr);
        dest.writeString(this.page_footer_text);
        dest.writeInt(this.page_id);
        dest.writeString(this.page_menu_icon);
        dest.writeString(this.page_title);
        dest.writeInt(this.page_type_id);
        dest.writeStringArray(this.playlists);
    }
}
