/*
 * Process-wide static state shared by the screens: the GIF and wallpaper lists, the server prefix
 * for requests and item URLs, search terms and unlocks.
 */
package util;

import java.util.ArrayList;

import model.*;

public final class AppState {
   public static ArrayList<GifItem> gifs = new ArrayList<>();
   public static ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
   public static String baseUrl = "http://localhost:8080/", apiPath = "rate?id=";
   public static String searchQuery = "", searchCategory = "";
   public static boolean unlockEnabled = true;
   public static ArrayList<UnlockEntry> unlockedEntries = new ArrayList<>();
}
