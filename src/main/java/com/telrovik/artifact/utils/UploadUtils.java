package com.telrovik.artifact.utils;

import androidx.fragment.app.Fragment;

import com.telrovik.artifact.dao.RecordDao;
import com.telrovik.artifact.entitys.RecordEntity;
import com.viterbi.common.api.ApiWrapper;
import com.viterbi.common.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads a recording so it can be fetched from its address. The file goes to UPLOAD_URL, the
 * app's upload service, through the base library's api wrapper as JSON: its name and its bytes in
 * Base64. The answer's "url" is the address; with a dao, it is stored in the `content` column of
 * the records with that path.
 */
public class UploadUtils {

    public static String UPLOAD_URL = "https://api.telrovik.example/upload";

    public static final long MAX_UPLOAD_SIZE = 5 * 1024 * 1024;

    public interface UploadListener {
        void onSuccess(String url);

        void onFailed(String msg);
    }

    public static void uploadRecord(RecordDao dao, String path, Fragment host, UploadListener listener) {
        File file = new File(path);
        if (!file.isFile()) {
            ToastUtils.showShort("上传失败");
            return;
        }
        if (file.length() > MAX_UPLOAD_SIZE) {
            ToastUtils.showShort("文件过大，上传失败");
            return;
        }
        Observable.fromCallable(() -> {
            Map<String, String> body = new HashMap<>();
            body.put("name", file.getName());
            body.put("data", Base64Util.encode(FileUtils.readFileByBytes(file)));
            return body;
        }).flatMap(body -> new ApiWrapper().commonRequest_post_object(UPLOAD_URL, body)).map(answer -> {
            Object address = answer instanceof Map ? ((Map<?, ?>) answer).get("url") : null;
            if (address == null || address.toString().isEmpty()) {
                throw new IOException("upload failed: no address");
            }
            String url = address.toString();
            if (dao != null) {
                for (RecordEntity entity : dao.queryAll(-1)) {
                    if (path.equals(entity.getPath())) {
                        entity.setContent(url);
                        dao.update(entity);
                    }
                }
            }
            return url;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    ToastUtils.showShort("上传成功：" + url);
                    if (listener != null) {
                        listener.onSuccess(url);
                    }
                }, throwable -> {
                    ToastUtils.showShort("上传失败");
                    if (listener != null) {
                        listener.onFailed(throwable.getMessage());
                    }
                });
    }
}
