/*
 * Lets the user pick a range of one file, hear it and export it with FFmpeg. The range can be set
 * by seek bar, by 500 ms nudge buttons, or by dragging two markers over a scrollable waveform.
 * Every change goes through setRange, which keeps start before end, and then showRange, which
 * redraws the labels and, once the waveform has loaded, the markers. play shares one player and
 * one 100 ms ticker that pauses at stopAt, so full playback and audition differ only in their
 * bounds. save builds a cut command with optional afade filters, runs it on an io thread and
 * records the file on success.
 */
package com.telrovik.artifact.ui.mime.cropping;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.telrovik.artifact.R;
import com.telrovik.artifact.common.VtbConstants;
import com.telrovik.artifact.databinding.ActivityCroppingBinding;
import com.telrovik.artifact.utils.FileUtils;
import com.telrovik.artifact.utils.MediaPlayerUtil;
import com.telrovik.artifact.utils.VTBStringUtils;
import com.telrovik.artifact.utils.VTBTimeUtils;
import com.telrovik.artifact.widget.dialog.FileNameInputDialog;
import com.telrovik.artifact.widget.view.wave.MarkerCropView;
import com.telrovik.artifact.widget.view.wave.WaveformCropView;
import com.telrovik.artifact.widget.view.wave2.SoundFile02;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.SingleSelectedPop;
import com.viterbi.modulepay.util.VTBUserVipUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Cuts the part of one audio file between the start and end markers, with optional fades, and
 * records it under "type_cropping". Times are in milliseconds; the waveform works in pixels.
 */
public class CroppingActivity extends BaseActivity<ActivityCroppingBinding, BasePresenter> {

    /**
     * Step for the four nudge buttons, in ms.
     */
    private int stepMs = 500;
    private String path;
    /**
     * All values are in ms. end starts at the full duration, and stopAt is where the latest play
     * call must pause.
     */
    private int duration, start, end, stopAt;
    /**
     * offset is the waveform's scroll in px. touchOffset and touchPos hold the scroll and the
     * dragged marker's time at the start of a drag.
     */
    private int offset, touchOffset, touchPos;
    /**
     * X where the latest drag began, used by both the markers and the waveform.
     */
    private float touchX;
    private SingleSelectedPop popwindow;
    private FileNameInputDialog nameDialog;
    private FileNameInputDialog.Builder nameBuilder;
    private MediaPlayerUtil playerUtil;
    /**
     * Playback ticker, made on the first play and kept until onDestroy.
     */
    private Disposable observable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_cropping);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new SingleSelectedPop(mContext);
        playerUtil = new MediaPlayerUtil(null);
        path = getIntent().getStringExtra("path");
        // The file's duration sets the seek bar's range and the initial end.
        duration = VTBStringUtils.getLocalVideoDuration(path);
        end = duration;
        binding.tvName02.setText(new File(path).getName());
        binding.seekBar.setMax(duration);
        binding.tvDuration.setText(VTBStringUtils.durationToString(duration));
        // Before the waveform loads, only the text labels can be drawn.
        showRange();
        // The sound file is decoded off the main thread. The second showRange places the markers
        // once pixel mapping exists.
        Observable.create((ObservableOnSubscribe<SoundFile02>) emitter -> emitter.onNext(SoundFile02.create(path, null)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(soundFile -> {
                    binding.waveform.setSoundFile(soundFile);
                    binding.waveform.recomputeHeights(getResources().getDisplayMetrics().density);
                    showRange();
                }, throwable -> ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04), "加载")));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Plays from the bar position to the end, or from 0 when the bar already sits at the end.
        binding.ivPlay.setOnClickListener(v -> play(binding.seekBar.getProgress() < duration ? binding.seekBar.getProgress() : 0, duration));
        binding.ivAudition.setOnClickListener(this::onClickCallback);
        // Sets start at the bar position. If that is at or past end, setRange rejects it with a
        // toast.
        binding.tvSetStart.setOnClickListener(v -> setRange(binding.seekBar.getProgress(), end));
        binding.tvSetEnd.setOnClickListener(v -> setRange(start, binding.seekBar.getProgress()));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvCurrent.setText(VTBStringUtils.durationToString(progress));
                // Converting to pixels needs the loaded sound file, so the cursor waits for it.
                if (binding.waveform.isInitialized()) {
                    binding.waveform.setPlayback(binding.waveform.millisecsToPixels(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only while playing. A paused bar position is picked up by the next play
                // call instead.
                if (playerUtil.isPlaying()) {
                    playerUtil.seekTo(seekBar.getProgress());
                }
            }
        });
        // Dragging a marker moves its end of the range; a start past the end is not taken.
        MarkerCropView.MarkerListener markerListener = new MarkerCropView.MarkerListener() {
            @Override
            public void markerTouchStart(MarkerCropView marker, float pos) {
                // Records where the finger and the marker's time were, so each move is measured
                // from this point.
                touchX = pos;
                touchPos = marker == binding.startmarker ? start : end;
            }

            @Override
            public void markerTouchMove(MarkerCropView marker, float pos) {
                // Finger travel in px becomes ms added to the starting time. If 50 px map to 1000
                // ms, dragging the start marker 50 px right from 2000 ms asks for 3000 ms.
                int ms = touchPos + binding.waveform.pixelsToMillisecs(Math.round(pos - touchX));
                if (marker == binding.startmarker) {
                    // With warn false, a drag that would cross the other marker simply stops
                    // without toasts. Start is clamped to 0 and end to the duration.
                    setRange(Math.max(0, ms), end, false);
                } else {
                    setRange(start, Math.min(duration, ms), false);
                }
            }

            @Override
            public void markerTouchEnd(MarkerCropView marker) {
            }
        };
        binding.startmarker.setListener(markerListener);
        binding.endmarker.setListener(markerListener);
        // Dragging the waveform scrolls it when it is wider than the screen.
        binding.waveform.setListener(new WaveformCropView.WaveformListener() {
            @Override
            public void waveformTouchStart(float x) {
                touchX = x;
                touchOffset = offset;
            }

            @Override
            public void waveformTouchMove(float x) {
                // The largest scroll is the wave's full width less the visible width, and never
                // below 0.
                int max = Math.max(0, binding.waveform.maxPos() - binding.waveform.getWidth());
                // Moving the finger left scrolls right. Going from touchX 300 to x 200 with
                // touchOffset 0 gives offset 100, before clamping.
                offset = Math.max(0, Math.min(max, touchOffset + Math.round(touchX - x)));
                showRange();
            }

            @Override
            public void waveformTouchEnd() {
            }

            @Override
            public void waveformDraw() {
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save_name:
                nameBuilder.setName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString()).setOkListener(new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object item) {
                        binding.tvSaveName.setText(item.toString());
                        ToastUtils.showShort(String.format(getString(R.string.alert_title_success), "重命名"));
                    }
                });
                nameDialog.show();
                break;
            case R.id.con_se_type:
                popwindow.showPop(v, VtbConstants.getFormatList(), null, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object item) {
                        binding.tvSeType.setText(((SingleSelectedEntity) item).getKey());
                    }
                });
                break;
            case R.id.iv_start_reduce:
                // Start nudges clamp at 0, and setRange keeps the start below end.
                setRange(Math.max(0, start - stepMs), end);
                break;
            case R.id.iv_start_add:
                // There is no upper clamp here, because setRange refuses a start that reaches end.
                setRange(start + stepMs, end);
                break;
            case R.id.iv_end_reduce:
                // setRange keeps end above start. For example, start 0 and end 400 asks for -100,
                // which is rejected with a toast.
                setRange(start, end - stepMs);
                break;
            case R.id.iv_end_add:
                setRange(start, Math.min(duration, end + stepMs));
                break;
            case R.id.iv_audition:
            case R.id.tv_bt01:
                // Audition plays only the chosen range.
                play(start, end);
                break;
            case R.id.tv_save:
            case R.id.tv_bt02:
                DialogUtil.showConfirmRreceiptDialog(mContext, "", getString(R.string.toast_warn_error_05), new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // With the VIP prompt in use, saving needs the first-free check. Otherwise
                        // it runs through the event manager's callback.
                        if (VTBUserVipUtil.needShowVip()) {
                            if (VTBUserVipUtil.useFunctionWithFirstFree(CroppingActivity.this)) {
                                save();
                            }
                        } else {
                            VTBEventMgr.getInstance().statEventCommon(CroppingActivity.this, () -> save());
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
        }
    }

    private void setRange(int newStart, int newEnd) {
        setRange(newStart, newEnd, true);
    }

    /** Takes the range only if the start lies before the end; else leaves it and may say so. */
    private void setRange(int newStart, int newEnd, boolean warn) {
        // Equal values are refused too, so the range is never empty.
        if (newStart >= newEnd) {
            if (warn) {
                ToastUtils.showShort("起点需在终点之前");
            }
            return;
        }
        start = newStart;
        end = newEnd;
        showRange();
    }

    private void showRange() {
        // Shows seconds with one decimal. Locale.US keeps a dot as the separator, so 12340 ms
        // gives "12.3".
        binding.starttext.setText(String.format(Locale.US, "%.1f", start / 1000f));
        binding.endtext.setText(String.format(Locale.US, "%.1f", end / 1000f));
        if (binding.waveform.isInitialized()) {
            int startPx = binding.waveform.millisecsToPixels(start);
            int endPx = binding.waveform.millisecsToPixels(end);
            binding.waveform.setParameters(startPx, endPx, offset);
            // Each marker is centred on its line: its px position, minus the scroll offset, minus
            // half the marker's width.
            binding.startmarker.setX(startPx - offset - binding.startmarker.getWidth() / 2f);
            binding.endmarker.setX(endPx - offset - binding.endmarker.getWidth() / 2f);
        }
    }

    /** Plays from one time to another; a tap while playing pauses. */
    private void play(int from, int to) {
        // Any tap while playing pauses, whatever range was asked for.
        if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
            binding.ivPlay.setImageResource(R.mipmap.iv_play_s);
            return;
        }
        stopAt = to;
        // The bar is moved first so that the prepare callback can seek to the requested start.
        binding.seekBar.setProgress(from);
        // The first call creates the player and starts it once prepared; later calls reuse it.
        if (playerUtil.isMediaPlayerNull()) {
            playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    playerUtil.seekTo(binding.seekBar.getProgress());
                    playerUtil.rePlayMusic();
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Completion only resets the icon; the ticker keeps running.
                    binding.ivPlay.setImageResource(R.mipmap.iv_play_s);
                }
            });
        } else {
            playerUtil.seekTo(from);
            playerUtil.rePlayMusic();
        }
        binding.ivPlay.setImageResource(R.mipmap.iv_stop_s);
        // Created once and left running. When nothing is playing, each tick does nothing.
        if (observable == null) {
            observable = Observable.interval(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (playerUtil.isPlaying()) {
                            binding.seekBar.setProgress(playerUtil.getCurrentPosition());
                            // Checked every 100 ms, so playback can pass stopAt by up to one tick
                            // before it pauses.
                            if (playerUtil.getCurrentPosition() >= stopAt) {
                                playerUtil.pauseMusic();
                                binding.ivPlay.setImageResource(R.mipmap.iv_play_s);
                            }
                        }
                    });
        }
    }

    /** Fade length in seconds: the checked button's place in its group, 1 to 6. */
    private int fadeSeconds(RadioGroup group) {
        // With the third button checked this gives 3. With none checked, findViewById finds no
        // view, indexOfChild returns -1 and the result is 0.
        return group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId())) + 1;
    }

    private void save() {
        // An empty name falls back to a timestamp, and a timestamp is appended when the file
        // already exists.
        String name = StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString();
        String savePath = FileUtils.getSavePath(mContext) + File.separator + name + "." + binding.tvSeType.getText().toString();
        if (FileUtils.isPathExist(savePath)) {
            savePath = FileUtils.getSavePath(mContext) + File.separator + name + VTBTimeUtils.currentDateParserLong() + "." + binding.tvSeType.getText().toString();
        }
        // Length of the cut in seconds. Both fades are capped by it.
        float length = (end - start) / 1000f;
        List<String> fades = new ArrayList<>();
        if (binding.switch02.isChecked()) {
            // The fade-in starts at 0 of the cut.
            fades.add("afade=t=in:st=0:d=" + Math.min(length, fadeSeconds(binding.rgStart)));
        }
        if (binding.switch01.isChecked()) {
            float d = Math.min(length, fadeSeconds(binding.rgEnd));
            // The fade-out ends at the cut's end. Start 2000 and end 7000 give length 5.0, so a 3
            // s fade becomes st=2.0:d=3.0.
            fades.add("afade=t=out:st=" + (length - d) + ":d=" + d);
        }
        // -ss and -to come before -i, so they apply to the input. Fade filters are joined with
        // commas into one -af chain.
        String[] cmd = fades.isEmpty()
                ? VTBStringUtils.getFFmpegCmd("ffmpeg -ss %s -to %s -i %s %s", VTBStringUtils.millisecondsConvertToHMSS(start), VTBStringUtils.millisecondsConvertToHMSS(end), path, savePath)
                : VTBStringUtils.getFFmpegCmd("ffmpeg -ss %s -to %s -i %s -af %s %s", VTBStringUtils.millisecondsConvertToHMSS(start), VTBStringUtils.millisecondsConvertToHMSS(end), path, TextUtils.join(",", fades), savePath);
        // An effectively final copy of savePath for the lambda below, since savePath may have been
        // reassigned.
        String outPath = savePath;
        showLoadingDialog();
        // A new FFmpegHandler is made for each save. onEnd emits the path on code 0 and an empty
        // string otherwise.
        Observable.create((ObservableOnSubscribe<String>) emitter -> new FFmpegHandler(null).executeSync(cmd, new OnHandleListener() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onMsg(String msg) {
            }

            @Override
            public void onProgress(int progress, int duration) {
            }

            @Override
            public void onEnd(int resultCode, String resultMsg) {
                emitter.onNext(resultCode == 0 ? outPath : "");
            }
        })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    hideLoadingDialog();
                    // Success records the file under "type_cropping" and closes the screen.
                    // Failure leaves it open with a toast.
                    if (!StringUtils.isEmpty(s)) {
                        ToastUtils.showShort(getString(R.string.toast_warn_success_save));
                        VTBStringUtils.insert(mContext, s, "type_cropping");
                        finish();
                    } else {
                        ToastUtils.showShort(getString(R.string.toast_warn_error_save_02));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen closed before any play call created the ticker.
        if (observable != null) {
            observable.dispose();
        }
        if (playerUtil != null) {
            playerUtil.release();
        }
    }
}
