package com.solretix.emvco.services;

import com.solretix.emvco.events.CompletionEvent;
import com.solretix.emvco.events.RuntimeErrorEvent;

/**
 * Hears how a challenge ended. Exactly one of the calls comes per challenge.
 */
public interface ChallengeStatusReceiver {
    /** The ACS finished the challenge. */
    void a(CompletionEvent completionEvent);

    /** The cardholder cancelled the challenge. */
    void b();

    /** The challenge broke off. */
    void c(RuntimeErrorEvent runtimeErrorEvent);
}
