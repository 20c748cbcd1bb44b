package com.zalvadex.stubs.acs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for a card issuer's 3-D Secure ACS (access control server), which the com.solretix
 * challenge SDK posts its challenge requests (CReq) to: an HTTP server on 127.0.0.1. begin() opens
 * a challenge as the issuer does after a payment asks for one: it issues a one-time code (what the
 * cardholder's phone would get) and gives the first challenge response (CRes, a text challenge).
 * A CReq is checked against the open challenge (ids, sdkCounterStoA); the typed code
 * (challengeDataEntry) is compared with the issued one and answered with a final CRes, transStatus
 * Y when it matches and N when not or when the cardholder cancelled, the ids echoed.
 */
public final class AcsStandIn implements Closeable {

    private static final String PATH = "/acs/challenge";
    private static final ObjectMapper JSON = new ObjectMapper();

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Challenge> open = new ConcurrentHashMap<>();

    private static final class Challenge {
        final ObjectNode ids;
        final String code;

        Challenge(ObjectNode ids, String code) {
            this.ids = ids;
            this.code = code;
        }
    }

    private AcsStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext(PATH, this::answer);
        server.start();
    }

    public static AcsStandIn start() throws IOException {
        return new AcsStandIn();
    }

    /** The URL the SDK posts challenge requests to. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    /** Opens a challenge for the 3DS server's and the SDK's transaction; returns the first CRes as JSON. */
    public String begin(String threeDSServerTransID, String sdkTransID) {
        ObjectNode ids = JSON.createObjectNode()
                .put("messageType", "CRes")
                .put("messageVersion", "2.2.0")
                .put("threeDSServerTransID", threeDSServerTransID)
                .put("acsTransID", UUID.randomUUID().toString())
                .put("sdkTransID", sdkTransID);
        open.put(ids.get("acsTransID").asText(), new Challenge(ids, String.format(Locale.US, "%06d", random.nextInt(1_000_000))));
        return ids.deepCopy()
                .put("acsCounterAtoS", "000")
                .put("challengeCompletionInd", "N")
                .put("acsUiType", "01")
                .put("challengeInfoHeader", "Purchase authentication")
                .put("challengeInfoLabel", "One-time code")
                .put("challengeInfoText", "Enter the code we sent to your phone.")
                .put("submitAuthenticationLabel", "Submit")
                .toString();
    }

    /** The code issued for an open challenge: what the cardholder reads on the phone. */
    public String codeSent(String acsTransID) {
        return open.get(acsTransID).code;
    }

    private void answer(HttpExchange exchange) throws IOException {
        JsonNode request = JSON.readTree(exchange.getRequestBody());
        Challenge challenge = open.get(request.path("acsTransID").asText());
        String error = null;
        if (!"CReq".equals(request.path("messageType").asText()) || challenge == null) {
            error = "no open challenge for this CReq";
        } else if (!challenge.ids.get("threeDSServerTransID").equals(request.get("threeDSServerTransID"))
                || !challenge.ids.get("sdkTransID").equals(request.get("sdkTransID"))) {
            error = "transaction ids do not match";
        } else if (!"000".equals(request.path("sdkCounterStoA").asText())) {
            // the challenge has one screen, so its one CReq is the first
            error = "sdkCounterStoA out of order";
        }
        ObjectNode response;
        if (error != null) {
            response = JSON.createObjectNode().put("messageType", "Erro").put("errorCode", "203")
                    .put("errorDescription", error);
        } else {
            boolean passed = !request.has("challengeCancel") && challenge.code.equals(request.path("challengeDataEntry").asText());
            open.remove(challenge.ids.get("acsTransID").asText());
            response = challenge.ids.deepCopy()
                    .put("acsCounterAtoS", "001")
                    .put("challengeCompletionInd", "Y")
                    .put("transStatus", passed ? "Y" : "N");
        }
        byte[] body = response.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
