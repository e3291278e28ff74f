// 后台替身（stand-in of the app's backend）：首页 —— 公告、文章分类、轮播图、文章列表与搜索、搜索词、版本；文章详情、市场商城与活动网页。
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.StandInServer.map;
import static backend.StandInServer.newest;
import static backend.StandInServer.now;

class HomeApi {

    static void routes(StandInServer s) {
        s.route("home/index", false, HomeApi::index);
        s.route("home/homeArticle", false, HomeApi::homeArticle);
        s.route("article/search", false, HomeApi::search);
        s.route("article/keyword", false, HomeApi::keyword);
        s.route("index/getNotice", false, HomeApi::getNotice);
        s.route("index/version", false, HomeApi::version);
        s.page("/api/article/details", (store, path, query) -> details(store, (int) StandInServer.num(query.get("id"))));
        s.page("/api/index/businessInt", HomeApi::businessInt);
        s.page("/activity/", HomeApi::activity);
    }

    static Object index(StandInServer.Req q) {
        List<Object> types = q.store.articleTypes.stream()
                .map(t -> map("id", t.id, "name", t.name, "pic", q.url(t.pic))).collect(Collectors.toList());
        List<Object> banners = q.store.banners.stream()
                .map(b -> map("pic", q.url(b.pic), "url", q.url(b.url), "title", b.title)).collect(Collectors.toList());
        return map("notice", getNotice(q), "article_type", types, "banner", banners);
    }

    static Object homeArticle(StandInServer.Req q) {
        return articles(q, q.store.articles);
    }

    /** type_id（0/缺省 = 全部）与 keyword（标题或内容包含）筛选；非空 keyword 在第一页时记入搜索历史 */
    static Object search(StandInServer.Req q) {
        int type = q.integer("type_id");
        String keyword = q.str("keyword") == null ? "" : q.str("keyword").trim();
        if (!keyword.isEmpty() && q.integer("page") <= 1) {
            Store.Keyword k = new Store.Keyword();
            k.user_id = q.user == null ? 0 : q.user.id;
            k.name = keyword;
            k.addtime = now();
            q.store.keywords.add(k);
        }
        return articles(q, q.store.articles.stream()
                .filter(a -> type == 0 || a.type_id == type)
                .filter(a -> a.title.contains(keyword) || a.content.contains(keyword))
                .collect(Collectors.toList()));
    }

    /** 文章按时间倒序分页 */
    static List<Object> articles(StandInServer.Req q, List<Store.Article> list) {
        return q.page(newest(list.stream(), a -> a.addtime)).stream().map(a -> map("id", a.id, "title", a.title, "content", a.content,
                "pic", q.url(a.pic), "width", a.width, "height", a.height)).collect(Collectors.toList());
    }

    /** 文章详情页（ArticleDetailsActivity 的 WebView 打开 /api/article/details?id=..） */
    static String details(Store store, int id) {
        for (Store.Article a : store.articles) {
            if (a.id == id) return html(a.title, "<p>" + a.content + "</p>");
        }
        return null;
    }

    static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    /** 市场商城（首页第四个分类打开的固定页面）：市场里的商铺 */
    static String businessInt(Store store, String path, Map<String, Object> query) {
        return html("市场商城", store.stalls.stream().map(s -> "<p>" + s.name + "（" + s.owner_name + "）</p>").collect(Collectors.joining()));
    }

    /** 横幅链接的活动页 */
    static String activity(Store store, String path, Map<String, Object> query) {
        for (Store.Banner b : store.banners) {
            if (path.equals(b.url)) return html(b.title, "<p>活动详情请咨询市场管理处。</p>");
        }
        return null;
    }

    /** 历史：本用户（未登录为匿名）最近搜过的词；热门：被搜次数最多的词 */
    static Object keyword(StandInServer.Req q) {
        int userId = q.user == null ? 0 : q.user.id;
        List<String> history = new ArrayList<>();
        Map<String, Integer> count = new LinkedHashMap<>();
        for (int i = q.store.keywords.size() - 1; i >= 0; i--) {
            Store.Keyword k = q.store.keywords.get(i);
            if (k.user_id == userId && !history.contains(k.name)) history.add(k.name);
            count.merge(k.name, 1, Integer::sum);
        }
        List<Object> hot = count.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(10)
                .map(e -> map("name", e.getKey())).collect(Collectors.toList());
        return map("historyList", history.stream().limit(10).map(n -> map("name", n)).collect(Collectors.toList()), "hotList", hot);
    }

    static List<Object> getNotice(StandInServer.Req q) {
        return newest(q.store.notices.stream(), n -> n.addtime).stream().map(n -> map("content", n.content, "addtime", n.addtime)).collect(Collectors.toList());
    }

    /** 全部版本，新的在前 */
    static Object version(StandInServer.Req q) {
        return newest(q.store.versions.stream(), v -> v.addtime).stream().map(v -> map("version", v.version, "url", q.url(v.url), "content", v.content)).collect(Collectors.toList());
    }
}
