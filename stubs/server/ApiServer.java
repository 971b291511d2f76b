// Stand-in for the app's server, which can't be had here: a JDK-only HTTP server over stubs/img/ and
// stubs/data.txt (W+category id image unlockType, or G id image rating views title), run from here.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public final class ApiServer {

   public static HttpServer start(int port) throws IOException {
      List<String[]> rows = new ArrayList<>();
      for (String line : Files.readAllLines(Paths.get("stubs/data.txt"))) rows.add(line.split("\t"));
      Map<String, Double> ratings = new HashMap<>(); // "wallpaper device" -> rating
      HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      server.createContext("/", exchange -> {
         Properties q = new Properties();
         q.load(new StringReader(URLDecoder.decode(("" + exchange.getRequestURI().getRawQuery()).replace('&', '\n'), "UTF-8")));
         String path = exchange.getRequestURI().getPath(), id = q.get("id") + " ", out = "";
         for (String[] r : rows) {
            if (path.equals("/wallpapers") && r[0].equals("W" + q.get("cid"))
                    || path.endsWith("_gif") && r[0].equals("G") && r[5].toLowerCase().contains(q.getProperty("q", "").toLowerCase())) {
               out += String.join("\t", Arrays.copyOfRange(r, 1, r.length)) + "\n";
            }
            if (path.equals("/view") && (r[0] + r[1] + " ").equals("G" + id)) r[4] = out = "" + (Long.parseLong(r[4]) + 1);
         }
         if (path.equals("/rate")) {
            ratings.put(id + q.get("device_id"), Double.valueOf(q.getProperty("rate")));
            DoubleSummaryStatistics stats = ratings.entrySet().stream().filter(e -> e.getKey().startsWith(id))
                    .mapToDouble(Map.Entry::getValue).summaryStatistics();
            out = String.format("Rated. Average %.1f from %d ratings", stats.getAverage(), stats.getCount());
         }
         byte[] body = path.startsWith("/img/") ? Files.readAllBytes(Paths.get("stubs" + path)) : out.getBytes("UTF-8");
         exchange.sendResponseHeaders(200, body.length);
         exchange.getResponseBody().write(body);
         exchange.close();
      });
      server.start();
      return server;
   }

   public static void main(String[] args) throws IOException {
      start(8080);
   }
}
