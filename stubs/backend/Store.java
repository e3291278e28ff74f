// 后台替身（stand-in of the app's backend, the market's server）：内存中的全部数据，由 backend/seed.json 装入。
package backend;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    public static class User {
        public int id;
        public String phone, password, name, pic;
        public int status = 1;
        public int is_set_pay = 1;          // 1 未设置支付密码，2 已设置
        public String pay_password;
        public double balance;
    }

    public static class Card {              // 水卡/电卡，type 1 水 2 电
        public String card_no, typeName;
        public double price;
        public int type;
    }

    public static class Stall {             // 商铺（摊位）及其业主
        public int id;
        public String booth_name, name, owner_name, owner_phone;
        public long start_time, end_time;
        public int is_sign;                 // 1 未签约，2 已签约
        public List<Card> cards = new ArrayList<>();
    }

    public static class Link {              // 用户关联的商铺
        public int user_id, stall_id;
        public long addtime;
    }

    public static class RechargeItem {
        public String card_no;
        public int type;
        public double number, price, money;
    }

    public static class RechargeOrder {
        public String order_id;
        public int user_id, stall_id;
        public List<RechargeItem> items = new ArrayList<>();
        public double money;
        public long addtime, payment_time;
        public int status = 1;              // 1 未支付，2 已支付
        public String payment_type;
    }

    public static class RechargeRecord {    // 充值记录，status 1 未核销，2 已核销
        public String order_id;
        public int user_id, stall_id;
        public String type;                 // water | electric
        public String card_number, payment_type;
        public double money;
        public long addtime;
        public int status = 1;
    }

    public static class SubOrder {          // 物业费子订单 / 合同分期，status 0 未付，1 已付
        public String order_detail_id;
        public double money;
        public long addtime, payment_time;
        public int status;
        public String payment_name;
    }

    public static class PropertyOrder {     // status 1 未缴，2 已缴
        public String order_id;
        public int user_id, stall_id;
        public long addtime;
        public int status = 1;
        public List<SubOrder> orderList = new ArrayList<>();
    }

    public static class Contract {          // status 1 待签约，2 待付款，3 已生效，4 已拒绝
        public String order_id;
        public int user_id, stall_id;
        public String name, denial_reason, path;
        public double money;
        public long addtime, start_time;
        public int status;
        public List<SubOrder> orderList = new ArrayList<>();
    }

    public static class Flow {              // 余额流水，type 1 收入，2 支出
        public int user_id, type;
        public double amount, balance;
        public long addtime;
        public String typeDes, order_number, pay_type_name, member_card, pos_number, booth_name;
    }

    public static class WithdrawWay {       // type 1 微信，2 支付宝，3 银行卡
        public int id, user_id, type;
        public String realName, account, bank_name;
    }

    public static class Withdrawal {        // status 1 审核中，2 已到账，3 已驳回
        public int id, user_id, type;
        public String account;
        public double amount;
        public long addtime;
        public int status = 1;
    }

    public static class ArticleType {
        public int id;
        public String name, pic;
    }

    public static class Article {
        public int id, type_id, width, height;
        public String title, content, pic;
        public long addtime;
    }

    public static class Banner {
        public String pic, url, title;
    }

    public static class Notice {
        public String content;
        public long addtime;
    }

    public static class Keyword {           // 一次搜索，user_id 0 = 未登录
        public int user_id;
        public String name;
        public long addtime;
    }

    public static class Version {
        public String version, url, content;
        public long addtime;
    }

    public static class Renewal {           // 续签申请，params 为提交的全部参数
        public int user_id, stall_id;
        public Map<String, Object> params;
        public long addtime;
    }

    public static class Upload {
        public String name;
        public int user_id, type;
        public byte[] bytes;
    }

    public static class Sms {               // 已“发送”的短信验证码
        public String phone, code;
        public int type_id;
        public long addtime;
    }

    public int nextId;
    public List<User> users = new ArrayList<>();
    public List<Stall> stalls = new ArrayList<>();
    public List<Link> links = new ArrayList<>();
    public List<RechargeOrder> rechargeOrders = new ArrayList<>();
    public List<RechargeRecord> rechargeRecords = new ArrayList<>();
    public List<PropertyOrder> propertyOrders = new ArrayList<>();
    public List<Contract> contracts = new ArrayList<>();
    public List<Flow> flows = new ArrayList<>();
    public List<WithdrawWay> withdrawWays = new ArrayList<>();
    public List<Withdrawal> withdrawals = new ArrayList<>();
    public List<ArticleType> articleTypes = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Keyword> keywords = new ArrayList<>();
    public List<Version> versions = new ArrayList<>();
    public Map<String, String> bins = new LinkedHashMap<>();       // 银行卡 BIN → 银行名
    public String withdrawNotice;
    public List<Renewal> renewals = new ArrayList<>();
    public List<Upload> uploads = new ArrayList<>();
    public List<Sms> sms = new ArrayList<>();
    public Map<String, String> codes = new LinkedHashMap<>();      // "phone#type_id" → 未使用的验证码
    public Map<String, Integer> tokens = new LinkedHashMap<>();    // token → user id

    public static Store load() {
        byte[] seed = resource("seed.json");
        if (seed == null) throw new IllegalStateException("backend/seed.json not found");
        return new Gson().fromJson(new String(seed, StandardCharsets.UTF_8), Store.class);
    }

    /** backend/ 下的文件：先找 classpath，开发时退回 stubs/backend/ */
    public static byte[] resource(String name) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("backend/" + name)) {
            if (in != null) return readAll(in);
        } catch (IOException ignored) {
        }
        File f = new File("stubs/backend/" + name);
        if (!f.isFile()) return null;
        try (InputStream in = new FileInputStream(f)) {
            return readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public User userByPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    public Stall stall(int id) {
        for (Stall s : stalls) if (s.id == id) return s;
        return null;
    }

    public Link link(int userId, int stallId) {
        for (Link l : links) if (l.user_id == userId && l.stall_id == stallId) return l;
        return null;
    }
}
