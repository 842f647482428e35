/*
 * Lets the user type text, choose a speaker, speed and output format, then play or save speech
 * synthesized by a remote service. The activity asks its presenter for an access token when the
 * view is set up, and later for an audio download; the presenter answers through
 * downloadAudioSuccess with a local wav path, which is then either played through a MediaPlayer or
 * saved. The fields playPath, playAnchor and playSpeed cache the last download, so play and save
 * reuse it while the text, speaker and speed stay unchanged. Saving copies wav output as it is,
 * converts other formats with an FFmpeg command on an io thread, then records the saved file.
 */
package com.telrovik.artifact.ui.mime.text;

import android.Manifest;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.telrovik.artifact.R;
import com.telrovik.artifact.common.VtbConstants;
import com.telrovik.artifact.databinding.ActivityTextAudioBinding;
import com.telrovik.artifact.entitys.AnchorEntity;
import com.telrovik.artifact.utils.FileUtils;
import com.telrovik.artifact.utils.VTBStringUtils;
import com.telrovik.artifact.utils.VTBTimeUtils;
import com.telrovik.artifact.widget.dialog.FileNameInputDialog;
import com.telrovik.artifact.widget.pop.PopupWindowManager;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.PopupWindowBase;
import com.viterbi.common.widget.pop.SingleSelectedPop;
import com.viterbi.modulepay.util.VTBUserVipUtil;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class TextToAudioActivity extends BaseActivity<ActivityTextAudioBinding, TextToAudioContract.Presenter> implements TextToAudioContract.View {

    /**
     * Popup listing the speakers; a pick updates tvAudio and anchorKey.
     */
    private PopupWindowManager anchorPop;
    /**
     * The builder and dialog are created once in initView; each rename reconfigures the builder
     * and shows the same dialog again.
     */
    private FileNameInputDialog.Builder nameBuilder;
    private FileNameInputDialog nameDialog;
    /**
     * Constructed with a null argument; conversions go only through executeSync and the listener
     * passed with each command.
     */
    private FFmpegHandler ffmpegHandler = null;
    private SingleSelectedPop formatPop;
    /**
     * Speaker key sent to the presenter as the speaker parameter; starts as "0" until the speaker
     * popup replaces it.
     */
    private String anchorKey = "0";
    /**
     * Filled by getTokenSuccess; stays null until the token request succeeds, and getAudio passes
     * whatever is stored at that moment.
     */
    private String token;
    /**
     * Path of the last downloaded wav; empty or null means there is nothing to reuse.
     */
    private String playPath;
    /**
     * Speaker key and seek position that were current when playPath was stored; play and save
     * reuse playPath only while both still match.
     */
    private String playAnchor;
    private String playSpeed;
    /**
     * Only one player is kept: playAudio releases the previous one before creating a new one, and
     * onDestroy releases the last.
     */
    private MediaPlayer mMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_text_audio);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initView() {
        anchorPop = new PopupWindowManager(mContext);
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        formatPop = new SingleSelectedPop(mContext);
        ffmpegHandler = new FFmpegHandler(null);
        // The presenter must exist before the token request on the next line; the token arrives
        // later through getTokenSuccess.
        createPresenter(new TextToAudioPresenter(this));
        presenter.getToken("YOUR_API_KEY", "YOUR_SECRET_KEY");

        // Users who are not VIP get the activity event and a banner placed in binding.container.
        if (!VTBUserVipUtil.isVip()) {
            VTBEventMgr.getInstance().statEventActivity(this);
            VTBEventMgr.getInstance().statEventBanner(TextToAudioActivity.this, binding.container);
        }
    }

    @Override
    public void bindEvent() {
        // One handler serves every clickable view in the layout and dispatches on the view id.
        binding.setOnClickListener(this::onClickCallback);
        // The binding sets no listener on the rename view, which onClickCallback handles.
        binding.tvSaveName.setOnClickListener(this::onClickCallback);
        binding.etContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit makes the cached audio stale, so the cache keys are blanked. Before the
                // first download they are still null, which is harmless because every cache check
                // tests playPath first and never reaches the equals calls.
                if (!StringUtils.isEmpty(playPath)) {
                    playPath = "";
                    playAnchor = "";
                    playSpeed = "";
                }
                // Shows the current length against 60, e.g. "12/60"; nothing here truncates longer
                // text.
                binding.tvSize.setText(s.length() + "/60");
            }
        });
        // Speed runs from 1 to 15 and starts at 5; the integer progress is sent as the speed and
        // compared as a string for cache reuse.
        binding.seekSpeed.getConfigBuilder()
                .min(1)
                .max(15)
                .progress(5)
                .sectionCount(10)
                .secondTrackColor(ContextCompat.getColor(mContext, R.color.colorBlue007))
                .build();
        binding.seekSpeed.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
                // For example, progress 7 shows "x7".
                binding.tvSpeed.setText("x" + progress);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar seekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                //清空文本
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定清空输入框", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        binding.etContext.setText("");
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.con_audio://选择发音人
                // The popup receives the current key; the chosen entity's value is shown and its
                // key becomes the new anchorKey.
                anchorPop.shoAudioAnchor(view, anchorKey, new PopupWindowBase.OnClickListener() {
                    @Override
                    public void onClick(Object object) {
                        AnchorEntity entity = (AnchorEntity) object;
                        binding.tvAudio.setText(entity.getValue());
                        anchorKey = entity.getKey();
                    }
                });
                break;
            case R.id.con_se_type://选择保存格式
                // The chosen entry's key becomes the tvSeType text, which save uses both as the
                // file extension and to choose between copying and conversion.
                formatPop.showPop(view, VtbConstants.getFormatList(), null, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object object) {
                        SingleSelectedEntity audioFormatEntity = (SingleSelectedEntity) object;
                        binding.tvSeType.setText(audioFormatEntity.getKey());
                    }
                });
                break;
            case R.id.tv_save://保存
                // Empty or whitespace-only text is rejected before any permission request.
                if (StringUtils.isEmpty(binding.etContext.getText().toString().trim())) {
                    ToastUtils.showShort("内容不能为空");
                    return;
                }
                //获取存储权限
                XXPermissionManager.requestPermissions(TextToAudioActivity.this, false,
                        new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean granted) {
                                if (granted) {
                                    DialogUtil.showConfirmRreceiptDialog(mContext, "", getString(R.string.toast_warn_error_05), new ConfirmDialog.OnDialogClickListener() {
                                        @Override
                                        public void confirm() {
                                            // The cached wav is reused only when it exists and was
                                            // made with the current speaker and speed; otherwise a
                                            // fresh download is requested with isSave true, so
                                            // downloadAudioSuccess routes it to save.
                                            if (!StringUtils.isEmpty(playPath) && playAnchor.equals(anchorKey) && playSpeed.equals(String.valueOf(binding.seekSpeed.getProgress()))) {
                                                save(playPath);
                                            } else {
                                                getAudio(true);
                                            }
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });

                                }
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.tv_play://播放
                if (StringUtils.isEmpty(binding.etContext.getText().toString().trim())) {
                    ToastUtils.showShort("内容不能为空");
                    return;
                }
                XXPermissionManager.requestPermissions(this, false, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean granted) {
                        if (granted) {
                            // When needShowVip is true, playback runs only if
                            // useFunctionWithFirstFree returns true; otherwise a common event runs
                            // first and playback starts in eventFinish.
                            if (VTBUserVipUtil.needShowVip()) {
                                if (VTBUserVipUtil.useFunctionWithFirstFree(TextToAudioActivity.this)) {
                                    startPlayAudio();
                                }
                            } else {
                                VTBEventMgr.getInstance().statEventCommon(TextToAudioActivity.this, new VTBEventMgr.EventCallback() {
                                    @Override
                                    public void eventFinish() {
                                        startPlayAudio();
                                    }
                                });
                            }
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.tv_save_name:
                // The dialog is seeded with the current name and format; confirming writes the new
                // name into tvSaveName, which save then uses as the file name.
                nameBuilder.setName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString())
                        .setOkListener(new BaseAdapterOnClick() {
                            @Override
                            public void baseOnClick(View view, int position, Object object) {
                                binding.tvSaveName.setText(object.toString());
                                ToastUtils.showShort(String.format(getString(R.string.alert_title_success), "重命名"));
                            }
                        });
                nameDialog.show();
                break;
            default:
                break;
        }
    }

    //播放
    private void startPlayAudio() {
        // Same cache test as on save: replay the cached file, or download with isSave false so the
        // result is played.
        if (!StringUtils.isEmpty(playPath) && playAnchor.equals(anchorKey) && playSpeed.equals(String.valueOf(binding.seekSpeed.getProgress()))) {
            playAudio(playPath);
        } else {
            getAudio(false);
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Recognition results are not used on this screen.
     */
    @Override
    public void getTextSuccess(List<String> result) {
    }

    @Override
    public void getTokenSuccess(String token) {
        this.token = token;
    }

    @Override
    public void downloadAudioSuccess(String path, boolean isSave) {
        // A null or empty path means the download failed. On success the cache keys record
        // anchorKey and the seek position as they are when this callback runs.
        if (!StringUtils.isEmpty(path)) {
            playPath = path;
            playAnchor = anchorKey;
            playSpeed = String.valueOf(binding.seekSpeed.getProgress());
            if (isSave) {
                save(playPath);
            } else {
                playAudio(path);
            }
        } else {
            ToastUtils.showShort("文字转语音失败");
        }
    }

    private void save(String path) {
        // Name is tvSaveName, or a timestamp when it is empty, plus the chosen format as
        // extension; e.g. name "voice" and format "mp3" give <save dir>/voice.mp3.
        String savePath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString()) + "." + binding.tvSeType.getText().toString();
        // On a name clash a timestamp is appended to the name, e.g. voice<timestamp>.mp3, so the
        // existing file is not overwritten.
        if (FileUtils.isPathExist(savePath))
            savePath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString()) + VTBTimeUtils.currentDateParserLong() + "." + binding.tvSeType.getText().toString();
        // Downloads are already written as .wav files, so wav output needs only a copy; every
        // other format goes through FFmpeg.
        if (binding.tvSeType.getText().toString().equals("wav")) {
            VtbFileUtil.copyFile(path, savePath);
            insert(savePath);
        } else {
            startTransformation(path, savePath, binding.tvSeType.getText().toString());
        }
    }

    //播放音频
    private void playAudio(String path) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();

        // 设置音频流的类型
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        // The legacy stream type is set in addition to the attributes above.
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // reset returns the fresh player to its idle state before setDataSource.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(mContext, Uri.parse(path));
            // prepareAsync returns at once; playback begins only in onPrepared below.
            mMediaPlayer.prepareAsync();//异步加载资源
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04), "播放"));
        }
    }

    //下载音频
    private void getAudio(boolean isSave) {
        // Sends the trimmed text, the integer seek progress as speed, the current speaker key and
        // the stored token.
        presenter.getAudio(mContext, token, binding.etContext.getText().toString().trim(), binding.seekSpeed.getProgress(), anchorKey, isSave);
    }

    //格式转换
    private void startTransformation(String inputFilePath, String outputFilePath, String format) {
        // A source whose name already ends with the target format is refused with a toast before
        // any conversion starts.
        if (inputFilePath.endsWith(format)) {
            ToastUtils.showShort(getString(R.string.toast_warn_error_08));
            return;
        }
        // Every branch of the subscriber below hides this dialog again, whatever result is
        // emitted.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String ffmpegCmdSrc;
                try {
                    // Each format maps to a command template whose two %s receive the input and
                    // output paths; an unknown format leaves an empty template, so an empty result
                    // is emitted and the save-failure toast is shown.
                    if (format.equals("wav")) {
                        ffmpegCmdSrc = "ffmpeg -i %s -f wav %s"; //ffmpeg命令集
                    } else if (format.equals("mp3")) {
                        ffmpegCmdSrc = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s"; //ffmpeg命令集
                    } else if (format.equals("aac")) {
                        // -y lets FFmpeg overwrite an existing output file without asking.
                        ffmpegCmdSrc = "ffmpeg -i %s -acodec aac -strict experimental -y %s"; //ffmpeg命令集
                    } else if (format.equals("m4a")) {
                        ffmpegCmdSrc = "ffmpeg -i %s %s"; //ffmpeg命令集
                    } else if (format.equals("flac")) {
                        ffmpegCmdSrc = "ffmpeg -i %s -acodec flac -compression_level 12 %s"; //ffmpeg命令集
                    } else {
                        ffmpegCmdSrc = "";
                    }
                    if (StringUtils.isEmpty(ffmpegCmdSrc)) {
                        emitter.onNext("");
                        return;
                    }
                    //执行ffmpeg命令，同步执行
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(ffmpegCmdSrc, inputFilePath, outputFilePath), new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int total) {
                            LogUtil.e("--------------------", progress + "onProgress" + total);
                        }

                        @Override
                        public void onMsg(String msg) {

                        }

                        @Override
                        public void onEnd(int result, String msg) {
                            emitter.onNext(result == 0 ? outputFilePath : "");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String outputPath) throws Exception {
                        hideLoadingDialog();
                        // An empty path covers every failure: unknown format, a non-zero FFmpeg
                        // result or a thrown exception.
                        if (!StringUtils.isEmpty(outputPath)) {
                            LogUtil.e("------------------", outputPath);
                            insert(outputPath);
                        } else {
                            ToastUtils.showShort(getString(R.string.toast_warn_error_save_02));
                        }
                    }
                });
    }

    /**
     * Shows the success toast, then records the file under the "type_text_to_audio" type.
     */
    private void insert(String path) {
        ToastUtils.showShort(getString(R.string.toast_warn_success_save));
        VTBStringUtils.insert(mContext, path, "type_text_to_audio");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player of the last playback, if any, when the screen goes away.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

}
