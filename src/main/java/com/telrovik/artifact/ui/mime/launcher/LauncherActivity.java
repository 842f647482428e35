/*
 * Runs the launch screen: a short countdown, then a privacy-consent check, then SDK setup, a
 * splash step and the main page. The countdown completes after about two seconds and calls
 * permissionsCheck. That method either shows the consent dialog or, if consent was saved earlier,
 * goes straight to presenter.initWithPermissions. toMain, the contract's View method, initializes
 * VTBCore and then runs start, whose callback opens MainActivity and finishes this screen. The
 * countdown subscription is kept in a field so onDestroy can cancel it.
 */
package com.telrovik.artifact.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telrovik.artifact.R;
import com.telrovik.artifact.common.App;
import com.telrovik.artifact.databinding.ActivityLauncherBinding;
import com.telrovik.artifact.ui.mime.main.MainActivity;
import com.viterbi.basecore.VTBCore;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 启动页面
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract.Presenter> implements LauncherContract.View {
    /**
     * Set from onSubscribe, so it holds the handle before the first tick arrives.
     */
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // Creates the presenter on which permissionsCheck and onYes later call
        // initWithPermissions.
        createPresenter(new LauncherPresenter(this));
        //倒计时结束后检查隐私授权
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) throws Exception {
                        // Turns the ticks 0, 1, 2 into a remaining count of 2, 1, 0.
                        return 2 - increaseTime.intValue();
                    }
                })
                .take(3)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdown = d;
                    }

                    // The remaining count is not displayed; only completion matters.
                    @Override
                    public void onNext(Integer value) {

                    }

                    // Errors are swallowed, and permissionsCheck is then never reached.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // take(3) stops after the third tick. Since interval starts with zero
                        // delay, that tick comes two seconds after subscribing. observeOn delivers
                        // this on the main thread, where the dialog can be shown.
                        permissionsCheck();
                    }
                });
    }

    private void start() {
        //开屏展示，结束后进入主页
        VTBEventMgr.getInstance().statEventSplash(this, binding.container, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                // Runs only once the splash step reports it has finished. Finishing here keeps the
                // launcher off the back stack.
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
    }


    @Override
    public void bindEvent() {

    }


    @Override
    public void onClickCallback(View v) {

    }

    private void permissionsCheck() {
        // In this code the flag is written only in onYes, so the dialog appears on each launch
        // until the user accepts.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            showPermissionsDialog();
        } else {
            presenter.initWithPermissions();
        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog permissionsDialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                // On acceptance the third-party setup runs before initWithPermissions, and the
                // consent is saved last.
                App.getInstance().initThirdSdk();
                presenter.initWithPermissions();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                // Declining exits the app instead of continuing without consent.
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                // Opens the privacy text. Unlike onXieyi, it also passes the channel type.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "录音全能精灵");
                intent.putExtra("channelType", App.viterbi_app_channel);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "录音全能精灵");
                startActivity(intent);
            }
        });
        // Skips the dialog if the activity is already finishing, since a dialog cannot attach to a
        // finishing window.
        if (!mContext.isFinishing()) {
            permissionsDialog.show();
        }
    }

    @Override
    public void toMain() {
        //开启主页
        VTBCore.init(this, App.viterbi_app_channel, new VTBCore.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would check privacy and open the main page for a dead screen.
        if (countdown != null) {
            countdown.dispose();
        }
    }
}
