/*
 * Lists call recordings found as audio files in the device's Sounds/CallRecord folder and lets the
 * user play them and open a menu for each row. getRecordList scans the folder on an io thread,
 * turns each file with a known audio extension into a RecordEntity, and on the main thread
 * replaces recordPath and the adapter's data. Row clicks come back through draftClick: the play
 * button goes to playRecord, and the menu button goes to popinit, which shows a popup with
 * progress, seek, share and editing shortcuts. recordPath, player and nowRecord are shared by
 * these paths, so one row index names the same item in the list, the player and the popup.
 */
package com.telrovik.artifact.ui.mime.main.fra;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovik.artifact.R;
import com.telrovik.artifact.databinding.FraBodyTwo3Binding;
import com.telrovik.artifact.entitys.RecordEntity;
import com.telrovik.artifact.ui.adapter.DraftAdapter;
import com.telrovik.artifact.ui.mime.banzou.StereoActivity;
import com.telrovik.artifact.ui.mime.banzou.VariableSpeedActivity;
import com.telrovik.artifact.ui.mime.main.MainActivity;
import com.telrovik.artifact.ui.mime.splicing.SplicingActivity;
import com.telrovik.artifact.ui.mime.text.AudioToTextActivity;
import com.telrovik.artifact.utils.ShareUtils;
import com.telrovik.artifact.utils.VTBStringUtils;
import com.smp.soundtouchandroid.SoundStreamAudioPlayer;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TwoBody3Fragment extends BaseFragment<FraBodyTwo3Binding, BasePresenter> {


    /**
     * Built over recordPath in initView; getRecordList refreshes it through addAllAndClear.
     */
    private DraftAdapter draftAdapter;

    /**
     * Indexed by the row id the adapter reports; playRecord and popinit read paths from it by that
     * index, and getRecordList replaces its whole content on the main thread.
     */
    private List<RecordEntity> recordPath = new ArrayList<>();
    /**
     * Index of the record the player was last made for; -1 until the first play, which makes that
     * first call adopt the tapped id.
     */
    private int nowRecord = -1;
    /**
     * The one player shared by the list, the popup and the lifecycle callbacks; null until the
     * first play.
     */
    private SoundStreamAudioPlayer player = null;

    /**
     * The progress ticker of the menu shown last; each menu open replaces it, and it ends with the
     * view.
     */
    private Disposable progressTicker = null;
    /**
     * Last popup shown; each popup's close button dismisses whatever this field holds at that
     * moment.
     */
    private PopupWindow popupWindow;

    public static TwoBody3Fragment newInstance() {
        return new TwoBody3Fragment();
    }

    @Override
    public void initView() {
        draftAdapter = new DraftAdapter(mContext, R.layout.item_record_draft, recordPath);
        draftAdapter.setDraftClick(draftClick);
        LinearLayoutManager mlinerLayoutManager = new LinearLayoutManager(mContext);
        mlinerLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvBodyTwo3.setLayoutManager(mlinerLayoutManager);
        binding.rvBodyTwo3.setAdapter(draftAdapter);

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        view.getId();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_body_two3;
    }


    @Override
    public void onResume() {
        super.onResume();
        PackageManager pm = mContext.getPackageManager();
        // Permissions are only checked here, not requested; when either is missing the list is
        // left as it was, and upDataList is the path that asks for them.
        boolean writeGranted = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", mContext.getPackageName()));
        boolean readGranted = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.READ_EXTERNAL_STORAGE", mContext.getPackageName()));

        if (writeGranted && readGranted) {
            getRecordList();
        }
        // Runs whether or not the list loaded, so a playing player is paused when the host
        // activity reports an item other than 0.
        playerInit();
    }

    /**
     * 刷新数据
     */
    public void upDataList() {
        // The callback loads the list only when both storage permissions are granted; a refusal
        // leaves the list unchanged.
        XXPermissionManager.requestPermissions(this, false, granted -> {
            if (granted) {
                getRecordList();
            }
        }, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE});
    }


    /**
     * 得到文件夹下面的所有内容—输入绝对路径
     */
    public ArrayList<String> getAllDataFileName(String dirName) {
        // Returns the full paths of plain files only, skipping subfolders, in the order listFiles
        // gives them; if the folder cannot be listed, listFiles returns null, the loop throws, and
        // getRecordList's catch still emits an empty list.
        ArrayList<String> fileName = new ArrayList<>();
        File file = new File(dirName);
        File[] files = file.listFiles();// 读取
        for (int index = 0; index < files.length; index++) {
            if (files[index].isFile()) {
                fileName.add(files[index].getPath());
            }
        }
        return fileName;

    }


    private void playerInit() {
        // Pauses only a player that is playing and only when the host's selected item is not 0; a
        // null or paused player is left alone.
        if (((MainActivity) mContext).getItemId() != 0) {
            if (player != null && !player.isPaused()) {
                player.pause();
            }
        }
    }

    private void getRecordList() {
        Observable.create((ObservableOnSubscribe<List<RecordEntity>>) emitter -> {
            List<RecordEntity> records = new ArrayList<>();
            try {
                ArrayList<String> paths = getAllDataFileName(Environment.getExternalStorageDirectory() + "/Sounds/CallRecord/");
                for (String path : paths) {
                    RecordEntity record = new RecordEntity();
                    String typeStr = "";
                    // Only these five extensions are kept, compared case-sensitively, so a file
                    // ending in ".MP3" falls through to the continue and is skipped.
                    if (path.endsWith(".mp3")) {
                        typeStr = "mp3";
                    } else if (path.endsWith(".wav")) {
                        typeStr = "wav";
                    } else if (path.endsWith(".m4a")) {
                        typeStr = "m4a";
                    } else if (path.endsWith(".ogg")) {
                        typeStr = "ogg";
                    } else if (path.endsWith(".aac")) {
                        typeStr = "aac";
                    } else {
                        continue;
                    }
                    record.setType(typeStr);
                    record.setPath(path);
                    // Every record gets the same fixed name; popinit shows it after its label
                    // unless it contains "<".
                    record.setName("未知");
                    // createTime is shown as the size in MB by the list and the popup, as on the
                    // other tabs.
                    record.setCreateTime(new File(path).length() / 1000000L);
                    try {
                        // The text is the file name without folder and extension, e.g.
                        // "/Sounds/CallRecord/call_01.mp3" gives "call_01"; a name with no dot
                        // makes lastIndexOf return -1, substring throws, and "..." is used
                        // instead.
                        record.setText(path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")));
                    } catch (Exception e) {
                        e.printStackTrace();
                        record.setText("...");
                    }
                    records.add(record);
                    Log.i("photoPath", path);
                }
            } catch (Exception e) {
                // A failure part way through still emits the records built before it, possibly
                // none.
                e.printStackTrace();
            }
            emitter.onNext(records);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    // The loading dialog is hidden when the result arrives on the main thread.
                    hideLoadingDialog();
                    // An empty result empties the list and shows the empty-state view again.
                    if (datas != null) {
                        recordPath.clear();
                        recordPath.addAll(datas);
                        draftAdapter.addAllAndClear(recordPath);
                        binding.clFra3.setVisibility(datas.size() > 0 ? View.INVISIBLE : View.VISIBLE);
                    }
                });
    }

    /**
     * 播放录音
     */
    private void playRecord(int id) {

        try {
            // On the very first play nowRecord takes the tapped id, so the call goes to the
            // same-record branch below and creates the player there.
            if (nowRecord < 0) {
                nowRecord = id;
            }
            // A different row: the old player is paused and stopped before a new one is made for
            // this row's path, run on its own thread and started.
            if (nowRecord != id) {
                if (player != null) {
                    player.onPause();
                    player.stop();
                }
                player = new SoundStreamAudioPlayer(0, recordPath.get(id).getPath(), 1, 0.1f);
                player.setRate(1);
                new Thread(player).start();
                player.start();
                nowRecord = id;
            } else {
                if (player == null) {
                    player = new SoundStreamAudioPlayer(0, recordPath.get(id).getPath(), 1, 0.1f);
                    player.setRate(1);
                    new Thread(player).start();
                    player.start();
                } else {
                    // The same row: a paused player restarts from the beginning and a playing one
                    // is paused and stopped, so repeated taps toggle playback.
                    if (player.isPaused()) {
                        player.seekTo(0);
                        player.start();
                    } else {
                        player.onPause();
                        player.onStop();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("文件加载出错，请更换文件重试");
        } catch (Exception e) {
            // Any other failure logs the path that failed to load and shows the same toast as an
            // IOException.
            Log.e("recordPath.get(id).getPath()", recordPath.get(id).getPath());
            ToastUtils.showShort("文件加载出错，请更换文件重试");
        }
    }

    DraftAdapter.DraftClick draftClick = new DraftAdapter.DraftClick() {
        @Override
        public void imageStart(int id) {
            playRecord(id);
        }

        @Override
        public void menuOpen(View row, int id) {
            popinit(row, id);
        }
    };


    /**
     * 弹出录音操作菜单
     */
    protected void popinit(View anchor, int id) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_record_menu, null);
        ProgressBar progressBar = view.findViewById(R.id.seek_bar_menu);

        Bundle bundle = new Bundle();
        // Details, duration and the path bundle are filled only for an id inside recordPath;
        // otherwise the popup keeps its layout's defaults and the editing screens get an empty
        // bundle.
        if (recordPath != null && recordPath.size() > id) {
            bundle.putString("path", recordPath.get(id).getPath());
            // The bar's maximum is this file's duration from VTBStringUtils; the ticker and the
            // seek buttons keep progress on this scale.
            progressBar.setMax(VTBStringUtils.getLocalVideoDuration(recordPath.get(id).getPath()));

            // Each popup gets its own progress ticker, and the previous popup's ticker is stopped.
            if (progressTicker != null) {
                progressTicker.dispose();
            }
                // Every second, on the main thread, the bar is set from the shared player,
                // whichever row it is playing, and is left as it is while paused or before any
                // play.
                progressTicker = Observable.interval(1000, TimeUnit.MILLISECONDS)//每隔一秒执行下面方法｜每隔1000毫秒发送一次
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Throwable {
                                if (player != null && !player.isPaused()) {
                                    progressBar.setProgress(Math.round(player.getPlayedDuration() / 1000));
                                }
                            }
                        });

            ((TextView) view.findViewById(R.id.tv_item_draft_name)).setText(recordPath.get(id).getText());
            ((TextView) view.findViewById(R.id.tv_item_draft_time)).setText("歌手:" + (recordPath.get(id).getName().contains("<") ? "未知" : recordPath.get(id).getName()));
            ((TextView) view.findViewById(R.id.tv_item_draft_class)).setText(recordPath.get(id).getType());
            ((TextView) view.findViewById(R.id.tv_item_draft_capacity)).setText(recordPath.get(id).getCreateTime() + "MB");
        }

        view.findViewById(R.id.iv_item_draft_all).setOnClickListener(view1 -> {
            popupWindow.dismiss();
        });

        view.findViewById(R.id.iv_item_draft_start).setOnClickListener(view1 -> {
            // Uses the same toggle as the row's play button, so pressing it for the row that is
            // playing pauses it.
            playRecord(id);
        });

        // The put action is hidden in this tab's menu, though the view keeps its space.
        view.findViewById(R.id.tv_put).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.tv_share).setOnClickListener(view1 -> {
            ShareUtils.shareFile(mContext, recordPath.get(id).getPath());
        });

        view.findViewById(R.id.iv_item_draft_left).setOnClickListener(view1 -> {
            if (player != null && !player.isPaused()) {
                // Rewind works only while playing: the played duration divided by 1000, less
                // 10000, clamped at 0, then multiplied back by 1000 for seekTo; e.g. 25,000,000
                // gives 25000 - 10000 = 15000 and a seek to 15,000,000.
                int time = Math.round(player.getPlayedDuration() / 1000 - 10000);
                time = time < 0 ? 0 : time;
                progressBar.setProgress(time);
                player.seekTo(time * 1000L);
            }
        });

        view.findViewById(R.id.iv_item_draft_right).setOnClickListener(view1 -> {
            if (player != null && !player.isPaused()) {
                int time = Math.round(player.getPlayedDuration() / 1000 + 10000);
                // Forward uses the same scale plus 10000 and applies only when the result is below
                // the bar's max, so a jump past the end is ignored rather than clamped.
                if (time < progressBar.getMax()) {
                    progressBar.setProgress(time);
                    player.seekTo(time * 1000L);
                }
            }
        });

        // Each button opens an editing screen with the bundle holding this row's path under
        // "path".
        try {
            view.findViewById(R.id.tv_whine).setOnClickListener(view1 -> {
                skipAct(VariableSpeedActivity.class, bundle);
            });
            view.findViewById(R.id.tv_stereo).setOnClickListener(view1 -> {
                skipAct(StereoActivity.class, bundle);
            });
            view.findViewById(R.id.tv_audio_to_text).setOnClickListener(view1 -> {
                skipAct(AudioToTextActivity.class, bundle);
            });
            view.findViewById(R.id.tv_splicing).setOnClickListener(view1 -> {
                skipAct(SplicingActivity.class, bundle);
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("文件加载出错，请更换文件重试");
        }

        popupWindow = new PopupWindow(view, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Focusable with a background drawable so touches outside can close it; the negative y
        // offset of the row's height places the popup over the tapped row instead of below it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.showAsDropDown(anchor, 0, -anchor.getHeight());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the tab pauses and stops only a player that is playing; a paused one keeps its
        // state for the next toggle.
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
