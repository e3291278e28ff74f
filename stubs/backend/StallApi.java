// 后台替身（stand-in of the app's backend）：商铺 —— 全部商铺、我关联的商铺、关联 / 取消关联业主。
package backend;

import java.util.stream.Collectors;

import static backend.StandInServer.fail;
import static backend.StandInServer.map;
import static backend.StandInServer.now;
import static backend.StandInServer.useCode;

class StallApi {

    static void routes(StandInServer s) {
        s.route("owner/getHouseList", false, StallApi::getHouseList);
        s.route("user/getUseHouseRelation", true, StallApi::getUseHouseRelation);
        s.route("user/relationOwner", true, StallApi::relationOwner);
        s.route("user/cancelRelationOwner", true, StallApi::cancelRelationOwner);
    }

    static Object getHouseList(StandInServer.Req q) {
        return q.store.stalls.stream().map(s -> map("stallId", s.id, "booth_name", s.booth_name)).collect(Collectors.toList());
    }

    static Object getUseHouseRelation(StandInServer.Req q) {
        return q.store.links.stream().filter(l -> l.user_id == q.user.id).map(l -> {
            Store.Stall s = q.store.stall(l.stall_id);
            return map("stallId", s.id, "house_id", s.id, "booth_name", s.booth_name, "stallName", s.name, "ownerName", s.owner_name,
                    "phone", s.owner_phone, "start_time", s.start_time, "end_time", s.end_time, "is_sign", s.is_sign);
        }).collect(Collectors.toList());
    }

    /** 业主姓名 + 手机号须与商铺业主一致，验证码（type 3）发到业主手机 */
    static Object relationOwner(StandInServer.Req q) {
        Store.Stall s = q.store.stall(q.integer("house_id"));
        if (s == null) throw fail("商铺不存在");
        if (!s.owner_name.equals(q.str("owner_name")) || !s.owner_phone.equals(q.str("phone"))) throw fail("业主信息不正确");
        if (q.store.link(q.user.id, s.id) != null) throw fail("您已关联该商铺");
        useCode(q, s.owner_phone, 3, q.str("code"));
        Store.Link l = new Store.Link();
        l.user_id = q.user.id;
        l.stall_id = s.id;
        l.addtime = now();
        q.store.links.add(l);
        q.msg = "关联成功";
        return null;
    }

    /** 验证码（type 4）发到业主手机 */
    static Object cancelRelationOwner(StandInServer.Req q) {
        Store.Stall s = q.store.stall(q.integer("house_id"));
        Store.Link l = s == null ? null : q.store.link(q.user.id, s.id);
        if (l == null) throw fail("您未关联该商铺");
        if (!s.owner_name.equals(q.str("owner_name"))) throw fail("业主信息不正确");
        useCode(q, s.owner_phone, 4, q.str("code"));
        q.store.links.remove(l);
        q.msg = "已取消关联";
        return null;
    }
}
