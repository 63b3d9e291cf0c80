/*
 * Shows videos with a centre-cropped thumbnail, name and time, and replaces its contents through
 * updateData. updateData diffs the current list against the new one, so only changed rows are
 * notified and rebound. Rows match by id and count as unchanged when path, size and duration are
 * all equal.
 */
package com.ixrotra.new_camera_1580.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lsrtjsgx.hygy.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.ixrotra.new_camera_1580.entitys.VideoEntity;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends BaseRecylerAdapter<VideoEntity> {
    private Context context;
    private OnMoreClickListener onMoreClickListener;

    public VideoAdapter(Context context, List<VideoEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder myRecylerViewHolder, int position) {
        VideoEntity entity = mDatas.get(position);
        RoundedImageView iv_image = myRecylerViewHolder.itemView.findViewById(R.id.iv_image);
        // A placeholder shows while loading; DiskCacheStrategy.ALL caches both the source and the
        // cropped result, so scrolling back reloads from disk.
        Glide.with(context)
                .load(entity.getPath())
                .placeholder(R.drawable.ic_base_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(iv_image);
        myRecylerViewHolder.setText(R.id.tv_title, entity.getName());
        myRecylerViewHolder.setText(R.id.tv_time, entity.getTime());
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public interface OnMoreClickListener {

    }
    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public void updateData(List<VideoEntity> newData) {
        // A null argument is treated as an empty list, so every current row is removed.
        if (newData == null) {
            newData = new ArrayList<>();
        }
        // The callback holds mDatas itself rather than a copy, so calculateDiff must run before
        // clear and addAll; in the reverse order it would compare the new list with itself and
        // find no changes.
        DiffUtil.Callback callback = new VideoDiffCallback(mDatas, newData);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
        mDatas.clear();
        mDatas.addAll(newData);
        // Dispatched after the swap so the notifications describe the list the adapter now holds.
        diffResult.dispatchUpdatesTo(this);
    }

    private static class VideoDiffCallback extends DiffUtil.Callback {
        private final List<VideoEntity> oldList;
        private final List<VideoEntity> newList;

        public VideoDiffCallback(List<VideoEntity> oldList, List<VideoEntity> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public boolean areContentsTheSame(int oldPos, int newPos) {
            VideoEntity old = oldList.get(oldPos);
            VideoEntity _new = newList.get(newPos);
            // A row whose id matches but whose path, size or duration differ is rebound as a
            // change rather than removed and inserted again.
            return old.getPath().equals(_new.getPath()) && old.getSize() == _new.getSize() &&
                    old.getDuration() == _new.getDuration();
        }

        @Override
        public boolean areItemsTheSame(int oldPos, int newPos) {
            return oldList.get(oldPos).getId() == newList.get(newPos).getId(); // 使用唯一标识符
        }
        @Override
        public int getNewListSize() { return newList.size(); }
        @Override
        public int getOldListSize() { return oldList.size(); }
    }
}
