package com.telrovik.artifact.utils;

import androidx.fragment.app.Fragment;

import com.telrovik.artifact.dao.RecordDao;
import com.telrovik.artifact.entitys.RecordEntity;
import com.viterbi.common.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;

/**
 * Uploads a recording so it can be fetched from its address. The file is posted as the
 * multipart part "file" to UPLOAD_URL, whose answer body is the address; with a dao, the
 * address is stored in the `content` column of the records with that path.
 */
public class TJQUtils {

    public static String UPLOAD_URL = "http://127.0.0.1:8080/upload";

    public static final long MAX_UPLOAD_SIZE = 5 * 1024 * 1024;

    public interface UpDataListener {
        void onSuccess(String url);

        void onFailed(String msg);
    }

    public static void upDataRecord(RecordDao dao, String path, Fragment host, UpDataListener listener) {
        File file = new File(path);
        if (!file.isFile()) {
            ToastUtils.showShort("上传失败");
            return;
        }
        if (file.length() > MAX_UPLOAD_SIZE) {
            ToastUtils.showShort("文件过大，上传失败");
            return;
        }
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")))
                    .build();
            Request request = new Request.Builder().url(UPLOAD_URL).post(body).build();
            String url;
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                ResponseBody responseBody = response.body();
                url = responseBody == null ? "" : responseBody.string().trim();
                if (!response.isSuccessful() || url.length() == 0) {
                    throw new IOException("upload failed: HTTP " + response.code());
                }
            }
            if (dao != null) {
                for (RecordEntity entity : dao.queryAll(-1)) {
                    if (path.equals(entity.getPath())) {
                        entity.setContent(url);
                        dao.update(entity);
                    }
                }
            }
            emitter.onNext(url);
            emitter.onComplete();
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
