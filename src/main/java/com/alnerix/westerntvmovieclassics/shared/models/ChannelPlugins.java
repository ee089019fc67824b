/*
 * Holds settings for Google Analytics and Youbora as opaque strings; each is null until set, and
 * reading its format is left to the caller.
 */
package com.alnerix.westerntvmovieclassics.shared.models;

public class ChannelPlugins {


    private String googleAnalytics;

    private String youbora;

    public String getGoogleAnalytics() {
        return this.googleAnalytics;
    }

    public String getYoubora() {
        return this.youbora;
    }

    public void setGoogleAnalytics(String googleAnalytics) {
        this.googleAnalytics = googleAnalytics;
    }

    public void setYoubora(String youbora) {
        this.youbora = youbora;
    }

}
