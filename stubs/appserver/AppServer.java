// Stand-in for the app's server, the four PHP pages under /DradaLixApk/, on loopback.
// Start it from the project root: java stubs/appserver/AppServer.java <port>
package appserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AppServer
{
	public static void main(String[] args) throws IOException
	{
		start(Integer.parseInt(args[0]));
		System.out.println("AppServer on http://127.0.0.1:" + args[0] + "/DradaLixApk/");
	}

	public static HttpServer start(int port) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		Set<String> users = ConcurrentHashMap.newKeySet();
		server.createContext("/DradaLixApk/", exchange ->
		{
			String page = exchange.getRequestURI().getPath().substring("/DradaLixApk/".length());
			String email = email(exchange.getRequestURI().getRawQuery());
			if (page.equals("apkUsers.php"))
			{
				if (email == null || email.isEmpty())
				{
					answer(exchange, 400, "No email given.");
					return;
				}
				users.add(email);
				System.out.println("registered " + email);
				answer(exchange, 200, "ok");
				return;
			}
			Path section = Paths.get("stubs/appserver", page.replaceFirst("Apk\\.php$", ".txt"));
			if (!page.matches("\\w+Apk\\.php") || !Files.exists(section))
			{
				answer(exchange, 404, "No such page.");
				return;
			}
			List<String> entries = Files.readAllLines(section);
			StringBuilder html = new StringBuilder("<html><body>");
			if (email == null || !users.contains(email))
			{
				html.append("<p>This email is not registered.</p>");
			}
			else
			{
				html.append("<h1>").append(entries.get(0)).append("</h1><ul>");
				for (String entry : entries.subList(1, entries.size()))
				{
					html.append("<li>").append(entry).append("</li>");
				}
				html.append("</ul>");
			}
			answer(exchange, 200, html.append("</body></html>").toString());
		});
		server.start();
		return server;
	}

	// The decoded value of the query's email parameter, or null when it has none.
	static String email(String query)
	{
		for (String pair : query == null ? new String[0] : query.split("&"))
		{
			if (pair.startsWith("email="))
			{
				return URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
			}
		}
		return null;
	}

	static void answer(HttpExchange exchange, int status, String body) throws IOException
	{
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}
}
