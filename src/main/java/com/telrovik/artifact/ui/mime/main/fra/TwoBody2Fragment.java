/*
 * Lists the stored audio records in a RecyclerView, lets the user play them, and opens a menu
 * popup for each record. On each resume, getRecordList runs once storage permissions are granted.
 * It loads the records off the main thread and rebuilds recordPath and bitmapList together, so a
 * row index selects the same record in both. The adapter's DraftClick passes a row index to
 * playRecord or popinit. One player, tracked by nowRecord, and one progress ticker are shared by
 * all rows, and onDestroyView ends both.
 */
package com.telrovik.artifact.ui.mime.main.fra;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telrovik.artifact.R;
import com.telrovik.artifact.dao.DatabaseManager;
import com.telrovik.artifact.dao.RecordDao;
import com.telrovik.artifact.databinding.FraBodyTwo2Binding;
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
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TwoBody2Fragment extends BaseFragment<FraBodyTwo2Binding, BasePresenter> {


    /**
     * Built in initView over recordPath, which getRecordList refills in place, and handed the
     * refreshed list after each load.
     */
    private DraftAdapter draftAdapter;

    private List<String> listName = new ArrayList<>();
    private List<String> listTime = new ArrayList<>();
    private List<String> listCapacity = new ArrayList<>();
    private List<String> listClass = new ArrayList<>();

    /**
     * One entry per record, at the same index as recordPath; an entry is null when qrCode could
     * not build an image for that record.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();

    private View startView;


    private int recordPathCount = 0;
    private List<RecordEntity> recordPath = new ArrayList<>();//新的录音列表
    /**
     * -1 until the first playRecord call; after that it holds the index of the record the current
     * player was built for.
     */
    private int nowRecord = -1;//当前播放录音

    /**
     * Null until the first play; it is replaced, not reused, when another record is played, and it
     * is stopped in onDestroyView.
     */
    private SoundStreamAudioPlayer player = null;
    /**
     * Disposed and replaced on every menu open, so at most one ticker updates a progress bar.
     */
    private Disposable progressTicker = null;

    private RecordDao dao;

    public static TwoBody2Fragment newInstance() {
        return new TwoBody2Fragment();
    }

    @Override
    public void initView() {
        // Both the DAO and the adapter are set up here, before any load can run.
        dao = DatabaseManager.getInstance(mContext).getRecordDao();
        // The adapter is backed by recordPath itself, so the adapter and playRecord use the same
        // indices.
        draftAdapter = new DraftAdapter(mContext, R.layout.item_record_draft, recordPath);
        draftAdapter.setDraftClick(draftClick);
        binding.rvBodyTwo2.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvBodyTwo2.setAdapter(draftAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records load only if both storage permissions are granted; if not, the list keeps
        // whatever it last showed.
        XXPermissionManager.requestPermissions(this, false, granted -> {
            if (granted) {
                getRecordList();
            }
        }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});

        // Runs on every resume, whether or not permissions are granted.
        playerInit();
    }

    private void playerInit() {
        // The player is paused only when the host MainActivity reports an item id other than 0;
        // for item 0, playback continues.
        if (((MainActivity) mContext).getItemId() != 0) {
            if (player != null && !player.isPaused()) {
                player.pause();
            }
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {

    }

    private void getRecordList() {
        // The query and the debug logging run on an IO thread, and the result is applied on the
        // main thread, where the views and shared lists may be changed.
        Observable.create(new ObservableOnSubscribe<List<RecordEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecordEntity>> emitter) throws Throwable {
                List<RecordEntity> records = DatabaseManager.getInstance(mContext).getRecordDao().queryType("type_audio");
                emitter.onNext(records);
                // Logs at most the first ten records; a list of 3 logs indices 0 to 2.
                for (int i = 0; i < records.size() && i < 10; i++) {
                    Log.i("duration[" + i + "]", records.get(i).toString());
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<? extends RecordEntity>>() {
                    @Override
                    public void accept(List<? extends RecordEntity> records) throws Throwable {
                        // The loading dialog is hidden before the null check, so it is hidden even
                        // when the query gives no list.
                        hideLoadingDialog();
                        // An empty result empties the list, so removed records leave it.
                        if (records != null) {
                            // The list is cleared and refilled in place, not replaced, because the
                            // adapter holds this same list object.
                            recordPath.clear();
                            recordPath.addAll(records);
                            // createTime is shown as the size in MB by the list and the popup, as on
                            // the home tab. Each record's QR image holds the address that its upload
                            // gave (none before the upload).
                            bitmapList.clear();
                            for (RecordEntity entity : recordPath) {
                                // Integer division by 1,000,000 truncates, so a 2,500,000-byte
                                // file gives 2 and any file under 1,000,000 bytes gives 0.
                                entity.setCreateTime(new File(entity.getPath()).length() / 1000000L);
                                // Added in the same loop as the size, so bitmapList stays
                                // index-aligned with recordPath.
                                bitmapList.add(qrCode(entity.getContent()));
                            }
                            draftAdapter.addAllAndClear(recordPath);
                            // clFra2 is visible only when no records were loaded.
                            binding.clFra2.setVisibility(recordPath.size() > 0 ? View.INVISIBLE : View.VISIBLE);
                        }
                    }
                });
    }

    private void playRecord(int id) {
        // Rejects an index past the end of the list, for example a row tapped after a reload made
        // the list shorter.
        if (recordPath == null || recordPath.size() <= id || recordPath.get(id) == null) {
            ToastUtils.showShort("本地文件无效，请通过二维码获取");
            return;
        }
        try {

            // The first call adopts the requested index, so it takes the same-record branch below
            // rather than the switch branch.
            if (nowRecord < 0) {
                nowRecord = id;
            }
            // Switching records stops the player, running or paused, before a new one is built
            // for the new path.
            if (nowRecord != id) {
                if (player != null) {
                    player.onPause();
                    player.stop();
                }
                // The player runs its own loop on a new thread, which is started before start() is
                // called.
                player = new SoundStreamAudioPlayer(0, recordPath.get(id).getPath(), 1, 0.1f);

                player.setRate(1);
                new Thread(player).start();
                player.start();
                nowRecord = id;
            } else {
                // Same record: with no player, a new one is built and started. A paused player
                // restarts from the beginning because of seekTo(0). A running player is paused and
                // stopped.
                if (player == null) {
                    player = new SoundStreamAudioPlayer(0, recordPath.get(id).getPath(), 1, 0.1f);
                    player.setRate(1);
                    new Thread(player).start();
                    player.start();
                } else {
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
            // Any non-IO failure is logged with the path of the requested record; playback state
            // is left as it was.
            Log.e("recordPath.get(id).getPath()", recordPath.get(id).getPath());
            ToastUtils.showShort("文件加载出错，请更换文件重试");
        }
    }


    /**
     * 展示PopupWindow
     */
    private PopupWindow popupWindow;

    protected void popinit(View v, int id) {
        // Uses the same index check as playRecord, so the menu opens only for a row that still
        // exists.
        if (recordPath == null || recordPath.size() <= id || recordPath.get(id) == null) {
            ToastUtils.showShort("本地文件无效，请通过二维码获取");
            return;
        }
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_record_menu, null);
        ProgressBar progressBar = popView.findViewById(R.id.seek_bar_menu);
        Bundle bundle = new Bundle();
        // Fields read here are captured when the menu opens; later reloads do not change the text
        // shown or the path in the bundle.
        if (recordPath != null && recordPath.size() > id) {
            bundle.putString("path", recordPath.get(id).getPath());
            // The bar's maximum is the duration reported for the file. Later, tick progress and
            // seeks are checked against this maximum.
            progressBar.setMax(VTBStringUtils.getLocalVideoDuration(recordPath.get(id).getPath()));
            // Each popup gets its own progress ticker, and the previous popup's ticker is stopped.
            if (progressTicker != null) {
                progressTicker.dispose();
            }
                // Ticks every second on the main thread, and moves the bar only while the shared
                // player is running, whichever record it is playing.
                progressTicker = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        if (player != null && !player.isPaused()) {
                            progressBar.setProgress(Math.round(player.getPlayedDuration() / 1000));
                        }
                    }
                });
            ((TextView) popView.findViewById(R.id.tv_item_draft_name)).setText(recordPath.get(id).getText());
            ((TextView) popView.findViewById(R.id.tv_item_draft_time)).setText("歌手:" + (recordPath.get(id).getName().contains("<") ? "未知" : recordPath.get(id).getName()));
            ((TextView) popView.findViewById(R.id.tv_item_draft_class)).setText(recordPath.get(id).getType());

            ((TextView) popView.findViewById(R.id.tv_item_draft_capacity)).setText(recordPath.get(id).getCreateTime() + "MB");
        }

        if (popView != null) {
            popView.findViewById(R.id.iv_item_draft_all).setOnClickListener(view -> {
                popupWindow.dismiss();
            });
            popView.findViewById(R.id.iv_item_draft_start).setOnClickListener(view -> {
                // The play button goes through playRecord, the same as the row's own play icon.
                playRecord(id);
            });

            ((TextView) popView.findViewById(R.id.tv_put)).setText("二维码");


            popView.findViewById(R.id.tv_put).setOnClickListener(view -> {
                popupWindow.dismiss();
                Log.i("bitmapList.get(id)", "" + bitmapList.get(id));

                // The QR image is taken from bitmapList at the menu's row index and may be null,
                // in which case the image view shows no picture.
                showQrPopup(bitmapList.get(id), v);
            });

            popView.findViewById(R.id.tv_share).setOnClickListener(view -> {
                // The list may have been reloaded while the menu was open, so the index is checked
                // again before sharing.
                if (recordPath == null || recordPath.size() <= id || recordPath.get(id) == null) {
                    ToastUtils.showShort("本地文件无效，请通过二维码获取");
                    return;
                }
                String path = recordPath.get(id).getPath();
                ShareUtils.shareFile(mContext, path);
            });
            popView.findViewById(R.id.iv_item_draft_left).setOnClickListener(view -> {
                if (player != null && !player.isPaused()) {
                    // Seeks back 10000 in the units of getPlayedDuration()/1000, clamped at 0. For
                    // example, 25000 becomes 15000, and seekTo then receives 15,000,000 after the
                    // factor of 1000 is applied again.
                    int time = Math.round(player.getPlayedDuration() / 1000 - 10000);
                    if (time < 0) {
                        time = 0;
                    }
                    progressBar.setProgress(time);
                    player.seekTo(time * 1000L);
                }
            });
            popView.findViewById(R.id.iv_item_draft_right).setOnClickListener(view -> {
                if (player != null && !player.isPaused()) {
                    // Seeks forward by 10000 only when the target is still below the bar's
                    // maximum; otherwise the press does nothing.
                    int time = Math.round(player.getPlayedDuration() / 1000 + 10000);
                    if (time < progressBar.getMax()) {
                        progressBar.setProgress(time);
                        player.seekTo(time * 1000L);
                    }
                }
            });
            try {
                popView.findViewById(R.id.tv_whine).setOnClickListener(view -> {
                    // Each tool re-checks the index, then opens its activity with the bundle built
                    // when the menu opened, so the path is the one captured then.
                    if (recordPath == null || recordPath.size() <= id || recordPath.get(id) == null) {
                        ToastUtils.showShort("本地文件无效，请通过二维码获取");
                        return;
                    }
                    skipAct(VariableSpeedActivity.class, bundle);
                });

                popView.findViewById(R.id.tv_stereo).setOnClickListener(view -> {
                    if (recordPath == null || recordPath.size() <= id || recordPath.get(id) == null) {
                        ToastUtils.showShort("本地文件无效，请通过二维码获取");
                        return;
                    }
                    skipAct(StereoActivity.class, bundle);
                });
                popView.findViewById(R.id.tv_audio_to_text).setOnClickListener(view -> {
                    if (recordPath == null || recordPath.size() <= id || recordPath.get(id) == null) {
                        ToastUtils.showShort("本地文件无效，请通过二维码获取");
                        return;
                    }
                    skipAct(AudioToTextActivity.class, bundle);

                });
                popView.findViewById(R.id.tv_splicing).setOnClickListener(view -> {
                    if (recordPath == null || recordPath.size() <= id || recordPath.get(id) == null) {
                        ToastUtils.showShort("本地文件无效，请通过二维码获取");
                        return;
                    }
                    skipAct(SplicingActivity.class, bundle);
                });
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("文件加载出错，请更换文件重试");
            }
            // A new window is built for each menu open, so it shows this row's view and listeners.
                popupWindow = new PopupWindow(
                        popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Focusable, with a background drawable set, so a touch outside the window or the back
            // key dismisses the popup.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new PaintDrawable());
            // A y offset of minus the row height moves the popup's top up to the row's top, so the
            // menu covers the tapped row.
            popupWindow.showAsDropDown(v, 0, -v.getHeight());
        }
    }


    private Bitmap qrCode(String text) {
        // Null or empty content gives no image, and bitmapList keeps a null entry at that index.
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            // ZXing returns a 400 by 400 module grid, which is turned into one ARGB pixel per
            // cell.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    // The pixels are stored row-major. With a width of 400, the cell at x=3, y=2
                    // goes to index 2*400+3 = 803.
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // Content that cannot be encoded gives null, just as empty content does.
            return null;
        }
    }

    private PopupWindow qrPopupWindow;

    protected void showQrPopup(Bitmap bitmap, View view) {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_record_show, null);
        ImageView imageView = popView.findViewById(R.id.iv_record_share);
        imageView.setImageBitmap(bitmap);

        // A new window is built for each QR open, so it shows this record's image.
        qrPopupWindow = new PopupWindow(
                popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        qrPopupWindow.setFocusable(true);
        qrPopupWindow.setBackgroundDrawable(new PaintDrawable());
        // Unlike the menu, this popup is shown below the anchor row, not over it.
        qrPopupWindow.showAsDropDown(view);
    }

    /**
     * Created when the fragment object is constructed, so it already exists when initView passes
     * it to the adapter. Both callbacks receive the row index used to look up recordPath.
     */
    DraftAdapter.DraftClick draftClick = new DraftAdapter.DraftClick() {

        @Override
        public void imageStart(int id) {
            playRecord(id);
        }

        @Override
        public void menuOpen(View v, int id) {
            popinit(v, id);
        }
    };

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_body_two2;
    }

    /**
     * The menu's progress ticker and the player, even a paused one, end with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Either may still be null here if no menu was opened or nothing was played.
        if (progressTicker != null) {
            progressTicker.dispose();
        }
        if (player != null) {
            player.stop();
        }
    }

}
