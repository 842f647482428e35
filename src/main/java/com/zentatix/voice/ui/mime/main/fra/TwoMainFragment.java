/*
 * Lists saved audio recordings from the history DAO in a RecyclerView, filters them by search
 * text, and handles the per-row actions: share, clip, rename, export and delete. listAda is the
 * shared working list. It is refilled from the database and pushed into the adapter, and adapter
 * positions index back into it. After a rename or delete, and on every resume, showList reloads
 * the full list. A share click stores the file path, and the popup's later click reads it.
 */
package com.zentatix.voice.ui.mime.main.fra;

import android.Manifest;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.RewritePopwindow;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.zentatix.voice.R;
import com.zentatix.voice.dao.AudioHistoryDao;
import com.zentatix.voice.dao.DatabaseManager;
import com.zentatix.voice.databinding.FraMainTwoBinding;
import com.zentatix.voice.entitys.AudioHistoryEntity;
import com.zentatix.voice.ui.adapter.AudioHistoryAdapter;
import com.zentatix.voice.ui.mime.crop.AudioNewActivity;
import com.zentatix.voice.utils.FileUtils;
import com.zentatix.voice.utils.ShareFileUtil;
import com.zentatix.voice.utils.VTBStringUtils;
import com.zentatix.voice.widget.dialog.FileNameInputDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @ Description:  编辑   历史列表
 */
public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> implements BaseAdapterOnClick {
    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    /**
     * Must be refilled whenever the adapter is, because row positions from adapter callbacks are
     * used as indexes into this list.
     */
    private List<AudioHistoryEntity> listAda;
    private AudioHistoryDao dao;
    private AudioHistoryAdapter adapter;
    private RewritePopwindow pop;

    @Override
    public void initView() {
        dao = DatabaseManager.getInstance(mContext).getHistoryDao();
        // The popup gets this fragment as its click handler, so its buttons come back through
        // onClickCallback.
        pop = new RewritePopwindow(mContext, this);
        listAda = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new AudioHistoryAdapter(mContext, listAda, R.layout.item_audio, this);
        binding.recycler.setAdapter(adapter);
        // Hands the container view to the event manager to show a banner.
        VTBEventMgr.getInstance().statEventBanner(getActivity(), binding.container);
    }

    @Override
    public void bindEvent() {
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on the search key or the done key. Any other editor action does nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    // The text is trimmed first, so input of only spaces counts as empty and shows
                    // the full list.
                    String content = v.getText().toString().trim();
                    if (StringUtils.isEmpty(content)) {
                        showList();
                    } else {
                        listAda.clear();
                        // Fills the list with the DAO's rows matching the text. tvWarn is shown
                        // only when nothing matches.
                        listAda.addAll(dao.queryAllOnLike(content));
                        adapter.addAllAndClear(listAda);
                        if (listAda.size() == 0) {
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvWarn.setVisibility(View.GONE);
                        }
                    }
                    // The keyboard is closed after either branch.
                    VTBStringUtils.closeSoftKeyboard(mContext);
                }
                // Returning false leaves the editor to carry on with its default handling of the
                // action.
                return false;
            }
        });


        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<AudioHistoryEntity>() {
            @Override
            public void onItemClick(View v, int position, AudioHistoryEntity audioHistoryEntity) {
                // Opening the play panel first closes the edit panel, and setPlayIndex tells the
                // adapter which row now holds the play state.
                if (audioHistoryEntity.isShowEdit()) {
                    audioHistoryEntity.setShowEdit(false);
                }
                audioHistoryEntity.setShowPlay(!audioHistoryEntity.isShowPlay());
                adapter.setPlayIndex(position);
            }
        });
    }

    /**
     * Each share button closes the popup, then shares the file at sharePath once the event
     * manager's callback fires.
     */
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ll_wechat:
                pop.dismiss();
                VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        ShareFileUtil.getInstance(mContext).shareWechatFriend(new File(sharePath), false);
                    }
                });
                break;
            case R.id.ll_qq:
                pop.dismiss();
                VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        ShareFileUtil.getInstance(mContext).shareImageToQQ(new File(sharePath));
                    }
                });
                break;
        }
    }

    /**
     * Reloads every row, replaces the adapter contents, and shows tvWarn when the table is empty.
     * It is called on resume, after a rename or delete, and when the search text is empty.
     */
    private void showList() {
        listAda.clear();
        listAda.addAll(dao.queryAll());
        adapter.addAllAndClear(listAda);
        if (listAda.size() == 0) {
            binding.tvWarn.setVisibility(View.VISIBLE);
        } else {
            binding.tvWarn.setVisibility(View.GONE);
        }
    }

    @Override
    public void baseOnClick(View view, int position, Object item) {
        switch (view.getId()) {
            case R.id.tv_share://分享
                // Stores the path because the popup click only receives the view, not the row.
                sharePath = listAda.get(position).getPath();
                pop.show(view);
                break;
            case R.id.tv_clip:
                // Requests storage and recording permissions. The editor opens with the file path
                // under "path" only when the listener reports that permission was granted.
                PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean granted) {
                        if (granted) {
                            Bundle bundle = new Bundle();
                            bundle.putString("path", ((AudioHistoryEntity) item).getPath());
                            skipAct(AudioNewActivity.class, bundle);
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
                break;
            case R.id.tv_edit_name://重命名
                new FileNameInputDialog(mContext, new FileNameInputDialog.Callback() {
                    @Override
                    public void onYes(String name) {
                        // Forces the extension. For example, "memo" becomes "memo.wav", while
                        // "memo.wav" stays as it is. A name equal to the current one is rejected
                        // before the file is touched.
                        name = name.endsWith(".wav") ? name : name + ".wav";
                        if (name.equals(listAda.get(position).getName())) {
                            ToastUtils.showShort("名字重复,请更换名字");
                            return;
                        }
                        // An empty path from reName is treated as meaning the target name is
                        // already taken. Only after a rename succeeds is the database row given
                        // the new name and path and the list reloaded.
                        String newPath = FileUtils.reName(listAda.get(position).getPath(), name);
                        if (StringUtils.isEmpty(newPath)) {
                            ToastUtils.showShort("文件已存在,请更换名字");
                            return;
                        }

                        AudioHistoryEntity entity = listAda.get(position);
                        entity.setName(name);
                        entity.setPath(newPath);
                        dao.update(entity);
                        showList();
                        ToastUtils.showShort("重命名成功");
                    }

                    @Override
                    public void onNo() {

                    }
                }).show();
                break;
            case R.id.tv_export:
                PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean granted) {
                        if (granted) {
                            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始导出", new ConfirmDialog.OnDialogClickListener() {
                                @Override
                                public void confirm() {
                                    VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                                        @Override
                                        public void eventFinish() {
                                            // Export runs only after the permission, the confirm
                                            // dialog and the event callback, in that order. It
                                            // creates the target folder if it is missing, copies
                                            // the file there under the row's current name, and
                                            // then shows the success toast.
                                            String baseFilePath = FileUtils.getBaseFilePath(mContext, "dearxy");
                                            File file = new File(baseFilePath);
                                            if (!file.exists()) {
                                                file.mkdirs();
                                            }
                                            FileUtils.copyFile(((AudioHistoryEntity) item).getPath(), baseFilePath + File.separator + ((AudioHistoryEntity) item).getName());
                                            ToastUtils.showShort("导出成功");
                                        }
                                    });
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_delete:
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始删除", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // The file is removed from storage before its database row. The list is
                        // then reloaded so the removed row disappears.
                        FileUtils.delete(listAda.get(position).getPath());
                        dao.delete(listAda.get(position));
                        showList();
                        ToastUtils.showShort("删除成功");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    /**
     * Holds the path between a share click and the popup's choice. It stays null until the first
     * share click.
     */
    private String sharePath;

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the list matches the database each time the tab is shown
        // again.
        showList();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB2);
    }

}
