/**
 * Stand-in for the base library's WrapperBaseActivity: a BaseActivity whose layout sits below a
 * toolbar row (back arrow and title) built in code.
 */
package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WrapperBaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<B, P> {

    private LinearLayout toolBar;
    private ImageView imageViewLeft;
    private TextView topicTitle;

    @Override
    protected void setDataBindingLayout(int layoutId) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setFitsSystemWindows(true);

        toolBar = new LinearLayout(this);
        toolBar.setOrientation(LinearLayout.HORIZONTAL);
        toolBar.setGravity(Gravity.CENTER_VERTICAL);
        imageViewLeft = new ImageView(this);
        int pad = (int) (12 * density);
        imageViewLeft.setPadding(pad, pad, pad, pad);
        imageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolBar.addView(imageViewLeft, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));
        topicTitle = new TextView(this);
        topicTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        topicTitle.setGravity(Gravity.CENTER);
        toolBar.addView(topicTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        View spacer = new View(this);
        toolBar.addView(spacer, new LinearLayout.LayoutParams((int) (48 * density), 1));
        root.addView(toolBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, root, false);
        root.addView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // The page's background runs on under the toolbar, which setToolBarBg(null) leaves clear.
        Drawable pageBg = binding.getRoot().getBackground();
        if (pageBg != null && pageBg.getConstantState() != null) {
            root.setBackground(pageBg.getConstantState().newDrawable());
        }
        setContentView(root);
        mContext = this;
        initView();
        bindEvent();
    }

    protected void initToolBar(String title) {
        topicTitle.setText(title);
    }

    protected void setToolBarBg(Drawable drawable) {
        toolBar.setBackground(drawable);
    }

    protected TextView getTopicTitle() {
        return topicTitle;
    }

    protected ImageView getImageViewLeft() {
        return imageViewLeft;
    }
}
