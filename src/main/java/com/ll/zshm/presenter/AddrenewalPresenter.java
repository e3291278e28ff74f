/*
 * Submits a renewal order in two stages. The caller's picture files are first uploaded through the
 * shared FileUploadLogic instance. The returned URIs are then written into the caller's parameter
 * map, and that map is posted with addRenewalOrder. Whichever stage fails, the attached view hears
 * about it through addRenewalFailed, and a completed order is reported through addRenewalSuccess.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.AddRenewalContarct;
import com.ll.zshm.utils.FileUploadLogic;
import com.ll.zshm.value.UploadPicValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AddrenewalPresenter  extends RxPresenter<AddRenewalContarct.View> implements AddRenewalContarct.Presenter {

    @Inject
    public AddrenewalPresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }


    @Override
    public void addRenewal(final Map<String,Object> map,List<String> pathList) {

        // Holds one type code per picture, in upload order: the first entry differs from the four
        // after it. The success callback reads the results back by these same positions.
        List<Integer> types=new ArrayList<>();

        types.add(3);
        types.add(2);
        types.add(2);
        types.add(2);
        types.add(2);

        FileUploadLogic.getInstance().upLoadFiles(types, false, new FileUploadLogic.UploadMultiFilesCallback() {
            @Override
            public void uploadFailed() {
                // The upload finishes asynchronously, so the view may no longer be attached; a
                // null mView ends the handling without any call.
                if (mView == null) {
                    return;
                }
                // Upload failures report this fixed message rather than a server error text.
                mView.addRenewalFailed("上传图片失败");
            }

            @Override
            public void uploadSuccess(List<UploadPicValue> picValues) {
                // Results are read by position: index 0 becomes sign_pic and indexes 1 and 2
                // become the card_id_pic pair. The caller's map is changed in place, so these keys
                // remain in it afterwards.
                map.put("sign_pic",picValues.get(0).getUri());
                map.put("card_id_pic1",picValues.get(1).getUri());
                map.put("card_id_pic2",picValues.get(2).getUri());

                // With three results the second card pair is left out of the request; with five,
                // indexes 3 and 4 fill it.
                if (picValues.size()>3) {
                    map.put("sig_card_id_pic1",picValues.get(3).getUri());
                    map.put("sig_card_id_pic2",picValues.get(4).getUri());
                }

                // The order request is issued only from inside the upload success path, so it
                // never runs after a failed upload. Its subscription is handed to the base
                // presenter's addSubscribe.
                addSubscribe(mHttpApi.addRenewalOrder(map).subscribeWith(new BaseSubscriber<BaseValue>() {

                    @Override
                    public void onSuccess(BaseValue resultVo) {
                        if (mView == null) {
                            return;
                        }
                        mView.addRenewalSuccess();
                    }

                    @Override
                    public void onFailure(Throwable t, String code, int errorCode, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        // Unlike the upload branch, this passes on the errorMsg supplied by
                        // BaseSubscriber.
                        mView.addRenewalFailed(errorMsg);
                    }
                }));
            }
        },pathList);

    }
}
