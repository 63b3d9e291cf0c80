/*
 * Lists recorded entries, each with a Glide thumbnail loaded from its video URL and its name as
 * the title. Duration and time share one line, joined by two spaces, so values "a" and "b" show as
 * "a  b".
 */
package com.ixrotra.new_camera_1580.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lsrtjsgx.hygy.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.ixrotra.new_camera_1580.entitys.RecordEntity;

import java.util.List;

public class RecordAdapter extends BaseRecylerAdapter<RecordEntity> {
    private Context context;
    public RecordAdapter(Context context, List<RecordEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder myRecylerViewHolder, int position) {
        // Views are found on the item view and filled on every bind, so recycled rows always show
        // the current entry.
        ImageView iv_image = myRecylerViewHolder.itemView.findViewById(R.id.iv_image);
        Glide.with(context)
                .load(mDatas.get(position).getVideoUrl())
                .into(iv_image);
        myRecylerViewHolder.setText(R.id.tv_title, mDatas.get(position).getName());
        myRecylerViewHolder.setText(R.id.tv_time, mDatas.get(position).getDuration() + "  " + mDatas.get(position).getTime());
    }
}
