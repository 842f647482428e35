/*
 * Turns a chosen audio file into a merged WAV with ffmpeg, shows the source and the result as two
 * scrollable waveforms, and lets the user play, rename and save the result. initView starts two
 * background jobs: getAudio runs the amerge command and then hands the new WAV to load, and load02
 * decodes the source path straight away. Playback goes through playerUtil, and a 100 ms poll moves
 * the seek bar, which in turn scrolls both waveform strips together. Saving either copies the WAV
 * or re-encodes it through startTransformation, and both end in insert, which records the file and
 * closes the screen.
 */
package com.telrovik.artifact.ui.mime.banzou;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.telrovik.artifact.R;
import com.telrovik.artifact.common.VtbConstants;
import com.telrovik.artifact.databinding.ActivityStereoBinding;
import com.telrovik.artifact.utils.DensityUtil;
import com.telrovik.artifact.utils.FileUtils;
import com.telrovik.artifact.utils.MediaPlayerUtil;
import com.telrovik.artifact.utils.VTBStringUtils;
import com.telrovik.artifact.utils.VTBTimeUtils;
import com.telrovik.artifact.widget.dialog.FileNameInputDialog;
import com.telrovik.artifact.widget.view.wave2.SoundFile02;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.SingleSelectedPop;
import com.viterbi.modulepay.util.VTBUserVipUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class StereoActivity extends BaseActivity<ActivityStereoBinding, BasePresenter> {
    /**
     * Width in pixels of the second waveform, cached the first time the seek bar moves or the poll
     * sees playback, and used to map seek progress to a scroll offset.
     */
    private BigDecimal widthB;
    private BigDecimal duringB;
    /**
     * The 100 ms playback poll, created once by setObservableScl and disposed in onDestroy.
     */
    Disposable observableScl;
    private SingleSelectedPop popwindow;
    private FFmpegHandler ffmpegHandler = null;
    /**
     * Path of the WAV made by getAudio; it stays null until ffmpeg succeeds, which is why play and
     * save check it first.
     */
    private String audioPath;
    /**
     * totalTime and totalTime02 hold whole seconds of each decoded waveform, and width holds the
     * screen width in pixels.
     */
    private int totalTime, totalTime02, width;
    private MediaPlayerUtil playerUtil;
    /**
     * Mirrors the play button state; it is flipped on each tap and reset by the completion
     * listener.
     */
    private boolean isPlay;

    private FileNameInputDialog nameDialog;
    private FileNameInputDialog.Builder nameBuilder;//重命名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_stereo);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }


    @Override
    public void initView() {
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog=nameBuilder.create();
        popwindow=new SingleSelectedPop(mContext);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width in pixels, read once and used to pad both waveform strips.
        width = dm.widthPixels;
        ffmpegHandler = new FFmpegHandler(null);
        playerUtil = new MediaPlayerUtil(null);
        // The source audio path passed in by the caller; every later step uses it, so it must be
        // present.
        String path = getIntent().getStringExtra("path");
        getIntent().getStringExtra("duration");

        binding.waveview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.waveview.showSelectArea(false);
            }
        });
        // Padding of half the screen width less 5 dp on each side lets the first and last samples
        // of the wave scroll to the middle of the screen.
        binding.llWaveContent.setPadding(width / 2 - DensityUtil.dip2px(5), 0, width / 2 - DensityUtil.dip2px(5), 0);
        binding.waveview.setLine_offset(42);

        binding.waveview02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.waveview02.showSelectArea(false);
            }
        });
        binding.llWaveContent02.setPadding(width / 2 - DensityUtil.dip2px(5), 0, width / 2 - DensityUtil.dip2px(5), 0);
        binding.waveview02.setLine_offset(42);

        binding.tvName03.setText(new File(path).getName());
        // Duration of the source file, formatted from milliseconds.
        binding.tvDuration02.setText(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(path)));

        // Conversion and the source waveform decode run in parallel on io threads, so the two
        // waveforms may appear in either order.
        getAudio(path);
        load02(path);
        setObservableScl();
        // Non-VIP users get a banner in the container view.
        if (!VTBUserVipUtil.isVip()) {
            VTBEventMgr.getInstance().statEventBanner(this, binding.container);
        }

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Cached on first use because the view width is only known after layout.
                if (widthB == null) {
                    widthB = new BigDecimal(binding.waveview02.getWidth());
                }
                // Progress over max is kept to five decimals, rounded up, and then scaled by the
                // waveform width. For example, progress 30000 with max 120000 gives 0.25, and with
                // widthB 2400 the offset is 600 px. Both scroll views receive the same offset, so
                // the strips stay aligned.
                int pos = new BigDecimal(seekBar.getProgress()).divide(new BigDecimal(seekBar.getMax()), 5, BigDecimal.ROUND_CEILING).multiply(widthB).intValue();
                binding.hlvScroll.scrollTo(pos, 0);
                binding.hlvScroll02.scrollTo(pos, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player is only moved when it is playing; while paused, dragging scrolls the
                // waves but leaves the playback position where it was.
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

                // The dialog is prefilled with the current name and format. On OK, the entered
                // name replaces the save name that saveAudio will use.
                nameBuilder.setName(binding.tvSaveName.getText().toString(),binding.tvSeType.getText().toString()).setOkListener(new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object obj) {
                        binding.tvSaveName.setText(obj.toString());
                        ToastUtils.showShort(String.format(getString(R.string.alert_title_success),"重命名"));
                    }
                });
                nameDialog.show();
                break;
            case R.id.iv_play:
                // audioPath is still empty while conversion runs or after it has failed, so there
                // is nothing to play yet.
                if (StringUtils.isEmpty(audioPath)) {
                    ToastUtils.showShort(getString(R.string.toast_warn_error_06));
                    return;
                }
                isPlay = !isPlay;
                binding.ivPlay.setImageResource(isPlay ? R.mipmap.iv_stop_s : R.mipmap.iv_play_s);
                if (isPlay) {
                    // The first play creates the player. Later taps only resume the existing
                    // instance, so its prepared listener runs once.
                    if (playerUtil.isMediaPlayerNull()) {
                        playerUtil.startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // Once prepared, playback starts and the seek bar range becomes
                                // the duration in milliseconds, matching the positions the poll
                                // writes.
                                playerUtil.rePlayMusic();
                                int duration = playerUtil.getDuration();
                                binding.seekBar.setMax(duration);
                                binding.tvDurationTotal.setText(VTBStringUtils.durationToString(duration));
                            }
                        }, new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // At the end of the track the button, bar and clock return to the
                                // stopped state, so the next tap resumes the same player from the
                                // start of the bar.
                                isPlay = false;
                                binding.ivPlay.setImageResource(isPlay ? R.mipmap.iv_stop_s : R.mipmap.iv_play_s);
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
                break;
            case R.id.tv_save:
                if (StringUtils.isEmpty(audioPath)) {
                    ToastUtils.showShort(getString(R.string.toast_warn_error_06));
                    return;
                }

                // Saving asks for confirmation first. After that, the VIP helper either allows the
                // call (with the first use free) or an event callback runs before saveAudio.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", getString(R.string.toast_warn_error_05), new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        if (VTBUserVipUtil.needShowVip()) {
                            if (VTBUserVipUtil.useFunctionWithFirstFree(StereoActivity.this)) {
                                saveAudio();
                            }
                        } else {
                            VTBEventMgr.getInstance().statEventCommon(StereoActivity.this, new VTBEventMgr.EventCallback() {
                                @Override
                                public void eventFinish() {
                                    saveAudio();
                                }
                            });
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;
            case R.id.con_se_type:
                // The chosen format key becomes the extension and the ffmpeg target that saveAudio
                // reads.
                popwindow.showPop(view, VtbConstants.getFormatList(), null, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view01, int position, Object obj) {
                        SingleSelectedEntity entity = (SingleSelectedEntity) obj;
                        binding.tvSeType.setText(entity.getKey());
                    }
                });
                break;
        }
    }

    private void saveAudio() {

        // The file name is the save name if one was given, otherwise a timestamp, followed by the
        // chosen extension in the app save folder.
        String savePath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvSaveName.getText().toString())?VTBTimeUtils.currentDateParserLong():binding.tvSaveName.getText().toString()) + "." + binding.tvSeType.getText().toString();
        // To avoid overwriting an existing file, a timestamp is added after the name. For example,
        // if song.mp3 exists, the file becomes song<timestamp>.mp3.
        if (FileUtils.isPathExist(savePath)) {
            savePath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvSaveName.getText().toString())?VTBTimeUtils.currentDateParserLong():binding.tvSaveName.getText().toString()) + VTBTimeUtils.currentDateParserLong() + "." + binding.tvSeType.getText().toString();
        }
        // The working file is already WAV, so a WAV save is a plain copy with no re-encode.
        if (binding.tvSeType.getText().toString().equals("wav")) {
            if (VtbFileUtil.copyFile(audioPath, savePath)) {
                insert(savePath);
            } else {
                ToastUtils.showShort(getString(R.string.toast_warn_error_save_02));
            }
        } else {
            startTransformation(audioPath, savePath, binding.tvSeType.getText().toString());
        }

    }

    private void setObservableScl() {

        // The null check keeps a second call from starting a second poll.
        if (observableScl == null) {
            observableScl = Observable.interval(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {

                        @Override
                        public void accept(final Long aLong) throws Throwable {
                            // The poll only writes while audio plays, so a paused or finished
                            // player leaves the bar where the user or completion put it.
                            if (playerUtil.isPlaying()) {
                                binding.seekBar.setProgress(playerUtil.getCurrentPosition());
                                binding.tvCurrentTotal.setText(VTBStringUtils.durationToString(playerUtil.getCurrentPosition()));
                                // duringB and widthB are filled lazily here because the duration
                                // and layout width exist only after playback has started.
                                if (duringB == null) {
                                    duringB = new BigDecimal(playerUtil.getDuration());
                                }
                                if (widthB == null) {
                                    widthB = new BigDecimal(binding.waveview02.getWidth());
                                }
                            }

                        }
                    });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerUtil != null) {
            playerUtil.release();
        }
        if (observableScl != null) {
            observableScl.dispose();
        }
        // The converted wav is this screen's working copy; a save writes a file of its own.
        if (!StringUtils.isEmpty(audioPath)) {
            new File(audioPath).delete();
        }
    }


    /**
     * Shows the loading dialog until the command has ended and the result has reached the main
     * thread.
     */
    private void getAudio(String path) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The output is named by the current timestamp in the app save folder, so each
                // visit makes a new working file.
                String savePath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
                // The filter feeds the input's audio stream into amerge twice and maps the merged
                // stream to the output.
                String cmdFormat = "ffmpeg -i %s -filter_complex [0:a][0:a]amerge=inputs=2[a] -map [a] %s";
                LogUtil.e("---------------",cmdFormat);

                String[] cmd = VTBStringUtils.getFFmpegCmd(cmdFormat, path, savePath);
                // Runs synchronously on the io thread. The path is emitted when ffmpeg ends, and
                // only if it succeeded; a failure emits "" and shows the failure toast.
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
                        emitter.onNext(resultCode == 0 ? savePath : "");
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hideLoadingDialog();


                        // On success the WAV becomes the play and save source, its name and
                        // duration are shown, and its waveform is decoded.
                        if (!StringUtils.isEmpty(s)) {
                            audioPath = s;
                            LogUtil.e("------------------------", s);
                            binding.tvName02.setText(new File(s).getName());
                            binding.tvDuration.setText(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(s)));
                            // The total time label starts from the file duration, and onPrepared
                            // later replaces it with the player's duration.
                            binding.tvDurationTotal.setText(binding.tvDuration.getText().toString());
                            load(s);
                        } else {
                            ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04),"立体声转化"));
                        }
                    }
                });
    }

    /**
     * Decodes the converted WAV off the main thread and sizes the first strip to its length.
     */
    private void load(String result) {
        Observable.create(new ObservableOnSubscribe<SoundFile02>() {
            @Override
            public void subscribe(ObservableEmitter<SoundFile02> emitter) throws Exception {
                // Decoding happens on the io thread because SoundFile02.create reads the whole
                // file.
                emitter.onNext(SoundFile02.create(result, null));

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SoundFile02>() {
                    @Override
                    public void accept(SoundFile02 mSoundFile) throws Exception {
                        if (mSoundFile != null) {
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                            binding.waveview.setSoundFile(mSoundFile);
                            final float density = dm.density;
                            // Heights are rescaled by screen density so the wave fits the view at
                            // any resolution.
                            binding.waveview.recomputeHeights(density);
                            // Total milliseconds divided by 1000 with integer division, so a 95400
                            // ms wave gives 95 and the part after the last full second is dropped.
                            totalTime = binding.waveview.pixelsToMillisecsTotal() / 1000;
                            binding.llTimeCounter1.removeAllViews();
                            // Each second gets 60 dp, so 95 seconds makes the strip 95 × 60 dp
                            // wide.
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(totalTime * DensityUtil.dip2px(60), FrameLayout.LayoutParams.MATCH_PARENT);
                            binding.llWaveContent.setLayoutParams(params);
                            // One empty TextView per second, each 60 dp less 2 px wide, fills the
                            // time counter row under the wave.
                            for (int i = 0; i < totalTime; i++) {
                                TextView textView = new TextView(mContext);
                                textView.setWidth(DensityUtil.dip2px(60) - 2);
                                binding.llTimeCounter1.addView(textView);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The decoder throws on a missing or unreadable file: the failure toast
                        // is shown instead of a crash.
                        ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04),"立体声转化"));
                    }
                });
    }

    /**
     * Does the same as load, but for the source file, the second waveform and its counter row. The
     * seek bar uses the width of this strip for both strips.
     */
    private void load02(String result) {
        Observable.create(new ObservableOnSubscribe<SoundFile02>() {
            @Override
            public void subscribe(ObservableEmitter<SoundFile02> emitter) throws Exception {
                emitter.onNext(SoundFile02.create(result, null));

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SoundFile02>() {
                    @Override
                    public void accept(SoundFile02 mSoundFile) throws Exception {
                        if (mSoundFile != null) {
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                            binding.waveview02.setSoundFile(mSoundFile);
                            final float density = dm.density;
                            binding.waveview02.recomputeHeights(density);
                            totalTime02 = binding.waveview02.pixelsToMillisecsTotal() / 1000;
                            binding.llTimeCounter02.removeAllViews();
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(totalTime02 * DensityUtil.dip2px(60), FrameLayout.LayoutParams.MATCH_PARENT);
                            binding.llWaveContent02.setLayoutParams(params);
                            for (int i = 0; i < totalTime02; i++) {
                                TextView textView = new TextView(mContext);
                                textView.setWidth(DensityUtil.dip2px(60) - 2);
                                binding.llTimeCounter02.addView(textView);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A decode failure on the source shows the same failure toast as a
                        // conversion failure.
                        ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04),"立体声转化"));
                    }
                });
    }

    private void startTransformation(String path, String save, String format) {
        // A source that already ends with the target extension is rejected with a toast, and no
        // loading dialog appears.
        if (path.endsWith(format)) {
            ToastUtils.showShort(getString(R.string.toast_warn_error_08));
            return;
        }
        showLoadingDialog();
        Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {
                            // Each supported format has its own command template, filled with
                            // source and target paths in that order.
                            String cmdFormat = "";
                            if (format.equals("wav")) {
                                cmdFormat = "ffmpeg -i %s -f wav %s";
                            } else if (format.equals("mp3")) {
                                cmdFormat = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";
                            } else if (format.equals("aac")) {
                                // Only the aac template has -y, which makes ffmpeg overwrite an
                                // existing target.
                                cmdFormat = "ffmpeg -i %s -acodec aac -strict experimental -y %s";
                            } else if (format.equals("m4a")) {
                                cmdFormat = "ffmpeg -i %s %s";
                            } else if (format.equals("flac")) {
                                cmdFormat = "ffmpeg -i %s -acodec flac -compression_level 12 %s";
                            }


                            // A format with no template emits an empty result, which the
                            // subscriber shows as a save failure.
                            if (StringUtils.isEmpty(cmdFormat)) {
                                emitter.onNext("");
                                return;
                            }


                            String[] cmd = VTBStringUtils.getFFmpegCmd(cmdFormat, path, save);
                            // A fresh handler runs each conversion synchronously on the io thread,
                            // separate from the field used by getAudio.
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
                                    // The target path is emitted only if ffmpeg succeeded, and it
                                    // is then recorded by insert.
                                    emitter.onNext(resultCode == 0 ? save : "");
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
                    public void accept(String path) throws Exception {
                        hideLoadingDialog();
                        // An empty result means no file was written, so only the save failure
                        // toast is shown.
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
     * Shows the success toast, records the saved path with the type_stereo tag, and closes the
     * screen; onDestroy then removes the working WAV.
     */
    private void insert(String path) {
        ToastUtils.showShort(getString(R.string.toast_warn_success_save));
        VTBStringUtils.insert(mContext, path, "type_stereo");
        finish();
    }

    // Swallow the back key so the screen can't be left mid-processing
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled. Leaving the screen then goes through the
        // back icon, which calls finish.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
