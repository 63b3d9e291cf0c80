/*
 * Presents collage layout templates as non-interactive previews and tracks one selected position,
 * whose row shows a selection frame. refreshData swaps the list and redraws every row. Clicking a
 * different row records it as selected and sorts its layout into slant (type 0) or straight (type
 * 1). It then reports that type with the layout's theme number to the listener and redraws so the
 * frame moves. Selection only changes while a listener is set.
 */
package com.ixrotra.new_camera_1580.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lsrtjsgx.hygy.R;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.SquarePuzzleView;
import com.xiaopo.flying.puzzle.template.slant.NumberSlantLayout;
import com.xiaopo.flying.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼图布局适配器
 */
public class PuzzleAdapter extends RecyclerView.Adapter<PuzzleAdapter.PuzzleViewHolder> {
    private OnPuzzleItemClickListener onItemClickListener;

    /**
     * Starts empty rather than null, so the count is zero before refreshData; refreshData may
     * still store null, which getItemCount counts as zero.
     */
    private List<PuzzleLayout> layoutData = new ArrayList<>();
    /**
     * Position of the framed template; 0 frames the first row at start, and refreshData does not
     * reset it.
     */
    private int selectedNumber = 0;

    @Override
    public int getItemCount() {
        return layoutData == null ? 0 : layoutData.size();
    }

    // 刷新布局
    public void refreshData(List<PuzzleLayout> layoutData) {
        this.layoutData = layoutData;
        notifyDataSetChanged();
    }

    // 点击事件
    public void setOnItemClickListener(OnPuzzleItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final PuzzleViewHolder holder, final int position) {
        PuzzleLayout puzzleLayout = layoutData.get(position);
        // 选中
        if (selectedNumber == position) {
            holder.mFrame.setVisibility(View.VISIBLE);
        } else {
            holder.mFrame.setVisibility(View.GONE);
        }
        // The preview draws its inner and outer grid lines with touch handling off, so only the
        // row's click listener drives selection.
        holder.puzzleView.setNeedDrawLine(true);
        holder.puzzleView.setNeedDrawOuterLine(true);//最外面的边框
        holder.puzzleView.setTouchEnable(false);
        holder.puzzleView.setPuzzleLayout(puzzleLayout);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the already selected row does nothing, and with no listener set a click
                // neither changes the selection nor redraws.
                if (selectedNumber != position) {
                    if (onItemClickListener != null) {
                        int type = 0;
                        int theme = 0;
                        // For example, clicking a straight layout with theme 3 at position 2 sets
                        // selectedNumber to 2 and calls onThemeSelected(1, 3); a layout of neither
                        // class reports type 0 and theme 0.
                        if (puzzleLayout instanceof NumberSlantLayout) {
                            type = 0;
                            theme = ((NumberSlantLayout) puzzleLayout).getTheme();
                        } else if (puzzleLayout instanceof NumberStraightLayout) {
                            type = 1;
                            theme = ((NumberStraightLayout) puzzleLayout).getTheme();
                        }
                        selectedNumber = position;
                        onItemClickListener.onThemeSelected(type, theme);
                        // Rebinding every row hides the old frame and shows the new one.
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public PuzzleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vbp_item_puzzle_photos, parent, false);
        return new PuzzleViewHolder(view);
    }

    /**
     * Holds the preview and the selection frame, each looked up once when the row is inflated.
     */
    public static class PuzzleViewHolder extends RecyclerView.ViewHolder {
        SquarePuzzleView puzzleView;
        View mFrame;

        public PuzzleViewHolder(View itemView) {
            super(itemView);
            puzzleView = itemView.findViewById(R.id.puzzle);
            mFrame = itemView.findViewById(R.id.m_selector);
        }
    }

    /**
     * 关于点击事件的处理
     */
    public interface OnPuzzleItemClickListener {
        /**
         * 布局选中事件
         *
         * @param themeType  布局类型
         * @param themeIndex 该布局中第几个
         */
        void onThemeSelected(int themeType, int themeIndex);
    }
}
