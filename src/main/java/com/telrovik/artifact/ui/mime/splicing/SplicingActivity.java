/*
 * Screen for joining up to five audio clips into one file using FFmpeg. The screen opens with one
 * clip from the launching intent and adds more through the audio picker. Each clip gets its own
 * inflated card holding a waveform, trim range controls, fade options and playback. All cards
 * share one player and one progress timer. On confirm, start() runs on an IO thread: it trims or
 * copies each clip into a temporary folder, optionally applies fades, concatenates the pieces and
 * records the result.
 */
package com.telrovik.artifact.ui.mime.splicing;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lhd.audiowave.AudioWaveView;
import com.telrovik.artifact.R;
import com.telrovik.artifact.common.VtbConstants;
import com.telrovik.artifact.databinding.ActivitySplicingBinding;
import com.telrovik.artifact.ui.mime.audioList.AudioListActivity;
import com.telrovik.artifact.utils.FileUtils;
import com.telrovik.artifact.utils.MediaPlayerUtil;
import com.telrovik.artifact.utils.VTBStringUtils;
import com.telrovik.artifact.utils.VTBTimeUtils;
import com.telrovik.artifact.widget.dialog.FileNameInputDialog;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.SingleSelectedPop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds two parallel lists, one of card views and one of source paths, matched by position; every
 * add and remove must touch both so that start() pairs each waveform range with its own file.
 */
public class SplicingActivity extends BaseActivity<ActivitySplicingBinding, BasePresenter> {

    /**
     * Play icon of the card that last called play(), so its image can be reset to the play state
     * when another card starts.
     */
    private ImageView mIv_play;

    /**
     * Runs FFmpeg commands with executeSync, and is only called from RxJava IO-thread
     * subscriptions.
     */
    private FFmpegHandler ffmpegHandler = null;
    private List<View> viewList;
    private List<String> pathList;

    private ImageView ivAdd;
    private FileNameInputDialog nameDialog;
    private FileNameInputDialog.Builder nameBuilder;
    private SingleSelectedPop popwindow;
    private MediaPlayerUtil playerUtil;
    /**
     * Index of the card currently loaded in the player; it starts at 0 while card indices start at
     * 1, so until play() runs no card counts as the current one.
     */
    private int playIndex;
    /**
     * Counter pre-incremented for each new card (1, 2, 3…) and captured by that card's listeners;
     * it is never decremented, so indices stay unique after deletions.
     */
    private int viewIndex;
    /**
     * Seek bar of the card being played, which the one-second timer and the completion listener
     * update.
     */
    private SeekBar playseekBar;

    /**
     * Receives the clip picked in the audio list; the add button is removed, the new card
     * appended, then the button re-added, so it stays the last child of the container.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled pick or a result without data or without an "audio" extra leaves the
            // lists unchanged.
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                AudioItemBaseEntity item = (AudioItemBaseEntity) result.getData().getSerializableExtra("audio");
                if (item != null) {
                    binding.llView.removeView(ivAdd);
                    View view = getView(item.getUrl(), item.getDuration(),++viewIndex);
                    viewList.add(view);
                    pathList.add(item.getUrl());
                    binding.llView.addView(view);
                    binding.llView.addView(ivAdd);
                }
            }
        }
    });
    /**
     * Step in milliseconds for the start/end plus and minus buttons; waveform progress values are
     * in milliseconds, matching the 500 ms minimum checked before merging.
     */
    private int stepMs = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_splicing);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        // The player and handler must exist before getView runs below, because the card's
        // listeners and the mp3 conversion use them.
        ffmpegHandler = new FFmpegHandler(null);
        playerUtil = new MediaPlayerUtil(null);
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new SingleSelectedPop(mContext);

        // The initial clip comes from the "path" and "duration" extras; duration is shown as text
        // only, while trim limits come from the waveform once it finishes loading.
        String path = getIntent().getStringExtra("path");
        String duration = getIntent().getStringExtra("duration");
        viewList = new ArrayList<>();
        pathList = new ArrayList<>();

        ivAdd = new ImageView(mContext);
        ivAdd.setImageResource(R.mipmap.ic_music_add);
        ivAdd.setPadding(0, 15, 0, 8);

        View view = getView(path, duration,++viewIndex);
        binding.llView.addView(view);
        viewList.add(view);
        pathList.add(path);
        // Adding the add button after the first card sets up the layout order that the picker
        // callback keeps.
        binding.llView.addView(ivAdd);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the number of cards at five; the check counts cards currently present, so
                // deleting one allows a new pick.
                if (viewList.size() >= 5) {
                    ToastUtils.showShort("最多选择5条音频");
                    return;
                }
                // The picker opens only when both storage permissions are granted; a denial does
                // nothing.
                XXPermissionManager.requestPermissions(mContext, false, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isAllGranted) {
                        if (isAllGranted) {
                            Intent intent = new Intent(mContext, AudioListActivity.class);
                            launcher.launch(intent);
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Choosing an output format stores the selected key as text, which start() later uses
            // as the output file extension.
            case R.id.con_se_type:
                popwindow.showPop(view, VtbConstants.getFormatList(), null, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object item) {
                        SingleSelectedEntity entity = (SingleSelectedEntity) item;
                        binding.tvSeType.setText(entity.getKey());
                    }
                });
                break;
            case R.id.tv_save_name:
                // The rename dialog is given the current name and format; on OK the returned text
                // becomes the save name used by start().
                nameBuilder.setName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString()).setOkListener(new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object item) {
                        binding.tvSaveName.setText(item.toString());
                        ToastUtils.showShort(String.format(getString(R.string.alert_title_success), "重命名"));
                    }
                });
                nameDialog.show();
                break;
            case R.id.tv_bt:
                // At least two cards are needed to merge.
                if (viewList.size() < 2) {
                    ToastUtils.showShort("请先添加至少2个需要合并的音频");
                    return;
                }
                boolean canCut = true;
                // Every card must cover at least 500 ms; for example, a range from 1000 to 1400
                // has a span of 400 and blocks the merge, even when all other cards pass.
                for (int i = 0; i < viewList.size(); i++) {
                    View view01 = viewList.get(i);
                    AudioWaveView audioView = view01.findViewById(R.id.audioView);
                    LogUtil.e("---------------", audioView.getMinProgress() + "==" + audioView.getMaxProgress());
                    if (audioView.getMaxProgress() - audioView.getMinProgress() < 500) {
                        canCut = false;
                    }
                }
                if (!canCut) {
                    ToastUtils.showShort("单条音频选择时间最短为0.5秒,请检查所选音频是否达到");
                    return;
                }
                // The merge only starts after the user confirms; cancelling leaves everything as
                // it was.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始合并", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        start();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    /**
     * Inflates one clip card and wires all its controls to that card's own waveform, seek bar and
     * text fields through closures, so no lookup by index is needed later. It returns the view;
     * the caller adds it to the layout and to both lists.
     */
    private View getView(String path, String duration,int index) {
        View view = mContext.getLayoutInflater().inflate(R.layout.view_audio_wave, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        ImageView iv_delete = view.findViewById(R.id.iv_delete);
        AudioWaveView audioView = view.findViewById(R.id.audioView);
        TextView tv_menu = view.findViewById(R.id.tv_menu);
        ConstraintLayout con_menu = view.findViewById(R.id.con_menu);
        ImageView iv_play = view.findViewById(R.id.iv_play);
        TextView tv_current = view.findViewById(R.id.tv_current);
        TextView tv_duration = view.findViewById(R.id.tv_duration);
        SeekBar seekBar = view.findViewById(R.id.seekBar);
        ImageView iv_start_reduce = view.findViewById(R.id.iv_start_reduce);
        ImageView iv_start_add = view.findViewById(R.id.iv_start_add);
        EditText starttext = view.findViewById(R.id.starttext);
        ImageView iv_end_reduce = view.findViewById(R.id.iv_end_reduce);
        ImageView iv_end_add = view.findViewById(R.id.iv_end_add);
        EditText endtext = view.findViewById(R.id.endtext);
        TextView tv_set_start = view.findViewById(R.id.tv_set_start);
        TextView tv_set_end = view.findViewById(R.id.tv_set_end);
        ImageView iv_pull_up = view.findViewById(R.id.iv_pull_up);

        // The title is the file name from the path; for converted mp3 files it still shows the
        // original name.
        tvName.setText(new File(path).getName());
        tv_duration.setText(duration);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Mirrors every seek bar change onto the waveform thumb, including changes made by
                // the playback timer, so the waveform follows playback.
                audioView.setProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is by view identity; the captured index only forms part of the call.
                deleteView(view, index);
            }
        });

        tv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (con_menu.getVisibility() == View.VISIBLE) {
                    con_menu.setVisibility(View.GONE);
                } else {
                    con_menu.setVisibility(View.VISIBLE);
                }
            }
        });
        iv_pull_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                con_menu.setVisibility(View.GONE);
            }
        });
        // Marks the current thumb position as the range start, but only when it lies before the
        // range end, so start stays below end.
        tv_set_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audioView.getProgress() < audioView.getMaxProgress()) {
                    audioView.setMinProgress(audioView.getProgress());
                    starttext.setText(audioView.getMinProgress() + "");
                }
            }
        });
        tv_set_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the current thumb position as the range end, but only when it lies after
                // the range start.
                if (audioView.getProgress() > audioView.getMinProgress()) {
                    audioView.setMaxProgress(audioView.getProgress());
                    endtext.setText(audioView.getMaxProgress() + "");
                }
            }
        });
        iv_start_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the start back by one step and clamps at 0; for example, 1200 becomes 700,
                // while 300 becomes 0.
                if (audioView.getMinProgress() > stepMs) {
                    audioView.setMinProgress(audioView.getMinProgress() - stepMs);
                } else {
                    audioView.setMinProgress(0F);
                }
                starttext.setText(audioView.getMinProgress() + "");
            }
        });
        iv_start_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the start forward only while at least one step of gap remains before the
                // end; with start 0 and end 400 nothing changes.
                if (audioView.getMinProgress() < audioView.getMaxProgress() - stepMs) {
                    audioView.setMinProgress(audioView.getMinProgress() + stepMs);
                    starttext.setText(audioView.getMinProgress() + "");
                }
            }
        });
        iv_end_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the end back only if the range stays wider than one step.
                if (audioView.getMaxProgress() > audioView.getMinProgress() + stepMs) {
                    audioView.setMaxProgress(audioView.getMaxProgress() - stepMs);
                    endtext.setText(audioView.getMaxProgress() + "");
                }

            }
        });
        iv_end_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the end forward by one step, but no further than the clip duration; for
                // example, end 9800 with a duration of 10000 jumps straight to 10000.
                if (audioView.getMaxProgress() < audioView.getDuration() - stepMs) {
                    audioView.setMaxProgress(audioView.getMaxProgress() + stepMs);
                } else {
                    audioView.setMaxProgress(audioView.getDuration());
                }
                endtext.setText(audioView.getMaxProgress() + "");
            }
        });
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the card already loaded in the player toggles pause and resume; a tap
                // on any other card loads its path from position 0 through play().
                if (playIndex == index) {
                    if (playerUtil.isPlaying()) {
                        playerUtil.pauseMusic();
                        LogUtil.e("-------------------", iv_play.getTag());
                        iv_play.setImageResource(R.mipmap.iv_play_s);
                    } else {
                        // On resume, playback jumps to the seek bar position, unless the bar sits
                        // at its maximum after completion; in that case it simply replays.
                        if (seekBar.getProgress() != seekBar.getMax()) {
                            playerUtil.seekTo(seekBar.getProgress());
                        }
                        playerUtil.rePlayMusic();
                        LogUtil.e("-------------------", iv_play.getTag());
                        iv_play.setImageResource(R.mipmap.iv_stop_s);
                    }
                } else {
                    LogUtil.e("-------------------", iv_play.getTag());
                    iv_play.setImageResource(R.mipmap.iv_stop_s);
                    play(path,index, seekBar, 0,iv_play);
                }
            }
        });

        audioView.setAudioListener(new AudioWaveView.IAudioListener() {
            @Override
            public void onLoadingAudio(int progress, boolean isEstimated) {
                LogUtil.e("---------------------", "onLoadingAudio" + progress);
            }

            @Override
            public void onLoadingAudioComplete() {
                LogUtil.e("---------------------", audioView.getMinProgress() + "getMaxProgress" + audioView.getMaxProgress());
                // The seek bar range is set only after the waveform has loaded, from the rounded
                // waveform duration in milliseconds, and the start and end fields show the initial
                // range.
                seekBar.setMax(Math.round(audioView.getDuration()));
                starttext.setText(audioView.getMinProgress() + "");
                endtext.setText(audioView.getMaxProgress() + "");
            }

            @Override
            public void onLoadingAudioError(Exception exceptionError) {
                LogUtil.e("---------------------", "exceptionError" + exceptionError.getMessage());
            }
        });

        audioView.setInteractedListener(new AudioWaveView.IInteractedListener() {
            @Override
            public void onTouchDownAudioBar(float progress, boolean isTouchOnBar) {
            }

            @Override
            public void onTouchReleaseAudioBar(float progress, boolean isTouchOnBar) {
                // After a drag on the waveform, the text fields are refreshed from the range the
                // widget now holds.
                starttext.setText(audioView.getMinProgress() + "");
                endtext.setText(audioView.getMaxProgress() + "");
            }

            @Override
            public void onClickAudioBar(float progress, boolean isTouchOnBar) {
                // A tap moves the thumb only in flexible progress mode, and the seek bar is kept
                // in step with it.
                if (audioView.getThumbProgressMode() == AudioWaveView.ProgressMode.FLEXIBLE) {
                    audioView.setProgress(progress, true);
                    seekBar.setProgress(Math.round(progress));
                }
            }

            @Override
            public void onRangerChanging(float progress, float chosenProgressByRang, AudioWaveView.AdjustMode adjustMode) {
            }

            @Override
            public void onProgressThumbChanging(float newProgress, AudioWaveView.ProgressAdjustMode progressAdjustMode) {

            }

            @Override
            public void onAudioBarScaling() {
            }

            @Override
            public void onStopFling(boolean isFlingByForce) {
                LogUtil.e("-------------------------", "Stop Fling - ByForce: " + isFlingByForce);
            }

            @Override
            public void onStartFling() {
                LogUtil.e("-------------------------", "OnStart Fling");
            }

        });


        // The waveform is given a WAV copy of mp3 sources, made in the cache directory under a
        // timestamp name; pathList still keeps the original mp3 path.
        if (path.endsWith(".mp3")) {
            String savePath = mContext.getCacheDir() + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
            disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    // executeSync blocks the IO thread until FFmpeg ends, so the WAV path is
                    // emitted only after conversion, whatever the result code.
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -f wav %s", path, savePath), new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            LogUtil.e("--------------------", progress + "onProgress" + duration);
                        }

                        @Override
                        public void onMsg(String msg) {

                        }

                        @Override
                        public void onEnd(int resultCode, String resultMsg) {

                        }
                    });
                    emitter.onNext(savePath);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    audioView.setAudioPath(s);
                }
            }));
        } else {
            // Non-mp3 paths are loaded directly without conversion.
            audioView.setAudioPath(path);
        }
        return view;
    }

    /**
     * Finds the card's position first, because pathList holds strings and must be trimmed at the
     * same index to stay aligned with viewList.
     */
    private void deleteView(View view,int index) {
        int i = viewList.indexOf(view);
        binding.llView.removeView(view);
        viewList.remove(view);
        pathList.remove(i);
    }

    /**
     * Switches the shared player to a card. It resets the previously playing card's icon, records
     * this card's index, seek bar and icon, then either creates the player or hands it the new
     * path. Finally it makes sure the progress timer is running.
     */
    private void play(String path,int index,SeekBar playSeekBar, int progress,ImageView iv_play) {
        if (mIv_play != null) {
            mIv_play.setImageResource(R.mipmap.iv_play_s);
        }
        playIndex = index;
        playseekBar = playSeekBar;
        mIv_play = iv_play;

        if (playerUtil.isMediaPlayerNull()) {
            // The first play creates the player; when it is prepared, playback starts and seeks to
            // the requested offset (always 0 from the card's play button).
            playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    playerUtil.rePlayMusic();
                    playerUtil.getDuration();
                    playerUtil.seekTo(progress);
                    if (mIv_play != null) {
                        mIv_play.setImageResource(R.mipmap.iv_stop_s);
                    }

                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    // On completion, the icon reverts and the bar is pinned at its maximum, which
                    // the resume branch in the play handler checks.
                    if (mIv_play != null) {
                        mIv_play.setImageResource(R.mipmap.iv_play_s);
                    }
                    if (playseekBar != null) {
                        playseekBar.setProgress(playseekBar.getMax());
                    }

                }
            });
        } else {
            // Later plays reuse the existing player instance and pass it the new path.
            playerUtil.next(path);
        }
        setObservable();

    }

    /**
     * Single playback timer, created on the first play and disposed in onDestroy.
     */
    Disposable observable = null;
    /**
     * Collects the conversion and merge subscriptions so they can be disposed together when the
     * screen is destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Starts the timer only once; later calls find it already set and return, so all cards share
     * one ticker.
     */
    private void setObservable() {
        if (observable == null) {
            observable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            // Ticks every second but only moves the bar while audio is playing,
                            // which leaves a paused position untouched.
                            if (playerUtil.isPlaying() && playseekBar != null) {
                                LogUtil.e("-------------------", "定时器" + playerUtil.getCurrentPosition());
                                playseekBar.setProgress(playerUtil.getCurrentPosition());

                            }
                        }
                    });

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is disposed separately because it is not part of disposables.
        if (observable != null) {
            observable.dispose();
        }
        disposables.dispose();
        if (playerUtil != null) {
            playerUtil.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and ignores all other keys, so the screen is left only through the
        // back icon or after a successful merge.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Performs the merge off the main thread behind a loading dialog and emits either the output
     * path or an empty string, which the main-thread subscriber turns into a success or failure
     * toast.
     */
    private void start() {
        showLoadingDialog();
        disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // Intermediate files go into a fresh folder named by the current timestamp
                    // inside the save directory; it is deleted after the concat.
                    String cacheFilePath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong();
                    File folder = new File(cacheFilePath);
                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                    cacheFilePath = cacheFilePath + File.separator;

                    // The output name is the chosen save name, or a timestamp when the name is
                    // empty, plus the selected format as extension; if that file exists, a
                    // timestamp is appended before the extension.
                    String filePath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString()) + "." + binding.tvSeType.getText().toString();
                    if (FileUtils.isPathExist(filePath)) {
                        filePath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString()) + VTBTimeUtils.currentDateParserLong() + "." + binding.tvSeType.getText().toString();
                    }
                    StringBuffer sb = new StringBuffer();
                    // Numbers the temporary files in this folder; it advances with each file
                    // created or reserved, so the trimmed, faded and copied outputs of different
                    // clips do not collide.
                    int index = 0;
                    for (int i = 0; i < viewList.size(); i++) {
                        View view = viewList.get(i);
                        AudioWaveView audioView = view.findViewById(R.id.audioView);
                        LogUtil.e("---------------", audioView.getMinProgress() + "==" + audioView.getMaxProgress());

                        Switch switch01 = view.findViewById(R.id.switch01);
                        Switch switch02 = view.findViewById(R.id.switch02);

                        String outPath = cacheFilePath + index + ".wav";
                        index += 1;
                        // A clip whose range still covers its whole length skips trimming and is
                        // either faded directly from the source or copied with its original
                        // extension.
                        if (audioView.getMinProgress() == 0 && audioView.getMaxProgress() == audioView.getDuration()) {
                            LogUtil.e("-------------------", "完整音频");
                            if (switch01.isChecked() || switch02.isChecked()) {
                                //获取到音频淡入淡出效果
                                getFade(view, pathList.get(i), outPath);
                            } else {
                                FileUtils.copyFile(pathList.get(i), cacheFilePath + index + pathList.get(i).substring(pathList.get(i).lastIndexOf(".")));
                                outPath = cacheFilePath + index + pathList.get(i).substring(pathList.get(i).lastIndexOf("."));
                                index += 1;
                            }
                        } else {
                            // Partial ranges are cut with -ss and -to, with the millisecond range
                            // converted to time strings; for example, 1500 to 4000 ms cuts from
                            // 1.5 s to 4 s.
                            ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -ss %s -to %s %s", pathList.get(i), VTBStringUtils.millisecondsConvertToHMSS((long) audioView.getMinProgress()), VTBStringUtils.millisecondsConvertToHMSS((long) audioView.getMaxProgress()), outPath), new OnHandleListener() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onProgress(int progress, int duration) {
                                    LogUtil.e("--------------------", progress + "onProgress" + duration);
                                }

                                @Override
                                public void onMsg(String msg) {

                                }

                                @Override
                                public void onEnd(int resultCode, String resultMsg) {
                                    LogUtil.e("--------------------", "onEnd");
                                }
                            });

                            // Fades on a trimmed clip run on the trimmed WAV and write to a second
                            // numbered file, which then replaces outPath as this clip's input to
                            // the concat.
                            if (switch01.isChecked() || switch02.isChecked()) {
                                String endPath = cacheFilePath + index + ".wav";
                                index += 1;
                                //获取到音频淡入淡出效果
                                getFade(view, outPath, endPath);
                                outPath = endPath;
                            }
                        }
                        // Builds the text for the command's first %s: the first clip path alone,
                        // and each later one preceded by an -i flag wrapped in the marker token.
                        if (sb.length() == 0) {
                            sb.append(outPath);
                        } else {
                            sb.append("-789-456-");
                            sb.append("-i");
                            sb.append("-789-456-");
                            sb.append(outPath);
                        }
                    }

                    // A one-element array lets the anonymous listener store the exit code; it
                    // stays -1, and so counts as a failure, if onEnd never sets it.
                    int[] code = {-1};
                    // Concatenates the audio streams into the final file, with n set to the number
                    // of source clips.
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -filter_complex [0:0][1:0]concat=n=%s:v=0:a=1[out] -map [out] %s", sb.toString(), pathList.size() + "", filePath), new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            LogUtil.e("--------------------", progress + "onProgress" + duration);
                        }

                        @Override
                        public void onMsg(String msg) {

                        }

                        @Override
                        public void onEnd(int resultCode, String resultMsg) {
                            LogUtil.e("--------------------", "onEnd");
                            code[0] = resultCode;
                        }
                    });
                    // The temporary folder is removed before the result is emitted, whether or not
                    // the concat succeeded.
                    FileUtils.delete(cacheFilePath);
                    emitter.onNext(code[0] == 0 ? filePath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception during the steps emits an empty string, which the subscriber
                    // reports as a failed merge.
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(s)) {
                            ToastUtils.showShort(String.format(getString(R.string.alert_title_success), "合并") + s);
                            LogUtil.e("------------------", s);
                            // A successful merge is recorded under "type_splicing" before the
                            // screen closes.
                            VTBStringUtils.insert(mContext, s, "type_splicing");
                            finish();

                        } else {
                            ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04), "合并"));
                        }
                    }
                }));
    }

    /**
     * Applies fade in and fade out to one file through an afade filter, with lengths taken from
     * the card's switches and radio buttons. switch01 controls the fade out, using the rb_end
     * buttons; switch02 controls the fade in, using the rb_start buttons.
     */
    private void getFade(View view, String path, String outPath) {
        Switch switch01 = view.findViewById(R.id.switch01);
        Switch switch02 = view.findViewById(R.id.switch02);
        RadioButton rb_end_01 = view.findViewById(R.id.rb_end_01);
        RadioButton rb_end_02 = view.findViewById(R.id.rb_end_02);
        RadioButton rb_end_03 = view.findViewById(R.id.rb_end_03);
        RadioButton rb_end_04 = view.findViewById(R.id.rb_end_04);
        RadioButton rb_end_05 = view.findViewById(R.id.rb_end_05);
        RadioButton rb_end_06 = view.findViewById(R.id.rb_end_06);
        RadioButton rb_start_01 = view.findViewById(R.id.rb_start_01);
        RadioButton rb_start_02 = view.findViewById(R.id.rb_start_02);
        RadioButton rb_start_03 = view.findViewById(R.id.rb_start_03);
        RadioButton rb_start_04 = view.findViewById(R.id.rb_start_04);
        RadioButton rb_start_05 = view.findViewById(R.id.rb_start_05);
        RadioButton rb_start_06 = view.findViewById(R.id.rb_start_06);
        if (switch01.isChecked() || switch02.isChecked()) {
            // The file's length is read in milliseconds and also truncated to whole seconds, so
            // fade lengths can be clamped to it.
            int durationMs = VTBStringUtils.getLocalVideoDuration(path);
            int duration = durationMs / 1000;

            int end_s = 0;
            if (switch01.isChecked()) {
                // The first checked button gives the fade length in seconds (1 to 6); with none
                // checked, the length stays 0 and that fade is left out.
                if (rb_end_01.isChecked()) {
                    end_s = 1;
                } else if (rb_end_02.isChecked()) {
                    end_s = 2;
                } else if (rb_end_03.isChecked()) {
                    end_s = 3;
                } else if (rb_end_04.isChecked()) {
                    end_s = 4;
                } else if (rb_end_05.isChecked()) {
                    end_s = 5;
                } else if (rb_end_06.isChecked()) {
                    end_s = 6;
                }
                // The fade length is clamped to the file length; a 4-second file with a 6-second
                // choice gets a 4-second fade.
                end_s = duration < end_s ? duration : end_s;
            }

            int start_s = 0;
            if (switch02.isChecked()) {
                if (rb_start_01.isChecked()) {
                    start_s = 1;
                } else if (rb_start_02.isChecked()) {
                    start_s = 2;
                } else if (rb_start_03.isChecked()) {
                    start_s = 3;
                } else if (rb_start_04.isChecked()) {
                    start_s = 4;
                } else if (rb_start_05.isChecked()) {
                    start_s = 5;
                } else if (rb_start_06.isChecked()) {
                    start_s = 6;
                }
                start_s = duration < start_s ? duration : start_s;
            }
            // The fade in always starts at 0 s.
            String fadeIn = start_s == 0 ? "" : "afade=t=in:st=0:d=" + start_s;
            // The fade out starts so that it ends with the file, and a comma joins it to a fade in
            // when both are present; for example, 10500 ms with a 3-second fade gives st=7.5:d=3,
            // and with a 2-second fade in the filter reads
            // afade=t=in:st=0:d=2,afade=t=out:st=7.5:d=3.
            String fadeOut = end_s == 0 ? "" : (StringUtils.isEmpty(fadeIn) ? "" : ",") + "afade=t=out:st=" + (durationMs - end_s * 1000) / 1000f + ":d=" + end_s;

            // Runs synchronously on the caller's IO thread, so the faded file exists before
            // start() adds it to the concat list.
            ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -filter_complex " + fadeIn + fadeOut + " %s", path, outPath), new OnHandleListener() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onProgress(int progress, int duration) {
                    LogUtil.e("--------------------", progress + "onProgress" + duration);
                }

                @Override
                public void onMsg(String msg) {

                }

                @Override
                public void onEnd(int resultCode, String resultMsg) {
                    LogUtil.e("--------------------", "onEnd");
                }
            });

        }
    }

}
