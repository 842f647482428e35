package com.telrovik.artifact;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrovik.artifact.dao.DatabaseManager;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Helpers shared by the tests: test audio, ffprobe, waiting for background work, screenshots. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Writes a 16-bit PCM WAV holding a sine tone (freq 0 = silence). */
    public static File tone(File file, double freq, double seconds, int rate, int channels) throws IOException {
        // Example: 3 s at 44100 Hz mono is 132300 frames, or 264600 data bytes after the 44-byte
        // header.
        int frames = (int) (seconds * rate);
        byte[] data = new byte[frames * channels * 2];
        for (int i = 0; i < frames; i++) {
            // An amplitude of 12000 leaves headroom below the 16-bit limit of 32767.
            short s = (short) (Math.sin(2 * Math.PI * freq * i / rate) * 12000);
            for (int c = 0; c < channels; c++) {
                int at = (i * channels + c) * 2;
                data[at] = (byte) s;
                data[at + 1] = (byte) (s >> 8);
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            java.nio.ByteBuffer h = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            // The RIFF size is everything after its own 8-byte field: the remaining 36 header
            // bytes plus the data.
            h.put("RIFF".getBytes()).putInt(36 + data.length).put("WAVEfmt ".getBytes()).putInt(16)
                    .putShort((short) 1).putShort((short) channels).putInt(rate).putInt(rate * channels * 2)
                    .putShort((short) (channels * 2)).putShort((short) 16).put("data".getBytes()).putInt(data.length);
            out.write(h.array());
            out.write(data);
        }
        return file;
    }

    /** Writes a 2 s WAV whose header gives its length but names a codec ffmpeg has no decoder for. */
    public static File undecodable(File file) throws IOException {
        tone(file, 440, 2, 22050, 1);
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            // Offset 20 is the fmt chunk's format tag: a 12-byte RIFF header, then the 8-byte
            // chunk header.
            f.seek(20);
            // writeShort is big-endian, so the bytes 0x34 0x12 read back little-endian as tag
            // 0x1234, not PCM's 1.
            f.writeShort(0x3412);
        }
        return file;
    }

    /** Runs a command and returns its standard output. */
    public static String run(String... cmd) throws IOException, InterruptedException {
        // Only stdout is read and returned. Callers that need stderr redirect it in a shell.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(false).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(out);
        }
        p.waitFor();
        return out.toString().trim();
    }

    /** A stream property of the first audio stream as ffprobe reads it (duration, channels, sample_rate, codec_name). */
    public static String probe(File file, String entry) throws IOException, InterruptedException {
        // With nokey and noprint_wrappers, only the bare value is printed, for example "mp3" or
        // "16000".
        return run("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries", "stream=" + entry,
                "-of", "default=noprint_wrappers=1:nokey=1", file.getPath());
    }

    public static double seconds(File file) throws IOException, InterruptedException {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=noprint_wrappers=1:nokey=1", file.getPath()));
    }

    private static String standIn;

    /** Starts the stand-in server (stubs/com/telrovik/standin) once and points the app's requests at it. */
    public static synchronized String standIn() throws IOException {
        if (standIn == null) standIn = com.telrovik.standin.LocalServer.start().base();
        System.setProperty("vtb.api.base", standIn);
        return standIn;
    }

    /** The file's samples, decoded by ffmpeg to 16-bit mono at 44.1 kHz. */
    public static short[] samples(File file) throws IOException, InterruptedException {
        // The 44100 Hz mono output is what frequency and power assume.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", file.getPath(), "-ac", "1", "-ar", "44100", "-f", "s16le", "-").start();
        byte[] bytes = p.getInputStream().readAllBytes();
        p.waitFor();
        short[] out = new short[bytes.length / 2];
        java.nio.ByteBuffer.wrap(bytes).order(java.nio.ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(out);
        return out;
    }

    public static double rms(short[] samples) {
        double sum = 0;
        for (short s : samples) sum += (double) s * s;
        return Math.sqrt(sum / Math.max(1, samples.length));
    }

    /** The frequency of a clean tone in Hz, from the zero crossings of its middle half (samples at 44.1 kHz). */
    public static double frequency(short[] samples) {
        // Only the middle half is used, so fades or edges at either end do not skew the count.
        int from = samples.length / 4, to = samples.length * 3 / 4, crossings = 0;
        // A tone crosses zero twice per cycle. Example: 440 Hz over a 0.5 s middle gives about 440
        // crossings, and 440 / 2 / 0.5 = 440 Hz.
        for (int i = from + 1; i < to; i++) if ((samples[i - 1] < 0) != (samples[i] < 0)) crossings++;
        return crossings / 2.0 / ((to - from) / 44100.0);
    }

    /** Goertzel power of one frequency over samples [from, to) at 44.1 kHz, per sample. */
    public static double power(short[] s, double from, double to, double freq) {
        double k = 2 * Math.cos(2 * Math.PI * freq / 44100), q1 = 0, q2 = 0;
        int n = 0;
        for (int i = (int) from; i < (int) to && i < s.length; i++, n++) {
            double q0 = k * q1 - q2 + s[i];
            q2 = q1;
            q1 = q0;
        }
        // Dividing by n makes power comparable across windows of different length. An empty window
        // divides by 1.
        return (q1 * q1 + q2 * q2 - k * q1 * q2) / Math.max(1, n);
    }

    /**
     * Closes the shared database. It is opened first: that waits for an open that background work
     * may have under way, which Room's close would otherwise deadlock with (close holds the close
     * lock and waits for the open; the open's trigger sync waits for the close lock).
     */
    public static void closeDb() {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        db.getOpenHelper().getWritableDatabase();
        db.close();
    }

    /** Idles the main looper until the condition holds or the time runs out; background threads run meanwhile. */
    public static boolean waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // The condition is checked at least once, even with millis 0, after posted main-thread
            // work has run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return true;
            if (System.currentTimeMillis() > end) return false;
            // The real sleep lets background threads progress. idleFor then advances the looper
            // clock, so delayed posts fire too.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Finds the first visible view showing this text under root. */
    public static View findText(View root, String text) {
        // This is a depth-first search in child order. Visibility is not checked.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Draws the view into target/screens/NAME.png (needs @GraphicsMode(NATIVE)). */
    public static void screenshot(View root, String name) throws IOException {
        // Lets pending animations and delayed posts settle before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        root.jumpDrawablesToCurrentState();
        // createBitmap rejects a zero width or height, so an unlaid-out view still gets a 1x1
        // image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static void screenshot(Activity activity, String name) throws IOException {
        screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Adds a tone file to the device's media store, as another app would, and returns the file it lives in. */
    public static File mediaAudio(String displayName, double seconds) throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues v = new ContentValues();
        v.put(MediaStore.Audio.Media.DISPLAY_NAME, displayName);
        v.put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/");
        v.put(MediaStore.Audio.Media.ARTIST, "歌手A");
        v.put(MediaStore.Audio.Media.DURATION, (long) (seconds * 1000));
        Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.Audio.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            // The tone is written at the path the store assigned, as 8 kHz mono 440 Hz.
            return tone(new File(c.getString(0)), 440, seconds, 8000, 1);
        }
    }
}
