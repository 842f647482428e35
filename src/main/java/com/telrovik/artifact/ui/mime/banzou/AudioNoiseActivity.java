/*
 * Takes one media file from the "path" extra and runs an FFmpeg denoise pass on it, writing a
 * timestamped .wav in the save folder, then lets the user play, rename and export the result.
 * initView starts that job through run and draws the source waveform straight away. getAudio's
 * callback fills audioPath and draws the processed waveform only when FFmpeg ends with code 0.
 * Until then audioPath is null, so play and save both stop with a toast. A 100 ms ticker pushes
 * the player position into the seek bar, whose listener scrolls both waveforms together.
 */
package com.telrovik.artifact.ui.mime.banzou;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.telrovik.artifact.R;
import com.telrovik.artifact.common.VtbConstants;
import com.telrovik.artifact.databinding.ActivityAudioNoiseBinding;
import com.telrovik.artifact.utils.DensityUtil;
import com.telrovik.artifact.utils.FileUtils;
import com.telrovik.artifact.utils.MediaPlayerUtil;
import com.telrovik.artifact.utils.VTBStringUtils;
import com.telrovik.artifact.utils.VTBTimeUtils;
import com.telrovik.artifact.widget.dialog.FileNameInputDialog;
import com.telrovik.artifact.widget.view.wave2.SoundFile02;
import com.telrovik.artifact.widget.view.wave2.WaveformView_1;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.SingleSelectedPop;
import com.viterbi.modulepay.util.VTBUserVipUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 降噪: works as StereoActivity does, with FFmpeg's afftdn filter in place of amerge; its noise
 * floor is set to -30 dB, so that ordinary noise is taken out. The first wave view shows the
 * processed file, the second the original.
 */
public class AudioNoiseActivity extends BaseActivity<ActivityAudioNoiseBinding, BasePresenter> {
    /**
     * Ticker started in initView and disposed in onDestroy.
     */
    private Disposable observableScl;
    private SingleSelectedPop popwindow;
    private FFmpegHandler ffmpegHandler;
    /**
     * Path of the processed .wav. Only a successful getAudio sets it, and it is the only file that
     * is played or exported.
     */
    private String audioPath;
    private MediaPlayerUtil playerUtil;
    /**
     * Mirrors the play button icon. It flips on each tap and is cleared when playback completes.
     */
    private boolean isPlay;
    private FileNameInputDialog nameDialog;
    /**
     * The builder is kept so each rename tap can load the current name and format into the dialog
     * built from it.
     */
    private FileNameInputDialog.Builder nameBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_audio_noise);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new SingleSelectedPop(mContext);
        ffmpegHandler = new FFmpegHandler(null);
        playerUtil = new MediaPlayerUtil(null);
        // The source file must be given, because the name, duration and waveform steps below read
        // it at once.
        String path = getIntent().getStringExtra("path");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Padding of half the screen width, less 5 dp, on each side lets the scroll views bring
        // the ends of the wave to the middle of the screen.
        int padding = dm.widthPixels / 2 - DensityUtil.dip2px(5);
        binding.llWaveContent.setPadding(padding, 0, padding, 0);
        binding.llWaveContent02.setPadding(padding, 0, padding, 0);
        binding.waveview.setLine_offset(42);
        binding.waveview02.setLine_offset(42);
        // The "03" and "02" views describe the source file. The processed file's views are filled
        // in getAudio.
        binding.tvName03.setText(new File(path).getName());
        binding.tvDuration02.setText(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(path)));
        // Starts the denoise job in the background, while the source waveform is drawn on its own.
        getAudio(path);
        load(path, binding.waveview02, binding.llWaveContent02, binding.llTimeCounter02);
        // The ticker writes only while playing, so a paused seek bar keeps where the user dragged
        // it. Each setProgress also fires onProgressChanged, which scrolls the waves.
        observableScl = Observable.interval(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (playerUtil.isPlaying()) {
                binding.seekBar.setProgress(playerUtil.getCurrentPosition());
                binding.tvCurrentTotal.setText(VTBStringUtils.durationToString(playerUtil.getCurrentPosition()));
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps the bar value to a scroll x using the source wave's width. The long cast
                // keeps progress times width inside range, and max(1) avoids dividing by zero
                // before playback sets the bar's max. Example: progress 30000 of 60000 on a 3000
                // px wave scrolls both views to 1500.
                int pos = (int) ((long) progress * binding.waveview02.getWidth() / Math.max(1, seekBar.getMax()));
                binding.hlvScroll.scrollTo(pos, 0);
                binding.hlvScroll02.scrollTo(pos, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks the player only while playing. A drag while paused moves only the bar and
                // the waves.
                if (playerUtil.isPlaying()) {
                    playerUtil.seekTo(seekBar.getProgress());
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
            case R.id.tv_save_name:
                // The dialog's OK hands back the new name, which only updates the label; saveAudio
                // reads it from there.
                nameBuilder.setName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString()).setOkListener((v, position, obj) -> {
                    binding.tvSaveName.setText(obj.toString());
                    ToastUtils.showShort(String.format(getString(R.string.alert_title_success), "重命名"));
                });
                nameDialog.show();
                break;
            case R.id.iv_play:
                // Empty until the denoise pass succeeds.
                if (StringUtils.isEmpty(audioPath)) {
                    ToastUtils.showShort(getString(R.string.toast_warn_error_06));
                    return;
                }
                // The flag is toggled first, so isPlay holds what the user asked for and the icon
                // follows it.
                isPlay = !isPlay;
                binding.ivPlay.setImageResource(isPlay ? R.mipmap.iv_stop_s : R.mipmap.iv_play_s);
                if (!isPlay) {
                    playerUtil.pauseMusic();
                } else if (playerUtil.isMediaPlayerNull()) {
                    playerUtil.startMusic(audioPath, mp -> {
                        playerUtil.rePlayMusic();
                        binding.seekBar.setMax(playerUtil.getDuration());
                        binding.tvDurationTotal.setText(VTBStringUtils.durationToString(playerUtil.getDuration()));
                    }, mp -> {
                        // Completion resets the flag, icon, bar and time, so the next tap counts
                        // as play.
                        isPlay = false;
                        binding.ivPlay.setImageResource(R.mipmap.iv_play_s);
                        binding.seekBar.setProgress(0);
                        binding.tvCurrentTotal.setText("00:00");
                    });
                } else {
                    playerUtil.rePlayMusic();
                }
                break;
            case R.id.tv_save:
                if (StringUtils.isEmpty(audioPath)) {
                    ToastUtils.showShort(getString(R.string.toast_warn_error_06));
                    return;
                }
                DialogUtil.showConfirmRreceiptDialog(mContext, "", getString(R.string.toast_warn_error_05), new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // When no VIP prompt is needed, saving runs through the event manager's
                        // callback. Otherwise it runs only if the first-free check returns true.
                        if (!VTBUserVipUtil.needShowVip()) {
                            VTBEventMgr.getInstance().statEventCommon(AudioNoiseActivity.this, () -> saveAudio());
                        } else if (VTBUserVipUtil.useFunctionWithFirstFree(AudioNoiseActivity.this)) {
                            saveAudio();
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.con_se_type:
                // Picking a format only changes the label; saveAudio takes the extension from it.
                popwindow.showPop(view, VtbConstants.getFormatList(), null, (v, position, obj) -> binding.tvSeType.setText(((SingleSelectedEntity) obj).getKey()));
                break;
        }
    }

    private void saveAudio() {
        // An empty name falls back to a timestamp, and an existing file gets a timestamp appended.
        // For example, name "a" with format "mp3" gives a.mp3, or a<timestamp>.mp3 if a.mp3
        // already exists.
        String name = StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString();
        String format = binding.tvSeType.getText().toString();
        String savePath = FileUtils.getSavePath(mContext) + File.separator + name + "." + format;
        if (FileUtils.isPathExist(savePath)) {
            savePath = FileUtils.getSavePath(mContext) + File.separator + name + VTBTimeUtils.currentDateParserLong() + "." + format;
        }
        // The denoised file is already a .wav, so this format is a plain copy with no FFmpeg pass.
        if (format.equals("wav")) {
            VtbFileUtil.copyFile(audioPath, savePath);
            insert(savePath);
            return;
        }
        // mp3, aac and flac get explicit codec options. Any other format is left for FFmpeg to
        // infer from the output extension.
        String cmdFormat = format.equals("mp3") ? "ffmpeg -i %s -f mp3 -acodec libmp3lame %s"
                : format.equals("aac") ? "ffmpeg -i %s -acodec aac -strict experimental -y %s"
                : format.equals("flac") ? "ffmpeg -i %s -acodec flac -compression_level 12 %s" : "ffmpeg -i %s %s";
        // An empty path from run means FFmpeg did not report code 0.
        run(VTBStringUtils.getFFmpegCmd(cmdFormat, audioPath, savePath), savePath, path -> {
            if (StringUtils.isEmpty(path)) {
                ToastUtils.showShort(getString(R.string.toast_warn_error_save_02));
            } else {
                insert(path);
            }
        });
    }

    /** Runs the ffmpeg command on an io thread; hands back output, or "" when ffmpeg failed. */
    private void run(String[] cmd, String output, Consumer<String> result) {
        // The loading dialog stays up until the result reaches the main thread.
        showLoadingDialog();
        Observable.<String>create(emitter -> {
            // A one-element array lets the anonymous listener store the result code. The -1 start
            // counts as failure if onEnd has not reported by the time it is read.
            int[] code = {-1};
            ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onProgress(int progress, int progressTime) {
                }

                @Override
                public void onMsg(String message) {
                }

                @Override
                public void onEnd(int resultCode, String resultMsg) {
                    code[0] = resultCode;
                }
            });
            // Only result code 0 hands back the output path; anything else gives an empty string.
            emitter.onNext(code[0] == 0 ? output : "");
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(path -> {
            hideLoadingDialog();
            result.accept(path);
        });
    }

    private void getAudio(String path) {
        // The intermediate output is a timestamp-named .wav in the save folder, and every export
        // starts from it.
        String savePath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
        run(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -af afftdn=nf=-30 %s", path, savePath), savePath, s -> {
            // On failure audioPath stays empty, so play and save remain blocked.
            if (StringUtils.isEmpty(s)) {
                ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04), "降噪"));
                return;
            }
            audioPath = s;
            binding.tvName02.setText(new File(s).getName());
            binding.tvDuration.setText(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(s)));
            // The total label starts as the file's duration until the player reports its own.
            binding.tvDurationTotal.setText(binding.tvDuration.getText().toString());
            load(s, binding.waveview, binding.llWaveContent, binding.llTimeCounter1);
        });
    }

    /** Draws the file in the wave view, one 60dp slot per whole second. */
    private void load(String path, WaveformView_1 waveview, LinearLayout content, LinearLayout counter) {
        // Decoding runs on an io thread, while drawing and layout changes run on the main thread.
        Observable.fromCallable(() -> SoundFile02.create(path, null)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(soundFile -> {
            waveview.setSoundFile(soundFile);
            waveview.recomputeHeights(getResources().getDisplayMetrics().density);
            // Counts whole seconds only, truncating. A 12.7 s file gives 12 slots and a 720 dp
            // strip.
            int totalTime = waveview.pixelsToMillisecsTotal() / 1000;
            // Cleared first so that a reload does not stack extra slots.
            counter.removeAllViews();
            content.setLayoutParams(new FrameLayout.LayoutParams(totalTime * DensityUtil.dip2px(60), FrameLayout.LayoutParams.MATCH_PARENT));
            for (int i = 0; i < totalTime; i++) {
                TextView textView = new TextView(mContext);
                // Each slot is 2 px narrower than its 60 dp share.
                textView.setWidth(DensityUtil.dip2px(60) - 2);
                counter.addView(textView);
            }
        }, Throwable::printStackTrace);
    }

    private void insert(String path) {
        ToastUtils.showShort(getString(R.string.toast_warn_success_save));
        // Records the saved file under the "type_noise" category, then closes the screen.
        VTBStringUtils.insert(mContext, path, "type_noise");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player and disposing the ticker stops further writes to this screen's
        // views.
        playerUtil.release();
        observableScl.dispose();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the back key as handled without passing it on, so back does not close this
        // screen; other keys return false.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
