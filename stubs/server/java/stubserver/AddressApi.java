// Part of the stub mall server: a stand-in for the app's HTTP API server, which can't be had.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.MallServer.fail;
import static stubserver.MallServer.ok;
import static stubserver.Store.need;

/**
 * Stub mall server (stand-in for the mall's web service): Address/* (a member's addresses, the
 * region library and streets) and Coupon/* (a member's coupons, exchange by code).
 */
final class AddressApi {

  static void register(Map<String, MallServer.Api> r, Store s) {
    r.put("Address/addressList", f -> {
      String id = s.member(f).getString("m_id");
      List<JSONObject> list = new ArrayList<>();
      for (JSONObject a : s.addresses) {
        if (a.getString("m_id").equals(id)) {
          list.add(view(s, a));
        }
      }
      return list;
    });
    r.put("Address/getOneAddress", f -> {
      String id = s.member(f).getString("m_id");
      for (JSONObject a : s.addresses) {
        if (a.getString("m_id").equals(id) && "1".equals(a.getString("is_default"))) {
          return view(s, a);
        }
      }
      throw fail("暂无默认地址");
    });
    r.put("Address/addAddress", f -> {
      JSONObject a = new JSONObject();
      a.put("m_id", s.member(f).getString("m_id"));
      fill(s, a, f);
      a.put("address_id", s.nextId());
      s.addresses.add(a);
      return ok("添加成功", view(s, a));
    });
    r.put("Address/modifyAddress", f -> {
      JSONObject a = Store.find(s.addresses, "address_id", f.getOrDefault("address_id", ""));
      if (a == null) {
        throw fail("地址不存在");
      }
      fill(s, a, f);
      return ok("修改成功", view(s, a));
    });
    r.put("Address/deleteAddress", f -> {
      if (!s.addresses.remove(Store.find(s.addresses, "address_id", f.getOrDefault("address_id", "")))) {
        throw fail("地址不存在");
      }
      return ok("删除成功", "");
    });
    r.put("Address/getAddressLibrary", f -> {
      List<JSONObject> list = new ArrayList<>();
      for (JSONObject x : s.list("regions")) {
        if (x.getString("parent_id").equals(f.getOrDefault("parent_id", "0"))) {
          list.add(x);
        }
      }
      return list;
    });
    r.put("Address/streetList", f -> {
      List<JSONObject> list = new ArrayList<>();
      for (JSONObject x : s.list("streets")) {
        if (x.getString("region_id").equals(f.get("region_id"))) {
          list.add(Store.pick(x, "street_id", "street_name"));
        }
      }
      return list;
    });
    r.put("Coupon/couponList", f -> {
      String id = s.member(f).getString("m_id");
      List<JSONObject> list = new ArrayList<>();
      for (JSONObject c : s.coupons) {
        if (c.getString("m_id").equals(id)) {
          list.add(0, coupon(c));
        }
      }
      return list;
    });
    r.put("Coupon/exchangeCoupon", f -> {
      JSONObject m = s.member(f);
      JSONObject c = s.couponByField("cou_code", need(f, "cou_code", "兑换码"));
      if (c == null) {
        throw fail("兑换码无效");
      }
      for (JSONObject mc : s.coupons) {
        if (mc.getString("m_id").equals(m.getString("m_id")) && mc.getString("cou_id").equals(c.getString("cou_id"))) {
          throw fail("该优惠券已兑换");
        }
      }
      return ok("兑换成功", coupon(s.giveCoupon(m, c)));
    });
  }

  private static JSONObject coupon(JSONObject c) {
    return Store.pick(c, "m_cou_id", "cou_name", "condition", "value", "use_end_time", "is_used");
  }

  /** Checks and copies the address fields; a new default clears the member's other default. */
  private static void fill(Store s, JSONObject a, Map<String, String> f) {
    String consignee = need(f, "consignee", "收货人");
    String mobile = need(f, "mobile", "手机号");
    String area = need(f, "area", "所在地区");
    String region = need(f, "region_id", "所在地区");
    String street = need(f, "street_id", "街道");
    String address = need(f, "address", "详细地址");
    if (!Store.isPhone(mobile)) {
      throw fail("手机号格式不正确");
    }
    JSONObject st = Store.find(s.list("streets"), "street_id", street);
    if (st == null || !st.getString("region_id").equals(region)) {
      throw fail("请选择所在地区的街道");
    }
    boolean isDefault = "1".equals(f.get("is_default"));
    if (isDefault) {
      for (JSONObject other : s.addresses) {
        if (other.getString("m_id").equals(a.getString("m_id"))) {
          other.put("is_default", "0");
        }
      }
    }
    a.put("consignee", consignee);
    a.put("mobile", mobile);
    a.put("area", area);
    a.put("region_id", region);
    a.put("street_id", street);
    a.put("address", address);
    a.put("is_default", isDefault ? "1" : "0");
  }

  private static JSONObject view(Store s, JSONObject a) {
    JSONObject o = Store.pick(a, "address_id", "consignee", "mobile", "area", "address", "street_id", "region_id", "is_default");
    o.put("street_name", Store.find(s.list("streets"), "street_id", a.getString("street_id")).getString("street_name"));
    return o;
  }
}
