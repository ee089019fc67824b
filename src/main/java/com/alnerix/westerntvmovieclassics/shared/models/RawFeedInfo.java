package com.alnerix.westerntvmovieclassics.shared.models;

/**
 * Holds no fields or methods; only constructed as the initial value of GlobalVars.rawFeedInfo.
 */
public class RawFeedInfo {
}
