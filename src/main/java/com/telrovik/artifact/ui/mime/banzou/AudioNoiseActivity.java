package com.telrovik.artifact.ui.mime.banzou;

import android.os.Bundle;
import android.view.View;

import com.telrovik.artifact.R;
import com.telrovik.artifact.databinding.ActivityAudioNoiseBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class AudioNoiseActivity extends BaseActivity<ActivityAudioNoiseBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_audio_noise);
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
