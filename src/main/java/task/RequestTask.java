/*
 * Fetches one URL's body as a UTF-8 string off the main thread and passes it to an optional
 * ResultCallback.
 */
package task;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

public final class RequestTask extends AsyncTask<String, Void, String> {

   public final ResultCallback listener;

   public RequestTask(ResultCallback listener) { this.listener = listener; }

   @Override
   protected String doInBackground(String... urls) {
      try (Scanner body = new Scanner(new URL(urls[0]).openStream(), "UTF-8").useDelimiter("\\A")) {
         // \\A matches only at the start of input, so the whole stream is one token; an empty body
         // gives "" and a failed read gives null.
         return body.hasNext() ? body.next() : "";
      } catch (IOException e) {
         return null;
      }
   }

   @Override
   protected void onPostExecute(String body) { if (listener != null) listener.onResult(body); }
}
