/*
 * Manages the logged-in customer's profile and that customer's member accounts through
 * CustomerDetailsApi, and looks up tax offices through B2bTaxApi. Members are mirrored in an
 * id-keyed LinkedHashMap, and the getters read only that map, so they return just what a fetch,
 * create, update or setCustomerMembers has put there. Most operations report through a per-call
 * ApiCallback or SimpleApiCallback, while the member-list fetch and a few other steps publish
 * CustomerDetailServiceEvent messages on the MBassador bus. Profile changes are also written onto
 * the objects held by AuthenticationService, so other readers of the logged-in user see them
 * without refetching.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.client.B2bTaxApi;
import com.zalvadex.mobile.core.client.CustomerDetailsApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.model.api.user.ProfileDetailsUpdateFormDto;
import com.zalvadex.mobile.core.model.api.user.SimpleUserDto;
import com.zalvadex.mobile.core.service.ApiCallback;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.CustomerDetailServiceEvent;
import com.zalvadex.mobile.driver.core.model.CustomerDetailServiceEventType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import net.engio.mbassy.bus.MBassador;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

@Deprecated
public class OldCustomerDetailService {
    private static final String TAG = "OldCustomerDetailService";
    private static final Logger logger = Logger.getLogger (OldCustomerDetailService.class.getSimpleName());

    MBassador<Event<?>>  eventService;
    CustomerDetailsApi customerDetailsApi;
    B2bTaxApi b2bTaxApi;
    AuthenticationService authenticationService;
    /**
     * Member cache keyed by id. After a fetch its insertion order follows the server's list;
     * putting an id that is already present, on update or as a duplicate in the list, replaces the
     * value but keeps its original position.
     */
    private Map<Long, CustomerDetailDto>  customerMembers = new LinkedHashMap<>();

    public OldCustomerDetailService(MBassador<Event<?>> eventService, ApiService apiService, AuthenticationService authenticationService) {
        this.eventService = eventService;
        this.customerDetailsApi = apiService.getCustomerDetailsApi();
        this.b2bTaxApi = apiService.getB2bTaxApi();
        this.authenticationService = authenticationService;
        // Registers this instance on the bus as a subscriber, in addition to using the bus to
        // publish.
        eventService.subscribe(this);
    }

    /**
     * The callback gets onStart, then onSuccess or onError, then onComplete. On success the member
     * returned by the server is added to the cache, so it shows up in the getters without a
     * refetch; no bus event is published.
     */
    public void createCustomerMember(final CustomerDetailDto customerDetailDto, final ApiCallback<Void> callback) {
        callback.onStart ();
        customerDetailsApi.createCustomerMember(customerDetailDto , new ZalvadexCallback<ControllerResponse<CustomerDetailDto>>() {
            @Override
            public void success(ControllerResponse<CustomerDetailDto> controllerResponse, Response response) {
                if ( dataResponseSuccess (controllerResponse) ) {
                    CustomerDetailDto detailDto = controllerResponse.getData ();
                    customerMembers.put(detailDto.getId (), detailDto);
                    callback.onSuccess ();
                } else {
                    callback.onError (controllerResponse);
                }
                callback.onComplete ();
            }

            @Override
            public void onFailure(Throwable throwable, Response response) {
                callback.onError().onComplete ();
            }
        });
    }

    /**
     * On success the member is removed from the cache, and the callback receives the entry that
     * was cached for it, which is null if that member was never loaded. On a rejected response the
     * cache is left intact.
     */
    public void deleteCustomerMember(final Long memberId, final ApiCallback<CustomerDetailDto> callback) {
        callback.onStart ();
        customerDetailsApi.deleteCustomerMember (memberId, new ZalvadexCallback<ControllerResponse<Object>>() {

            @Override
            public void onFailure(Throwable throwable, Response response) {
                callback.onError().onComplete ();
            }

            @Override
            public void success(ControllerResponse objectControllerResponse, Response response) {
                if ( objectControllerResponse == null || !objectControllerResponse.isSuccess ()) {
                    callback.onError (objectControllerResponse);
                } else {
                    CustomerDetailDto customerDetailDto = customerMembers.get(memberId);
                    customerMembers.remove(memberId);
                    // Published after the removal, so the members list reads the cache without it.
                    eventService.publish(new CustomerDetailServiceEvent(CustomerDetailServiceEventType.DELETE_MEMBER_SUCCESS));
                    callback.onSuccess (customerDetailDto);
                }
                callback.onComplete ();
            }
        });
    }

    /**
     * Start is signalled with a DELETE_MEMBER_BEGIN bus event instead of callback.onStart, and no
     * matching end event follows. The callback only ever gets onError or onSuccess, each followed
     * by onComplete, and the member cache is not touched.
     */
    public void deleteMyAccount(final SimpleApiCallback<Object> callback) {
        eventService.publish(new CustomerDetailServiceEvent(CustomerDetailServiceEventType.DELETE_MEMBER_BEGIN));
        customerDetailsApi.deleteUserByCustomerRequest(new ZalvadexCallback<ControllerResponse<Object>>() {

            @Override
            public void onFailure(Throwable throwable, Response response) {
                callback.onError().onComplete ();
            }

            @Override
            public void success(ControllerResponse objectControllerResponse, Response response) {
                if ( objectControllerResponse == null || !objectControllerResponse.isSuccess ()) {
                    callback.onError (objectControllerResponse).onComplete ();
                } else {
                    callback.onSuccess ().onComplete ();
                }
            }
        });
    }

    /**
     * On success the fetched detail is first set as the business model of the logged-in user, if
     * there is one, and only then reported to the callback. A successful response with null data
     * is reported as an error that carries that response.
     */
    public void findCustomerDetail(final SimpleApiCallback<CustomerDetailDto> callback) {
        callback.onStart ();
        customerDetailsApi.findCustomerDetail (new ZalvadexCallback<ControllerResponse<CustomerDetailDto>>() {
            @Override
            public void onFailure(Throwable throwable, Response<ControllerResponse<CustomerDetailDto>> response) {
                callback.onError (response.body()).onComplete ();
            }

            @Override
                public void success(ControllerResponse<CustomerDetailDto> controllerResponse, Response response) {
                if ( controllerResponse == null || !controllerResponse.isSuccess ()) {
                    callback.onError (controllerResponse).onComplete ();
                } else {
                    CustomerDetailDto customerDetailDto = controllerResponse.getData ();
                    if ( customerDetailDto != null ) {
                        SimpleUserDto simpleUserDto = authenticationService.getLoggedInUser ();
                        if ( simpleUserDto != null ) {
                            simpleUserDto.setBusinessModelDto (customerDetailDto);
                        }
                        callback.onSuccess (customerDetailDto).onComplete ();
                    } else {
                        callback.onError (controllerResponse).onComplete ();
                    }
                }
            }
        });
    }

    /**
     * FIND_MEMBERS_END is published before the outcome event, so listeners see BEGIN, END, then
     * ERROR or SUCCESS. A successful response with null data yields only BEGIN and END and leaves
     * the cache unchanged.
     */
    public void findCustomerDetailMembers() {

        eventService.publish (new CustomerDetailServiceEvent(CustomerDetailServiceEventType.FIND_MEMBERS_BEGIN));

        customerDetailsApi.findCustomerMembers (new ZalvadexCallback<ControllerResponse<List<CustomerDetailDto>>>() {

            @Override
            public void onFailure(Throwable throwable, Response response) {

                eventService.publish (new CustomerDetailServiceEvent(CustomerDetailServiceEventType.FIND_MEMBERS_END));
                eventService.publish(new CustomerDetailServiceEvent(CustomerDetailServiceEventType.FIND_MEMBERS_ERROR));
            }

            @Override
            public void success(ControllerResponse<List<CustomerDetailDto>> listControllerResponse, Response response) {
                eventService.publish(new CustomerDetailServiceEvent(CustomerDetailServiceEventType.FIND_MEMBERS_END));
                if (listControllerResponse == null || !listControllerResponse.isSuccess()) {
                    CustomerDetailServiceEvent orderDetailServiceEvent = new CustomerDetailServiceEvent(CustomerDetailServiceEventType.FIND_MEMBERS_ERROR);
                    // Only the first server error is copied onto the event; when there are no
                    // errors, FIND_MEMBERS_ERROR carries none.
                    if (listControllerResponse != null && listControllerResponse.getErrors () != null && listControllerResponse.getErrors ().size () > 0) {
                        orderDetailServiceEvent.setError(listControllerResponse.getErrors().get (0));
                    }
                    eventService.publish (orderDetailServiceEvent);
                } else {
                    List<CustomerDetailDto> customerDetailDtos = listControllerResponse.getData();
                    if (customerDetailDtos != null) {
                        // The cache is cleared only after non-null data has arrived, so failed
                        // fetches keep the previous members. The refill follows server order,
                        // which getCustomerMembers keeps for everyone except the logged-in
                        // customer.
                        customerMembers.clear();
                        for (CustomerDetailDto customerDetailDto : customerDetailDtos) {
                            customerMembers.put(customerDetailDto.getId (), customerDetailDto);
                        }
                        eventService.publish(new CustomerDetailServiceEvent(CustomerDetailServiceEventType.FIND_MEMBERS_SUCCESS));
                    }
                }
            }
        });
    }


    /**
     * Scans the cache in order and returns the first member whose email equals the argument, or
     * null when none does; a null argument never matches.
     */
    public CustomerDetailDto getCustomerMemberByEmail(String email) {
        CustomerDetailDto customerDetailDto = null;
        for (CustomerDetailDto value : customerMembers.values()) {
            if (value.getEmail ().equals(email)) {
                return value;
            }
        }
        return customerDetailDto;
    }

    /**
     * Returns an empty list when nobody is logged in; otherwise it returns a fresh sorted copy of
     * the cached members, so sorting never reorders the cache.
     */
    public Collection<CustomerDetailDto> getCustomerMembers() {
        Collection<CustomerDetailDto> answer = Collections.emptyList();

        if (authenticationService.isLoggedIn ()) {
            final Long customerId = authenticationService.getLoggedInCustomer ().getId ();
            // put the logged-in customer at the top
            ArrayList<CustomerDetailDto> customerDetailDtos = new ArrayList<>(customerMembers.values ());
            Collections.sort(customerDetailDtos, new Comparator<CustomerDetailDto>() {
                @Override
                public int compare(CustomerDetailDto customerDetailDto, CustomerDetailDto t1) {
                    // Worked case: cached ids 5, 7, 9 in that order, logged-in id 7. Comparing 5
                    // with 7 gives Boolean.compare(true, false) = 1, so 7 moves ahead of 5.
                    // Because the sort is stable, the result is 7, 5, 9.
                    return Boolean.compare(t1.getId ().equals(customerId), customerDetailDto.getId ().equals(customerId));
                }
            });
            answer = customerDetailDtos;
        }
        return answer;
    }



    /**
     * Removing from the returned collection never affects the cache, because when logged in
     * getCustomerMembers returns a new ArrayList. When logged out, the empty list is never
     * modified, since no element can match. Only the first member with the given id is dropped.
     */
    public Collection<CustomerDetailDto> getCustomerMembersWithoutCustomerId(Long customerId) {
        Collection<CustomerDetailDto> detailDtoCollection = getCustomerMembers();
        CustomerDetailDto found = null;
        for (CustomerDetailDto customerDetailDto : detailDtoCollection) {
            if (customerDetailDto.getId ().equals(customerId)) {
                found = customerDetailDto;
                break;
            }
        }
        if (found != null) {
            detailDtoCollection.remove(found);
        }

        return detailDtoCollection;
    }

    /**
     * Publishes INVITE_MEMBER_BEGIN and calls onStart, with no bus end event afterwards. Transport
     * failures report ErrorType.UNEXPECTED_ERROR with no response, while rejected responses pass
     * the ControllerResponse to onError.
     */
    public void resendMemberInvitation(Long customerId, final ApiCallback<Void> callback) {
        eventService.publish (new CustomerDetailServiceEvent(CustomerDetailServiceEventType.INVITE_MEMBER_BEGIN));
        callback.onStart ();
        customerDetailsApi.resendMemberInvitation (customerId, new ZalvadexCallback<ControllerResponse<Object>>() {
            @Override
            public void onFailure(Throwable throwable, Response response) {
                callback.onError(ErrorType.UNEXPECTED_ERROR, null);
                callback.onComplete ();
            }

            @Override
            public void success(ControllerResponse objectControllerResponse, Response response) {
                if ( objectControllerResponse == null || ! objectControllerResponse.isSuccess ()) {
                    callback.onError (objectControllerResponse);
                } else {
                    callback.onSuccess ();
                }
                callback.onComplete ();
            }
        });
    }

    /**
     * On success with data, the reply is set as the logged-in user's business model. The callback
     * finishes before UPDATE_SUCCESS, which carries the new detail, is published, so callback code
     * runs ahead of bus listeners. The member cache is not updated here.
     */
    public void updateCustomerDetail(final ProfileDetailsUpdateFormDto customerDetailDto, final SimpleApiCallback<CustomerDetailDto> callback) {
        callback.onStart ();
        customerDetailsApi.updateProfile (customerDetailDto, new ZalvadexCallback<ControllerResponse<CustomerDetailDto>>() {
            @Override
            public void onFailure(Throwable throwable, Response<ControllerResponse<CustomerDetailDto>> response) {
                callback.onError (response.body()).onComplete ();
            }

            @Override
            public void success(ControllerResponse<CustomerDetailDto> controllerResponse, Response response) {
                if ( controllerResponse == null || !controllerResponse.isSuccess ()) {
                    callback.onError (controllerResponse).onComplete ();
                } else {
                    CustomerDetailDto updateCustomerDetailDto = controllerResponse.getData ();
                    if ( updateCustomerDetailDto != null ) {
                        CustomerDetailServiceEvent customerDetailServiceEvent = new CustomerDetailServiceEvent (CustomerDetailServiceEventType.UPDATE_SUCCESS);
                        customerDetailServiceEvent.setDetail (updateCustomerDetailDto);
                        if ( authenticationService.getLoggedInUser () != null ) {
                            authenticationService.getLoggedInUser ().setBusinessModelDto (updateCustomerDetailDto);
                        }
                        callback.onSuccess (updateCustomerDetailDto).onComplete ();
                        eventService.publish (customerDetailServiceEvent);

                    } else {
                        callback.onError (controllerResponse).onComplete ();
                    }
                }
            }
        });
    }


    /**
     * When the updated member is the logged-in customer, first name, last name and mobile phone
     * are copied onto the logged-in customer object from the submitted dto, not from the server's
     * reply. The reply itself replaces the cache entry. A successful response with null data
     * reaches the callback as onComplete alone, with neither onSuccess nor onError.
     */
    public void updateCustomerMember(final CustomerDetailDto customerDetailDto, final ApiCallback<CustomerDetailDto> callback) {
        callback.onStart ();
        customerDetailsApi.updateCustomerMember (customerDetailDto, new ZalvadexCallback<ControllerResponse<CustomerDetailDto>>() {
            @Override
            public void onFailure(Throwable throwable, Response response) {
                callback.onError().onComplete ();
            }

            @Override
            public void success(ControllerResponse<CustomerDetailDto> detailDtoControllerResponse, Response response) {
                if ( detailDtoControllerResponse == null || !detailDtoControllerResponse.isSuccess ()) {
                    callback.onError (detailDtoControllerResponse);
                } else {
                    CustomerDetailDto updateCustomerDetailDto = detailDtoControllerResponse.getData ();
                    if ( updateCustomerDetailDto != null ) {
                        CustomerDetailDto customerDetailDtoLoggedIn =  authenticationService.getLoggedInCustomer ();

                        if ( updateCustomerDetailDto.getId ().equals (customerDetailDtoLoggedIn.getId ())) {
                            customerDetailDtoLoggedIn.setFirstName (customerDetailDto.getFirstName ());
                            customerDetailDtoLoggedIn.setLastName (customerDetailDto.getLastName ());
                            customerDetailDtoLoggedIn.setMobilePhone (customerDetailDto.getMobilePhone ());
                        }
                        customerMembers.put(updateCustomerDetailDto.getId (), updateCustomerDetailDto);
                        callback.onSuccess (updateCustomerDetailDto);
                    }
                }
                callback.onComplete ();
            }
        });
    }

    /**
     * Sends the picture as a multipart form part named fileupload, together with the logged-in
     * customer's member id and id. The local file is deleted after every outcome, once the
     * callback has run, so callers cannot expect it to exist after the request ends.
     */
    public void uploadCustomerProfilePicture(File profilePicture, final SimpleApiCallback<String> callback) {
        final File saveFile = profilePicture;
        CustomerDetailDto customerDetailDto =  authenticationService.getLoggedInCustomer ();
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), profilePicture);

        MultipartBody multipartBody = new MultipartBody.Builder ()
                                            .setType(MultipartBody.FORM)
                                            .addFormDataPart("fileupload", profilePicture.getName(), body)
                                            .build();
        callback.onStart ();
        customerDetailsApi.uploadProfilePicture (multipartBody, customerDetailDto.getMemberId(), customerDetailDto.getId (), new ZalvadexCallback<String>() {
            @Override
            public void onFailure(Throwable throwable, Response response) {
                callback.onError().onComplete ();
                saveFile.delete();
            }

            @Override
            public void success(String s, Response response) {
                if ( s == null || s.isEmpty ()) {
                    callback.onError ().onComplete();
                } else {
                    // Removes the literal opening html and body tags and their closing tags from
                    // the reply. For example, the tags wrapped around abc leave just abc; text
                    // without those tags passes through unchanged.
                    String response1 = s.replace("<html><body>", "").replace("</body></html>","");
                    callback.onSuccess (response1).onComplete ();
                }
                saveFile.delete();

            }
        });
    }

    public void clear() {
        ObjUtil.clearMap (customerMembers);
    }

    /**
     * No onStart is called. The map is passed to onSuccess exactly as returned, rejected responses
     * go to onError with the response, and transport failures report UNEXPECTED_ERROR.
     */
    public void findTaxOfficeCodes(String code, final SimpleApiCallback<Map<String, String>> callback) {

        b2bTaxApi.findTaxOffices (code, new ZalvadexCallback<ControllerResponse<Map<String, String>>>() {
            @Override
            public void onFailure(Throwable throwable, Response<ControllerResponse<Map<String, String>>> response) {
                callback.onError(ErrorType.UNEXPECTED_ERROR, null).onComplete ();
            }

            @Override
            public void success(ControllerResponse<Map<String, String>> mapControllerResponse, Response response) {
                if ( !responseSuccess (mapControllerResponse)) {
                    callback.onError (mapControllerResponse).onComplete ();
                    return;
                }
                callback.onSuccess ( mapControllerResponse.getData ()).onComplete ();
            }
        });
    }


    /**
     * Reads only the cache, so it returns null for any id that was not fetched, created or updated
     * through this service, or supplied through setCustomerMembers.
     */
    public CustomerDetailDto getCustomerMemberById(Long id) {
        return customerMembers.get (id);
    }

    /**
     * Keeps the given map itself, so later fetches, creates, updates and deletes mutate the
     * caller's map. Passing null makes later lookups and member updates throw
     * NullPointerException.
     */
    public void setCustomerMembers(Map<Long, CustomerDetailDto> customerMembers) {
        this.customerMembers = customerMembers;
    }



    /**
     * No onStart is called, and a passing check sends onSuccess(null), so the callback learns only
     * whether the check passed or failed.
     */
    public void validateOtpPersonalDetails(CustomerDetailDto customerDetailDto, final SimpleApiCallback<Object> callback) {

        customerDetailsApi.validateOtpPersonalDetails (customerDetailDto, new ZalvadexCallback<ControllerResponse<Object>>() {
            @Override
            public void success(ControllerResponse<Object> objectControllerResponse, Response response) {
                if ( ! responseSuccess(objectControllerResponse) ) {
                    callback.onError(objectControllerResponse).onComplete ();
                } else {
                    callback.onSuccess(null).onComplete ();
                }
            }

            @Override
            public void onFailure(Throwable throwable, Response<ControllerResponse<Object>> response) {
                callback.onError(ErrorType.UNEXPECTED_ERROR, null).onComplete ();
            }
        });
    }

}
