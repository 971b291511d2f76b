/*
 * Built from three tab-split fields; baseUrl is prepended to the path, and the third field must
 * parse as an int.
 */
package model;

import util.AppState;

public final class WallpaperItem {
   public String id, imageUrl;
   public int unlockType;

   public WallpaperItem(String[] fields) {
      id = fields[0];
      imageUrl = AppState.baseUrl + fields[1];
      unlockType = Integer.parseInt(fields[2]);
   }
}
