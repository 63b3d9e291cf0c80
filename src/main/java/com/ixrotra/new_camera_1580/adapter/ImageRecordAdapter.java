/*
 * Lists past edits as image thumbnails. Each entry's stored image path goes to Glide, which loads
 * it asynchronously into the row's image view and replaces whatever a recycled row showed before.
 */
package com.ixrotra.new_camera_1580.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lsrtjsgx.hygy.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.ixrotra.new_camera_1580.entitys.EditHistoryEntity;

import java.util.List;

public class ImageRecordAdapter extends BaseRecylerAdapter<EditHistoryEntity> {
    /**
     * Kept so each Glide request in convert is scoped to this context.
     */
    private Context context;
    public ImageRecordAdapter(Context context, List<EditHistoryEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder myRecylerViewHolder, int position) {
        ImageView iv_image = myRecylerViewHolder.itemView.findViewById(R.id.iv_image);
        Glide.with(context)
                .load(mDatas.get(position).getImagePath())
                .into(iv_image);
    }
}
