// 微信授权服务的替身（stand-in for WeChat's OAuth service, sns/oauth2/access_token, a sign-in service that can't be
// had）：挂在后台替身的服务上；用授权 code 换 openid —— openid 由 appid 与 code 算出（同一 code 得同一 openid），
// code 为空、grant_type 不对时按微信的格式答错误（errcode / errmsg）。
package backend;

import com.google.gson.Gson;

import java.util.Map;

import static backend.StandInServer.map;

class WechatOAuth {

    static void routes(StandInServer s) {
        s.page("/sns/oauth2/access_token", WechatOAuth::accessToken);
    }

    static String accessToken(Store store, String path, Map<String, Object> query) {
        String code = StandInServer.str(query.get("code"));
        Map<String, Object> answer;
        if (code == null || code.isEmpty()) {
            answer = map("errcode", 41008, "errmsg", "missing code");
        } else if (!"authorization_code".equals(query.get("grant_type"))) {
            answer = map("errcode", 40002, "errmsg", "invalid grant_type");
        } else {
            String id = StandInServer.md5(query.get("appid") + "#" + code);
            answer = map("access_token", "at" + id, "expires_in", 7200, "refresh_token", "rt" + id,
                    "openid", "o" + id.substring(0, 27), "scope", "snsapi_userinfo");
        }
        return new Gson().toJson(answer);
    }
}
