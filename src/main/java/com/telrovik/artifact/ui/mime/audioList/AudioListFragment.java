/*
 * Lists audio files on the device's shared storage, newest first, and hands the chosen one to the
 * hosting AudioListActivity. initView builds the RecyclerView around the list field and starts
 * showList. showList queries MediaStore on an io thread and keeps only mp3, wav, m4a, ogg and aac
 * files whose duration lies within the host's min and max time and that exist on disk. It then
 * sorts them and delivers them on the main thread. A tap sends the item's path to the host and
 * marks that row as selected. The host context must be an AudioListActivity, because both the scan
 * and the click handler cast mContext to it.
 */
package com.telrovik.artifact.ui.mime.audioList;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrovik.artifact.R;
import com.telrovik.artifact.databinding.FraListAudioBinding;
import com.telrovik.artifact.ui.adapter.AudioListAdapder;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.LogUtil;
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

public class AudioListFragment extends BaseFragment<FraListAudioBinding, BasePresenter>{
    /**
     * Backing list for the adapter, which receives this same instance at construction. It is only
     * changed on the main thread, in the result consumer of showList.
     */
    private List<AudioItemBaseEntity> list;
    private AudioListAdapder adapter;
    public static AudioListFragment newInstance() {
        return new AudioListFragment();
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_list_audio;
    }

    @Override
    public void initView() {
        // Created before the adapter so the adapter is built around this exact list instance.
        list = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        adapter = new AudioListAdapder(mContext, list, R.layout.item_audio);
        binding.recycler.setAdapter(adapter);

        // Runs the scan once per call to initView. Results are appended to the list created just
        // above.
        showList();
    }


    @Override
    public void bindEvent() {
        // Sends the tapped item's path to the host, then stores the position with setSe. Every row
        // is redrawn so the selection mark moves to the new row.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<AudioItemBaseEntity>() {
            @Override
            public void onItemClick(View view, int pos, AudioItemBaseEntity baseEntity) {
                ((AudioListActivity)mContext).setPath(baseEntity.getUrl(),true);
                adapter.setSe(pos);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void showList(){
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<AudioItemBaseEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AudioItemBaseEntity>> emitter) throws Exception {
                // A local list built on the io thread. It shadows the field, which is only filled
                // later on the main thread.
                List<AudioItemBaseEntity> list = new ArrayList<>();
                // try-with-resources closes the cursor whether the scan ends normally or throws.
                // The sort order passed is the IS_MUSIC column, but the final order comes from the
                // lastModified sort below.
                try (Cursor cursor = mContext.getContentResolver().query(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.IS_MUSIC)){
                    // With no cursor or no rows, an empty list is emitted straight away, which
                    // later makes tvWarn visible.
                    if ( cursor == null || cursor.getCount() <= 0){
                        emitter.onNext(list);
                        return;
                    }
                    // The host's bounds are read once per scan and compared directly with each
                    // duration, inclusive at both ends.
                    long min = ((AudioListActivity)mContext).getMinTime();
                    long max = ((AudioListActivity)mContext).getMaxTime();

                    if (cursor != null && cursor.moveToFirst()){
                        while(!cursor.isAfterLast()){
                            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));// 时长
                            String url = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));// 路径
                            LogUtil.e("--------------------------",url);
                            String type = "0";
                            // The extension decides the type. The match is case-sensitive, so a
                            // path ending in .MP3, or in any other extension, is skipped.
                            if(url.endsWith(".mp3")){
                                type = "mp3";
                            }else if(url.endsWith(".wav")){
                                type = "wav";
                            }else if(url.endsWith(".m4a")){
                                type = "m4a";
                            }else if(url.endsWith(".ogg")){
                                type = "ogg";
                            }else if(url.endsWith(".aac")){
                                type = "aac";
                            }else{
                                cursor.moveToNext();
                                continue;
                            }

                            // Fall back to reading the file when the media store has no duration
                            if (duration == 0){
                                duration = VTBStringBaseUtils.getLocalVideoDuration(url);
                            }


                            // Keeps durations from min to max inclusive. With min 1000 and max
                            // 60000, durations of 500 and 60001 are dropped, while 1000 and 60000
                            // stay. The cursor is advanced before continue, or the loop would read
                            // the same row again.
                            if(type.equals("0") || duration < min || duration> max){
                                cursor.moveToNext();
                                continue;
                            }

                            long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));  // 音乐id
                            String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));// 艺术家
                            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));// 音乐标题
                            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));// 音乐大小
                            File file = new File(url);
                            // The title shown is the file name, for example song.mp3, not the
                            // TITLE column read above.
                            String name = file.getName();
                            AudioItemBaseEntity baseEntity = new AudioItemBaseEntity();
                            long time = file.lastModified();
                            baseEntity.setLastModified(time);
                            baseEntity.setId(id);
                            baseEntity.setUrl(url);
                            baseEntity.setTitle(VTBStringBaseUtils.toUtf8(name));
                            // From here on, the duration is kept only as this formatted string.
                            baseEntity.setDuration(VTBStringBaseUtils.formatTime2(duration));

                            // A missing artist becomes an empty string, so the entity never
                            // carries null there.
                            if (null == artist) {
                                baseEntity.setArtist("");
                            }else{
                                baseEntity.setArtist(VTBStringBaseUtils.toUtf8(artist));
                            }

                            baseEntity.setSize(size);

                            baseEntity.setType(type);
                            // Rows whose path does not point at an existing regular file are
                            // dropped, even after all the reading above.
                            if (file.exists() && file.isFile()){
                                list.add(baseEntity);
                            }
                            cursor.moveToNext();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Sorts newest first by lastModified. With values 200 and 100, compare returns -1
                // for the 200 item, so it comes first. Equal times return 0.
                Collections.sort(list, new Comparator<AudioItemBaseEntity>() {
                    @Override
                    public int compare(AudioItemBaseEntity o1, AudioItemBaseEntity o2) {
                        if (o1.getLastModified() > o2.getLastModified()) {
                            return -1;
                        } else if (o1.getLastModified() == o2.getLastModified()) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                });
                emitter.onNext(list);
            }
        }).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<List<AudioItemBaseEntity>>() {
                    @Override
                    public void accept(List<AudioItemBaseEntity> list) throws Exception {
                        hideLoadingDialog();
                        // The field is appended to and then handed to the adapter. tvWarn is shown
                        // only when nothing was found.
                        AudioListFragment.this.list.addAll(list);
                        adapter.addAllAndClear(AudioListFragment.this.list);
                        if(AudioListFragment.this.list.size() == 0){
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        }else{
                            binding.tvWarn.setVisibility(View.INVISIBLE);
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error only the dialog is hidden. The list and tvWarn are left as they
                        // were.
                        hideLoadingDialog();
                    }
                });
    }
}
