/*
 * An immutable id and url pair, which Methods.isUnlocked matches on both fields.
 */
package model;

public final class UnlockEntry {
   public final String id, url;

   public UnlockEntry(String id, String url) {
      this.id = id;
      this.url = url;
   }
}
