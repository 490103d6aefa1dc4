/*
 * Immutable pair of a display name and a path string.
 */
package com.sollavio.remotecontrol.entitys;

public class PdfEntity {
    private final String name;
    private final String path;

    public PdfEntity(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
