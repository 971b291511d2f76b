/*
 * Each call makes a new loader, so requests share no cache or state.
 */
package image;

public final class ImageLoader {

   public static ImageLoader instance() { return new ImageLoader(); }

   public ImageRequest load(String url) { return new ImageRequest(url); }
}
