/*
 * Shows the records stored in the local database as a two-column grid, and opens VideoShowActivity
 * for the record that is tapped. initView builds the shared list, the adapter and the grid, then
 * starts the first load through showList. onResume calls showList again so the grid follows
 * changes to the table. bindEvent uses adapter, which initView creates, so initView must run
 * before it. The list field links the pieces: showList refills it and the click handler indexes
 * into it.
 */
package com.ixrotra.new_camera_1580.ui.mime.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lsrtjsgx.hygy.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.new_camera_1580.adapter.RecordAdapter;
import com.ixrotra.new_camera_1580.dao.DatabaseManager;
import com.ixrotra.new_camera_1580.databinding.ActivityWorkVideoBinding;
import com.ixrotra.new_camera_1580.entitys.RecordEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WorkVideoActivity extends WrapperBaseActivity<ActivityWorkVideoBinding, BasePresenter> {

    /**
     * The list handed to the adapter. The item-click handler reads records from it by position, so
     * it must hold the same entries, in the same order, as the grid shows.
     */
    private List<RecordEntity> list;
    private RecordAdapter adapter;


    @SuppressLint("CheckResult")
    private void showList() {
        // 使用RxJava在后台线程执行耗时操作
        Observable.create((ObservableOnSubscribe<List<RecordEntity>>) emitter -> {
                    // The whole table is read once and emitted as a single list. An empty table
                    // gives an empty list, which shows tvDataEmpty below.
                    emitter.onNext(DatabaseManager.getInstance(mContext).getRecordDao().getAll());
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io()) // 在子线程执行耗时操作
                .observeOn(AndroidSchedulers.mainThread()) // 切换回主线程更新UI
                .subscribe(new Consumer<List<RecordEntity>>() {
                    @Override
                    public void accept(List<RecordEntity> videoBeans) throws Exception {
                        // Clearing first means each call replaces the contents rather than
                        // appending. Without it, every onResume would add the rows again.
                        list.clear();
                        list.addAll(videoBeans);

                        adapter.addAllAndClear(list);
                        // The empty label follows the size after each refresh. It is shown for
                        // zero records and hidden as soon as one exists.
                        if (list.size() == 0) {
                            binding.tvDataEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvDataEmpty.setVisibility(View.GONE);
                        }


                    }
                }, e -> {
                    // 忽略错误
                });
    }

    @Override
    public void bindEvent() {
        // Clicks from the binding go to onClickCallback, which only acts on the title back icon.
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object t) {
                Intent intent = new Intent(mContext, VideoShowActivity.class);
                // The record is looked up in list by the clicked position. Its video URL is passed
                // under the "videourl" extra key.
                intent.putExtra("videourl", list.get(position).getVideoUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        initToolBar("我的作品");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        list = new ArrayList<>();
        // Two items per row, with 16 of padding applied by the item decoration.
        binding.dataRec.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.dataRec.addItemDecoration(new ItemDecorationPading(16));
        adapter = new RecordAdapter(mContext, list,  R.layout.item_video);
        binding.dataRec.setAdapter(adapter);
        showList();

        CoreManager.getInstance().showInContainer(this,binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before anything reads binding, because binding belongs to this
        // layout.
        setDataBindingLayout(R.layout.activity_work_video);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so that records added while this screen was hidden appear in the
        // grid.
        showList();
    }
}
