/*
 * Screen-size helpers in pixels, read once from the system display metrics when the class is first
 * loaded and never updated afterwards. Fixed fractions are precomputed, and the two methods scale
 * by a percentage. For example, getCustomScreenHeight(40) on a 2000-pixel-high screen gives 800.
 * The int cast truncates toward zero.
 */
package com.alnerix.westerntvmovieclassics.shared.utils;

import android.content.res.Resources;

public class Dimens {

    /**
     * System resources report the whole display, not a particular window or activity.
     */
    static final int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    static final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static final int THREE_QUARTER_SCREEN_WIDTH = (int) (Dimens.screenWidth * (0.75));
    public static final int THREE_QUARTER_SCREEN_HEIGHT = (int) (Dimens.screenHeight * (0.75));
    public static final int HALF_SCREEN_WIDTH = (int) (Dimens.screenWidth * (0.50));
    public static final int HALF_SCREEN_HEIGHT = (int) (Dimens.screenHeight * (0.50));
    public static final int QUARTER_SCREEN_WIDTH = (int) (Dimens.screenWidth * (0.25));
    public static final int QUARTER_SCREEN_HEIGHT = (int) (Dimens.screenHeight * (0.25));

    public Dimens(){}

    public static int getCustomScreenHeight(double height){
        return (int) (Dimens.screenHeight * (height/100));
    }

    public static int getCustomScreenWidth(double width){
        return (int) (Dimens.screenWidth * (width/100));
    }
}
