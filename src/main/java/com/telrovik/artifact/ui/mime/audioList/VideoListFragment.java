/*
 * Shows the device's videos from MediaStore whose duration lies within a range supplied by the
 * host activity, newest first, in a vertical list. initView builds the RecyclerView around the
 * shared list field and then calls showList, which queries and filters on an IO thread and fills
 * the list and adapter on the main thread. bindEvent makes a tap send the chosen video's path to
 * the host activity. The host must be an AudioListActivity, since the context is cast to it both
 * when loading and when clicking.
 */
package com.telrovik.artifact.ui.mime.audioList;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrovik.artifact.R;
import com.telrovik.artifact.databinding.FraListAudioBinding;
import com.telrovik.artifact.entitys.VideoListEntity;
import com.telrovik.artifact.ui.adapter.VideoListAdapder;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.VTBStringBaseUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoListFragment extends BaseFragment<FraListAudioBinding, BasePresenter> {

    private VideoListAdapder adapter;

    /**
     * Shared with the adapter from construction and filled only in showList's main-thread
     * callback.
     */
    private List<VideoListEntity> list;

    public static VideoListFragment newInstance() {
        return new VideoListFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_list_audio;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        adapter = new VideoListAdapder(mContext, list, R.layout.item_video);
        binding.recycler.setAdapter(adapter);
        // Runs after the adapter is attached because showList's result callback writes into both
        // the list and the adapter.
        showList();
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<VideoListEntity>() {
            @Override
            public void onItemClick(View view, int position, VideoListEntity item) {
                ((AudioListActivity)mContext).setPath(item.getUrl(), false);
                adapter.setSe(position);
                // Redraws every row, not just the tapped one, after the adapter's state is changed
                // by the call above.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }

    /**
     * 查询集合
     */
    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<VideoListEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<VideoListEntity>> emitter) throws Exception {
                // This local list shadows the field, so the IO thread builds its own list and
                // never touches the one the adapter holds.
                List<VideoListEntity> list = new ArrayList<>();
                try (Cursor cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
                    // A null or empty cursor emits an empty list so the warning text still
                    // appears; returning here still closes the cursor via try-with-resources.
                    if (cursor == null || cursor.getCount() <= 0){
                        emitter.onNext(list);
                        return;
                    }
                    // MediaStore durations are in milliseconds and both bounds are inclusive: with
                    // a range of 1000 to 60000, a 60000 ms video is kept and a 60001 ms one is
                    // dropped.
                    long minTime = ((AudioListActivity)mContext).getMinTime();
                    long maxTime = ((AudioListActivity)mContext).getMaxTime();
                    if (cursor != null && cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                            String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                            // MediaStore may report no duration; read it from the file instead
                            if(duration == 0){
                                duration = VTBStringBaseUtils.getLocalVideoDuration(videoPath);
                            }
                            if ( duration >= minTime && duration <= maxTime){
                                // Size is read only for rows that pass the duration filter.
                                long videoSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                                File videoFile = new File(videoPath);
                                String displayName = videoFile.getName();

                                VideoListEntity entity = new VideoListEntity();
                                entity.setLastModified(videoFile.lastModified());
                                entity.setUrl(videoPath);
                                entity.setTitle(VTBStringBaseUtils.toUtf8(displayName));
                                entity.setDuration(VTBStringBaseUtils.formatTime2(duration));
                                entity.setSize(videoSize);

                                // Rows whose file is no longer on disk are dropped even though
                                // MediaStore still lists them.
                                if(videoFile.exists() && videoFile.isFile()){
                                    list.add(entity);
                                }
                            }
                            cursor.moveToNext();
                        }
                    }
                } catch (Exception e) {
                    // Any failure ends the scan, but whatever was collected so far is still sorted
                    // and emitted below.
                    e.printStackTrace();
                }
                // newest first
                Collections.sort(list, new Comparator<VideoListEntity>() {
                    @Override
                    public int compare(VideoListEntity o1, VideoListEntity o2) {
                        // Returns -1 when o1 is newer, so larger lastModified values come first: a
                        // file at 200 sorts before one at 100.
                        if(o1.getLastModified() > o2.getLastModified())
                            return -1;
                        else if(o1.getLastModified() == o2.getLastModified())
                            return 0;
                        else return 1;
                    }
                });
                // The result is emitted once, carrying the whole list.
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<List<VideoListEntity>>() {
                @Override
                public void accept(List<VideoListEntity> videos) throws Exception {
                    hideLoadingDialog();
                    // Appends to the field list and then passes that same list to the adapter.
                    list.addAll(videos);
                    adapter.addAllAndClear(list);

                    // The warning shows only when nothing matched; INVISIBLE keeps its layout
                    // space when it is hidden.
                    if(list.size()==0){
                        binding.tvWarn.setVisibility(View.VISIBLE);
                    }else{
                        binding.tvWarn.setVisibility(View.INVISIBLE);
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    // On error only the dialog is dismissed, and the list and warning stay
                    // unchanged.
                    hideLoadingDialog();
                }
            });
    }
}
