/*
 * Exercises a logged-in driver's members screens. The tests invite a member through the member
 * form and change a wallet's monthly limit, and they check that a form whose two e-mails differ is
 * refused and that an existing member can be removed after a confirmation dialog. Each flow opens
 * a page, fills its binding, taps a menu item, waits for the page to finish and resumes the page
 * below to check the list text and toasts. The last test gives the customer-detail service a map
 * of 32 members and checks the order its getter returns. The helpers find rows by visible text and
 * turn them into adapter positions.
 */
package com.zalvadex.mobile.android.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.databinding.ActivityMemberPageBinding;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.driver.core.event.page.MemberWalletsPageEvent;
import com.zalvadex.mobile.driver.core.service.OldCustomerDetailService;

import org.junit.Test;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The account's members, invited and removed, and the monthly limits of their wallets. */
public class MembersTest extends AppHarness {

    @Test
    public void aMemberIsInvitedAndAWalletLimitChanged() throws Exception {
        Activity main = launchLoggedIn();
        MembersPageActivity members = openMembers(main);

        // The add item opens an empty form; the confirm field has to repeat the e-mail exactly, as
        // the second test shows.
        shadowOf(members).clickMenuItem(R.id.add_menu_button);
        MemberPageActivity page = waitForActivity(MemberPageActivity.class);
        ActivityMemberPageBinding form = page.getBinding();
        form.firstNameField.setText("Mia");
        form.lastNameField.setText("Miller");
        form.emailField.setText("mia.miller@example.com");
        form.emailFieldConfirm.setText("mia.miller@example.com");
        form.memberPhoneField.setText("+31 6 5550 0503");
        // A short settle lets the typed fields take effect before the save is tapped; every save
        // in this file is preceded by one.
        settle(100);
        shadowOf(page).clickMenuItem(R.id.save_menu_button);
        waitFor(page::isFinishing, "the member page closing after the invitation");
        resumeCurrent();
        // List rows show a member as last name, comma, first name.
        waitFor(() -> textIn(members.listView).contains("Miller, Mia"), "the new member in the list");
        assertTrue(toastTexts().contains(page.getString(R.string.member_created)));
        members.onBackPressed();
        waitFor(members::isFinishing, "the members page closed");
        resumeCurrent();

        // the members' wallets: Max's monthly limit goes from 50 to 60, in whole euros as shown
        publish(new MemberWalletsPageEvent());
        MemberWalletsPageActivity wallets = waitForActivity(MemberWalletsPageActivity.class);
        MemberWalletPageActivity wallet = openWallet(wallets, "Member, Max");
        // The limit is shown with a euro sign but typed back as a bare number, 60; the wallets
        // list row is then expected to read €60.
        assertEquals("€50", wallet.monthlyUsageLimitText.getText().toString());
        wallet.monthlyUsageLimitText.setText("60");
        shadowOf(wallet).clickMenuItem(R.id.save_menu_button);
        waitFor(wallet::isFinishing, "the wallet page closing after the save");
        // Checked before the wallets page resumes, right after the wallet page has finished.
        assertTrue(toastTexts().contains(wallet.getString(R.string.activity_member_wallet_success)));
        resumeCurrent();
        waitFor(() -> row(wallets.listView, "Member, Max").contains("€60"), "the new limit in the list of wallets");
    }

    @Test
    public void aMemberNeedsMatchingEmailsAndIsRemovedAfterAConfirmation() throws Exception {
        Activity main = launchLoggedIn();
        MembersPageActivity members = openMembers(main);

        shadowOf(members).clickMenuItem(R.id.add_menu_button);
        MemberPageActivity invite = waitForActivity(MemberPageActivity.class);
        invite.getBinding().firstNameField.setText("Mia");
        invite.getBinding().lastNameField.setText("Miller");
        invite.getBinding().emailField.setText("mia.miller@example.com");
        // The confirm address differs from the first by one letter, so the save must be refused.
        invite.getBinding().emailFieldConfirm.setText("mia.muller@example.com");
        settle(100);
        shadowOf(invite).clickMenuItem(R.id.save_menu_button);
        // A full second gives any save time to finish; a page that is still not finishing shows
        // the save was refused.
        settle(1000);
        assertFalse("different e-mails keep the page open", invite.isFinishing());
        invite.onBackPressed();
        waitFor(invite::isFinishing, "the member page closed");
        resumeCurrent();
        settle(500);
        // Backing out of the refused form must not have added the member to the list.
        assertFalse(textIn(members.listView).contains("Miller"));

        // an existing member's e-mail is fixed; the paying driver may remove the member
        tapRow(members.listView, position(members.listView, "Member, Max"));
        MemberPageActivity max = waitForActivity(MemberPageActivity.class);
        // The e-mail is filled in after the page loads, so it is awaited before the field's
        // enabled state is checked.
        waitFor(() -> "max.member@example.com".equals(max.getBinding().emailField.getText().toString()), "Max's e-mail");
        assertFalse(max.getBinding().emailField.isEnabled());
        assertEquals(View.VISIBLE, max.getBinding().removePendingBtn.getVisibility());
        max.getBinding().removePendingBtn.performClick();
        // Accepts the removal question; without it the page would stay open.
        confirmAlert();
        waitFor(max::isFinishing, "the member page closing after the removal");
        // the list under it drops Max at once, before it is read again from the server
        settle(300);
        assertFalse(textIn(members.listView).contains("Member, Max"));
        resumeCurrent();
        // After the resume the list is read again and must still lack the member.
        waitFor(() -> !textIn(members.listView).contains("Member, Max"), "Max gone from the list");
    }

    @Test
    public void theLoggedInDriverHeadsALongListOfMembersInTheServersOrder() throws Exception {
        launchLoggedIn();
        Long driverId = authentication().getLoggedInCustomer().getId();
        // A LinkedHashMap keeps insertion order, so the getter's result can be compared against
        // the order the members went in.
        Map<Long, CustomerDetailDto> byId = new LinkedHashMap<>();
        List<Long> expected = new ArrayList<>();
        expected.add(driverId);
        // Thirty-two entries go in with ids 1001 to 1032, except place 17, which carries the
        // driver's own id. The expected list puts the driver first and keeps the other 31 in
        // insertion order: 1001 to 1016, then 1018 to 1032.
        for (long place = 1; place <= 32; place++) {
            CustomerDetailDto member = new CustomerDetailDto();
            member.setId(place == 17 ? driverId : 1000 + place);
            byId.put(member.getId(), member);
            if (place != 17) {
                expected.add(member.getId());
            }
        }
        OldCustomerDetailService service = ZalvadexApplication.getConfigModule(app).getApplicationServiceLocator().getCustomerDetailService();
        service.setCustomerMembers(byId);

        List<Long> sorted = new ArrayList<>();
        for (CustomerDetailDto member : service.getCustomerMembers()) {
            sorted.add(member.getId());
        }
        // The comparison fails if the driver is not moved to the front or if any other member's
        // order changes.
        assertEquals(expected, sorted);
    }

    /**
     * Opens the members page from the drawer and returns only once the existing member is listed,
     * so callers work on a loaded list.
     */
    private MembersPageActivity openMembers(Activity main) throws Exception {
        tapMenuItem(main, R.id.drawer_menu_item_members);
        MembersPageActivity members = waitForActivity(MembersPageActivity.class);
        waitFor(() -> textIn(members.listView).contains("Member, Max"), "the member Max in the list");
        return members;
    }

    /**
     * Waits for the holder's row, taps it and checks that the wallet page shows the same holder
     * name.
     */
    private MemberWalletPageActivity openWallet(MemberWalletsPageActivity wallets, String holder) throws Exception {
        waitFor(() -> position(wallets.listView, holder) >= 0, holder + "'s wallet in the list");
        tapRow(wallets.listView, position(wallets.listView, holder));
        MemberWalletPageActivity wallet = waitForActivity(MemberWalletPageActivity.class);
        assertEquals(holder, wallet.nameText.getText().toString());
        return wallet;
    }

    /**
     * Scans only the child views attached to the RecyclerView, so a row scrolled out of view is
     * not found. Returns the adapter position of the first child whose text contains the given
     * text, or -1 if none does.
     */
    private static int position(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textIn(list.getChildAt(i)).contains(text)) {
                return list.getChildAdapterPosition(list.getChildAt(i));
            }
        }
        return -1;
    }

    /**
     * Looks the row's view up again through the layout manager by its position. With no match it
     * returns an empty string, so a contains check on it is simply false.
     */
    private static String row(RecyclerView list, String text) {
        int position = position(list, text);
        return position < 0 ? "" : textIn(list.getLayoutManager().findViewByPosition(position));
    }
}
