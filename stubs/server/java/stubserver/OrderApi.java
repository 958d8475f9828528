// Part of the stub mall server: a stand-in for the app's HTTP API server, which can't be had.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.MallServer.fail;
import static stubserver.MallServer.ok;
import static stubserver.Store.need;

/**
 * Stub mall server (stand-in for the mall's web service): Order/* — commit, pay by balance,
 * payment status, lists by tab, details, cancel, confirm and review. Status: 0 unpaid, 1 paid
 * (awaiting acceptance), 2/3 in delivery, 4 to review, 5 reviewed, 6 cancelled.
 */
final class OrderApi {
  /** orderList's type to the statuses it shows (type 1 = all). */
  private static final String[] TABS = {null, null, "0", "1", "23", "4"};

  static void register(Map<String, MallServer.Api> r, Store s) {
    r.put("Order/addOrder", f -> {
      JSONObject m = s.member(f);
      JSONObject merchant = s.merchants.get(f.get("merchant_id"));
      if (merchant == null) {
        throw fail("商家不存在");
      }
      JSONObject address = Store.find(s.addresses, "address_id", f.getOrDefault("address_id", ""));
      if (address == null || !address.getString("m_id").equals(m.getString("m_id"))) {
        throw fail("请选择收货地址");
      }
      JSONArray items;
      try {
        items = JSON.parseArray(need(f, "goods_json", "商品"));
      } catch (RuntimeException e) {
        throw fail("商品数据有误");
      }
      JSONObject order = s.newOrder(m, merchant, items, f.get("m_cou_id"), address, f.get("remark"));
      return ok("下单成功", Store.pick(order, "order_id", "order_sn", "order_price"));
    });
    r.put("Order/balancePay", f -> {
      JSONObject order = Store.find(s.orders, "order_sn", f.getOrDefault("order_sn", ""));
      if (order == null) {
        throw fail("订单不存在");
      }
      if (order.getBooleanValue("paid") || order.getIntValue("status") != 0) {
        throw fail("订单已支付或已取消");
      }
      JSONObject m = s.members.get(order.getString("m_id"));
      double price = order.getDoubleValue("order_price");
      if (m.getDoubleValue("balance") < price) {
        throw fail("余额不足");
      }
      m.put("balance", Store.round(m.getDoubleValue("balance") - price));
      s.paid(order);
      s.record(m, "订单支付", order.getString("shop_name") + "订单" + order.getString("order_sn"), false, price);
      return ok("支付成功", s.payStatus(order.getString("order_sn"), s.orders));
    });
    r.put("Order/findStatus", f -> s.payStatus(f.get("order_sn"), s.orders));
    r.put("Order/orderList", f -> {
      String id = s.member(f).getString("m_id");
      int type;
      try {
        type = Integer.parseInt(f.getOrDefault("type", "1"));
      } catch (NumberFormatException e) {
        type = -1;
      }
      if (type < 1 || type >= TABS.length) {
        throw fail("查询类型不正确");
      }
      List<JSONObject> list = new ArrayList<>();
      for (JSONObject o : s.orders) {
        if (o.getString("m_id").equals(id) && (TABS[type] == null || TABS[type].contains(o.getString("status")))) {
          JSONObject x = Store.pick(o, "order_id", "order_sn", "merchant_id", "shop_name", "status", "order_price", "create_time");
          x.put("goods_list", lines(o));
          list.add(0, x);
        }
      }
      return Store.page(list, f);
    });
    r.put("Order/orderInfo", f -> {
      JSONObject o = order(s, f);
      JSONObject x = Store.pick(o, "order_id", "order_sn", "status", "merchant_id", "shop_name", "consignee", "mobile", "address",
          "delivery_price", "coupon_value", "goods_price", "order_price", "remark", "create_time");
      int status = o.getIntValue("status");
      JSONArray courier = s.merchants.get(o.getString("merchant_id")).getJSONArray("courier");
      boolean sent = status >= 2 && status <= 5;
      x.put("delivery_id", sent ? courier.getString(0) : "0");
      x.put("delivery_name", sent ? courier.getString(1) : "");
      x.put("delivery_mobile", sent ? courier.getString(2) : "");
      x.put("goods_list", lines(o));
      return x;
    });
    r.put("Order/cancelOrder", f -> {
      JSONObject o = order(s, f);
      if (o.getIntValue("status") > 2) {
        throw fail("该订单不能取消");
      }
      o.put("status", 6);
      JSONObject coupon = Store.find(s.coupons, "m_cou_id", o.getString("m_cou_id"));
      if (!o.getBooleanValue("paid") && coupon != null) {
        coupon.put("is_used", "0");
      }
      if (o.getBooleanValue("paid")) {
        JSONObject m = s.members.get(o.getString("m_id"));
        double price = o.getDoubleValue("order_price");
        m.put("balance", Store.round(m.getDoubleValue("balance") + price));
        s.record(m, "订单退款", o.getString("shop_name") + "订单" + o.getString("order_sn"), true, price);
      }
      return ok("订单已取消", "");
    });
    r.put("Order/confirmOrder", f -> {
      JSONObject o = order(s, f);
      if (o.getIntValue("status") != 2 && o.getIntValue("status") != 3) {
        throw fail("该订单不能确认收货");
      }
      o.put("status", 4);
      return ok("已确认收货", "");
    });
    r.put("Order/commentOrder", f -> {
      JSONObject o = order(s, f);
      if (o.getIntValue("status") != 4) {
        throw fail("该订单不能评价");
      }
      String content = need(f, "content", "评价");
      String[] scores = {f.get("merchant_score"), f.get("delivery_score")};
      for (String score : scores) {
        try {
          double v = Double.parseDouble(score);
          if (v < 0 || v > 10) {
            throw fail("评分不正确");
          }
        } catch (NumberFormatException | NullPointerException e) {
          throw fail("评分不正确");
        }
      }
      s.addComment(o, scores[0], scores[1], content);
      return ok("评价成功", "");
    });
  }

  private static JSONObject order(Store s, Map<String, String> f) {
    JSONObject o = Store.find(s.orders, "order_id", f.getOrDefault("order_id", ""));
    if (o == null) {
      throw fail("订单不存在");
    }
    return o;
  }

  private static List<JSONObject> lines(JSONObject o) {
    List<JSONObject> list = new ArrayList<>();
    for (Object line : o.getJSONArray("goods_list")) {
      JSONObject x = Store.pick((JSONObject) line, "goods_id", "goods_name", "goods_logo", "goods_price", "number");
      x.put("create_time", o.getString("create_time"));
      list.add(x);
    }
    return list;
  }
}
