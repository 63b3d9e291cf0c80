// Stand-in for FFmpegAndroid's FFmpegHandler: runs the ffmpeg binary (system property ffmpeg.path, default "ffmpeg").
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegHandler {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    public FFmpegHandler(Handler handler) {
    }

    /**
     * Blocks until ffmpeg ends. Progress is in percent of the inputs' total duration. A non-zero
     * exit is reported through onEnd, with ffmpeg's last line as the message.
     */
    public void executeSync(String[] cmd, OnHandleListener listener) {
        String[] args = cmd.clone();
        args[0] = System.getProperty("ffmpeg.path", "ffmpeg");
        listener.onBegin();
        double total = 0;
        String last = "";
        int result;
        try {
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            // No input: a prompt (an existing output without -y) reads end of file and fails.
            process.getOutputStream().close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = reader.readLine()) != null; last = line) {
                Matcher m = DURATION.matcher(line);
                if (m.find()) total += seconds(m);
                m = TIME.matcher(line);
                if (m.find() && total > 0) listener.onProgress((int) Math.min(100, seconds(m) * 100 / total), 100);
            }
            result = process.waitFor();
        } catch (Exception e) {
            result = -1;
            last = String.valueOf(e);
        }
        listener.onEnd(result, result == 0 ? "" : last);
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
