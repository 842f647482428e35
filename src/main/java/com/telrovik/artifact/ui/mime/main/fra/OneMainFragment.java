/*
 * Shows the first main tab: a list of saved audio records, a popup menu per record (playback,
 * seeking, upload, sharing, hand-off to editing screens) and buttons that open tool screens.
 * onResume loads records on an IO thread when both storage permissions are held, and fills
 * recordPath and the adapter on the main thread. The adapter's draftClick callbacks lead to
 * playRecord or popinit. playRecord, the popup's seek buttons and progress ticker, and the
 * lifecycle methods all share the one player field. The pick-audio buttons store the tapped view
 * in startView before launching the audio list, and the result callback uses that view's id to
 * choose the next screen.
 */
package com.telrovik.artifact.ui.mime.main.fra;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.telrovik.artifact.R;
import com.telrovik.artifact.dao.DatabaseManager;
import com.telrovik.artifact.dao.RecordDao;
import com.telrovik.artifact.databinding.FraMainOneBinding;
import com.telrovik.artifact.entitys.RecordEntity;
import com.telrovik.artifact.ui.adapter.DraftAdapter;
import com.telrovik.artifact.ui.mime.audioList.AudioListActivity;
import com.telrovik.artifact.ui.mime.banzou.StereoActivity;
import com.telrovik.artifact.ui.mime.banzou.VariableSpeedActivity;
import com.telrovik.artifact.ui.mime.functions.MoreDefActivity;
import com.telrovik.artifact.ui.mime.main.MainActivity;
import com.telrovik.artifact.ui.mime.recorder.RecorderActivity;
import com.telrovik.artifact.ui.mime.splicing.SplicingActivity;
import com.telrovik.artifact.ui.mime.text.AudioToTextActivity;
import com.telrovik.artifact.ui.mime.text.TextToAudioActivity;
import com.telrovik.artifact.utils.ShareUtils;
import com.telrovik.artifact.utils.UploadUtils;
import com.telrovik.artifact.utils.VTBStringUtils;
import com.smp.soundtouchandroid.SoundStreamAudioPlayer;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.modulepay.util.VTBUserVipUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("SetTextI18n")
public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void initView() {
        // Kept for the popup's upload action; getRecordList fetches its own DAO from the same
        // manager.
        dao = DatabaseManager.getInstance(mContext).getRecordDao();
        recordPath = new ArrayList<>();
        // The adapter is built over recordPath, the same list that getRecordList refills and that
        // playRecord and popinit index by row position.
        draftAdapter = new DraftAdapter(mContext,R.layout.item_record_draft, recordPath);
        draftAdapter.setDraftClick(draftClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvDrafts.setLayoutManager(layoutManager);
        binding.rvDrafts.setAdapter(draftAdapter);
        // Only non-VIP users get the event manager's express view placed in container5.
        if (!VTBUserVipUtil.isVip())
            VTBEventMgr.getInstance().statEventExpress(getActivity(), binding.container5);
    }



    @Override
    public void onResume() {
        super.onResume();
        PackageManager pm = mContext.getPackageManager();
        // Records load on resume only when both storage permissions are already granted; otherwise
        // the list stays as it was until the refresh button's permission request succeeds.
        boolean writeGranted = (pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        boolean readGranted = (pm.checkPermission("android.permission.READ_EXTERNAL_STORAGE", mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        if(writeGranted && readGranted)
            getRecordList();
        playerInit();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB1);

    }

    /**
     * Pauses the player if it is playing and MainActivity's getItemId() is not 0; a paused or
     * absent player is left alone.
     */
    private void playerInit() {
        if (((MainActivity) mContext).getItemId() != 0) {
            if (player != null && !player.isPaused())
                player.pause();
        }
    }

    /**
     * Used only by the popup's upload button.
     */
    private RecordDao dao;

    private void getRecordList() {

        // The query runs on an IO thread and the result is applied on the main thread; the source
        // emits a single list.
        Observable.<List<RecordEntity>>create(emitter -> {
            RecordDao recordDao = DatabaseManager.getInstance(mContext).getRecordDao();
            List<RecordEntity> list = recordDao.queryType("type_audio");
            // Logs the first 10 records and then the total count, for diagnostics only.
            for (int i = 0; i < list.size(); i++) {
                if (i < 10) {
                    Log.i("duration[" + i + "]",
                            list.get(i).toString());
                }
            }
            Log.i("duration", list.size() + "");
            emitter.onNext(list);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    hideLoadingDialog();
                    // An empty result empties the list, so deleted records leave it.
                    if (list != null) {
                        // Clearing first keeps recordPath in step with the database instead of
                        // growing on each resume.
                        recordPath.clear();
                        // Size is whole megabytes by integer division: a 2,500,000-byte file gives
                        // 2, and a file under 1,000,000 bytes gives 0, as does a missing file,
                        // whose length() is 0.
                        for (RecordEntity entity : list) {
                            // createTime is shown as the size in MB by the list and the popup.
                            entity.setCreateTime(new File(entity.getPath()).length() / 1000000L);
                            // The file name up to the first "." becomes the display text; a name
                            // with no "." is shown whole.
                            entity.setText(entity.getName().split("\\.", 2)[0]);
                            // The name is overwritten with a fixed label only after it has been
                            // used for the display text, so the popup's singer field shows that
                            // label.
                            entity.setName("未知");
                            recordPath.add(entity);
                        }
                        // Hands the refilled list to the adapter and attaches the click callbacks
                        // again.
                        draftAdapter.addAllAndClear(recordPath);
                        draftAdapter.setDraftClick(draftClick);
                    }
                });
    }

    /**
     * Index in recordPath of the record the player belongs to; -1 until the first play.
     */
    private int nowRecord = -1;
    private SoundStreamAudioPlayer player = null;

    /**
     * Toggles playback for the record at idx. An index other than nowRecord stops any current
     * player and starts a new one for that file; the same index starts a player if none exists,
     * restarts a paused one from the beginning, or pauses and stops a playing one. Example:
     * tapping row 2 twice creates a player and then pauses it; tapping row 3 next builds a new
     * player for row 3 and sets nowRecord to 3.
     */
    private void playRecord(int idx) {
        try {
            // The first call adopts idx, so it goes to the same-record branch below.
            if (nowRecord < 0) {
                nowRecord = idx;
            }
            if (nowRecord != idx) {
                if (player != null) {
                    player.onPause();
                    player.stop();
                }

                // Every new player is a Runnable started on its own thread, then start() is called
                // on it, at rate 1.
                player = new SoundStreamAudioPlayer(0, recordPath.get(idx).getPath(), 1.0f, 0.1f);
                player.setRate(1);
                new Thread(player).start();
                player.start();
                nowRecord = idx;
            } else {
                if (player == null) {
                    player = new SoundStreamAudioPlayer(0, recordPath.get(idx).getPath(), 1.0f, 0.1f);
                    player.setRate(1);
                    new Thread(player).start();
                    player.start();
                } else if (player.isPaused()) {
                    // A paused player is rewound to 0, so resuming plays the record from the
                    // start.
                    player.seekTo(0);
                    player.start();
                } else {
                    player.onPause();
                    player.onStop();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("文件加载出错，请更换文件重试");
        } catch (Exception e) {
            // Any other failure logs the record's path and shows the same toast as the IOException
            // case.
            Log.e("recordPath.get(id).getPath()", recordPath.get(idx).getPath());
            ToastUtils.showShort("文件加载出错，请更换文件重试");
        }
    }


    private int recordPathCount = 0;

    /**
     * Builds a fresh menu popup for the record at position id and shows it over the tapped row.
     * The bundle with path and duration is captured by the four editing buttons; the progress
     * bar's maximum comes from the file's duration, and a one-second ticker updates it from the
     * shared player.
     */
    protected void popinit(View view, int id) {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_record_menu, null);
        ProgressBar barMenu = popView.findViewById(R.id.seek_bar_menu);
        Bundle bundle = new Bundle();
        // Record details, the bundle and the ticker are set only for a valid position; the buttons
        // below are wired either way.
        if (recordPath != null && recordPath.size() > id) {
            bundle.putString("path", recordPath.get(id).getPath());
            bundle.putString("duration", recordPath.get(id).getDuration());
            barMenu.setMax(VTBStringUtils.getLocalVideoDuration(recordPath.get(id).getPath()));
            // Each popup gets its own progress ticker, and the previous popup's ticker is stopped.
            if (progressTicker != null) {
                progressTicker.dispose();
            }
            progressTicker = Observable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((aLong) -> {
                            // Progress is the played duration divided by 1000, and it updates only
                            // while the player plays, so pausing freezes the bar where it was.
                            if (player != null && !player.isPaused()) {
                                barMenu.setProgress(Math.round(player.getPlayedDuration() / 1000L));
                            }
                        });

            ((TextView) popView.findViewById(R.id.tv_item_draft_name)).setText(recordPath.get(id).getText());
            ((TextView) popView.findViewById(R.id.tv_item_draft_time)).setText("歌手:" + (recordPath.get(id).getName().contains("<") ? "未知" : recordPath.get(id).getName()));
            ((TextView) popView.findViewById(R.id.tv_item_draft_class)).setText(recordPath.get(id).getType());
            ((TextView) popView.findViewById(R.id.tv_item_draft_capacity)).setText(recordPath.get(id).getCreateTime() + "MB");
        }

        if (null != popView) {
            popView.findViewById(R.id.iv_item_draft_all).setOnClickListener(view1 -> popupWindow.dismiss());
            popView.findViewById(R.id.iv_item_draft_start).setOnClickListener(view1 -> {
                // Same toggle as the row's play icon, so it acts on the shared player and
                // nowRecord.
                playRecord(id);
            });
            popView.findViewById(R.id.tv_put).setOnClickListener(view1 -> {
                try {
                    // createTime holds the size in MB (getRecordList), so drafts of 5 MB or more
                    // are refused.
                    if (recordPath.get(id).getCreateTime() < 5) {
                        // The upload receives the fragment's dao and this fragment as well as the
                        // file path.
                        UploadUtils.uploadRecord(dao, recordPath.get(id).getPath(), this, null);
                        popupWindow.dismiss();
                    } else {
                        ToastUtils.showShort("文件过大，上传失败");
                        popupWindow.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("上传失败");
                    popupWindow.dismiss();
                }
            });
            popView.findViewById(R.id.tv_share).setOnClickListener(view1 -> {
                ShareUtils.shareFile(mContext, recordPath.get(id).getPath());
            });
            popView.findViewById(R.id.iv_item_draft_left).setOnClickListener(view1 -> {
                if (player != null && !player.isPaused()) {
                    // Rewind takes the played duration divided by 1000, subtracts 10,000 and
                    // clamps at 0; that value goes to the bar, and times 1000 to seekTo. Example:
                    // a played duration of 15,000,000 gives 15,000 − 10,000 = 5,000, so
                    // seekTo(5,000,000).
                    int millisTo = Math.round(player.getPlayedDuration() / 1000L - 10 * 1000L);
                    if (millisTo < 0) {
                        millisTo = 0;
                    }
                    barMenu.setProgress(millisTo);
                    player.seekTo(millisTo * 1000L);
                }
            });
            popView.findViewById(R.id.iv_item_draft_right).setOnClickListener(view1 -> {
                if (player != null && !player.isPaused()) {
                    // Forward adds the same 10,000 step, but a target at or past the bar's maximum
                    // is ignored rather than clamped.
                    int millisTo = Math.round(player.getPlayedDuration() / 1000L + 10 * 1000L);
                    if (millisTo < barMenu.getMax()) {
                        barMenu.setProgress(millisTo);
                        player.seekTo(millisTo * 1000L);
                    }
                }
            });
            try {
                // The four editing buttons each open their screen with this record's path and
                // duration.
                popView.findViewById(R.id.tv_whine).setOnClickListener(view1 -> {
                    //变速
                    skipAct(VariableSpeedActivity.class, bundle);
                });
                popView.findViewById(R.id.tv_stereo).setOnClickListener(view1 -> {
                    //伴奏
                    skipAct(StereoActivity.class, bundle);
                });
                popView.findViewById(R.id.tv_audio_to_text).setOnClickListener(view1 -> {
                    //语音转文字
                    skipAct(AudioToTextActivity.class, bundle);
                });
                popView.findViewById(R.id.tv_splicing).setOnClickListener(view1 -> {
                    //拼接
                    skipAct(SplicingActivity.class, bundle);
                });
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("文件加载出错，请更换文件重试");
            }
            // One PopupWindow is created once and reused; later menus only replace its content
            // view.
            if (popupWindow == null) {
                popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                popupWindow.setContentView(popView);
            }
            // 可取, 点击外边可消失
            popupWindow.setFocusable(true);

            // 下面这两个配置起来，点击外面才会消失
            popupWindow.setBackgroundDrawable(new PaintDrawable());
            // A y offset of minus the row's height puts the popup's top at the row's top, so it
            // covers the tapped row.
            popupWindow.showAsDropDown(view, 0, -view.getHeight());

        }
    }

    /**
     * Ticker for the open menu's progress bar; popinit replaces it and onDestroyView disposes it.
     */
    private Disposable progressTicker = null;

    private PopupWindow popupWindow;
    /**
     * Adapter callbacks for a row's play icon and menu icon; both pass the row position.
     */
    DraftAdapter.DraftClick draftClick = new DraftAdapter.DraftClick() {

        @Override
        public void imageStart(int id) {
            //播放
            playRecord(id);
        }

        @Override
        public void menuOpen(View view, int id) {
            popinit(view, id);
        }
    };

    /**
     * Records shown in the list; positions in it are the ids passed to playRecord and popinit.
     */
    private List<RecordEntity> recordPath;
    /**
     * Registered in a field initializer, so it exists before the fragment starts, which the
     * Activity Result API requires.
     */
    private ActivityResultLauncher pickAudioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Intent intent = result.getData();
                        // The audio list returns the chosen item as a serializable "audio" extra;
                        // its URL becomes the path passed on.
                        AudioItemBaseEntity audioEntity = (AudioItemBaseEntity) intent.getSerializableExtra("audio");
                        if (audioEntity != null) {
                            LogUtil.e("----------------", audioEntity.getUrl());
                            Bundle bundle = new Bundle();
                            bundle.putString("path", audioEntity.getUrl());
                            bundle.putString("duration", audioEntity.getDuration());
                            // startView, set just before the launch, picks the target: both
                            // speech-to-text buttons lead to AudioToTextActivity, the
                            // accompaniment button to StereoActivity, and any other id does
                            // nothing.
                            switch (startView.getId()) {
                                case R.id.iv_record_right:
                                case R.id.iv_record_d2:
                                    skipAct(AudioToTextActivity.class, bundle);
                                    break;
                                case R.id.iv_record_d3:
                                    skipAct(StereoActivity.class, bundle);
                                    break;
                            }
                        }
                    }
                }
            });

    private DraftAdapter draftAdapter;


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_top3:
                ((MainActivity) mContext).gotoFra(3);
                break;
            case R.id.iv_record_right:
            case R.id.iv_record_d2:
                //语音转文字
                XXPermissionManager.requestPermissions(this, false, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean granted) {
                        if (granted) {
                            // startView is set only once permission is granted, just before the
                            // launch whose result reads it.
                            startView = view;
                            Intent intent = new Intent(mContext, AudioListActivity.class);
                            // These buttons pass a maxtime of 60,000 ms (60 × 1000) to the audio
                            // list; the accompaniment button, through start(), passes none.
                            int duration = 60 * 1000;
                            intent.putExtra("maxtime", duration);
                            pickAudioLauncher.launch(intent);
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

                break;
            case R.id.iv_record_d4:
                //更多
                skipAct(MoreDefActivity.class);
                break;
            case R.id.iv_record_d1:
                //文本转语音
                skipAct(TextToAudioActivity.class);
                break;
            // Goes through start() with a null type, so no type extra is added.
            case R.id.iv_record_d3:
                //伴奏
                start(view, null);
                break;
            case R.id.tv_up_data:
                //更新历史
                XXPermissionManager.requestPermissions(this, false, result -> {
                    if (result) {
                        getRecordList();
                    }
                }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                break;
            case R.id.iv_record_left:
                //录音
                skipAct(RecorderActivity.class);
                break;
        }
    }

    /**
     * The button that launched the last audio pick; pickAudioLauncher's callback switches on its
     * id.
     */
    private View startView;

    /**
     * Requests storage permissions, then opens the audio list for a pick, adding a type extra only
     * when type is non-empty.
     */
    private void start(View view, String type) {
        XXPermissionManager.requestPermissions(this, false, new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean granted) {
                if (granted) {
                    startView = view;
                    Intent intent = new Intent(mContext, AudioListActivity.class);
                    if (!StringUtils.isEmpty(type))
                        intent.putExtra("type", type);
                    pickAudioLauncher.launch(intent);
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only a playing player is paused and stopped here; a paused one is left for onDestroyView
        // to stop.
        if (player != null && !player.isPaused()) {
            player.pause();
            player.stop();
        }
    }

    /**
     * The menu's progress ticker and the player, even a paused one, end with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressTicker != null) {
            progressTicker.dispose();
        }
        if (player != null) {
            player.stop();
        }
    }

}
