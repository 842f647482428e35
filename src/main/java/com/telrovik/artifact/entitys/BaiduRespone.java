package com.telrovik.artifact.entitys;

import java.util.List;

/**
 * The speech recognition answer (read with Gson): the recognised sentences.
 */
public class BaiduRespone {

    /**
     * Null, not empty, when the answer carries no result list.
     */
    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
