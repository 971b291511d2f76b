package model;

public final class WallpaperItem {
   public String id, imageUrl;
   public int unlockType;
}
