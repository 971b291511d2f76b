/*
 * Built from five tab-split fields; baseUrl is prepended to the path when the item is built.
 */
package model;

import util.AppState;

public final class GifItem {
   public String id, url, rating, views, title;

   public GifItem(String[] fields) {
      id = fields[0];
      url = AppState.baseUrl + fields[1];
      rating = fields[2];
      views = fields[3];
      title = fields[4];
   }
}
