package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

/**
 * Replacement server, for this machine, of the game portal's account server
 * (www.gameportal.example, api.game-portal.example) and the game vendor's wallet server
 * (log.gamevendor.example), which the app calls by those fixed names and which can't be had here.
 * HTTPS on 127.0.0.1:443; the hosts file beside it (-Djdk.net.hosts.file) points the names here,
 * and its certificate is the one in the trust store (-Djavax.net.ssl.trustStore), portal.p12.
 * Accounts and orders are kept in memory; every answer is computed from the request and them.
 */
public final class PortalServer {

	private static final Map<String, String> passwords = new HashMap<String, String>();
	private static final Map<String, String> userIds = new HashMap<String, String>();
	private static final Set<String> orders = new HashSet<String>();
	private static int lastUserId = 100000;
	private static HttpsServer server;

	/** While set, every route answers this page instead of JSON, as a host under maintenance does. */
	public static volatile String page;

	private interface Api {
		JSONObject answer(Map<String, String> request) throws Exception;
	}

	/** Starts the server once per JVM; a later call while it runs does nothing. */
	public static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keys.load(in, password);
		}
		KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		managers.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(managers.getKeyManagers(), null, null);

		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		serve("/api/mobile_game/reg.php", PortalServer::reg);
		serve("/api/mobile_game/login.php", PortalServer::login);
		serve("/api/mobile_game/change_password.php", PortalServer::changePassword);
		serve("/api/mobile_game/forget_password.php", PortalServer::forgetPassword);
		serve("/api/mg/", PortalServer::walet);
		server.start();
	}

	/** Stops answering; accounts and orders stay for the next start. */
	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static void serve(String path, Api api) {
		server.createContext(path, exchange -> {
			byte[] body = new byte[0];
			int status = 404;
			try {
				String shown = page;
				if (shown != null) {
					status = 503;
					body = shown.getBytes(StandardCharsets.UTF_8);
				} else {
					JSONObject answer = api.answer(request(exchange));
					if (answer != null) {
						status = 200;
						body = answer.toString().getBytes(StandardCharsets.UTF_8);
					}
				}
			} catch (Exception e) {
				status = 500;
				body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
			}
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
	}

	/** The query's fields and a form body's fields, and the request's path, which no field overrides. */
	private static Map<String, String> request(HttpExchange exchange) throws IOException {
		Map<String, String> fields = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String part : ((query == null ? "" : query) + "&" + form).split("&")) {
			int eq = part.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"),
						URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
			}
		}
		fields.put("path", exchange.getRequestURI().getPath());
		return fields;
	}

	private static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, digest));
	}

	private static String field(Map<String, String> request, String name) {
		String value = request.get(name);
		return value == null ? "" : value;
	}

	private static boolean signed(Map<String, String> request, String... parts) throws Exception {
		return md5(String.join("", parts)).equals(field(request, "sign"));
	}

	private static JSONObject refuse(String msg) throws Exception {
		return new JSONObject().put("result", "0").put("msg", msg);
	}

	private static JSONObject user(String email) throws Exception {
		return new JSONObject().put("result", "1").put("userid", userIds.get(email));
	}

	private static synchronized JSONObject reg(Map<String, String> request) throws Exception {
		String email = field(request, "email");
		String pwd = field(request, "pwd");
		if (!signed(request, email, pwd, field(request, "source"), "YOUR_REG_SIGN_KEY")) {
			return refuse("簽章錯誤");
		}
		if (passwords.containsKey(email)) {
			return refuse("此EMAIL已註冊");
		}
		passwords.put(email, pwd);
		userIds.put(email, String.valueOf(++lastUserId));
		return user(email);
	}

	private static synchronized JSONObject login(Map<String, String> request) throws Exception {
		String email = field(request, "email");
		String pwd = field(request, "pwd");
		if (!signed(request, email, pwd, "YOUR_LOGIN_SIGN_KEY")) {
			return refuse("簽章錯誤");
		}
		if (!pwd.equals(passwords.get(email))) {
			return refuse("帳號或密碼錯誤");
		}
		return user(email);
	}

	private static synchronized JSONObject changePassword(Map<String, String> request) throws Exception {
		String email = field(request, "email");
		String pwdold = field(request, "pwdold");
		String pwdnew = field(request, "pwdnew");
		if (!signed(request, email, pwdold, pwdnew, "YOUR_CHANGE_SIGN_KEY")) {
			return refuse("簽章錯誤");
		}
		if (!pwdold.equals(passwords.get(email))) {
			return refuse("帳號或舊密碼錯誤");
		}
		passwords.put(email, pwdnew);
		return user(email);
	}

	private static synchronized JSONObject forgetPassword(Map<String, String> request) throws Exception {
		String email = field(request, "email");
		if (!signed(request, email, "YOUR_FORGET_SIGN_KEY")) {
			return refuse("簽章錯誤");
		}
		if (!passwords.containsKey(email)) {
			return refuse("查無此EMAIL");
		}
		return new JSONObject().put("result", "1").put("msg", "重設密碼信已寄至 " + email);
	}

	private static synchronized JSONObject walet(Map<String, String> request) throws Exception {
		if (!field(request, "path").matches("/api/mg/walet_\\w+\\.php")) {
			return null;
		}
		for (String name : new String[] {"signature", "receipt", "orderid", "game_acc", "gamesn", "serversn"}) {
			if (field(request, name).isEmpty()) {
				return refuse("訂單資料不完整：" + name);
			}
		}
		if (!orders.add(field(request, "orderid"))) {
			return refuse("此訂單已處理過");
		}
		return new JSONObject().put("result", "1").put("msg", "訂單已記錄");
	}
}
