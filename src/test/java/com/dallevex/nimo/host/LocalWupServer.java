package com.dallevex.nimo.host;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * Test helper: a local WUP server on 127.0.0.1 that stands in for the app's servers. It registers
 * the app's WUP protocol with every servant pointed at itself, as NSConfig registers it, decodes
 * each request's UniPacket and hands it to the test's handler with a reply already set up (version
 * 3, the request's servant and function, code 0 under ""). A reply that the handler gives no
 * "tRsp" goes out with an empty struct there, every field left at its default. A request that is
 * no UniPacket, or whose handler throws, is answered with HTTP 500.
 * A test of the started app points the protocol that the app's start registered at it instead.
 * Start it in a test, close it in the test's @After.
 */
public final class LocalWupServer implements AutoCloseable {

    /** Fills the reply to one request. */
    public interface Handler {
        void answer(UniPacket request, UniPacket reply) throws Exception;
    }

    private final HttpServer server;

    private LocalWupServer(HttpServer server) {
        this.server = server;
    }

    public static LocalWupServer start(Handler handler) throws Exception {
        NimoWupProtocol protocol = new NimoWupProtocol();
        NS.setProtocol(WupProtocol.class, protocol);
        protocol.addCallAdapterFactory(new NSRxCallAdapterFactory());
        return serve(protocol, handler);
    }

    /** Points the WUP protocol that the app's start registered at a new server. */
    public static LocalWupServer startForAppProtocol(Handler handler) throws Exception {
        return serve(NS.get(WupProtocol.class), handler);
    }

    private static LocalWupServer serve(WupProtocol protocol, Handler handler) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes;
            try {
                UniPacket request = new UniPacket(true);
                request.decode(exchange.getRequestBody().readAllBytes());
                UniPacket reply = new UniPacket(true);
                reply.useVersion3();
                reply.setServantName(request.getServantName());
                reply.setFuncName(request.getFuncName());
                reply.put("", 0);
                handler.answer(request, reply);
                if (!reply.containsKey("tRsp")) {
                    reply.put("tRsp", new JceStruct() {
                        @Override
                        public void writeTo(JceOutputStream os) {
                        }

                        @Override
                        public void readFrom(JceInputStream is) {
                        }
                    });
                }
                bytes = reply.encode();
            } catch (Exception notServed) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        LocalWupServer local = new LocalWupServer(server);
        String url = local.url();
        protocol.setUrlGetter(new WupProtocol.UrlGetter() {
            @Override
            public String getUrl(String servantName, String funcName) {
                return url;
            }
        });
        return local;
    }

    /** The server's address, "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The HTTP server itself, for a test that serves plain paths beside WUP. */
    public HttpServer http() {
        return server;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
