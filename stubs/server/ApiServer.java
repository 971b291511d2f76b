// Stand-in for the app's server, which can't be had here: a JDK-only HTTP server over data.txt
// (W id cid image unlockType, or G id cid image rating views title) and img/ in stubs/.
// From the project folder: java stubs/server/ApiServer.java [port] (8080 unless told).
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public final class ApiServer {

   public static HttpServer start(int port) throws IOException {
      List<String> rows = Files.readAllLines(Paths.get("stubs/data.txt"));
      Map<String, Double> ratings = new HashMap<>(); // "wallpaper device" -> rating
      HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      server.createContext("/", exchange -> {
         Map<String, String> q = new HashMap<>();
         for (String pair : (exchange.getRequestURI().getRawQuery() + "&").split("&")) {
            q.put(pair.split("=")[0], URLDecoder.decode(pair.replaceAll("^[^=]*=?", ""), "UTF-8"));
         }
         String path = exchange.getRequestURI().getPath(), out = "", id = q.get("id");
         String images = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/";
         for (int i = 0; i < rows.size(); i++) {
            String[] r = rows.get(i).split("\t");
            if (path.equals("/wallpapers") && r[0].equals("W") && r[2].equals(q.get("cid"))) {
               out += r[1] + "\t" + images + r[3] + "\t" + r[4] + "\n";
            } else if (path.endsWith("_gif") && r[0].equals("G") && q.getOrDefault("cat", "").matches("|" + r[2])
                    && r[6].toLowerCase().contains(q.getOrDefault("q", "").toLowerCase())) {
               out += String.join("\t", r[1], images + r[3], r[4], r[5], r[6]) + "\n";
            } else if (path.equals("/view") && r[0].equals("G") && r[1].equals(id)) {
               r[5] = out = "" + (Long.parseLong(r[5]) + 1);
               rows.set(i, String.join("\t", r));
            }
         }
         if (path.equals("/rate")) {
            ratings.put(id + " " + q.get("device_id"), Double.valueOf(q.get("rate")));
            DoubleSummaryStatistics stats = new DoubleSummaryStatistics();
            ratings.forEach((key, rating) -> {
               if (key.startsWith(id + " ")) stats.accept(rating);
            });
            out = String.format("Rated. Average %.1f from %d ratings", stats.getAverage(), stats.getCount());
         }
         byte[] body = path.startsWith("/img/") ? Files.readAllBytes(Paths.get("stubs" + path)) : out.getBytes("UTF-8");
         exchange.sendResponseHeaders(200, body.length > 0 ? body.length : -1);
         exchange.getResponseBody().write(body);
         exchange.close();
      });
      server.start();
      return server;
   }

   public static void main(String[] args) throws IOException {
      start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
   }
}
