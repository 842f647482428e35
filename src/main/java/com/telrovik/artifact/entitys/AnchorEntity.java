package com.telrovik.artifact.entitys;

/**
 * A text-to-speech voice: the key sent to the speech service and the name shown to the user.
 */
public class AnchorEntity {

    private String key;
    private String value;

    /**
     * Both values are kept as given; nothing here checks them for null or empty.
     */
    public AnchorEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
