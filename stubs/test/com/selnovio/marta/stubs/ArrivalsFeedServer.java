/*
 * Stand-in for the transit operator's real-time arrivals feed, which can't be reached from here:
 * a small HTTP server on this machine that answers every GET with the JSON array of arrivals
 * (DESTINATION, DIRECTION, EVENT_TIME, LINE, NEXT_ARR, STATION, TRAIN_ID, WAITING_SECONDS,
 * WAITING_TIME) read from the file it is given, read anew on each request.
 * Start: java -cp target/test-classes com.selnovio.marta.stubs.ArrivalsFeedServer FILE [PORT]
 * and point the app at it with -Dmarta.feed.url=http://127.0.0.1:PORT/
 */
package com.selnovio.marta.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ArrivalsFeedServer implements HttpHandler {
    private final Path arrivalsFile;
    private final HttpServer server;

    public ArrivalsFeedServer(Path arrivalsFile, int port) throws IOException {
        this.arrivalsFile = arrivalsFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The address to give the app as marta.feed.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] body = Files.readAllBytes(arrivalsFile);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        ArrivalsFeedServer feed = new ArrivalsFeedServer(Paths.get(args[0]), port);
        System.out.println("arrivals feed at " + feed.url() + " serving " + args[0]);
    }
}
