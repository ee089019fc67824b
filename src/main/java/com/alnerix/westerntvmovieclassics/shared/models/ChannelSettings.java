/*
 * Wraps a single ChannelPlugins; getPlugins returns null until setPlugins is called, so check
 * before dereferencing.
 */
package com.alnerix.westerntvmovieclassics.shared.models;

public class ChannelSettings {


    private ChannelPlugins plugins;

    public ChannelPlugins getPlugins() {
        return this.plugins;
    }

    public void setPlugins(ChannelPlugins plugins) {
        this.plugins = plugins;
    }
}
