/*
 * Records identifying and build details for a channel as plain strings behind getters and setters
 * that store and return values unchanged, with no validation and nulls allowed.
 */
package com.alnerix.westerntvmovieclassics.shared.models;

public class ChannelInfo {


    /**
     * Categories come as a single string, not a list; splitting it into separate entries is left
     * to the caller.
     */
    private String appCategories;

    private String app_bundle;

    private String app_id;

    /**
     * family_hash and hash are separate values; nothing here compares them or derives one from the
     * other.
     */
    private String family_hash;

    private String hash;

    /**
     * Build and version details stay strings, so ordering or comparing versions needs parsing
     * outside this class.
     */
    private String last_build;

    private String output_type;

    private String output_version;

    private String pub_id;

    public String getAppCategories() {
        return this.appCategories;
    }

    public String getApp_bundle() {
        return this.app_bundle;
    }

    public String getApp_id() {
        return this.app_id;
    }

    public String getFamily_hash() {
        return this.family_hash;
    }

    public String getHash() {
        return this.hash;
    }

    public String getLast_build() {
        return this.last_build;
    }

    public String getOutput_type() {
        return this.output_type;
    }

    public String getOutput_version() {
        return this.output_version;
    }

    public String getPub_id() {
        return this.pub_id;
    }

    public void setAppCategories(String appCategories) {
        this.appCategories = appCategories;
    }

    public void setApp_bundle(String appBundle) {
        this.app_bundle = appBundle;
    }

    /**
     * Stores the argument as given; app_id and app_bundle are independent fields and nothing keeps
     * them consistent.
     */
    public void setApp_id(String appId) {
        this.app_id = appId;
    }

    public void setFamily_hash(String familyHash) {
        this.family_hash = familyHash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setLast_build(String lastBuild) {
        this.last_build = lastBuild;
    }

    public void setOutput_type(String outputType) {
        this.output_type = outputType;
    }

    public void setOutput_version(String outputVersion) {
        this.output_version = outputVersion;
    }

    public void setPub_id(String pubId) {
        this.pub_id = pubId;
    }
}
