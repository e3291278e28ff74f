// 后台替身（stand-in of the app's backend）：钱包 —— 余额流水、提现方式（绑定/修改/解绑）、提现与提现记录、
// 银行卡识别、支付宝授权串，以及物业/合同/充值共用的支付（余额真实扣款；支付宝/微信替身只给出支付参数，从不付款）。
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

import static backend.StandInServer.fail;
import static backend.StandInServer.map;
import static backend.StandInServer.md5;
import static backend.StandInServer.money;
import static backend.StandInServer.newest;
import static backend.StandInServer.now;

class WalletApi {

    static final String[] TYPE_STR = {"", "微信", "支付宝", "银行卡"};

    static void routes(StandInServer s) {
        s.route("user/getBalanceList", true, WalletApi::getBalanceList);
        s.route("user/getConfigList", false, q -> q.store.withdrawNotice);
        s.route("user/getWithdrawalMode", true, WalletApi::ways);
        s.route("user/getWithdrawalMethodList", true, WalletApi::ways);
        s.route("user/addWithdrawMethod", true, WalletApi::bind);
        s.route("user/bindAccount", true, WalletApi::bind);
        s.route("user/updateWithdrawMethod", true, WalletApi::update);
        s.route("user/untieWithdrawMethod", true, WalletApi::unbind);
        s.route("user/userUntie", true, WalletApi::unbind);
        s.route("user/userWithdrawal", true, WalletApi::withdraw);
        s.route("user/addUserWithdrawal", true, WalletApi::withdraw);
        s.route("user/getWithdrawalList", true, WalletApi::withdrawals);
        s.route("user/getUserWithdrawalList", true, WalletApi::withdrawals);
        s.route("user/getbankname", false, WalletApi::getbankname);
        s.route("user/getAuthorizeParameter", true, q -> "apiname=com.alipay.account.auth&app_id=2021000000000000&app_name=mc"
                + "&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=2088000000000000"
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=" + now() + "&sign=" + md5("auth" + now()));
    }

    static String payName(String payType) {
        return "alipay".equals(payType) ? "支付宝支付" : "wechat".equals(payType) ? "微信支付" : "余额支付";
    }

    /** 支付方式：pay_type 或 payment_type，缺省 balance */
    static String payType(StandInServer.Req q) {
        String t = q.str("pay_type") != null ? q.str("pay_type") : q.str("payment_type");
        return t == null ? "balance" : t;
    }

    /**
     * 付 money 元。balance：核对支付密码、余额，扣款并记一笔支出流水，返回 null（调用方随后把订单记为已付）；
     * alipay / wechat：返回支付参数（订单串 / 微信支付请求），订单保持未付。
     */
    static Object pay(StandInServer.Req q, double money, String typeDes, String orderNo, String booth) {
        String type = payType(q);
        if ("alipay".equals(type)) {
            return "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2&timestamp=" + now()
                    + "&version=1.0&biz_content={\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + String.format("%.2f", money)
                    + "\",\"subject\":\"" + typeDes + "\"}&sign=" + md5(orderNo + money);
        }
        if ("wechat".equals(type)) {
            String nonce = md5(orderNo + System.nanoTime()).substring(0, 16);
            String prepay = "wx" + now() + nonce.substring(0, 8);
            return map("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", prepay, "package", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", String.valueOf(now()), "sign", md5(prepay + nonce).toUpperCase());
        }
        if (!"balance".equals(type)) throw fail("不支持的支付方式");
        Store.User u = q.user;
        if (u.is_set_pay != 2) throw fail("请先设置支付密码");
        if (!u.pay_password.equals(q.str("pay_password"))) throw fail("支付密码错误");
        if (u.balance < money) throw fail("余额不足");
        u.balance = money(u.balance - money);
        addFlow(q, 2, money, typeDes, orderNo, payName(type), booth);
        return null;
    }

    static void addFlow(StandInServer.Req q, int type, double amount, String typeDes, String orderNo, String payTypeName, String booth) {
        Store.Flow f = new Store.Flow();
        f.user_id = q.user.id;
        f.type = type;
        f.amount = amount;
        f.balance = q.user.balance;
        f.addtime = now();
        f.typeDes = typeDes;
        f.order_number = orderNo;
        f.pay_type_name = payTypeName;
        f.member_card = "";
        f.pos_number = "";
        f.booth_name = booth;
        q.store.flows.add(f);
    }

    /** type 1 收入：按天分组 [{day, list}]（按天分页）；type 2 支出：平铺；都是新的在前 */
    static Object getBalanceList(StandInServer.Req q) {
        int type = q.integer("type");
        List<Store.Flow> flows = newest(q.store.flows.stream().filter(f -> f.user_id == q.user.id && f.type == type), f -> f.addtime);
        if (type != 1) return q.page(flows).stream().map(WalletApi::flow).collect(Collectors.toList());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        Map<String, List<Object>> days = new LinkedHashMap<>();
        for (Store.Flow f : flows) days.computeIfAbsent(day.format(new Date(f.addtime * 1000)), d -> new ArrayList<>()).add(flow(f));
        return q.page(new ArrayList<>(days.entrySet())).stream().map(e -> map("day", e.getKey(), "list", e.getValue()))
                .collect(Collectors.toList());
    }

    static Object flow(Store.Flow f) {
        return map("balance", String.format("%.2f", f.balance), "amount", (f.type == 1 ? "+" : "-") + String.format("%.2f", f.amount),
                "addtime", f.addtime, "typeDes", f.typeDes, "order_number", f.order_number, "pay_type_name", f.pay_type_name,
                "member_card", f.member_card, "pos_number", f.pos_number, "booth_name", f.booth_name);
    }

    static String hide(String account) {
        if (account == null) return "";
        if (account.length() > 7) return account.substring(0, 3) + "****" + account.substring(account.length() - 4);
        return account.isEmpty() ? "" : account.charAt(0) + "***";
    }

    static Store.WithdrawWay way(StandInServer.Req q, int type) {
        for (Store.WithdrawWay w : q.store.withdrawWays) if (w.user_id == q.user.id && w.type == type) return w;
        return null;
    }

    static Object ways(StandInServer.Req q) {
        return q.store.withdrawWays.stream().filter(w -> w.user_id == q.user.id).sorted(Comparator.comparingInt(w -> w.type))
                .map(w -> map("id", w.id, "type", w.type, "typeStr", TYPE_STR[w.type], "hideName", hide(w.account),
                        "realName", w.realName, "account", w.account, "bank_name", w.bank_name))
                .collect(Collectors.toList());
    }

    static Object bind(StandInServer.Req q) {
        int type = q.integer("type");
        if (type < 1 || type > 3) throw fail("不支持的提现方式");
        if (way(q, type) != null) throw fail("已绑定");
        Store.WithdrawWay w = new Store.WithdrawWay();
        w.id = q.store.nextId++;
        w.user_id = q.user.id;
        w.type = type;
        w.realName = q.str("realname");
        w.account = q.str("account");
        w.bank_name = q.str("bank_name") == null ? "" : q.str("bank_name");
        q.store.withdrawWays.add(w);
        q.msg = "绑定成功";
        return null;
    }

    static Object update(StandInServer.Req q) {
        Store.WithdrawWay w = way(q, q.integer("type"));
        if (w == null) throw fail("未绑定该提现方式");
        w.realName = q.str("realname");
        w.account = q.str("account");
        w.bank_name = q.str("bank_name") == null ? "" : q.str("bank_name");
        q.msg = "修改成功";
        return null;
    }

    static Object unbind(StandInServer.Req q) {
        Store.WithdrawWay w = way(q, q.integer("type"));
        if (w == null) throw fail("未绑定该提现方式");
        q.store.withdrawWays.remove(w);
        q.msg = "解绑成功";
        return null;
    }

    /** 余额转入一笔提现（审核中）并记支出流水 */
    static Object withdraw(StandInServer.Req q) {
        Store.WithdrawWay w = way(q, q.integer("type"));
        double amount = money(q.num("amount"));
        Store.User u = q.user;
        if (w == null) throw fail("请先绑定提现方式");
        if (u.is_set_pay != 2) throw fail("请先设置支付密码");
        if (!u.pay_password.equals(q.str("pay_password"))) throw fail("支付密码错误");
        if (amount <= 0) throw fail("请输入正确的提现金额");
        if (amount > u.balance) throw fail("余额不足");
        u.balance = money(u.balance - amount);
        Store.Withdrawal d = new Store.Withdrawal();
        d.id = q.store.nextId++;
        d.user_id = u.id;
        d.type = w.type;
        d.account = w.account;
        d.amount = amount;
        d.addtime = now();
        q.store.withdrawals.add(d);
        addFlow(q, 2, amount, "提现", "TX" + d.id, TYPE_STR[w.type], "");
        q.msg = "提现申请已提交";
        return null;
    }

    static Object withdrawals(StandInServer.Req q) {
        String[] status = {"", "审核中", "已到账", "已驳回"};
        return q.page(newest(q.store.withdrawals.stream().filter(d -> d.user_id == q.user.id), d -> d.addtime)).stream().map(d -> map("typeStr", TYPE_STR[d.type], "hideName", hide(d.account), "amount", d.amount,
                        "addtime", d.addtime, "statusStr", status[d.status])).collect(Collectors.toList());
    }

    static Object getbankname(StandInServer.Req q) {
        String card = q.str("card_no") == null ? "" : q.str("card_no").replace(" ", "");
        for (Map.Entry<String, String> e : q.store.bins.entrySet()) {
            if (card.startsWith(e.getKey())) return map("bank_name", e.getValue());
        }
        throw fail("无法识别该银行卡");
    }
}
