// Part of the stub mall server: a stand-in for the app's HTTP API server, which can't be had.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.MallServer.fail;
import static stubserver.MallServer.ok;
import static stubserver.Store.need;

/**
 * Stub mall server (stand-in for the mall's web service): Merchant/* (home, merchant types,
 * search, merchant page, goods, comments) and Collection/* (collected shops and goods per member).
 */
final class MerchantApi {

  static void register(Map<String, MallServer.Api> r, Store s) {
    r.put("Merchant/index", f -> {
      JSONObject o = new JSONObject(true);
      o.put("advert", s.list("adverts"));
      o.put("merchant_type_list", s.list("merchant_types"));
      o.put("merchant_list", shops(s, f, null, null, "1"));
      return o;
    });
    r.put("Merchant/merchantTypePage", f -> shops(s, f, need(f, "merchant_type_id", "商家类型"), null, f.get("sort_order")));
    r.put("Merchant/find", f -> {
      String key = need(f, "keywords", "关键字");
      List<JSONObject> goods = new ArrayList<>();
      for (JSONObject g : s.goods.values()) {
        if (g.getString("goods_name").contains(key)) {
          JSONObject x = Store.pick(g, "goods_id", "merchant_id", "goods_name", "goods_price", "goods_logo");
          x.put("sales", String.valueOf(sales(g)));
          goods.add(x);
        }
      }
      JSONObject o = new JSONObject(true);
      o.put("merchant_list", shops(s, f, null, key, "1"));
      o.put("goods_list", goods);
      return o;
    });
    r.put("Merchant/merchantInfo", f -> {
      JSONObject m = merchant(s, f);
      JSONObject o = shop(s, m, f);
      o.putAll(Store.pick(m, "start_time", "end_time", "shop_address", "service_telephone"));
      o.put("is_collection", collected(s, f.get("m_id"), "1", m.getString("merchant_id")));
      return o;
    });
    r.put("Merchant/merchantGoodsList", f -> {
      JSONObject m = merchant(s, f);
      String type = f.get("g_t_id");
      String key = f.get("keywords");
      List<JSONObject> list = new ArrayList<>();
      for (JSONObject g : s.goods.values()) {
        if (g.getString("merchant_id").equals(m.getString("merchant_id"))
            && (type == null || type.equals("0") || type.equals(g.getString("g_t_id")))
            && (key == null || g.getString("goods_name").contains(key.trim()))) {
          JSONObject x = Store.pick(g, "goods_id", "goods_name", "goods_price", "goods_logo", "g_t_name", "is_deals", "limit_num", "sort_order");
          x.put("sales", String.valueOf(sales(g)));
          list.add(x);
        }
      }
      JSONObject o = Store.pick(m, "lowest_price", "delivery_fee");
      o.put("is_collection", collected(s, f.get("m_id"), "1", m.getString("merchant_id")));
      List<JSONObject> types = new ArrayList<>();
      for (Object t : m.getJSONArray("goods_types")) {
        types.add(Store.pick((JSONObject) t, "g_t_id", "g_t_name"));
      }
      o.put("goods_type_list", types);
      o.put("goods_list", list);
      if (list.isEmpty()) {
        throw new MallServer.Fail("没有找到相关商品", o);
      }
      return o;
    });
    r.put("Merchant/merchantGoodsInfo", f -> {
      JSONObject g = s.goods.get(f.get("goods_id"));
      if (g == null) {
        throw fail("商品不存在");
      }
      JSONObject m = s.merchants.get(g.getString("merchant_id"));
      JSONObject o = Store.pick(g, "goods_id", "merchant_id", "goods_name", "goods_price", "is_deals", "limit_num", "goods_logo");
      o.putAll(Store.pick(m, "shop_name", "lowest_price", "delivery_fee"));
      o.put("sales", String.valueOf(sales(g)));
      o.put("goods_detail", "<p>" + g.getString("goods_name") + "，" + g.getString("goods_price") + "元/份，由"
          + m.getString("shop_name") + "配送到家。</p>");
      o.put("is_collection", collected(s, f.get("m_id"), "2", g.getString("goods_id")));
      o.put("invite_link", s.cat.getString("invite_link") + (f.get("m_id") == null ? "" : "/m_id/" + f.get("m_id")));
      List<JSONObject> pics = new ArrayList<>();
      pics.add(new JSONObject().fluentPut("pic", g.getString("goods_logo")));
      o.put("goods_picture", pics);
      return o;
    });
    r.put("Merchant/merchantCommentList", f -> {
      String id = merchant(s, f).getString("merchant_id");
      List<JSONObject> list = new ArrayList<>();
      for (JSONObject c : s.comments) {
        if (c.getString("merchant_id").equals(id)) {
          list.add(Store.pick(c, "nickname", "content", "merchant_score", "goods_group", "create_time"));
        }
      }
      return Store.page(list, f);
    });
    r.put("Collection/addCollection", f -> {
      String[] key = collectionKey(s, f);
      if (collected(s, key[0], key[1], key[2]).equals("1")) {
        throw fail("已收藏");
      }
      s.collections.add(0, new JSONObject().fluentPut("m_id", key[0]).fluentPut("object_type", key[1]).fluentPut("object_id", key[2]));
      return ok("收藏成功", "");
    });
    r.put("Collection/deleteCollection", f -> {
      String[] key = collectionKey(s, f);
      if (!s.collections.removeIf(c -> c.getString("m_id").equals(key[0]) && c.getString("object_type").equals(key[1])
          && c.getString("object_id").equals(key[2]))) {
        throw fail("未收藏");
      }
      return ok("已取消收藏", "");
    });
    r.put("Collection/merCollectionList", f -> {
      List<JSONObject> list = new ArrayList<>();
      for (String id : collectedIds(s, s.member(f), "1")) {
        list.add(shop(s, s.merchants.get(id), f));
      }
      return list;
    });
    r.put("Collection/goodsCollectionList", f -> {
      List<JSONObject> list = new ArrayList<>();
      for (String id : collectedIds(s, s.member(f), "2")) {
        JSONObject g = s.goods.get(id);
        JSONObject x = Store.pick(g, "merchant_id", "goods_name", "goods_price", "goods_logo");
        x.put("goods_info", id);
        x.put("sales", String.valueOf(sales(g)));
        list.add(x);
      }
      return list;
    });
  }

  private static JSONObject merchant(Store s, Map<String, String> f) {
    JSONObject m = s.merchants.get(f.get("merchant_id"));
    if (m == null) {
      throw fail("商家不存在");
    }
    return m;
  }

  static int sales(JSONObject g) {
    return g.getIntValue("sales") + g.getIntValue("sold");
  }

  /** GoodInfo of a merchant: figures from its goods and comments, distance from lng/lat (km). */
  private static JSONObject shop(Store s, JSONObject m, Map<String, String> f) {
    JSONObject o = Store.pick(m, "merchant_id", "merchant_type_id", "shop_name", "head_pic", "comment_del_time", "lowest_price", "delivery_fee", "status");
    int sales = 0;
    for (JSONObject g : s.goods.values()) {
      sales += g.getString("merchant_id").equals(m.getString("merchant_id")) ? sales(g) : 0;
    }
    double score = 0;
    int n = 0;
    for (JSONObject c : s.comments) {
      if (c.getString("merchant_id").equals(m.getString("merchant_id"))) {
        score += c.getDoubleValue("merchant_score");
        n++;
      }
    }
    o.put("sales", String.valueOf(sales));
    o.put("comment_num", String.valueOf(n));
    o.put("comment_score", n == 0 ? m.getString("comment_score") : String.format(Locale.ROOT, "%.1f", score / n));
    o.put("distance", String.format(Locale.ROOT, "%.2f", distance(m, f)));
    return o;
  }

  /** Merchants of a type and/or with the key in their names: sort "2" by most comments, else nearest first. */
  private static List<JSONObject> shops(Store s, Map<String, String> f, String type, String key, String sort) {
    List<JSONObject> list = new ArrayList<>();
    for (JSONObject m : s.merchants.values()) {
      if ((type == null || type.equals(m.getString("merchant_type_id"))) && (key == null || m.getString("shop_name").contains(key))) {
        list.add(shop(s, m, f));
      }
    }
    list.sort("2".equals(sort) ? Comparator.comparing((JSONObject o) -> -o.getIntValue("comment_num"))
        : Comparator.comparing((JSONObject o) -> o.getDoubleValue("distance")));
    return list;
  }

  private static double distance(JSONObject m, Map<String, String> f) {
    try {
      double lat1 = Math.toRadians(Double.parseDouble(f.get("lat")));
      double lat2 = Math.toRadians(m.getDoubleValue("lat"));
      double dLng = Math.toRadians(m.getDoubleValue("lng") - Double.parseDouble(f.get("lng")));
      double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
      return 6371 * 2 * Math.asin(Math.sqrt(a));
    } catch (RuntimeException e) {
      return 0;
    }
  }

  private static String collected(Store s, String m_id, String type, String id) {
    for (JSONObject c : s.collections) {
      if (c.getString("m_id").equals(m_id) && c.getString("object_type").equals(type) && c.getString("object_id").equals(id)) {
        return "1";
      }
    }
    return "0";
  }

  private static List<String> collectedIds(Store s, JSONObject m, String type) {
    List<String> ids = new ArrayList<>();
    for (JSONObject c : s.collections) {
      if (c.getString("m_id").equals(m.getString("m_id")) && c.getString("object_type").equals(type)) {
        ids.add(c.getString("object_id"));
      }
    }
    return ids;
  }

  /** {m_id, object_type, object_id} of a collection request, checked. */
  private static String[] collectionKey(Store s, Map<String, String> f) {
    String m_id = s.member(f).getString("m_id");
    String type = f.get("object_type");
    String id = need(f, "object_id", "收藏对象");
    if (!("1".equals(type) && s.merchants.containsKey(id)) && !("2".equals(type) && s.goods.containsKey(id))) {
      throw fail("收藏对象不存在");
    }
    return new String[]{m_id, type, id};
  }
}
