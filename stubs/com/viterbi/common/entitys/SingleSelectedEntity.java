/** Stand-in for the base library's SingleSelectedEntity: one key/name choice of a pick list. */
package com.viterbi.common.entitys;

public class SingleSelectedEntity {

    private String key;
    private String name;

    public SingleSelectedEntity(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
