/*
 * Draws a one-day timeline: a baseline with 25 hour ticks, labels at hours 6, 12, 18 and 24, and
 * coloured bars for reservations. bindReservations turns reservation DTOs into ViewModels, and
 * bind stores them. onSizeChanged derives the geometry from the view size, measureReservations
 * turns the models into pixel rectangles and makeMarkers builds the labels. onDraw paints the bars
 * first and the ticks over them.
 */
package com.zalvadex.mobile.android.driver.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.utils.DateUtil;
import com.zalvadex.mobile.core.model.api.station.StationReservationDto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Used to display the charet reservation line
 */
public class ReservationRibbon extends View {

	/**
	 * Holds one reservation's times; only the minute of day of start and end decides its position,
	 * and isMine chooses the paint.
	 */
	public static class ViewModel {
		final Date start;
		final Date end;
		final boolean isMine;

		public ViewModel(Date start, Date end, boolean isMine) {
			this.isMine = isMine;
			this.start = start;
			this.end = end;
		}
	}

	private static final String TAG = ReservationRibbon.class.getSimpleName();

	private final static int DESIRED_HEIGHT_DP = 40;
	private final static int DESIRED_WIDTH_DP = 100;

	int workingWidth = -1;
	int workingAreaStartX = -1;

	int workingHeight = -1;

	float hourWidth = 0;
	float minuteWidth = 0;

	float reservationMarkerTop = -1;

	float hourTextMarkerTop = -1;
	float hourMarkersTop = -1;

	float textMarkersY = -1;

	/**
	 * Holds one x position per hour from 0 to 24 inclusive, so both ends of the day get a tick.
	 */
	float[] hourMarkers = new float[25];
	/**
	 * Keys are hours; a tick that has an entry is drawn taller and labelled.
	 */
	SparseArray<String> formattedTimeMarkers = new SparseArray<>();

	List<ViewModel> reservationModels = new ArrayList<>();
	List<ReservedRegion> reservedRegions = new ArrayList<>();

	Paint mainLinePaint = new Paint();
	Paint mainTextPaint = new Paint();
	Paint mainReservedPaint = new Paint();
	Paint mineReservePaint = new Paint();

	boolean is24Hours = true;

	Bitmap compositeBitmap;

	public ReservationRibbon(Context context) {
		super(context);
		mainLinePaint.setColor(Color.GRAY);
		mainLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);

		mainTextPaint.setColor(Color.GRAY);

		mainReservedPaint.setColor(getContext().getResources().getColor(R.color.reservation_line_another_reservation));
		mainReservedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		// DARKEN and OVERLAY blend against what is already in the offscreen bitmap, which is other
		// bars, not the view's background.
		mainReservedPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));

		mineReservePaint.setColor(getContext().getResources().getColor(R.color.reservation_line_my_reservation));
		mineReservePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		mineReservePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
		init();
	}

	public ReservationRibbon(Context context, AttributeSet attrs) {
		super(context, attrs);
		mainLinePaint.setColor(Color.GRAY);
		mainLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);

		mainTextPaint.setColor(Color.GRAY);

		mainReservedPaint.setColor(getContext().getResources().getColor(R.color.reservation_line_another_reservation));
		mainReservedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		mainReservedPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));

		mineReservePaint.setColor(getContext().getResources().getColor(R.color.reservation_line_my_reservation));
		mineReservePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		mineReservePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
		init();
	}

	public ReservationRibbon(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mainLinePaint.setColor(Color.GRAY);
		mainLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);

		mainTextPaint.setColor(Color.GRAY);

		mainReservedPaint.setColor(getContext().getResources().getColor(R.color.reservation_line_another_reservation));
		mainReservedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		mainReservedPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));

		mineReservePaint.setColor(getContext().getResources().getColor(R.color.reservation_line_my_reservation));
		mineReservePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		mineReservePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
		init();
	}

	/**
	 * Regions are recomputed and redrawn here. onSizeChanged measures again when models are
	 * present, so binding before layout is still covered.
	 */
	public void bind(List<ViewModel> models){
		reservationModels = models;
		if(minuteWidth != -1) {
			measureReservations();
			invalidate();
		}
	}

	/**
	 * Keeps only reservations whose start falls on the current day according to
	 * DateUtil.isSameDay. A reservation counts as mine only when currentCustomerId is non-null and
	 * equals its customer id.
	 */
	public void bindReservations(Long currentCustomerId, List<StationReservationDto> reservations, int accuracy) {
		ArrayList<ViewModel> reservationModels = new ArrayList<>();
		Date counterDate = new Date();
		for(StationReservationDto reservationDto : reservations){
			if(DateUtil.isSameDay(reservationDto.getStartOn(), counterDate)){
				Date end = reservationDto.getEndOn();
				Date start = reservationDto.getStartOn();
				// Positions come from minutes of the day, so an end on a later day would land left
				// of its start; such ends are replaced through DateUtil.endOfDayLocal.
				if(!DateUtil.isSameDay(start, end)) {
					end = DateUtil.endOfDayLocal(end).getTime();
				}
				reservationModels.add(
						new ViewModel(
								start,
								end,
								currentCustomerId != null && currentCustomerId.equals(reservationDto.getCustomerDetailId())
						));
			}
		}
		bind(reservationModels);
	}

	/**
	 * The baseline runs along the bottom of the working area. Labelled ticks rise up to
	 * hourTextMarkerTop with their text centred on the tick; the others stop at the lower
	 * hourMarkersTop.
	 */
	protected void drawHoursLines(Canvas canvas) {
		canvas.drawLine(workingAreaStartX, workingHeight, workingAreaStartX + workingWidth, workingHeight, mainLinePaint);
		for (int i = 0; i < hourMarkers.length; i++) {
			float hourMarker = hourMarkers[i];
			if (formattedTimeMarkers.get(i) != null) {
				canvas.drawLine(hourMarker, workingHeight, hourMarker, hourTextMarkerTop, mainLinePaint);
				float textWidth = mainTextPaint.measureText(formattedTimeMarkers.get(i));
				float startText = hourMarker - (textWidth / 2);
				canvas.drawText(formattedTimeMarkers.get(i), startText, textMarkersY, mainTextPaint);
			} else {
				canvas.drawLine(hourMarker, workingHeight, hourMarker, hourMarkersTop, mainLinePaint);
			}
		}

	}

	protected void drawReservedRegions(Canvas canvas) {

		// Bars are drawn to an offscreen bitmap that is cleared every frame, so the paints' blend
		// modes combine overlapping bars only with each other; one drawBitmap then copies the
		// result onto the view.
		Canvas drawingCanvas = new Canvas(compositeBitmap); //draw on buffered image instead of main canvas
		drawingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		for (ReservedRegion reservedRegion : reservedRegions) {
			drawingCanvas.drawRect(reservedRegion.rect, reservedRegion.isMine ? mineReservePaint : mainReservedPaint);
		}

		canvas.drawBitmap(compositeBitmap, 0, 0, null);
	}

	String formatHour(int hour) {
		String pattern = is24Hours ? "HH" : "hh a";
		Calendar calendar = Calendar.getInstance();
		// Calendar is lenient by default, so hour 24 rolls over to midnight of the next day, for
		// example "00" in 24-hour mode.
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		return DateFormat.format(pattern, calendar.getTime()).toString();
	}

	void init() {

		mainLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
		mainTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
	}

	protected void makeMarkers(){
		formattedTimeMarkers.clear();
		// Hour 0 gets no label, so its tick is short like the unlabelled hours.
		formattedTimeMarkers.append(6, formatHour(6));
		formattedTimeMarkers.append(12, formatHour(12));
		formattedTimeMarkers.append(18, formatHour(18));
		formattedTimeMarkers.append(24, formatHour(24));

	}

	protected void measureReservations(){
		reservedRegions.clear();
		for (ViewModel reservationModel : reservationModels) {
			int startTime = DateUtil.minutesOfDay(reservationModel.start);
			int endTime = DateUtil.minutesOfDay(reservationModel.end);
			// For example, with workingAreaStartX 20 and minuteWidth about 0.667, a start at 09:00
			// is minute 540, giving x = 20 + 360 = 380; the int cast drops fractions.
			int reservedStart = (int) (workingAreaStartX + (startTime * minuteWidth));
			int height = (int) reservationMarkerTop;
			int reservedEnd = (int) (workingAreaStartX + (endTime * minuteWidth));
			reservedRegions.add(new ReservedRegion(
					new Rect(reservedStart, height, reservedEnd, workingHeight), reservationModel.isMine));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Bars come first so the hour lines are drawn on top of them.
		drawReservedRegions(canvas);
		drawHoursLines(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Log.v(TAG, "onMeasure W: " + View.MeasureSpec.toString(widthMeasureSpec));
		Log.v(TAG, "onMeasure H: " + View.MeasureSpec.toString(heightMeasureSpec));

		// The defaults are 100dp by 40dp. Under AT_MOST they are capped, so a desired 200px width
		// with a 150px limit gives 150.
		int desiredWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DESIRED_WIDTH_DP, getResources().getDisplayMetrics());
		int desiredHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DESIRED_HEIGHT_DP, getResources().getDisplayMetrics());

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int width;
		int height;

		//Measure Width
		if (widthMode == MeasureSpec.EXACTLY) {
			//Must be this size
			width = widthSize;
		} else if (widthMode == MeasureSpec.AT_MOST) {
			//Can't be bigger than...
			width = Math.min(desiredWidth, widthSize);
		} else {
			width = desiredWidth;
		}

		//Measure Height
		if (heightMode == MeasureSpec.EXACTLY) {
			//Must be this size
			height = heightSize;
		} else if (heightMode == MeasureSpec.AT_MOST) {
			//Can't be bigger than...
			height = Math.min(desiredHeight, heightSize);
		} else {
			height = desiredHeight;
		}

		setMeasuredDimension(width, height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		Rect textBounds = new Rect();
		// The width of the noon label sets the side margins: half of it is kept on each side, so
		// labels centred on the first and last ticks stay inside the padding.
		mainTextPaint.getTextBounds(formatHour(12), 0, formatHour(12).length(), textBounds);

		workingAreaStartX = getPaddingStart() + (textBounds.width() / 2);
		workingWidth = w - getPaddingStart() - getPaddingEnd() - textBounds.width();
		workingHeight = h - getPaddingBottom() - getPaddingTop();
		// For example, w 1000, no padding and a label width of 40 give workingAreaStartX 20,
		// workingWidth 960, hourWidth 40 and minuteWidth about 0.667, so hourMarkers run from 20
		// to 980.
		hourWidth = workingWidth / 24f;
		minuteWidth = hourWidth / 60f;
		for (int i = 0; i < hourMarkers.length; i++) {
			hourMarkers[i] = workingAreaStartX + (i * hourWidth);
		}
		// Vertical layout runs downward from the top. With workingHeight 120 and a label height of
		// 16, the margin is 12, hourTextMarkerTop 28, reservationMarkerTop 40 and hourMarkersTop
		// 52, and bars span 40 to 120.
		float margin = workingHeight * 0.1f;

		textMarkersY = textBounds.height();

		hourTextMarkerTop = margin + textMarkersY;
		reservationMarkerTop = hourTextMarkerTop + margin;
		hourMarkersTop = reservationMarkerTop + margin;
		if(!reservationModels.isEmpty()) {
			measureReservations();
		}
		makeMarkers();
		// The bitmap is recreated at full view size on each resize, and drawReservedRegions draws
		// into it.
		compositeBitmap = Bitmap.createBitmap(w,h,Bitmap.Config.ARGB_8888);
	}

	/**
	 * Labels are rebuilt at once but appear only at the next redraw.
	 */
	public void set24Hours(boolean is24Hours) {
		this.is24Hours = is24Hours;
		makeMarkers();
	}

	/**
	 * Holds the pixel rectangle of one bar and the flag that picks its paint.
	 */
	public static class ReservedRegion {
		Rect rect;
		Boolean isMine;

		public ReservedRegion(Rect rect, Boolean isMine) {
			this.rect = rect;
			this.isMine = isMine;
		}
	}


}
