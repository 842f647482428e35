package com.telrovik.artifact.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaScannerConnection;

import com.telrovik.artifact.dao.DatabaseManager;
import com.telrovik.artifact.entitys.RecordEntity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VTBStringBaseUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text, time and audio-file helpers shared by the tool screens.
 */
public class VTBStringUtils {

    /**
     * Joins several command-line arguments inside one %s argument of getFFmpegCmd.
     */
    public static final String FFMPEG_ARG_SEPARATOR = "-789-456-";

    private static final Pattern FORMAT_SPECIFIER = Pattern.compile("%(%|[-#+ 0,(]*\\d*(\\.\\d+)?[a-zA-Z])");

    /**
     * Builds an ffmpeg argument list. The format is split on spaces; each %-argument stays one
     * argument (so paths may hold spaces) unless it holds the separator token, which splits it,
     * and a piece of the form "-option value" becomes two arguments.
     */
    public static String[] getFFmpegCmd(String format, Object... args) {
        List<String> cmd = new ArrayList<>();
        int argIndex = 0;
        for (String part : format.trim().split(" +")) {
            int count = 0;
            Matcher matcher = FORMAT_SPECIFIER.matcher(part);
            while (matcher.find()) {
                if (!"%".equals(matcher.group(1))) {
                    count++;
                }
            }
            if (count == 0) {
                cmd.add(part.replace("%%", "%"));
                continue;
            }
            String token = String.format(Locale.US, part, Arrays.copyOfRange(args, argIndex, argIndex + count));
            argIndex += count;
            for (String piece : token.split(FFMPEG_ARG_SEPARATOR)) {
                if (piece.length() == 0) {
                    continue;
                }
                int space = piece.indexOf(' ');
                if (piece.startsWith("-") && space > 0) {
                    cmd.add(piece.substring(0, space));
                    piece = piece.substring(space + 1).trim();
                }
                cmd.add(piece);
            }
        }
        return cmd.toArray(new String[0]);
    }

    /**
     * Length of an audio or video file in milliseconds, 0 if unknown.
     */
    public static int getLocalVideoDuration(String path) {
        return (int) VTBStringBaseUtils.getLocalVideoDuration(path);
    }

    /**
     * Milliseconds as "mm:ss".
     */
    public static String durationToString(int ms) {
        int seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Milliseconds as "HH:mm:ss".
     */
    public static String millisecondsConvertToHMS(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Milliseconds as "HH:mm:ss.SSS", the form ffmpeg takes for -ss and -to.
     */
    public static String millisecondsConvertToHMSS(long ms) {
        long value = Math.max(0, ms);
        long seconds = value / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", seconds / 3600, seconds / 60 % 60, seconds % 60, value % 1000);
    }

    /**
     * The file extension with its dot, e.g. ".mp3", or "" if there is none.
     */
    public static String getFormat(String path) {
        int dot = path.lastIndexOf('.');
        return dot >= 0 && dot > path.lastIndexOf('/') ? path.substring(dot) : "";
    }

    /**
     * Records a file made by a tool: listed under "type_audio", with the tool's key in html5_url.
     */
    public static void insert(Context context, String path, String type) {
        File file = new File(path);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        RecordEntity entity = new RecordEntity();
        entity.setPath(path);
        entity.setName(name);
        entity.setText(dot > 0 ? name.substring(0, dot) : name);
        entity.setType("type_audio");
        entity.setHtml5_url(type);
        entity.setCreateTime(System.currentTimeMillis());
        entity.setDuration(durationToString(getLocalVideoDuration(path)));
        DatabaseManager.getInstance(context).getRecordDao().insert(entity);
    }

    public static void updateGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showShort("复制成功");
    }
}
