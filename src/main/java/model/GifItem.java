package model;

public final class GifItem {
   public String id, url, rating, views, title;
}
