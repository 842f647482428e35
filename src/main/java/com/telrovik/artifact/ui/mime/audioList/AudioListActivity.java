/*
 * Lets the user pick an audio or video file from five tabbed source lists, then either returns it
 * to the caller or runs an FFmpeg job on it. The type intent extra chooses the mode: empty means
 * pick and return the file through setResult, type_transformation converts it to a format picked
 * from a popup, and type_inverted reverses it. Fragments report the chosen file through setPath.
 * The save button then checks VIP access, extracts a WAV first when the file is a video, and hands
 * the audio path to start. Each FFmpeg job runs synchronously on an io thread and emits one
 * string, the output path or empty on failure, which is handled on the main thread.
 */
package com.telrovik.artifact.ui.mime.audioList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.telrovik.artifact.R;
import com.telrovik.artifact.common.VtbConstants;
import com.telrovik.artifact.databinding.ActivityAudioListBinding;
import com.telrovik.artifact.ui.mime.banzou.AudioShowActivity;
import com.telrovik.artifact.utils.FileUtils;
import com.telrovik.artifact.utils.VTBStringUtils;
import com.telrovik.artifact.utils.VTBTimeUtils;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VTBStringBaseUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.SingleSelectedPop;
import com.viterbi.modulepay.util.VTBUserVipUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioListActivity extends WrapperBaseActivity<ActivityAudioListBinding, AudioListContract.Presenter> implements AudioListContract.View {

    private TabLayoutMediator mMediator;
    private ViewPager2Adapter v2Adapter;
    private SingleSelectedPop pop;
    /**
     * Mode key from the intent. Null or empty means plain selection, and only the two known values
     * change the toolbar title and what start does after confirmation.
     */
    private String type;
    private SoundEffectFragment soundEffectFragment;
    /**
     * Path set by setPath. It stays empty until a fragment reports a file, so pressing save before
     * then only shows a warning.
     */
    private String filePath;
    /**
     * False means filePath is a video, which getAudio must convert to WAV before start can use it.
     */
    private boolean isAudio;
    /**
     * Defaults that initView replaces with values from the intent. The fragments read them through
     * getMinTime and getMaxTime.
     */
    private long minTime = 2000, maxTime = 3600000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_audio_list);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        pop = new SingleSelectedPop(mContext);
        // These are read as int extras and then widened to long. An extra stored as a long under
        // these keys does not match the int type, so the default is used.
        minTime = getIntent().getIntExtra("mintime", 2000);
        maxTime = getIntent().getIntExtra("maxtime", 3600000);
        type = getIntent().getStringExtra("type");
        if (!StringUtils.isEmpty(type)) {
            if ("type_transformation".equals(type)) {
                initToolBar(getString(R.string.text_format_conversion));
            } else if ("type_inverted".equals(type)) {
                initToolBar(getString(R.string.text_invert));
            }
        } else {
            initToolBar("请选择音频");
        }
        setToolBarBg(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.white));
        getImageViewLeft().setImageResource(R.drawable.iv_back_black);

        initTabs();
        createPresenter(new AudioListPresenter(this));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_save) {
            if (StringUtils.isEmpty(filePath)) {
                ToastUtils.showShort(getString(R.string.toast_warn_file));
                return;
            }
            // With VIP gating on, the job runs only if useFunctionWithFirstFree returns true.
            // Otherwise statEventCommon records the event and starts the job from its eventFinish
            // callback.
            if (VTBUserVipUtil.needShowVip()) {
                if (VTBUserVipUtil.useFunctionWithFirstFree(this)) {
                    startDealWithAudio();
                }
            } else {
                //统计事件
                VTBEventMgr.getInstance().statEventCommon(this, new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        startDealWithAudio();
                    }
                });
            }
        }
    }

    private void startDealWithAudio() {
        // Audio files go straight to start. Videos first go through getAudio, which calls start
        // with the extracted WAV once it succeeds.
        if (isAudio) {
            start(filePath);
        } else {
            getAudio(filePath);
        }
    }

    private void initTabs() {
        // The adapter, page limit and tab listener are set up only once. Later calls only rebuild
        // the fragment list and the mediator.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of 4 with five pages keeps every tab alive, so soundEffectFragment stays valid for
            // downMusicSuccess.
            binding.viewPager.setOffscreenPageLimit(4);
            // The cast relies on every tab having the TextView custom view that onConfigureTab
            // installs.
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.colorGreenADE, null));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.white, null));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewPager.setAdapter(v2Adapter);
        }
        // Clearing first stops a repeat call from adding a second set of five pages.
        v2Adapter.clearAllFragment();
        // onConfigureTab looks up titles by page position, so this order must match the
        // addFragment order below.
        final List<String> titles = new ArrayList<>();
        titles.add("媒体库");
        titles.add("音效库");
        titles.add("视频");
        titles.add("录音");
        titles.add("剪辑");
        AudioListFragment fragment = AudioListFragment.newInstance();
        soundEffectFragment = SoundEffectFragment.newInstance();
        VideoListFragment videoFragment = VideoListFragment.newInstance();
        // The same fragment class fills two tabs, and the argument string decides which of the two
        // it is.
        RecorderListFragment establishFragment = RecorderListFragment.newInstance("type_establish");
        RecorderListFragment croppingFragment = RecorderListFragment.newInstance("type_cropping");
        v2Adapter.addFragment(fragment);
        v2Adapter.addFragment(soundEffectFragment);
        v2Adapter.addFragment(videoFragment);
        v2Adapter.addFragment(establishFragment);
        v2Adapter.addFragment(croppingFragment);
        // The previous mediator is detached so that two mediators never drive the same TabLayout
        // and ViewPager2.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {

            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                TextView view = new TextView(mContext);
                view.setText(titles.get(position));
                view.setTextColor(getResources().getColor(R.color.white, null));
                view.setGravity(Gravity.CENTER);
                tab.setCustomView(view);

            }
        });
        // attach builds the tabs through onConfigureTab, one per page that the adapter holds.
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    /**
     * Returns the mintime extra, or 2000 when that extra is absent.
     */
    public long getMinTime() {
        return minTime;
    }

    public long getMaxTime() {
        return maxTime;
    }

    private void startTransformation(String path, String format) {
        // The check has no dot, so a path ending in .mp3 with format mp3 matches. A toast is shown
        // and no job runs.
        if (path.endsWith(format)) {
            ToastUtils.showShort(getString(R.string.toast_warn_error_08));
            return;
        }
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The output goes into the app save directory. Its name is the localized
                    // conversion title plus a timestamp and the target extension.
                    String outputPath = FileUtils.getSavePath(mContext) + File.separator + getString(R.string.text_format_conversion)
                            + VTBTimeUtils.currentDateParserLong() + "." + format;
                    String cmd = "";
                    // Each known format key chooses an FFmpeg template. getFFmpegCmd fills the two
                    // %s slots from path and outputPath.
                    if (format.equals("wav")) {
                        cmd = "ffmpeg -i %s -f wav %s";
                    } else if (format.equals("mp3")) {
                        cmd = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";
                    } else if (format.equals("aac")) {
                        cmd = "ffmpeg -i %s -acodec aac -strict experimental -y %s";
                    } else if (format.equals("m4a")) {
                        cmd = "ffmpeg -i %s %s";
                    } else if (format.equals("flac")) {
                        cmd = "ffmpeg -i %s -acodec flac -compression_level 12 %s";
                    }
                    // Any format outside the five known keys leaves cmd empty. Emitting an empty
                    // string leads to the failure toast without running FFmpeg.
                    if (StringUtils.isEmpty(cmd)) {
                        emitter.onNext("");
                        return;
                    }
                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    // executeSync blocks this io thread until FFmpeg returns; onEnd emits the output
                    // path on success and "" on failure.
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(cmd, path, outputPath), new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onMsg(String msg) {

                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            LogUtil.e("--------------------", progress + "onProgress" + duration);
                        }

                        @Override
                        public void onEnd(int result, String msg) {
                            // An FFmpeg result of 0 counts as success, and any other value emits
                            // an empty string.
                            emitter.onNext(result == 0 ? outputPath : "");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // The subscriber only handles onNext, so an exception is turned into an empty
                    // emission. This still hides the dialog and shows the failure toast.
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String outputPath) throws Exception {
                hideLoadingDialog();
                // On success the file is recorded under this mode's key and opened in
                // AudioShowActivity, and then this activity finishes.
                if (!StringUtils.isEmpty(outputPath)) {
                    ToastUtils.showShort(String.format(getString(R.string.alert_title_success), getString(R.string.text_format_conversion)));
                    LogUtil.e("------------------", outputPath);
                    VTBStringUtils.insert(mContext, outputPath, "type_transformation");
                    Bundle bundle = new Bundle();
                    bundle.putString("path", outputPath);
                    skipAct(AudioShowActivity.class, bundle);
                    finish();
                } else {
                    ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04), getString(R.string.text_format_conversion)));
                }
            }
        });
    }

    private void startInverted(String path) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The output keeps the input's format through getFormat(path), so an mp3 input
                    // gives an mp3 output.
                    String outputPath = FileUtils.getSavePath(mContext) + File.separator + "音频倒放_" + VTBTimeUtils.currentDateParserLong() + VTBStringUtils.getFormat(path);

                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    // The reverse filter reverses video frames and areverse reverses audio
                    // samples. Apart from the command, the flow matches startTransformation.
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -vf reverse -af areverse -preset superfast %s", path, outputPath), new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onMsg(String msg) {

                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            LogUtil.e("--------------------", progress + "onProgress" + duration);
                        }

                        @Override
                        public void onEnd(int result, String msg) {
                            emitter.onNext(result == 0 ? outputPath : "");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String outputPath) throws Exception {
                hideLoadingDialog();
                if (!StringUtils.isEmpty(outputPath)) {
                    ToastUtils.showShort(String.format(getString(R.string.alert_title_success), getString(R.string.text_invert)));
                    LogUtil.e("------------------", outputPath);
                    VTBStringUtils.insert(mContext, outputPath, "type_inverted");
                    Bundle bundle = new Bundle();
                    bundle.putString("path", outputPath);
                    skipAct(AudioShowActivity.class, bundle);
                    finish();
                } else {
                    ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04), getString(R.string.text_invert)));
                }
            }
        });
    }

    /**
     * With no type, it asks for confirmation and returns the file to the caller. With a type, it
     * asks for confirmation and then runs that mode's job on the path.
     */
    public void start(String path) {
        if (StringUtils.isEmpty(type)) {
            File file = new File(path);
            // file is captured by the dialog callback. Its metadata is read when the user
            // confirms, not when the dialog opens.
            DialogUtil.showConfirmRreceiptDialog(mContext, "", "是否选择 :" + file.getName(), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    AudioItemBaseEntity baseEntity = new AudioItemBaseEntity();
                    baseEntity.setLastModified(file.lastModified());
                    baseEntity.setUrl(path);
                    baseEntity.setTitle(file.getName());
                    // The raw duration from getLocalVideoDuration is formatted to text by
                    // formatTime2 before it is stored on the entity.
                    baseEntity.setDuration(VTBStringBaseUtils.formatTime2(VTBStringUtils.getLocalVideoDuration(path)));
                    // The type key comes from the file extension. The check is case-sensitive, so
                    // a file ending in .MP3 or an unlisted extension gets 0.
                    baseEntity.setType(path.endsWith(".mp3") ? "mp3" :
                            path.endsWith(".wav") ? "wav" :
                                    path.endsWith(".m4a") ? "m4a" :
                                            path.endsWith(".ogg") ? "ogg" :
                                                    path.endsWith(".aac") ? "aac" :
                                                            path.endsWith(".flac") ? "flac" : "0");
                    Intent intent = new Intent();
                    intent.putExtra("audio", baseEntity);
                    // A caller that opened this screen for a result receives the entity under the
                    // audio key, together with RESULT_OK.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            // The prompt reuses the toolbar title that initView set from the mode.
            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始" + getTopicTitle().getText().toString(), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    if ("type_transformation".equals(type)) {
                        // The popup is anchored to the save button. The key of the chosen entry is
                        // passed on as the target extension.
                        pop.showPop(binding.tvSave, VtbConstants.getFormatList(), null, new BaseAdapterOnClick() {
                            @Override
                            public void baseOnClick(View view, int position, Object object) {
                                SingleSelectedEntity entity = (SingleSelectedEntity) object;
                                startTransformation(path, entity.getKey());
                            }
                        });
                    } else if ("type_inverted".equals(type)) {
                        startInverted(path);
                    }

                }

                @Override
                public void cancel() {

                }
            });
        }
    }


    /**
     * Shows the file name taken from the path; isAudio tells startDealWithAudio whether extraction is
     * needed first.
     */
    public void setPath(String path, boolean isAudio) {
        this.isAudio = isAudio;
        filePath = path;
        binding.tvSeName.setText(new File(filePath).getName());
    }

    /**
     * Same as the two-argument overload, but shows the given name instead of the name taken from
     * the path.
     */
    public void setPath(String path, boolean isAudio, String musicName) {
        this.isAudio = isAudio;
        filePath = path;
        binding.tvSeName.setText(musicName);
    }

    private void getAudio(String url) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                // The WAV is written to the app save directory with a timestamped name, so each
                // extraction gets its own file.
                String outputPath = FileUtils.getSavePath(mContext) + File.separator + "音频提取_" + VTBTimeUtils.currentDateParserLong() + ".wav";
                FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                // Output options: 16-bit PCM, one channel, 16000 Hz. The later -f wav replaces the
                // earlier -f s16le, so the container is WAV.
                ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 -f wav %s", url, outputPath), new OnHandleListener() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onMsg(String msg) {

                    }

                    @Override
                    public void onProgress(int progress, int duration) {
                        LogUtil.e("--------------------", progress + "onProgress" + duration);
                    }

                    @Override
                    public void onEnd(int result, String msg) {
                        emitter.onNext(result == 0 ? outputPath : "");
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String outputPath) throws Exception {
                hideLoadingDialog();
                if (!StringUtils.isEmpty(outputPath)) {
                    // updateGallery is called on the new WAV before start, which then returns it
                    // or runs the mode's job.
                    VTBStringUtils.updateGallery(mContext, outputPath);
                    start(outputPath);

                } else {
                    ToastUtils.showShort(getString(R.string.toast_warn_error_save_03));
                }
            }
        });
    }

    public void downMusic(String musicURL, String musicName, int position) {
        // The presenter uses the activity context. It reports back through downMusicSuccess and
        // passes the same position through.
        presenter.downMusic(mContext, musicURL, musicName, position);
    }

    @Override
    public void downMusicSuccess(String path, int position) {
        // An empty path means the download failed. Otherwise the path and position go to the
        // sound-effect fragment, which the offscreen limit keeps alive.
        if (StringUtils.isEmpty(path)) {
            ToastUtils.showShort(getString(R.string.toast_warn_error_save));
        } else {
            soundEffectFragment.setDownload(path, position);
        }
    }

    @Override
    public void hideLoading() {
        // Lets the presenter close the loading dialog through the base activity.
        hideLoadingDialog();
    }
}
