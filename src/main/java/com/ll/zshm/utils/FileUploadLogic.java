/*
 * Uploads files to the server as multipart requests through the application's HttpApi and reports
 * each result to a callback. A batch upload is a recursive chain: each success adds its result and
 * starts the next file. Uploads therefore never overlap, and the batch stops at the first failure.
 */
package com.ll.zshm.utils;

import com.ll.zshm.base.BaseApplication;
import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.value.UploadPicValue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传（回调在主线程）
 */
public class FileUploadLogic {

    private static FileUploadLogic instance = new FileUploadLogic();

    public static FileUploadLogic getInstance() {
        return instance;
    }

    /**
     * @param type 文件类型：1 头像，2 身份证，3 签名
     */
    public void uploadFile(File file, int type, boolean showProgress, final UploadFileCallback callback) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The single part is named "file" and sent as raw octet-stream bytes under the file's own
        // name.
        parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file)));
        BaseApplication.getInstance().getAppComponent().getHttpApi().uploadFile(parts, type)
                .subscribeWith(new BaseSubscriber<BaseValue<UploadPicValue>>() {
                    @Override
                    public void onSuccess(BaseValue<UploadPicValue> value) {
                        // Only the data payload is passed on; callback must be non-null here and
                        // in onFailure.
                        callback.uploadSuccess(value.getData());
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
                        callback.uploadFailed();
                    }
                });
    }

    /**
     * 按顺序逐个上传，结果顺序与 paths 一致
     */
    public void upLoadFiles(List<Integer> types, boolean showProgress, UploadMultiFilesCallback callback, List<String> paths) {
        uploadNext(0, types, paths, new ArrayList<UploadPicValue>(), callback);
    }

    private void uploadNext(final int index, final List<Integer> types, final List<String> paths,
                            final List<UploadPicValue> results, final UploadMultiFilesCallback callback) {
        // An empty paths list reports success at once with an empty result list. types needs at
        // least as many entries as paths, because types.get(index) runs for each path.
        if (index >= paths.size()) {
            callback.uploadSuccess(results);
            return;
        }
        uploadFile(new File(paths.get(index)), types.get(index), false, new UploadFileCallback() {
            @Override
            public void uploadFailed() {
                // Example: with three paths, a failure on the second calls uploadFailed once and
                // the third file is never sent.
                callback.uploadFailed();
            }

            @Override
            public void uploadSuccess(UploadPicValue value) {
                results.add(value);
                uploadNext(index + 1, types, paths, results, callback);
            }
        });
    }

    public interface UploadFileCallback {
        void uploadFailed();

        void uploadSuccess(UploadPicValue value);
    }

    public interface UploadMultiFilesCallback {
        void uploadFailed();

        void uploadSuccess(List<UploadPicValue> values);
    }
}
