// Stand-in for the game's score server (http://scores.example/APP/): it keeps, in memory, the best
// score each player sends per app, and answers the app's three requests from them.
package scores;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class ScoreServer {
	static final String SEPARATOR = "--xx--xx--";
	private static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))");
	private static final Pattern ESCAPE = Pattern.compile("\\\\(?:u([0-9a-fA-F]{4})|(.))");
	private final HttpServer server;
	private final String release;
	private final Map<String, Map<String, Integer>> best = new HashMap<>();

	/** Serves on 127.0.0.1 (port 0: any free one), announcing release as the newest version. */
	public ScoreServer(int port, String release) throws IOException {
		this.release = release;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/APP/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> p = fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String path = exchange.getRequestURI().getPath();
		String reply;
		if (path.equals("/APP/APP_add_score.php"))
			reply = addScore(p.get("P3"), p.get("P1"), Integer.parseInt(p.get("P2")));
		else if (path.equals("/APP/APP_check_scores.php"))
			reply = topTen(p.get("P3"));
		else if (path.equals("/APP/APP_check_version.php"))
			reply = release;
		else
			reply = null;
		byte[] body = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	/** Keeps the player's best score for the app; the reply is the player's rank, counted from 1. */
	public synchronized String addScore(String app, String player, int score) {
		Map<String, Integer> scores = best.computeIfAbsent(app, k -> new HashMap<>());
		int mine = scores.merge(player, score, Math::max);
		return String.valueOf(1 + scores.values().stream().filter(s -> s > mine).count());
	}

	/** The app's ten best as name, score, name, score... joined by the separator, or "nothing". */
	public synchronized String topTen(String app) {
		Map<String, Integer> scores = best.getOrDefault(app, Map.of());
		if (scores.isEmpty())
			return "nothing";
		return scores.entrySet().stream()
				.sorted(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
				.limit(10).map(e -> e.getKey() + SEPARATOR + e.getValue()).collect(Collectors.joining(SEPARATOR));
	}

	/** The fields of the request body, a JSON array of one object {P1, P2, P3}. */
	static Map<String, String> fields(String json) {
		Map<String, String> fields = new HashMap<>();
		Matcher m = FIELD.matcher(json);
		while (m.find())
			fields.put(m.group(1), m.group(2) != null ? unescape(m.group(2)) : m.group(3));
		return fields;
	}

	private static String unescape(String s) {
		return ESCAPE.matcher(s).replaceAll(r -> Matcher.quoteReplacement(r.group(1) != null
				? String.valueOf((char) Integer.parseInt(r.group(1), 16))
				: "b".equals(r.group(2)) ? "\b" : "f".equals(r.group(2)) ? "\f" : "n".equals(r.group(2)) ? "\n"
				: "r".equals(r.group(2)) ? "\r" : "t".equals(r.group(2)) ? "\t" : r.group(2)));
	}

	/** Alone: java -cp target/classes scores.ScoreServer PORT RELEASE */
	public static void main(String[] args) throws IOException {
		ScoreServer s = new ScoreServer(Integer.parseInt(args[0]), args[1]);
		System.out.println("score server on 127.0.0.1:" + s.getPort() + ", newest release " + args[1]);
	}
}
