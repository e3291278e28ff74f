/*
 * Presenter for the pay-type selection view that adds no requests of its own and only passes the
 * activity and HTTP API up to RxPresenter.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.SelectPayTypeContract;

import javax.inject.Inject;

public class SelectPayTypePresenter extends RxPresenter<SelectPayTypeContract.View>
        implements SelectPayTypeContract.Presenter {

    @Inject
    public SelectPayTypePresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }
}
