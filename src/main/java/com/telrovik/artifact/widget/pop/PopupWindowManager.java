/*
 * Shows the app's popups: a voice picker, a recording warning, an audio option chooser, a level
 * adjuster and a recorder parameter sheet. Each one is inflated fresh from its own layout. Every
 * show method stores the inflated layout in the inherited view field and a new focusable
 * PopupWindow in the inherited popWindow field. It then calls packagePopWindow() and shows the
 * window before it looks up the child views. The result goes back through a listener, and then the
 * popup dismisses itself. Because view and popWindow are shared fields, each show call replaces
 * the previous references. The dismiss calls inside a handler act on whichever popup was stored
 * last, so show only one at a time.
 */
package com.telrovik.artifact.widget.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovik.artifact.R;
import com.telrovik.artifact.common.VtbConstants;
import com.telrovik.artifact.entitys.AnchorEntity;
import com.telrovik.artifact.ui.adapter.AnchorAdapter;
import com.telrovik.artifact.ui.adapter.RecorderParameterAdapter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.widget.pop.PopupWindowBase;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowManager extends PopupWindowBase {


    /**
     * mContext is inherited and serves as both the inflater source and the view context for every
     * popup.
     */
    public PopupWindowManager(Activity context) {
        this.mContext = context;
    }


    /**
     * Lists four fixed voice entries in a three-column grid. key is handed to the adapter to mark
     * the current choice. Tapping an entry passes its AnchorEntity to the listener and closes the
     * popup.
     */
    public void shoAudioAnchor(View v, String key, OnClickListener listener) {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_audio_anchor, null, false);
        // The last argument, true, makes the popup focusable, so it takes input focus while shown.
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        popWindow.showAtLocation(new View(mContext), Gravity.BOTTOM, 0, 0);

        RecyclerView recycler = view.findViewById(R.id.recycler);
        List<AnchorEntity> anchorList = new ArrayList<>();
        anchorList.add(new AnchorEntity("0", "成熟女声"));
        anchorList.add(new AnchorEntity("1", "成熟男声"));
        anchorList.add(new AnchorEntity("3", "磁性男声"));
        anchorList.add(new AnchorEntity("4", "可爱女童"));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.addItemDecoration(new ItemDecorationPading(10));
        AnchorAdapter adapter = new AnchorAdapter(mContext, anchorList, R.layout.item_anchor);
        adapter.setKey(key);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            public void onItemClick(View view, int position, Object obj) {
                // position indexes anchorList directly, so the list must stay in the same order
                // the adapter shows. The popup closes even when there is no listener.
                if (listener != null) {
                    listener.onClick(anchorList.get(position));
                }
                popWindow.dismiss();
            }
        });
    }


    /**
     * Shows a centered warning that has no buttons of its own.
     */
    public void showRecorderWarn() {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_recorder_warn, null, false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        popWindow.showAtLocation(new View(mContext), Gravity.CENTER, 0, 0);
        ConstraintLayout con_layout = view.findViewById(R.id.con_layout);
        // The empty handler makes the layout clickable, so taps on it are consumed instead of
        // passing through.
        con_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Lets the user pick one of three radio options and report it on Save.
     */
    public void showSetAudio(View v, OnClickListener listener) {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_set_audio, null, false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        popWindow.showAtLocation(new View(mContext), Gravity.CENTER, 0, 0);
        RadioButton rb_01 = view.findViewById(R.id.rb_01);
        RadioButton rb_02 = view.findViewById(R.id.rb_02);
        RadioButton rb_03 = view.findViewById(R.id.rb_03);
        TextView tv_save = view.findViewById(R.id.tv_save);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rb_01, rb_02 and rb_03 map to "1", "2" and "3". If none is checked, no value is
                // sent but the popup still closes. If listener is null, Save does nothing at all.
                if (listener != null) {
                    if (rb_01.isChecked()) {
                        listener.onClick("1");
                    } else if (rb_02.isChecked()) {
                        listener.onClick("2");
                    } else if (rb_03.isChecked()) {
                        listener.onClick("3");
                    }
                    popWindow.dismiss();
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }


    /**
     * Shows a bottom sheet with a seek bar and reports the chosen level as a fraction on Save.
     */
    public void shoAdjustment(View v, OnClickListener listener) {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_adjustment, null, false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        popWindow.showAtLocation(new View(mContext), Gravity.BOTTOM, 0, 0);
        TextView tv_save = view.findViewById(R.id.tv_save);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_progress = view.findViewById(R.id.tv_progress);
        SeekBar seekBar = view.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows the raw progress with a percent sign, so 45 becomes "45%".
                tv_progress.setText(progress+"%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Progress is divided by 100 as a float, so 45 becomes 0.45f. A progress of
                    // zero takes the 0f branch, which gives the same value.
                    listener.onClick(seekBar.getProgress()==0?0f: Float.valueOf(seekBar.getProgress())/100);
                    popWindow.dismiss();
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }


    /**
     * Shows recorder settings prefilled from the given values: two grids for bit rate and sampling
     * rate, a channel radio pair and a noise reduction switch. On Save all four current values are
     * sent.
     */
    public void showRecorderSetParameter(String bitRate, String samplingRate, boolean binaural, boolean noiseReduction, RecorderSetParameterListener listener) {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_recorder_set_parameter, null, false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        popWindow.showAtLocation(new View(mContext), Gravity.BOTTOM, 0, 0);
        RecyclerView bitRateRecycler = view.findViewById(R.id.recycler_01);
        GridLayoutManager bitRateLayoutManager = new GridLayoutManager(mContext, 2);
        bitRateLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        bitRateRecycler.setLayoutManager(bitRateLayoutManager);
        bitRateRecycler.addItemDecoration(new ItemDecorationPading(10));
        RecorderParameterAdapter bitRateAdapter = new RecorderParameterAdapter(mContext, VtbConstants.getBitRateList(), R.layout.item_recorder_parameter);
        // The adapter's key holds the selected entry. It starts from the bitRate argument and is
        // what Save later reads.
        bitRateAdapter.setKey(bitRate);
        bitRateRecycler.setAdapter(bitRateAdapter);
        bitRateAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<SingleSelectedEntity>() {
            public void onItemClick(View view, int position, SingleSelectedEntity entity) {
                // A tap stores the new key and redraws the whole list, so the old selection's look
                // is cleared.
                bitRateAdapter.setKey(entity.getKey());
                bitRateAdapter.notifyDataSetChanged();
            }
        });

        RecyclerView samplingRateRecycler = view.findViewById(R.id.recycler_02);
        GridLayoutManager samplingRateLayoutManager = new GridLayoutManager(mContext, 2);
        samplingRateLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        samplingRateRecycler.setLayoutManager(samplingRateLayoutManager);
        samplingRateRecycler.addItemDecoration(new ItemDecorationPading(10));
        RecorderParameterAdapter samplingRateAdapter = new RecorderParameterAdapter(mContext, VtbConstants.getSamplingRateList(), R.layout.item_recorder_parameter);
        // The sampling rate grid keeps its selection the same way, through its own adapter key.
        samplingRateAdapter.setKey(samplingRate);
        samplingRateRecycler.setAdapter(samplingRateAdapter);
        samplingRateAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<SingleSelectedEntity>() {
            public void onItemClick(View view, int position, SingleSelectedEntity entity) {
                samplingRateAdapter.setKey(entity.getKey());
                samplingRateAdapter.notifyDataSetChanged();
            }
        });

        TextView tv_save = view.findViewById(R.id.tv_save);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        RadioButton rb_01 = view.findViewById(R.id.rb_01);
        RadioButton rb_02 = view.findViewById(R.id.rb_02);
        Switch switch01 = view.findViewById(R.id.switch01);
        // binaural true checks rb_02 and false checks rb_01. Both buttons are set explicitly, so
        // the pair never starts with both on or both off.
        if(binaural){
            rb_02.setChecked(true);
            rb_01.setChecked(false);
        }else {
            rb_01.setChecked(true);
            rb_02.setChecked(false);
        }
        switch01.setChecked(noiseReduction);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Both keys are read from the adapters at tap time, so the latest grid taps
                    // are what gets reported. A checked rb_02 is sent as binaural true. With a
                    // null listener the popup stays open.
                    listener.recorderSetParameter(bitRateAdapter.getKey(),samplingRateAdapter.getKey(),rb_02.isChecked(),switch01.isChecked());
                    popWindow.dismiss();
                }
            }
        });
    }

    /**
     * The callback's parameters match the inputs of showRecorderSetParameter, so saved values can
     * be passed back in to prefill the next showing.
     */
    public interface RecorderSetParameterListener {
        void recorderSetParameter(String bitRate, String samplingRate, boolean binaural, boolean noiseReduction);
    }
}
