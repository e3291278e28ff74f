// 后台替身（stand-in of the app's backend）：物业 —— 水电卡、水电充值下单与支付、充值记录、余额、物业费订单与缴费。
package backend;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.StandInServer.fail;
import static backend.StandInServer.map;
import static backend.StandInServer.money;
import static backend.StandInServer.newest;
import static backend.StandInServer.now;

class PropertyApi {

    static void routes(StandInServer s) {
        s.route("owner/getCardNumber", true, PropertyApi::getCardNumber);
        s.route("order/recharge", true, PropertyApi::recharge);
        s.route("order/costRecharge", true, PropertyApi::costRecharge);
        s.route("user/getUserBalance", true, q -> String.format("%.2f", q.user.balance));
        s.route("user/utilitiesFee", true, PropertyApi::utilitiesFee);
        s.route("property_order/getPropertyList", true, PropertyApi::getPropertyList);
        s.route("order/getPropertyDetails", true, PropertyApi::getPropertyDetails);
        s.route("property_order/propertyPay", true, PropertyApi::propertyPay);
    }

    static Store.Stall stall(StandInServer.Req q, int id) {
        Store.Stall s = q.store.stall(id);
        if (s == null) throw fail("商铺不存在");
        return s;
    }

    /** 商铺的水卡（type 1）与电卡（type 2） */
    static Object getCardNumber(StandInServer.Req q) {
        Store.Stall s = stall(q, q.integer("house_id"));
        return map("waterList", cards(s, 1), "electricList", cards(s, 2));
    }

    static List<Object> cards(Store.Stall s, int type) {
        return s.cards.stream().filter(c -> c.type == type)
                .map(c -> map("card_no", c.card_no, "typeName", c.typeName, "price", c.price, "type", c.type)).collect(Collectors.toList());
    }

    /** water / electric：{card_no, number, type}，金额 = Σ number × 单价；生成未支付的充值订单 */
    static Object recharge(StandInServer.Req q) {
        Store.Stall s = stall(q, q.integer("house_id"));
        Store.RechargeOrder o = new Store.RechargeOrder();
        for (String key : new String[]{"water", "electric"}) {
            Map<String, Object> m = q.map(key);
            if (m == null) continue;
            Store.Card card = null;
            for (Store.Card c : s.cards) if (c.card_no.equals(StandInServer.str(m.get("card_no")))) card = c;
            if (card == null) throw fail("卡号不存在");
            Store.RechargeItem it = new Store.RechargeItem();
            it.card_no = card.card_no;
            it.type = card.type;
            it.number = StandInServer.num(m.get("number"));
            it.price = card.price;
            it.money = money(it.number * it.price);
            if (it.number <= 0) throw fail("请输入充值数量");
            o.items.add(it);
            o.money = money(o.money + it.money);
        }
        if (o.items.isEmpty()) throw fail("请选择充值卡");
        o.order_id = "CZ" + now() + q.store.nextId++;
        o.user_id = q.user.id;
        o.stall_id = s.id;
        o.addtime = now();
        q.store.rechargeOrders.add(o);
        return map("order_id", o.order_id, "owner_name", s.owner_name, "booth_name", s.booth_name, "money", o.money, "addtime", o.addtime);
    }

    /** 支付充值订单；余额支付成功后生成充值记录（未核销） */
    static Object costRecharge(StandInServer.Req q) {
        Store.RechargeOrder o = null;
        for (Store.RechargeOrder r : q.store.rechargeOrders) if (r.user_id == q.user.id && r.order_id.equals(q.str("order_id"))) o = r;
        if (o == null) throw fail("订单不存在");
        if (o.status == 2) throw fail("订单已支付");
        Store.Stall s = q.store.stall(o.stall_id);
        Object payParams = WalletApi.pay(q, o.money, "水电充值", o.order_id, s.booth_name);
        if (payParams != null) return payParams;
        o.status = 2;
        o.payment_type = WalletApi.payType(q);
        o.payment_time = now();
        for (Store.RechargeItem it : o.items) {
            Store.RechargeRecord r = new Store.RechargeRecord();
            r.order_id = o.order_id;
            r.user_id = o.user_id;
            r.stall_id = o.stall_id;
            r.type = it.type == 1 ? "water" : "electric";
            r.card_number = it.card_no;
            r.payment_type = o.payment_type;
            r.money = it.money;
            r.addtime = o.payment_time;
            q.store.rechargeRecords.add(r);
        }
        q.msg = "支付成功";
        return null;
    }

    /** type water|electric，status 1 未核销 | 2 已核销，house_id */
    static Object utilitiesFee(StandInServer.Req q) {
        String type = q.str("type");
        int status = q.integer("status"), stallId = q.integer("house_id");
        List<Store.RechargeRecord> list = newest(q.store.rechargeRecords.stream()
                .filter(r -> r.user_id == q.user.id && r.stall_id == stallId && r.type.equals(type) && r.status == status), r -> r.addtime);
        return q.page(list).stream().map(r -> {
            Store.Stall s = q.store.stall(r.stall_id);
            return map("order_id", r.order_id, "booth_name", s.booth_name, "owner_name", s.owner_name, "money", r.money,
                    "addtime", r.addtime, "card_number", r.card_number, "payment_type", r.payment_type);
        }).collect(Collectors.toList());
    }

    /** status 1 未缴 | 2 已缴（0 = 全部） */
    static Object getPropertyList(StandInServer.Req q) {
        int status = q.integer("status");
        return q.page(newest(q.store.propertyOrders.stream().filter(o -> o.user_id == q.user.id && (status == 0 || o.status == status)), o -> o.addtime))
                .stream().map(o -> order(q, o, o.status)).collect(Collectors.toList());
    }

    /** 详情（order/ 下的接口）的 status 与子订单一样：0 未缴 | 1 已缴 */
    static Object getPropertyDetails(StandInServer.Req q) {
        for (Store.PropertyOrder o : q.store.propertyOrders) {
            if (o.user_id == q.user.id && o.order_id.equals(q.str("order_id"))) return order(q, o, o.status == 2 ? 1 : 0);
        }
        return null;
    }

    static Object order(StandInServer.Req q, Store.PropertyOrder o, int status) {
        Store.Stall s = q.store.stall(o.stall_id);
        return map("order_id", o.order_id, "owner_name", s.owner_name, "booth_name", s.booth_name,
                "money", money(o.orderList.stream().mapToDouble(d -> d.money).sum()), "addtime", o.addtime, "status", status,
                "orderList", o.orderList);
    }

    /** 缴一笔物业费子订单；全部缴清后订单记为已缴 */
    static Object propertyPay(StandInServer.Req q) {
        String id = q.str("order_detail_id");
        for (Store.PropertyOrder o : q.store.propertyOrders) {
            if (o.user_id != q.user.id) continue;
            for (Store.SubOrder d : o.orderList) {
                if (!d.order_detail_id.equals(id)) continue;
                if (d.status == 1) throw fail("该订单已支付");
                Object payParams = WalletApi.pay(q, d.money, "物业费", d.order_detail_id, q.store.stall(o.stall_id).booth_name);
                if (payParams != null) return payParams;
                d.status = 1;
                d.payment_time = now();
                d.payment_name = WalletApi.payName(WalletApi.payType(q));
                if (o.orderList.stream().allMatch(x -> x.status == 1)) o.status = 2;
                q.msg = "支付成功";
                return null;
            }
        }
        throw fail("订单不存在");
    }
}
