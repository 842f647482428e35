package com.telrovik.artifact.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;

import com.telrovik.artifact.dao.DatabaseManager;
import com.telrovik.artifact.entitys.RecordEntity;
import com.viterbi.common.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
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
     * Length of an audio or video file in milliseconds, 0 if unknown. Asks the device first,
     * then reads a WAV header, then ffprobe where the host has it.
     */
    public static int getLocalVideoDuration(String path) {
        if (path == null || !new File(path).isFile()) {
            return 0;
        }
        int duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) {
                duration = Integer.parseInt(value.trim());
            }
        } catch (Exception e) {
            duration = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (duration <= 0) {
            duration = readWavDuration(path);
        }
        if (duration <= 0) {
            duration = probeDuration(path);
        }
        return duration;
    }

    private static int readWavDuration(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] header = new byte[12];
            file.readFully(header);
            if (!"RIFF".equals(new String(header, 0, 4, StandardCharsets.US_ASCII))
                    || !"WAVE".equals(new String(header, 8, 4, StandardCharsets.US_ASCII))) {
                return 0;
            }
            long byteRate = 0;
            byte[] chunk = new byte[8];
            while (file.getFilePointer() + 8 <= file.length()) {
                file.readFully(chunk);
                String id = new String(chunk, 0, 4, StandardCharsets.US_ASCII);
                long size = littleEndianInt(chunk, 4) & 0xffffffffL;
                if ("fmt ".equals(id)) {
                    byte[] fmt = new byte[16];
                    file.readFully(fmt);
                    byteRate = littleEndianInt(fmt, 8) & 0xffffffffL;
                    file.seek(file.getFilePointer() + size - 16 + (size & 1));
                } else if ("data".equals(id)) {
                    long available = file.length() - file.getFilePointer();
                    if (size == 0 || size > available) {
                        size = available;
                    }
                    return byteRate > 0 ? (int) (size * 1000 / byteRate) : 0;
                } else {
                    file.seek(file.getFilePointer() + size + (size & 1));
                }
            }
        } catch (IOException e) {
            return 0;
        }
        return 0;
    }

    private static int littleEndianInt(byte[] b, int offset) {
        return (b[offset] & 0xff) | (b[offset + 1] & 0xff) << 8 | (b[offset + 2] & 0xff) << 16 | (b[offset + 3] & 0xff) << 24;
    }

    private static int probeDuration(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=noprint_wrappers=1:nokey=1", path).redirectErrorStream(true).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (!process.waitFor(10, TimeUnit.SECONDS)) {
                process.destroy();
                return 0;
            }
            return (int) Math.round(Double.parseDouble(out.toString("UTF-8").trim()) * 1000);
        } catch (Exception e) {
            return 0;
        }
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
