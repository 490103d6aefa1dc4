// Stand-in for the Wi-Fi Direct file library (github.leavesc.wifip2p): header sent before a file's bytes.
package github.leavesc.wifip2p.model;

import java.io.Serializable;

public class FileTransfer implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String fileName;

    private final long fileLength;

    public FileTransfer(String fileName, long fileLength) {
        this.fileName = fileName;
        this.fileLength = fileLength;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileLength() {
        return fileLength;
    }
}
