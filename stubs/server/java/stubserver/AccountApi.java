// Part of the stub mall server: a stand-in for the app's HTTP API server, which can't be had.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;

import static stubserver.MallServer.fail;
import static stubserver.MallServer.ok;
import static stubserver.Store.need;

/**
 * Stub mall server (stand-in for the mall's web service): RegisterLog/* (register, login, verify
 * codes, third-party login) and the Member/* calls about the account itself (memberCenter, account,
 * password and profile changes, withCheckVerify).
 */
final class AccountApi {
  private static final Random RANDOM = new Random();

  static void register(Map<String, MallServer.Api> r, Store s) {
    r.put("RegisterLog/sendVerify", f -> {
      String account = need(f, "account", "手机号");
      if (!Store.isPhone(account)) {
        throw fail("手机号格式不正确");
      }
      if ("2".equals(f.get("type")) && s.memberByAccount(account) == null) {
        throw fail("该手机号未注册");
      }
      String code = String.valueOf(100000 + RANDOM.nextInt(900000));
      s.codes.put(account, code);
      System.out.println("[stub mall] verify code for " + account + ": " + code);
      return ok("验证码已发送", "");
    });
    r.put("RegisterLog/register", f -> {
      String account = need(f, "account", "手机号");
      String password = password(f, "password");
      if (!Store.isPhone(account)) {
        throw fail("手机号格式不正确");
      }
      if (s.memberByAccount(account) != null) {
        throw fail("该手机号已注册");
      }
      s.checkCode(account, f.get("verify"));
      return ok("注册成功", userInfo(s, s.newMember(s.nextId(), account, password, "0")));
    });
    r.put("RegisterLog/resetPassword", f -> {
      JSONObject m = s.memberByAccount(need(f, "account", "手机号"));
      String password = password(f, "password");
      if (m == null) {
        throw fail("该手机号未注册");
      }
      s.checkCode(m.getString("account"), f.get("verify"));
      m.put("password", password);
      return ok("密码已重置", "");
    });
    r.put("RegisterLog/Login", f -> {
      JSONObject m = s.memberByAccount(need(f, "account", "账号"));
      if (m == null || !m.getString("password").equals(need(f, "password", "密码"))) {
        throw fail("账号或密码错误");
      }
      return ok("登录成功", userInfo(s, m));
    });
    r.put("RegisterLog/threeLogin", f -> {
      String openid = need(f, "openid", "openid");
      for (JSONObject m : s.members.values()) {
        if (openid.equals(m.getString("openid"))) {
          return ok("登录成功", userInfo(s, m));
        }
      }
      JSONObject m = s.newMember(s.nextId(), "", "", "0");
      m.put("openid", openid);
      m.put("type", f.getOrDefault("type", "2"));
      m.put("nickname", f.getOrDefault("nickname", "用户" + m.getString("m_id")));
      if (f.get("head_pic") != null) {
        m.put("head_pic", f.get("head_pic"));
      }
      return ok("登录成功", userInfo(s, m));
    });
    r.put("Member/memberCenter", f -> userInfo(s, s.member(f)));
    r.put("Member/withCheckVerify", f -> {
      s.checkCode(need(f, "account", "手机号"), f.get("verify"));
      return ok("验证成功", "");
    });
    r.put("Member/modifyAccountOne", f -> {
      JSONObject m = s.member(f);
      if (!m.getString("account").equals(f.get("account"))) {
        throw fail("手机号与当前账号不符");
      }
      s.checkCode(m.getString("account"), f.get("verify"));
      m.put("account_checked", true);
      return ok("验证成功", "");
    });
    r.put("Member/modifyAccountTwo", f -> {
      JSONObject m = s.member(f);
      String account = need(f, "account", "新手机号");
      if (!m.getBooleanValue("account_checked")) {
        throw fail("请先验证原手机号");
      }
      if (!Store.isPhone(account)) {
        throw fail("手机号格式不正确");
      }
      if (s.memberByAccount(account) != null) {
        throw fail("该手机号已注册");
      }
      s.checkCode(account, f.get("verify"));
      m.put("account", account);
      m.remove("account_checked");
      return ok("手机号已更换", userInfo(s, m));
    });
    r.put("Member/modifyPassword", f -> {
      JSONObject m = s.member(f);
      if (!m.getString("password").equals(f.get("password"))) {
        throw fail("原密码错误");
      }
      m.put("password", password(f, "new_password"));
      return ok("密码已修改", "");
    });
    r.put("Member/modifyBaseData", f -> {
      JSONObject m = s.member(f);
      String image = f.get("image@file");
      if (image == null && (f.get("nickname") == null || f.get("nickname").trim().isEmpty())) {
        throw fail("请填写昵称");
      }
      if (f.get("nickname") != null && !f.get("nickname").trim().isEmpty()) {
        m.put("nickname", f.get("nickname").trim());
      }
      if (image != null) {
        String name = "head" + m.getString("m_id") + "_" + s.nextId() + ".jpg";
        s.uploads.put(name, image.getBytes(StandardCharsets.ISO_8859_1));
        m.put("head_pic", "http://" + f.get("@host") + "/Uploads/" + name);
      }
      return ok("修改成功", userInfo(s, m));
    });
  }

  private static String password(Map<String, String> f, String key) {
    String password = need(f, key, "密码");
    if (password.length() < 6) {
      throw fail("密码不能少于6位");
    }
    return password;
  }

  /** UserInfo: the member with its referral figures, unread messages and grade. */
  static JSONObject userInfo(Store s, JSONObject m) {
    JSONObject u = Store.pick(m, "m_id", "type", "account", "head_pic", "nickname");
    String id = m.getString("m_id");
    int unread = 0;
    for (JSONObject msg : s.messages(id)) {
      unread += s.read.contains(id + ":" + msg.getString("message_id")) ? 0 : 1;
    }
    int paid = 0;
    for (JSONObject o : s.orders) {
      paid += o.getString("m_id").equals(id) && o.getBooleanValue("paid") ? 1 : 0;
    }
    u.put("rec_num", String.valueOf(s.teamSize(id)));
    u.put("rec_rew", Store.money(m.getDoubleValue("earned")));
    u.put("withdraw_money", Store.money(s.withdrawable(m)));
    u.put("not_read_num", String.valueOf(unread));
    u.put("grade", String.valueOf(Math.min(5, 1 + paid)));
    return u;
  }
}
