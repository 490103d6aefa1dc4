/*
 * Immutable file entry holding a display name, the File itself and a flag that marks it as audio.
 */
package com.sollavio.remotecontrol.entitys;

import java.io.File;

public class FileEntity {
    private final String name;
    private final File file;
    private final boolean audio;

    public FileEntity(String name, File file, boolean audio) {
        this.name = name;
        this.file = file;
        this.audio = audio;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }

    public boolean isAudio() {
        return audio;
    }
}
