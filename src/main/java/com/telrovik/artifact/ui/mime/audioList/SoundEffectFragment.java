/*
 * Shows a fixed catalogue of sound effects read from a JSON asset, lets the user download each
 * one, and plays downloaded ones through the hosting AudioListActivity. showList parses the asset
 * on an io thread. For each entry it looks up a MusicDownDao record by audio url to mark whether a
 * saved file exists. The download icon asks the host to download the entry, and setDownload
 * records the saved path in the DAO and on the row. A row tap plays the saved file, or removes the
 * record when the file is gone.
 */
package com.telrovik.artifact.ui.mime.audioList;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrovik.artifact.R;
import com.telrovik.artifact.dao.DatabaseManager;
import com.telrovik.artifact.dao.MusicDownDao;
import com.telrovik.artifact.databinding.FraListAudioBinding;
import com.telrovik.artifact.entitys.MusicDbEntity;
import com.telrovik.artifact.entitys.MusicDownEntity;
import com.telrovik.artifact.ui.adapter.MusicDownloadAdapder;
import com.telrovik.artifact.utils.FileUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SoundEffectFragment extends BaseFragment<FraListAudioBinding, BasePresenter> implements BaseAdapterOnClick {
    /**
     * Rows of the catalogue. savePath is empty for entries with no usable download and holds the
     * file path otherwise.
     */
    private List<MusicDbEntity> list;
    private MusicDownloadAdapder adapter;
    private MusicDownDao dao;
    public static SoundEffectFragment newInstance() {
        return new SoundEffectFragment();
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
        dao = DatabaseManager.getInstance(mContext).getMusicDownDao();
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        // The fragment itself is passed as the BaseAdapterOnClick, so baseOnClick receives clicks
        // from views inside each row.
        adapter = new MusicDownloadAdapder(mContext, list, R.layout.item_down,this);
        binding.recycler.setAdapter(adapter);

        showList();
    }


    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<MusicDbEntity>() {
            @Override
            public void onItemClick(View view, int pos, MusicDbEntity baseEntity) {
                // The DAO record, looked up by audio url, decides what happens here, not the row's
                // savePath.
                MusicDownEntity downEntity = dao.query(baseEntity.getAudio_url());
                // If the entry is not downloaded, a short toast is shown and nothing is played.
                if(downEntity == null){
                    ToastUtils.showShort("请先下载文件");
                    return;
                }

                // If the record exists but the file does not, the record is deleted and the row's
                // savePath cleared. The row then shows as not downloaded, and the next showList
                // will not mark it as downloaded.
                if(!FileUtils.isPathExist(downEntity.getSavePath())){
                    ToastUtils.showShort("存储文件未找到,请重新下载文件");
                    dao.delete(downEntity);
                    list.get(pos).setSavePath("");
                    adapter.notifyDataSetChanged();
                    return;
                }
                ((AudioListActivity)mContext).setPath(downEntity.getSavePath(),true, downEntity.getName());
                adapter.setSe(pos);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void baseOnClick(View view, int pos, Object baseEntity) {
        // Only the download icon is handled. The url, the chaper text and the position go to the
        // host, so the result can be matched back to this row.
        if(view.getId() == R.id.iv_down){
            ((AudioListActivity)mContext).downMusic(((MusicDbEntity)baseEntity).getAudio_url(),((MusicDbEntity)baseEntity).getChaper(),pos);
        }
    }

    /**
     * Records a finished download for row pos. It inserts a MusicDownEntity keyed by the row's
     * audio url with the given path, name and time, then updates the row. pos must still be a
     * valid index into list.
     */
    public void setDownload(String path,int pos){
        MusicDownEntity downEntity = new MusicDownEntity();
        downEntity.setDownUrl(list.get(pos).getAudio_url());
        downEntity.setSavePath(path);
        downEntity.setName(list.get(pos).getChaper());
        downEntity.setTime(list.get(pos).getTime());
        dao.insert(downEntity);
        list.get(pos).setSavePath(path);
        adapter.notifyDataSetChanged();
    }

    private void showList(){
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<MusicDbEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MusicDbEntity>> emitter) throws Exception {
                List<MusicDbEntity> list = new ArrayList<>();
                Gson gson = new Gson();
                // The catalogue ships with the app as assets/sound_effect.json.
                list.addAll(gson.fromJson(new InputStreamReader(mContext.getAssets().open("sound_effect.json"), StandardCharsets.UTF_8),
                        new TypeToken<List<MusicDbEntity>>() {}.getType()));
                for (int i = 0 ; i< list.size() ; i++){
                    // An entry counts as downloaded only if a record exists and its saved path is
                    // on disk. Otherwise savePath is set to empty rather than left null.
                    MusicDownEntity downEntity = dao.query(list.get(i).getAudio_url());
                    if(downEntity != null && FileUtils.isPathExist(downEntity.getSavePath())){
                        list.get(i).setSavePath(downEntity.getSavePath());
                    }else{
                        list.get(i).setSavePath("");
                    }
                    // time is the JSON duration multiplied by 1000, so a duration of 3 gives 3000.
                    list.get(i).setTime(list.get(i).getDuration()*1000);
                }
                emitter.onNext(list);


            }
        }).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<List<MusicDbEntity>>() {
                    @Override
                    public void accept(List<MusicDbEntity> list) throws Exception {
                        hideLoadingDialog();
                        SoundEffectFragment.this.list.addAll(list);
                        adapter.addAllAndClear(SoundEffectFragment.this.list);
                        if(SoundEffectFragment.this.list.size() == 0){
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        }else{
                            binding.tvWarn.setVisibility(View.INVISIBLE);
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        // Errors, such as a missing or unparsable asset, are only logged after the
                        // dialog is hidden. The list stays empty and tvWarn is not changed.
                        LogUtil.e("----------------------",throwable.getMessage());
                    }
                });
    }

}
