/*
 * Plays a recorded audio file and turns its speech into editable text that can be copied, saved,
 * renamed or shared. In initView the activity reads the audio path and duration from the intent
 * and asks the presenter for a token. When getTokenSuccess receives the token, request runs FFmpeg
 * on an io thread to convert the audio into raw 16 kHz mono PCM, then passes the token and PCM
 * path to presenter.getText. getTextSuccess joins the returned pieces into the edit box. Meanwhile
 * play() toggles playback and a one-second ticker mirrors the position on the seek bar. savePath
 * remembers the last .txt written for the current text, and any edit clears it.
 */
package com.telrovik.artifact.ui.mime.text;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.telrovik.artifact.R;
import com.telrovik.artifact.databinding.ActivityAudioToTextBinding;
import com.telrovik.artifact.ui.mime.cropping.CroppingActivity;
import com.telrovik.artifact.utils.FileUtils;
import com.telrovik.artifact.utils.MediaPlayerUtil;
import com.telrovik.artifact.utils.ShareUtils;
import com.telrovik.artifact.utils.VTBStringUtils;
import com.telrovik.artifact.utils.VTBTimeUtils;
import com.telrovik.artifact.widget.dialog.FileNameInputDialog;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.modulepay.util.VTBUserVipUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

//音频转文字
public class AudioToTextActivity extends BaseActivity<ActivityAudioToTextBinding, TextToAudioContract.Presenter> implements TextToAudioContract.View {

    /**
     * Playback state flipped by play() and reset by the completion listener; the ticker only
     * updates the UI while this is true.
     */
    private boolean isPlay;
    private MediaPlayerUtil playerUtil;
    /**
     * Full path of the .txt last written for the current text. Empty means the text has changed
     * since then, so sharing must write a new file.
     */
    private String savePath;
    private String audioPath;
    private String duration;
    /**
     * Set only in getTokenSuccess, before request runs, so it is filled by the time the conversion
     * result is passed to presenter.getText.
     */
    private String token;
    private FileNameInputDialog.Builder nameBuilder;
    private FileNameInputDialog nameDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_audio_to_text);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        // The dialog is created once here and shown again on each rename tap; the builder is kept
        // so the rename case can set its name and listener.
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        playerUtil = new MediaPlayerUtil(null);
        audioPath = getIntent().getStringExtra("path");
        duration = getIntent().getStringExtra("duration");
        // The presenter must exist before getToken is called on the next line.
        createPresenter(new TextToAudioPresenter(this));
        presenter.getToken("YOUR_API_KEY", "YOUR_SECRET_KEY");
        // isPlay starts false, so this first toggle sets it true and starts playback as soon as
        // the screen opens.
        play();
        startTicker();
        if (!VTBUserVipUtil.isVip()) {
            VTBEventMgr.getInstance().statEventActivity(this);
        }
    }

    @Override
    public void bindEvent() {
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
                // Shows the character count followed by the 字 suffix. Example: 12 characters shows
                // "12字".
                binding.tvSize.setText(s.length() + "字");
                // Any edit, including the setText from getTextSuccess, clears savePath so the next
                // share writes the changed text to a new file.
                if (!StringUtils.isEmpty(savePath)) {
                    savePath = "";
                }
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
                // Clearing is done only after the user confirms in this dialog.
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
            case R.id.iv_copy:
            case R.id.tv_copy:
                // Blank or whitespace-only text shows the 内容不能为空 toast and returns, so nothing is
                // copied.
                if (StringUtils.isEmpty(binding.etContext.getText().toString().trim())) {
                    ToastUtils.showShort("内容不能为空");
                    return;
                }
                VTBStringUtils.copyText(mContext, binding.etContext.getText().toString().trim());
                break;
            case R.id.iv_play:
                play();
                break;
            case R.id.iv_share:
            case R.id.tv_share:
                if (StringUtils.isEmpty(binding.etContext.getText().toString().trim())) {
                    ToastUtils.showShort("内容不能为空");
                    return;
                }
                XXPermissionManager.requestPermissions(this, false, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isGranted) {
                        if (isGranted) {
                            // The file is written only the first time the current text is shared;
                            // later shares send the cached savePath until an edit clears it.
                            if (StringUtils.isEmpty(savePath)) {
                                // 以当前时间可生成文本名称
                                String fileNameStr = (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString()) + ".txt";
                                // If the name is taken, a timestamp is added before the extension.
                                // Example: name "memo" gives "memo.txt", or if that exists, "memo"
                                // plus the timestamp plus ".txt".
                                if (FileUtils.isPathExist(FileUtils.getSavePath(mContext) + File.separator + fileNameStr)) {
                                    fileNameStr = (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString()) + VTBTimeUtils.currentDateParserLong() + ".txt";
                                }
                                String filePath = FileUtils.getSavePath(mContext);
                                FileUtils.writeTxtToFile(binding.etContext.getText().toString(), filePath, fileNameStr);
                                savePath = filePath + File.separator + fileNameStr;
                                ShareUtils.shareFile(mContext, savePath);
                            } else {
                                ShareUtils.shareFile(mContext, savePath);
                            }
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.tv_cropping:
                Bundle bundle = new Bundle();
                // Sends the same path and duration extras this screen received on to the cropping
                // screen.
                bundle.putString("path", audioPath);
                bundle.putString("duration", duration);
                skipAct(CroppingActivity.class, bundle);
                break;
            case R.id.tv_save:
                // Saving writes a new file on every confirm, even if savePath is already set.
                if (StringUtils.isEmpty(binding.etContext.getText().toString().trim())) {
                    ToastUtils.showShort("内容不能为空");
                    return;
                }
                XXPermissionManager.requestPermissions(this, false, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isGranted) {
                        if (isGranted) {
                            // The file is written only after the user confirms this second dialog
                            // that follows the permission grant.
                            DialogUtil.showConfirmRreceiptDialog(mContext, "", getString(R.string.toast_warn_error_05), new ConfirmDialog.OnDialogClickListener() {
                                @Override
                                public void confirm() {

                                    // 以当前时间可生成文本名称
                                    String fileNameStr = (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString()) + ".txt";
                                    if (FileUtils.isPathExist(FileUtils.getSavePath(mContext) + File.separator + fileNameStr)) {
                                        fileNameStr = (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString()) + VTBTimeUtils.currentDateParserLong() + ".txt";
                                    }
                                    String filePath = FileUtils.getSavePath(mContext);
                                    FileUtils.writeTxtToFile(binding.etContext.getText().toString(), filePath, fileNameStr);
                                    // Recording the path lets a later share of the same text reuse
                                    // this file instead of writing another.
                                    savePath = filePath + File.separator + fileNameStr;
                                    ToastUtils.showShort(getString(R.string.toast_warn_success_save));
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.tv_save_name:
                // Prefills the builder with the current name and the type label. On OK, the name
                // the dialog returns is written back to tvSaveName, which the save and share paths
                // then use as the file name.
                nameBuilder.setName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString())
                        .setOkListener(new BaseAdapterOnClick() {
                            @Override
                            public void baseOnClick(View view, int position, Object obj) {
                                binding.tvSaveName.setText(obj.toString());
                                ToastUtils.showShort(String.format(getString(R.string.alert_title_success), "重命名"));
                            }
                        });
                nameDialog.show();
                break;
        }
    }

    /**
     * Flips isPlay first, then acts on the new value. True starts or resumes playback and false
     * pauses it. The icon shows iv_stop_s while playing and iv_play_s while paused.
     */
    private void play() {
        isPlay = !isPlay;
        binding.ivPlay.setImageResource(
                !isPlay ? R.mipmap.iv_play_s : R.mipmap.iv_stop_s);
        if (isPlay) {
            // The player is created on the first start only. Later starts take the else branch and
            // resume with rePlayMusic.
            if (playerUtil.isMediaPlayerNull()) {
                playerUtil.startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // The seek bar maximum is set from the real duration only after prepare,
                        // in the same units that getCurrentPosition reports.
                        playerUtil.rePlayMusic();
                        int during = playerUtil.getDuration();
                        binding.seekBar.setMax(during);
                        binding.tvDurationTotal.setText(VTBStringUtils.
                                durationToString(during));
                    }
                }, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Resets the play state, icon, seek bar and time label when the audio
                        // ends, so the ticker stops updating them.
                        isPlay = false;
                        binding.ivPlay.setImageResource(
                                !isPlay ? R.mipmap.iv_play_s : R.mipmap.iv_stop_s);
                        binding.seekBar.setProgress(0);
                        binding.tvCurrentTotal.setText("00:00");
                    }
                });
            } else {
                playerUtil.rePlayMusic();
            }
        } else {
            playerUtil.pauseMusic();
        }

    }

    // 屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the back key, which consumes it so only the iv_back button closes the
        // screen. Any other key returns false.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void onDestroy() {
        // Releasing the player and disposing the ticker stops both from touching the binding after
        // the activity is destroyed.
        super.onDestroy();
        if (playerUtil != null) {
            playerUtil.release();
        }
        if (ticker != null) {
            ticker.dispose();
        }
    }

    /**
     * Stays null until startTicker runs; the null check there keeps a second interval from being
     * started.
     */
    Disposable ticker = null;

    private void startTicker() {
        if (ticker == null) {
            // Emits once a second, starting one second after subscribe, and the updates run on the
            // main thread because views are changed.
            ticker = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            // The ticker checks both the flag and the player, so the seek bar
                            // stays where it is while paused and before the player is ready.
                            if (isPlay&&playerUtil.isPlaying()) {
                                LogUtil.e("-------------------", "定时器" + playerUtil.getCurrentPosition());
                                binding.seekBar.setProgress(playerUtil.getCurrentPosition());
                                binding.tvCurrentTotal.setText(VTBStringUtils.
                                        durationToString(playerUtil.getCurrentPosition()));
                            }
                        }
                    });
        }
    }

    /**
     * 音频文件转换
     *
     * @param audioPath 音频文件路径
     */
    private void request(String audioPath) {
        // The loading dialog shown here is hidden in the subscriber below, on both success and
        // failure.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {
                            // The output file name is a timestamp with a .pcm extension, placed in
                            // the app save directory.
                            String filePath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".pcm";
                            // -y overwrites any existing output. The audio is written as signed
                            // 16-bit little-endian raw samples, in one channel, at 16000 Hz, with
                            // no container.
                            String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 %s", audioPath
                                    , filePath);
                            // executeSync blocks the io thread until FFmpeg finishes, and onEnd
                            // then delivers the result.
                            new FFmpegHandler(null).executeSync(cmd, new OnHandleListener() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onProgress(int progress, int progressTime) {
                                    LogUtil.e("--------------------", progress + "onProgress" + progressTime);
                                }

                                @Override
                                public void onMsg(String message) {

                                }

                                @Override
                                public void onEnd(int resultCode, String resultMsg) {
                                    // A result code of 0 emits the PCM path; any other code emits
                                    // an empty string, which the subscriber treats as failure.
                                    emitter.onNext(resultCode == 0 ? filePath : "");
                                }

                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An exception while building or running the command also emits an
                            // empty string, so the UI still hides the loading dialog.
                            emitter.onNext("");
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String filePath) throws Exception {
                        hideLoadingDialog();
                        // An empty path shows the error toast, formatted with the conversion
                        // label; otherwise the PCM file is sent for recognition with the stored
                        // token.
                        if (!StringUtils.isEmpty(filePath)) {
                            LogUtil.e("------------------", filePath);
                            presenter.getText(mContext, token, filePath);
                        } else {
                            ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04), getString(R.string.text_format_conversion)));
                        }
                    }
                });
    }

    @Override
    public void getTokenSuccess(String token) {
        // The token is stored before request starts, because the conversion result handler reads
        // it.
        this.token = token;
        request(audioPath);
    }

    @Override
    public void getTextSuccess(List<String> list) {
        // The pieces are joined in order with no separator. A null list leaves the edit box as it
        // was.
        if (list != null) {
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i));
            }
            binding.etContext.setText(sb.toString());
        }
    }

    @Override
    public void downloadAudioSuccess(String path, boolean isSave) {

    }

    @Override
    public void hideLoading() {
        // Closes the loading dialog when the presenter calls back here.
        hideLoadingDialog();
    }
}
