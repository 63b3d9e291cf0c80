/*
 * Shows the video files named by a LiveData list of paths, each with its first frame, its length
 * in whole seconds and a selection mark, and lets the user pick or remove entries. Both LiveData
 * holders are observed with the context as lifecycle owner, so the context must be a
 * LifecycleOwner such as an activity. Any change to the list or to the selected path redraws every
 * row. Clicking a row writes its path into the shared selection, and the close icon removes the
 * entry and posts the list back.
 */
package com.ixrotra.new_camera_1580.adapter;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lsrtjsgx.hygy.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.io.IOException;
import java.util.List;

public class VideoGalleryAdapter extends BaseRecylerAdapter<String> {
    private Context context;
    private final MutableLiveData<List<String>> mutableList;
    private MutableLiveData<String> selectedFilePath = new MutableLiveData<>();

    public VideoGalleryAdapter(Context context, MutableLiveData<List<String>> mutableList, MutableLiveData<String> selectedFilePath, int layoutId) {
        // The list's current value is used at first; the observer below later replaces mDatas with
        // each new list.
        super(context, mutableList.getValue(), layoutId);
        this.context = context;
        this.mutableList = mutableList;
        mutableList.observe((LifecycleOwner) context, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                mDatas = strings;
                notifyDataSetChanged();
            }
        });
        this.selectedFilePath = selectedFilePath;
        selectedFilePath.observe((LifecycleOwner) context, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void convert(MyRecylerViewHolder myRecylerViewHolder, int position) {
        String path = mDatas.get(position);
        //数据填充
        //取第一帧
        RoundedImageView iv_image = myRecylerViewHolder.getView(R.id.round_image);
        TextView duration = myRecylerViewHolder.getView(R.id.duration);
        ImageView ic_close = myRecylerViewHolder.getView(R.id.ic_close);
        // A retriever is created, read and released on every bind on the calling thread, so the
        // frame is decoded while the row binds.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        iv_image.setImageBitmap(media.getFrameAtTime());
        // The duration metadata is in milliseconds, and integer division truncates it, so 2500
        // shows as "2s".
        duration.setText(Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000 + "s");
        try {
            media.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Rows match the selection by equal path string; only that row gets the colored border and
        // close icon, and the others reset both because rows are recycled.
        if (selectedFilePath != null && selectedFilePath.getValue() != null && selectedFilePath.getValue().equals(path)) {
            iv_image.setBorderColor(Color.parseColor("#FFFF60A4"));
            ic_close.setVisibility(View.VISIBLE);
        } else {
            iv_image.setBorderColor(Color.TRANSPARENT);
            ic_close.setVisibility(View.GONE);
        }
        myRecylerViewHolder.getHolderView().setOnClickListener(view -> {
            // Setting the selection fires the observer registered in the constructor, which
            // redraws all rows.
            selectedFilePath.setValue(mutableList.getValue().get(position));
        });
        ic_close.setOnClickListener(view -> {
            List<String> list = mutableList.getValue();
            // The same list instance is changed and set again, and setValue still notifies
            // observers, so the list observer assigns it to mDatas and refreshes.
            list.remove(position);
            mutableList.setValue(list);
        });
    }

}
