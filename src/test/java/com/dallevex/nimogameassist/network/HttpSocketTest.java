package com.dallevex.nimogameassist.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The speed test's upload request: the multipart boundary it declares is the one its body uses,
 * and response header values are read whole.
 */
public class HttpSocketTest {

    @Test
    public void uploadDeclaresItsBodyBoundaryAndReadsHeaderValues() throws Exception {
        final AtomicReference<String> contentType = new AtomicReference<>();
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread peer = new Thread(() -> {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                String line;
                while ((line = in.readLine()) != null && line.length() > 0) {
                    if (line.startsWith("Content-Type:")) {
                        contentType.set(line);
                    }
                }
                OutputStream out = socket.getOutputStream();
                out.write("HTTP/1.1 200 OK\r\nLocation: http://10.0.0.1:8080/up\r\n\r\n".getBytes());
                out.flush();
            } catch (Exception ignored) {
            }
        });
        peer.start();

        HttpSocket httpSocket = new HttpSocket("http://127.0.0.1:" + server.getLocalPort() + "/up");
        httpSocket.setMethod(HttpSocket.METHOD_POST);
        httpSocket.setContentLength(5);
        HttpSocket.ResInfo info = httpSocket.execute();
        peer.join(5000);
        server.close();

        String boundary = contentType.get().substring(contentType.get().indexOf("boundary=") + 9);
        String firstBodyLine = HttpSocket.buildUploadHeader("test.flv").split(HttpSocket.CRLF)[0];
        assertEquals("--" + boundary, firstBodyLine);
        assertEquals(200, info.statusCode);
        assertEquals("http://10.0.0.1:8080/up", info.responseHeaders.get("Location"));
    }
}
