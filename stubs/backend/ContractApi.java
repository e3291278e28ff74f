// 后台替身（stand-in of the app's backend）：合同 —— 合同列表与详情、分期租金支付、可续签商铺、续签申请；合同网页。
package backend;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.StandInServer.fail;
import static backend.StandInServer.map;
import static backend.StandInServer.newest;
import static backend.StandInServer.now;

class ContractApi {

    static final String[] STATUS_STR = {"", "待签约", "待付款", "已生效", "已拒绝"};

    static void routes(StandInServer s) {
        s.route("order/getRentOrderList", true, ContractApi::getRentOrderList);
        s.route("order/getContractDetails", true, ContractApi::getContractDetails);
        s.route("order/rentPay", true, ContractApi::rentPay);
        s.route("order/getNoRenewalList", true, ContractApi::getNoRenewalList);
        s.route("order/addRenewalOrder", true, ContractApi::addRenewalOrder);
        s.page("/api/contract/index", ContractApi::index);
    }

    /** 合同网页（ContractDetailActivity 的 WebView）：该用户在该商铺最新的合同 */
    static String index(Store store, String path, Map<String, Object> query) {
        int userId = (int) StandInServer.num(query.get("user_id")), stallId = (int) StandInServer.num(query.get("house_id"));
        List<Store.Contract> list = newest(store.contracts.stream().filter(c -> c.user_id == userId && c.stall_id == stallId), c -> c.addtime);
        if (list.isEmpty()) return null;
        Store.Contract c = list.get(0);
        Store.Stall s = store.stall(stallId);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        return HomeApi.html(c.name, "<p>商铺：" + s.name + "</p><p>业主：" + s.owner_name + "</p><p>租期：" + day.format(new Date(c.start_time * 1000))
                + " 至 " + day.format(new Date(s.end_time * 1000)) + "</p><p>租金：" + String.format("%.2f", c.money) + "元</p><p>状态：" + STATUS_STR[c.status] + "</p>");
    }

    /** status 1 待签约 | 2 待付款 | 3 已生效 | 4 已拒绝（0 = 全部） */
    static Object getRentOrderList(StandInServer.Req q) {
        int status = q.integer("status");
        return q.page(newest(q.store.contracts.stream().filter(c -> c.user_id == q.user.id && (status == 0 || c.status == status)), c -> c.addtime))
                .stream().map(c -> contract(q, c)).collect(Collectors.toList());
    }

    static Object getContractDetails(StandInServer.Req q) {
        for (Store.Contract c : q.store.contracts) {
            if (c.user_id == q.user.id && c.order_id.equals(q.str("order_id"))) return contract(q, c);
        }
        return null;
    }

    static Object contract(StandInServer.Req q, Store.Contract c) {
        return map("order_id", c.order_id, "stallId", c.stall_id, "name", c.name, "booth_name", q.store.stall(c.stall_id).booth_name,
                "money", c.money, "addtime", c.addtime, "start_time", c.start_time, "status", c.status, "statusStr", STATUS_STR[c.status],
                "denial_reason", c.denial_reason, "path", q.url(c.path), "orderList", c.orderList);
    }

    /** 付一期租金；待付款的合同全部付清后生效 */
    static Object rentPay(StandInServer.Req q) {
        String id = q.str("order_detail_id");
        for (Store.Contract c : q.store.contracts) {
            if (c.user_id != q.user.id) continue;
            for (Store.SubOrder d : c.orderList) {
                if (!d.order_detail_id.equals(id)) continue;
                if (d.status == 1) throw fail("该订单已支付");
                Object payParams = WalletApi.pay(q, d.money, "合同租金", d.order_detail_id, q.store.stall(c.stall_id).booth_name);
                if (payParams != null) return payParams;
                d.status = 1;
                d.payment_time = now();
                d.payment_name = WalletApi.payName(WalletApi.payType(q));
                if (c.status == 2 && c.orderList.stream().allMatch(x -> x.status == 1)) c.status = 3;
                q.msg = "支付成功";
                return null;
            }
        }
        throw fail("订单不存在");
    }

    /** 可续签：已关联、已签约、有生效合同且还没提交续签的商铺 */
    static List<Store.Stall> renewable(StandInServer.Req q) {
        return q.store.links.stream().filter(l -> l.user_id == q.user.id).map(l -> q.store.stall(l.stall_id))
                .filter(s -> s.is_sign == 2
                        && q.store.contracts.stream().anyMatch(c -> c.user_id == q.user.id && c.stall_id == s.id && c.status == 3)
                        && q.store.renewals.stream().noneMatch(r -> r.user_id == q.user.id && r.stall_id == s.id))
                .collect(Collectors.toList());
    }

    static Object getNoRenewalList(StandInServer.Req q) {
        return renewable(q).stream().map(s -> map("id", s.id, "booth_name", s.booth_name)).collect(Collectors.toList());
    }

    /** stall_id + 表单字段 + sign_pic、card_id_pic1/2（、sig_card_id_pic1/2）：记一条续签申请 */
    static Object addRenewalOrder(StandInServer.Req q) {
        int stallId = q.integer("stall_id");
        if (renewable(q).stream().noneMatch(s -> s.id == stallId)) throw fail("该商铺暂不能续签");
        Store.Renewal r = new Store.Renewal();
        r.user_id = q.user.id;
        r.stall_id = stallId;
        r.params = new LinkedHashMap<>(q.params);
        r.params.keySet().removeAll(Arrays.asList("appid", "nonce", "timestamp", "version", "sign"));
        r.addtime = now();
        q.store.renewals.add(r);
        q.msg = "提交成功";
        return null;
    }
}
