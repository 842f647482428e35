/*
 * Lets the user line up several audio tracks on a shared time ruler, set a start offset and a
 * volume for each, and mix them into one file with FFmpeg. The screen starts with the audio path
 * passed in the launching intent, and more tracks are picked through AudioListActivity. pathList,
 * volumeList and the rows built by showView stay index-aligned, and every add or delete rebuilds
 * all rows from pathList. merge reads each row's seek-bar selection, builds an adelay/volume/amix
 * filter over a silent base track, runs FFmpeg on an IO thread and records the result on the main
 * thread. A one-second timer moves the playback seek bar while a single track previews.
 */
package com.telrovik.artifact.ui.mime.blend;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.telrovik.artifact.R;
import com.telrovik.artifact.common.VtbConstants;
import com.telrovik.artifact.databinding.ActivityBlendBinding;
import com.telrovik.artifact.ui.mime.audioList.AudioListActivity;
import com.telrovik.artifact.utils.FileUtils;
import com.telrovik.artifact.utils.MediaPlayerUtil;
import com.telrovik.artifact.utils.SilenceAudioUtils;
import com.telrovik.artifact.utils.TypeValueUtil;
import com.telrovik.artifact.utils.VTBStringUtils;
import com.telrovik.artifact.utils.VTBTimeUtils;
import com.telrovik.artifact.widget.dialog.FileNameInputDialog;
import com.telrovik.artifact.widget.pop.PopupWindowManager;
import com.telrovik.artifact.widget.view.AudioRangeSeekBar;
import com.telrovik.artifact.widget.view.RulerTwoView;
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
import com.viterbi.common.widget.pop.PopupWindowBase;
import com.viterbi.common.widget.pop.SingleSelectedPop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Mixing screen bound to ActivityBlendBinding; the plain BasePresenter means all work is done
 * here.
 */
public class BlendActivity extends BaseActivity<ActivityBlendBinding, BasePresenter> {

    private PopupWindowManager popAdj;
    private MediaPlayerUtil playerUtil;
    private FFmpegHandler ffmpegHandler=null;
    private FileNameInputDialog.Builder nameBuilder;
    private FileNameInputDialog nameDialog;

    private SingleSelectedPop popwindow;

    /**
     * Source paths in row order; index 0 comes from the launching intent, and that row cannot be
     * deleted.
     */
    private List<String> pathList;
    /**
     * Per-track volume factors, kept at the same index as pathList; 1f means unchanged and adds no
     * volume filter.
     */
    private List<Float> volumeList;
    /**
     * Each row's HorizontalScrollView, rebuilt by showView, so the ruler's scroll can be copied
     * onto every row.
     */
    private List<HorizontalScrollView> hsList;
    /**
     * Inflated once and re-appended after the last row on each rebuild, so it always sits at the
     * bottom.
     */
    private View addView;
    /**
     * Inflated track rows in pathList order; merge reads their seek bars to get each track's
     * selected range.
     */
    private List<View> viewList;

    /**
     * Gets the track chosen in AudioListActivity and appends it with volume 1, keeping both lists
     * the same length before the rows are rebuilt.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    AudioItemBaseEntity audioItem = (AudioItemBaseEntity) result.getData().getSerializableExtra("audio");
                    if (audioItem != null) {
                        pathList.add(audioItem.getUrl());
                        volumeList.add(1f);
                        showView();
                    }
                }

            }
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_blend);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initView() {

        popAdj = new PopupWindowManager(mContext);
        playerUtil = new MediaPlayerUtil(null);
        ffmpegHandler = new FFmpegHandler(null);

        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new SingleSelectedPop(mContext);


        // May be null if the caller sent no "path" extra; it is still added as the first track.
        String path = getIntent().getStringExtra("path");

        viewList = new ArrayList<>();
        pathList = new ArrayList<>();
        hsList = new ArrayList<>();
        volumeList = new ArrayList<>();
        // Gives the intent's track its volume entry so that volumeList matches pathList from the
        // start.
        volumeList.add(1f);


        addView = getAddView();
        pathList.add(path);

        showView();
        // Starts the progress poller once; onDestroy disposes it.
        setObservable();


    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // The time ruler is the only scroll source: each change of its scrollX is copied to every
        // row, which ignore touches, so all rows stay aligned with the ruler.
        binding.hsTime.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtil.e("-------------------",scrollX+"=="+scrollY);
                for (int j = 0; j < hsList.size(); j++) {
                    if (hsList.get(j) != null) {
                        hsList.get(j).setScrollX(scrollX);
                    }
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


            case R.id.con_se_type:
                // The chosen key becomes the text of tvSeType, which merge uses as the output file
                // extension.
                popwindow.showPop(view, VtbConstants.getFormatList(), null, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object item) {
                        SingleSelectedEntity singleSelectedEntity = (SingleSelectedEntity) item;
                        binding.tvSeType.setText(singleSelectedEntity.getKey());
                    }
                });
                break;

            case R.id.iv_play:
                // Toggles the current preview; if no player exists yet, nothing happens until a
                // row's play button creates one.
                if (playerUtil.isPlaying()) {
                    playerUtil.pauseMusic();
                    binding.ivPlay.setImageResource(R.mipmap.iv_play_s);
                } else if (!playerUtil.isMediaPlayerNull()) {
                    playerUtil.rePlayMusic();
                    binding.ivPlay.setImageResource(R.mipmap.iv_stop_s);
                }

                break;
            case R.id.tv_name:
                // Seeds the dialog with the current name and format; on OK only the label changes,
                // and merge reads it later as the output file name.
                nameBuilder.setName(binding.tvName.getText().toString(), binding.tvSeType.getText().toString())
                        .setOkListener(new BaseAdapterOnClick() {
                            @Override
                            public void baseOnClick(View view1, int position, Object item) {
                                binding.tvName.setText(item.toString());

                                ToastUtils.showShort(String.format(getString(R.string.alert_title_success), "重命名"));
                            }
                        });
                nameDialog.show();
                break;

            case R.id.tv_save:
                // A mix needs at least two tracks, so the button is refused while only the first
                // track exists.
                if (pathList.size() <= 1) {
                    ToastUtils.showShort("最少选择两个音频");
                    return;
                }
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始合并", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {
                        // true makes merge write to the named output path and show a success
                        // toast.
                        merge(true);
                    }
                });


                break;
        }
    }

    /**
     * Builds the trailing "add" row; the caller keeps the returned view in addView, and the click
     * handler reads viewList at click time.
     */
    private View getAddView() {
        View addView = mContext.getLayoutInflater().inflate(R.layout.view_blend_add, null);
        ConstraintLayout con = addView.findViewById(R.id.con_add);
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stops at five rows; storage permissions must be granted before the picker opens.
                if (viewList.size() >= 5) {
                    ToastUtils.showShort("最多选择5条音频");
                    return;
                }

                //跳转到音频列表
                XXPermissionManager.requestPermissions(mContext, false, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isSuccess) {
                        if (isSuccess) {
                            Intent intent = new Intent(mContext, AudioListActivity.class);
                            launcher.launch(intent);
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);


            }
        });


        return addView;
    }

    /**
     * Sum of the track lengths in whole seconds, each truncated before adding; for example, tracks
     * of 65.8 s and 30.4 s give 65 + 30 = 95. Every row's seek bar and the ruler are scaled to it.
     */
    private int durationTotal;

    /**
     * Rebuilds the whole track area from pathList: it clears the rows and scroll views, totals the
     * durations, inflates one row per path, appends the add row and replaces the ruler.
     */
    private void showView() {
        binding.llView.removeAllViews();
        viewList.clear();
        hsList.clear();
        durationTotal = 0;

        for (int i = 0; i < pathList.size(); i++) {
            int duration = VTBStringUtils.getLocalVideoDuration(pathList.get(i)) / 1000;
            durationTotal=duration+durationTotal;
        }



        for (int i = 0; i < pathList.size(); i++) {
            // Passes the 1-based position each row will hold, and that row's delete and volume
            // handlers later reach the lists through it.
            View view = getView(pathList.get(i), durationTotal, viewList.size() + 1);
            binding.llView.addView(view);
            viewList.add(view);
        }
        binding.llView.addView(addView);

        LogUtil.e("----------------------",durationTotal);
        View rt = mContext.getLayoutInflater().inflate(R.layout.view_rt, null);
        RulerTwoView ruler=rt.findViewById(R.id.ruler_time);
        // The ruler gets the same total as the seek bars, so its length matches the full timeline
        // of all tracks.
        ruler.setLengthOfRuler(durationTotal);

        binding.llRt.removeAllViews();
        binding.llRt.addView(rt);

    }


    /**
     * Inflates one track row: a seek bar sized to the total timeline, with this track's length set
     * on it, plus delete, volume and preview buttons whose handlers work at index count - 1.
     */
    private View getView(String localPath, int durationTotal, int count) {
        View blendAudio = mContext.getLayoutInflater().inflate(R.layout.view_blend_audio, null);
        AudioRangeSeekBar seekBar = blendAudio.findViewById(R.id.r_seekbar);
        ImageView iv_set = blendAudio.findViewById(R.id.iv_set);
        ImageView iv_play = blendAudio.findViewById(R.id.iv_play);
        ImageView iv_delete = blendAudio.findViewById(R.id.iv_delete);
        TextView tv_item_name = blendAudio.findViewById(R.id.tv_item_name);
        HorizontalScrollView hs = blendAudio.findViewById(R.id.hs);
        hsList.add(hs);
        // track rows scroll only together with the time ruler
        hs.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Returning true consumes every touch, so the row can be scrolled only from code.
                return true;
            }
        });


        tv_item_name.setText(new File(localPath).getName());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) seekBar.getLayoutParams();

        // The bar width follows durationTotal through TypeValueUtil.getPxByMmX, so a longer
        // timeline makes a wider row.
        params.width = (int) TypeValueUtil.getPxByMmX(durationTotal, mContext);
        seekBar.setLayoutParams(params);

        int duration = VTBStringUtils.getLocalVideoDuration(localPath) / 1000;

        // All bars share one absolute range, the total seconds, so a start chosen on any row is on
        // the same time scale.
        seekBar.setAbsoluteMaxValue(durationTotal);

        seekBar.setMBetweenAbsoluteValue(duration);

        // The first row has no delete button, which keeps pathList from ever going empty through
        // this screen.
        if (count == 1) {
            iv_delete.setVisibility(View.GONE);
        }
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = count - 1;
                // Removes the entry at the same index from each parallel list; viewList is not
                // touched here because showView clears and rebuilds it.
                pathList.remove(index);
                hsList.remove(index);
                volumeList.remove(index);
                showView();

            }
        });

        iv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is captured when the row is built; the adjustment popup's value
                // replaces this track's factor and is read only when merge runs.
                int index = count - 1;
                popAdj.shoAdjustment(view, new PopupWindowBase.OnClickListener() {
                    @Override
                    public void onClick(Object data) {
                        volumeList.set(index, (Float) data);
                    }
                });

            }
        });


        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shows this track's length, truncated to whole seconds and converted back to
                // milliseconds for the formatter.
                binding.tvDuration.setText(VTBStringUtils.durationToString(duration * 1000));
                play(localPath);

            }
        });

        return blendAudio;
    }


    /**
     * issave picks the output: true writes the named file in the chosen format, and false writes a
     * timestamped .wav. Both outputs go into the records through VTBStringUtils.insert.
     */
    private void merge(boolean issave) {
        showLoadingDialog();
        // Runs the merge on an IO thread. An empty string is emitted when FFmpeg fails or on any
        // exception, and the subscriber treats that as failure.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                try {
                    // A temporary folder named by timestamp holds the silent base track; it is
                    // deleted after FFmpeg ends.
                    String cacheFilePath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong();
                    File file = new File(cacheFilePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    cacheFilePath = cacheFilePath + File.separator;

                    // The name label gives the file name, or a timestamp when it is empty, and
                    // tvSeType gives the extension.
                    String savePath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvName.getText().toString()) + "." + binding.tvSeType.getText().toString();
                    if (FileUtils.isPathExist(savePath)) {
                        // If a file of that name exists, a timestamp is appended before the
                        // extension, so earlier output is not overwritten.
                        savePath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvName.getText().toString()) + VTBTimeUtils.currentDateParserLong() + "." + binding.tvSeType.getText().toString();
                    }


                    // The span of all selections runs from the smallest selected start to the
                    // largest selected end; the first row seeds the start, and the end starts at
                    // 0.
                    float earliestStart = 0;
                    float latestEnd = 0;
                    for (int i = 0; i < viewList.size(); i++) {
                        View view = viewList.get(i);
                        AudioRangeSeekBar audioRangeSeekBar = view.findViewById(R.id.r_seekbar);
                        LogUtil.e("----------------", audioRangeSeekBar.getSelectedAbsoluteMinValue() + "==" + audioRangeSeekBar.getSelectedAbsoluteMaxValue());
                        if (i == 0) {
                            earliestStart = audioRangeSeekBar.getSelectedAbsoluteMinValue();
                        }
                        if (earliestStart > audioRangeSeekBar.getSelectedAbsoluteMinValue()) {
                            earliestStart = audioRangeSeekBar.getSelectedAbsoluteMinValue();
                        }

                        if (latestEnd < audioRangeSeekBar.getSelectedAbsoluteMaxValue()) {
                            latestEnd = audioRangeSeekBar.getSelectedAbsoluteMaxValue();
                        }

                    }

                    // For example, rows selecting 3.2 to 20 and 10 to 42.7 give 42.7 - 3.2 = 39.5
                    // seconds.
                    float mixAudioDuration = latestEnd - earliestStart;
                    String mixPath =  cacheFilePath+ VTBTimeUtils.currentDateParserLong()+ ".wav";

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The int cast applies before the multiplication, so 39.5 s becomes 39000
                        // ms. Below API 24 no silent file is written.
                        SilenceAudioUtils.makeSilenceWav(mixPath, (int) mixAudioDuration * 1000L);
                    }


                    StringBuffer inputs = new StringBuffer();
                    StringBuffer filter_complex = new StringBuffer();
                    // Input 0 is the silent base track, and amix lists it first, before each
                    // track's labelled output.
                    StringBuffer amixFilter = new StringBuffer("[0]");
                    inputs.append("-i ").append(mixPath);
                    for (int i = 0; i < viewList.size(); i++) {
                        View view = viewList.get(i);
                        AudioRangeSeekBar audioRangeSeekBar = view.findViewById(R.id.r_seekbar);
                        filter_complex.append("[");
                        filter_complex.append(i + 1);
                        // Delays each track, in all its channels, by its selected start. The value
                        // is that start rounded to the nearest whole second, with the "s" unit.
                        filter_complex.append("]adelay=");
                        filter_complex.append(Math.round(audioRangeSeekBar.getSelectedAbsoluteMinValue()));
                        filter_complex.append("s:all=1");


                        // A volume filter is added only when the factor differs from 1, for
                        // example ",volume=0.5" for 0.5.
                        if ( volumeList.get(i) != 1) {
                            filter_complex.append(",volume=" + volumeList.get(i));
                        }

                        // Each track's chain is labelled aud plus its 1-based input number, and
                        // amix refers to it by that label.
                        filter_complex.append(":[aud");
                        filter_complex.append(i + 1);
                        filter_complex.append("];");

                        amixFilter.append("[aud");
                        amixFilter.append(i + 1);
                        amixFilter.append("]");


                        // Each track path is added as input i + 1, matching the [i + 1] used in
                        // its filter chain above.
                        inputs.append("-789-456-").append("-i").append("-789-456-").append(pathList.get(i));
                    }



                    // Counts the silent base plus each track; with two tracks the filter ends in
                    // "[0][aud1][aud2]amix=inputs=3". FFmpeg's amix runs to its longest input by
                    // default, so the silent base keeps the mix at least the length of the span.
                    amixFilter.append("amix=inputs=").append(pathList.size()+1);


                    filter_complex.append(amixFilter);

                    String wavName = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";

                    // The three placeholders receive the input list, the filter graph and the
                    // chosen output path.
                    String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg %s -filter_complex %s -vsync 2 -y %s", inputs.toString(), filter_complex.toString(), issave ? savePath : wavName);


                    // executeSync blocks this IO thread until FFmpeg returns; onEnd emits the output
                    // path on success and "" on failure, and the cleanup below runs after the command.
                    String outPath = issave ? savePath : wavName;
                    ffmpegHandler.executeSync(cmd, new OnHandleListener() {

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
                            emitter.onNext(resultCode == 0 ? outPath : "");
                        }
                    });

                    // Runs after executeSync returns, so the silent base is removed only once
                    // FFmpeg has finished with it.
                    FileUtils.delete(cacheFilePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception, including one from building the paths, also ends as "", which
                    // the subscriber reports as failure.
                    emitter.onNext( "");
                }
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hideLoadingDialog();
                        // Only a non-empty path counts as success; it is then recorded under
                        // "type_blend".
                        if (!StringUtils.isEmpty(s)) {
                            if (issave) {
                                ToastUtils.showShort(String.format(getString(R.string.alert_title_success), "混音") + s);
                            }
                            LogUtil.e("------------------",s);
                            VTBStringUtils.insert(mContext, s, "type_blend");
                        } else {

                            ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04), "混合"));
                        }
                    }
                });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the preview player and stops the progress poller, so neither outlives the
        // screen.
        if (playerUtil != null) {
            playerUtil.release();
        }
        if (observable != null) {
            observable.dispose();
        }
    }

    Disposable observable = null;

    /**
     * Runs at most once because of the null check; each second on the main thread it copies the
     * player position into the seek bar while playback is active.
     */
    private void setObservable() {
        if (observable == null) {
            observable = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Throwable {

                    if (playerUtil.isPlaying() && binding.seekBar != null) {
                        binding.seekBar.setProgress(playerUtil.getCurrentPosition());
                    }

                }
            });
        }
    }


    private void play(String path) {

        // The first preview creates the player, and later previews call next on the same player
        // with the new path.
        if (playerUtil.isMediaPlayerNull()) {
            playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Playback starts only once preparation is done, and the seek bar's maximum is
                    // set then to the player's duration.
                    playerUtil.rePlayMusic();

                    int max = playerUtil.getDuration();

                    LogUtil.e("------------",max+"最大");

                    binding.seekBar.setMax(max);
                    if (binding.ivPlay != null) {
                        binding.ivPlay.setImageResource(R.mipmap.iv_stop_s);
                    }
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // When playback completes, the icon goes back to play and the bar fills to its
                    // maximum.
                    binding.ivPlay.setImageResource(R.mipmap.iv_play_s);
                    if (binding.seekBar != null)
                        binding.seekBar.setProgress(binding.seekBar.getMax());
                }
            });
        } else {
            playerUtil.next(path);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the back key, consuming it, so only the on-screen back button closes
        // this screen; other keys return false without calling super.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
