/*
 * Declares the property screen contract covering four requests: a recharge order, the user's stall
 * list, the notice list and the card numbers of a stall. Each request has a success and a failure
 * callback on the View, and BasePresenter binds the Presenter to this View.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;
import com.ll.zshm.value.CardNumberValue;
import com.ll.zshm.value.NoticeValues;
import com.ll.zshm.value.RechargeOrderValue;
import com.ll.zshm.value.UserStallValue;

import java.util.List;
import java.util.Map;

public class PropertyContract {

    public interface View extends BaseView {
        void rechargeOrderSuccess(RechargeOrderValue rechargeOrder);

        void rechargeOrderFailed(String errorMsg);

        /**
         * Unlike the others, this success callback has no Success suffix; it pairs with
         * userStallListFailed.
         */
        void userStallList(List<UserStallValue> userStallList);

        void userStallListFailed(String errorMsg);

        void noticeListSuccess(List<NoticeValues> noticeList);

        void noticeListFailed(String errorMsg);

        /**
         * Receives a stall alongside two separate CardNumberValue lists, one for water and one for
         * electric cards.
         */
        void cardNumberListSuccess(UserStallValue userStall, List<CardNumberValue> waterCardList,
                                   List<CardNumberValue> electricCardList);

        void cardNumberListFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void rechargeOrder(Map<String, Object> params);

        void userStallList();

        void noticeList();

        /**
         * Takes a whole UserStallValue rather than a parameter map.
         */
        void cardNumberList(UserStallValue userStall);
    }

}
