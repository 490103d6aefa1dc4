/*
 * Immutable pair of a button's display name and its key.
 */
package com.sollavio.remotecontrol.entitys;

public class ButtonEntity {
    private final String name;
    private final String key;

    public ButtonEntity(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
