/*
 * Wraps a Retrofit ApiService so every backend call follows one path: it gets a signed URL, runs
 * on a worker thread and delivers its result on the UI thread. The constructor builds the service
 * once from an OkHttpClient that the caller supplies. Each public method asks makeSignUrl (or
 * makeFileSignUrl for uploads) for a relative URL. That URL carries appid, nonce, timestamp,
 * version and an MD5 sign. The method passes it, with the caller's parameters, to the matching
 * ApiService method. The returned Flowable runs on the IO scheduler and emits on the Android main
 * thread. Several wrappers share one endpoint but parse the response into different value types,
 * and some reuse one service method with a different path.
 */
package com.ll.zshm.base;

import com.ll.zshm.utils.MD5Utils;
import com.ll.zshm.utils.RandomUtils;
import com.ll.zshm.value.ArticleValues;
import com.ll.zshm.value.BalanceValue;
import com.ll.zshm.value.CardParseValue;
import com.ll.zshm.value.ContractValue;
import com.ll.zshm.value.IncomeValue;
import com.ll.zshm.value.IndexValues;
import com.ll.zshm.value.NoticeValues;
import com.ll.zshm.value.PropertyOrderValue;
import com.ll.zshm.value.RechargeOrderValue;
import com.ll.zshm.value.RechargeRecordValue;
import com.ll.zshm.value.RenewalValue;
import com.ll.zshm.value.SearchKeywordValue;
import com.ll.zshm.value.StallValue;
import com.ll.zshm.value.UploadPicValue;
import com.ll.zshm.value.UserInfoValue;
import com.ll.zshm.value.UserStallValue;
import com.ll.zshm.value.VersionValue;
import com.ll.zshm.value.WithdrawTypeValue;
import com.ll.zshm.value.WithdrawValue;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpApi {

    /**
     * Assigned once in the constructor, and every wrapper goes through it.
     */
    private ApiService mApiService;
    /**
     * Sent as the appid query value and also included in the signed text.
     */
    public static final String APPID = "android";
    /**
     * Read once when the class initialises, so the zshm.host system property must be set before
     * HttpApi is first loaded for it to redirect requests. Retrofit requires a base URL that ends
     * in '/'. Relative paths such as "login/index" then resolve under /api/.
     */
    public static final String BaseUrl =  System.getProperty("zshm.host", "https://service.example") + "/api/";
    /**
     * The same host without the /api/ suffix, for building image addresses.
     */
    public static final String ImgUrl =  System.getProperty("zshm.host", "https://service.example");
    /**
     * Sent as the version query value and hashed with the others.
     */
    public static final String SDK_VERSION = "1.0.0";
    /**
     * Appended to the concatenated values before hashing and never placed in the query, so it
     * reaches the request only through the hash.
     */
    public static final String APPSECRET = "YOUR_APP_SECRET";
    public static final boolean isDebug  = false ;
    public static boolean checkBoxVisibility = true;

    /**
     * The caller configures the client, so timeouts, headers and interceptors come from whoever
     * builds it rather than from this class.
     */
    public HttpApi(OkHttpClient okHttpClient){

        // RxJava2CallAdapterFactory is what lets ApiService methods return Flowable instead of
        // Call.
        Retrofit  retrofit = new Retrofit.Builder()
                .addConverterFactory(DsGsonConverterFactory.create())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BaseUrl)
                .build();

        // retrofit.create returns a dynamic proxy that implements the ApiService interface.
        mApiService = retrofit.create(ApiService.class);

    }

    /**
     * Returns the given map unchanged, or a new empty HashMap when it is null, so callers may pass
     * null for requests that have no parameters.
     */
    private Map<String, Object> createParams(Map<String, Object> map){
        if(map == null ){
            map = new HashMap<>();
        }
        return map ;
    }

    // Builds the signed query: values concatenated in sorted key order plus the secret, MD5-hashed
    private String makeSignUrl(String url){
        // Worked example: take nonce "x1y2z3w4" and timestamp 100. The signed text is
        // "androidx1y2z3w41001.0.0" followed by APPSECRET. The result is
        // "login/index?appid=android&nonce=x1y2z3w4&timestamp=100&version=1.0.0&sign=<MD5>". Nonce
        // and timestamp are new on each call, so a wrapper fixes them when it builds its Flowable,
        // not when the Flowable is subscribed.
        Map<String, Object> map = new HashMap<>();
        map.put("appid", APPID);
        map.put("nonce", RandomUtils.generateMixString(8).trim());
        // Whole seconds since the epoch, boxed as a Long, so toString below yields only its
        // decimal digits.
        map.put("timestamp", System.currentTimeMillis() / 1000);
        map.put("version", SDK_VERSION);
        String[] keys = map.keySet().toArray(new String[map.size()]);
        // Sorting fixes the order as appid, nonce, timestamp, version whatever the HashMap
        // iteration order is, so the same four values always produce the same hash.
        Arrays.sort(keys);
        String text = "";
        for (String key : keys) {
            // Raw values are joined with no key names or separators. URL encoding is applied only
            // to the query below, never to the signed text.
            text += (map.get(key).toString());
        }
        String sign = MD5Utils.encode(text + APPSECRET);
        String params = url+"?" ;
        for (String key : keys) {
            // UTF-8 is a charset every Java platform must support, so this catch is not reached in
            // practice.
            try {
                // Every pair ends with '&', which is why sign can be appended next without its own
                // separator.
                params+=key+"="+URLEncoder.encode(map.get(key).toString(),"UTF-8")+"&" ;
            } catch (UnsupportedEncodingException e) {
            }
        }
        params+="sign="+sign ;
        return params;
    }

    /**
     * Signs exactly like makeSignUrl, then appends type after sign, so type is not part of the
     * hashed text. With type 2 the URL ends in "&sign=<MD5>&type=2".
     */
    private String makeFileSignUrl(String url ,int type){
        Map<String, Object> map = new HashMap<>();
        map.put("appid", APPID);
        map.put("nonce", RandomUtils.generateMixString(8).trim());
        map.put("timestamp", System.currentTimeMillis() / 1000);
        map.put("version", SDK_VERSION);
        String[] keys = map.keySet().toArray(new String[map.size()]);
        Arrays.sort(keys);
        String text = "";
        for (String key : keys) {
            text += (map.get(key).toString());
        }
        String sign = MD5Utils.encode(text + APPSECRET);
        String params = url+"?" ;
        for (String key : keys) {
            try {
                params+=key+"="+URLEncoder.encode(map.get(key).toString(),"UTF-8")+"&" ;
            } catch (UnsupportedEncodingException e) {
            }
        }
        params+="sign="+sign ;
        params+="&type="+type ;
        return params;
    }

    /**
     * Every wrapper has this shape: the signed URL is the request path, and the map goes out
     * however the ApiService method declares it.
     */
    public Flowable<BaseValue<UserInfoValue>> login(Map<String, Object> map)
    {
        // subscribeOn(Schedulers.io()) moves the network work off the subscribing thread.
        // observeOn hands each emission, errors included, to the Android main thread, so
        // subscribers may touch views directly.
        return mApiService.login(makeSignUrl("login/index"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<UserInfoValue>> sendCode(Map<String, Object> map)
    {
        return mApiService.sendCode(makeSignUrl("login/getCode"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<UserInfoValue>> register(Map<String, Object> map)
    {
        return mApiService.register(makeSignUrl("login/register"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue> resetPassword(Map<String, Object> map)
    {
        return mApiService.resetPassword(makeSignUrl("login/resetPassword"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Wrappers with no arguments send only the signed query parameters.
     */
    public Flowable<BaseValue<IndexValues>> indexData()
    {

        return mApiService.indexData(makeSignUrl("home/index"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<List<StallValue>>> stallList()
    {

        return mApiService.stallList(makeSignUrl("owner/getHouseList"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<List<UserStallValue>>> userStallList()
    {

        return mApiService.userStallList(makeSignUrl("user/getUseHouseRelation"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<String>> stallRelated(Map<String, Object> map)
    {
        return mApiService.stallRelated(makeSignUrl("user/relationOwner"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<String>> stallRelatedCancel(Map<String, Object> map)
    {
        return mApiService.stallRelatedCancel(makeSignUrl("user/cancelRelationOwner"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<List<RechargeRecordValue>>> rechargeRecordList(Map<String, Object> map)
    {
        return mApiService.rechargeRecordList(makeSignUrl("user/utilitiesFee"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses makeFileSignUrl so fileType travels in the query beside the signature, while parts form
     * the multipart body.
     */
    public Flowable<BaseValue<UploadPicValue>> uploadFile(List<MultipartBody.Part> parts , int fileType)
    {
        return mApiService.uploadFile(makeFileSignUrl("user/uploadPic",fileType),parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue> updateUserAvatar(Map<String, Object> map)
    {
        return mApiService.updateUserAvatar(makeSignUrl("user/updatePicUrl"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<UserInfoValue>> getUserInfo()
    {
        return mApiService.getUserInfo(makeSignUrl("user/getUserOne"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<List<RenewalValue>>> noRenewalList()
    {
        return mApiService.noRenewalList(makeSignUrl("order/getNoRenewalList"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<List<ContractValue>>> contractList(Map<String, Object> map)
    {
        return mApiService.contractList(makeSignUrl("order/getRentOrderList"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue> addRenewalOrder(Map<String, Object> map)
    {
        return mApiService.addRenewalOrder(makeSignUrl("order/addRenewalOrder"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue> modifyName(Map<String, Object> map)
    {
        return mApiService.modifyName(makeSignUrl("user/upUserName"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue> modifyPhone(Map<String, Object> map)
    {
        return mApiService.modifyPhone(makeSignUrl("user/updatePhone"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<List<PropertyOrderValue>>> propertyOrderList(Map<String, Object> map)
    {
        return mApiService.propertyOrderList(makeSignUrl("property_order/getPropertyList"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue> propertyPay(Map<String, Object> map)
    {
        return mApiService.propertyPay(makeSignUrl("property_order/propertyPay"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue> rentPay(Map<String, Object> map)
    {
        return mApiService.rentPay(makeSignUrl("order/rentPay"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<RechargeOrderValue>> recharge(Map<String, Object> map)
    {
        return mApiService.recharge(makeSignUrl("order/recharge"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to order/costRecharge and ignores the response data. wechatRecharge posts to the same
     * endpoint.
     */
    public Flowable<BaseValue> aliRecharge(Map<String, Object> map){
        return mApiService.aliRecharge(makeSignUrl("order/costRecharge"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same endpoint as aliRecharge, but the response data is parsed into a generic map instead of
     * being dropped.
     */
    public Flowable<BaseValue<Map<String,Object>>> wechatRecharge(Map<String, Object> map){
        return mApiService.wechatRecharge(makeSignUrl("order/costRecharge"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<List<VersionValue>>> versionList(Map<String, Object> map)
    {
        return mApiService.versionList(makeSignUrl("index/version"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<CardParseValue>> cardNumberList(Map<String, Object> map)
    {
        return mApiService.cardNumberList(makeSignUrl("owner/getCardNumber"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<List<ArticleValues>>> indexArticleList(Map<String, Object> map)
    {
        return mApiService.indexArticleList(makeSignUrl("home/homeArticle"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<List<ArticleValues>>> articleList(Map<String, Object> map)
    {
        return mApiService.articleList(makeSignUrl("article/search"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<SearchKeywordValue>> searchWordsList(Map<String, Object> map)
    {
        return mApiService.searchWordsList(makeSignUrl("article/keyword"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<List<NoticeValues>>> noticeList()
    {
        return mApiService.noticeList(makeSignUrl("index/getNotice"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<ContractValue>> contractDetail(Map<String, Object> map)
    {
        return mApiService.contractDetail(makeSignUrl("order/getContractDetails"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<PropertyOrderValue>> propertyOrderDetail(Map<String, Object> map)
    {
        return mApiService.propertyOrderDetail(makeSignUrl("order/getPropertyDetails"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * user/getUserBalance is read by three wrappers. This one parses the data as a Float, and
     * userBalanceNew and userBalance2 parse it as a String.
     */
    public Flowable<BaseValue<Float>> userBalance()
    {
        return mApiService.userBalance(makeSignUrl("user/getUserBalance"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<String>> userBalanceNew()
    {
        return mApiService.userBalanceNew(makeSignUrl("user/getUserBalance"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<String>> userBalance2()
    {
        return mApiService.userBalance2(makeSignUrl("user/getUserBalance"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * balanceList and incomeList call the same user/getBalanceList endpoint and differ only in the
     * element type the list is parsed into.
     */
    public Flowable<BaseValue<List<BalanceValue>>> balanceList(Map<String, Object> map)
    {
        return mApiService.balanceList(makeSignUrl("user/getBalanceList"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<List<IncomeValue>>> incomeList(Map<String, Object> map)
    {
        return mApiService.incomeList(makeSignUrl("user/getBalanceList"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue> setPayPassword(Map<String, Object> map)
    {
        return mApiService.setPayPassword(makeSignUrl("user/addPayPassword"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue> resetPayPassword(Map<String, Object> map)
    {
        return mApiService.resetPayPassword(makeSignUrl("user/editPayPassword"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<String>> getWithdrawNotice()
    {
        return mApiService.getWithdrawNotice(makeSignUrl("user/getConfigList"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<List<WithdrawTypeValue>>> withdrawTypeList()
    {
        return mApiService.withdrawTypeList(makeSignUrl("user/getWithdrawalMode"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<List<WithdrawTypeValue>>> withdrawTypeListNew()
    {
        return mApiService.withdrawTypeListNew(makeSignUrl("user/getWithdrawalMethodList"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue> withdraw(Map<String, Object> map)
    {
        return mApiService.withdraw(makeSignUrl("user/userWithdrawal"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reuses the ApiService withdraw method with another path. Because the path is the first
     * argument, one service method serves both user/userWithdrawal and user/addUserWithdrawal.
     */
    public Flowable<BaseValue> withdrawNew(Map<String, Object> map)
    {
        return mApiService.withdraw(makeSignUrl("user/addUserWithdrawal"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<List<WithdrawValue>>> withdrawList(Map<String, Object> map)
    {
        return mApiService.withdrawList(makeSignUrl("user/getWithdrawalList"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Also goes through withdrawList, pointed at user/getUserWithdrawalList, with the same result
     * type as the older list.
     */
    public Flowable<BaseValue<List<WithdrawValue>>> withdrawListNew(Map<String, Object> map)
    {
        return mApiService.withdrawList(makeSignUrl("user/getUserWithdrawalList"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue> unbindWithdrawType(Map<String, Object> map)
    {
        return mApiService.unbindWithdrawType(makeSignUrl("user/userUntie"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same service method as unbindWithdrawType, addressed to user/untieWithdrawMethod instead of
     * user/userUntie.
     */
    public Flowable<BaseValue> unbindWithdrawTypeNew(Map<String, Object> map)
    {
        return mApiService.unbindWithdrawType(makeSignUrl("user/untieWithdrawMethod"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<String>> getAliAuthorizationInfo()
    {
        return mApiService.getAliAuthorizationInfo(makeSignUrl("user/getAuthorizeParameter"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue> bindWithdrawType(Map<String, Object> map)
    {
        return mApiService.bindWithdrawType(makeSignUrl("user/bindAccount"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shares bindWithdrawType's service method and sends the map to user/addWithdrawMethod.
     */
    public Flowable<BaseValue> bindWithdrawTypeNew(Map<String, Object> map)
    {
        return mApiService.bindWithdrawType(makeSignUrl("user/addWithdrawMethod"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue> updateWithdrawMethod(Map<String, Object> map)
    {
        return mApiService.updateWithdrawMethod(makeSignUrl("user/updateWithdrawMethod"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseValue<WithdrawTypeValue>> getbankname(Map<String, Object> map)
    {
        return mApiService.getbankname(makeSignUrl("user/getbankname"),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
