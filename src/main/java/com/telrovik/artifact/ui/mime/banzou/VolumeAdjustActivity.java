/*
 * Lets the user set a gain between -20 and +20 dB for one audio file, preview the result and
 * export it in a chosen format through FFmpeg. The seek bar and the plus and minus buttons set the
 * gain, and the play button either plays the source, replays the last rendered file or asks
 * getAudio for a new wav preview. Saving asks for confirmation and then runs getAudio in save
 * mode. getAudio builds the output path and FFmpeg command on an io thread and emits the finished
 * path or an empty string. Back on the main thread it stores tempDecibels and tempPath, which the
 * play logic reuses to avoid rendering the same gain twice.
 */
package com.telrovik.artifact.ui.mime.banzou;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.telrovik.artifact.R;
import com.telrovik.artifact.common.VtbConstants;
import com.telrovik.artifact.databinding.ActivityVolumeAdjustBinding;
import com.telrovik.artifact.utils.FileUtils;
import com.telrovik.artifact.utils.MediaPlayerUtil;
import com.telrovik.artifact.utils.VTBStringUtils;
import com.telrovik.artifact.utils.VTBTimeUtils;
import com.telrovik.artifact.widget.dialog.FileNameInputDialog;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.SingleSelectedPop;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class VolumeAdjustActivity extends BaseActivity<ActivityVolumeAdjustBinding, BasePresenter> {

    private FFmpegHandler ffmpegHandler = null;//音频操作帮助类

    private MediaPlayerUtil playerUtil;//MediaPlayer工具
    /**
     * Gain, in dB, of the file held in tempPath; it starts at 0, which the play branch depends on.
     */
    private int tempDecibels = 0;
    /**
     * audioPath comes from the "path" intent extra; tempPath is the last file FFmpeg produced,
     * whether a preview or a saved export.
     */
    private String audioPath, tempPath;
    /**
     * The dialog is created once from nameBuilder, and the builder is given a new name and
     * listener on every rename click before the dialog is shown.
     */
    private FileNameInputDialog nameDialog;
    private FileNameInputDialog.Builder nameBuilder;
    private SingleSelectedPop popwindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_volume_adjust);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        playerUtil = new MediaPlayerUtil(null);
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new SingleSelectedPop(mContext);

        // A missing "path" extra leaves audioPath null, and new File(null) then throws a
        // NullPointerException.
        audioPath = getIntent().getStringExtra("path");
        getIntent().getStringExtra("duration");
        binding.tvName02.setText(new File(audioPath).getName());

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // With a range of -20 to 20 and 10 sections, each section mark is 40 / 10 = 4 dB apart.
        // Starting at 0 matches the initial tempDecibels.
        binding.seekVolume.getConfigBuilder()
                .min(-20)//最小值
                .max(20)//最大值
                .progress(0)
                .sectionCount(10)
                .secondTrackColor(ContextCompat.getColor(mContext, R.color.colorBlue007))
                .showSectionText()
                .showThumbText()
                .build();


        binding.seekVolume.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            // The label changes only when the thumb is released, not while dragging. Positive
            // values get a "+" prefix, so 5 shows "+5分贝", -3 shows "-3分贝" and 0 shows "0分贝".
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                if (binding.seekVolume.getProgress() > 0) {
                    binding.tvSize.setText("+" + binding.seekVolume.getProgress() + "分贝");
                } else {
                    binding.tvSize.setText(binding.seekVolume.getProgress() + "分贝");
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });


    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.con_se_type://输出格式
                // The chosen key shown in tvSeType is later read as the file extension and decides
                // which FFmpeg command template getAudio uses.
                popwindow.showPop(v, VtbConstants.getFormatList(), null, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object data) {
                        SingleSelectedEntity entity = (SingleSelectedEntity) data;
                        binding.tvSeType.setText(entity.getKey());
                    }
                });
                break;
            case R.id.tv_save_name://重命名
                // The current name and format are passed into the dialog, and on OK the returned
                // name replaces tvSaveName, which getAudio reads when saving.
                nameBuilder.setName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString())
                        .setOkListener(new BaseAdapterOnClick() {
                            @Override
                            public void baseOnClick(View view, int position, Object data) {
                                binding.tvSaveName.setText(data.toString());
                                ToastUtils.showShort(String.format(getString(R.string.alert_title_success), "重命名"));
                            }
                        });
                nameDialog.show();
                break;
            case R.id.iv_start_add://增加数值

                // At the upper bound the progress is left as it is and only the label is
                // refreshed. From 19, one tap sets 20 and shows "+20分贝".
                if (binding.seekVolume.getProgress() >= 20) {

                    binding.tvSize.setText("+20分贝");
                } else {
                    binding.seekVolume.setProgress(binding.seekVolume.getProgress() + 1);
                    if (binding.seekVolume.getProgress() > 0) {
                        binding.tvSize.setText("+" + binding.seekVolume.getProgress() + "分贝");
                    } else {
                        binding.tvSize.setText(binding.seekVolume.getProgress() + "分贝");
                    }

                }

                break;
            case R.id.iv_start_reduce://减去数值
                // Mirrors the add case. From -19, one tap sets -20, and further taps only rewrite
                // "-20分贝".
                if (binding.seekVolume.getProgress() <= -20) {

                    binding.tvSize.setText("-20分贝");
                } else {
                    binding.seekVolume.setProgress(binding.seekVolume.getProgress() - 1);


                    if (binding.seekVolume.getProgress() > 0) {
                        binding.tvSize.setText("+" + binding.seekVolume.getProgress() + "分贝");
                    } else {
                        binding.tvSize.setText(binding.seekVolume.getProgress() + "分贝");
                    }
                }

                break;
            case R.id.tv_play://播放
                // At 0 dB no processing is needed, so the untouched source file is previewed.
                // tempDecibels starts at 0, so this check must come before the tempDecibels
                // comparison. Otherwise a first preview at 0 would try to play a null tempPath.
                if (binding.seekVolume.getProgress() == 0) {
                    play(audioPath);
                    return;
                }
                // Reuses the cached file when the gain is unchanged. After a save, tempPath points
                // at the exported file, so that file is what gets replayed.
                if (binding.seekVolume.getProgress() == tempDecibels) {
                    play( tempPath);
                    return;
                }
                // A new gain renders a fresh wav preview; play starts from the subscriber once
                // rendering succeeds.
                getAudio(audioPath, true);

                break;
            case R.id.tv_stop://结束
                // Pausing keeps the player instance, so the next play call goes to the else branch
                // in play rather than startMusic.
                if (playerUtil != null) {
                    playerUtil.pauseMusic();
                }

                binding.tvPlay.setVisibility(View.VISIBLE);
                binding.tvStop.setVisibility(View.GONE);
                break;
            case R.id.tv_save://保存
                // Exporting at 0 dB is refused because the output would equal the source.
                if (binding.seekVolume.getProgress() == 0) {
                    ToastUtils.showShort("请先调整分贝数值");
                    return;
                }
                // The export runs only after the user confirms; cancel does nothing.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", getString(R.string.toast_warn_error_05), new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        getAudio(audioPath, false);
                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;
        }
    }

    /**
     * 按当前分贝值生成调整音量后的音频
     *
     * @param path   源音频路径
     * @param isPlay 为 true 时生成临时 wav 并试听，否则按所选格式保存
     */
    private void getAudio(String path, boolean isPlay) {

        // The loading dialog stays up until the subscriber's accept hides it, on success and on
        // failure alike.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Previews are always rendered as wav, whatever format is selected; only saves use
                // the tvSeType text.
                String type = "wav";
                if (!isPlay) {
                    type = binding.tvSeType.getText().toString();
                }
                // The default name is the current time from currentDateParserLong plus the
                // extension, used as is for previews.
                String outputPath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + "." + type;
                if (!isPlay) {
                    // Saves use the user's name, or the timestamp when it is empty. If that file
                    // already exists, a timestamp is appended to the name, for example "song"
                    // followed by the timestamp and then ".mp3", so the existing file is kept.
                    outputPath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString()) + "." + binding.tvSeType.getText().toString();

                    if (FileUtils.isPathExist(outputPath)) {
                        outputPath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString()) + VTBTimeUtils.currentDateParserLong() + "." + binding.tvSeType.getText().toString();

                    }
                }
                // Each template takes the input path, the integer gain for volume=%ddB and the
                // output path, in that order. Only the aac template adds -y.
                String cmd = "";

                if (type.equals("wav")) {
                    cmd = "ffmpeg -i %s -filter: volume=%ddB -f wav %s";
                } else if (type.equals("mp3")) {
                    cmd = "ffmpeg -i %s -filter: volume=%ddB -f mp3 -acodec libmp3lame %s";
                } else if (type.equals("aac")) {
                    cmd = "ffmpeg -i %s -filter: volume=%ddB -acodec aac -strict experimental -y %s";
                } else if (type.equals("m4a")) {
                    cmd = "ffmpeg -i %s -filter: volume=%ddB %s";
                } else if (type.equals("flac")) {
                    cmd = "ffmpeg -i %s -filter: volume=%ddB -acodec flac -compression_level 12 %s";
                }

                // executeSync blocks this io thread until ffmpeg finishes. The output path is
                // emitted when it ends, and only if it succeeded; a failure emits "".
                final String finalOutputPath = outputPath;
                // The gain is read from the seek bar here, on the io thread, when the command is
                // built.
                ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(cmd, path, binding.seekVolume.getProgress(), outputPath), new OnHandleListener() {

                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onEnd(int resultCode, String resultMsg) {
                        emitter.onNext(resultCode == 0 ? finalOutputPath : "");
                    }

                    @Override
                    public void onProgress(int progress, int duration) {

                    }

                    @Override
                    public void onMsg(String message) {

                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Runs on the main thread, so the views and the tempDecibels/tempPath cache
                        // are touched from one thread only.
                        hideLoadingDialog();
                        // An empty string means FFmpeg did not end with result code 0.
                        if (!StringUtils.isEmpty(s)) {
                            LogUtil.e("------------------------", s);
                            // Caches the gain and path so a later play at this same gain skips
                            // rendering.
                            tempDecibels = binding.seekVolume.getProgress();
                            tempPath = s;
                            if (isPlay) {
                                play(tempPath);
                            } else {
                                ToastUtils.showShort(getString(R.string.toast_warn_success_save));
                                // Records the exported file under the "type_volume" tag.
                                VTBStringUtils.insert(mContext, s, "type_volume");
                            }

                        } else {
                            ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04), "音量调整"));
                        }
                    }
                });
    }

    /**
     * Three cases decide the action. With no MediaPlayer yet it starts one with prepare and
     * completion callbacks. While it is playing it pauses. Otherwise it switches the existing
     * player to outputPath via next.
     */
    private void play(String outputPath) {
        if (playerUtil.isMediaPlayerNull()) {
            playerUtil.startMusic(outputPath, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback starts only once preparation is done, and the play and stop buttons
                    // are swapped at that point, not when play is tapped.
                    playerUtil.rePlayMusic();

                    playerUtil.getDuration();  // 获取音频音乐的总时长

                    LogUtil.e("--------------",  "onPrepared" + mp.isPlaying());
                    binding.tvPlay.setVisibility(View.GONE);
                    binding.tvStop.setVisibility(View.VISIBLE);

                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    // When a track ends the play button comes back, so the user can start again.
                    binding.tvPlay.setVisibility(View.VISIBLE);
                    binding.tvStop.setVisibility(View.GONE);

                    LogUtil.e("--------------", "onCompletion" + mp.isPlaying());
                }
            });
        } else if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
        } else {
            playerUtil.next(outputPath);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the player's resources when the activity is destroyed.
        if (playerUtil != null) {
            playerUtil.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键，其余按键不做处理
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
