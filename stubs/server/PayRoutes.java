// Stand-in for the app's backend (no server is part of this project): the pay area's endpoints.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Coin tiers ("subjects"), pay channels ("pay_channels", each with "pay_from": 0 pays through the
 * app's own SDK call, any other value through the cashier), orders ("orders") and the merchant
 * settings the pay parameters are signed with ("pay_merchant"). An order is paid only when a test
 * calls markPaid, which stands for the payment provider's notice.
 */
public class PayRoutes {
    static void register(BackendServer s) {
        s.route("api/coin/subjects", (form, st) -> {
            JsonObject data = new JsonObject();
            data.add("list", st.list("subjects").deepCopy());
            data.add("tip", st.root().get("subject_tip"));
            data.add("pay_channel", st.list("pay_channels").deepCopy());
            data.add("protocol", st.root().get("pay_protocol"));
            return data;
        });

        // The balance, asked by the top-up screen and by the me tabs under two names.
        BackendServer.Handler balance = (form, st) -> {
            JsonObject data = new JsonObject();
            data.addProperty("total_coin", st.currentUser().get("coins").getAsInt());
            return data;
        };
        s.route("api/account/info", balance);
        s.route("api/coin/my_info", balance);

        // Records an unpaid order for a tier exactly as listed, and answers the pay parameters of
        // its channel.
        s.route("api/pay/create_order", (form, st) -> {
            JsonObject subject = find(st, "subjects", "subject_id", form.get("subject_id"));
            if (subject == null || !subject.get("coin").getAsString().equals(form.get("recharge_coin"))
                    || !subject.get("rmb").getAsString().equals(form.get("pay_money"))) {
                throw new ApiError(400101, "充值档位无效");
            }
            JsonObject channel = find(st, "pay_channels", "channel", form.get("pay_channel"));
            if (channel == null) throw new ApiError(400102, "不支持的支付方式");
            JsonObject order = new JsonObject();
            order.addProperty("out_trade_no", String.format("MY%d%04d", System.currentTimeMillis(), st.list("orders").size() + 1));
            order.addProperty("user_id", st.currentUserId());
            order.add("subject_id", subject.get("subject_id"));
            order.add("coin", subject.get("coin"));
            order.add("pay_money", subject.get("rmb"));
            order.add("channel", channel.get("channel"));
            order.addProperty("status", 0);
            st.list("orders").add(order);

            JsonObject m = st.obj("pay_merchant");
            String no = order.get("out_trade_no").getAsString();
            String money = order.get("pay_money").getAsString();
            JsonObject data = new JsonObject();
            data.add("payFrom", channel.get("pay_from"));
            if (channel.get("pay_from").getAsInt() != 0) {
                JsonObject info = new JsonObject();
                info.add("wx_app_id", m.get("wx_appid"));
                info.add("gh_ori_id", m.get("wx_gh_ori_id"));
                info.add("path_url", m.get("cashier_path"));
                info.addProperty("token_id", sha256Hex(no + m.get("sign_key").getAsString()).substring(0, 32));
                info.add("mini_program_type", m.get("mini_program_type"));
                info.addProperty("out_trade_no", no);
                info.addProperty("total_amount", money);
                data.add("pay_info", info);
            } else if ("alipay".equals(channel.get("channel").getAsString())) {
                JsonObject biz = new JsonObject();
                biz.addProperty("out_trade_no", no);
                biz.addProperty("total_amount", money);
                biz.addProperty("subject", order.get("coin").getAsInt() + "金币");
                biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
                data.addProperty("alipayInfo", "app_id=" + m.get("alipay_app_id").getAsString()
                        + "&biz_content=" + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8)
                        + "&charset=utf-8&method=alipay.trade.app.pay&version=1.0");
            } else {
                Map<String, String> p = new TreeMap<>();
                p.put("appid", m.get("wx_appid").getAsString());
                p.put("partnerid", m.get("wx_partnerid").getAsString());
                p.put("prepayid", "wx" + sha256Hex(no).substring(0, 30));
                p.put("package", "Sign=WXPay");
                p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                StringBuilder unsigned = new StringBuilder();
                JsonObject info = new JsonObject();
                for (Map.Entry<String, String> e : p.entrySet()) {
                    unsigned.append(e.getKey()).append('=').append(e.getValue()).append('&');
                    info.addProperty(e.getKey(), e.getValue());
                }
                // WeChat's MD5 sign over the sorted parameters and the merchant key.
                unsigned.append("key=").append(m.get("sign_key").getAsString());
                info.addProperty("sign", hex(digest("MD5", unsigned.toString())).toUpperCase());
                data.add("wechatInfo", info);
            }
            return data;
        });

        // status 1 and the amount only for a paid order of the current user.
        s.route("api/pay/alipay_callback", (form, st) -> {
            JsonObject order = find(st, "orders", "out_trade_no", form.get("out_trade_no"));
            JsonObject data = new JsonObject();
            if (order == null || order.get("user_id").getAsInt() != st.currentUserId()) {
                data.addProperty("status", 0);
                data.addProperty("status_desc", "订单不存在");
            } else if (order.get("status").getAsInt() != 1) {
                data.addProperty("status", 0);
                data.addProperty("status_desc", "订单未支付");
            } else {
                data.addProperty("status", 1);
                data.add("pay_money", order.get("pay_money"));
                data.addProperty("status_desc", "支付成功");
            }
            return data;
        });
    }

    /**
     * For tests only: the payment provider's notice that the order was paid. Marks it paid once and
     * adds its coins to the balance of the user who placed it.
     */
    public static void markPaid(String outTradeNo) {
        ServerState st = BackendServer.state();
        synchronized (st) {
            JsonObject order = find(st, "orders", "out_trade_no", outTradeNo);
            if (order == null) throw new IllegalArgumentException("no order " + outTradeNo);
            if (order.get("status").getAsInt() == 1) return;
            order.addProperty("status", 1);
            JsonObject user = st.user(order.get("user_id").getAsInt());
            user.addProperty("coins", user.get("coins").getAsInt() + order.get("coin").getAsInt());
        }
    }

    private static JsonObject find(ServerState st, String list, String key, String value) {
        for (JsonElement e : st.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    private static byte[] digest(String algorithm, String s) {
        try {
            return MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256Hex(String s) {
        return hex(digest("SHA-256", s));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
