/*
 * Stand-in for the festival's web interface, http://www.festival.example:80/festival/interface.php,
 * from which the guide's online update (Network.sync) downloads its XML. It serves the XML file named
 * on the command line (read again for each request) and logs each query to stdout. It binds only to
 * 127.0.0.1. The guide keeps its host name: start the emulator with
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT, so its requests arrive here in absolute form.
 *
 * Usage: java FestivalServer PORT FILE
 */
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class FestivalServer {

	public static void main(String[] args) throws IOException {
		if (args.length != 2) {
			System.err.println("usage: java FestivalServer PORT FILE");
			System.exit(2);
		}
		HttpServer server = start(Integer.parseInt(args[0]), args[1]);
		System.out.println("FestivalServer on 127.0.0.1:" + server.getAddress().getPort() + " serving " + args[1]);
	}

	/**
	 * Starts the server; port 0 picks a free port (see getAddress()). Stop it with stop(0).
	 */
	public static HttpServer start(int port, final String file) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/festival/interface.php", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				System.out.println("query: " + exchange.getRequestURI().getRawQuery());
				byte[] body = Files.readAllBytes(Paths.get(file));
				exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}
}
