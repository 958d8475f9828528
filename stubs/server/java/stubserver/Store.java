// Part of the stub mall server: a stand-in for the app's HTTP API server, which can't be had.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stub mall server (stand-in for the mall's web service): in-memory state, the catalogue
 * (/stubserver/catalogue.json on the class path; "$img/" in it stands for its "img") and all that
 * members make. Entities are JSONObjects; money is kept as double, counts as int.
 */
final class Store {
  final JSONObject cat;
  final Map<String, JSONObject> members = new LinkedHashMap<>();
  final Map<String, JSONObject> merchants = new LinkedHashMap<>();
  /** goods_id to goods, each with its merchant_id and g_t_name. */
  final Map<String, JSONObject> goods = new LinkedHashMap<>();
  final List<JSONObject> addresses = new ArrayList<>();
  final List<JSONObject> banks = new ArrayList<>();
  final List<JSONObject> coupons = new ArrayList<>();
  final List<JSONObject> orders = new ArrayList<>();
  final List<JSONObject> recharges = new ArrayList<>();
  final List<JSONObject> records = new ArrayList<>();
  final List<JSONObject> comments = new ArrayList<>();
  final List<JSONObject> collections = new ArrayList<>();
  final Map<String, String> codes = new HashMap<>();
  final Map<String, byte[]> uploads = new HashMap<>();
  /** "m_id:message_id" of messages a member has opened. */
  final Set<String> read = new HashSet<>();
  private int seq = 100;
  private long sn;

  Store() {
    try (InputStream in = Store.class.getResourceAsStream("/stubserver/catalogue.json")) {
      String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      cat = JSON.parseObject(text.replace("$img/", JSON.parseObject(text).getString("img")));
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    long now = now();
    for (Object o : cat.getJSONArray("merchants")) {
      JSONObject m = (JSONObject) o;
      merchants.put(m.getString("merchant_id"), m);
      for (Object g : m.getJSONArray("goods")) {
        JSONObject x = (JSONObject) g;
        x.put("merchant_id", m.getString("merchant_id"));
        x.put("g_t_name", find(m.getJSONArray("goods_types").toJavaList(JSONObject.class), "g_t_id", x.getString("g_t_id")).get("g_t_name"));
        x.put("goods_logo", cat.getString("img") + "goods" + x.getString("goods_id") + ".jpg");
        x.put("sold", 0);
        goods.put(x.getString("goods_id"), x);
      }
    }
    for (Object o : cat.getJSONArray("members")) {
      JSONObject src = (JSONObject) o;
      JSONObject m = newMember(src.getString("m_id"), src.getString("account"), src.getString("password"), src.getString("parent"));
      m.put("nickname", src.getString("nickname"));
      m.put("balance", src.getDoubleValue("balance"));
      m.put("earned", src.getDoubleValue("reward"));
      m.put("create_time", now - 86400 * 30);
      for (Object c : src.getJSONArray("coupons")) {
        giveCoupon(m, couponByField("cou_id", (String) c));
      }
      for (Object a : src.getJSONArray("addresses")) {
        JSONObject address = new JSONObject((JSONObject) a);
        address.put("address_id", nextId());
        address.put("m_id", m.getString("m_id"));
        addresses.add(address);
      }
    }
    // Past orders, already paid: their sales and rewards are in the catalogue's figures.
    int minutes = 6;
    for (Object o : cat.getJSONArray("orders")) {
      JSONObject src = (JSONObject) o;
      JSONArray items = new JSONArray();
      for (Map.Entry<String, Object> e : src.getJSONObject("goods").entrySet()) {
        items.add(new JSONObject().fluentPut("goods_id", e.getKey()).fluentPut("number", e.getValue()));
      }
      JSONObject order = newOrder(members.get(src.getString("m_id")), merchants.get(src.getString("merchant_id")), items, null,
          find(addresses, "m_id", src.getString("m_id")), "");
      order.put("create_time", Math.max(monthStart(), now - 60L * --minutes));
      order.put("paid", true);
      order.put("status", src.getIntValue("status"));
      JSONArray c = src.getJSONArray("comment");
      if (c != null) {
        addComment(order, c.getString(0), c.getString(1), c.getString(2));
      }
    }
  }

  String nextId() {
    return String.valueOf(++seq);
  }

  /** A list of the catalogue. */
  List<JSONObject> list(String key) {
    return cat.getJSONArray(key).toJavaList(JSONObject.class);
  }

  /** Messages meant for the member (object_id "0" = everyone), newest first. */
  List<JSONObject> messages(String m_id) {
    List<JSONObject> found = new ArrayList<>();
    for (JSONObject msg : list("messages")) {
      if (msg.getString("object_id").equals("0") || msg.getString("object_id").equals(m_id)) {
        found.add(0, msg);
      }
    }
    return found;
  }

  /** {order_sn, status}: status "1" once the order or recharge was paid, else "0". */
  JSONObject payStatus(String order_sn, List<JSONObject> list) {
    JSONObject o = find(list, "order_sn", order_sn == null ? "" : order_sn);
    if (o == null) {
      throw MallServer.fail("订单不存在");
    }
    return new JSONObject(true).fluentPut("order_sn", order_sn).fluentPut("status", o.getBooleanValue("paid") ? "1" : "0");
  }

  static long now() {
    return System.currentTimeMillis() / 1000;
  }

  /** The first second of this month: the monthly spend counts from here. */
  static long monthStart() {
    return LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
  }

  static String money(double v) {
    return String.format(Locale.ROOT, "%.2f", v);
  }

  static double round(double v) {
    return Math.round(v * 100) / 100.0;
  }

  /** A copy of the named fields, money (double) as "0.00" and everything else as text. */
  static JSONObject pick(JSONObject src, String... keys) {
    JSONObject o = new JSONObject(true);
    for (String k : keys) {
      Object v = src.get(k);
      o.put(k, v instanceof Double ? money((Double) v) : v == null ? "" : String.valueOf(v));
    }
    return o;
  }

  /** The field's trimmed value; a missing or empty field is an error. */
  static String need(Map<String, String> f, String key, String what) {
    String v = f.get(key);
    if (v == null || v.trim().isEmpty()) {
      throw MallServer.fail("请填写" + what);
    }
    return v.trim();
  }

  static double amount(Map<String, String> f, String key) {
    try {
      double v = round(Double.parseDouble(need(f, key, "金额")));
      if (v > 0) {
        return v;
      }
    } catch (NumberFormatException ignored) {
    }
    throw MallServer.fail("金额不正确");
  }

  static boolean isPhone(String s) {
    return s != null && s.matches("1\\d{10}");
  }

  static JSONObject find(List<JSONObject> list, String key, String value) {
    for (JSONObject o : list) {
      if (o.getString(key).equals(value)) {
        return o;
      }
    }
    return null;
  }

  static List<JSONObject> page(List<JSONObject> list, Map<String, String> f) {
    int p = 1;
    try {
      p = Math.max(1, Integer.parseInt(f.get("p")));
    } catch (NumberFormatException ignored) {
    }
    return new ArrayList<>(list.subList(Math.min(list.size(), (p - 1) * 10), Math.min(list.size(), p * 10)));
  }

  JSONObject member(Map<String, String> f) {
    return member(f.get("m_id"));
  }

  JSONObject member(String m_id) {
    JSONObject m = m_id == null ? null : members.get(m_id);
    if (m == null) {
      throw MallServer.fail("请先登录");
    }
    return m;
  }

  JSONObject memberByAccount(String account) {
    for (JSONObject m : members.values()) {
      if (m.getString("account").equals(account)) {
        return m;
      }
    }
    return null;
  }

  JSONObject newMember(String id, String account, String password, String parent) {
    JSONObject m = new JSONObject();
    m.put("m_id", id);
    m.put("type", "1");
    m.put("account", account);
    m.put("password", password);
    m.put("nickname", account);
    m.put("head_pic", cat.getString("img") + "head.png");
    m.put("parent", parent);
    m.put("invite_code", "EC" + (10000 + Integer.parseInt(id)));
    m.put("balance", 0.0);
    m.put("earned", 0.0);
    m.put("withdrawn", 0.0);
    m.put("create_time", now());
    members.put(id, m);
    return m;
  }

  /** Checks the last code sent to the account and uses it up. */
  void checkCode(String account, String verify) {
    if (verify == null || !verify.equals(codes.get(account))) {
      throw MallServer.fail("验证码错误");
    }
    codes.remove(account);
  }

  /** Members referred at the given level (1 = by m_id directly, 2 = by those, ...). */
  List<JSONObject> team(String m_id, int level) {
    List<JSONObject> found = new ArrayList<>();
    for (JSONObject m : members.values()) {
      String up = m.getString("m_id");
      for (int i = 0; i < level && up != null; i++) {
        JSONObject u = members.get(up);
        up = u == null ? null : u.getString("parent");
      }
      if (m_id.equals(up)) {
        found.add(m);
      }
    }
    return found;
  }

  /** Members referred at levels 1 and 2. */
  int teamSize(String m_id) {
    return team(m_id, 1).size() + team(m_id, 2).size();
  }

  /** Sum of the paid, not cancelled orders of these members, optionally only since a time. */
  double spent(List<JSONObject> who, long since) {
    double sum = 0;
    for (JSONObject o : orders) {
      if (o.getBooleanValue("paid") && o.getIntValue("status") != 6 && o.getLongValue("create_time") >= since
          && who.contains(members.get(o.getString("m_id")))) {
        sum += o.getDoubleValue("order_price");
      }
    }
    return round(sum);
  }

  double withdrawable(JSONObject m) {
    return round(m.getDoubleValue("earned") - m.getDoubleValue("withdrawn"));
  }

  JSONObject couponByField(String key, String value) {
    for (Object o : cat.getJSONArray("coupons")) {
      if (((JSONObject) o).getString(key).equalsIgnoreCase(value)) {
        return (JSONObject) o;
      }
    }
    return null;
  }

  JSONObject giveCoupon(JSONObject m, JSONObject c) {
    JSONObject mc = new JSONObject();
    mc.put("m_cou_id", nextId());
    mc.put("m_id", m.getString("m_id"));
    mc.put("cou_id", c.getString("cou_id"));
    mc.put("cou_name", c.getString("cou_name"));
    mc.put("condition", c.getString("condition"));
    mc.put("value", c.getString("value"));
    mc.put("use_end_time", now() + 86400L * c.getIntValue("days"));
    mc.put("is_used", "0");
    coupons.add(mc);
    return mc;
  }

  /**
   * Prices items ([{goods_id, number}]) of one merchant and stores an unpaid order: the delivery
   * fee is added below the merchant's lowest price, the coupon's value taken off when the total
   * reaches its condition (the coupon is then used).
   */
  JSONObject newOrder(JSONObject member, JSONObject merchant, JSONArray items, String m_cou_id, JSONObject address, String remark) {
    JSONArray list = new JSONArray();
    double total = 0;
    for (Object o : items) {
      JSONObject item = (JSONObject) o;
      JSONObject g = goods.get(item.getString("goods_id"));
      int number = item.getIntValue("number");
      if (g == null || !g.getString("merchant_id").equals(merchant.getString("merchant_id"))) {
        throw MallServer.fail("商品不存在");
      }
      if (number <= 0) {
        continue;
      }
      if ("1".equals(g.getString("is_deals")) && number > g.getIntValue("limit_num")) {
        throw MallServer.fail(g.getString("goods_name") + "限购" + g.getString("limit_num") + "件");
      }
      JSONObject line = pick(g, "goods_id", "goods_name", "goods_logo", "goods_price");
      line.put("number", number);
      list.add(line);
      total += g.getDoubleValue("goods_price") * number;
    }
    if (list.isEmpty()) {
      throw MallServer.fail("请选择商品");
    }
    total = round(total);
    double fee = total < merchant.getDoubleValue("lowest_price") ? merchant.getDoubleValue("delivery_fee") : 0;
    double off = 0;
    JSONObject coupon = m_cou_id == null || m_cou_id.equals("0") ? null : find(coupons, "m_cou_id", m_cou_id);
    if (coupon != null && coupon.getString("m_id").equals(member.getString("m_id")) && "0".equals(coupon.getString("is_used"))
        && coupon.getLongValue("use_end_time") > now() && total + fee >= coupon.getDoubleValue("condition")) {
      off = coupon.getDoubleValue("value");
      coupon.put("is_used", "1");
    } else {
      coupon = null;
    }
    JSONObject order = new JSONObject();
    order.put("order_id", nextId());
    order.put("order_sn", orderSn());
    order.put("m_id", member.getString("m_id"));
    order.put("merchant_id", merchant.getString("merchant_id"));
    order.put("shop_name", merchant.getString("shop_name"));
    order.put("status", 0);
    order.put("paid", false);
    order.put("goods_list", list);
    order.put("goods_price", total);
    order.put("delivery_price", fee);
    order.put("coupon_value", off);
    order.put("m_cou_id", coupon == null ? "0" : coupon.getString("m_cou_id"));
    order.put("order_price", round(Math.max(0, total + fee - off)));
    order.put("remark", remark == null ? "" : remark);
    order.put("consignee", address.getString("consignee"));
    order.put("mobile", address.getString("mobile"));
    JSONObject street = find(list("streets"), "street_id", address.getString("street_id"));
    order.put("address", address.getString("area") + (street == null ? "" : street.getString("street_name")) + address.getString("address"));
    order.put("create_time", now());
    orders.add(order);
    return order;
  }

  String orderSn() {
    sn = Math.max(sn + 1, System.currentTimeMillis());
    return String.valueOf(sn);
  }

  /** Marks an order paid: status 1, goods sales counted, rewards credited to the buyer and up the chain. */
  void paid(JSONObject order) {
    order.put("paid", true);
    order.put("status", 1);
    for (Object o : order.getJSONArray("goods_list")) {
      JSONObject g = goods.get(((JSONObject) o).getString("goods_id"));
      g.put("sold", g.getIntValue("sold") + ((JSONObject) o).getIntValue("number"));
    }
    JSONArray rates = cat.getJSONArray("spread_rates");
    JSONObject up = members.get(order.getString("m_id"));
    for (int i = 0; i < rates.size() && up != null; i++) {
      up.put("earned", round(up.getDoubleValue("earned") + order.getDoubleValue("order_price") * rates.getDoubleValue(i)));
      up = members.get(up.getString("parent"));
    }
  }

  void record(JSONObject m, String title, String content, boolean in, double money) {
    JSONObject r = new JSONObject();
    r.put("m_id", m.getString("m_id"));
    r.put("title", title);
    r.put("content", content);
    r.put("symbol", in ? "0" : "1");
    r.put("money", money);
    r.put("create_time", now());
    records.add(0, r);
  }

  void addComment(JSONObject order, String merchantScore, String deliveryScore, String content) {
    StringBuilder group = new StringBuilder();
    for (Object o : order.getJSONArray("goods_list")) {
      group.append(group.length() == 0 ? "" : "、").append(((JSONObject) o).getString("goods_name"));
    }
    JSONObject c = new JSONObject();
    c.put("merchant_id", order.getString("merchant_id"));
    c.put("order_id", order.getString("order_id"));
    c.put("nickname", members.get(order.getString("m_id")).getString("nickname"));
    c.put("merchant_score", merchantScore);
    c.put("delivery_score", deliveryScore);
    c.put("content", content);
    c.put("goods_group", group.toString());
    c.put("create_time", now());
    comments.add(0, c);
    order.put("status", 5);
  }
}
