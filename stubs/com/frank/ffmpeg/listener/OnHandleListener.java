// Stand-in for FFmpegAndroid's OnHandleListener: what FFmpegHandler reports while ffmpeg runs.
package com.frank.ffmpeg.listener;

public interface OnHandleListener {
    void onBegin();

    void onMsg(String msg);

    void onProgress(int progress, int max);

    void onEnd(int result, String msg);
}
