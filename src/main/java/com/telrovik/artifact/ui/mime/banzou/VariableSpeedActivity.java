/*
 * Lets the user play an audio file, whose path comes from the starting intent, with changed speed
 * and pitch, and then save the changed audio in a chosen format. Releasing the speed or tone
 * slider stores tempo (a percent change) and pitchSemi (semitones), and passes the value to the
 * SoundStreamAudioPlayer if one exists. The player is built on the first play, and a one-second
 * ticker keeps the position bar in step with it. Saving runs a SoundStreamFileWriter that writes
 * an aac file. For aac that file is the result; for any other format startTransformation converts
 * it with ffmpeg on an io thread, and each successful save ends in insert.
 */
package com.telrovik.artifact.ui.mime.banzou;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.telrovik.artifact.R;
import com.telrovik.artifact.common.VtbConstants;
import com.telrovik.artifact.databinding.ActivityVariableSpeedBinding;
import com.telrovik.artifact.utils.FileUtils;
import com.telrovik.artifact.utils.VTBStringUtils;
import com.telrovik.artifact.utils.VTBTimeUtils;
import com.telrovik.artifact.widget.dialog.FileNameInputDialog;
import com.smp.soundtouchandroid.OnProgressChangedListener;
import com.smp.soundtouchandroid.SoundStreamAudioPlayer;
import com.smp.soundtouchandroid.SoundStreamFileWriter;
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
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 变速
 */
public class VariableSpeedActivity extends BaseActivity<ActivityVariableSpeedBinding, BasePresenter> {

    /**
     * Source file read by both the player and the writer. It is set once in initView from the
     * intent extra "path".
     */
    private String audioPath;
    private FileNameInputDialog.Builder nameBuilder;
    private FileNameInputDialog nameDialog;
    /**
     * Play state as the user last set it. The click handler, the track-end callback and the
     * position ticker all read or change it, and the ticker moves the bar only while it is true.
     */
    private boolean isPlay;
    private SingleSelectedPop popwindow;
    /**
     * Null until the first press of play. Seek, tempo and pitch handlers check for null because
     * they can run before a player exists.
     */
    private SoundStreamAudioPlayer player;
    private FFmpegHandler ffmpegHandler = null;
    /**
     * Speed as a percent change from normal, where 0 means unchanged. Only the release of the
     * speed slider changes it.
     */
    private float tempo = 0f;
    /**
     * Pitch shift in semitones, within the tone slider's range of -12 to 12. Only the release of
     * the tone slider changes it.
     */
    private float pitchSemi = 0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding, which backs the binding field used by every
        // other method. The status bar is then set to light text.
        setDataBindingLayout(R.layout.activity_variable_speed);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initView() {
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new SingleSelectedPop(mContext);
        ffmpegHandler = new FFmpegHandler(null);
        // Both values come from intent extras. The duration text is shown exactly as received,
        // while the bar's maximum is measured from the file itself.
        audioPath = getIntent().getStringExtra("path");
        String duration = getIntent().getStringExtra("duration");
        binding.tvDurationTotal.setText(duration);
        // The bar works in units a thousandth of the player's position units: seeks multiply
        // progress by 1000, and the ticker divides the played duration by 1000.
        binding.seekBar.setMax(VTBStringUtils.getLocalVideoDuration(audioPath));
        binding.tvName02.setText(new File(audioPath).getName());
        setObservable();
    }

    @Override
    public void bindEvent() {
        // Every clickable view in the layout goes to onClickCallback, which switches on the view
        // id.
        binding.setOnClickListener(this::onClickCallback);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The player seeks only when the drag ends, not on each step. Before the first play
            // the player is null, so only the bar moves, and playback still starts from the
            // beginning.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player != null)
                    player.seekTo(seekBar.getProgress() * 1000);
            }
        });

        // Speed slider from 0.5x to 2x, starting at 1x. With 10 sections each step is 0.15, for
        // example 0.5, 0.65 and so on up to 2.0.
        binding.seekSpeed.getConfigBuilder()
                .min(0.5f)
                .max(2f)
                .progress(1f)
                .floatType()
                .sectionCount(10)
                .secondTrackColor(ContextCompat.getColor(mContext, R.color.colorGreen20C))
                .showSectionText()
                .showThumbText()
                .build();

        binding.seekSpeed.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean b) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                Log.e("AA","onStopTrackingTouch  pitch"+progressFloat+"%");
                // Turns the slider value into a percent change relative to normal speed: 0.5 gives
                // -50, 1.0 gives 0 and 2.0 gives +100.
                tempo = (progressFloat*100-100);
                if (player != null)
                    player.setTempoChange(tempo);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean b) {

            }
        });

        // Tone slider from -12 to +12 semitones, starting at 0. With 10 sections each step is 2.4
        // semitones.
        binding.seekBarTone.getConfigBuilder()
                .min(-12f)
                .max(12f)
                .progress(0f)
                .floatType()
                .sectionCount(10)
                .secondTrackColor(ContextCompat.getColor(mContext, R.color.colorGreen20C))
                .showSectionText()
                .showThumbText()
                .build();

        binding.seekBarTone.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean b) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // The raw slider value is used as the semitone shift, so releasing at 2.4 raises
                // the pitch by 2.4 semitones.
                pitchSemi = progressFloat;
                if (player != null)
                    player.setPitchSemi(pitchSemi);

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean b) {

            }
        });

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.con_se_type:
                // Shows the format list. The chosen key is written into tvSeType, and that text
                // later picks the file extension and, for formats other than aac, the ffmpeg
                // command.
                popwindow.showPop(view, VtbConstants.getFormatList(), null, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object o) {
                        SingleSelectedEntity entity = (SingleSelectedEntity) o;
                        binding.tvSeType.setText(entity.getKey());
                    }
                });

                break;
            case R.id.iv_play:
                // The flag and the icon change before any player call. If a call below throws, the
                // toast shows the message but the flag stays flipped.
                isPlay = !isPlay;
                binding.ivPlay.setImageResource(!isPlay ? R.mipmap.iv_play_s : R.mipmap.iv_stop_s);
                try {
                    if (isPlay) {
                        if (player == null) {
                            // The player is built once, using the tempo (turned back into a
                            // multiplier) and pitch current at that moment. Later slider changes
                            // reach it through setTempoChange and setPitchSemi.
                            player = new SoundStreamAudioPlayer(0, audioPath, 1 + tempo / 100, pitchSemi);
                            Log.i("audioPath_tjq", audioPath);
                            // Playback rate is fixed at 1, so any speed change comes only from the
                            // tempo value passed to the constructor and to setTempoChange.
                            player.setRate(1);
                            player.setOnProgressChangedListener(new OnProgressChangedListener() {
                                @Override
                                public void onTrackEnd(int track) {
                                    LogUtil.e("------------------------", "onTrackEnd" + player.getPlayedDuration());
                                    isPlay = false;
                                    binding.ivPlay.setImageResource(!isPlay ? R.mipmap.iv_play_s : R.mipmap.iv_stop_s);
                                    // After the track ends the bar returns to 0 only if it had
                                    // reached near the end. For example, with a max of 180000 a
                                    // progress of 179500 resets, while a progress of 100000 stays
                                    // where it is.
                                    if (binding.seekBar.getMax() - binding.seekBar.getProgress() < 1000)
                                        binding.seekBar.setProgress(0);
                                }

                                @Override
                                public void onExceptionThrown(String errorMessage) {

                                }

                                @Override
                                public void onProgressChanged(int track, double currentPercentage, long currentDuration) {

                                }
                            });
                            // The player is a Runnable, so its work runs on a new thread. start()
                            // is called after that thread is launched.
                            new Thread(player).start();
                            player.start();
                        } else {
                            // Resuming at the very end of the bar restarts from 0. Otherwise the
                            // player seeks to the bar's position, so a drag made while paused is
                            // applied.
                            if (binding.seekBar.getProgress() == binding.seekBar.getMax()) {
                                binding.seekBar.setProgress(0);
                                player.seekTo(0);
                            } else {
                                player.seekTo(binding.seekBar.getProgress() * 1000);
                            }
                            player.start();
                        }
                    } else {
                        // Pausing keeps the player and its position. The next play takes the
                        // resume branch above, not a new build.
                        player.onPause();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_save:
                // Both values stay 0 until a slider is released away from normal speed or pitch;
                // with both at 0 the file would come out unchanged.
                if (tempo == 0f && pitchSemi == 0f) {
                    ToastUtils.showShort("请先调整音调音速在保存");
                    return;
                }

                // Nothing is written unless the user confirms; cancel does nothing.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", getString(R.string.toast_warn_error_05), new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // Default target is a timestamp-named aac file in the save folder. For aac
                        // the user's name replaces the timestamp; for other formats the writer
                        // still targets this timestamp file, which startTransformation later
                        // converts.
                        String newFileNameOut = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".aac";
                        if (binding.tvSeType.getText().toString().equals("aac")) {
                            newFileNameOut = FileUtils.getSavePath(mContext) + File.separator
                                    + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() :
                                    binding.tvSaveName.getText().toString())+"." + binding.tvSeType.getText().toString();
                            // Name collision rule: the timestamp is appended to the name. For
                            // example, "song" for aac becomes "song.aac", or "song" plus the
                            // timestamp plus ".aac" if "song.aac" already exists.
                            if (FileUtils.isPathExist(newFileNameOut)) {
                                newFileNameOut = FileUtils.getSavePath(mContext) + File.separator
                                        + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() :
                                        binding.tvSaveName.getText().toString())+ VTBTimeUtils.currentDateParserLong()+"."
                                        + binding.tvSeType.getText().toString();
                            }

                        }
                        try {
                            LogUtil.e("---------------------", "tempo" + tempo + "pitchSemi" + pitchSemi + "Progress" + binding.seekSpeed.getProgressFloat());
                            // The writer takes the speed slider's multiplier as it stands, for
                            // example 1.5, which matches the player's 1 + tempo / 100 (1 + 50 /
                            // 100). Pitch comes from the stored pitchSemi. A failing constructor
                            // lands in the IOException handler below.
                            final SoundStreamFileWriter writer = new SoundStreamFileWriter(1, audioPath, newFileNameOut, binding.seekSpeed.getProgressFloat(), pitchSemi);
                            final String finalFileNameOut = newFileNameOut;
                            writer.setFileWritingListener(new SoundStreamFileWriter.FileWritingListener() {
                                @Override
                                public void onFinishedWriting(boolean success) {
                                    LogUtil.e("--------------------", "onFinishedWriting" + success);
                                    // The writer's loading dialog is hidden first, as a conversion
                                    // shows its own. A failed write is reported as a save failure.
                                    // aac output is registered as it is, and every other format
                                    // goes through ffmpeg conversion starting from the aac file.
                                    hideLoadingDialog();
                                    if (!success) {
                                        ToastUtils.showShort(getString(R.string.toast_warn_error_save_02));
                                    } else if (binding.tvSeType.getText().toString().equals("aac")) {
                                        insert(finalFileNameOut);
                                    } else {
                                        startTransformation(finalFileNameOut);
                                    }
                                }

                                @Override
                                public void onProgressChanged(int track, double currentPercentage, long currentDuration) {
                                    LogUtil.e("--------------------", currentPercentage + "onProgressChanged" + currentDuration);

                                }

                                @Override
                                public void onTrackEnd(int track) {
                                    LogUtil.e("--------------------", "onTrackEnd");

                                }

                                // A writer exception only hides the loading dialog; no toast is
                                // shown from this path.
                                @Override
                                public void onExceptionThrown(String errorMessage) {
                                    LogUtil.e("--------------------", errorMessage);
                                    hideLoadingDialog();
                                }
                            });
                            // Same pattern as the player: the writer runs on its own thread,
                            // start() is then called, and the loading dialog stays up until a
                            // finish or exception callback hides it.
                            new Thread(writer).start();
                            writer.start();
                            showLoadingDialog();
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort(getString(R.string.toast_warn_error_save_02));
                        }

                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_save_name:
                // The rename dialog is pre-filled with the current name and format. On OK the
                // returned text becomes the save name that both save paths read.
                nameBuilder.setName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString()).setOkListener(new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object o) {
                        binding.tvSaveName.setText(o.toString());
                        ToastUtils.showShort(String.format(getString(R.string.alert_title_success), "重命名"));
                    }
                });
                nameDialog.show();
                break;
        }
    }

    /**
     * Subscription of the position ticker. It is kept so that onDestroy can stop it.
     */
    Disposable observable = null;

    private void setObservable() {
        // The null check means that calling this method again does not start a second ticker.
        if (observable == null)
            observable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            // The bar is updated on the main thread once a second, and only while
                            // playing, with a player present and not paused. A manual drag is
                            // overwritten at the next tick while playing.
                            if (isPlay && player != null && !player.isPaused()) {
                                binding.seekBar.setProgress(Math.round(player.getPlayedDuration() / 1000));
                            }
                        }
                    });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ticker is stopped so that it stops touching binding and player after destruction.
        if (observable != null) {
            observable.dispose();
        }
        try {
            // The player is stopped and dropped. Any exception from stop is only printed, so
            // destruction still completes.
            if (player != null)
                player.stop();
            player = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The back key is consumed and does nothing, so the screen closes only through iv_back. Other
     * keys return false without reaching the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }
        return false;
    }

    /**
     * Converts the intermediate aac at fileNameOut into the chosen format. The file naming and the
     * ffmpeg call run on an io thread, and the result path comes back on the main thread.
     */
    private void startTransformation(String fileNameOut) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // Final name is built with the same rule as the aac save: the save name or a
                    // timestamp, plus the chosen extension, with the timestamp appended if that
                    // path exists. For example, "song" as mp3 becomes "song.mp3".
                    String newFileNameOut = FileUtils.getSavePath(mContext) + File.separator
                            + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() :
                            binding.tvSaveName.getText().toString())+"." + binding.tvSeType.getText().toString();
                    if (FileUtils.isPathExist(newFileNameOut)) {
                        newFileNameOut = FileUtils.getSavePath(mContext) + File.separator
                                + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() :
                                binding.tvSaveName.getText().toString())+ VTBTimeUtils.currentDateParserLong()+"."
                                + binding.tvSeType.getText().toString();
                    }
                    // Each known format has its own ffmpeg template with two %s slots, input then
                    // output. VTBStringUtils.getFFmpegCmd fills them with fileNameOut and the new
                    // path.
                    String format = binding.tvSeType.getText().toString();
                    String cmdFormat = "";
                    if (format.equals("wav")) {
                        cmdFormat = "ffmpeg -i %s -f wav %s";
                    } else if (format.equals("mp3")) {
                        cmdFormat = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";
                    } else if (format.equals("aac")) {
                        cmdFormat = "ffmpeg -i %s -acodec aac -strict experimental -y %s";
                    } else if (format.equals("m4a")) {
                        cmdFormat = "ffmpeg -i %s %s";
                    } else if (format.equals("flac")) {
                        cmdFormat = "ffmpeg -i %s -acodec flac -compression_level 12 %s";

                    }
                    // A format with no template emits "" straight away, which the subscriber
                    // reports as a failed save.
                    if (StringUtils.isEmpty(cmdFormat)) {
                        emitter.onNext("");
                        return;
                    }
                    // executeSync blocks the io thread until ffmpeg returns. The new path is
                    // emitted when it ends, and only if it succeeded; a failure emits "".
                    final String finalNewFileNameOut = newFileNameOut;
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(cmdFormat, fileNameOut, newFileNameOut), new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            LogUtil.e("--------------------", progress + "onProgress" + duration);
                        }

                        @Override
                        public void onEnd(int resultCode, String resultMsg) {
                            emitter.onNext(resultCode == 0 ? finalNewFileNameOut : "");
                        }

                        @Override
                        public void onMsg(String message) {

                        }
                    });
                    // The intermediate aac is read by nothing once converted.
                    new File(fileNameOut).delete();
                } catch (Exception e) {
                    // Any exception while naming or converting also emits "", so the loading
                    // dialog is still hidden and a failure toast is shown.
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) throws Exception {
                // The dialog is hidden before the outcome is reported. An empty path means either
                // failure or an unknown format.
                hideLoadingDialog();
                if (!StringUtils.isEmpty(path)) {
                    LogUtil.e("------------------", path);
                    insert(path);
                } else {
                    ToastUtils.showShort(getString(R.string.toast_warn_error_save_02));
                }
            }
        });
    }

    /**
     * Final step of every successful save: shows the success toast, then hands the path to
     * VTBStringUtils.insert with the tag "type_speed".
     */
    private void insert(String path) {
        ToastUtils.showShort(getString(R.string.toast_warn_success_save));
        VTBStringUtils.insert(mContext, path, "type_speed");
    }

}
