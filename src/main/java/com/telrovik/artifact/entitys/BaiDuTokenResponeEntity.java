package com.telrovik.artifact.entitys;

/**
 * The token answer of the speech service's OAuth endpoint (read with Gson).
 */
public class BaiDuTokenResponeEntity {

    /**
     * Stays null when the answer has no access_token key.
     */
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
