package com.solretix.a;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import com.solretix.core.ChallengeResponse;
import com.solretix.core.ValidationResult;
import com.solretix.emvco.events.RuntimeErrorEvent;
import com.solretix.emvco.services.ChallengeStatusReceiver;
import com.solretix.shared.userinterfaces.UiCustomization;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The running challenge: who hears its end (e), its timer (f) and the ACS that the challenge
 * requests go to. One challenge runs at a time.
 */
public final class setProgressTintBlendMode {
    public static ChallengeStatusReceiver e;
    public static CountDownTimer f;
    private static String acsUrl;
    private static int requestCounter;
    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Starts a challenge with the first response of the ACS at acsUrl and shows its screen.
     */
    public static void a(Context context, String acsUrl, ChallengeResponse first, UiCustomization uiCustomization,
                         ChallengeStatusReceiver receiver) {
        e = receiver;
        setProgressTintBlendMode.acsUrl = acsUrl;
        requestCounter = 0;
        setTextAppearance.b = false;
        setTextAppearance.a(context, first, uiCustomization);
    }

    /**
     * Ends the challenge: its receiver and ACS are forgotten.
     */
    public static void d() {
        e = null;
        acsUrl = null;
    }

    /**
     * Sends the request off the main thread. The answer goes to setTextAppearance.c on the main
     * thread; an answer that lacks required fields ends the challenge with error 201. When nothing
     * could be sent or read, onFailure runs on the main thread and the challenge stays open.
     */
    static void b(final Activity screen, final setTypeface request, final UiCustomization uiCustomization,
                  final Runnable onFailure) {
        final String url = acsUrl;
        final int counter = requestCounter++;
        new Thread(() -> {
            try {
                final ChallengeResponse next = post(url, request, counter);
                final ValidationResult result = next.validate();
                screen.runOnUiThread(() -> {
                    if (result.getMissingFields().isEmpty()) {
                        setTextAppearance.c(next, screen.getApplicationContext(), uiCustomization);
                    } else {
                        end(new RuntimeErrorEvent("201", String.join(",", result.getMissingFields())));
                    }
                });
            } catch (IOException | JSONException ex) {
                ChallengeLogger.getInstance().log("Challenge", "Sending the challenge request failed", ex.getMessage());
                screen.runOnUiThread(onFailure);
            }
        }).start();
    }

    /**
     * The cardholder cancelled: the ACS is told (its answer is not awaited), the screens close and
     * the receiver hears b().
     */
    static void c(ChallengeResponse current) {
        setCompoundDrawablesWithIntrinsicBounds entry = new setCompoundDrawablesWithIntrinsicBounds();
        entry.a = setHorizontallyScrolling.c("01");
        final setTypeface request = new setTypeface(current, entry);
        final String url = acsUrl;
        final int counter = requestCounter++;
        new Thread(() -> {
            try {
                post(url, request, counter);
            } catch (IOException | JSONException ex) {
                ChallengeLogger.getInstance().log("Challenge", "Sending the cancel request failed", ex.getMessage());
            }
        }).start();
        ChallengeStatusReceiver receiver = e;
        finish();
        if (receiver != null) {
            receiver.b();
        }
    }

    private static void end(RuntimeErrorEvent event) {
        ChallengeStatusReceiver receiver = e;
        finish();
        if (receiver != null) {
            receiver.c(event);
        }
    }

    private static void finish() {
        setTextAppearance.b();
        d();
        if (f != null) {
            f.cancel();
            f = null;
        }
    }

    private static ChallengeResponse post(String url, setTypeface request, int counter) throws IOException, JSONException {
        if (url == null) {
            throw new IOException("No challenge is running");
        }
        Request httpRequest = new Request.Builder().url(url)
                .post(RequestBody.create(request.toJson(counter).toString(), JSON)).build();
        try (Response response = client.newCall(httpRequest).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("ACS answered " + response.code());
            }
            return ChallengeResponse.fromJson(new JSONObject(response.body().string()));
        }
    }
}
