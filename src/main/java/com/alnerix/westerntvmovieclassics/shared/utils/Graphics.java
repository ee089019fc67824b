/*
 * Turns the raw graphic settings attached to the feed, menu bar, pages, playlists and video cards
 * into typed graphics objects. Each method renders its input to JSON text and parses that text
 * with one shared Gson instance. Every method returns null when its input or its graphic data is
 * missing. The first four also log and return null when parsing throws, while getPlaylistGraphic
 * and getContentGraphics let the exception reach the caller.
 */
package com.alnerix.westerntvmovieclassics.shared.utils;

import com.alnerix.westerntvmovieclassics.shared.models.AppGraphics;
import com.alnerix.westerntvmovieclassics.shared.models.MenuBar;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.CategoryGraphics;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.ContentGraphics;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.MenuGraphics;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PageGraphics;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PlaylistGraphics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.lang.reflect.Modifier;
import java.util.Objects;

public class Graphics {

    /**
     * Only static fields are excluded. This replaces Gson's default of skipping both static and
     * transient fields, so transient fields in the graphics classes are filled from JSON as well.
     */
    final static Gson gson = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.STATIC)
            .create();

    public static AppGraphics getAppGraphics(JsonObject jsonObject){
        AppGraphics appGraphics = null;
        try {
            // Requires a "graphic" key. getAsJsonObject throws if its value is not a JSON object,
            // and the catch turns that into a logged null result.
            if (jsonObject != null && jsonObject.has("graphic")){
                JsonObject graphics = jsonObject.getAsJsonObject("graphic");
                // An empty object such as {} yields null rather than an AppGraphics with every
                // field unset.
                if (graphics.keySet().iterator().hasNext()){
                    // String.valueOf renders the JsonObject back to JSON text, which fromJson then
                    // parses into the model.
                    appGraphics = gson.fromJson(String.valueOf(graphics),AppGraphics.class);
                }
            }
        } catch (Exception ex){
            // The anonymous class's enclosing method is this method, so the log records where the
            // failure happened; requireNonNull only guards that reflection result.
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), ex);
        }
        return appGraphics;
    }

    public static MenuGraphics getMenuGraphics(MenuBar menuBar){
        MenuGraphics menuGraphics = null;
        try {
            if (menuBar != null && menuBar.getGraphics() != null){
                // Whatever getGraphics returns is turned into a string and parsed; a value whose
                // string form is not valid JSON makes fromJson throw, which is caught below.
                menuGraphics = gson.fromJson(String.valueOf(menuBar.getGraphics()),MenuGraphics.class);
            }
        } catch (Exception ex){
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), ex);
        }
        return menuGraphics;
    }

    public static PageGraphics getPageGraphics(PageModel pageModel){
        PageGraphics pageGraphics = null;
        try {
            if (pageModel != null && pageModel.getGraphic() != null){
                pageGraphics = gson.fromJson(String.valueOf(pageModel.getGraphic()), PageGraphics.class);
            }
        } catch (Exception ex){
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), ex);
        }
        return pageGraphics;
    }

    public static CategoryGraphics getCategoryGraphics(PlayList category){
        CategoryGraphics categoryGraphics = null;
        try {
            if (category != null && category.getGraphic() != null){
                categoryGraphics = gson.fromJson(String.valueOf(category.getGraphic()), CategoryGraphics.class);
            }
        } catch (Exception ex){
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), ex);
        }
        return categoryGraphics;
    }

    public static PlaylistGraphics getPlaylistGraphic(PlayList playList){
        // There is no try/catch here, so malformed graphic data throws from fromJson to the caller
        // instead of yielding null.
        return playList != null && playList.getGraphic() != null
                ? gson.fromJson(String.valueOf(playList.getGraphic()), PlaylistGraphics.class)
                : null;
    }

    /**
     * Instance method, unlike the static siblings.
     */
    public ContentGraphics getContentGraphics(VideoCard videoCard){
        // Uses the shared static gson, so the Graphics instance contributes no state of its own.
        return videoCard != null && videoCard.getGraphic() != null
                ? gson.fromJson(String.valueOf(videoCard.getGraphic()), ContentGraphics.class)
                : null;
    }
}
