// Part of the stub mall server: a stand-in for the app's HTTP API server, which can't be had.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the mall's web service (http://www.mall-service.example/index.php/Api/ and its
 * Upgrade/upgrade endpoint), which can't be had: a small HTTP server on loopback that answers every
 * call of the app's src/.../http interfaces from in-memory state (Store) and the catalogue file.
 * Answers use the envelope {"flag":"success"|"error","message":..,"data":..}. Pictures under /Uploads/ are
 * the uploaded ones, else plain placeholders for those the catalogue names.
 */
public class MallServer {

  /** One API call: reads the request's fields, returns the data (or a Reply), throws Fail for an error. */
  interface Api {
    Object call(Map<String, String> f);
  }

  /** A success answer with its own message. */
  static final class Reply {
    final String message;
    final Object data;

    Reply(String message, Object data) {
      this.message = message;
      this.data = data;
    }
  }

  /** An error answer; data is what the app reads on failure (e.g. an empty list). */
  static final class Fail extends RuntimeException {
    final Object data;

    Fail(String message, Object data) {
      super(message);
      this.data = data;
    }
  }

  static Reply ok(String message, Object data) {
    return new Reply(message, data);
  }

  static Fail fail(String message) {
    return new Fail(message, "");
  }

  private static final String PREFIX = "/index.php/Api/";
  private final Map<String, Api> routes = new HashMap<>();
  private final Store store;
  private final HttpServer http;

  private MallServer(int port) throws IOException {
    store = new Store();
    AccountApi.register(routes, store);
    WalletApi.register(routes, store);
    MerchantApi.register(routes, store);
    OrderApi.register(routes, store);
    AddressApi.register(routes, store);
    InfoApi.register(routes, store);
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/", this::handle);
    http.start();
  }

  /** Starts a server with fresh state on the given port (0 = any free port) of the loopback address. */
  public static MallServer start(int port) {
    try {
      return new MallServer(port);
    } catch (IOException e) {
      throw new IllegalStateException("cannot listen on port " + port, e);
    }
  }

  public int getPort() {
    return http.getAddress().getPort();
  }

  public void stop() {
    http.stop(0);
  }

  /** The last verify code sendVerify made for the account, or null. */
  public String verifyCode(String account) {
    synchronized (store) {
      return store.codes.get(account);
    }
  }

  public static void main(String[] args) {
    MallServer server = start(Integer.parseInt(args[0]));
    System.out.println("Stub mall server on http://localhost:" + server.getPort() + PREFIX);
  }

  private void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    int status = 200;
    byte[] out;
    String type = "application/json; charset=utf-8";
    try {
      byte[] body = readAll(ex.getRequestBody());
      if (path.startsWith("/Uploads/")) {
        synchronized (store) {
          out = store.uploads.get(path.substring(9));
        }
        type = "image/jpeg";
        if (out == null) {
          out = placeholder(path.substring(9));
          type = "image/png";
        }
        if (out == null) {
          status = 404;
          out = new byte[0];
        }
      } else {
        Map<String, String> f = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), f);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) {
          parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9), f);
        } else {
          parseForm(new String(body, StandardCharsets.UTF_8), f);
        }
        f.put("@host", ex.getRequestHeaders().getFirst("Host"));
        Api api = path.startsWith(PREFIX) ? routes.get(path.substring(PREFIX.length())) : null;
        if (api == null) {
          status = 404;
          out = envelope(false, "no such call: " + path, "");
        } else {
          out = answer(api, f);
        }
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
      status = 500;
      out = envelope(false, "server error: " + e, "");
    }
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(out);
    }
  }

  /**
   * The plain placeholder PNG for a picture the catalogue names (shop1.jpg, goods3.jpg, ad2.jpg, icbc.png, ...):
   * stubserver/pictures/ holds one a kind, the name less its number and ending; null for any other name.
   */
  private static byte[] placeholder(String name) throws IOException {
    String kind = name.replaceAll("\\d*\\.\\w+$", "");
    try (InputStream in = MallServer.class.getResourceAsStream("pictures/" + kind + ".png")) {
      return in == null ? null : readAll(in);
    }
  }

  private byte[] answer(Api api, Map<String, String> f) {
    Object result;
    try {
      synchronized (store) {
        result = api.call(f);
      }
    } catch (Fail e) {
      return envelope(false, e.getMessage(), e.data);
    }
    if (result instanceof Reply) {
      return envelope(true, ((Reply) result).message, ((Reply) result).data);
    }
    if (result instanceof List && ((List<?>) result).isEmpty()) {
      return envelope(false, "暂无数据", result);
    }
    return envelope(true, "请求成功", result);
  }

  private static byte[] envelope(boolean success, String message, Object data) {
    JSONObject o = new JSONObject(true);
    o.put("flag", success ? "success" : "error");
    o.put("message", message);
    o.put("data", data == null ? "" : data);
    return JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8);
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) {
      bos.write(buf, 0, n);
    }
    return bos.toByteArray();
  }

  private static void parseForm(String s, Map<String, String> f) {
    if (s == null || s.isEmpty()) {
      return;
    }
    for (String pair : s.split("&")) {
      int i = pair.indexOf('=');
      if (i > 0) {
        f.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
      }
    }
  }

  private static String decode(String s) {
    try {
      return URLDecoder.decode(s, "UTF-8");
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

  /** Text parts go in as their value; a file part (with filename) goes in as ISO-8859-1 text of its bytes. */
  private static void parseMultipart(byte[] body, String boundary, Map<String, String> f) {
    String all = new String(body, StandardCharsets.ISO_8859_1);
    for (String part : all.split("--" + Pattern.quote(boundary.replace("\"", "")))) {
      int h = part.indexOf("\r\n\r\n");
      if (h < 0) {
        continue;
      }
      String head = part.substring(0, h);
      Matcher m = NAME.matcher(head);
      if (!m.find()) {
        continue;
      }
      String value = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
      if (head.contains("filename=")) {
        f.put(m.group(1) + "@file", value);
      } else {
        f.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
      }
    }
  }
}
