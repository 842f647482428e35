package com.zentatix.voice.ui.mime.crop;

/**
 * 裁剪
 */

public class AudioActivity {
}
