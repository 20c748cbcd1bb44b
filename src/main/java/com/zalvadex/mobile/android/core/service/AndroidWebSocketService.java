/*
 * Keeps one global WebSocket connection to the API server, and turns the typed JSON messages it
 * receives into objects published on an MBassador event bus. Bus events (API online, app resume,
 * data fetched, app destroy, server-URL preference changes) start, drop or cycle the connection.
 * Connect attempts run on a DispatchQueue after tokenService supplies a token. Any unplanned close
 * starts a 5.5-second timer that reconnects until the socket is open again. Incoming text is
 * parsed one message at a time on a single-thread pool, matched to a class through its "@c" field
 * and published from a second queue, while the station-view methods send the ids of viewed
 * stations back as JSON.
 */
package com.zalvadex.mobile.android.core.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalvadex.mobile.android.core.jms.DispatchQueue;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.core.client.http.JEESessionCookieManager;
import com.zalvadex.mobile.core.event.ApplicationEvent;
import com.zalvadex.mobile.core.event.PreferenceChangeEvent;
import com.zalvadex.mobile.core.event.service.ApiServiceEvent;
import com.zalvadex.mobile.core.event.service.WebSocketEvent;
import com.zalvadex.mobile.core.model.ApiServiceEventType;
import com.zalvadex.mobile.core.model.api.message.AsyncOperationErrorMessage;
import com.zalvadex.mobile.core.model.api.message.AutoChargeEnrollmentStatusRejectMessage;
import com.zalvadex.mobile.core.model.api.message.BillingChargingEstimationMessage;
import com.zalvadex.mobile.core.model.api.message.CardEnrollmentMessage;
import com.zalvadex.mobile.core.model.api.message.CustomerDetailChargeEventDto;
import com.zalvadex.mobile.core.model.api.message.DriverBillingStopChargeDtoMessage;
import com.zalvadex.mobile.core.model.api.message.OtpBillingStopChargeDtoMessage;
import com.zalvadex.mobile.core.model.api.message.RefreshSiteMapDataDtoMessage;
import com.zalvadex.mobile.core.model.api.message.SiteChargingQueueUpdateMessage;
import com.zalvadex.mobile.core.model.api.message.SocketReservationCanceledDtoMessage;
import com.zalvadex.mobile.core.model.api.message.SocketReservationDtoMessage;
import com.zalvadex.mobile.core.model.api.message.StationStatusSummaryDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.service.WebSocketService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;

import java.io.IOException;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.engio.mbassy.bus.MBassador;
import net.engio.mbassy.listener.Handler;

public class AndroidWebSocketService extends WebSocketService {

    public static final Map<String, Class<?>> overridenMessages = new HashMap<>();
    protected Context context;
    MBassador eventService;
    private static final String TAG = AndroidWebSocketService.class.getSimpleName();
    public static final String APP_VERSION_HEADER = "X-APP-VERSION";
    /**
     * Main listener, attached to every socket this service creates; it is removed before an
     * intended disconnect so that close does not start the reconnection loop.
     */
    private WebSocketAdapter webSocketAdapter;
    /**
     * Null before the first connect, after a failed connect and after dissconnectGlobal; it is
     * replaced only while holding this object's monitor.
     */
    private WebSocket globalConnection;
    /**
     * Used both as the first delay and as the period of the reconnection timer, in milliseconds.
     */
    private static final int RECONNECT_POLL_MILLIS = 5500;
    /**
     * Non-null exactly while a reconnection loop is scheduled, which is how startReconnectionLoop
     * avoids scheduling a second timer.
     */
    private Timer reconnectionTimer;
    /**
     * Unbounded backlog for the single message thread, so incoming messages wait in line instead
     * of being rejected.
     */
    private final BlockingQueue<Runnable> messageWorkQueue;
    private final ThreadPoolExecutor messageThreadPool;

    // Sets the amount of time an idle thread will wait for a task before terminating
    private static final int KEEP_ALIVE_TIME = 1;
    // Sets the Time Unit to seconds
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    private static int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();

    /**
     * Runs connection attempts; created on first use by dispatchConnectionStart.
     */
    private DispatchQueue dispatchQueue;
    /**
     * Publishes parsed messages to the bus away from the parsing thread; created on first use by
     * dispatchMessageEvent.
     */
    private DispatchQueue messageDispatchQueue;

    public AndroidWebSocketService(Context context, MBassador eventService) {
        super();

        // Keys are the type names the server writes into "@c"; each maps to the client-side class
        // Jackson should build.
        overridenMessages.put("RefreshSiteMapDataDtoMessageImp", RefreshSiteMapDataDtoMessage.class);
        overridenMessages.put("AutoChargeEnrollmentStatusRejectMessageImp", AutoChargeEnrollmentStatusRejectMessage.class);
        overridenMessages.put("StationStatusSummaryDtoImp", StationStatusSummaryDto.class);
        overridenMessages.put("DriverBillingStopChargeDtoMessageImp", DriverBillingStopChargeDtoMessage.class);
        overridenMessages.put("OtpBillingStopChargeDtoMessageImp", OtpBillingStopChargeDtoMessage.class);
        overridenMessages.put("AutoChargeEnrollmentMessage", CardEnrollmentMessage.class);
        overridenMessages.put("SocketReservationDtoMessageImp", SocketReservationDtoMessage.class);
        overridenMessages.put("SocketReservationCanceledDtoMessageImp", SocketReservationCanceledDtoMessage.class);
        overridenMessages.put("BillingChargingEstimationMessageImp", BillingChargingEstimationMessage.class);
        overridenMessages.put("AsyncOperationErrorMessageImp", AsyncOperationErrorMessage.class);
        overridenMessages.put("SiteChargingQueueUpdateMessage", SiteChargingQueueUpdateMessage.class);
        overridenMessages.put("CustomerDetailChargeEventDtoImp", CustomerDetailChargeEventDto.class);

        // Any close that reaches this adapter, from the server or from network loss, starts the
        // reconnection loop; every text frame is handed to dispatchTextMessage.
        webSocketAdapter = new WebSocketAdapter() {
            @Override
            public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
                super.onConnected(websocket, headers);
                Log.d(TAG, "Status: Connected to " + websocket.getURI().toString());
                sendNoStationsViewed();
            }

            @Override
            public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
                Log.d(TAG, "Connection lost.");
                startReconnectionLoop();
            }


            @Override
            public void onTextMessage(WebSocket websocket, String text) {
                dispatchTextMessage(text);
            }
        };

        this.context = context;
        this.eventService = eventService;

        this.messageWorkQueue = new LinkedBlockingQueue<>();

        // Core and maximum size are both 1 with an unbounded queue, so messages are parsed
        // strictly one at a time in the order they were queued.
        this.messageThreadPool = new ThreadPoolExecutor(
                1,       // Initial pool size
                1,       // Max pool size
                KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT,
                messageWorkQueue);

        // Subscribing here lets the @Handler methods receive events at once; setEnabled can later
        // detach and reattach.
        eventService.subscribe(this);
    }

    /**
     * Does nothing while global messages are disabled in configuration. Otherwise it asks
     * tokenService for a token, and in that callback it posts the blocking connect to the
     * connection queue. The returned socket, or null on failure, is stored under the monitor.
     */
    private synchronized void connectGlobal() {

        if(!configurationManager.isEnableGlobalWebsocketMessages()) {
            Log.d(TAG, "Global conection disabled");
            return;
        }

        Log.d(TAG, "CONNECTING to  - " + getWebSocketServerUrl());

        tokenService.runWithToken(token -> dispatchConnectionStart(() -> {
            String url = getWebSocketServerUrl();
            synchronized (this) {
                globalConnection = createWebSocketWithUrl(url,token);
            }
        }));


    }

    private WebSocket createWebSocketWithUrl(String url,String token) {
        url = url + "?token="+token;
        url = url + "&jsonTypes=None";

        // Strip any whitespace from the socket URL
        url = url.replaceAll(" ", "");
        try {
            WebSocketFactory factory = new WebSocketFactory();
            factory.setVerifyHostname(true);
            factory.setConnectionTimeout(5000);

            // add session cookie into header whether available
            // add remember-me cookie into header whether available
            JEESessionCookieManager cookieManager = (JEESessionCookieManager) CookieHandler.getDefault();
            String sessionCookie = cookieManager.getSessionCookie();
            String rememberMeCookie = cookieManager.getRememberMeCookie();

            String appVersionHeader = preferencesService.getApplicationVersionName();

            WebSocket webSocket = factory
                    .createSocket(url)
                    .addListener(webSocketAdapter)
                    .addExtension("permessage-deflate")
                    .setMissingCloseFrameAllowed(true);

            // Whichever cookies exist are joined into one header, so two cookies give "a=1; b=2";
            // with neither cookie, no Cookie header is sent.
            List<String> cookies = new ArrayList<>();
            if (sessionCookie != null) {
                cookies.add(sessionCookie);
            }
            if (rememberMeCookie != null) {
                cookies.add(rememberMeCookie);
            }

            if (!cookies.isEmpty()) {
                webSocket.addHeader("Cookie", TextUtils.join("; ", cookies));
            }
            if (appVersionHeader != null) {
                webSocket.addHeader("X-APP-VERSION", appVersionHeader);
            }

            // The library sends a ping frame every 30 seconds while the socket is open.
            webSocket.setPingInterval(30000L);

            // connect() blocks until the handshake succeeds or throws, and returns the same
            // socket.
            return webSocket.connect();

        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (WebSocketException e) {
            e.printStackTrace();
        }

        // Reached only when connecting threw: the loop retries later, and the null return clears
        // globalConnection so the timer's next tick runs a full connectGlobal with a new token.
        startReconnectionLoop();
        return null;
    }

    /**
     * An existing queue has cancelPending called before the new attempt is posted. Otherwise a
     * queue is created, started and has its handler initialised, in that order, before the first
     * post.
     */
    private synchronized void dispatchConnectionStart(Runnable timeoutRunnable) {
        if (dispatchQueue != null) {
            dispatchQueue.cancelPending();
        }
        else {
            dispatchQueue = new DispatchQueue("DispatchQueue");
            dispatchQueue.start();
            dispatchQueue.initHandler();
        }

        dispatchQueue.post(timeoutRunnable);
    }

    /**
     * Unlike dispatchConnectionStart, nothing pending is cancelled here, so every parsed message
     * is posted for publishing.
     */
    private synchronized void dispatchMessageEvent(Runnable timeoutRunnable) {
        if (messageDispatchQueue == null) {
            messageDispatchQueue = new DispatchQueue("MessageDispatchQueue");
            messageDispatchQueue.start();
            messageDispatchQueue.initHandler();
        }

        messageDispatchQueue.post(timeoutRunnable);
    }

    /**
     * Removing the main adapter first keeps this close from starting the reconnection loop, and
     * the replacement listener only logs the close. Clearing the field makes later checks treat
     * the service as having no socket.
     */
    private synchronized void dissconnectGlobal() {

        if(globalConnection == null) {
            return;
        }

        globalConnection.removeListener(webSocketAdapter);
        globalConnection.disconnect();

        globalConnection.addListener(new WebSocketAdapter() {
            @Override
            public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
                Log.d(TAG, "Socket disconnected by client");
            }
        });

        globalConnection = null;
    }

    /**
     * Reopens the socket with a fresh token. An existing socket is closed with a one-off listener
     * that calls connectGlobal once the close arrives, instead of going through the reconnection
     * loop. With no socket it connects directly.
     */
    private synchronized void reconnectOnLoginStatusChange () {

        if (globalConnection != null)
        {
            globalConnection.removeListener(webSocketAdapter);

            globalConnection.addListener(new WebSocketAdapter() {
                @Override
                public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                    super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
                    connectGlobal();
                }
            });
            globalConnection.disconnect();
        }
        else {
            connectGlobal();
        }
    }

    /**
     * Does nothing while a timer already exists. Each tick, first after 5.5 s and then every 5.5
     * s, takes the service monitor and acts on the socket's state.
     */
    private synchronized void startReconnectionLoop() {

        if (reconnectionTimer == null) {
            reconnectionTimer = new Timer();
            reconnectionTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    synchronized (AndroidWebSocketService.this) {

                        // Open again: the reconnection is announced on the bus and the timer is
                        // stopped and cleared, so the next disconnect schedules a fresh one.
                        if (getGlobalConnection() != null && getGlobalConnection().isOpen()) {
                            eventService.publish(WebSocketEvent.createReconnectedEvent());

                            if (reconnectionTimer != null) {
                                reconnectionTimer.cancel();

                                if (reconnectionTimer != null) {
                                    reconnectionTimer.purge();
                                }

                                reconnectionTimer = null;
                            }
                        }
                        else if (getGlobalConnection() == null) {
                            connectGlobal();
                        }
                        else {
                            // A socket exists but is not open. While it is still CONNECTING the
                            // tick is skipped; otherwise recreate() copies its settings and
                            // listeners into a new socket, which is connected on the timer thread.
                            WebSocketState state = getGlobalConnection().getState();

                            if (state != WebSocketState.CONNECTING) {

                                try {
                                    globalConnection = getGlobalConnection().recreate();
                                    globalConnection.connect();
                                }
                                catch (IOException e) {
                                    e.printStackTrace();
                                }
                                catch (WebSocketException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }, RECONNECT_POLL_MILLIS, RECONNECT_POLL_MILLIS);
        }
    }

    public String getWebSocketServerUrl() {
        String apiServerUrl = apiService.getBaseApiServerUrl();
        Boolean useSSLConnection = preferencesService.getApiServerSsl();

        String webSocketServerString = apiServerUrl.replace("http://", "")
                .replace("https://", "");

        if (useSSLConnection) {
            webSocketServerString = "wss://" + webSocketServerString;
        }
        else {
            webSocketServerString = "ws://" + webSocketServerString;
        }

        return String.format("%s/apiServer/websocket", webSocketServerString);
    }

    @Handler
    public void onApiServiceEvent(ApiServiceEvent event) {
        if (event.getEventType() == ApiServiceEventType.API_ONLINE) {
            if (getGlobalConnection() != null && getGlobalConnection().isOpen()) {
                dissconnectGlobal();
            }

            connectGlobal();
        }
    }

    @Handler
    public void onApplicationEvent(ApplicationEvent event) {
        Log.d(TAG, "" + event.getType());

        switch (event.getType()) {
            case APPLICATION_RESUME: {
                if (getGlobalConnection() == null || !getGlobalConnection().isOpen()) {
                    connectGlobal();
                }
            }
            break;

            case APPLICATION_DATA_FETCHED: {
                AnalyticsUtil.get().log(DrAnalyticEvent.load_configuration_page_show);
                if (getGlobalConnection() == null || !getGlobalConnection().isOpen()) {
                    connectGlobal();
                }
                else {
                    // An already open socket is cycled on a separate thread so it picks up the
                    // token for the new login state; the handler returns without waiting for the
                    // close.
                    new Thread(this::reconnectOnLoginStatusChange).start();
                }
            }
            break;

            case APPLICATION_DESTROY: {
                if (globalConnection != null && getGlobalConnection().isOpen()) {
                    dissconnectGlobal();
                }
            }
            break;

            default:
                break;
        }
    }

    @Handler
    public void onPreferenceChange(PreferenceChangeEvent event) {

        if (getGlobalConnection() == null || getGlobalConnection().isOpen()) {
            return;
        }

        switch (event.getPreferenceKey()) {
            case "api_server_custom_url_pref":
            case "api_server_use_custom_url_pref":
            case "api_server_url_pref":
                connectGlobal();
                break;
        }
    }

    @Override
    public void sendViewedStationId(Long id) {
        List<Long> ids = new ArrayList<>();
        ids.add(id);

        sendViewedStationIds(ids);
    }

    @Override
    public void sendViewedStationIds(List<Long> ids) {
        if (ids.isEmpty() || getGlobalConnection() == null || !getGlobalConnection().isOpen()) {
            return;
        }

        ObjectMapper mapper = apiService.getMapper();
        Map<String, List<Long>> stations = new HashMap<>();
        stations.put("stationIds", ids);

        try {
            String message = mapper.writeValueAsString(stations);
            getGlobalConnection().sendText(message);
        }
        catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendViewedStations(List<StationDto> stations) {
        List<Long> ids = new ArrayList<>();

        for (StationDto station : stations) {
            if (station != null) {
                ids.add(station.getId());
            }
        }

        sendViewedStationIds(ids);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            attachToEventBus();
        }
        else {
            detachFromEventBus();
        }
    }

    /**
     * Work runs on the single message thread while holding the service monitor, so parsing never
     * overlaps a connect, a disconnect or a timer tick.
     */
    private void dispatchTextMessage(String text) {
        messageThreadPool.execute(() -> {
            synchronized (this) {
                try {
                    Class clazz = null;
                    // Takes the first "@c" value that is followed by a comma and a quote. For
                    // {"@c":"SiteChargingQueueUpdateMessage","siteId":1} it captures
                    // SiteChargingQueueUpdateMessage; if "@c" is the last field, the pattern finds
                    // nothing.
                    String pattern = "\"@c\":\"(.*?)\",\"";
                    // Create a Pattern object
                    Pattern r = Pattern.compile(pattern);

                    // Now create matcher object.
                    Matcher m = r.matcher(text);

                    if (m.find()) {
                        String classRef = m.group(1);

                        if (!classRef.isEmpty()) {
                            clazz = overridenMessages.get(classRef);

                            // Names missing from the map are loaded by reflection only when they
                            // sit in the package of RefreshSiteMapDataDtoMessage; any other name
                            // leaves clazz null.
                            if (clazz == null && classRef.startsWith(RefreshSiteMapDataDtoMessage.class.getPackage().getName() + ".")) {
                                try {
                                    clazz = Class.forName(classRef);
                                }
                                catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // Messages with no usable "@c", or with an unknown type, are dropped without a
                    // log entry; parse failures are printed and the message is skipped.
                    if (clazz != null) {
                        Object message = apiService.getMapper().readValue(text, clazz);

                        // Publishing moves to the message queue, so bus handlers do not run on the
                        // parsing thread or while its monitor is held.
                        dispatchMessageEvent(() -> eventService.publish(message));
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void sendNoStationsViewed() {
        sendViewedStationIds(new ArrayList<Long>());
    }

    private WebSocket getGlobalConnection() {
        return globalConnection;
    }

    private boolean urlHasPortSet(String apiServerEndpoint) {
        return apiServerEndpoint.contains(":");
    }

    /**
     * Called by setEnabled(true); the constructor already subscribes, so this matters after
     * detachFromEventBus.
     */
    public void attachToEventBus() {
        eventService.subscribe(this);
    }

    /**
     * Afterwards lifecycle, API and preference events are ignored, but an existing socket and any
     * scheduled reconnection timer keep running.
     */
    public void detachFromEventBus() {
        eventService.unsubscribe(this);
    }
}
