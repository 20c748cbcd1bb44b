/*
 * A Robolectric test that builds the Polish online banking component from a JSON payment method
 * with three issuers and attaches its recycler view to a real activity. It checks that all three
 * banks become rows, then taps the second row. It waits for the component's state, which must name
 * that row's issuer id and be valid. The helpers find and text walk the view tree recursively, to
 * reach the RecyclerView and to read a row's labels.
 */
package com.adyen.checkout.onlinebankingpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.OnlineBankingPLPaymentMethod;
import com.adyen.checkout.core.api.Environment;
import com.zalvadex.mobile.android.driver.Screens;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Locale;

/** Library example: the Polish online banking list shows the banks of the payment method; a tap picks one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineBankingPLRecyclerViewTest {

    @Test
    public void theBanksAreListedAndATappedOneIsTheIssuerPaidWith() throws Exception {
        // setup() drives the activity through its create, start and resume steps, so a content
        // view can be set and attached.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PaymentMethod method = PaymentMethod.SERIALIZER.deserialize(new JSONObject(
                "{\"type\":\"onlineBanking_PL\",\"name\":\"Online banking PL\",\"issuers\":["
                        + "{\"id\":\"73\",\"name\":\"BLIK\"},{\"id\":\"81\",\"name\":\"Idea Cloud\"},{\"id\":\"68\",\"name\":\"mRaty\"}]}"));
        // Locale.US keeps the component's locale fixed whatever the machine's default is.
        OnlineBankingPLConfiguration configuration = new OnlineBankingPLConfiguration.Builder(
                Locale.US, Environment.TEST, "test_0123456789ABCDEFGHIJKLMNOPQRSTUV").build();
        OnlineBankingPLComponent component = OnlineBankingPLComponent.PROVIDER.get(activity, method, configuration);

        OnlineBankingPLRecyclerView view = new OnlineBankingPLRecyclerView(activity);
        activity.setContentView(view);
        view.attach(component, activity);
        // Runs the main-looper tasks queued by attach, so the adapter holds its items before the
        // list is measured.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = find(view, RecyclerView.class);
        // A RecyclerView creates child rows only during layout, so without an explicit 400 by 800
        // measure and layout, getChildAt(1) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        // Three issuers in the JSON give three rows.
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 1 is the second issuer, "Idea Cloud". text joins every label in that row, each
        // followed by '|'.
        assertTrue(text(list.getChildAt(1)).contains("Idea Cloud"));

        list.getChildAt(1).performClick();
        // the component works out its state off the main thread
        for (int i = 0; i < 500 && component.getState() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        OnlineBankingPLPaymentMethod paid = (OnlineBankingPLPaymentMethod) component.getState().getData().getPaymentMethod();
        // "81" is the id paired with "Idea Cloud" in the JSON, which shows the tapped row set the
        // issuer.
        assertEquals("81", paid.getIssuer());
        assertTrue(component.getState().isValid());
        Screens.save(activity.getWindow().getDecorView(), "library-banks");
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first and pre-order: a view is checked before its children, so the first match in
        // tree order wins. The search returns null when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            // The '|' after each label keeps separate texts from running together in contains
            // checks.
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
