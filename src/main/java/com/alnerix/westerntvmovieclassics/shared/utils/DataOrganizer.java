/*
 * Turns the parsed feed JSON held in GlobalVars.feedMainData into typed models and lookup
 * structures, and stores them back in GlobalVars for the rest of the app. organizeData runs the
 * loaders in a fixed order. The feed version is read first because nearly every loader switches on
 * it: versions 3 to 5 store each section as a JSON array, version 7 stores it as an object keyed
 * by id, and any other version gives an empty or null result. Videos, pages and playlists load
 * before the maps and filtered lists that index into them, and the query methods read those
 * GlobalVars lists later, on demand. Geo restrictions and continue-watching or My List
 * substitution are applied while loading and again when playlists are bound to videos, with
 * failures logged through GlobalFuncs.logError and turned into null, empty or zero results.
 */
package com.alnerix.westerntvmovieclassics.shared.utils;

import android.util.Log;

import com.alnerix.westerntvmovieclassics.shared.models.AdModel;
import com.alnerix.westerntvmovieclassics.shared.models.AppGraphics;
import com.alnerix.westerntvmovieclassics.shared.models.BeaconModel;
import com.alnerix.westerntvmovieclassics.shared.models.ChannelInfo;
import com.alnerix.westerntvmovieclassics.shared.models.MenuBar;
import com.alnerix.westerntvmovieclassics.shared.models.PageItem;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.Restrictions;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Holds no instance state; every member is static and shares data only through GlobalVars, so
 * results depend on which loaders have already run.
 */
public class DataOrganizer {

    /**
     * One Gson instance is shared by every parse in this class. Setting the excluded modifiers to
     * STATIC alone replaces Gson's default exclusion of static and transient fields, so transient
     * fields on the models are also filled from the JSON.
     */
    static final Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create();
    /**
     * Top-level member names looked up in feedMainData. JsonObject.has matches names exactly,
     * including case, so these must match the feed's spelling. The Info section supplies both the
     * channel metadata and the version string.
     */
    public static final String INFO_key = "Info";
    public static final String CONTENT_key = "content";
    public static final String CATEGORIES_Key = "categories";
    public static final String PlaylistKey = "playlists";
    public static final String MENU_KEY = "menu";
    public static final String AD_Key = "Ads";
    public static final String GRAPHIC_key = "graphic";
    public static final String BEACON_key = "beacon";




    // Organize all data
    public static void organizeData() {
        // Must run first: the loaders below switch on jsonVersion. If the version can't be read it
        // stays 0, and every version-dependent loader then falls through its switch to an empty or
        // null result.
        GlobalVars.jsonVersion = getJsonVersion();
        GlobalVars.channelInfo = getChannelInfo();
        // Beacon URLs come from the manifest when it has them, and only otherwise from the feed;
        // see getBeaconModel.
        GlobalVars.beaconModel = getBeaconModel();
        GlobalVars.graphics = getGraphicObject();
        GlobalVars.adModel = getAdObject();
        // Besides returning the menu, getMenuBar sets GlobalVars.showMenu as a side effect.
        GlobalVars.menuBar = getMenuBar();
        // allVideos must be filled before bindAllPlaylistVideos, because every video lookup made
        // through getAVideoContent scans this list.
        GlobalVars.allVideos = getAllVideoContents();
        GlobalVars.allPages = getAllPages();
        // Reads allPages, so it has to follow getAllPages.
        GlobalVars.menus = bindPageItems();
        // allPlaylists is the source that the container, category and content-playlist lists below
        // are filtered from, so it must load before them.
        GlobalVars.allPlaylists = getPlaylistObject();
        GlobalVars.typeContainers = getAllContainers();
        GlobalVars.typeCategories = getAllCategories();
        GlobalVars.typePlaylist = getAllPlaylists();
        // Runs last because it needs both allVideos and allPlaylists. It also appends the recently
        // watched playlist when saved ids exist.
        GlobalVars.videos = bindAllPlaylistVideos();
    }


    // get Channel Metadata
    public static ChannelInfo getChannelInfo() {
        try {
            if (GlobalVars.feedMainData != null) {
                if (GlobalVars.feedMainData.has(INFO_key)) {
                    JsonObject jsonElement = GlobalVars.feedMainData.getAsJsonObject(INFO_key);
                    // The Info object is passed to Gson as text and rebuilt as a ChannelInfo. A
                    // feed without Info reaches the null return below instead.
                    return gson.fromJson(String.valueOf(jsonElement), ChannelInfo.class);
                }
            }
        }
        catch (Exception e) {
            // The empty anonymous class exists only so getEnclosingMethod can name the method that
            // failed in the log. Every catch in this class uses the same pattern.
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
            return null;
        }

        return null;
    }



    // Get settings version
    public static int getJsonVersion(){
        try {
            if (GlobalVars.feedMainData != null) {
                if (GlobalVars.feedMainData.has(INFO_key)) {
                    JsonObject jsonElement = GlobalVars.feedMainData.getAsJsonObject(INFO_key);
                    // The version is stored as a string under "class". For example, "7" parses to
                    // 7. If "class" is absent, get returns null and getAsString throws; the catch
                    // then leaves the result at 0.
                    String dataVersion = String.valueOf(jsonElement.get("class").getAsString());
                    if(!dataVersion.isEmpty()){
                        // A non-numeric value makes parseInt throw NumberFormatException. It is
                        // caught below, so the method returns 0 instead of failing organizeData.
                        return Integer.parseInt(dataVersion);
                    }
                }
            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }

        return 0;
    }



    // Get Menu bar Object
    public static MenuBar getMenuBar(){
        try {
            if (GlobalVars.feedMainData != null) {
                if (GlobalVars.feedMainData.has(MENU_KEY)) {
                    JsonObject jsonElement = GlobalVars.feedMainData.getAsJsonObject(MENU_KEY);
                    MenuBar menuObject = gson.fromJson(String.valueOf(jsonElement), MenuBar.class);
                    if (menuObject != null) {
                        // parseBoolean is true only for "true" in any letter case. Null or any
                        // other text gives false, so the menu starts closed unless the feed says
                        // "true".
                        GlobalVars.showMenu = Boolean.parseBoolean(menuObject.getMenu_open());
                        return menuObject;
                    }
                }
            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }

        return null;
    }


    // Get pages/tabs/items
    public static List<PageModel> getAllPages(){
        // Returned when the feed or menu section is missing, when the version is not 3, 4, 5 or 7,
        // or after a caught failure. Versions 3 to 5 return Gson's parsed list directly instead.
        List<PageModel> pageModels = new ArrayList<>();
        try {
            if (GlobalVars.feedMainData != null) {
                if (GlobalVars.feedMainData.has(MENU_KEY)) {
                    // Get Menu object from JSON
                    JsonObject jsonObject = GlobalVars.feedMainData.getAsJsonObject(MENU_KEY);

                    JsonArray PageArray;
                    JsonObject pagesObject;

                    if (jsonObject.has("order_pages")) {
                        JsonArray jsonArray = jsonObject.getAsJsonArray("order_pages");
                    }


//                        Bind File with Pages model or MenuModel
                    switch (GlobalVars.jsonVersion){
                        case 3:
                        case 4:
                        case 5:
                            // In versions 3 to 5, pages form a JSON array that is parsed in one
                            // call. The TypeToken carries the generic list type, which a plain
                            // class literal can't express.
                            PageArray = jsonObject.getAsJsonArray("pages");
                            Type page = new TypeToken<ArrayList<PageModel>>() {}.getType();
                            return gson.fromJson(String.valueOf(PageArray), page);
                        case 7:
                            pagesObject =  jsonObject.getAsJsonObject("pages");
                            // In version 7, pages form an object keyed by page id. Each value is
                            // parsed on its own, in the object's key order, and null results are
                            // skipped.
                            for(String key : pagesObject.keySet()){
                                PageModel pageModel = gson.fromJson(String.valueOf(pagesObject.get(key)), PageModel.class);
                                if (pageModel != null){
                                    pageModels.add(pageModel);
                                }
                            }
                            return pageModels;
                    }
                }
            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return pageModels;
    }


    // Get page by type or Name or ID
    public static PageModel getPage(PageModel pageModel, String page_client_class, int page_type_id, int page_id){
        if (GlobalVars.feedMainData == null) return null;

        PageModel navPage = null;
        try {
            // When a PageModel is given, its three identifiers replace all three arguments, so its
            // client class is tried first.
            if (pageModel != null) {
                page_client_class = pageModel.getPage_client_class();
                page_id = pageModel.getPage_id();
                page_type_id = pageModel.getPage_type_id();
            }

            // Lookups run in the order client class, then type id, then page id. Each later search
            // runs only if the earlier ones found nothing, and ids of 0 or below are skipped.
            // Example: getPage(null, null, 0, 12) skips the first two searches and returns the
            // first page in allPages whose id is 12.
            if (page_client_class != null) {
                // Copied into locals because a lambda may capture only effectively final
                // variables, and the parameters may be reassigned above.
                String clientClass = page_client_class;
                navPage = Stream.of(GlobalVars.allPages).filter(x -> x.getPage_client_class().equals(clientClass)).findFirstOrElse(null);
            }

            if (navPage == null && page_type_id > 0){
                int typeId = page_type_id;
                navPage = Stream.of(GlobalVars.allPages).filter(x -> x.getPage_type_id() == typeId).findFirstOrElse(null);
            }

            if (navPage == null && page_id>0){
                int pageId = page_id;
                navPage = Stream.of(GlobalVars.allPages).filter(x -> x.getPage_id() == pageId).findFirstOrElse(null);
            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return navPage;
    }


    // Get Global container list
    public static List<PlayList> getAllContainers(){
        List<PlayList> containers = null;
        try {
            // Containers are top-level playlists, level 0 with type "category". On failure this
            // method returns null, not an empty list.
            containers = Stream.of(GlobalVars.allPlaylists).filter(playlist -> (playlist.getLevel_id()==0) && (playlist.getType() != null) && (playlist.getType().equals("category"))).collect(Collectors.toList());
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return containers;
    }


    // Get Global category list
    public static List<PlayList> getAllCategories(){
        if (GlobalVars.feedMainData == null) return null;

        List<PlayList> allCategories = new ArrayList<>();
        try {
            switch (GlobalVars.jsonVersion){
                case 3:
                case 4:
                case 5:
                    // In versions 3 to 5, categories are level-1 "category" playlists from
                    // allPlaylists.
                    allCategories = Stream.of(GlobalVars.allPlaylists).filter(playlist ->( playlist.getLevel_id()==1) &&  ("category".equals(playlist.getType()))).collect(Collectors.toList());
                    break;
                case 7:
                    // In version 7, categories come from the separate top-level categories object
                    // keyed by id. Entries that are geo-restricted for the user's country are
                    // dropped while parsing.
                    if (GlobalVars.feedMainData.has(CATEGORIES_Key)) {
                        JsonObject categoryObject = GlobalVars.feedMainData.getAsJsonObject(CATEGORIES_Key);
                        for(String key : categoryObject.keySet()){
                            PlayList playList = gson.fromJson(String.valueOf(categoryObject.get(key)), PlayList.class);
                            if (playList != null && !isRestricted(playList.getRestrictions())){
                                allCategories.add(playList);
                            }
                        }
                    }
                    break;
            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return allCategories;
    }


    // Get a page category
    public static PlayList getCategory(String entity_id){
        PlayList playList = null;
        try {
            if (GlobalVars.typeCategories != null) {
                // Only the stored entity id is lower-cased; the argument is compared as given. So
                // "Drama" stored in the feed matches "drama" but not "Drama", and callers must
                // pass lower-case ids. Returns null when the categories list is not loaded or
                // nothing matches.
                playList = Stream.of(GlobalVars.typeCategories).filter(x -> x.getEntity_id().toLowerCase().equals(entity_id)).findFirstOrElse(null);
            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return playList;
    }


    // Get PlayList LinkedObject Category
    public static PlayList getPlaylistCategory(PlayList playList){
        if (GlobalVars.typeCategories == null) return null;
        if (playList == null) return null;

        PlayList category = null;
        try {
            switch (GlobalVars.jsonVersion) {
                case 3:
                case 4:
                case 5:
                    // This inner catch logs a failure in the lookup and leaves category null, so
                    // the outer try completes normally.
                    try{
                        // In versions 3 to 5 the playlist names its parents: the result is the
                        // first category whose entity id appears in the playlist's
                        // parent_category_ids.
                        category = Stream.of(GlobalVars.typeCategories)
                                .filter(x -> playList.getParent_category_ids() != null && Arrays.asList(playList.getParent_category_ids()).contains(x.getEntity_id()))
                                .findFirstOrElse(null);
                    }
                    catch (Exception e) {
                        GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
                    }

                    break;

                case 7:
                    try{
                        // In version 7 the link is stored on the category: the result is the first
                        // category whose playlist_ids contain this playlist's entity id.
                        category = Stream.of(GlobalVars.typeCategories)
                                .filter(x -> (x.getPlaylist_ids() != null) && (Arrays.asList(x.getPlaylist_ids()).contains(playList.getEntity_id())))
                                .findFirstOrElse(null);
                    }
                    catch (Exception e) {
                        GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
                    }

                    break;
            }

        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return category;
    }


    // Get a playlist by id
    public static PlayList getAPlaylist(String playlistId){
        PlayList playList = null;
        try {
            // Every playlist the filter examines first has its saved continue-watching or My List
            // ids substituted, so the item check sees the saved ids. A playlist with no items is
            // never returned even when its id matches. The stored id is lower-cased before
            // comparison, but the argument is not.
            playList = Stream.of(GlobalVars.allPlaylists)
                    .filter(x -> {
                        configCwOrMyList(x);
                        return x.getItemIds() != null && x.getItemIds().length > 0 && x.getEntity_id().toLowerCase().equals(playlistId);
                    })
                    .findFirstOrElse(null);
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return playList;
    }


    // Get category playlist by Id
    public static List<PlayList> getCategoryPlaylists(PlayList category){
        List<PlayList> categoryPlaylist = new ArrayList<>();
        // A missing feed or a null category gives an empty, non-null list.
        if (GlobalVars.feedMainData == null || category == null) return categoryPlaylist;

        try {
            PlayList playList;
            switch (GlobalVars.jsonVersion){
                case 3:
                case 4:
                case 5:
                    // Versions 3 to 5 filter typePlaylist, which holds only "contents" playlists
                    // with items. A playlist is kept when its parent_category_ids include this
                    // category's id.
                    categoryPlaylist = Stream.of(GlobalVars.typePlaylist).filter(x -> (x.getItemIds() != null) && (x.getItemIds().length > 0) && (Arrays.asList(x.getParent_category_ids()).contains(category.getEntity_id()))).collect(Collectors.toList());
                    break;

                case 7:
                    // Version 7 follows the category's playlist_ids in order. Ids that don't
                    // resolve through getAPlaylist are dropped, as are playlists left with no
                    // items after substitution.
                    for (String id : category.getPlaylist_ids()) {
                        playList = getAPlaylist(id);
                        if (playList != null ){
                            configCwOrMyList(playList);
                            if (playList.getItemIds() != null && playList.getItemIds().length>0){
                                categoryPlaylist.add(playList);
                            }
                        }
                    }
                    break;
            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return categoryPlaylist;
    }


    // Get default categories of page
    public static List<PlayList> getPageCategories(PageModel pageModel){
        List<PlayList> pageCategories = new ArrayList<>();
        try {
            switch (GlobalVars.jsonVersion) {
                case 3:
                case 4:
                case 5:
                    // Versions 3 to 5 go from the page to its first container, then to the
                    // categories whose parent ids include that container. If the page has no
                    // container, get(0) throws and the catch leaves the result empty.
                    List<PlayList> container = getPageContainer(pageModel.getPage_id());
                    PlayList pageContainer = container.get(0);
                    if (GlobalVars.typeCategories.size() > 0) {
                        pageCategories = Stream.of(GlobalVars.typeCategories).filter(x -> Arrays.asList(x.getParent_category_ids()).contains(pageContainer.getEntity_id())).collect(Collectors.toList());
                    }
                    break;

                case 7:
                    // Version 7 resolves the page's own category ids through getCategory, keeping
                    // the page's order and dropping ids that match no category.
                    for (String id : pageModel.getCategoryIds()) {
                        PlayList playList = getCategory(id);
                        if (playList != null ) {
                            pageCategories.add(playList);
                        }
                    }
                    break;
            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }

        return pageCategories;
    }


    // Get nested Category Playlist
    public static List<PlayList> getPageChildCategories(PlayList category){

        List<PlayList> childCategories = new ArrayList<>();
        if ( category == null) return childCategories;
        try{
            switch (GlobalVars.jsonVersion){
                case 3:
                case 4:
                case 5:
                    // In versions 3 to 5, children are found by searching for categories that name
                    // this one as a parent. Version 7 instead reads the child ids stored on the
                    // category itself.
                    childCategories = Stream.of(GlobalVars.typeCategories).filter(playList -> Arrays.asList(playList.getParent_category_ids()).contains(category.getEntity_id())).collect(Collectors.toList());
                    break;

                case 7:
                    for (String id : category.getChildren_category_ids()) {
                        PlayList playList = getCategory(id);
                        if (playList != null) {
                            childCategories.add(playList);
                        }
                    }
                    break;
            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return childCategories;
    }


    // Get Page Categories Playlsits
    public static List<PlayList> getPagePlaylists(PageModel pageModel){
        if (pageModel == null) return new ArrayList<>();

        List<PlayList> playLists = new ArrayList<>();
        try {
            switch (GlobalVars.jsonVersion) {
                case 3:
                case 4:
                case 5:
                    // When the page has no categories, the result falls back to
                    // GlobalVars.allPlaylists. That is the same list object, not a copy, so a
                    // caller that changes the result also changes allPlaylists.
                    List<PlayList> pageCategories = getPageCategories(pageModel);
                    if (pageCategories.size() > 0) {
                        playLists = GlobalFuncs.getCategoryContents(pageCategories);
                    } else {
                        playLists = GlobalVars.allPlaylists;
                    }
                    break;

                case 7:
                    // In version 7, each of the page's category ids is looked up through
                    // getAPlaylist, that is, as a playlist id among allPlaylists. Only when the
                    // page has no category ids is its playlists array used. Unresolved ids are
                    // skipped either way.
                    if (pageModel.getCategoryIds()!=null && pageModel.getCategoryIds().length>0){
                        for (String playId : pageModel.getCategoryIds()) {
                            PlayList playList = getAPlaylist(playId);
                            if (playList != null) {
                                playLists.add(playList);
                            }
                        }
                    }
                    else {
                        for (String playId : pageModel.getPlaylists()) {
                            PlayList playList = getAPlaylist(playId);
                            if (playList != null) {
                                playLists.add(playList);
                            }
                        }
                    }
                    break;
            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }

        return playLists;
    }


    // Get a Page containers
    public static List<PlayList> getPageContainer(int pageId){
        List<PlayList> containers = new ArrayList<>();
        try {
            switch (GlobalVars.jsonVersion){
                case 3:
                case 4:
                case 5:
                    // Versions 3 to 5 keep containers whose page_ids contain the page id as text.
                    // For example, pageId 4 matches an entry "4".
                    for (PlayList playlist : GlobalVars.typeContainers){
                        if (Arrays.asList(playlist.getPage_ids()).contains(String.valueOf(pageId))){
                            containers.add(playlist);
                        }
                    }
                    break;

                case 7:
                    // Version 7 has no separate containers: the page is found by id alone, and its
                    // categories take the containers' place.
                    PageModel pageModel = getPage(null, null, 0, pageId);
                    if (pageModel != null ){
                        if (pageModel.getCategoryIds() != null && pageModel.getCategoryIds().length > 0){
                            for (String category_id : pageModel.getCategoryIds()){
                                PlayList category = getCategory(category_id);
                                if (category != null){
                                    containers.add(category);
                                }
                            }
                        }
                    }
                    break;
            }

        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return containers;
    }



    // Get a video model response
    public static VideoCard getAVideoContent(String videoId){
        VideoCard videoCard = null;
        // Linear scan that returns the first video with the given id, or null when none matches.
        // There is no catch here, so a null allVideos or a video with a null id throws to the
        // caller.
        for (VideoCard videoModel : GlobalVars.allVideos){
            if (videoModel.getId().equals(videoId)){
                videoCard = videoModel;
                break;
            }
        }
        return videoCard;
    }


    // Get a playlist Videos/ VideoCards
    public static List<VideoCard> getPlayListVideos(PlayList playList){
        List<VideoCard> video = new ArrayList<>();
        if (playList == null) return video;

        try {
            if (playList.getItemIds() != null){
                // The result follows the order of the playlist's item ids. Ids with no loaded
                // video are skipped, so the result can be shorter than the id list, and it is
                // empty when the playlist has no ids.
                for (String id : playList.getItemIds()){
                    VideoCard videoCard = getAVideoContent(id);
                    if (videoCard != null ) {
                        // Each card goes through PlayerUtils.cwVideoConfig and is then labelled
                        // with this playlist's name before it is added.
                        videoCard = PlayerUtils.cwVideoConfig(videoCard);
                        videoCard.setPlaylistName(playList.getName());
                        video.add(videoCard);
                    }
                }
            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return video;
    }


    // Bind all PlayList with their Videos
    public static Map<PlayList, List<VideoCard>> bindAllPlaylistVideos(){
        // LinkedHashMap keeps insertion order, so the map follows allPlaylists order with the
        // recently watched list last.
        LinkedHashMap<PlayList, List<VideoCard>> allContent = new LinkedHashMap<>();
        try {
            for (PlayList playlist : GlobalVars.allPlaylists){
                // Saved ids must be substituted before the item check, or an empty
                // continue-watching or My List playlist would be skipped.
                configCwOrMyList(playlist);
                if (playlist.getItemIds()!=null && playlist.getItemIds().length > 0) {
                    List<VideoCard> videoCards = getPlayListVideos(playlist);
                    // Playlists whose ids match no loaded video are left out of the map entirely.
                    if (videoCards.size() > 0) {
                        allContent.put(playlist, videoCards);
                    }
                }
            }
            addRecentPlaylist(allContent);
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return allContent;
    }


    public static void addRecentPlaylist(Map<PlayList, List<VideoCard>> allContent){
        PlayList recentPlaylist = new PlayList();
        try {
            // The synthetic playlist is built only when recently watched ids exist. It gets a
            // fixed entity id and name, and it is shown as a detailed carousel.
            if (GlobalVars.recentVideosIds != null && GlobalVars.recentVideosIds.length>0){
                Log.e("Recently Watched", "true");
                recentPlaylist.setEntity_id("455");
                recentPlaylist.setName("Recently Watched");
                recentPlaylist.setItemIds(GlobalVars.recentVideosIds);
                recentPlaylist.setDetailedCarousel(true);
                List<VideoCard> videoCards = getPlayListVideos(recentPlaylist);
                // Added only if at least one recent id resolves to a loaded video. Because it is
                // inserted last into an ordered map, it appears after the feed playlists.
                if (videoCards.size() > 0) {
                    allContent.put(recentPlaylist, videoCards);
                }
            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
    }

 // Fetch all MyLists Videos
    public static List<VideoCard> getMyListPlaylist(){
        List<VideoCard> cardList = new ArrayList<>();
        try {
            // The result follows the saved My List order. For each saved id, every loaded video
            // with that id is added, and saved ids with no matching video add nothing.
            String[] myListIDs  = PlayerUtils.fetchMyListIds();
            for(String everyId : myListIDs){
                for(VideoCard videoCard : GlobalVars.allVideos){
                    if (videoCard.getId().equals(everyId)){
                        cardList.add(videoCard);
                    }
                }
            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return cardList;
    }


    // Config CW and My List IDs
    public static PlayList configCwOrMyList(PlayList playList){

        // Changes the given playlist in place and returns it. Playlists with no feature_client, or
        // with any other value, are left untouched. Because it runs on the same objects many
        // times, saved ids are re-read on every call.
        if (playList.getFeature_client() != null ){
            switch (playList.getFeature_client()){
                case "continue_watching":
                    // With no continue-watching ids saved, the list keeps its feed items.
                    if (PlayerUtils.fetchCwIds().length>0){
                        playList.setItemIds(PlayerUtils.fetchCwIds());
                    }
                    break;

                case "my_list":
                    String[] myListIds = PlayerUtils.fetchMyListIds();
                    // Same rule as continue watching: the feed's item ids are replaced only when
                    // at least one My List id is saved. A later call with no saved ids leaves the
                    // previously set ids in place.
                    if (myListIds.length>0){
                        playList.setItemIds(myListIds);
                    }
                    break;
            }
        }

        return playList;
    }


//      Bind Page Category PlayList with its Videos
    public static Map<PlayList, List<VideoCard>> bindPagePlaylistVideos(PageModel pageModel){
        LinkedHashMap<PlayList, List<VideoCard>> content = new LinkedHashMap<>();
        try {
            // Same steps as bindAllPlaylistVideos, limited to the page's playlists. The recently
            // watched list is appended to every page's map.
            List<PlayList> playlists = getPagePlaylists(pageModel);
            for (PlayList playlist : playlists){
                configCwOrMyList(playlist);
                if (playlist.getItemIds() != null && playlist.getItemIds().length > 0) {
                    List<VideoCard> videoCards = getPlayListVideos(playlist);
                    if (videoCards.size() > 0) {
                        content.put(playlist, videoCards);
                    }
                }
            }
            addRecentPlaylist(content);
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return content;
    }


    // Bind Category PlayList with its Videos
    public static Map<PlayList, List<VideoCard>> bindCategoryPlaylistVideos(PlayList category){
        LinkedHashMap<PlayList, List<VideoCard>> content = new LinkedHashMap<>();
        try {
            // Same steps again, limited to the playlists of one category, with the recently
            // watched list appended last.
            List<PlayList> playlists = getCategoryPlaylists(category);
            for (PlayList playlist : playlists){
                configCwOrMyList(playlist);
                if (playlist.getItemIds()!=null && playlist.getItemIds().length>0) {
                    List<VideoCard> videoCards = getPlayListVideos(playlist);
                    if (videoCards.size() > 0) {
                        content.put(playlist, videoCards);
                    }
                }
            }
            addRecentPlaylist(content);
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return content;
    }


    // Get container Categories
    public static List<PlayList> getContainerCategories(PlayList container){
        // A null container gives null rather than an empty list. There is no catch, so a null
        // typeCategories, or a category with no parent ids, throws to the caller.
        if (container == null) return null;
        return Stream.of(GlobalVars.typeCategories)
                .filter(x -> Arrays.asList(x.getParent_category_ids()).contains(container.getEntity_id()))
                .collect(Collectors.toList());
    }


    // Bind Menu with Pages
    public static Map<PageModel, List<PageItem>> bindPageItems(){
        // Every page in allPages order gets an entry, holding an empty list when it has no items.
        // Items are copied into an ArrayList, so callers can add to the list without touching the
        // model's array.
        Map<PageModel, List<PageItem>> pageWithItems = new LinkedHashMap<>();
        try {
            for (PageModel pageModel : GlobalVars.allPages){
                List<PageItem> items = new ArrayList<>();
                if(pageModel.getItems() != null){
                    if (pageModel.getItems().length > 0) {
                        items = new ArrayList<>(Arrays.asList(pageModel.getItems()));
                        pageWithItems.put(pageModel, items);
                    }
                }
                pageWithItems.put(pageModel, items);

            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }

        return pageWithItems;
    }


    // Get Ads object
    public static AdModel getAdObject(){
        try {
            if (GlobalVars.feedMainData != null) {
                if (GlobalVars.feedMainData.has(AD_Key)) {
                    JsonObject ad = GlobalVars.feedMainData.getAsJsonObject(AD_Key);
                    // Add Check to prevent parse of empty JSON object
                    if (ad.keySet().iterator().hasNext()){
                        AdModel adModel =  gson.fromJson(String.valueOf(ad), AdModel.class);
                        if (adModel != null){
                            // Before the model is returned, the VAST URL has its macros filled in
                            // by GlobalFuncs.setConstantMacros.
                            adModel.setVastURL(GlobalFuncs.setConstantMacros(adModel.getVastURL()));
                        }
                        return adModel;
                    }
                }
            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return null;
    }


    // Get App Graphic object
    public static AppGraphics getGraphicObject(){
        try {
            if (GlobalVars.feedMainData != null) {
                if (GlobalVars.feedMainData.has(GRAPHIC_key)) {
                    JsonObject graphic = GlobalVars.feedMainData.getAsJsonObject(GRAPHIC_key);
                    if (graphic.keySet().iterator().hasNext()){ // add check to prevent parse of empty JSON object
                        // Returns null when the graphic section is missing or empty, or when
                        // parsing fails.
                        return gson.fromJson(String.valueOf(graphic), AppGraphics.class);
                    }
                }
            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }


        return null;
    }


    // Get beacon model object
    public static BeaconModel getBeaconModel(){
        // Starts from an empty BeaconModel. The result stays non-null when neither the manifest
        // nor the feed supplies beacons, and also when reading the manifest throws.
        BeaconModel beaconModel = new BeaconModel();
        try {
            // check if beacon urls available in the manifest
            if (GlobalVars.manifestModel.getBeacons() != null) {
                beaconModel = GlobalVars.manifestModel.getBeacons();
                if (beaconModel != null){
                    // All three beacon URLs have their macros filled in, and GlobalVars.BEACON_url
                    // mirrors the main URL for use elsewhere.
                    beaconModel.setUrl_session(GlobalFuncs.setConstantMacros(beaconModel.getUrl_session()));
                    beaconModel.setUrl(GlobalFuncs.setConstantMacros(beaconModel.getUrl()));
                    beaconModel.setUrl_video(GlobalFuncs.setConstantMacros(beaconModel.getUrl_video()));
                    GlobalVars.BEACON_url = beaconModel.getUrl();
                }
            }

            // If no beacon urls available in the manifest, then check if beacon model is added in the content JSON object
            else if (GlobalVars.feedMainData != null) {
                if (GlobalVars.feedMainData.has(BEACON_key)) {
                    JsonObject beacon = GlobalVars.feedMainData.getAsJsonObject(BEACON_key);
                    // Here the result can be null only if Gson returns null for the beacon
                    // section. In that case BEACON_url is left unchanged.
                    beaconModel = gson.fromJson(String.valueOf(beacon), BeaconModel.class);

                    if (beaconModel != null){
                        beaconModel.setUrl_session(GlobalFuncs.setConstantMacros(beaconModel.getUrl_session()));
                        beaconModel.setUrl(GlobalFuncs.setConstantMacros(beaconModel.getUrl()));
                        beaconModel.setUrl_video(GlobalFuncs.setConstantMacros(beaconModel.getUrl_video()));
                        GlobalVars.BEACON_url = beaconModel.getUrl();
                    }
                }
            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }

        return beaconModel;
    }


    // check if items is restricted. For items restricted based on country name
    public static boolean isRestricted(JsonObject restriction){
        // Read before the try, so a null geoData throws to the caller instead of being logged.
        String userCountry = GlobalVars.geoData.getCountryIsoCode();
        boolean isRestricted = false;
        try {
            if (restriction != null) {
                if (restriction.has("geos")) {
                    JsonObject geos = restriction.getAsJsonObject("geos");
                    Restrictions restrictions = gson.fromJson(String.valueOf(geos), Restrictions.class);
                    if (restrictions != null) {
                        // The whitelist takes precedence. A non-empty whitelist restricts every
                        // country not listed, and the blacklist is checked only when the whitelist
                        // is absent or empty. Example: whitelist ["US","CA"] with user "GB" is
                        // restricted; no whitelist, blacklist ["GB"], user "GB" is restricted,
                        // user "US" is not. Codes are compared exactly, and a null user country
                        // never matches a list.
                        if (restrictions.getWhitelist_countries() != null && restrictions.getWhitelist_countries().length > 0) {
                            if (!Arrays.asList(restrictions.getWhitelist_countries()).contains(userCountry)) {
                                isRestricted = true;
                            }
                        } else if (restrictions.getBlack_countries() != null && restrictions.getBlack_countries().length > 0) {
                            if (Arrays.asList(restrictions.getBlack_countries()).contains(userCountry)) {
                                isRestricted = true;
                            }
                        }
                    }
                }
            }
            return isRestricted;
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        // Reached only after a caught failure, so an unreadable restriction counts as
        // unrestricted.
        return false;
    }


    // Get PlayList object
    public static List<PlayList> getPlaylistObject(){
        List<PlayList> playLists = new ArrayList<>();
        try {
            if (GlobalVars.feedMainData != null) {
                if (GlobalVars.feedMainData.has(PlaylistKey)) {
                    // Get PlayList Object
                    List<PlayList> playListNoVideos;
                    Type playList =  new TypeToken<ArrayList<PlayList>>() {}.getType();
                    switch (GlobalVars.jsonVersion) {
                        case 3:
                        case 4:
                        case 5:
                            // In versions 3 to 5 the playlists form a JSON array parsed in one
                            // call. Playlists without items are dropped afterwards.
                            JsonArray PlayListJson = GlobalVars.feedMainData.getAsJsonArray(PlaylistKey);
                            playListNoVideos = gson.fromJson(String.valueOf(PlayListJson), playList);
                            playLists = playListNoVideos;
                            if (playListNoVideos != null && playListNoVideos.size()>0){
                                List<PlayList> withVideos = Stream.of(playListNoVideos).filter(playlist -> (playlist.getItemIds()!=null && playlist.getItemIds().length > 0)).collect(Collectors.toList());
                                // Keep the unfiltered list when no playlist has items
                                if (withVideos != null && withVideos.size()>0){
                                    playLists = withVideos;
                                }
                            }
                            break;

                        case 7:
                            JsonObject playListObject = GlobalVars.feedMainData.getAsJsonObject(PlaylistKey);
                            for (String key : playListObject.keySet()){
                                PlayList playListObjectId = gson.fromJson(String.valueOf(playListObject.get(key)), PlayList.class);

                                // Version 7 skips restricted entries while parsing. Saved ids are
                                // substituted before the item check, so continue-watching and My
                                // List playlists are kept whenever saved ids exist.
                                if (playListObjectId != null && !isRestricted(playListObjectId.getRestrictions())){
                                    configCwOrMyList(playListObjectId);

                                    if (playListObjectId.getFeature_client()!=null && playListObjectId.getFeature_client().equals("my_list")){
                                        // myListEnabled is only ever set to true here and is never
                                        // reset to false by this method.
                                        GlobalVars.myListEnabled = true;
                                    }

                                    if(playListObjectId.getItemIds()!=null && playListObjectId.getItemIds().length>0) playLists.add(playListObjectId);
                                }
                            }
                            break;
                    }

                    // Filter restricted Playlists
                    if (playLists != null){
                        // Runs for both formats. For versions 3 to 5 this is where geo
                        // restrictions are applied to playlists.
                        List<PlayList> restrictedLists = Stream.of(playLists).filter(x -> isRestricted(x.getRestrictions())).collect(Collectors.toList());
                        if (restrictedLists != null && restrictedLists.size()>0){
                            playLists.removeAll(restrictedLists);
                        }
                    }
                }

            }
        }

        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return playLists;
    }


    // Filter out non content Playlists for Home & category Pages
    public static List<PlayList> getAllPlaylists(){
        if (GlobalVars.feedMainData == null) return new ArrayList<>();

        List<PlayList> playLists = new ArrayList<>();
        try {
            switch (GlobalVars.jsonVersion){
                case 3:
                case 4:
                case 5:
                    // Versions 3 to 5 keep "contents" playlists that have items. The result shares
                    // its PlayList objects with allPlaylists.
                    playLists = Stream.of(GlobalVars.allPlaylists)
                            .filter(playlist -> (playlist.getType()!=null && playlist.getType().equals("contents")) && (playlist.getItemIds()!=null && playlist.getItemIds().length > 0))
                            .collect(Collectors.toList());
                    break;

                case 7:
                    // Version 7 parses the playlists section again, so these PlayList objects are
                    // separate from those in allPlaylists. Substitutions or other changes made on
                    // one set are not seen on the other.
                    JsonObject playListObject = GlobalVars.feedMainData.getAsJsonObject(PlaylistKey);
                    for (String key : playListObject.keySet()){
                        String playList_id = String.valueOf(key);
                        PlayList playList = gson.fromJson(String.valueOf(playListObject.get(playList_id)), PlayList.class);
                        if (playList != null){
                            configCwOrMyList(playList);

                            if (playList.getItemIds()!=null && playList.getItemIds().length>0 && !isRestricted(playList.getRestrictions())) playLists.add(playList);
                        }
                    }
                    break;
            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }

        // Filter restricted Playlists
        if (playLists != null){
            List<PlayList> restrictedLists = Stream.of(playLists).filter(playList -> isRestricted(playList.getRestrictions())).collect(Collectors.toList());
            if (restrictedLists != null && restrictedLists.size()>0){
                playLists.removeAll(restrictedLists);
            }
        }
        return playLists;
    }


    public static List<VideoCard> getAllVideoContents(){
        // initialize video content array
        List<VideoCard> allContent = new ArrayList<>();
        try {
            if (GlobalVars.feedMainData != null) {

                // Get content object
                if (GlobalVars.feedMainData.has(CONTENT_key)) {
                    // Get Content object from JSON
                    List<VideoCard> videoModels;
                    Type listtype = new TypeToken<List<VideoCard>>() {}.getType();

                    switch (GlobalVars.jsonVersion){
                        case 3:
                        case 4:
                        case 5:
                            JsonArray content = GlobalVars.feedMainData.getAsJsonArray(CONTENT_key);
                            videoModels = gson.fromJson(String.valueOf(content), listtype);
                            // An empty content array leaves allContent as the fresh empty
                            // ArrayList.
                            if (videoModels.size() > 0) {
                                allContent = videoModels;
                            }
                            break;

                        case 7:
                            JsonObject allVideos = GlobalVars.feedMainData.getAsJsonObject(CONTENT_key);
                            for(String key : allVideos.keySet()){
                                // Each video entry has its own try. A bad entry is logged together
                                // with its key and skipped, and the remaining videos still load.
                                try {
                                    VideoCard item = gson.fromJson(String.valueOf(allVideos.get(key)), VideoCard.class);
                                    if (item != null){
                                        allContent.add(item);
                                    }
                                }
                                catch (Exception e) {
                                    Log.e("videoKey", key);
                                    GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
                                }

                            }
                            break;
                    }

                    // Filter restricted Videos
                    if (allContent != null){
                        // Restricted videos are removed for both formats before any playlist is
                        // bound. Their ids then resolve to nothing in getAVideoContent, and such
                        // videos disappear from every playlist.
                        List<VideoCard> restrictedVideos = Stream.of(allContent).filter(videoCard -> isRestricted(videoCard.getRestrictions())).collect(Collectors.toList());
                        if (restrictedVideos != null && restrictedVideos.size()>0){
                            allContent.removeAll(restrictedVideos);
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }

        return allContent;
    }


    public static PlayList getVideoPlaylist(VideoCard card){
        if (card == null) return null;

        // Returns the first playlist in allPlaylists whose item ids contain the card's id. There
        // is no catch, so a playlist with null item ids throws to the caller.
        return Stream.of(GlobalVars.allPlaylists).filter(x -> (Arrays.asList(x.getItemIds()).contains(card.getId()))).findFirstOrElse(null);
    }


    public static PageModel getPageModel(VideoCard card, PlayList mPlaylist){
        try {
            // An explicit playlist wins; otherwise the first playlist that contains the card is
            // used.
            PlayList curPlaylist = mPlaylist != null ? mPlaylist : getVideoPlaylist(card);
            if (curPlaylist != null){
                switch (GlobalVars.jsonVersion){
                    case 3:
                    case 4:
                    case 5:
                        for(PageModel pageModel : GlobalVars.allPages){
                            // Versions 3 to 5 compare the playlist's page_ids text entries with
                            // each page's id, and the first page in allPages order wins. Version 7
                            // below instead searches each page's playlists array for the
                            // playlist's id.
                            if( Arrays.asList(curPlaylist.getPage_ids()).contains(String.valueOf(pageModel.getPage_id()))){
                                return pageModel;
                            }
                        }
                        break;

                    case 7:
                        for(PageModel pageModel : GlobalVars.allPages){
                            if(pageModel.getPlaylists() != null && pageModel.getPlaylists().length > 0 && Arrays.asList(pageModel.getPlaylists()).contains(curPlaylist.getEntity_id())){
                                return pageModel;
                            }
                        }
                        break;
                }
            }
            // Null when no playlist is found, no page matches, or the version is not 3, 4, 5 or 7.
            return null;
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return null;
    }
}
