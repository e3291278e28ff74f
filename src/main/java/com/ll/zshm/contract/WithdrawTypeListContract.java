/*
 * Declares the withdrawal-type management contract: listing types, Alipay and WeChat
 * authorization, binding, updating, unbinding and bank-name lookup. Authorization requests take an
 * Android Context, and most Presenter methods have matching success and failure callbacks on the
 * View.
 */
package com.ll.zshm.contract;

import android.content.Context;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;
import com.ll.zshm.value.WithdrawTypeValue;

import java.util.List;
import java.util.Map;

public class WithdrawTypeListContract {

    public interface View extends BaseView {
        void withdrawTypeListSuccess(List<WithdrawTypeValue> withdrawTypeList);

        void withdrawTypeListFailed(String errorMsg);

        void aliAuthorizationSuccess(String authCode);

        void aliAuthorizationFailed(String errorMsg);

        void wechatAuthorizationSuccess(String openId);

        void wechatAuthorizationFailed(String errorMsg);

        void bindSuccess();

        void bindFailed(String errorMsg);

        void updateSuccess();

        /**
         * Receives a WithdrawTypeValue, the same type that unbind takes as its argument.
         */
        void unbindSuccess(WithdrawTypeValue withdrawType);

        void unbindFailed(String errorMsg);

        /**
         * Receives a WithdrawTypeValue; on the Presenter side, getBankName takes a parameter map.
         */
        void setBankName(WithdrawTypeValue withdrawType);
    }

    public interface Presenter extends BasePresenter<View> {
        void withdrawTypeList();

        /**
         * Takes an Android Context, as does wechatAuthorization; the other Presenter methods here
         * take none.
         */
        void aliAuthorization(Context context);

        void wechatAuthorization(Context context);

        /**
         * Takes a code String; the View's wechatAuthorizationSuccess receives an openId String.
         */
        void getOpenId(String code);

        void bindWithdrawType(Map<String, Object> params);

        void updateWithdrawMethod(Map<String, Object> params);

        /**
         * Takes a whole WithdrawTypeValue rather than a parameter map.
         */
        void unbind(WithdrawTypeValue withdrawType);

        void getBankName(Map<String, Object> params);
    }

}
