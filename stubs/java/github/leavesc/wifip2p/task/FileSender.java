// Stand-in for the Wi-Fi Direct file library (github.leavesc.wifip2p): client side that sends a file to WifiServerService.
package github.leavesc.wifip2p.task;

import github.leavesc.wifip2p.model.FileTransfer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class FileSender {

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public static void send(String host, int port, File file, ProgressListener listener) throws IOException {
        try (Socket socket = connect(host, port);
             ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(socket.getOutputStream()));
             InputStream in = new FileInputStream(file)) {
            long length = file.length();
            out.writeObject(new FileTransfer(file.getName(), length));
            byte[] buf = new byte[8192];
            long total = 0;
            int lastProgress = -1;
            int n;
            while (total < length && (n = in.read(buf, 0, (int) Math.min(buf.length, length - total))) > 0) {
                out.write(buf, 0, n);
                total += n;
                int progress = (int) (total * 100 / length);
                if (progress != lastProgress && listener != null) {
                    listener.onProgress(progress);
                }
                lastProgress = progress;
            }
            out.flush();
            if (total < length) {
                throw new IOException("file shrank while sending: " + file);
            }
        }
    }

    private static Socket connect(String host, int port) throws IOException {
        IOException last = null;
        for (int attempt = 0; attempt < 5; attempt++) {
            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(host, port), 10000);
                return socket;
            } catch (IOException e) {
                socket.close();
                last = e;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        throw last;
    }
}
