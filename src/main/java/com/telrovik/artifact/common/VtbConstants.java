/*
 * Builds the fixed option lists a selection screen can offer, each entry pairing a key that code
 * reads with the label the user sees. Every getter builds a new list on each call, so a caller can
 * sort, trim or mark entries without changing what the next caller gets.
 */
package com.telrovik.artifact.common;

import com.viterbi.common.entitys.SingleSelectedEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Choice lists: output formats (key = file extension), recording bit rates (key = kbps) and
 * sampling rates (key = Hz).
 */
public class VtbConstants {

    /**
     * Keys are lowercase and labels uppercase, so a file extension should be taken from the key:
     * "mp3" rather than "MP3". The five entries keep this order.
     */
    public static List<SingleSelectedEntity> getFormatList() {
        List<SingleSelectedEntity> list = new ArrayList<>();
        list.add(new SingleSelectedEntity("wav", "WAV"));
        list.add(new SingleSelectedEntity("mp3", "MP3"));
        list.add(new SingleSelectedEntity("aac", "AAC"));
        list.add(new SingleSelectedEntity("m4a", "M4A"));
        list.add(new SingleSelectedEntity("flac", "FLAC"));
        return list;
    }

    /**
     * Six rates rise from 32 to 320, and each key is digits only, so Integer.parseInt("128")
     * yields 128 directly.
     */
    public static List<SingleSelectedEntity> getBitRateList() {
        List<SingleSelectedEntity> list = new ArrayList<>();
        list.add(new SingleSelectedEntity("32", "32kbps"));
        list.add(new SingleSelectedEntity("64", "64kbps"));
        list.add(new SingleSelectedEntity("128", "128kbps"));
        list.add(new SingleSelectedEntity("192", "192kbps"));
        list.add(new SingleSelectedEntity("256", "256kbps"));
        list.add(new SingleSelectedEntity("320", "320kbps"));
        return list;
    }

    /**
     * Keys parse straight to an int rate, for example "44100" gives 44100. The six values rise
     * from 8000 to 48000.
     */
    public static List<SingleSelectedEntity> getSamplingRateList() {
        List<SingleSelectedEntity> list = new ArrayList<>();
        list.add(new SingleSelectedEntity("8000", "8000Hz"));
        list.add(new SingleSelectedEntity("11025", "11025Hz"));
        list.add(new SingleSelectedEntity("16000", "16000Hz"));
        list.add(new SingleSelectedEntity("22050", "22050Hz"));
        list.add(new SingleSelectedEntity("44100", "44100Hz"));
        list.add(new SingleSelectedEntity("48000", "48000Hz"));
        return list;
    }
}
