/*
 * Lists saved records for one key, read from the app's database, and hands the chosen record's
 * path to the hosting AudioListActivity. newInstance stores the key in the arguments, and
 * onSetLayoutId reads it back. showList queries the RecordDao on an io thread, drops records whose
 * file no longer exists and delivers the rest on the main thread. The subscription is kept so
 * onDestroyView can dispose it. The host context must be an AudioListActivity for item clicks.
 */
package com.telrovik.artifact.ui.mime.audioList;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrovik.artifact.R;
import com.telrovik.artifact.dao.DatabaseManager;
import com.telrovik.artifact.dao.RecordDao;
import com.telrovik.artifact.databinding.FraListAudioBinding;
import com.telrovik.artifact.entitys.RecordEntity;
import com.telrovik.artifact.ui.adapter.AudioListTwoAdapder;
import com.telrovik.artifact.utils.FileUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RecorderListFragment extends BaseFragment<FraListAudioBinding, BasePresenter>{
    private List<RecordEntity> list;
    /**
     * Filter passed to dao.queryFunction. It is set from the arguments in onSetLayoutId.
     */
    private String key;
    private AudioListTwoAdapder adapter;
    private RecordDao dao;
    /**
     * Held only so the pending query can be disposed when the view is destroyed.
     */
    private Disposable queryDisposable;
    /**
     * Create the fragment through this factory. onSetLayoutId calls getString on getArguments(),
     * which throws if the fragment has no arguments.
     */
    public static RecorderListFragment newInstance(String key) {
        RecorderListFragment fragment = new RecorderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key",key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public int onSetLayoutId() {
        // The key is read back from the arguments each time the layout id is requested.
        key = getArguments().getString("key");
        return R.layout.fra_list_audio;
    }

    @Override
    public void initView() {
        // The DAO is fetched before showList, whose background query uses it.
        dao = DatabaseManager.getInstance(mContext).getRecordDao();
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        adapter = new AudioListTwoAdapder(mContext, list, R.layout.item_audio);
        binding.recycler.setAdapter(adapter);

        showList();
    }

    @Override
    public void bindEvent() {
        // Sends the record's path to the host and stores the tapped position. All rows are redrawn
        // to move the selection mark.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<RecordEntity>() {
            @Override
            public void onItemClick(View view, int pos, RecordEntity baseEntity) {
                ((AudioListActivity)mContext).setPath(baseEntity.getPath(),true);
                adapter.setSe(pos);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void showList(){
        showLoadingDialog();
        queryDisposable = Observable.create(new ObservableOnSubscribe<List<RecordEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecordEntity>> emitter) throws Exception {
                List<RecordEntity> allList = dao.queryFunction(key);
                List<RecordEntity> list = new ArrayList<>();
                // Keeps only records whose path still exists on disk. With three records and one
                // deleted file, two are emitted.
                for(int i = 0 ; i< allList.size() ; i++){
                    if(FileUtils.isPathExist(allList.get(i).getPath())){
                        list.add(allList.get(i));
                    }

                }
                emitter.onNext(list);
            }
        }).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<List<RecordEntity>>() {
                    @Override
                    public void accept(List<RecordEntity> list) throws Exception {
                        hideLoadingDialog();
                        RecorderListFragment.this.list.addAll(list);
                        adapter.addAllAndClear(RecorderListFragment.this.list);
                        if(RecorderListFragment.this.list.size() == 0){
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        }else{
                            binding.tvWarn.setVisibility(View.INVISIBLE);
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error tvWarn is also shown, so a failed query looks the same as an
                        // empty list.
                        hideLoadingDialog();
                        binding.tvWarn.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing keeps a late result from reaching accept, which touches binding after the view
        // is gone.
        if (queryDisposable != null) {
            queryDisposable.dispose();
        }
    }
}
