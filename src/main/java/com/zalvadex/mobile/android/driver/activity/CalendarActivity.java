/*
 * Lets a logged-in driver pick a day, a start time and a duration for reserving one station
 * socket, then books it. onCreate reads the socket id and fast flag, loads lead-time and length
 * limits from configuration, sets up the pickers and asks the reservation service for the chosen
 * day. Results come back through onReservationEvent. FETCH_SUCCESS builds a
 * ReservationTimeValidator that every later picker change consults to enable or disable the
 * reserve button. The reserve button first requests billing terms; FETCH_FUTURE_TERMS_SUCCESS
 * stores them and calls reserve(), which validates again and either asks for confirmation of the
 * fees or reserves at once.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.inject.InjectedActivity;
import com.zalvadex.mobile.android.core.utils.DateUtil;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.driver.factory.ReservationCaptionFactory;
import com.zalvadex.mobile.android.driver.util.ActivityUtil;
import com.zalvadex.mobile.android.driver.util.extention.CommonExtKt;
import com.zalvadex.mobile.android.driver.widget.calendar.ZalvadexNumberPicker;
import com.zalvadex.mobile.android.driver.widget.calendar.ZalvadexTimePicker;
import com.zalvadex.mobile.android.driver.widget.calendar.ReservationTimeValidator;
import com.zalvadex.mobile.core.model.api.billing.BillingReservationDataDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.station.StationReservationLiteDto;
import com.zalvadex.mobile.driver.core.event.service.ReservationServiceEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import net.engio.mbassy.listener.Handler;

import org.jetbrains.annotations.NotNull;

public class CalendarActivity extends InjectedActivity {

	/**
	 * onActivityResult closes this screen when a result with this request code comes back as
	 * RESULT_OK.
	 */
	public static final int REQUEST_NEW_EVENT = 8;

	/**
	 * Step of the minute picker: picker index i stands for i * 5 minutes plus the offset kept in
	 * the picker's tag.
	 */
	public static final int MINUTES_PER_INTERVAL = 5;

	@BindView(R.id.calendar_view)
	CalendarView calendarView;
	@BindView(R.id.time_picker_error)
	TextView errorText;
	@BindView(R.id.button_reserve)
	TextView reserveButton;
	@BindView(R.id.time_picker_from)
	ZalvadexTimePicker timeFrom;
	@BindView(R.id.time_picker_hour_container)
	ViewGroup timePickerHourContainer;
	@BindView(R.id.time_picker_hour)
	ZalvadexNumberPicker timePickerHour;
	@BindView(R.id.time_picker_minute)
	ZalvadexNumberPicker timePickerMinute;

	/**
	 * Read from the intent or saved state in inflateIntent and written back in onSaveInstanceState
	 * under the same keys.
	 */
	Long stationSocketId;
	boolean isFast;

	/**
	 * Local midnight of the selected day; the from and to dates are built on it, and the validator
	 * is given it.
	 */
	Date currentDay;

	/**
	 * Stays null until the first FETCH_SUCCESS, so onTimeChanged skips validation until then.
	 */
	ReservationTimeValidator timeValidator;

	/**
	 * Reservation length limits in minutes, taken from the fast or standard socket settings
	 * depending on isFast.
	 */
	int maxReservationLengthMinutes;
	int minReservationLengthMinutes;
	/**
	 * Clamped into the min to max length range in onCreate before the pickers use it.
	 */
	int defaultReservationTimeMinutes;

	/**
	 * Minutes from now before which a reservation may not start.
	 */
	int minReservationLeadTime;
	/**
	 * Minutes from now after which a reservation may not start; zero or less means a ten year cap
	 * in getCalendarMax.
	 */
	int maxReservationLeadTime;

	/**
	 * Billing terms from FETCH_FUTURE_TERMS_SUCCESS; reserve() reads its currency and fees to
	 * decide whether to show a confirmation dialog.
	 */
	BillingReservationDataDto socketFutureReservationData;

	@Override
	protected boolean requiresLoggedInAuthentication() {
		return true;
	}

	private void initCalendarFirstDay() {
		// A configured first day of 1 means Monday; any other value means Sunday.
		int firstDay = applicationServiceLocator.getConfigurationManager().getFirstDayOfWeek() == 1 ? Calendar.MONDAY : Calendar.SUNDAY;
		calendarView.setFirstDayOfWeek(firstDay);
	}

	/**
	 * Latest allowed start for the validator: now plus maxReservationLeadTime, for example now +
	 * 2880 minutes for two days, or now + 10 years when no positive limit is set.
	 */
	private Calendar getCalendarMax() {
		Calendar maxDate = Calendar.getInstance();
		if (maxReservationLeadTime > 0) maxDate.add(Calendar.MINUTE, maxReservationLeadTime);
		else maxDate.add(Calendar.YEAR, 10);
		return maxDate;
	}

	/**
	 * Minute part of the duration: tag offset plus index times the step. With tag 15 and index 3
	 * this is 15 + 15 = 30. A missing tag counts as 0.
	 */
	int getMinutes() {
		return (timePickerMinute.getTag() == null ? 0 : (int) timePickerMinute.getTag()) + timePickerMinute.getValue() * MINUTES_PER_INTERVAL;
	}

	/**
	 * The extra keys must match those read in inflateIntent and saved in onSaveInstanceState.
	 */
	public static Intent makeIntent(Context context, Long stationSocketId, boolean isFast) {
		final Intent intent = new Intent(context.getApplicationContext(), CalendarActivity.class);

		intent.putExtra("stationSocketId", stationSocketId);
		intent.putExtra("isFast", isFast);

		return intent;
	}

	/**
	 * Trims the date to local midnight, stores it as currentDay and requests that day's
	 * reservations up to its end. onReservationEvent handles the FETCH events, building the
	 * validator on success.
	 */
	public void fetchReservationForDay(Date date) {
		currentDay = DateUtil.startOfDayLocal(date).getTime();
		applicationServiceLocator.getReservationService().findReservationsBySocketId(stationSocketId, currentDay, DateUtil.endOfDaySeconds(currentDay));
	}

	/**
	 * Reads both values from the intent or from savedInstanceState through ActivityUtil, so they
	 * survive recreation.
	 */
	public void inflateIntent(Bundle savedInstanceState) {
		stationSocketId = ActivityUtil.getLongExtra(getIntent(), savedInstanceState, "stationSocketId");
		isFast = ActivityUtil.getBooleanExtra(getIntent(), savedInstanceState, "isFast");
	}

	/**
	 * Checks the start hour and minute from timeFrom and the duration from getMinutes and the hour
	 * picker. It shows or clears the error, toggles the reserve button and marks all three pickers
	 * valid or invalid. It needs timeValidator to be set.
	 */
	boolean isValidNow() {
		Calendar minDate = Calendar.getInstance();
		minDate.add(Calendar.MINUTE, minReservationLeadTime);

		ReservationTimeValidator.Error error = timeValidator.validateTimePeriod(timeFrom.getCurrentMinute(), timeFrom.getCurrentHour(), getMinutes(), timePickerHour.getValue());
		showValidationError(error);
		boolean isValid = error == null;

		timeFrom.setValid(isValid);
		timePickerMinute.setValid(isValid);
		timePickerHour.setValid(isValid);

		return isValid;
	}

	/**
	 * Builds maxIndex + 1 labels in 5-minute steps from minValue; minValue 15 and maxIndex 3 give
	 * "15", "20", "25", "30".
	 */
	String[] makeDisplayedMinutes(int minValue, int maxIndex) {
		String[] minutes = new String[maxIndex + 1];
		for (int i = 0; i < minutes.length; i++) {
			minutes[i] = String.valueOf(i * MINUTES_PER_INTERVAL + minValue);
		}
		return minutes;
	}

	/**
	 * Rebuilds the validator with the window from now + minReservationLeadTime to getCalendarMax,
	 * the selected day, the length limits and the logged-in customer's id. This socket's existing
	 * reservation ranges are passed when the fetched data has them.
	 */
	public void makeValidator(StationReservationLiteDto stationReservationLiteDto) {

		Calendar minDate = Calendar.getInstance();
		minDate.add(Calendar.MINUTE, minReservationLeadTime);

		Calendar maxDate = getCalendarMax();

		// Every link from the DTO to this socket's date ranges is checked, so missing data gives a
		// validator with no existing ranges.
		if (stationReservationLiteDto != null && stationReservationLiteDto.getStationSocketReservations() != null && stationReservationLiteDto.getStationSocketReservations().get(stationSocketId) != null && stationReservationLiteDto.getStationSocketReservations().get(stationSocketId).getReservationDateRange() != null)
			timeValidator = new ReservationTimeValidator(minDate.getTime(), maxDate.getTime(), stationReservationLiteDto.getStationSocketReservations().get(stationSocketId).getReservationDateRange(), currentDay, maxReservationLengthMinutes, minReservationLengthMinutes, systemServiceLocator.getAuthenticationService().getLoggedInCustomer().getId());
		else
			timeValidator = new ReservationTimeValidator(minDate.getTime(), maxDate.getTime(), null, currentDay, maxReservationLengthMinutes, minReservationLengthMinutes, systemServiceLocator.getAuthenticationService().getLoggedInCustomer().getId());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// finish() is called before the super call; the super call still runs for every result.
		if (requestCode == REQUEST_NEW_EVENT && resultCode == RESULT_OK) finish();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (shouldAbortCreation()) return;

		inflateIntent(savedInstanceState);
		setTitle(R.string.calendar_page_title);
		setContentView(R.layout.activity_calendar);

		ButterKnife.bind(this);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Registers this object so the @Handler method onReservationEvent receives reservation
		// service events.
		systemServiceLocator.getEventService().subscribe(this);

		// Configuration
		minReservationLeadTime = applicationServiceLocator.getConfigurationManager().getMinimumLeadTimeAllowedBeforeReserve();
		maxReservationLeadTime = applicationServiceLocator.getConfigurationManager().getMaximumLeadTimeAllowedBeforeReserve();
		defaultReservationTimeMinutes = applicationServiceLocator.getConfigurationManager().getDefaultMinuteReservationTimeRange();
		if (isFast) {
			maxReservationLengthMinutes = applicationServiceLocator.getConfigurationManager().getMaxReservationMinutesForFasrSocket();
			minReservationLengthMinutes = applicationServiceLocator.getConfigurationManager().getMinReservationMinutesForFasrSocket();
		} else {
			maxReservationLengthMinutes = applicationServiceLocator.getConfigurationManager().getMaxReservationMinutesForStandartSocket();
			minReservationLengthMinutes = applicationServiceLocator.getConfigurationManager().getMinReservationMinutesForStandartSocket();
		}
		// Keeps the default length inside the limits; with min 30, max 120 and default 180 the
		// default becomes 120.
		if (defaultReservationTimeMinutes > maxReservationLengthMinutes) defaultReservationTimeMinutes = maxReservationLengthMinutes;
		else if (defaultReservationTimeMinutes < minReservationLengthMinutes) defaultReservationTimeMinutes = minReservationLengthMinutes;

		timePickerHour.setMinValue(0);
		timePickerMinute.setMinValue(0);

		// Under an hour the hour picker is hidden and the minute picker alone spans min to max;
		// min 15 and max 45 give tag 15 and labels 15 to 45.
		if (maxReservationLengthMinutes < 60) {
			timePickerHourContainer.setVisibility(View.GONE);
			setMinMaxMinutes(minReservationLengthMinutes, maxReservationLengthMinutes);
		} else {
			timePickerHourContainer.setVisibility(View.VISIBLE);

			// With min 30 and max 150 the hours run 0 to 2 and, at the lowest hour, the minutes
			// run from 30 to 55.
			timePickerHour.setMinValue(minReservationLengthMinutes / 60);
			timePickerHour.setMaxValue(maxReservationLengthMinutes / 60);
			setMinMaxMinutes(minReservationLengthMinutes % 60, 55);
			timePickerHour.setOnValueChangedListener(hourChangeListener);
		}

		timePickerMinute.setOnValueChangedListener((picker, oldVal, newVal) -> onTimeChanged());

		timeFrom.setOnTimeChangedListener((picker, hour, minute) -> onTimeChanged());

		loadCalendar();

		// The calendar opens on the earliest allowed start. Its min date is set one second before
		// now so today stays selectable.
		Calendar currentDate = Calendar.getInstance();
		currentDate.add(Calendar.MINUTE, minReservationLeadTime);
		calendarView.setDate(currentDate.getTimeInMillis());
		calendarView.setMinDate(System.currentTimeMillis() - 1000);
		initCalendarFirstDay();

		// Uses the lead-adjusted date, so a lead time that crosses midnight opens on the next day.
		fetchReservationForDay(currentDate.getTime());
		setTimeToMinimum();

		// Builds from and to the same way reserve() does and only requests billing terms. The
		// booking continues in the FETCH_FUTURE_TERMS_SUCCESS case.
		reserveButton.setOnClickListener(view -> {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(currentDay);
			calendar.set(Calendar.HOUR_OF_DAY, timeFrom.getCurrentHour());
			calendar.set(Calendar.MINUTE, timeFrom.getCurrentMinute());

			Date from = calendar.getTime();

			calendar.add(Calendar.HOUR, timePickerHour.getValue());
			calendar.add(Calendar.MINUTE, getMinutes());

			Date to = calendar.getTime();

			applicationServiceLocator.getReservationService().findReserveFutureTermDto(stationSocketId, from, to);
		});
	}

	/**
	 * Fits the minute range to the chosen hour: the top hour allows 0 up to max % 60, the lowest
	 * hour allows min % 60 up to 55, and other hours allow 0 to 55. With max 150 and hour 2 the
	 * minutes run 0 to 30. The top hour is checked first, so when both limits fall in the same
	 * hour the upper limit's range applies.
	 */
	NumberPicker.OnValueChangeListener hourChangeListener = (picker, oldVal, newVal) -> {

		if (timePickerHour.getValue() == (maxReservationLengthMinutes / 60)) {
			setMinMaxMinutes(0, maxReservationLengthMinutes % 60);
		} else if (timePickerHour.getValue() == timePickerHour.getMinValue()) {
			setMinMaxMinutes(minReservationLengthMinutes % 60, 55);
		} else {
			setFullHourMinutes();
		}

		// Resets to the first label of the new range, then validates again.
		timePickerMinute.setValue(0);

		onTimeChanged();

	};

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Ignores events once the activity is finishing or when no service locator is set. Loading
	 * events show or dismiss progress, and success or failure events drive the reservation flow.
	 */
	@Handler
	public void onReservationEvent(ReservationServiceEvent event) {
		if (systemServiceLocator != null && !isFinishing()) {
			switch (event.getType()) {
				case FETCH_BEGIN:
				case FETCH_FUTURE_TERMS_BEGIN:
					systemServiceLocator.getApplicationDisplayFactory().showInfo(this, null, getString(R.string.common_loading));
					break;
				case FETCH_SUCCESS:
					// makeValidator reads the logged-in customer's id, so the screen closes
					// instead if the session has ended.
					if (!systemServiceLocator.getAuthenticationService().isLoggedIn()) {
						finish();
						return;
					}
					makeValidator(event.getReservationLite());
					onTimeChanged();
					break;
				case FETCH_END:
				case RESERVE_END:
				case FETCH_FUTURE_TERMS_END:
					systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
					break;
				case RESERVE_BEGIN:
					systemServiceLocator.getApplicationDisplayFactory().showInfo(this, getString(R.string.common_loading), null);
					break;
				case RESERVE_SUCCESS:
					systemServiceLocator.getApplicationDisplayFactory().showToast(getString(R.string.fragment_reservation_reserved_success));
					finish();
					break;
				case FETCH_FUTURE_TERMS_SUCCESS:
					// Stored before reserve(), which reads it to build the fee dialog.
					socketFutureReservationData = event.getReservationData();
					reserve();
					break;
				case FETCH_FUTURE_TERMS_FAILURE:
					if (event.getError() != null && event.getError().getErrorType() != null) {
						systemServiceLocator.getApplicationDisplayFactory().showError(EnumUtil.getEnumLabel(this, event.getError().getErrorType()));
					} else
						systemServiceLocator.getApplicationDisplayFactory().showError(getString(R.string.reservation_not_possible));
					break;
				case RESERVE_FAILURE:
					// A missing error or error type is handled as UNEXPECTED_ERROR, which shows
					// the driver plan message.
					ErrorType error = null;
					if (event.getError() != null) {
						error = event.getError().getErrorType();
					}
					if (error == null) error = ErrorType.UNEXPECTED_ERROR;

					String errorMessage;
					switch (error) {
						case UNEXPECTED_ERROR:
							if (event.getError() != null && event.getError().getErrorType() == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) {
								errorMessage = EnumUtil.getEnumLabel(this, event.getError().getErrorType());
							} else errorMessage = getString(R.string.reservation_not_available_on_driver_plan);
							break;
						case INVALID_DATE_OUT_OF_MAXIMUM_RANGE_FOR_RESERVATION:
							// The error's messageKey carries the number put into the message;
							// Integer.parseInt requires it to be numeric.
							errorMessage = getString(R.string.error_type_INVALID_DATE_OUT_OF_MAXIMUM_RANGE_FOR_RESERVATION, Integer.parseInt(event.getError().getMessageKey()));
							break;
						case EXCEEDED_MAX_RESERVE_NOW_PER_DRIVER:
							errorMessage = getString(R.string.error_type_EXCEEDED_MAX_RESERVE_NOW_PER_DRIVER, Integer.parseInt(event.getError().getMessageKey()));
							break;
						case NOT_MIN_INTERVAL_BETWEEN_RESERVATION_EXPIRATION_AND_NEW:
							errorMessage = getString(R.string.error_type_NOT_MIN_INTERVAL_BETWEEN_RESERVATION_EXPIRATION_AND_NEW, Integer.parseInt(event.getError().getMessageKey()));
							break;
						case INSUFFICIENT_LEAD_TIME_BEFORE_RESERVE:
							// The key is read as milliseconds and turned into whole minutes for
							// formatting; 5400000 gives 90.
							int leadTimeToMin = Integer.parseInt(event.getError().getMessageKey());

							errorMessage = getString(R.string.error_type_TOO_MUCH_LEAD_TIME_BEFORE_RESERVE_COMMON, ReservationCaptionFactory.formatDurationWithDays(this, (int) TimeUnit.MINUTES.convert(leadTimeToMin, TimeUnit.MILLISECONDS)));
							break;
						default:
							errorMessage = EnumUtil.getEnumLabel(this, error);
					}

					systemServiceLocator.getApplicationDisplayFactory().showError(errorMessage);
					break;
			}
		}
	}

	@Override
	protected void onSaveInstanceState(@NotNull Bundle outState) {
		super.onSaveInstanceState(outState);

		// putLong unboxes the id, so stationSocketId has to be set by this point.
		outState.putLong("stationSocketId", stationSocketId);
		outState.putBoolean("isFast", isFast);
	}

	/**
	 * Listener target for all pickers; does nothing until the first fetch has built the validator.
	 */
	public void onTimeChanged() {
		if (timeValidator == null) return;
		isValidNow();
	}

	/**
	 * Validates again before booking, since the pickers may have changed after the terms were
	 * requested. A currency together with a cancellation fee leads to a confirmation dialog whose
	 * positive button books the socket. Otherwise it books at once.
	 */
	protected void reserve() {

		if (!isValidNow()) {
			return;
		}

		Calendar fromCal = Calendar.getInstance();
		fromCal.setTime(currentDay);
		fromCal.set(Calendar.HOUR_OF_DAY, timeFrom.getCurrentHour());
		fromCal.set(Calendar.MINUTE, timeFrom.getCurrentMinute());
		Date dateFrom = fromCal.getTime();
		fromCal.add(Calendar.HOUR, timePickerHour.getValue());
		fromCal.add(Calendar.MINUTE, getMinutes());
		Date dateTo = fromCal.getTime();

		if (socketFutureReservationData.getCurrency() != null && socketFutureReservationData.getCancellationFee() != null) {

			Integer reservationByDateCancellationAllowedMinutes = applicationServiceLocator.getConfigurationManager().getReservationByDateCancellationAllowedMinutes();
			Integer reservationByDateCancellationAllowedMinutesFromReservationStart = applicationServiceLocator.getConfigurationManager().getReservationByDateCancellationAllowedMinutesFromReservationStart();
			Integer autoCancelOnNoShowMinutes = applicationServiceLocator.getConfigurationManager().getAutoCancelOnNoShowMinutes();

			String message = getString(R.string.reservation_date_dialog_confirm_description, DateUtil.formatDateFull(this, dateFrom), DateUtil.formatDateFull(this, dateTo));

			// The currency is mapped onto the Currency enum by its name before the fee caption is
			// built.
			message += ReservationCaptionFactory.buildCaption(this, Currency.valueOf(socketFutureReservationData.getCurrency().name()), socketFutureReservationData.getReservationFee(), socketFutureReservationData.getNoShowFee(), socketFutureReservationData.getCancellationFee(), autoCancelOnNoShowMinutes, reservationByDateCancellationAllowedMinutes, reservationByDateCancellationAllowedMinutesFromReservationStart);

			new MaterialDialog.Builder(this).title(getString(R.string.reservation_time_dialog_confirm_title)).content(CommonExtKt.parseHtml(message)).titleColorRes(R.color.primary).positiveColorRes(R.color.dialog_positive).negativeColorRes(R.color.dialog_negative).negativeText(R.string.common_cancel).positiveText(R.string.reservation_time_dialog_confirm_button).onPositive((dialog, which) -> applicationServiceLocator.getReservationService().reserveSocket(stationSocketId, dateFrom, dateTo)).show();
		} else {
			applicationServiceLocator.getReservationService().reserveSocket(stationSocketId, dateFrom, dateTo);
		}

	}

	/**
	 * Picks the index for the minute part of the default length, measured from the range offset.
	 * With default 90 and tag 0: (90 % 60) / 5 = 6, the label 30. It does nothing while the picker
	 * has no labels.
	 */
	void setDefaultMinutes() {
		if (timePickerMinute.getDisplayedValues() == null || timePickerMinute.getDisplayedValues().length <= 0)
			return;

		int shift = timePickerMinute.getTag() == null ? 0 : (int) timePickerMinute.getTag();

		timePickerMinute.setValue(((defaultReservationTimeMinutes - shift) % 60) / 5);
	}

	/**
	 * Sets up the 0 to 55 range: tag 0 and twelve labels, indexes 0 to 11.
	 */
	void setFullHourMinutes() {
		timePickerMinute.setTag(0);

		// When the range grows the labels are set before the max, and when it shrinks the max is
		// set first. This keeps the labels at least as long as the range at every step, which
		// NumberPicker requires.
		if (11 > timePickerMinute.getMaxValue()) {
			timePickerMinute.setDisplayedValues(makeDisplayedMinutes(0, 11));
			timePickerMinute.setMaxValue(11);
		} else {
			timePickerMinute.setMaxValue(11);
			timePickerMinute.setDisplayedValues(makeDisplayedMinutes(0, 11));
		}
	}

	void setMinMaxMinutes(int minValue, int maxValue) {
		// Number of steps between the bounds; 30 to 55 gives (55 - 30) / 5 = 5, so six labels.
		int maxCount = (maxValue - minValue) / 5;

		timePickerMinute.setTag(minValue);

		if (maxCount > timePickerMinute.getMaxValue()) {
			timePickerMinute.setDisplayedValues(makeDisplayedMinutes(minValue, maxCount));
			timePickerMinute.setMaxValue(maxCount);
		} else {
			timePickerMinute.setMaxValue(maxCount);
			timePickerMinute.setDisplayedValues(makeDisplayedMinutes(minValue, maxCount));
		}
	}

	/**
	 * Fetches the chosen day and puts the start and default length back to their starting values.
	 */
	void setSelectedDay(Date day) {
		fetchReservationForDay(day);
		setTimeToMinimum();
	}

	/**
	 * Puts the start at now + minReservationLeadTime + 1 minute and sets the duration pickers to
	 * the default length.
	 */
	public void setTimeToMinimum() {

		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MINUTE, minReservationLeadTime);
		calendar.add(Calendar.MINUTE, 1);

		timeFrom.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timeFrom.setCurrentMinute(calendar.get(Calendar.MINUTE));

		calendar.add(Calendar.MINUTE, defaultReservationTimeMinutes);

		// The hour listener is swapped for a no-op while the hour is set, then run by hand so the
		// minute range fits that hour before the default minutes are chosen, and finally put back.
		// With default 90 the hour becomes 1 and the minute index 6, the label 30.
		if (defaultReservationTimeMinutes > 55 && timePickerHour.getMaxValue() > 0) { // the default time does not fit into the minute picker alone

			timePickerHour.setOnValueChangedListener((picker, oldVal, newVal) -> {
			});

			int minutes = defaultReservationTimeMinutes / 60;

			timePickerHour.setValue(minutes);

			timePickerHour.setOnValueChangedListener(null);

			hourChangeListener.onValueChange(timePickerHour, minutes, 0);

			setDefaultMinutes();

			timePickerHour.setOnValueChangedListener(hourChangeListener);
		} else {
			setDefaultMinutes();
		}

	}

	/**
	 * A null error means the period is valid: the error is hidden and the button enabled. Any
	 * other error disables the button and shows a red message, with the length or lead-time limits
	 * filled in where the message needs them.
	 */
	protected void showValidationError(ReservationTimeValidator.Error error) {

		if (error == null) {
			errorText.setVisibility(View.INVISIBLE);
			reserveButton.setText(R.string.station_socket_reserve_for);
			reserveButton.setEnabled(true);
			return;
		}

		errorText.setVisibility(View.VISIBLE);

		reserveButton.setText(R.string.station_socket_reservation_not_available);
		reserveButton.setEnabled(false);

		String errorMessage = null;
		switch (error) {
			case EMPTY_RANGE:
				errorMessage = getString(R.string.reservation_time_picker_date_is_out_of_min_range);
				break;
			case OUT_OF_MIN_RANGE:
				errorMessage = getString(R.string.reservation_time_picker_date_is_out_of_min_range_not_empty, String.valueOf(minReservationLengthMinutes));
				break;
			case OUT_OF_MAX_RANGE:
				errorMessage = getString(R.string.reservation_time_picker_date_is_out_of_max_range, String.valueOf(maxReservationLengthMinutes));
				break;
			case CONTAIN_RANGES:
				errorMessage = getString(R.string.reservation_time_picker_date_contains_ranges);
				break;
			case IN_OTHER_RANGE:
				errorMessage = getString(R.string.reservation_time_picker_date_in_other_ranges);
				break;
			case IN_OTHER_RANGE_SELF:
			case CONTAIN_RANGES_SELF:
				errorMessage = getString(R.string.reservation_time_picker_date_self);
				break;
			case BEFORE_MIN_DATE:
				errorMessage = getString(R.string.reservation_time_picker_date_is_out_of_min_date, ReservationCaptionFactory.formatDurationWithDays(CalendarActivity.this, minReservationLeadTime));
				break;
			case AFTER_MAX_DATE:
				errorMessage = getString(R.string.reservation_time_picker_date_is_out_of_max_date, ReservationCaptionFactory.formatDurationWithDays(CalendarActivity.this, maxReservationLeadTime));
				break;
		}

		errorText.setTextColor(Color.RED);

		errorText.setText(errorMessage);
	}

	/**
	 * Any selected day before the earliest allowed start day is replaced. In the current month the
	 * current day is kept; in another month the earliest allowed start is used, and the calendar
	 * moves to it.
	 */
	public void loadCalendar() {
		calendarView.setOnDateChangeListener((CalendarView view, int year, int month, int dayOfMonth) -> {
			Calendar c = Calendar.getInstance();
			c.set(year, month, dayOfMonth);

			Date selectedDay = DateUtil.startOfDayLocal(c.getTime()).getTime();

			boolean sameMonth = DateUtil.isSameMonth(selectedDay, currentDay);

			Calendar minDate = Calendar.getInstance();
			minDate.add(Calendar.MINUTE, minReservationLeadTime);
			// Seconds and milliseconds are cleared so only the day of the earliest start is
			// compared.
			minDate.set(Calendar.SECOND, 0);
			minDate.set(Calendar.MILLISECOND, 0);

			if (DateUtil.isBeforeDay(selectedDay, minDate.getTime())) {
				// For example, if the earliest start is tomorrow the 3rd and the driver taps the
				// 2nd of the same month, the already selected day is kept.
				Date minDay = !sameMonth ? minDate.getTime() : currentDay;

				setSelectedDay(minDay);
				calendarView.setDate(minDay.getTime());
			} else setSelectedDay(selectedDay);
		});
	}

}
