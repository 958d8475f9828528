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
 * Stub mall server (stand-in for the mall's web service): Article/* (texts and service line),
 * Feedback/addFeedback, OpenPage/getPic, Message/* (a member's messages of the four types) and
 * Upgrade/upgrade (the latest app version).
 */
final class InfoApi {
  private static final String[] TYPES = {"平台消息", "物流消息", "营销消息", "安全消息"};

  static void register(Map<String, MallServer.Api> r, Store s) {
    for (String name : new String[]{"aboutUs", "withdrawExplain", "howProfit", "userRegAgr"}) {
      r.put("Article/" + name, f -> s.cat.getJSONObject("articles").getJSONObject(name));
    }
    r.put("Article/serviceLine", f -> s.cat.getJSONObject("service"));
    r.put("Article/setPage", f -> {
      List<JSONObject> list = new ArrayList<>();
      for (Object pic : s.cat.getJSONArray("set_page")) {
        list.add(new JSONObject().fluentPut("pic", pic));
      }
      return list;
    });
    r.put("OpenPage/getPic", f -> new JSONObject().fluentPut("pic", s.cat.getString("open_pic")));
    r.put("Feedback/addFeedback", f -> {
      need(f, "content", "反馈内容");
      return ok("感谢您的反馈", "");
    });
    r.put("Upgrade/upgrade", f -> s.cat.getJSONObject("version"));
    r.put("Message/messageIndex", f -> {
      List<JSONObject> list = new ArrayList<>();
      for (int t = 1; t <= TYPES.length; t++) {
        List<JSONObject> of = messages(s, f, String.valueOf(t));
        int unread = 0;
        for (JSONObject msg : of) {
          unread += s.read.contains(f.get("object_id") + ":" + msg.getString("message_id")) ? 0 : 1;
        }
        JSONObject o = new JSONObject(true);
        o.put("type", String.valueOf(t));
        o.put("type_name", TYPES[t - 1]);
        o.put("content", of.isEmpty() ? "" : of.get(0).getString("content"));
        o.put("create_time", of.isEmpty() ? "" : of.get(0).getString("create_time"));
        o.put("not_read_num", String.valueOf(unread));
        list.add(o);
      }
      return list;
    });
    r.put("Message/messageList", f -> {
      List<JSONObject> list = new ArrayList<>();
      for (JSONObject msg : Store.page(messages(s, f, need(f, "type", "消息类型")), f)) {
        list.add(Store.pick(msg, "message_id", "type", "title", "content", "create_time"));
        s.read.add(f.get("object_id") + ":" + msg.getString("message_id"));
      }
      return list;
    });
    r.put("Message/messageInfo", f -> {
      JSONObject msg = Store.find(s.list("messages"), "message_id", f.getOrDefault("message_id", ""));
      if (msg == null) {
        throw fail("消息不存在");
      }
      return Store.pick(msg, "message_id", "type", "title", "content", "create_time");
    });
  }

  /** Messages of one type for a member (object_type "1"); merchants (object_type "2") have none here. */
  private static List<JSONObject> messages(Store s, Map<String, String> f, String type) {
    List<JSONObject> list = new ArrayList<>();
    if ("1".equals(f.get("object_type"))) {
      for (JSONObject msg : s.messages(s.member(f.get("object_id")).getString("m_id"))) {
        if (msg.getString("type").equals(type)) {
          list.add(msg);
        }
      }
    }
    return list;
  }
}
