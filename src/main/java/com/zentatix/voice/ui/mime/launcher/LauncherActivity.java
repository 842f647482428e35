/*
 * A splash screen that waits about two seconds, then asks for privacy consent before moving on to
 * the main screen. A one-second interval counts down, and when it completes the stored consent
 * flag is checked. Without the flag a permissions dialog appears: accepting starts third-party
 * SDKs, tells the presenter to continue and saves the flag, while declining exits the app. The
 * view callback toMain starts VTBCore, then plays the splash event in the layout's container and
 * opens MainActivity when it finishes.
 */
package com.zentatix.voice.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.viterbi.basecore.VTBCore;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.zentatix.voice.R;
import com.zentatix.voice.common.App;
import com.zentatix.voice.databinding.ActivityLauncherBinding;
import com.zentatix.voice.ui.mime.main.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract.Presenter> implements LauncherContract.View {
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenter(this));
        // interval emits 0, 1 and 2 at 0 s, 1 s and 2 s. map turns these into 2, 1 and 0, and
        // take(3) completes after the third value, so permissionsCheck runs about two seconds
        // after creation. The observer runs on the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long elapsedSeconds) throws Exception {

                        return (int) (2 - elapsedSeconds);
                    }
                }).take(3).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so onDestroy can cancel a countdown that has not finished.
                countdown = d;
            }

            @Override
            public void onNext(Integer integer) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                permissionsCheck();
            }
        });
    }

    @Override
    public void onClickCallback(View view) { }

    @Override
    public void bindEvent() { }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would run the privacy check and show its dialog on a dead screen.
        if (countdown != null) {
            countdown.dispose();
        }
    }

    @Override
    public void initView() { }

    @Override
    public void toMain() {

        VTBCore.init(this, App.viterbi_app_channel, new VTBCore.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();
            }
        });
    }

    private void start() {
        // MainActivity is opened only from the splash event's finish callback.
        VTBEventMgr.getInstance().statEventSplash(LauncherActivity.this, binding.container, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // finish() removes the launcher from the back stack, so pressing Back on the main
                // screen does not return here.
                finish();
            }
        });
    }

    private void permissionsCheck() {
        // The dialog keeps appearing on each launch until the user accepts it once.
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
                App.getInstance().initThirdSdk();
                presenter.initWithPermissions();
                // The flag is saved only on accept, so later launches go straight to
                // initWithPermissions.
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {

                // Declining leaves the flag unset, so the dialog appears again on the next launch.
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                UserPrivacyOrAgreementActivity.startActivity(LauncherActivity.this, UserPrivacyOrAgreementActivity.PRIVACY.privacy.name(), App.viterbi_app_channel, "录音器专家", "示例企业");
            }

            @Override
            public void onXieyi() {
                // The agreement page is started with an explicit intent carrying the type and two
                // name extras. The privacy page above is opened through the helper method instead.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "示例企业");
                intent.putExtra("replayAppName", "录音器专家");
                startActivity(intent);
            }
        });
        permissionsDialog.show();
    }
}
