/*
 * Loads an audio file as one RMS gain for each 1024-sample frame. create first tries to parse the
 * file as a 16-bit integer PCM WAV. If that fails, it has ffmpeg convert the file to a temporary
 * WAV, parses that strictly and deletes it. readWav walks the RIFF chunks until it finds an
 * accepted fmt chunk followed by a data chunk. readSamples then averages the channels per sample
 * and computes the gain of each frame, reporting progress as it goes. getScaledGains normalises
 * those gains for the waveform views.
 */
package com.telrovik.artifact.widget.view.wave2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an audio file into per-frame gains for the waveform views. 16-bit PCM WAV is parsed
 * directly; any other file is first decoded to a temporary 16-bit WAV by ffmpeg.
 */
public class SoundFile02 {

    /**
     * Called after each frame with the fraction read so far; returning false stops reading, and
     * the gains gathered so far are kept.
     */
    public interface ProgressListener {
        boolean reportProgress(double fractionComplete);
    }

    /**
     * This is also the number of samples behind one waveform pixel.
     */
    private static final int SAMPLES_PER_FRAME = 1024;

    private ProgressListener mProgressListener;
    private File mInputFile;
    private int mFileSize;
    private int mSampleRate;
    private int mChannels;
    private int mNumSamples;
    private int mNumFrames;
    private int[] mFrameGains;

    private SoundFile02() {
    }

    public static SoundFile02 create(String fileName, ProgressListener progressListener) throws IOException {
        File f = new File(fileName);
        if (!f.exists() || !f.isFile()) {
            throw new FileNotFoundException(fileName);
        }
        SoundFile02 soundFile = new SoundFile02();
        soundFile.mProgressListener = progressListener;
        soundFile.mInputFile = f;
        soundFile.mFileSize = (int) f.length();
        // The non-strict first pass returns false instead of throwing for anything it cannot use,
        // so such files fall through to ffmpeg.
        if (!soundFile.readWav(f, false)) {
            // The temporary file is deleted in the finally block whether decoding succeeds or
            // throws, because the gains are already in memory.
            File tmp = File.createTempFile("soundfile02_", ".wav");
            try {
                decodeWithFfmpeg(f, tmp);
                if (!soundFile.readWav(tmp, true)) {
                    throw new IOException("Cannot decode " + fileName);
                }
            } finally {
                tmp.delete();
            }
        }
        return soundFile;
    }

    private static void decodeWithFfmpeg(File in, File out) throws IOException {
        // Runs the "ffmpeg" executable found by the process. -y overwrites the already created
        // temporary file, -v error limits output to errors, and pcm_s16le gives the 16-bit
        // little-endian format readWav accepts.
        ProcessBuilder pb = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-i", in.getAbsolutePath(),
                "-f", "wav", "-acodec", "pcm_s16le", out.getAbsolutePath());
        // Merging stderr into stdout lets a single loop drain both.
        pb.redirectErrorStream(true);
        Process process = pb.start();
        InputStream is = process.getInputStream();
        byte[] buf = new byte[4096];
        while (is.read(buf) != -1) {
            // drain the output so ffmpeg never blocks on a full pipe
        }
        try {
            // A non-zero exit code counts as failure.
            if (process.waitFor() != 0) {
                throw new IOException("ffmpeg failed on " + in.getAbsolutePath());
            }
        } catch (InterruptedException e) {
            // On interrupt the process is killed and the interruption is rethrown wrapped in an
            // IOException.
            process.destroy();
            throw new IOException(e);
        }
    }

    /**
     * Returns false when the file is not a 16-bit PCM WAV. With strict set, a file that is not
     * one throws instead.
     */
    private boolean readWav(File file, boolean strict) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(file), 65536);
        try {
            byte[] header = new byte[12];
            // The first 12 bytes must be "RIFF", a size and "WAVE"; the RIFF size value is not
            // checked.
            if (readFully(in, header, 12) < 12 || !"RIFF".equals(new String(header, 0, 4, "US-ASCII"))
                    || !"WAVE".equals(new String(header, 8, 4, "US-ASCII"))) {
                if (strict) {
                    throw new IOException("Not a WAV file: " + file);
                }
                return false;
            }
            long fileLength = file.length();
            // Tracks the file offset of the stream, which is needed to clip the data size.
            long pos = 12;
            boolean haveFmt = false;
            int bits = 0;
            byte[] chunk = new byte[8];
            while (readFully(in, chunk, 8) == 8) {
                pos += 8;
                String id = new String(chunk, 0, 4, "US-ASCII");
                // The chunk size is unsigned 32-bit, so it is masked into a long: 0xFFFFFFFF stays
                // 4294967295 instead of becoming -1.
                long size = le32(chunk, 4) & 0xffffffffL;
                if ("fmt ".equals(id)) {
                    byte[] fmt = new byte[(int) size];
                    // A fmt body shorter than 16 bytes is truncated and ends the search.
                    if (readFully(in, fmt, fmt.length) < 16) {
                        break;
                    }
                    int tag = le16(fmt, 0);
                    mChannels = le16(fmt, 2);
                    mSampleRate = le32(fmt, 4);
                    bits = le16(fmt, 14);
                    // For WAVE_FORMAT_EXTENSIBLE, the real format code is the start of the
                    // subformat GUID at offset 24, where 1 means PCM.
                    if (tag == 0xFFFE && fmt.length >= 26) {
                        tag = le16(fmt, 24);
                    }
                    // Only 16-bit integer PCM with a positive channel count and sample rate is
                    // accepted; anything else ends the search.
                    haveFmt = tag == 1 && bits == 16 && mChannels > 0 && mSampleRate > 0;
                    if (!haveFmt) {
                        break;
                    }
                    // RIFF pads odd-sized chunks with one byte.
                    if ((size & 1) == 1) {
                        in.skip(1);
                    }
                    pos += size + (size & 1);
                } else if ("data".equals(id) && haveFmt) {
                    // A streamed WAV may carry 0 or 0xFFFFFFFF here: read to the end of the file then.
                    if (size == 0 || pos + size > fileLength) {
                        // This reads to the end of the file: a 1000044-byte file whose samples
                        // start at offset 44 gets a size of 1000000.
                        size = fileLength - pos;
                    }
                    // Only the first data chunk after an accepted fmt is read.
                    readSamples(in, size);
                    return true;
                } else {
                    // Unknown chunks, and a data chunk that comes before fmt, are skipped along
                    // with their pad byte. skip may stop short, so it loops, and it gives up when
                    // skip returns 0.
                    long toSkip = size + (size & 1);
                    while (toSkip > 0) {
                        long n = in.skip(toSkip);
                        if (n <= 0) {
                            break;
                        }
                        toSkip -= n;
                    }
                    pos += size + (size & 1);
                }
            }
            // Reached when the stream ends without fmt and data, or when the fmt chunk was
            // rejected.
            if (strict) {
                throw new IOException("No 16-bit PCM data in " + file);
            }
            return false;
        } finally {
            // The stream is closed on every path, including the ones that throw.
            in.close();
        }
    }

    private void readSamples(InputStream in, long dataSize) throws IOException {
        // Bytes per sample across all channels, e.g. 4 for stereo.
        int frameBytes = 2 * mChannels;
        mNumSamples = (int) (dataSize / frameBytes);
        // Ceiling division: 100000 samples give 98 frames, and the last one holds 672 samples.
        mNumFrames = (mNumSamples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME;
        mFrameGains = new int[mNumFrames];
        byte[] buf = new byte[SAMPLES_PER_FRAME * frameBytes];
        int read = 0;
        for (int frame = 0; frame < mNumFrames; frame++) {
            // The last frame asks only for the samples that remain.
            int want = Math.min(SAMPLES_PER_FRAME, mNumSamples - read) * frameBytes;
            int got = readFully(in, buf, want);
            int samples = got / frameBytes;
            double sum = 0;
            for (int i = 0; i < samples; i++) {
                int value = 0;
                for (int c = 0; c < mChannels; c++) {
                    int o = (i * mChannels + c) * 2;
                    // The low byte is masked and the high byte is sign-extended by the shift, so
                    // bytes 0x00, 0x80 give -32768.
                    value += (short) ((buf[o] & 0xff) | (buf[o + 1] << 8));
                }
                // Integer division truncates the channel average toward zero.
                value /= mChannels;
                sum += (double) value * value;
            }
            // The root mean square of the averaged samples; a frame of constant 1000 gives 1000.
            mFrameGains[frame] = samples > 0 ? (int) Math.sqrt(sum / samples) : 0;
            read += samples;
            // A short read means the data ended early, so the counts shrink to what was actually
            // read.
            if (got < want) {
                mNumSamples = read;
                mNumFrames = frame + 1;
                break;
            }
            // Progress is measured against the planned sample total; a false answer cancels the
            // same way a short read does.
            if (mProgressListener != null && !mProgressListener.reportProgress((double) read / mNumSamples)) {
                mNumSamples = read;
                mNumFrames = frame + 1;
                break;
            }
        }
        // Trims the array after an early stop, so its length always equals mNumFrames.
        if (mNumFrames < mFrameGains.length) {
            int[] gains = new int[mNumFrames];
            System.arraycopy(mFrameGains, 0, gains, 0, mNumFrames);
            mFrameGains = gains;
        }
    }

    /**
     * Loops because read may return fewer bytes than asked; the result is below len only at end of
     * stream.
     */
    private static int readFully(InputStream in, byte[] buf, int len) throws IOException {
        int off = 0;
        while (off < len) {
            int n = in.read(buf, off, len - off);
            if (n < 0) {
                break;
            }
            off += n;
        }
        return off;
    }

    private static int le16(byte[] b, int o) {
        return (b[o] & 0xff) | ((b[o + 1] & 0xff) << 8);
    }

    /**
     * The result is a signed int, so callers mask it when they need the unsigned value.
     */
    private static int le32(byte[] b, int o) {
        return (b[o] & 0xff) | ((b[o + 1] & 0xff) << 8) | ((b[o + 2] & 0xff) << 16) | ((b[o + 3] & 0xff) << 24);
    }

    public File getInputFile() {
        return mInputFile;
    }

    public int getFileSizeBytes() {
        return mFileSize;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getChannels() {
        return mChannels;
    }

    public int getNumSamples() {
        return mNumSamples;
    }

    public int getNumFrames() {
        return mNumFrames;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    /**
     * Returns the internal array itself, so changes made by a caller also alter later
     * getScaledGains results.
     */
    public int[] getFrameGains() {
        return mFrameGains;
    }

    /** Each frame's gain over the loudest frame's, 0..1, as the waveform views draw them. */
    public float[] getScaledGains() {
        // Starting at 1 keeps the divisor positive, so an all-silent file gives zeros instead of
        // NaN.
        float max = 1f;
        for (int gain : mFrameGains) {
            max = Math.max(max, gain);
        }
        float[] heights = new float[mFrameGains.length];
        for (int i = 0; i < heights.length; i++) {
            heights[i] = mFrameGains[i] / max;
        }
        return heights;
    }
}
