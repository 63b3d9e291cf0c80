/*
 * Shows one thumbnail bitmap per filter with its name from a separate name array, and marks the
 * selected entry with a border color and a bold label. Names are looked up by the same position as
 * the bitmaps, so the caller must call setFilters with an array at least as long as the bitmap
 * list before any row binds. setSelectedIndex only stores the index, so the list must be refreshed
 * before the highlight moves.
 */
package com.ixrotra.new_camera_1580.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lsrtjsgx.hygy.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class FilterAdapter extends BaseRecylerAdapter<Bitmap> {

    /**
     * Names kept in step with the bitmap list: the row at position n shows filters[n] under bitmap
     * n.
     */
    private String[] filters;
    /**
     * Starts at 0, so the first entry is highlighted until another index is set.
     */
    private int selectedIndex = 0;
    private Context context;

    public FilterAdapter(Context context, List<Bitmap> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder myRecylerViewHolder, int position) {

        ImageView ivAvater = myRecylerViewHolder.getImageView(R.id.avater);
        TextView tvFilterName = myRecylerViewHolder.getTextView(R.id.tv_filter_name);

        //头像边框
        RoundedImageView riIvItemAvater = myRecylerViewHolder.getView(R.id.avater);
        //头像TEXT
        TextView riTvName = myRecylerViewHolder.getView(R.id.tv_filter_name);
        //画笔
        TextPaint avaterTextPaint = riTvName.getPaint();

        ivAvater.setImageBitmap(mDatas.get(position));
        tvFilterName.setText(filters[position]);

        //选中效果
        if (selectedIndex == position) {
            //设置边框颜色
            riIvItemAvater.setBorderColor(-1145424);
            //文字加粗
            avaterTextPaint.setFakeBoldText(true);
        } else {//未选中
            riIvItemAvater.setBorderColor(android.graphics.Color.TRANSPARENT);
            riTvName.setTextColor(ContextCompat.getColor(context, R.color.colorWhiteFFF));
            avaterTextPaint.setFakeBoldText(false);
        }
    }

    public String getFilters(int index) {
        return filters[index];
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setFilters(String[] filters) {
        this.filters = filters;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
