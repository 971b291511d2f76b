// Stand-in for the app's server, which can't be had here: a JDK-only HTTP server over data.txt and
// img/ in stubs/. From the project folder: java stubs/server/ApiServer.java [port] (8080).
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.DoubleSummaryStatistics;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ApiServer {

   public static HttpServer start(int port) throws IOException {
      // W id category image unlockType, or G id category image rating views title
      List<String> rows = Files.readAllLines(Paths.get("stubs/data.txt"));
      Map<String, Double> ratings = new HashMap<>(); // "wallpaper device" -> rating
      HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      server.createContext("/", exchange -> {
         Map<String, String> q = new HashMap<>();
         for (String pair : (exchange.getRequestURI().getRawQuery() + "&").split("&")) {
            q.put(pair.split("=")[0], URLDecoder.decode(pair.replaceAll("^[^=]*=?", ""), "UTF-8"));
         }
         String path = exchange.getRequestURI().getPath(), out = "";
         String images = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/";
         for (int i = 0; i < rows.size(); i++) {
            String[] r = rows.get(i).split("\t");
            if (path.equals("/wallpapers") && r[0].equals("W") && r[2].equals(q.get("cid"))) {
               out += r[1] + "\t" + images + r[3] + "\t" + r[4] + "\n";
            } else if (path.endsWith("_gif") && r[0].equals("G") && q.getOrDefault("cat", "").matches("|" + r[2])
                    && r[6].toLowerCase().contains(q.getOrDefault("q", "").toLowerCase())) {
               out += String.join("\t", r[1], images + r[3], r[4], r[5], r[6]) + "\n";
            } else if (path.equals("/view") && r[0].equals("G") && r[1].equals(q.get("id"))) {
               r[5] = out = String.valueOf(Long.parseLong(r[5]) + 1);
               rows.set(i, String.join("\t", r));
            }
         }
         if (path.equals("/rate")) {
            ratings.put(q.get("id") + " " + q.get("device_id"), Double.valueOf(q.get("rate")));
            DoubleSummaryStatistics stats = ratings.entrySet().stream().filter(e -> e.getKey().startsWith(q.get("id") + " "))
                    .mapToDouble(Map.Entry::getValue).summaryStatistics();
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
