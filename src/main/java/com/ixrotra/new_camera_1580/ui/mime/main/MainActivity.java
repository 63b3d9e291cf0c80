/*
 * Hosts three tab pages in a ViewPager2 with swiping turned off, so pages change only through
 * three radio buttons. Checking a button moves the pager to the matching index. The pager's
 * page-selected callback then checks the matching button with its listener detached, so the two
 * never call each other in a loop. The fragment list and the button list share the index order 0,
 * 1, 2, and the two lists must stay aligned for both directions to work.
 */
package com.ixrotra.new_camera_1580.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lsrtjsgx.hygy.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.ixrotra.new_camera_1580.databinding.ActivityMainBinding;
import com.ixrotra.new_camera_1580.ui.mime.main.fra.MyMainFragment;
import com.ixrotra.new_camera_1580.ui.mime.main.fra.OneMainFragment;
import com.ixrotra.new_camera_1580.ui.mime.main.fra.TwoMainFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> implements BaseView {
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private MyMainFragment myFra;

    /**
     * The order must match mFragmentList, because onPageSelected picks a button by page position.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();


    /**
     * Ignores events where isChecked is false, such as the previously checked button being
     * unchecked, so each switch moves the pager only once.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                switch (compoundButton.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(2);
                        break;
                }
            }
        }
    };


    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(myFra);


        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter adapter = new MainPager2Adapter(this, mFragmentList);
        // A limit of 3 covers every page, so switching tabs keeps the other pages alive instead of
        // rebuilding them.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(adapter);
        // Swiping is disabled, so only the radio buttons can change the page.
        binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Detaching the listener before setChecked stops onCheckedChanged from calling
                // setCurrentItem again. For example, setCurrentItem(1) leads to onPageSelected(1),
                // which checks rbTwo silently and then reattaches the listener.
                RadioButton rdo = radiobuttons.get(position);
                rdo.setOnCheckedChangeListener(null);
                rdo.setChecked(true);
                rdo.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        // The listeners are attached after the pager callback is registered, so the first button
        // press already syncs both ways.
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        CoreManager.getInstance().onMainInit(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void networkstateChange(boolean netEnable) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
