package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's server, on this machine only. GET /name serves the texture file name
 * from a folder. POST /api/user takes a save token (device id in its first 32 characters, the
 * score after character 168 up to the first 'A'), keeps each device's best score and answers with
 * the token's first 168 characters and "score A rank A percent", where rank is 1 + the number of
 * devices with a higher best and percent is rank * 100 / devices, rounded up.
 *
 * Alone: java stubs/standin/GameServer.java [port, 8080] [texture folder, stubs/textures]
 */
public class GameServer {
    private final HttpServer server;
    private final File textures;
    private final Map<String, Integer> best = new HashMap<>();

    public GameServer(int port, File textures) throws IOException {
        this.textures = textures;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/user", this::user);
        server.createContext("/", this::file);
        server.start();
    }

    // The address to give the game, as its game.server setting.
    public String address() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        File file = new File(textures, name);
        if (!"GET".equals(exchange.getRequestMethod()) || name.isEmpty() || name.contains("/") || !file.isFile()) {
            reply(exchange, 404, new byte[0]);
        } else {
            reply(exchange, 200, Files.readAllBytes(file.toPath()));
        }
    }

    private void user(HttpExchange exchange) throws IOException {
        String token = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int score;
        try {
            score = Integer.parseInt(token.substring(168).split("A")[0]);
        } catch (RuntimeException e) {
            reply(exchange, 400, new byte[0]);
            return;
        }
        String answer;
        synchronized (best) {
            String device = token.substring(0, 32);
            best.merge(device, score, Math::max);
            int mine = best.get(device);
            int rank = 1;
            for (int other : best.values()) {
                if (other > mine) {
                    rank++;
                }
            }
            int percent = (rank * 100 + best.size() - 1) / best.size();
            answer = token.substring(0, 168) + mine + "A" + rank + "A" + percent;
        }
        reply(exchange, 200, answer.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/textures"));
        System.out.println("game server stand-in at " + server.address());
    }
}
