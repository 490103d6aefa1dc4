// Stand-in for DLNA-Cast's media server (DMS): a small HTTP server on loopback serving any readable file at getBaseUrl() + its path.
package com.dlna.cast.server;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import upnp.core.model.meta.device.Device;

public class MediaServer {
    private final Device<?, ?, ?> device = new Device<>("MediaServer");
    private ServerSocket serverSocket;
    private ExecutorService pool;

    public MediaServer(Context context) {
    }

    public void start() {
        try {
            // Bound to loopback on a free port, so only this machine can fetch from it, whereas a
            // DLNA media server serves renderers elsewhere on the network.
            serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ServerSocket server = serverSocket;
        ExecutorService workers = Executors.newCachedThreadPool();
        pool = workers;
        workers.execute(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    workers.execute(() -> serve(socket));
                } catch (Exception e) {
                    return;
                }
            }
        });
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    public Device<?, ?, ?> getDevice() {
        return device;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + serverSocket.getLocalPort();
    }

    private static void serve(Socket s) {
        try (Socket socket = s) {
            socket.setSoTimeout(10000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String[] request = readLine(in).split(" ");
            while (!readLine(in).isEmpty()) {
            }
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            File file = null;
            if (request.length == 3 && (request[0].equals("GET") || request[0].equals("HEAD"))) {
                String path = new URI(request[1]).getPath();
                file = path == null ? null : new File(path);
            }
            if (file == null || !file.isFile() || !file.canRead()) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            } else {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + (type == null ? "application/octet-stream" : type)
                        + "\r\nContent-Length: " + file.length() + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                if (request[0].equals("GET")) {
                    try (InputStream fileIn = new FileInputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int r; (r = fileIn.read(buf)) != -1; ) {
                            out.write(buf, 0, r);
                        }
                    }
                }
            }
            out.flush();
        } catch (Exception ignored) {
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("UTF-8");
    }
}
