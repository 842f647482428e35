/*
 * Makes the remote calls behind the text-to-audio screen and reports the results back to the view.
 * getToken fetches an access token with a client-credentials request, and getAudio uses that token
 * to synthesize text, streaming the response into a timestamped wav file under the save path.
 * getText sends a recorded file, base64-encoded, for recognition. Each call shows the view's
 * loading dialog first, and parses the response by converting the generic result back to JSON and
 * then into an entity class.
 */
package com.telrovik.artifact.ui.mime.text;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.StringUtils;
import com.telrovik.artifact.entitys.BaiDuAudioEntity;
import com.telrovik.artifact.entitys.BaiDuTokenResponeEntity;
import com.telrovik.artifact.entitys.BaiduRespone;
import com.telrovik.artifact.utils.Base64Util;
import com.telrovik.artifact.utils.FileUtils;
import com.telrovik.artifact.utils.VTBTimeUtils;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import okhttp3.ResponseBody;

public class TextToAudioPresenter extends BaseCommonPresenter<TextToAudioContract.View> implements TextToAudioContract.Presenter {
    public TextToAudioPresenter(TextToAudioContract.View view) {
        super(view);
    }

    @Override
    public void getToken(String apiKey, String secretKey) {
        view.showLoadingDialog();
        // The key and secret are put into the query string exactly as given, without encoding.
        String url = "https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=" + apiKey + "&client_secret=" + secretKey;
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                // The untyped response is serialized back to JSON with Gson and then read as the
                // token entity.
                BaiDuTokenResponeEntity entity = mGson.fromJson(mGson.toJson(o), BaiDuTokenResponeEntity.class);
                // An empty token is not forwarded, so the view keeps whatever token it already
                // held.
                if (!StringUtils.isEmpty(entity.getAccess_token()))
                    view.getTokenSuccess(entity.getAccess_token());
            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void getAudio(Context context, String token, String text, int speed, String speaker, boolean isSave) {
        view.showLoadingDialog();
        // The text is percent-encoded twice, each request gets a fresh random UUID as cuid, and
        // speed and speaker are passed through as given.
        String url = "https://tsn.baidu.com/text2audio?tex=" + Uri.encode(Uri.encode(text)) + "&tok=" + token + "&aue=6&lan=zh&ctp=1&cuid=" + UUID.randomUUID() + "&spd=" + speed + "&per=" + speaker;
        newMyConsumer(mApiWrapper.commonRequest_get_responseBody(url), new SimpleMyCallBack<ResponseBody>() {

            @Override
            public void onNext(ResponseBody responseBody) {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    // The timestamp in the name keeps downloads made at different times from
                    // overwriting one another, and the .wav ending is what the activity relies on
                    // when saving.
                    File file = new File(FileUtils.getSavePath(context) + "/文字转音频" + VTBTimeUtils.currentDateParserLong() + ".wav");
                    inputStream = responseBody.byteStream();
                    outputStream = new FileOutputStream(file);
                    // Copies the body in chunks of up to 8192 bytes until read returns -1 at end
                    // of stream.
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int read = inputStream.read(buffer);

                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    outputStream.flush();
                    // The path is reported only after all bytes are written and flushed.
                    view.downloadAudioSuccess(file.getPath(), isSave);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A write failure reports a null path, which makes the activity show its
                    // failure toast.
                    view.downloadAudioSuccess(null, isSave);
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failure while closing the streams also reports a null path to the
                        // view.
                        view.downloadAudioSuccess(null, isSave);

                    }
                }
            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void getText(Context context, String token, String path) {
        view.showLoadingDialog();
        // The request carries fixed format fields as set here (pcm, 16000, one channel, dev_pid
        // 1537) and a random cuid for each call.
        BaiDuAudioEntity entity = new BaiDuAudioEntity();
        entity.setFormat("pcm");
        entity.setRate(16000);
        entity.setChannel(1);
        entity.setCuid(UUID.randomUUID().toString());
        entity.setToken(token);
        entity.setDev_pid(1537);
        try {
            // If the file cannot be read, the loading dialog is hidden and a null result is
            // reported without sending any request.
            byte[] audio = FileUtils.readFileByBytes(new File(path));
            entity.setSpeech(Base64Util.encode(audio));
            // len is the raw audio byte count, not the length of the base64 text.
            entity.setLen(audio.length);
        } catch (IOException e) {
            e.printStackTrace();
            view.hideLoading();
            view.getTextSuccess(null);
            return;
        }
        newMyConsumer(mApiWrapper.commonRequest_post_object("https://vop.baidu.com/server_api", entity), new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                BaiduRespone response = mGson.fromJson(mGson.toJson(o), BaiduRespone.class);
                // The result list is forwarded as parsed and may be null.
                view.getTextSuccess(response.getResult());
            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
                // After the base class's error handling, the view is also given a null result.
                view.getTextSuccess(null);

            }
        });
    }
}
