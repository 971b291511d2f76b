/*
 * Downloads one image off the main thread into an ImageView and keeps the placeholder if loading
 * fails. into() must come last, since it sets the placeholder and starts the task.
 */
package image;

import android.graphics.*;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.*;
import java.net.URL;

import task.ResultCallback;

public final class ImageRequest extends AsyncTask<Void, Void, Bitmap> {

   final String url;
   int placeholder;
   ImageView view;
   ResultCallback callback;

   ImageRequest(String url) { this.url = url; }

   public ImageRequest placeholder(int resId) {
      placeholder = resId;
      return this;
   }

   public void into(ImageView view, ResultCallback callback) {
      this.view = view;
      this.callback = callback;
      view.setImageResource(placeholder);
      // The thread pool lets several images load at once rather than queueing one behind another.
      executeOnExecutor(THREAD_POOL_EXECUTOR);
   }

   @Override
   protected Bitmap doInBackground(Void... voids) {
      try (InputStream in = new URL(url).openStream()) {
         return BitmapFactory.decodeStream(in);
      } catch (IOException e) {
         return null;
      }
   }

   @Override
   protected void onPostExecute(Bitmap bitmap) {
      if (bitmap != null) view.setImageBitmap(bitmap);
      // The callback runs whether or not decoding worked, so a type 3 callback always hides its
      // view.
      if (callback != null) callback.onResult(null);
   }
}
