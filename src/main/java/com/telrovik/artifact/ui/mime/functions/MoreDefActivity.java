/*
 * Shows a two-column grid of nine audio tools and sends a tap to the matching screen. Tap 0 opens
 * the dubbing screen directly. Taps 1 to 8 first ask for storage permissions, record the tapped
 * position in toolPosition and launch the audio list through launcher. When the list returns a
 * chosen item, the result callback reads toolPosition again to pick the tool screen, and passes it
 * the item's path and duration in a Bundle. The position stored before launch must therefore still
 * be in toolPosition when the result arrives.
 */
package com.telrovik.artifact.ui.mime.functions;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.telrovik.artifact.R;
import com.telrovik.artifact.databinding.ActivityMoreDefBinding;
import com.telrovik.artifact.ui.adapter.MoreDefAdapter;
import com.telrovik.artifact.ui.mime.audioList.AudioListActivity;
import com.telrovik.artifact.ui.mime.banzou.AudioNoiseActivity;
import com.telrovik.artifact.ui.mime.banzou.StereoActivity;
import com.telrovik.artifact.ui.mime.banzou.VariableSpeedActivity;
import com.telrovik.artifact.ui.mime.banzou.VolumeAdjustActivity;
import com.telrovik.artifact.ui.mime.cropping.CroppingActivity;
import com.telrovik.artifact.ui.mime.splicing.SplicingActivity;
import com.telrovik.artifact.ui.mime.text.AudioToTextActivity;
import com.telrovik.artifact.ui.mime.text.TextToAudioActivity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能：更多功能效果
 */
public class MoreDefActivity extends BaseActivity<ActivityMoreDefBinding, BasePresenter> {

    /**
     * Grid titles, filled from names in onCreate. Arrays.asList gives a fixed-size list backed by
     * names, so adding to or removing from it throws.
     */
    private List<String> listName = new ArrayList<>();
    /**
     * Icon resource ids in the same order as listName, so index i pairs the i-th title with the
     * i-th icon.
     */
    private List<Integer> ivList = new ArrayList<>();
    /**
     * Each index here is the position that both the click switch and the result switch act on.
     * Reordering titles therefore needs matching edits to ivs and to both switches.
     */
    private String[] names = new String[]{"智能配音", "语音转文字", "立体合成", "音频降噪", "音量调节", "变速变调", "格式转换", "音频编辑", "截取"};
    /**
     * Must hold at least as many entries as names, because onCreate reads ivs[i] for every index
     * of names. Both arrays have nine entries.
     */
    private int[] ivs = new int[]{
            R.mipmap.iv_more_def01,
            R.mipmap.iv_more_def02,
            R.mipmap.iv_more_def03,
            R.mipmap.iv_more_def05,
            R.mipmap.iv_more_def06,
            R.mipmap.iv_more_def07,
            R.mipmap.iv_more_def08,
            R.mipmap.iv_more_def09,
            R.mipmap.iv_more_def10
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout before the binding.rvMoreDef calls below, which need it.
        setDataBindingLayout(R.layout.activity_more_def);

        listName = Arrays.asList(names);
        // Boxes each icon id into ivList. The loop is bounded by names.length, so the two lists
        // come out the same size.
        for (int i = 0; i < names.length; i++) {
            ivList.add(ivs[i]);
        }

        MoreDefAdapter adapter = new MoreDefAdapter(mContext, R.layout.item_more_def, ivList, listName);
        // A span count of 2 with vertical orientation lays the nine items out in rows of two: four
        // full rows, then a last row holding the ninth item alone.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvMoreDef.setLayoutManager(gridLayoutManager);
        binding.rvMoreDef.setAdapter(adapter);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                // The position decides the tool: 0 opens directly, and every other case first
                // picks an audio file and remembers the position in toolPosition.
                switch (position) {
                    case 0:
                        //智能配音
                        skipAct(TextToAudioActivity.class);
                        break;
                    case 1://语音转文字
                        pickAudio(1);
                        break;
                    case 2://立体声
                        pickAudio(2);
                        break;
                    case 3://"音频降噪":
                        pickAudio(3);
                        break;
                    case 4://"音量调节":
                        pickAudio(4);
                        break;
                    case 5://"变速变调":
                        pickAudio(5);
                        break;
                    case 6://"格式转换":
                        // Format conversion uses the two-argument overload, which tags the list
                        // request with a type and leaves out the maxtime extra.
                        pickAudio(position, "type_transformation");
                        break;
                    case 7://"音频编辑":
                        pickAudio(7);
                        break;
                    case 8://"截取":
                        pickAudio(8);
                        break;
                    default:
                        // Reached only if the adapter reports a position above 8. It just shows
                        // the raw position.
                        ToastUtils.showShort("i:" + position);
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        // Hands onClickCallback to the layout's click variable, so views wired to it in the layout
        // are routed here.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the back icon is handled. Clicks from any other view id do nothing.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Tool chosen at tap time, read back in the launcher callback after the audio list returns. It
     * is set only once permission is granted, so a denied request leaves the previous value in
     * place.
     */
    private int toolPosition;

    /**
     * Requests write and read external storage. Only on grant does it store the position and open
     * the audio list with maxtime 60000; the result lands in launcher's callback. On denial
     * nothing is launched.
     */
    private void pickAudio(int position) {
        XXPermissionManager.requestPermissions(MoreDefActivity.this, false, ((granted) -> {
            if (granted) {
                toolPosition = position;
                Intent intent = new Intent(mContext, AudioListActivity.class);
                intent.putExtra("maxtime", 60000);
                launcher.launch(intent);
            }
        }), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    /**
     * Same as pickAudio(int) but with an optional "type" extra instead of the max-time extra. An
     * empty or null type sends no extra.
     */
    private void pickAudio(int position, String type) {
        XXPermissionManager.requestPermissions(MoreDefActivity.this, false, ((granted) -> {
            if (granted) {
                toolPosition = position;
                Intent intent = new Intent(mContext, AudioListActivity.class);
                if (!StringUtils.isEmpty(type)) {
                    intent.putExtra("type", type);
                }
                launcher.launch(intent);
            }
        }), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private ActivityResultLauncher launcher
            = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled pick, a missing Intent or a missing audio extra all end here without
            // opening a screen or showing a message.
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                    // The cast assumes the list returns an AudioItemBaseEntity under the audio
                    // key.
                    AudioItemBaseEntity item = (AudioItemBaseEntity) result.getData().getSerializableExtra("audio");
                    if (item != null) {
                        LogUtil.e("----------------", item.getUrl());
                        // Every tool screen reached below receives the same two keys, path and
                        // duration.
                        Bundle bundle = new Bundle();
                        bundle.putString("path", item.getUrl());
                        bundle.putString("duration", item.getDuration());
                        // Sends path and duration to the tool chosen by toolPosition; position 6 reaches
                        // the default toast.
                        switch (toolPosition) {
                            case 1://语音转文字
                                skipAct(AudioToTextActivity.class, bundle);
                                break;
                            case 2://立体声
                                skipAct(StereoActivity.class, bundle);
                                break;
                            case 3:
                                skipAct(AudioNoiseActivity.class, bundle);
                                break;
                            case 4://音量调节
                                skipAct(VolumeAdjustActivity.class, bundle);
                                break;
                            case 5://变速变调
                                skipAct(VariableSpeedActivity.class, bundle);
                                break;
                            case 7:
                                skipAct(SplicingActivity.class, bundle);
                                break;
                            case 8:
                                skipAct(CroppingActivity.class, bundle);
                                break;
                            default:
                                ToastUtils.showShort("i:" + toolPosition);
                                break;
                        }
                    }

                }
            }
        }
    });

}
