// 后台替身（stand-in of the app's backend）：账号 —— 验证码、注册、登录、找回密码、个人资料、头像上传、支付密码。
package backend;

import java.util.Random;
import java.util.UUID;

import static backend.StandInServer.fail;
import static backend.StandInServer.map;
import static backend.StandInServer.now;
import static backend.StandInServer.useCode;

class AccountApi {

    static final Random RANDOM = new Random();

    static void routes(StandInServer s) {
        s.route("login/getCode", false, AccountApi::getCode);
        s.route("login/register", false, AccountApi::register);
        s.route("login/index", false, AccountApi::login);
        s.route("login/resetPassword", false, AccountApi::resetPassword);
        s.route("user/getUserOne", true, AccountApi::getUserOne);
        s.route("user/uploadPic", true, AccountApi::uploadPic);
        s.route("user/updatePicUrl", true, AccountApi::updatePicUrl);
        s.route("user/upUserName", true, AccountApi::upUserName);
        s.route("user/updatePhone", true, AccountApi::updatePhone);
        s.route("user/addPayPassword", true, AccountApi::addPayPassword);
        s.route("user/editPayPassword", false, AccountApi::editPayPassword);
    }

    /** type_id：1 注册，2 找回/修改登录密码，3 关联商铺（业主手机），4 取消关联（业主手机），5 找回支付密码，6 更换手机（新号） */
    static Object getCode(StandInServer.Req q) {
        String phone = q.str("phone");
        int type = q.integer("type_id");
        if (phone == null || phone.isEmpty()) throw fail("请输入手机号");
        boolean exists = q.store.userByPhone(phone) != null;
        if ((type == 1 || type == 6) && exists) throw fail("该手机号已注册");
        if (type == 2 && !exists) throw fail("该手机号未注册");
        Store.Sms sms = new Store.Sms();
        sms.phone = phone;
        sms.type_id = type;
        sms.code = String.format("%06d", RANDOM.nextInt(1000000));
        sms.addtime = now();
        q.store.sms.add(sms);
        q.store.codes.put(phone + "#" + type, sms.code);
        System.out.println("[sms] " + phone + " type " + type + " code " + sms.code);
        q.msg = "验证码已发送";
        return null;
    }

    static Object register(StandInServer.Req q) {
        String phone = q.str("phone");
        if (q.store.userByPhone(phone) != null) throw fail("该手机号已注册");
        useCode(q, phone, 1, q.str("code"));
        Store.User u = new Store.User();
        u.id = q.store.nextId++;
        u.phone = phone;
        u.password = q.str("password");
        u.name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.pic = "";
        q.store.users.add(u);
        q.msg = "注册成功";
        return null;
    }

    static Object login(StandInServer.Req q) {
        Store.User u = q.store.userByPhone(q.str("phone"));
        if (u == null || !u.password.equals(q.str("password"))) throw fail("账号或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        q.store.tokens.put(token, u.id);
        q.msg = "登录成功";
        return userInfo(q, u, token);
    }

    static Object resetPassword(StandInServer.Req q) {
        String phone = q.str("phone");
        Store.User u = q.store.userByPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        if (q.str("password") == null || !q.str("password").equals(q.str("repassword"))) throw fail("两次输入的密码不一致");
        useCode(q, phone, 2, q.str("code"));
        u.password = q.str("password");
        q.msg = "密码已重置";
        return null;
    }

    static Object getUserOne(StandInServer.Req q) {
        return userInfo(q, q.user, q.token);
    }

    /** UserInfoValue：house_id / owner_name 取第一个关联商铺 */
    static Object userInfo(StandInServer.Req q, Store.User u, String token) {
        Store.Stall stall = null;
        for (Store.Link l : q.store.links) if (l.user_id == u.id && stall == null) stall = q.store.stall(l.stall_id);
        return map("id", u.id, "name", u.name, "pic", q.url(u.pic), "phone", u.phone, "token", token, "status", u.status,
                "house_id", stall == null ? 0 : stall.id, "owner_name", stall == null ? "" : stall.owner_name, "is_set_pay", u.is_set_pay);
    }

    /** 上传文件（任意 part 名），query 参数 type：1 头像，2 身份证，3 签名 */
    static Object uploadPic(StandInServer.Req q) {
        if (q.files.isEmpty()) throw fail("请选择文件");
        StandInServer.Part p = q.files.get(0);
        int dot = p.filename.lastIndexOf('.');
        Store.Upload up = new Store.Upload();
        up.name = (q.store.uploads.size() + 1) + (dot >= 0 ? p.filename.substring(dot) : ".jpg");
        up.user_id = q.user.id;
        up.type = q.integer("type");
        up.bytes = p.bytes;
        q.store.uploads.add(up);
        return map("uri", "/uploads/" + up.name, "url", q.url("/uploads/" + up.name));
    }

    static Object updatePicUrl(StandInServer.Req q) {
        q.user.pic = q.url(q.str("pic_url"));
        return null;
    }

    static Object upUserName(StandInServer.Req q) {
        q.user.name = q.str("username");
        return null;
    }

    static Object updatePhone(StandInServer.Req q) {
        String phone = q.str("xPhone");
        if (!q.user.password.equals(q.str("password"))) throw fail("登录密码错误");
        if (q.store.userByPhone(phone) != null) throw fail("该手机号已注册");
        useCode(q, phone, 6, q.str("code"));
        q.user.phone = phone;
        return null;
    }

    static Object addPayPassword(StandInServer.Req q) {
        q.user.pay_password = q.str("pay_password");
        q.user.is_set_pay = 2;
        q.msg = "设置成功";
        return null;
    }

    static Object editPayPassword(StandInServer.Req q) {
        String phone = q.str("phone");
        Store.User u = q.store.userByPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        useCode(q, phone, 5, q.str("code"));
        u.pay_password = q.str("pay_password");
        u.is_set_pay = 2;
        q.msg = "支付密码已重置";
        return null;
    }
}
