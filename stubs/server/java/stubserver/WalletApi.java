// Part of the stub mall server: a stand-in for the app's HTTP API server, which can't be had.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.MallServer.fail;
import static stubserver.MallServer.ok;
import static stubserver.Store.need;

/**
 * Stub mall server (stand-in for the mall's web service): the Member/* wallet and promotion calls:
 * bank cards, balance, records, recharge, withdraw, rollout, payment status and the referral
 * figures (spreadPage, spreadTeam, spreadMemList).
 */
final class WalletApi {

  static void register(Map<String, MallServer.Api> r, Store s) {
    r.put("Member/supportBankList", f -> {
      List<JSONObject> list = new ArrayList<>();
      for (JSONObject b : s.list("banks")) {
        list.add(Store.pick(b, "support_bank_id", "bank_name", "bank_icon"));
      }
      return list;
    });
    r.put("Member/addMemberBank", f -> {
      JSONObject m = s.member(f);
      String name = need(f, "name", "持卡人姓名");
      String card = need(f, "card_number", "银行卡号").replace(" ", "");
      JSONObject bank = Store.find(s.list("banks"), "support_bank_id", need(f, "support_bank_id", "银行"));
      String mobile = need(f, "mobile", "预留手机号");
      if (bank == null) {
        throw fail("不支持该银行");
      }
      if (!card.matches("\\d{12,19}")) {
        throw fail("银行卡号不正确");
      }
      if (!Store.isPhone(mobile)) {
        throw fail("手机号格式不正确");
      }
      for (JSONObject b : s.banks) {
        if (b.getString("m_id").equals(m.getString("m_id")) && b.getString("card_number").equals(card)) {
          throw fail("该银行卡已绑定");
        }
      }
      JSONObject b = Store.pick(bank, "support_bank_id", "bank_name", "bank_icon");
      b.put("m_bank_id", s.nextId());
      b.put("m_id", m.getString("m_id"));
      b.put("name", name);
      b.put("card_number", card);
      b.put("mobile", mobile);
      s.banks.add(b);
      return ok("绑定成功", bankView(b));
    });
    r.put("Member/deleteMemberBank", f -> {
      if (!s.banks.remove(Store.find(s.banks, "m_bank_id", need(f, "m_bank_id", "银行卡")))) {
        throw fail("银行卡不存在");
      }
      return ok("删除成功", "");
    });
    r.put("Member/memberBankList", f -> {
      String id = s.member(f).getString("m_id");
      List<JSONObject> list = new ArrayList<>();
      for (JSONObject b : s.banks) {
        if (b.getString("m_id").equals(id)) {
          list.add(bankView(b));
        }
      }
      return list;
    });
    r.put("Member/myBalance", f -> {
      JSONObject m = s.member(f);
      JSONObject o = Store.pick(m, "balance");
      o.put("reward", Store.money(s.withdrawable(m)));
      o.put("use_money", s.cat.getString("use_money"));
      o.put("order_money", Store.money(monthSpent(s, m)));
      return o;
    });
    r.put("Member/findStatus", f -> {
      List<JSONObject> all = new ArrayList<>(s.recharges);
      all.addAll(s.orders);
      return s.payStatus(f.get("order_sn"), all);
    });
    r.put("Member/balancePayments", f -> {
      String id = s.member(f).getString("m_id");
      List<JSONObject> list = new ArrayList<>();
      for (JSONObject rec : s.records) {
        if (rec.getString("m_id").equals(id)) {
          list.add(Store.pick(rec, "title", "content", "symbol", "money", "create_time"));
        }
      }
      return list;
    });
    r.put("Member/recharge", f -> {
      JSONObject m = s.member(f);
      double money = Store.amount(f, "money");
      String type = f.get("type");
      if (!"1".equals(type) && !"2".equals(type)) {
        throw fail("请选择支付方式");
      }
      JSONObject o = new JSONObject();
      o.put("order_sn", s.orderSn());
      o.put("m_id", m.getString("m_id"));
      o.put("money", money);
      o.put("type", type);
      o.put("paid", false);
      o.put("create_time", Store.now());
      s.recharges.add(o);
      return ok("充值订单已生成", Store.pick(o, "order_sn", "money"));
    });
    r.put("Member/withdraw", f -> {
      JSONObject m = s.member(f);
      JSONObject bank = Store.find(s.banks, "m_bank_id", need(f, "m_bank_id", "银行卡"));
      double money = Store.amount(f, "money");
      if (bank == null || !bank.getString("m_id").equals(m.getString("m_id"))) {
        throw fail("请先选择提现银行卡");
      }
      double use = s.cat.getDoubleValue("use_money");
      if (monthSpent(s, m) < use) {
        throw fail("当月消费满" + Store.money(use) + "元之后才可提现");
      }
      if (money > s.withdrawable(m)) {
        throw fail("可提现奖金不足");
      }
      m.put("withdrawn", Store.round(m.getDoubleValue("withdrawn") + money));
      String card = bank.getString("card_number");
      s.record(m, "奖金提现", "提现到" + bank.getString("bank_name") + "(尾号" + card.substring(card.length() - 4) + ")", false, money);
      return ok("提现申请已提交", Store.pick(m, "withdrawn"));
    });
    r.put("Member/rollout", f -> {
      JSONObject m = s.member(f);
      double money = Store.amount(f, "money");
      String alipay = need(f, "alipay_number", "支付宝帐号");
      if (money > m.getDoubleValue("balance")) {
        throw fail("余额不足");
      }
      m.put("balance", Store.round(m.getDoubleValue("balance") - money));
      s.record(m, "余额转出", "转出到支付宝" + alipay, false, money);
      return ok("转出成功", Store.pick(m, "balance"));
    });
    r.put("Member/spreadPage", f -> {
      JSONObject m = s.member(f);
      JSONObject o = Store.pick(m, "invite_code");
      o.put("invite_link", s.cat.getString("invite_link"));
      o.put("spread_num", String.valueOf(s.teamSize(m.getString("m_id"))));
      return o;
    });
    r.put("Member/spreadMemList", f -> {
      int level = "12".indexOf(need(f, "type", "等级")) + 1;
      if (level == 0 || f.get("type").length() != 1) {
        throw fail("等级不正确");
      }
      List<JSONObject> list = new ArrayList<>();
      for (JSONObject x : s.team(s.member(f).getString("m_id"), level)) {
        list.add(Store.pick(x, "head_pic", "account", "create_time"));
      }
      return list;
    });
    r.put("Member/spreadTeam", f -> {
      JSONObject m = s.member(f);
      JSONArray rates = s.cat.getJSONArray("spread_rates");
      JSONObject o = new JSONObject(true);
      double all = 0;
      // Level a is the member's own orders, b the direct and c the indirect referrals (spreadMemList 1, 2).
      for (int level = 0; level < 3; level++) {
        List<JSONObject> team = s.team(m.getString("m_id"), level);
        String p = "abc".charAt(level) + "_";
        double money = s.spent(team, 0);
        double reward = Store.round(money * rates.getDoubleValue(level));
        all += reward;
        o.put(p + "invite_num", String.valueOf(team.size()));
        o.put(p + "order_money", Store.money(money));
        o.put(p + "reward", Store.money(reward));
      }
      o.put("all_spread_reward", Store.money(all));
      o.put("spread_num", String.valueOf(s.teamSize(m.getString("m_id"))));
      o.put("all_reward", Store.money(m.getDoubleValue("earned")));
      o.put("withdraw_money", Store.money(s.withdrawable(m)));
      return o;
    });
  }

  private static JSONObject bankView(JSONObject b) {
    return Store.pick(b, "m_bank_id", "bank_name", "card_number", "bank_icon", "mobile");
  }

  /** What the member's orders paid this month came to. */
  private static double monthSpent(Store s, JSONObject m) {
    long since = Store.monthStart();
    List<JSONObject> who = new ArrayList<>();
    who.add(m);
    return s.spent(who, since);
  }
}
