/*
 * Downloads a file over HTTP, saves it as an .mp3 in the directory FileUtils.getSavePath gives,
 * then reports the saved path and the caller's row position to the view. downMusic shows the
 * loading dialog and runs a GET for the raw response body through the base presenter. The body is
 * streamed to disk in onNext.
 */
package com.telrovik.artifact.ui.mime.audioList;

import android.content.Context;

import com.telrovik.artifact.utils.FileUtils;
import com.telrovik.artifact.utils.VTBTimeUtils;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class AudioListPresenter extends BaseCommonPresenter<AudioListContract.View> implements AudioListContract.Presenter{

    public AudioListPresenter(AudioListContract.View view) {
        super(view);
    }


    /**
     * position is not used here; it is passed back unchanged so the view can update that row.
     */
    @Override
    public void downMusic(Context context,String url, String name, int position) {
        view.showLoadingDialog();
        newMyConsumer(mApiWrapper.commonRequest_get_responseBody(url), new SimpleMyCallBack<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                String savePath = "";
                InputStream is = null;
                byte[] buf = new byte[8192];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // The file is named after name, for example rain.mp3. If that path already
                    // exists, the value from VTBTimeUtils.currentDateParserLong() is appended
                    // before .mp3, so the earlier file is left in place.
                    savePath = FileUtils.getSavePath(context) + "/" + name + ".mp3";
                    if (FileUtils.isPathExist(savePath)) {
                        savePath = FileUtils.getSavePath(context) + "/" + name + VTBTimeUtils.currentDateParserLong() + ".mp3";
                    }

                    File file = new File(savePath);

                    is = responseBody.byteStream();
                    fos = new FileOutputStream(file);
                    // Copies the body in 8192-byte chunks until read returns -1, writing only the
                    // len bytes actually read.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    AudioListPresenter.this.view.downMusicSuccess(file.getPath(), position);

                } catch (IOException e) {
                    e.printStackTrace();
                    // A failure while writing is reported with a null path, so downMusicSuccess
                    // must accept null.
                    AudioListPresenter.this.view.downMusicSuccess(null, position);
                } finally {
                    try {
                        if (is != null) is.close();
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        AudioListPresenter.this.view.downMusicSuccess(null, position);
                    }
                }
            }

            @Override
            public void onError(APIException error) {
                // Network errors go to the base class handling. The view's downMusicSuccess is not
                // called on this path.
                super.onError(error);
            }
        });
    }
}
