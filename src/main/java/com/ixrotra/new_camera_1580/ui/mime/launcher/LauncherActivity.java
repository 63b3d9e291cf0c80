/*
 * Startup screen that gates the app on privacy consent, then shows a splash ad before opening
 * MainActivity. Consent is stored in SharedPreferences. Later launches therefore skip the dialog
 * and call presenter.proceed at once, while a first launch calls it only after the user accepts.
 * When toMain is invoked it initializes AdManager, shows the splash in binding.container, and
 * moves to MainActivity when the ad finishes. Touches on the masker view are swallowed while the
 * splash is visible.
 */
package com.ixrotra.new_camera_1580.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.lsrtjsgx.hygy.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.ixrotra.new_camera_1580.common.App;
import com.ixrotra.new_camera_1580.databinding.ActivityLauncherBinding;
import com.ixrotra.new_camera_1580.ui.mime.main.MainActivity;
import com.ixrotra.new_camera_1580.utils.VTBStringUtils;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, because the agreed branch calls
        // presenter.proceed immediately.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    /**
     * 权限隐私政策校验
     */
    private void permissionsCheck(){
        // True once onYes has stored agreement on an earlier run.
        boolean isArgeePermission = SharedPreferencesUtil.getArgeePrivacy(this);
        if (!isArgeePermission) {
            showPermissionsDialog();
        } else {
            presenter.proceed();
        }
    }

    private void showPermissionsDialog(){
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onNo() {
                // Declining exits the whole application.
                VTBApplication.getInstance().exit();
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Studio Ltd.");
                intent.putExtra("replayAppName", "甜蕉时光");
                intent.putExtra("app_terms", App.TERMS_URL);
                startActivity(intent);
            }

            @Override
            public void onYinsi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Studio Ltd.");
                intent.putExtra("replayAppName", "甜蕉时光");
                intent.putExtra("channelType", App.CHANNEL_NAME);
                intent.putExtra("app_privacy", App.PRIVACY_URL);
                startActivity(intent);
            }

            @Override
            public void onYes() {
                // Third-party SDKs start only after consent; the agreement is then saved so later
                // launches skip the dialog.
                VTBApplication.getInstance().initThirdSdk();
                presenter.proceed();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }
        });
        // Showing a dialog on an activity that is finishing can fail, so it is skipped then.
        if (!mContext.isFinishing()){
            dialog.show();
        }
    }

    private void start(){
        // The splash ad fills binding.container. MainActivity starts only from the finish
        // callback, and finish removes the launcher from the back stack.
        AdManager.getInstance().showSplashAd(this, binding.container, new AdManager.OnAdFinishListener() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // The background is looked up by resource name and left unchanged when no such drawable
        // exists.
        Drawable drawable = VTBStringUtils.getImageByName(mContext, "aa_bg_launch");
        if (drawable != null){
            binding.conBg.setBackground(drawable);
        }
    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch so nothing underneath reacts while the splash
                // is up; otherwise the event passes through.
                if (AdManager.getInstance().isSplashShowing()){
                    //事件被消耗
                    return true;
                }else {
                    return false;
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void toMain() {
        // start runs only from the init callback, so the splash is requested after ad
        // initialization completes.
        AdManager.getInstance().init(this, App.CHANNEL_NAME, new AdManager.OnInitListener() {
            @Override
            public void onInitialized() {
                start();
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }


}
