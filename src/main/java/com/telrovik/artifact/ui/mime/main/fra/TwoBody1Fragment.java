/*
 * Lists the audio files found in the device's shared media store and offers playback and a
 * per-file action menu for each one. A background scan of MediaStore builds RecordEntity objects,
 * which refill recordPath, the same list the DraftAdapter renders; row callbacks pass an index
 * into that list to playRecord or popinit. One SoundStreamAudioPlayer and the nowRecord index are
 * shared by the row play button, the popup's play and seek buttons, and the lifecycle methods that
 * pause or stop it. Each popup also starts a one-second ticker that copies the player's position
 * onto its progress bar until the next popup or the view's destruction disposes it.
 */
package com.telrovik.artifact.ui.mime.main.fra;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrovik.artifact.R;
import com.telrovik.artifact.databinding.FraBodyTwo1Binding;
import com.telrovik.artifact.entitys.RecordEntity;
import com.telrovik.artifact.ui.adapter.DraftAdapter;
import com.telrovik.artifact.ui.mime.banzou.StereoActivity;
import com.telrovik.artifact.ui.mime.banzou.VariableSpeedActivity;
import com.telrovik.artifact.ui.mime.splicing.SplicingActivity;
import com.telrovik.artifact.ui.mime.text.AudioToTextActivity;
import com.telrovik.artifact.utils.ShareUtils;
import com.telrovik.artifact.utils.UploadUtils;
import com.telrovik.artifact.utils.VTBStringUtils;
import com.smp.soundtouchandroid.SoundStreamAudioPlayer;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TwoBody1Fragment extends BaseFragment<FraBodyTwo1Binding, BasePresenter> {
    public static TwoBody1Fragment newInstance() {
        return new TwoBody1Fragment();
    }

    private List<String> listName = new ArrayList<>();
    private List<String> listTime = new ArrayList<>();
    private List<String> listCapacity = new ArrayList<>();
    private List<String> listClass = new ArrayList<>();

    /**
     * Backing list of the adapter; every index passed to playRecord and popinit is a position in
     * it.
     */
    private List<RecordEntity> recordPath = new ArrayList<>();
    private int recordPathCount = 0;

    /**
     * Index in recordPath of the record the current player was built for, or -1 before anything
     * has been played.
     */
    private int nowRecord = -1;
    /**
     * Only one player exists at a time; switching records stops this one before a new one replaces
     * it.
     */
    private SoundStreamAudioPlayer player = null;
    private PopupWindow popupWindow;
    DraftAdapter draftAdapter;

    @Override
    public void initView() {
        // The adapter receives recordPath itself, so getRecordList must mutate this list rather
        // than assign a new one.
        draftAdapter = new DraftAdapter(mContext, R.layout.item_record_draft, recordPath);
        // draftClick is a field initializer, so it is already set when initView runs.
        draftAdapter.setDraftClick(draftClick);
        LinearLayoutManager linearLayoutManage = new LinearLayoutManager(mContext);
        linearLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvBodyTwo1.setLayoutManager(linearLayoutManage);
        binding.rvBodyTwo1.setAdapter(draftAdapter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_body_two1;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PackageManager pm = mContext.getPackageManager();
        // Both storage permissions must already be granted; nothing is requested here, so on each
        // resume the list is only rescanned when access exists.
        boolean permission_SD = (pm.checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        boolean permission_read = (pm.checkPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE, mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        if (permission_SD && permission_read) {
            getRecordList();
        }
    }

    public void upDataList() {
        // Unlike onResume, this asks the user for the two storage permissions and rescans only if
        // both are granted.
        XXPermissionManager.requestPermissions(this, false, isAllGranted -> {
            // 申请的权限全部允许
            if (isAllGranted) {
                getRecordList();
            }
        }, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    private void getRecordList() {
        // The scan runs on the io scheduler and its result is delivered on the main thread, where
        // the views and adapter are touched.
        Observable.create(emitter -> {
            List<RecordEntity> records = new ArrayList<>();
            // All columns are fetched and rows come back ordered by TITLE_KEY.
            Cursor cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null,
                    null,
                    null,
                    MediaStore.Audio.Media.TITLE_KEY);
            // An empty result skips the loop, so an empty list is emitted and the subscriber
            // clears the display.
            if (cursor.moveToFirst()) {
                do {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                    RecordEntity entity = new RecordEntity();
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                    String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                    String text = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                    String type;
                    // The type comes from the path's extension and endsWith is case-sensitive, so
                    // a path ending in ".MP3" falls to the skip branch.
                    if (path.endsWith(".mp3")) {
                        type = "mp3";
                    } else if (path.endsWith(".wav")) {
                        type = "wav";
                    } else if (path.endsWith(".m4a")) {
                        type = "m4a";
                    } else if (path.endsWith(".ogg")) {
                        type = "ogg";
                    } else if (path.endsWith(".aac")) {
                        type = "aac";
                    } else {
                        // Inside a do-while, continue jumps to the loop condition, so moveToNext
                        // still runs and the row is simply left out.
                        continue;
                    }
                    entity.setType(type);
                    entity.setPath(path);
                    entity.set_id(id);
                    entity.setName(name);
                    entity.setText(text);
                    // size in MB, at least 1
                    size = size / 1000000L;
                    // Integer division rounds down: 2,500,000 bytes gives 2, and 400,000 bytes
                    // gives 0, which is stored as 1.
                    entity.setCreateTime(
                            size > 0 ? size : 1);
                    records.add(entity);
                } while (cursor.moveToNext());
            }
            cursor.close();
            // Logs at most the first ten records.
            for (int i = 0; i < records.size() && i < 10; i++) {
                Log.i("li[" + i + "]", records.get(i).toString());
            }
            emitter.onNext(records);
        })
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    hideLoadingDialog();
                    if (o != null) {
                        // recordPath is the list the adapter was built with, so it is refilled in
                        // place rather than reassigned. A scan that finds nothing empties it and
                        // shows the clFra1 view again.
                        recordPath.clear();
                        recordPath.addAll(((List<RecordEntity>) o));
                        draftAdapter.addAllAndClear(recordPath);
                        // INVISIBLE hides the view but keeps its layout space.
                        binding.clFra1.setVisibility(recordPath.size() > 0 ? View.INVISIBLE : View.VISIBLE);
                    }
                });
    }

    /**
     * Acts as a toggle for one record and a switch between records, driven by comparing id with
     * nowRecord.
     */
    private void playRecord(int id) {
        try {
            // On the very first call nowRecord becomes id, so control always falls into the
            // same-record branch and builds the first player there.
            if (nowRecord < 0) nowRecord = id;
            if (nowRecord != id) {
                if (player != null) {
                    player.onPause();
                    player.stop();
                }
                // The player runs its own work on a new thread and is then started; the same three
                // steps appear in the branch below.
                player = new SoundStreamAudioPlayer(0, recordPath.get(id).getPath(), 1,
                        0.1f);
                player.setRate(1.0f);
                new Thread(player).start();
                player.start();
                nowRecord = id;
            } else {
                if (player == null) {
                    player = new SoundStreamAudioPlayer(0, recordPath.get(id).getPath(), 1,
                            0.1f);
                    player.setRate(1.0f);
                    new Thread(player).start();
                    player.start();
                } else {
                    // For the same record, a paused player restarts from position 0, while a
                    // playing one is paused and stopped; a second tap therefore never resumes
                    // mid-track.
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
            // Any other failure logs the path of the requested record before showing the same
            // load-error toast.
            Log.e("recordPath.get(id).getPath()", recordPath.get(id).getPath());
            ToastUtils.showShort("文件加载出错，请更换文件重试");
        }
    }

    /**
     * 初始化menu操作
     */
    protected void popinit(View anchor, int id) {
        // Builds a fresh menu view and PopupWindow for the record at index id on each call.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_record_menu, null);
        ProgressBar progressBar = view.findViewById(R.id.seek_bar_menu);
        Bundle bundle = new Bundle();
        // The bundle holds "path" only when id is inside recordPath; the launch buttons below pass
        // the bundle either way.
        if (recordPath != null && recordPath.size() > id) {
            bundle.putString("path", recordPath.get(id).getPath());
            // The bar's maximum is the file's duration as VTBStringUtils reports it; the seek
            // buttons compare against this maximum.
            progressBar.setMax(VTBStringUtils.getLocalVideoDuration(recordPath.get(id).getPath()));
            // Each popup gets its own progress ticker, and the previous popup's ticker is stopped.
            if (progressTicker != null) {
                progressTicker.dispose();
            }
                progressTicker = Observable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Throwable {
                                // The bar only moves while a player exists and is not paused, and
                                // it follows whichever record that player holds.
                                if (player != null && (!player.isPaused())) {
                                    progressBar.setProgress(Math.round(player.getPlayedDuration() / 1000));
                                }
                            }
                        });
            TextView tv_item_draft_name = view.findViewById(R.id.tv_item_draft_name);
            tv_item_draft_name.setText(recordPath.get(id).getText());
            TextView tv_item_draft_time = view.findViewById(R.id.tv_item_draft_time);
            String name = recordPath.get(id).getName();
            // An artist value containing "<" is shown with the unknown label.
            if (name.contains("<")) name = "未知";
            tv_item_draft_time.setText("歌手:" + name);
            TextView tv_item_draft_class = view.findViewById(R.id.tv_item_draft_class);
            tv_item_draft_class.setText(recordPath.get(id).getType());
            TextView tv_item_draft_capacity = view.findViewById(R.id.tv_item_draft_capacity);
            // createTime holds the size in MB, so a 3 MB file shows "3MB".
            tv_item_draft_capacity.setText(recordPath.get(id).getCreateTime() + "MB");
        }
        view.findViewById(R.id.iv_item_draft_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every dismissal goes through the popupWindow field, which always points at the
                // most recently opened popup.
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.iv_item_draft_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same toggle as the row's play button, keyed by this popup's index.
                playRecord(id);
            }
        });
        view.findViewById(R.id.tv_put).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // createTime holds the size in MB, so files of 5 MB or more are refused.
                    if (recordPath.get(id).getCreateTime() < 5) {
                        UploadUtils.uploadRecord(null, recordPath.get(id).getPath(), TwoBody1Fragment.this, null);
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
            }
        });
        //分享
        view.findViewById(R.id.tv_share).setOnClickListener(view1 -> {
            ShareUtils.shareFile(mContext, recordPath.get(id).getPath());
        });
        view.findViewById(R.id.iv_item_draft_left).setOnClickListener(view1 -> {
            if ((player != null) && (!player.isPaused())) {
                // The position is divided by 1000 and then reduced by 10000; for a position of
                // 30,000,000 that gives 20000, the bar shows 20000 and seekTo receives 20,000,000.
                int time = Math.round((player.getPlayedDuration() / 1000) - 10000);
                // A result below zero is clamped so seeking stops at the start.
                time = time < 0 ? 0 : time;
                progressBar.setProgress(time);
                player.seekTo(time * 1000L);
            }
        });
        view.findViewById(R.id.iv_item_draft_right).setOnClickListener(view1 -> {
            if ((player != null) && (!player.isPaused())) {
                // Adds 10000 to the divided position; if the result is not below the bar's
                // maximum, nothing happens at all.
                int time = Math.round((player.getPlayedDuration() / 1000) + 10000);
                if (time < progressBar.getMax()) {
                    progressBar.setProgress(time);
                    player.seekTo(time * 1000L);
                }
            }
        });
        try {
            //变声
            view.findViewById(R.id.tv_whine).setOnClickListener(view1 -> {
                // Each of these four buttons opens another screen and hands it the bundle built
                // above.
                skipAct(VariableSpeedActivity.class, bundle);
            });
            //伴奏剥离
            view.findViewById(R.id.tv_stereo).setOnClickListener(view1 -> {
                skipAct(StereoActivity.class, bundle);
            });
            //语言转文本
            view.findViewById(R.id.tv_audio_to_text).setOnClickListener(view1 -> {
                skipAct(AudioToTextActivity.class, bundle);
            });
            //音频拼接
            view.findViewById(R.id.tv_splicing).setOnClickListener(view1 -> {
                skipAct(SplicingActivity.class, bundle);
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("文件加载出错，请更换文件重试");
        }


        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        // A negative offset of the anchor's height moves the popup up from below the row, so its
        // top lines up with the row's top edge.
        popupWindow.showAsDropDown(anchor, 0, -anchor.getHeight());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing player is paused and stopped; a paused one is left for onDestroyView.
        if ((player != null) && (!player.isPaused())) {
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

    /**
     * Shared by all popups; popinit disposes the previous ticker before storing a new one, so at
     * most one ticker runs.
     */
    Disposable progressTicker = null;

    /**
     * Connects the adapter's row buttons to this fragment: the play icon calls playRecord and the
     * menu opens a popup anchored on the row.
     */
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
}
