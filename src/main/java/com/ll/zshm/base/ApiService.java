/*
 * Declares the app's server endpoints as Retrofit calls. Every method takes the full request URL
 * through @Url, so no path is fixed here, and each returns a Flowable that emits the server's
 * BaseValue envelope. POST methods send a @Body map, which the Retrofit instance's converter
 * serializes; uploadFile is the exception and sends multipart parts. GET methods carry everything
 * in the URL. The type argument of BaseValue decides how the data field is parsed, and a raw
 * BaseValue leaves data untyped.
 */
package com.ll.zshm.base;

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

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * 接口定义，url 由 HttpApi 拼好签名后传入
 */
public interface ApiService {

    /**
     * Login, code sending and registration all parse data as UserInfoValue.
     */
    @POST
    Flowable<BaseValue<UserInfoValue>> login(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue<UserInfoValue>> sendCode(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue<UserInfoValue>> register(@Url String url, @Body Map<String, Object> params);

    /**
     * Calls that return a raw BaseValue are read only for success or failure, because their data
     * has no declared type.
     */
    @POST
    Flowable<BaseValue> resetPassword(@Url String url, @Body Map<String, Object> params);

    /**
     * GET endpoints have no body, so any query values must already be part of the URL that is
     * passed in.
     */
    @GET
    Flowable<BaseValue<IndexValues>> indexData(@Url String url);

    @GET
    Flowable<BaseValue<List<StallValue>>> stallList(@Url String url);

    @GET
    Flowable<BaseValue<List<UserStallValue>>> userStallList(@Url String url);

    /**
     * Linking and unlinking a stall both return a plain String in data.
     */
    @POST
    Flowable<BaseValue<String>> stallRelated(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue<String>> stallRelatedCancel(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue<List<RechargeRecordValue>>> rechargeRecordList(@Url String url, @Body Map<String, Object> params);

    @Multipart
    @POST
    Flowable<BaseValue<UploadPicValue>> uploadFile(@Url String url, @Part List<MultipartBody.Part> parts);

    @POST
    Flowable<BaseValue> updateUserAvatar(@Url String url, @Body Map<String, Object> params);

    @GET
    Flowable<BaseValue<UserInfoValue>> getUserInfo(@Url String url);

    @GET
    Flowable<BaseValue<List<RenewalValue>>> noRenewalList(@Url String url);

    @POST
    Flowable<BaseValue<List<ContractValue>>> contractList(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue> addRenewalOrder(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue> modifyName(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue> modifyPhone(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue<List<PropertyOrderValue>>> propertyOrderList(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue> propertyPay(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue> rentPay(@Url String url, @Body Map<String, Object> params);

    /**
     * recharge returns a RechargeOrderValue. wechatRecharge returns its data as a loose
     * Map<String, Object>, so callers read fields by key.
     */
    @POST
    Flowable<BaseValue<RechargeOrderValue>> recharge(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue> aliRecharge(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue<Map<String, Object>>> wechatRecharge(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue<List<VersionValue>>> versionList(@Url String url, @Body Map<String, Object> params);

    /**
     * The card-number lookup returns a single CardParseValue, not a list.
     */
    @POST
    Flowable<BaseValue<CardParseValue>> cardNumberList(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue<List<ArticleValues>>> indexArticleList(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue<List<ArticleValues>>> articleList(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue<SearchKeywordValue>> searchWordsList(@Url String url, @Body Map<String, Object> params);

    @GET
    Flowable<BaseValue<List<NoticeValues>>> noticeList(@Url String url);

    @POST
    Flowable<BaseValue<ContractValue>> contractDetail(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue<PropertyOrderValue>> propertyOrderDetail(@Url String url, @Body Map<String, Object> params);

    /**
     * The three balance endpoints differ in how data is parsed: userBalance reads it as a Float,
     * while userBalanceNew and userBalance2 read it as a String.
     */
    @GET
    Flowable<BaseValue<Float>> userBalance(@Url String url);

    @GET
    Flowable<BaseValue<String>> userBalanceNew(@Url String url);

    @GET
    Flowable<BaseValue<String>> userBalance2(@Url String url);

    @POST
    Flowable<BaseValue<List<BalanceValue>>> balanceList(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue<List<IncomeValue>>> incomeList(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue> setPayPassword(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue> resetPayPassword(@Url String url, @Body Map<String, Object> params);

    /**
     * The withdrawal notice arrives as a single String in data.
     */
    @GET
    Flowable<BaseValue<String>> getWithdrawNotice(@Url String url);

    /**
     * withdrawTypeList and withdrawTypeListNew both parse a list of WithdrawTypeValue; only the
     * URL passed in tells them apart.
     */
    @GET
    Flowable<BaseValue<List<WithdrawTypeValue>>> withdrawTypeList(@Url String url);

    @GET
    Flowable<BaseValue<List<WithdrawTypeValue>>> withdrawTypeListNew(@Url String url);

    @POST
    Flowable<BaseValue> withdraw(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue<List<WithdrawValue>>> withdrawList(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue> unbindWithdrawType(@Url String url, @Body Map<String, Object> params);

    /**
     * The Alipay authorization info comes back as a String in data.
     */
    @GET
    Flowable<BaseValue<String>> getAliAuthorizationInfo(@Url String url);

    @POST
    Flowable<BaseValue> bindWithdrawType(@Url String url, @Body Map<String, Object> params);

    @POST
    Flowable<BaseValue> updateWithdrawMethod(@Url String url, @Body Map<String, Object> params);

    /**
     * getbankname returns one WithdrawTypeValue for the given params.
     */
    @POST
    Flowable<BaseValue<WithdrawTypeValue>> getbankname(@Url String url, @Body Map<String, Object> params);
}
