/*
 * Loads the car manufacturer list from the API and keeps it in memory, reporting each fetch on the
 * event bus. A fetch publishes FETCH_BEGIN, then FETCH_SUCCESS or FETCH_ERROR, and always ends
 * with FETCH_END. A successful login triggers a fetch only while the list is empty and no fetch is
 * running. Callers read the cached list or look up an index by id.
 */
package com.zalvadex.mobile.android.driver.service;

import com.zalvadex.mobile.core.client.CarModelManufacturersApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.event.LoginEvent;
import com.zalvadex.mobile.core.model.LoginStatus;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.user.CarModelManufacturerDto;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.driver.core.event.service.CarModelManufacturerServiceEvent;
import com.zalvadex.mobile.driver.core.model.CarModelManufacturerServiceEventType;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerServiceOld;

import java.util.ArrayList;
import java.util.List;

import net.engio.mbassy.bus.MBassador;
import net.engio.mbassy.listener.Handler;

import retrofit2.Response;

@Deprecated
public class AndroidCarModelManufacturerService implements CarModelManufacturerServiceOld {
	MBassador<Event<?>> eventService;
	
	/**
	 * This list object is never replaced, only cleared and refilled, so a reference returned by
	 * getCarModelManufacturers sees later updates.
	 */
	private List<CarModelManufacturerDto> carModelManufacturerDtos = new ArrayList<>();

	private boolean isFetching = false;

	CarModelManufacturersApi carModelManufacturersApi;
	
	public AndroidCarModelManufacturerService(MBassador<Event<?>> eventService, ApiService apiService) {
		this.eventService = eventService;
		this.carModelManufacturersApi = apiService.getCarModelManufacturersApi();
		eventService.subscribe(this);
	}

	@Override
	public void findAll() {
		eventService.publish(new CarModelManufacturerServiceEvent(CarModelManufacturerServiceEventType.FETCH_BEGIN));
		// The call runs asynchronously. findAll itself does not set isFetching; only
		// refreshIfUnavailable sets it before calling. Both callbacks clear the flag.
		carModelManufacturersApi.findAll(new ZalvadexCallback<ControllerResponse<List<CarModelManufacturerDto>>>() {
			@Override
			public void success(ControllerResponse<List<CarModelManufacturerDto>> responseDto, Response response) {
				
				if(responseDto != null && responseDto.isSuccess()) {		
					List<CarModelManufacturerDto> carModelManufacturerDtos = responseDto.getData();
					AndroidCarModelManufacturerService.this.carModelManufacturerDtos.clear();
					AndroidCarModelManufacturerService.this.carModelManufacturerDtos.addAll(carModelManufacturerDtos);	
					eventService.publish(new CarModelManufacturerServiceEvent(CarModelManufacturerServiceEventType.FETCH_SUCCESS));
				} else {
					CarModelManufacturerServiceEvent event = new CarModelManufacturerServiceEvent(CarModelManufacturerServiceEventType.FETCH_ERROR);
					// A null response body gives an error event with a null error type. A response
					// that was received but not successful carries that response's error type.
					event.setErrorType(responseDto == null ? null : responseDto.getErrorType());
					eventService.publish(event);
				}				

				isFetching = false;
				eventService.publish(new CarModelManufacturerServiceEvent(CarModelManufacturerServiceEventType.FETCH_END));
			}

			@Override
			public void onFailure(Throwable error, Response retrofitResponse) {
				isFetching = false;
				// A transport failure publishes FETCH_ERROR with no error type set, then
				// FETCH_END.
				eventService.publish(new CarModelManufacturerServiceEvent(CarModelManufacturerServiceEventType.FETCH_ERROR));
				eventService.publish(new CarModelManufacturerServiceEvent(CarModelManufacturerServiceEventType.FETCH_END));
			}			
		});
	}

	@Override
	public int getCarModelManufacturerIndexById(Long carModelManufacturerId) {
		// This is a linear scan by id. It returns -1 when the id is absent or the list has not
		// been loaded yet.
		for (int i = 0; i < carModelManufacturerDtos.size(); i++) {
			if (carModelManufacturerDtos.get(i).getId().equals(carModelManufacturerId))
				return i;
		}
		return -1;
	}
	
	private void refreshIfUnavailable() {
		// Both conditions prevent a duplicate request. If the list is already filled nothing is
		// fetched, and while a request is in flight a second login is ignored.
		if (carModelManufacturerDtos.isEmpty() && !isFetching) {
			isFetching = true;
			findAll();
		}
	}

	@Handler
	public void onLogin(LoginEvent event) {
		if (event.getStatus() == LoginStatus.LOGIN_SUCCESS) {
			refreshIfUnavailable();
		}
	}

	@Override
	public List<CarModelManufacturerDto> getCarModelManufacturers() {
		return carModelManufacturerDtos;
	}

}
