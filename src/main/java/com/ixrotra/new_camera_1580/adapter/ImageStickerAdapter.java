/*
 * Shows stickers where each item is an Integer passed straight to Glide as the load source, and
 * Glide treats an Integer source as a drawable resource id.
 */
package com.ixrotra.new_camera_1580.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lsrtjsgx.hygy.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ImageStickerAdapter extends BaseRecylerAdapter<Integer> {
    private Context context;
    public ImageStickerAdapter(Context context, List<Integer> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder myRecylerViewHolder, int position) {
        // Looks up the id iv_img, not iv_image as the other adapters do, so the item layout must
        // declare that id.
        ImageView iv_image = myRecylerViewHolder.itemView.findViewById(R.id.iv_img);
        Glide.with(context)
                .load(mDatas.get(position))
                .into(iv_image);
    }
}
