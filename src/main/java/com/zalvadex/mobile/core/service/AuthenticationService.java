/*
 * Holds the signed-in user and drives login, logout, password recovery, password reset and consent
 * updates against the users API. Outcomes are reported through optional callbacks and as events on
 * the MBassador bus. A successful login stores the user through setLoggedInUser, which also pushes
 * true or false to subscribers of the logged-in subject. Logout first unregisters the device push
 * token, then clears the user, the stored remember cookie and the remember-me cookie. The logingIn
 * flag stops a second login from starting while one is in flight. A login refused because the
 * account is inactive keeps the entered credentials and guid for a later activation step.
 */
package com.zalvadex.mobile.core.service;

import com.zalvadex.mobile.core.client.UsersApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.client.http.JEESessionCookieManager;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.event.LoginEvent;
import com.zalvadex.mobile.core.event.ResetPasswordEvent;
import com.zalvadex.mobile.core.event.RestorePasswordEvent;
import com.zalvadex.mobile.core.model.LoginStatus;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.model.api.user.SimpleUserDto;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.page.ResetPasswordPageEvent;
import com.zalvadex.mobile.driver.core.service.AnonymousSessionService;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.net.CookieHandler;
import java.util.logging.Logger;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.engio.mbassy.bus.MBassador;

import retrofit2.Response;

/**
 * Singleton scope means the logged-in user, the activation fields and the logingIn flag are one
 * shared state for every class that injects this service.
 */
@Singleton
public class AuthenticationService {

    private static final String TAG = AuthenticationService.class.getSimpleName();
    private static final Logger logger = Logger.getLogger(TAG);

    /**
     * These three fields are filled by member injection after the constructor has run, so they are
     * still null inside the constructor and must not be used there.
     */
    @Inject SystemPreferencesService preferencesService;
    @Inject TokenService tokenService;
    @Inject AnonymousSessionService anonymousSessionService;

    /**
     * Null means logged out; isLoggedIn, getLoggedInCustomer and the account-type checks all read
     * this field.
     */
    private SimpleUserDto loggedInUser;

    /**
     * The three lastActivation fields are written only by the inactive-account branch of login or
     * by their public setters, and nothing here clears them.
     */
    private String lastActivationGuid;
    private String lastActivationUserEmail;
    private String lastActivationUserPassword;

    /**
     * Set to true when a login is refused as not active; only the setter turns it back off.
     */
    private boolean pendingAcvation = false;

    /**
     * A PublishSubject replays nothing, so a new subscriber learns the current state only at the
     * next setLoggedInUser call.
     */
    private final PublishSubject<Boolean> loggedInSubject = PublishSubject.create();

    /**
     * Guard against overlapping logins: set before the request and cleared first thing in both
     * response callbacks.
     */
    boolean logingIn = false;
    UsersApi usersApi;
    MBassador<Event<?>> eventService;

    /**
     * Registers this instance on the bus at construction time, before the injected fields have
     * been filled.
     */
    public AuthenticationService(ApiService apiService, MBassador<Event<?>> eventService) {
        this.usersApi = apiService.getUsersApi();
        this.eventService = eventService;
        this.eventService.subscribe(this);
    }

    /**
     * Clears the local user at once, which emits false, then finishes the server side: either by
     * calling the success path directly or by asking the server to log out. Only the success path
     * removes the stored remember cookie and publishes LOGOUT_SUCCESS, with autoLogin set to
     * alreadyLoggedOutInServer. On failure the user is already cleared locally, but listeners get
     * only a log line and no event.
     */
    private void internalLogout(boolean alreadyLoggedOutInServer) {
        setLoggedInUser(null);
        ZalvadexCallback<ControllerResponse<Object>> callback = new ZalvadexCallback<ControllerResponse<Object>>() {

            @Override
            public void success(ControllerResponse<Object> data, Response response) {
                preferencesService.setRememberCookie(null);
                // Requires the process-wide default cookie handler to be a
                // JEESessionCookieManager; any other type throws ClassCastException at this cast.
                JEESessionCookieManager sessionCookieManager = (JEESessionCookieManager) CookieHandler.getDefault();
                sessionCookieManager.clearRememberMeCookie();
                eventService.publish(new LoginEvent(LoginStatus.LOGOUT_SUCCESS).setAutoLogin(alreadyLoggedOutInServer));
            }

            @Override
            public void onFailure(Throwable throwable, Response response) {
                logger.severe(throwable.getMessage());
            }
        };
        if (alreadyLoggedOutInServer) {
            // Both arguments may be null because the success body reads neither of them.
            callback.success(null, null);
        } else {
            usersApi.logout(callback);
        }
    }

    /**
     * Delegates to the user's business model, so it returns null when logged out or when the user
     * carries no customer details.
     */
    public CustomerDetailDto getLoggedInCustomer() {
        return loggedInUser != null ? loggedInUser.getBusinessModelDto() : null;
    }

    /**
     * True only for a logged-in customer whose payingCustomerId is null; a set payingCustomerId,
     * or no customer at all, gives false.
     */
    public boolean isLoggedInPayingEntity() {
        CustomerDetailDto loggedInCustomer = getLoggedInCustomer();
        return loggedInCustomer != null && loggedInCustomer.getPayingCustomerId() == null;
    }

    /**
     * Overload for an ordinary login, not an activation login.
     */
    public void login(String userName, String password, boolean rememberUser, ApiCallback<LoginStatus> loginCallback) {
        login(userName, password, rememberUser, false, loginCallback);
    }

    /**
     * Overload for a normal logout, in which the server logout request is sent.
     */
    public void logout() {
        logout(false);
    }

    /**
     * Publishes BEGIN, then needs the device's Firebase token before it can send the request,
     * because the server call carries that token. Each path then publishes ERROR or SUCCESS,
     * followed by END.
     */
    public void sendForgotPasswordNotification(String userNameOrEmail) {

        eventService.publish(new RestorePasswordEvent(RestorePasswordEvent.Type.BEGIN));

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // A task that failed with an exception is left to the failure listener below,
                    // so its ERROR and END are published once and not twice.
                    if (task.getException() != null) {
                        return;
                    }
                    // A cancelled task, or a successful one with a null result, leaves token null
                    // and goes to the ERROR branch.
                    String token = task.isSuccessful() ? task.getResult() : null;
                    if (token != null) {
                        usersApi.sendForgotPasswordNotification(userNameOrEmail, token,
                                new ZalvadexCallback<ControllerResponse<Object>>() {
                                    @Override
                                    public void onFailure(Throwable throwable, Response response) {
                                        RestorePasswordEvent event = new RestorePasswordEvent(RestorePasswordEvent.Type.ERROR);
                                        event.setError(ErrorType.UNEXPECTED_ERROR);
                                        eventService.publish(event);
                                        eventService.publish(new RestorePasswordEvent(RestorePasswordEvent.Type.END));
                                    }

                                    @Override
                                    public void success(ControllerResponse data, Response response) {
                                        RestorePasswordEvent event;
                                        if (data != null && data.isSuccess()) {
                                            event = new RestorePasswordEvent(RestorePasswordEvent.Type.SUCCESS);
                                        } else {
                                            event = new RestorePasswordEvent(RestorePasswordEvent.Type.ERROR);
                                            if (data != null) {
                                                event.setError(data.getErrorType());
                                            }
                                        }
                                        eventService.publish(event);
                                        eventService.publish(new RestorePasswordEvent(RestorePasswordEvent.Type.END));
                                    }
                                });
                    }
                    else {
                        RestorePasswordEvent event = new RestorePasswordEvent(RestorePasswordEvent.Type.ERROR);
                        event.setError(ErrorType.UNEXPECTED_ERROR);
                        eventService.publish(event);
                        eventService.publish(new RestorePasswordEvent(RestorePasswordEvent.Type.END));
                    }
                })
                .addOnFailureListener(e -> {
                    RestorePasswordEvent event = new RestorePasswordEvent(RestorePasswordEvent.Type.ERROR);
                    event.setError(ErrorType.UNEXPECTED_ERROR);
                    eventService.publish(event);
                    eventService.publish(new RestorePasswordEvent(RestorePasswordEvent.Type.END));
                });
    }

    /**
     * Emits on every call, even if the value has not changed, so subscribers can receive false
     * twice in a row.
     */
    public void setLoggedInUser(SimpleUserDto loggedInUser) {
        this.loggedInUser = loggedInUser;
        loggedInSubject.onNext(loggedInUser != null);
    }

    /**
     * On a server answer the order is SUCCESS or ERROR, then END. On failure the order is ERROR,
     * then END.
     */
    public void setPasswordForUserWhichForgotPassword(String pwdHash, String password) {
        // BEGIN goes out before the request, so listeners can show progress until the END that
        // both callbacks publish.
        eventService.publish(new ResetPasswordEvent(ResetPasswordEvent.Type.BEGIN));
        usersApi.setPasswordForForgotPassword(pwdHash, password, new ZalvadexCallback<ControllerResponse<Object>>() {

            @Override
            public void success(ControllerResponse data, Response response) {
                ResetPasswordEvent event;
                if (data != null && data.isSuccess()) {
                    event = new ResetPasswordEvent(ResetPasswordEvent.Type.SUCCESS);
                } else {
                    event = new ResetPasswordEvent(ResetPasswordEvent.Type.ERROR);
                    if (data != null) {
                        event.setError(data.getErrorType());
                    }
                }
                eventService.publish(event);
                eventService.publish(new ResetPasswordEvent(ResetPasswordEvent.Type.END));
            }

            @Override
            public void onFailure(Throwable throwable, Response response) {
                ResetPasswordEvent event = new ResetPasswordEvent(ResetPasswordEvent.Type.ERROR);
                event.setError(ErrorType.UNEXPECTED_ERROR);
                eventService.publish(event);
                eventService.publish(new ResetPasswordEvent(ResetPasswordEvent.Type.END));
            }
        });
    }

    /**
     * Fetches the customer's consent data and replaces the logged-in user's customer details with
     * it. If the user logged out in the meantime, the data is dropped and the call still reports
     * success. Each outcome ends with onComplete, which the chained calls reach through the
     * callback returned by onError or onSuccess.
     */
    void updateCustomerOnConsent(SimpleApiCallback<Void> apiCallback) {
        apiCallback.onStart();
        usersApi.getConsentData(new ZalvadexCallback<ControllerResponse<CustomerDetailDto>>() {
            @Override
            public void success(ControllerResponse<CustomerDetailDto> data, Response response) {
                // When the response does not count as successful, the whole response is passed to
                // onError so the caller can read the server's error.
                if (!responseSuccess(data)) {
                    apiCallback.onError(data).onComplete();
                    return;
                }
                if (loggedInUser != null) {
                    loggedInUser.setBusinessModelDto(data.getData());
                }
                apiCallback.onSuccess().onComplete();
            }

            @Override
            public void onFailure(Throwable throwable, Response<ControllerResponse<CustomerDetailDto>> response) {
                apiCallback.onError(ErrorType.UNEXPECTED_ERROR, throwable.getMessage()).onComplete();
            }
        });
    }

    /**
     * Overload without a callback, so the result arrives only through LoginEvents on the bus.
     */
    public void login(String userName, String password, boolean rememberUser, boolean isActivationLogin) {
        login(userName, password, rememberUser, isActivationLogin, null);
    }

    /**
     * Local logout runs inside the token callback, after the device unregistration returns. It
     * runs whether unregistration succeeded or failed, so a failed unregister never blocks logging
     * out.
     */
    public void logout(boolean alreadyLoggedOutInServer) {
        tokenService.runWithToken(token -> {
            usersApi.unregisterDevice(token, new ZalvadexCallback<ControllerResponse<Object>>() {
                @Override
                public void success(ControllerResponse<Object> response, Response response2) {
                    internalLogout(alreadyLoggedOutInServer);
                }

                @Override
                public void onFailure(Throwable throwable, Response<ControllerResponse<Object>> response) {
                    internalLogout(alreadyLoggedOutInServer);
                }
            });
        });
    }

    /**
     * Sends the credentials and turns the server answer into a LoginStatus, delivered both to the
     * optional callback and as a LoginEvent. The callback's onSuccess carries failure statuses
     * too, such as USER_IS_DISABLED or NETWORK_ERROR. A call made while another login is pending
     * returns at once, with no callback and no event.
     */
    public void login(String username, String password, boolean rememberMe, boolean isActivationLogin, ApiCallback<LoginStatus> apiCallback) {

        // prevent double user login at the same time
        if (logingIn) {
            return;
        }
        logingIn = true;

        // The remember flag is sent as the string "true", or as null when not requested.
        String remember = rememberMe ? "true" : null;
        usersApi.login(username, password, remember, new ZalvadexCallback<ControllerResponse<SimpleUserDto>>() {

            @Override
            public void success(ControllerResponse<SimpleUserDto> response, Response response2) {
                // Cleared before any handling, so an exception further down cannot leave later
                // logins blocked.
                logingIn = false;
                if (response != null) {
                    SimpleUserDto simpleUserDto = response.getData();

                    // The last username is stored or cleared whenever the server answered, even if
                    // the login itself was refused.
                    if (rememberMe) {
                        // Set last username to preferences
                        preferencesService.setLastUsername(username);
                    }
                    else {
                        preferencesService.setLastUsername(null);
                    }

                    // Success needs both the success flag and user data; a success flag with a
                    // null user is handled as a failure.
                    if (response.isSuccess() && simpleUserDto != null) {

                        // The order matters. The preference is saved and the user is set, which
                        // emits true, and the anonymous session is cleared, all before the
                        // callback and the LOGIN_SUCCESS event. Listeners therefore already see a
                        // logged-in state.
                        preferencesService.setRememberMe(rememberMe);
                        setLoggedInUser(simpleUserDto);
                        anonymousSessionService.clearAnonymousSession();

                        if (apiCallback != null) apiCallback.onSuccess(LoginStatus.LOGIN_SUCCESS);

                        eventService.publish(new LoginEvent(LoginStatus.LOGIN_SUCCESS, simpleUserDto).setRemember(isActivationLogin));

                        //Publish event that driver needs to approve consent data
                        CustomerDetailDto businessModelDto = simpleUserDto.getBusinessModelDto();
                        // A second event, DRIVER_MUST_APPROVE_CONSENTS, follows LOGIN_SUCCESS only
                        // when the customer has at least one consent type to re-approve.
                        if (businessModelDto != null && !ObjUtil.isNullOrEmpty(businessModelDto.getNeedToReApproveConsentTypes())) {
                            eventService.publish(new LoginEvent(LoginStatus.DRIVER_MUST_APPROVE_CONSENTS));
                        }

                    } else {

                        ErrorType errorType = response.getErrorType();

                        // On failure the event still carries a user object, built if needed, named
                        // after the entered username so listeners know which account was refused.
                        if (simpleUserDto == null) {
                            simpleUserDto = new SimpleUserDto();
                        }
                        simpleUserDto.setName(username);

                        // Each recognised error type maps to its own LoginStatus. An error type
                        // not listed here produces neither an event nor a callback, and the caller
                        // gets no answer.
                        if (errorType != null) {

                            LoginStatus loginStatus;

                            if (errorType == ErrorType.USER_IS_NOT_REGISTERED) {
                                loginStatus = LoginStatus.USER_IS_NOT_REGISTERED;
                                if (apiCallback != null) apiCallback.onSuccess(loginStatus);
                                eventService.publish(new LoginEvent(loginStatus, simpleUserDto));
                            }
                            else if (errorType == ErrorType.USER_IS_DISABLED) {
                                loginStatus = LoginStatus.USER_IS_DISABLED;
                                if (apiCallback != null) apiCallback.onSuccess(loginStatus);
                                eventService.publish(new LoginEvent(loginStatus, simpleUserDto));
                            }
                            else if (errorType == ErrorType.USER_IS_SUSPENDED) {
                                loginStatus = LoginStatus.USER_IS_SUSPENDED;
                                if (apiCallback != null) apiCallback.onSuccess(loginStatus);
                                eventService.publish(new LoginEvent(loginStatus, simpleUserDto));
                            }
                            else if (errorType == ErrorType.USER_IS_BLOCKED_AFTER_SEVERAL_FAILED_LOGIN_ATTEMPTS) {
                                loginStatus = LoginStatus.USER_IS_BLOCKED;
                                if (apiCallback != null) apiCallback.onSuccess(loginStatus);
                                eventService.publish(new LoginEvent(loginStatus, simpleUserDto));
                            }
                            else if (errorType == ErrorType.USER_IS_NOT_ACTIVE){
                                loginStatus = LoginStatus.USER_IS_NOT_ACTIVE;
                                // The entered password is attached to the event's user and also
                                // kept in the activation fields, so an activation screen can log
                                // in again without asking for it.
                                simpleUserDto.setPassword(password);

                                setPendingAcvation(true);
                                setLastActivationUserEmail(username);
                                setLastActivationUserPassword(password);
                                // The guid is updated only when the refused user carries customer
                                // details; otherwise the guid from an earlier refusal stays in
                                // place.
                                if (simpleUserDto.getBusinessModelDto() != null) {
                                    setLastActivationGuid(simpleUserDto.getBusinessModelDto().getGuid());
                                }

                                LoginEvent event = new LoginEvent(loginStatus, simpleUserDto);
                                if (apiCallback != null) apiCallback.onSuccess(loginStatus);
                                eventService.publish(event);
                            }
                            else if (errorType == ErrorType.USER_CANNOT_LOGIN) {
                                loginStatus = LoginStatus.USER_CANNOT_LOGIN;
                                if (apiCallback != null) apiCallback.onSuccess(loginStatus);
                                eventService.publish(new LoginEvent(loginStatus, simpleUserDto));
                            }
                            else if (errorType == ErrorType.PASSWORD_EXPIRES){
                                // The first server error's message key, or null when there are no
                                // errors, goes to the reset-password page event. That event is
                                // published before the PASSWORD_EXPIRES login event.
                                String messageKey = null;
                                if(response.getErrors() != null && ! response.getErrors().isEmpty()){
                                    messageKey = response.getErrors().get(0).getMessageKey();
                                }
                                ResetPasswordPageEvent event = new ResetPasswordPageEvent(messageKey);
                                eventService.publish(event);

                                loginStatus = LoginStatus.PASSWORD_EXPIRES;
                                eventService.publish(new LoginEvent(loginStatus, simpleUserDto));
                                // In this branch and the incorrect-password branch the event is
                                // published before the callback, which is the reverse of the
                                // earlier branches.
                                if (apiCallback != null) apiCallback.onSuccess(loginStatus);
                            }
                            else if(errorType == ErrorType.INCORRECT_PASSWORD){
                                loginStatus = LoginStatus.CREDENTIALS_INCORRECT;
                                eventService.publish(new LoginEvent(loginStatus, simpleUserDto));
                                if (apiCallback != null) apiCallback.onSuccess(loginStatus);
                            }
                        } else {
                            // A refused login with no error type is reported as incorrect
                            // credentials.
                            LoginStatus loginStatus = LoginStatus.CREDENTIALS_INCORRECT;
                            eventService.publish(new LoginEvent(loginStatus, simpleUserDto));
                            if (apiCallback != null) apiCallback.onSuccess(loginStatus);
                        }
                    }
                } else {
                    // A callback with a null body is reported the same way as a transport failure.
                    if (apiCallback != null) apiCallback.onSuccess(LoginStatus.NETWORK_ERROR);
                    eventService.publish(new LoginEvent(LoginStatus.NETWORK_ERROR));
                }
            }

            @Override
            public void onFailure(Throwable throwable, Response response) {
                logingIn = false;
                // Transport failures publish the event before calling back, and, like a null body,
                // always report NETWORK_ERROR.
                throwable.printStackTrace();
                LoginStatus networkError = LoginStatus.NETWORK_ERROR;
                eventService.publish(new LoginEvent(networkError));
                if (apiCallback != null) apiCallback.onSuccess(networkError);
            }

        });

    }

    public String getLastActivationGuid() {
        return lastActivationGuid;
    }

    public String getLastActivationUserEmail() {
        return lastActivationUserEmail;
    }

    public String getLastActivationUserPassword() {
        return lastActivationUserPassword;
    }

    public SimpleUserDto getLoggedInUser() {
        return loggedInUser;
    }

    public boolean isLoggedIn() {
        return loggedInUser != null;
    }

    /**
     * True only for a logged-in customer whose b2bAccountType is Boolean.TRUE and whose
     * payingCustomerId is set. The null check comes first because unboxing a null Boolean would
     * throw.
     */
    public boolean isMemberB2bAccountType() {
        CustomerDetailDto loggedInCustomer = getLoggedInCustomer();
        return loggedInCustomer != null && loggedInCustomer.getB2bAccountType() != null && loggedInCustomer.getB2bAccountType() && loggedInCustomer.getPayingCustomerId() != null;
    }

    public boolean isPendingAcvation() {
        return pendingAcvation;
    }

    /**
     * The caller must dispose the returned Disposable to stop getting updates; only values emitted
     * after this call arrive.
     */
    public Disposable registerToLoggedInSubject(Consumer<? super Boolean> onNext) {
        return loggedInSubject.subscribe(onNext);
    }

    public void setLastActivationGuid(String lastActivationGuid) {
        this.lastActivationGuid = lastActivationGuid;
    }

    public void setLastActivationUserEmail(String lastActivationUserEmail) {
        this.lastActivationUserEmail = lastActivationUserEmail;
    }

    public void setLastActivationUserPassword(String lastActivationUserPassword) {
        this.lastActivationUserPassword = lastActivationUserPassword;
    }

    public void setPendingAcvation(boolean pendingAcvation) {
        this.pendingAcvation = pendingAcvation;
    }

    /**
     * Sends both accept flags. If the server accepts them, the consent data is fetched again
     * through updateCustomerOnConsent so the local customer reflects the change. Because of this,
     * apiCallback.onStart fires only after the update succeeded, and not at all when the update
     * fails.
     */
    public void updatePendingConsent(boolean b2bMemberAcceptValue, boolean privacyAcceptValue, SimpleApiCallback<Void> apiCallback) {
        usersApi.updatePendingConsent(b2bMemberAcceptValue, privacyAcceptValue, new ZalvadexCallback<ControllerResponse<CustomerDetailDto>>() {
            @Override
            public void success(ControllerResponse<CustomerDetailDto> data, Response response) {
                if (!responseSuccess(data)) {
                    apiCallback.onError(data).onComplete();
                    return;
                }
                updateCustomerOnConsent(apiCallback);
            }

            @Override
            public void onFailure(Throwable throwable, Response<ControllerResponse<CustomerDetailDto>> response) {
                apiCallback.onError(ErrorType.UNEXPECTED_ERROR, throwable.getMessage()).onComplete();
            }
        });
    }
}
