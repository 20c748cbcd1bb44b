/*
 * Turns page-shown events from the app's event bus into analytics log entries. The constructor
 * registers the object with the MBassador bus, and from then on the bus calls whichever @Handler
 * method takes the published event's type. Most handlers pass the event through
 * CommonExtKt.toAnalyticEvent and hand the result to the shared AnalyticsUtil logger. Member page
 * events instead pick one of two fixed events by member id. AnalyticsUtil.init must have run
 * before any of these events is published, since every handler calls AnalyticsUtil.get() and uses
 * the result without a null check.
 */
package com.zalvadex.mobile.android.driver.service.analitics;

import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.util.extention.CommonExtKt;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.AnalyticsService;
import com.zalvadex.mobile.core.service.SystemServiceLocator;
import com.zalvadex.mobile.driver.core.event.page.AccountPageEvent;
import com.zalvadex.mobile.driver.core.event.page.ActivationPageEvent;
import com.zalvadex.mobile.driver.core.event.page.CardsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.FavoritePageEvent;
import com.zalvadex.mobile.driver.core.event.page.FindStationPageEvent;
import com.zalvadex.mobile.driver.core.event.page.HomePageEvent;
import com.zalvadex.mobile.driver.core.event.page.MemberPageEvent;
import com.zalvadex.mobile.driver.core.event.page.MembersPageEvent;
import com.zalvadex.mobile.driver.core.event.page.NotificationsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.PaymentMethodsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.ProfilePageEvent;
import com.zalvadex.mobile.driver.core.event.page.ReportIssuePageEvent;
import com.zalvadex.mobile.driver.core.event.page.StatementPageEvent;
import com.zalvadex.mobile.driver.core.event.page.StationPageEvent;
import com.zalvadex.mobile.driver.core.event.page.StationSocketPageEvent;
import com.zalvadex.mobile.driver.core.event.page.UsageHistoryPageEvent;
import com.zalvadex.mobile.driver.core.event.page.VehiclesPageEvent;

import net.engio.mbassy.bus.MBassador;
import net.engio.mbassy.listener.Handler;

/**
 * Its work happens only through bus callbacks, not through methods called on it directly.
 */
public class AndroidAnalyticsService implements AnalyticsService {

    protected SystemServiceLocator systemServiceLocator;
    protected AndroidDriverApplicationServiceLocator applicationServiceLocator;

    /**
     * Only events published on this same bus instance reach the handlers below; events sent on any
     * other bus are never seen here.
     */
    public AndroidAnalyticsService(MBassador<Event<?>> eventBus) {
        eventBus.subscribe(this);

    }

    // Logs whether an existing member is edited or a new one is added
    @Handler
    public void onMemberPage(MemberPageEvent event){
        // An id of -1 is taken as adding a new member, so an id of 42 logs member_edit_page_show
        // and -1 logs member_add_page_show. getMemberId must not return null, because longValue is
        // called on it.
        if(event.getMemberId().longValue()!=-1L){
            AnalyticsUtil.get().log(DrAnalyticEvent.member_edit_page_show);
        }else{
            AnalyticsUtil.get().log(DrAnalyticEvent.member_add_page_show);
        }
    }

    /**
     * The logged event name comes from CommonExtKt.toAnalyticEvent, so changing what a page logs
     * means changing that mapping rather than this method. The same holds for the handlers below.
     */
    @Handler
    public void onAccountPage(AccountPageEvent event){
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(event));
    }

    @Handler
    public void onActivationPage(ActivationPageEvent event){
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(event));
    }


    @Handler
    public void onCardsPage(CardsPageEvent event){
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(event));
    }

    @Handler
    public void onFavoritePage(FavoritePageEvent event){
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(event));
    }

    @Handler
    public void onFindStationPage(FindStationPageEvent event){
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(event));
    }

    @Handler
    public void onHomePage(HomePageEvent event){
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(event));
    }

    @Handler
    public void onMembersPage(MembersPageEvent event){
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(event));
    }


    /**
     * A page event type with no handler in this class produces no analytics entry from this
     * service.
     */
    @Handler
    public void onNotificationsPage(NotificationsPageEvent event){
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(event));
    }

    @Handler
    public void onPaymentMethodsPage(PaymentMethodsPageEvent event){
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(event));
    }

    @Handler
    public void onProfilePage(ProfilePageEvent event){
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(event));
    }

    @Handler
    public void onReportIssuePage(ReportIssuePageEvent event){
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(event));
    }

    @Handler
    public void onStatementPage(StatementPageEvent event){
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(event));
    }

    @Handler
    public void onStationPage(StationPageEvent event){
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(event));
    }

    @Handler
    public void onStationSocketPage(StationSocketPageEvent event){
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(event));
    }

    @Handler
    public void onUsageHistoryPage(UsageHistoryPageEvent event){
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(event));
    }

    /**
     * AnalyticsUtil.log returns without logging if its context reference has been cleared. A
     * missing entry therefore does not always mean this handler was not reached.
     */
    @Handler
    public void onVehiclesPage(VehiclesPageEvent event){
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(event));
    }
}
