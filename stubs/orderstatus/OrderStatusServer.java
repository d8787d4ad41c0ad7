package orderstatus;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the order-status server that PayUtils asks, on 127.0.0.1: it answers {"error":0} (paid) for
 * a cpOrderId that a test's own call to markPaid marked, and {"error":1} (unpaid) for any other. PayUtils'
 * URL stays as it is: start() points the JVM's proxy setting (http.proxyHost, http.proxyPort) at this
 * server, which answers the absolute URL that HttpURLConnection sends to a proxy.
 */
public class OrderStatusServer {
	private final Set<String> paid = ConcurrentHashMap.newKeySet();
	private HttpServer server;

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			String orderId = null;
			for (String pair : query == null ? new String[0] : query.split("&")) {
				if (pair.startsWith("cpOrderId="))
					orderId = pair.substring("cpOrderId=".length());
			}
			byte[] body = ("{\"error\":" + (paid.contains(orderId) ? 0 : 1) + "}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void markPaid(String cpOrderId) {
		paid.add(cpOrderId);
	}

	public void stop() {
		server.stop(0);
	}
}
