/**
 * Stand-in for FFmpegAndroid's FFmpegHandler: runs the command with the host's ffmpeg (Debian's
 * /usr/bin/ffmpeg) instead of the bundled native library. The callers pass a null Handler, so the
 * listener is called directly on the calling thread.
 */
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegHandler {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public FFmpegHandler(Handler handler) {
    }

    /** Runs cmd ("ffmpeg" first or not) to the end on the calling thread. */
    public void executeSync(String[] cmd, OnHandleListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-nostdin", "-y"));
        int from = cmd.length > 0 && "ffmpeg".equals(cmd[0]) ? 1 : 0;
        args.addAll(Arrays.asList(cmd).subList(from, cmd.length));
        listener.onBegin();
        StringBuilder output = new StringBuilder();
        int resultCode;
        try {
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            long durationMs = 0;
            int c;
            // ffmpeg ends its progress lines with '\r', so both '\r' and '\n' end a line.
            while ((c = reader.read()) != -1 || line.length() > 0) {
                if (c != -1 && c != '\n' && c != '\r') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) {
                    continue;
                }
                String text = line.toString();
                line.setLength(0);
                output.append(text).append('\n');
                listener.onMsg(text);
                Matcher duration = DURATION.matcher(text);
                if (durationMs == 0 && duration.find()) {
                    durationMs = toMs(duration);
                }
                Matcher time = TIME.matcher(text);
                if (durationMs > 0 && time.find()) {
                    listener.onProgress((int) Math.min(100, toMs(time) * 100 / durationMs), (int) durationMs);
                }
            }
            resultCode = process.waitFor();
        } catch (IOException | InterruptedException e) {
            output.append(e);
            resultCode = -1;
        }
        listener.onEnd(resultCode, output.toString());
    }

    private static long toMs(Matcher m) {
        return Long.parseLong(m.group(1)) * 3600000L + Long.parseLong(m.group(2)) * 60000L
                + Math.round(Double.parseDouble(m.group(3)) * 1000);
    }
}
