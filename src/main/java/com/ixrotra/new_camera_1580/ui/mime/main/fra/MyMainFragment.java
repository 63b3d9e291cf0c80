/*
 * Shows the "my" tab. A switch shows and stores a personalization flag kept by CoreManager, and
 * clickable rows open the about, feedback, privacy-policy and terms screens. All row clicks go
 * through one binding-level listener and are sorted by view id in onClickCallback. The privacy and
 * terms screens share one activity and are told apart by the "type" extra, with the matching link
 * taken from App. Each resume reports the MY_MAIN page to CoreManager.
 */
package com.ixrotra.new_camera_1580.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.lsrtjsgx.hygy.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.JumpPermissionManagement;
import com.ixrotra.new_camera_1580.common.App;
import com.ixrotra.new_camera_1580.databinding.FraMainMyBinding;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        boolean personalized = CoreManager.getInstance().isPersonalizedEnabled(getLifecycleActivity());
        // The stored value is applied before the listener is attached, so loading it does not
        // write it straight back through setPersonalizedEnabled.
        binding.stGxh.setChecked(personalized);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CoreManager.getInstance().setPersonalizedEnabled(getLifecycleActivity(), isChecked);
            }
        });

        // The permission-settings row is hidden here, so the first branch of onClickCallback fires
        // only if that row is made visible again.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View v) {
        // Ids that match no branch fall through and do nothing.
        int id = v.getId();
        if(id==R.id.ll_yinsi_setting){
            new JumpPermissionManagement(getLifecycleActivity()).jumpPermissionPage();
        }else if(id==R.id.ll_mine_about_us){
            skipAct(AboutActivity.class);
        }else if(id==R.id.ll_mine_message){
            skipAct(FeedbackActivity.class);
        }else if(id==R.id.ll_mine_yinsi){
            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            // The privacy screen receives the channel name and the privacy link. The terms branch
            // below sends the terms link and no channel.
            intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
            intent.putExtra("replayCompanyName", "Sample Studio");
            intent.putExtra("replayAppName", "甜蕉时光");
            intent.putExtra("channelType",  App.CHANNEL_NAME);
            intent.putExtra("app_privacy", App.PRIVACY_URL);
            startActivity(intent);
        }else if(id==R.id.ll_mine_tiaokuan){
            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
            intent.putExtra("replayCompanyName", "Sample Studio");
            intent.putExtra("replayAppName", "甜蕉时光");
            intent.putExtra("app_terms", App.TERMS_URL );
            startActivity(intent);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reports this page to CoreManager on every resume, not just the first display.
        CoreManager.getInstance().onPageResume(getLifecycleActivity(), PageType.MY_MAIN);
    }
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }
}
