/*
 * Produces a file of pure digital silence. makeSilenceWav turns the requested milliseconds into a
 * frame count and writes the 44-byte RIFF header through the little-endian helpers writeInt and
 * writeShort. It then streams zero bytes for the data chunk.
 */
package com.telrovik.artifact.utils;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes silent WAV files (16-bit PCM, 44100 Hz, stereo).
 */
public class SilenceAudioUtils {

    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNELS = 2;
    private static final int BYTES_PER_SAMPLE = 2;

    public static void makeSilenceWav(String path, long ms) throws IOException {
        int blockAlign = CHANNELS * BYTES_PER_SAMPLE;
        // Negative durations become zero frames, and integer division truncates. For example, 1500
        // ms gives 1500*44100/1000 = 66150 frames, and 66150*4 = 264600 data bytes.
        long frames = Math.max(0, ms) * SAMPLE_RATE / 1000;
        long dataSize = frames * blockAlign;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(path))) {
            out.write(new byte[]{'R', 'I', 'F', 'F'});
            // The RIFF size counts everything after this field: 4 bytes for "WAVE", 24 for the fmt
            // chunk and 8 for the data header add up to 36, plus the samples.
            writeInt(out, (int) (36 + dataSize));
            out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
            writeInt(out, 16);
            writeShort(out, 1);
            writeShort(out, CHANNELS);
            writeInt(out, SAMPLE_RATE);
            // The byte rate is 44100 frames per second times 4 bytes per frame, which is 176400.
            writeInt(out, SAMPLE_RATE * blockAlign);
            writeShort(out, blockAlign);
            writeShort(out, BYTES_PER_SAMPLE * 8);
            out.write(new byte[]{'d', 'a', 't', 'a'});
            writeInt(out, (int) dataSize);
            byte[] zeros = new byte[8192];
            long left = dataSize;
            // Zeros go out in blocks of at most 8192 bytes, so memory use stays fixed however long
            // the silence is.
            while (left > 0) {
                int n = (int) Math.min(zeros.length, left);
                out.write(zeros, 0, n);
                left -= n;
            }
        }
    }

    /**
     * The least significant byte comes first, as RIFF requires.
     */
    private static void writeInt(OutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
        out.write((value >> 16) & 0xff);
        out.write((value >> 24) & 0xff);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }
}
