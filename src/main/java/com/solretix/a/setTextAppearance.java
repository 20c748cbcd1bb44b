/*
 * Shows and ends challenge screens, and turns each challenge response into its next step. c()
 * reads the response status. A status other than "Y" or "N" with completion indicator "N" goes to
 * a(), which picks an activity from acsUiType and starts it with the response and UI customization
 * as extras. Other statuses that are not "Y" or "N" report a runtime error, while "Y" and "N" call
 * b() to broadcast "finish_activity" and then notify the receiver of completion. a() stores the
 * application context that b() needs, b() sets flag b, and once that flag is set c() dispatches
 * nothing; each method also rewrites the counters c and d.
 */
package com.solretix.a;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import com.solretix.core.ChallengeResponse;
import com.solretix.emvco.events.CompletionEvent;
import com.solretix.emvco.events.RuntimeErrorEvent;
import com.solretix.emvco.services.ChallengeStatusReceiver;
import com.solretix.shared.userinterfaces.UiCustomization;

import java.lang.ref.WeakReference;

public class setTextAppearance {
    /**
     * Application context saved by a() and read by a() and b() to start activities and send
     * broadcasts. It is held weakly, so the static field does not by itself keep the context
     * alive, and it is null until a() first runs.
     */
    private static WeakReference<Context> a;
    /**
     * Set to true by b() just before it sends the finish broadcast. While it is true, c() skips
     * all status handling and only updates counters. This class never sets it back to false.
     */
    public static boolean b;
    // Rolling counters updated on every call path
    private static int c;
    /**
     * Starts at 1 while c starts at 0. Each update stores a sum modulo 128, so for non-negative
     * sums both counters stay in 0 to 127.
     */
    private static int d = 1;

    /**
     * Starts the challenge screen for the UI type in challengeParameters.acsUiType. The application
     * context is stored weakly in a static field, so b() can later broadcast without holding any
     * Activity.
     */
    public static void a(Context context, ChallengeResponse challengeParameters, UiCustomization uiCustomization) {
        // This runs before anything else so that b() can broadcast later without the caller's
        // context. A null context, or a null acsUiType on the next lines, throws
        // NullPointerException.
        a = new WeakReference<>(context.getApplicationContext());
        String uiType = challengeParameters.acsUiType;
        // Switching on the hash and then calling equals matches exactly the codes "01" to "05".
        // For example, "01".hashCode() is 48*31+49 = 1537, and the equals check in that case
        // rejects other strings that share the hash. Any other code leaves target at -1.
        int hashCode = uiType.hashCode();
        int zero = 0;
        int target;
        // target records the screen to use: "05" gives 0, "02" gives 1, "03" gives 2, "01" gives 3
        // and "04" gives 4.
        switch (hashCode) {
            case 1537: {
                if ((uiType.equals("01") ? 48 : 68) != 48) {
                    target = -1;
                    break;
                }
                int counter = setTextAppearance.d;
                // xor plus twice the shared bits equals counter + 0x75. With d at its initial 1
                // the sum is 118, so c becomes 118; the next step adds 0x1f, and 149 % 128 = 21
                // goes into d.
                int xor = counter & ~0x75 | ~counter & 0x75;
                int carry = (counter & 0x75) << 1;
                int sum = ((xor | carry) << 1) - (carry ^ xor);
                int next = sum % 128;
                setTextAppearance.c = next;
                int parity = sum % 2;
                int xorNext = next ^ 0x1f;
                int carryNext = -(-((next & 0x1f) << 1));
                int sumNext = (xorNext & carryNext) + (carryNext | xorNext);
                setTextAppearance.d = sumNext % 128;
                int parityNext = sumNext % 2;
                target = 3;
                break;
            }
            case 1538: {
                if ((uiType.equals("02") ? 21 : 89) != 21) {
                    target = -1;
                    break;
                }
                int counter = setTextAppearance.d;
                // Both sums start from the same d, so the second write to c replaces the first:
                // with d = 1, c ends as 78.
                int sum = counter + 64 - 1;
                setTextAppearance.c = sum % 128;
                int parity = sum % 2;
                int sumNext = counter + 78 - 1;
                setTextAppearance.c = sumNext % 128;
                int parityNext = sumNext % 2;
                target = 1;
                break;
            }
            case 1539: {
                if ((uiType.equals("03") ? 36 : 45) != 36) {
                    target = -1;
                    break;
                }
                int counter = setTextAppearance.c;
                int common = counter & 0x23;
                int either = counter | 0x23;
                // common is a subset of either, so this reduces to c + 0x23. The second write to
                // d, c + 0x4f, then overwrites it.
                int sum = (common & either) + (common | either);
                setTextAppearance.d = sum % 128;
                int parity = sum % 2;
                int sumNext = (counter & 0x4f) + (counter | 0x4f);
                setTextAppearance.d = sumNext % 128;
                int parityNext = sumNext % 2;
                target = 2;
                break;
            }
            case 1540: {
                if ((uiType.equals("04") ? 0 : 1) != 0) {
                    target = -1;
                    break;
                }
                int counter = setTextAppearance.c;
                // (x|y)*2 - (x^y) equals x + y, so d becomes (c + 0x57) % 128. c then gets d +
                // 0x47 through the same kind of identity.
                int sum = ((counter | 0x57) << 1) - (counter ^ 0x57);
                int next = sum % 128;
                setTextAppearance.d = next;
                int parity = sum % 2;
                int common = next & 0x47;
                int doubled = (next ^ 0x47 | common) << 1;
                int negated = -((next | 0x47) & ~common);
                int sumNext = (doubled & negated) + (negated | doubled);
                setTextAppearance.c = sumNext % 128;
                int parityNext = sumNext % 2;
                target = 4;
                break;
            }
            case 1541:
                if ((uiType.equals("05") ? 91 : 92) != 92) {
                    // Unlike the other cases, the match here is tested with != 92. "05" sets d to
                    // (c + 41) % 128 and then sets c to (d + 0x5f) % 128.
                    int sum = setTextAppearance.c + 43 - 1 - 1;
                    int next = sum % 128;
                    setTextAppearance.d = next;
                    int parity = sum % 2;
                    int xor = next ^ 0x5f;
                    int carry = -(-((next & 0x5f) << 1));
                    int sumNext = (xor ^ carry) + ((xor & carry) << 1);
                    setTextAppearance.c = sumNext % 128;
                    int parityNext = sumNext % 2;
                    target = 0;
                    break;
                }
                target = -1;
                break;
            default:
                target = -1;
                break;
        }
        // UI type "05" has its own activity; "01" to "04" share the other one
        Intent intent;
        int sum;
        if (target != 0) {
            // An unmatched code (target -1) leaves intent null, so the method only updates
            // counters and starts nothing.
            if (target != 1 && target != 2 && target != 3 && target != 4) {
                intent = null;
            } else {
                intent = new Intent(context.getApplicationContext(), NativeChallengeActivity.class);
                int base = setTextAppearance.c + 101 - 1;
                // (base | -1) << 1 is -2 and ~base is -base-1, so sum is base - 1, that is c + 99.
                sum = ((base | 0xffffffff) << 1) - ~base;
                setTextAppearance.d = sum % 128;
                int parity = sum % 2;
            }
        } else {
            intent = new Intent(context.getApplicationContext(), setTextLocale.class);
            int counter = setTextAppearance.d;
            int common = counter & 0x39;
            sum = common - ~-(-(counter ^ 0x39 | common)) - 1;
            setTextAppearance.c = sum % 128;
            int parity = sum % 2;
        }
        if ((intent != null ? 1 : 0) != 0) {
            // next works out to c + 9, since (c|9)&~(c&9) is c^9 and the carry adds twice c&9. The
            // start sequence below runs on the branch where next is odd.
            int counter = setTextAppearance.c;
            int common = counter & 9;
            int rest = (counter | 9) & ~common;
            int carry = -(-(common << 1));
            int next = (rest ^ carry) + ((rest & carry) << 1);
            setTextAppearance.d = next % 128;
            if ((next % 2 != 0 ? 1 : zero) != 1) {
                intent.putExtra("StepUpData", challengeParameters);
                intent.putExtra("UiCustomization", uiCustomization);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                a.get().startActivity(intent);
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            intent.putExtra("StepUpData", challengeParameters);
            intent.putExtra("UiCustomization", uiCustomization);
            // NEW_TASK is needed because startActivity is called on the application context rather
            // than on an Activity. CLEAR_TOP closes any activities above an existing instance of
            // the target in its task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // a.get() reads the application context stored at the start of this call.
            a.get().startActivity(intent);
            int counterAfter = setTextAppearance.d;
            int commonAfter = counterAfter & 0x75;
            int eitherAfter = -(-(counterAfter ^ 0x75 | commonAfter));
            int sumAfter = ((commonAfter | eitherAfter) << 1) - (eitherAfter ^ commonAfter);
            setTextAppearance.c = sumAfter % 128;
            int parityAfter = sumAfter % 2;
        }
        // Reached after a screen is started or when intent is null, setting c to (d + 99) % 128.
        int tail = setTextAppearance.d + 101 - 1 - 1;
        setTextAppearance.c = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Broadcasts the "finish_activity" action through the stored context and sets b, so later c()
     * calls stop dispatching. The broadcast block needs d + 0x2d to be even and a() to have stored
     * a context first; if a is still null, only the counters change.
     */
    public static void b() {
        int counter = setTextAppearance.d;
        int xor = counter ^ 0x2d;
        int carry = -(-((counter & 0x2d) << 1));
        int sum = (xor & carry) + (carry | xor);
        setTextAppearance.c = sum % 128;
        int two = 2;
        if ((sum % 2 != 0 ? 1 : 0) != 1) {
            if (a != null) {
                Intent intent = new Intent("finish_activity");
                b = true;
                a.get().sendBroadcast(intent);
                int current = setTextAppearance.c;
                // ~(-x) is x - 1, so this reduces to current + 0x13, and d becomes (c + 19) % 128.
                int next = ((current | 0x13) << 1) - ~-(~current & 0x13 | current & ~0x13) - 1;
                setTextAppearance.d = next % 128;
                int parity = next % 2;
            }
            int counterAfter = setTextAppearance.d;
            // doubled is twice (d | 0x2d) and negated is -(d ^ 0x2d), so their sum is d + 0x2d.
            int doubled = (counterAfter ^ 0x2d | counterAfter & 0x2d) << 1;
            int negated = -(~counterAfter & 0x2d | counterAfter & ~0x2d);
            int sumAfter = (doubled & negated) + (negated | doubled);
            setTextAppearance.c = sumAfter % 128;
            if ((sumAfter % 2 != 0 ? 79 : two) != 79) {
                return;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * Handles one challenge response; once b is set, it only updates counters. The receiver comes
     * from setProgressTintBlendMode.e and the countdown timer from setProgressTintBlendMode.f.
     * transStatus, and challengeCompletionInd for a non-final status, are dereferenced, so they
     * must not be null.
     */
    public static void c(ChallengeResponse challengeResponse, Context context, UiCustomization uiCustomization) {
        int counter = setTextAppearance.d;
        // (x & y) + (x | y) equals x + y, so c becomes (d + 0x51) % 128. Dispatch below goes ahead
        // only while b is false and the following sum, c + 0x63, is odd.
        int sum = (counter & 0x51) + (counter | 0x51);
        setTextAppearance.c = sum % 128;
        int parity = sum % 2;
        ChallengeStatusReceiver receiver = setProgressTintBlendMode.e;
        boolean finished = setTextAppearance.b;
        int zero = 0;
        if ((!finished ? 0 : 1) != 1) {
            int current = setTextAppearance.c;
            int common = current & 0x63;
            int next = common - ~(current ^ 0x63 | common) - 1;
            setTextAppearance.d = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                // Any status other than "Y" (case-insensitive) enters this block. A status of "N"
                // skips the inner block and joins the "Y" path at the completion event.
                if ((!challengeResponse.transStatus.equalsIgnoreCase("Y") ? 19 : 29) == 19) {
                    int statusCounter = setTextAppearance.c;
                    int statusCommon = statusCounter & 0x33;
                    int statusEither = statusCounter ^ 0x33 | statusCommon;
                    int statusSum = ((statusCommon | statusEither) << 1) - (statusEither ^ statusCommon);
                    setTextAppearance.d = statusSum % 128;
                    int statusParity = statusSum % 2;
                    if (!challengeResponse.transStatus.equalsIgnoreCase("N")) {
                        // A status that is neither "Y" nor "N", with completion indicator "N",
                        // means another challenge round. a() is called with the same response to
                        // start the next screen, and the method then returns.
                        if ((challengeResponse.challengeCompletionInd.equalsIgnoreCase("N") ? 52 : 98) != 98) {
                            int stepCounter = setTextAppearance.d;
                            int stepXor = stepCounter ^ 0x3f;
                            int stepDoubled = (stepCounter & 0x3f | stepXor) << 1;
                            int stepNegated = -stepXor;
                            int stepSum = (stepDoubled & stepNegated) + (stepDoubled | stepNegated);
                            setTextAppearance.c = stepSum % 128;
                            int marker = stepSum % 2 != 0 ? 51 : 65;
                            a(context, challengeResponse, uiCustomization);
                            if (marker != 51) {
                                int doneCounter = setTextAppearance.d;
                                int doneSum = ((doneCounter ^ 0x55 | doneCounter & 0x55) << 1) - ~-(~doneCounter & 0x55 | doneCounter & ~0x55) - 1;
                                setTextAppearance.c = doneSum % 128;
                                int doneParity = doneSum % 2;
                                return;
                            }
                            try {
                                throw null;
                            } catch (Throwable th) {
                                throw th;
                            }
                        }
                        // Any other non-final status with an indicator other than "N" is reported
                        // as error "101", whose message is the status followed by " : " (status
                        // "U" gives "U : "). setProgressTintBlendMode.d() is then called, and any
                        // running timer is cancelled and cleared.
                        receiver.c(new RuntimeErrorEvent("101", new StringBuilder().append(challengeResponse.transStatus).append(" : ").toString()));
                        setProgressTintBlendMode.d();
                        CountDownTimer timer = setProgressTintBlendMode.f;
                        // With no timer, the method returns straight after the error report.
                        if ((timer != null ? 1 : 0) != 1) {
                            int noTimerSum = setTextAppearance.d + 79 - 1 - 0 - 1;
                            setTextAppearance.c = noTimerSum % 128;
                            int noTimerParity = noTimerSum % 2;
                            return;
                        }
                        int timerCounter = setTextAppearance.d;
                        int timerSum = (timerCounter & 0x1f) + (timerCounter | 0x1f);
                        setTextAppearance.c = timerSum % 128;
                        if ((timerSum % 2 != 0 ? 0 : 1) != 0) {
                            timer.cancel();
                            setProgressTintBlendMode.f = null;
                            int cancelSum = setTextAppearance.d + 79 - 1 - 0 - 1;
                            setTextAppearance.c = cancelSum % 128;
                            int cancelParity = cancelSum % 2;
                            return;
                        }
                        timer.cancel();
                        setProgressTintBlendMode.f = null;
                        try {
                            throw null;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                }
                // For final status "Y" or "N", the event carries sdkTransID and the status. b()
                // then broadcasts the finish and sets b before the timer is handled.
                CompletionEvent event = new CompletionEvent(challengeResponse.sdkTransID, challengeResponse.transStatus);
                b();
                setProgressTintBlendMode.d();
                CountDownTimer activeTimer = setProgressTintBlendMode.f;
                // Cancelling and nulling the timer before notifying the receiver keeps a later
                // timeout from firing after completion.
                if ((activeTimer != null ? 1 : zero) != 0) {
                    int cancelCounter = setTextAppearance.c;
                    int cancelCommon = cancelCounter & 0x5b;
                    int cancelEither = -(-(cancelCounter ^ 0x5b | cancelCommon));
                    int cancelSum = (cancelCommon ^ cancelEither) + ((cancelEither & cancelCommon) << 1);
                    setTextAppearance.d = cancelSum % 128;
                    int cancelParity = cancelSum % 2;
                    activeTimer.cancel();
                    setProgressTintBlendMode.f = null;
                    int clearedCounter = setTextAppearance.c;
                    int clearedCommon = clearedCounter & 0x2d;
                    int clearedDoubled = (clearedCounter ^ 0x2d | clearedCommon) << 1;
                    int clearedNegated = -((clearedCounter | 0x2d) & ~clearedCommon);
                    int clearedSum = ((clearedDoubled | clearedNegated) << 1) - (clearedNegated ^ clearedDoubled);
                    setTextAppearance.d = clearedSum % 128;
                    int clearedParity = clearedSum % 2;
                }
                // The receiver hears of completion last, after the screen is told to finish and
                // the timer is stopped.
                receiver.a(event);
                int completedCounter = setTextAppearance.d;
                int completedEither = completedCounter | 0x11;
                int completedSum = (completedEither << 1) - (~(completedCounter & 0x11) & completedEither);
                setTextAppearance.c = completedSum % 128;
                int completedParity = completedSum % 2;
                return;
            }
            challengeResponse.transStatus.equalsIgnoreCase("Y");
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        // When b is already true, the only effect is c = (d + 77) % 128.
        int tail = setTextAppearance.d + 79 - 1 - 0 - 1;
        setTextAppearance.c = tail % 128;
        int tailParity = tail % 2;
    }
}
