package com.telrovik.artifact.ui.mime.recorder;

import android.os.Bundle;
import android.view.View;

import com.telrovik.artifact.R;
import com.telrovik.artifact.databinding.ActivityRecorderBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class RecorderActivity extends BaseActivity<ActivityRecorderBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_recorder);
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
