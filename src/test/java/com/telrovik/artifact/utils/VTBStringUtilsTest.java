/*
 * Unit tests for VTBStringUtils.getFFmpegCmd, which fills a format string with the given values
 * and splits the result into ffmpeg's argument array.
 */
package com.telrovik.artifact.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** getFFmpegCmd: how the callers' command strings become ffmpeg's arguments. */
public class VTBStringUtilsTest {

    @Test
    public void splitsOnSpacesAndKeepsEachInsertedValueWhole() {
        // The space inside "/a/my song.wav" does not split it, while the format's own spaces do;
        // -5 through %d gives volume=-5dB.
        assertArrayEquals(new String[]{"ffmpeg", "-i", "/a/my song.wav", "-filter:", "volume=-5dB", "-f", "wav", "/b/out.wav"},
                VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -filter: volume=%ddB -f wav %s", "/a/my song.wav", -5, "/b/out.wav"));
    }

    @Test
    public void separatorJoinedInputsBecomeSeparateArguments() {
        // SplicingActivity: "a-789-456--i-789-456-b" after its own -i
        assertArrayEquals(new String[]{"ffmpeg", "-i", "/a.wav", "-i", "/b.wav", "-filter_complex", "[0:0][1:0]concat=n=2:v=0:a=1[out]", "-map", "[out]", "/o.wav"},
                VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -filter_complex [0:0][1:0]concat=n=%s:v=0:a=1[out] -map [out] %s",
                        "/a.wav-789-456--i-789-456-/b.wav", "2", "/o.wav"));
        // BlendActivity: "-i base" then joined inputs, all in one %s
        assertArrayEquals(new String[]{"ffmpeg", "-i", "/base.wav", "-i", "/x y.wav", "-filter_complex", "amix=inputs=2", "-vsync", "2", "-y", "/o.wav"},
                VTBStringUtils.getFFmpegCmd("ffmpeg %s -filter_complex %s -vsync 2 -y %s",
                        "-i /base.wav-789-456--i-789-456-/x y.wav", "amix=inputs=2", "/o.wav"));
    }
}
