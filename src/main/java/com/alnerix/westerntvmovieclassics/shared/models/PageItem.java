package com.alnerix.westerntvmovieclassics.shared.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a page's "items": a contact or social link on about pages, a product on store
 * pages. Every field is a raw string, null when the feed omits it. Parcelable because PageModel
 * parcels its items.
 */
public class PageItem implements Parcelable {


    /**
     * Currency and prices are shown as given; nothing converts between them.
     */
    private String item_currency;

    private String item_description;

    private String item_image;

    /**
     * Product link of a store item.
     */
    private String item_link;

    /**
     * Prices are text as the feed gives them; nothing is parsed.
     */
    private String item_retail_price;

    private String item_sale_price;

    private String item_sub_type_id_name;

    private String qr_img;

    private String short_link_url;

    public static final Creator<PageItem> CREATOR = new Creator<PageItem>() {
        @Override
        public PageItem createFromParcel(Parcel in) {
            return new PageItem(in);
        }

        @Override
        public PageItem[] newArray(int size) {
            return new PageItem[size];
        }
    };

    /**
     * Gson builds items through this constructor.
     */
    public PageItem() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go at the same
     * position in both, or every later read shifts.
     */
    protected PageItem(Parcel in) {
        this.item_currency = in.readString();
        this.item_description = in.readString();
        this.item_image = in.readString();
        this.item_link = in.readString();
        this.item_retail_price = in.readString();
        this.item_sale_price = in.readString();
        this.item_sub_type_id_name = in.readString();
        this.qr_img = in.readString();
        this.short_link_url = in.readString();
    }

    public String getItem_currency() {
        return this.item_currency;
    }

    public String getItem_description() {
        return this.item_description;
    }

    public String getItem_image() {
        return this.item_image;
    }

    public String getItem_link() {
        return this.item_link;
    }

    public String getItem_retail_price() {
        return this.item_retail_price;
    }

    public String getItem_sale_price() {
        return this.item_sale_price;
    }

    public String getItem_sub_type_id_name() {
        return this.item_sub_type_id_name;
    }

    public String getQr_img() {
        return this.qr_img;
    }

    public String getShort_link_url() {
        return this.short_link_url;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor field for field.
        dest.writeString(this.item_currency);
        dest.writeString(this.item_description);
        dest.writeString(this.item_image);
        dest.writeString(this.item_link);
        dest.writeString(this.item_retail_price);
        dest.writeString(this.item_sale_price);
        dest.writeString(this.item_sub_type_id_name);
        dest.writeString(this.qr_img);
        dest.writeString(this.short_link_url);
    }
}
