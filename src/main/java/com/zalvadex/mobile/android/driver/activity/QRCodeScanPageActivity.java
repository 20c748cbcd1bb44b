/*
 * Hosts a camera QR reader that either reads a coupon code or opens a charging station, chosen in
 * onCreate by whether the launching Intent carries the coupon-request extra. The reader view
 * passes each decoded text to one of two listeners. Both listeners drop null text, repeats of the
 * last text and anything after a success, and report through the shared OnQrResult callback. That
 * callback shows an error string for a bad code, or finishes the activity, attaching a result
 * Intent only on the coupon path. The station path does its work through the station service and
 * returns no data, while getResult reads the coupon code back from the returned Intent.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.inject.InjectedActivity;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import javax.inject.Inject;

public class QRCodeScanPageActivity extends InjectedActivity {
	private static final String TAG = "QRCodeScanPageActivity";

	@Inject
	public AndroidDriverApplicationServiceLocator applicationServiceLocator;
	@Inject
	public AndroidSystemServiceLocator systemServiceLocator;

	@BindView(R.id.activity_qrcode_reader_view)
	public QRCodeReaderView qrCodeReaderView;

	QRCodeReaderView.OnQRCodeReadListener qrCodeReadListener;

	/**
	 * Tracks which camera is live; it starts true to match the setBackCamera call at the end of
	 * onCreate, and onSwitchCameraClick flips it after each swap.
	 */
	boolean usingBackCamera = true;

	OnQrResult onQrResult = new OnQrResult() {
		@Override
		public void onResult(Intent intent) {
			// The station path passes null, so the caller gets no result data; the coupon path
			// passes the Intent holding the code.
			if (intent != null)
				setResult(RESULT_OK, intent);
			finish();
		}

		@Override
		public void onError(int qr_code_scan_invalid) {
			// The argument is a string resource id, turned into text and shown as an error without
			// closing the screen, so scanning can go on.
			systemServiceLocator.getApplicationDisplayFactory().showError(getString(qr_code_scan_invalid));
		}
	};

	public static Intent getCouponIntent(Context context) {
		Intent intent = new Intent(context, QRCodeScanPageActivity.class);
		// onCreate checks only that this extra is present, so the true value itself is never read.
		intent.putExtra(CouponQrScanner.COUPON_REQUEST, true);
		return intent;
	}

	@Override
	protected boolean requiresLoggedInAuthentication() {
		// Lets the screen open without a signed-in user; the station path later uses the login
		// state to decide on workplace mode.
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Returns before injection when the base class says creation should stop, leaving the
		// injected fields null.
		if (shouldAbortCreation()) return;

		// Injection has to come before the listener choice below, because StationQrScanner copies
		// both locators when it is built.
		component().injectQRCodeScanPageActivity(this);

		setContentView(R.layout.activity_qrcode_scan_page);
		// Binds qrCodeReaderView and the switch-camera click, so it must follow setContentView and
		// come before setOnQRCodeReadListener.
		injectViews();

		setTitle(R.string.qr_code_scan_title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		if (getIntent().hasExtra(CouponQrScanner.COUPON_REQUEST))
			qrCodeReadListener = new CouponQrScanner(onQrResult);
		else
			qrCodeReadListener = new StationQrScanner(this.systemServiceLocator, this.applicationServiceLocator, onQrResult);

		qrCodeReaderView.setOnQRCodeReadListener(qrCodeReadListener);

		qrCodeReaderView.setBackCamera();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the references this activity holds once the base teardown has run.
		qrCodeReaderView = null;
		systemServiceLocator = null;
		applicationServiceLocator = null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@OnClick(R.id.activity_qrcode_switch_camera)
	void onSwitchCameraClick() {
		// The camera is stopped and the view hidden during the swap, then restarted and shown; the
		// flag is flipped only after the new camera has started.
		qrCodeReaderView.stopCamera();
		qrCodeReaderView.setVisibility(View.GONE);
		if (usingBackCamera)
			qrCodeReaderView.setFrontCamera();
		else
			qrCodeReaderView.setBackCamera();
		qrCodeReaderView.startCamera();
		qrCodeReaderView.setVisibility(View.VISIBLE);
		usingBackCamera = !usingBackCamera;
	}

	/**
	 * Expects the data Intent from the coupon path and returns its code, for example "AB12"; an
	 * Intent without that extra gives null.
	 */
	public static String getResult(Intent data) {
		return data.getStringExtra(CouponQrScanner.COUPON_KEY);
	}

	/**
	 * Reads station QR text as URL query parameters. If the station or charger identity key is
	 * present, the station and socket keys are read, and the charger and connector keys are the
	 * fallback pair. Otherwise the station and socket caption keys are read.
	 */
	static class StationQrScanner implements QRCodeReaderView.OnQRCodeReadListener {
		public static final String STATION_KEY = "stationIdentityKey";
		public static final String STATION_CAPTION = "stationCaption";

		public static final String CHARGER_KEY = "chargerIdentityKey";

		public static final String SOCKET_KEY = "socketIdentityKey";
		public static final String SOCKET_CAPTION = "socketCaption";

		public static final String CONNECTOR_KEY = "connectorIdentityKey";

		public AndroidSystemServiceLocator systemServiceLocator;
		public AndroidDriverApplicationServiceLocator applicationServiceLocator;
		String lastScannedResult;
		OnQrResult onQrResult;
		/**
		 * Becomes true after the first accepted code, and every later read is then ignored, so the
		 * station service is called once per scanner.
		 */
		private boolean sessionIsOver = false;

		public StationQrScanner(AndroidSystemServiceLocator locator, AndroidDriverApplicationServiceLocator applicationLocator, OnQrResult onQrResult) {
			this.systemServiceLocator = locator;
			this.applicationServiceLocator = applicationLocator;
			this.onQrResult = onQrResult;
		}

		/**
		 * True when the station or charger identity key is present; a parse failure is logged and
		 * counts as false.
		 */
		boolean hasQrIdentity(Uri parse) {
			try {
				if (parse.getQueryParameter(STATION_KEY) != null) {
					return true;
				}

				if (parse.getQueryParameter(CHARGER_KEY) != null) {
					return true;
				}
			} catch (RuntimeException ex) {
				ex.printStackTrace();
			}
			return false;
		}

		@Override
		public void onQRCodeRead(String result, PointF[] points) {
			if (result == null) return;
			if (lastScannedResult != null && lastScannedResult.equals(result)) return;
			if (sessionIsOver) return;

			// This is set before the text is checked, so an invalid code shows its error once and
			// then stays silent on re-reads until different text is scanned.
			lastScannedResult = result;

			UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
			sanitizer.parseUrl(result);

			// A bare parameter list is read as a query string
			Uri parse = Uri.parse(result.contains("?") ? result : "?" + result);


			String primaryId;
			String secondaryId;
			boolean useIdQrSpecifiers;
			try {
				// For text that is not hierarchical, such as "mailto:x?a=b", getQueryParameter
				// throws; hasQrIdentity and optParam catch that, so both ids come back null and
				// processQr reports the code as invalid.
				useIdQrSpecifiers = hasQrIdentity(parse);

				primaryId = useIdQrSpecifiers ? STATION_KEY : STATION_CAPTION;
				secondaryId = useIdQrSpecifiers ? SOCKET_KEY : SOCKET_CAPTION;
			} catch (UnsupportedOperationException e) {
				onQrResult.onError(R.string.qr_code_scan_invalid);
				return;
			}

			primaryId = optParam(parse, primaryId);
			secondaryId = optParam(parse, secondaryId);
			// For "?chargerIdentityKey=C1&connectorIdentityKey=K2" the identity check is true, the
			// station key reads null, and this fallback picks C1 and K2.
			if (useIdQrSpecifiers && primaryId == null) {
				primaryId = optParam(parse, CHARGER_KEY);
				secondaryId = optParam(parse, CONNECTOR_KEY);
			}


			// Success ends the session and finishes the activity with no result data; a null
			// primary id is the only case processQr rejects.
			if (processQr(primaryId, secondaryId, useIdQrSpecifiers)) {
				sessionIsOver = true;
				onQrResult.onResult(null);
			} else {
				onQrResult.onError(R.string.qr_code_scan_invalid);
			}
		}

		/**
		 * Gives null when the key is missing or reading fails. The value is decoded once, by
		 * getQueryParameter, so "%2541" ends up as "%41".
		 */
		String optParam(Uri uri, String key) {
			try {
				String queryParameter = uri.getQueryParameter(key);
				return queryParameter;
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			return null;
		}

		boolean processQr(String primary, String secondary, boolean useIdQrSpecifiers) {
			if (primary == null) return false;
			// Workplace mode needs both no signed-in user and the configuration flag.
			boolean isWorkplaceMode = !systemServiceLocator.getAuthenticationService().isLoggedIn()
					&& applicationServiceLocator.getConfigurationManager().isAppWorkplaceMode();
			OldStationService stationService = applicationServiceLocator.getStationService();
			// Caption codes: with a socket caption the station is opened directly in workplace
			// mode, or fetched with that socket otherwise; without one it is fetched by code
			// alone.
			if (!useIdQrSpecifiers) {
				if (secondary != null) {
					if (isWorkplaceMode)
						stationService.openStationByCode(primary, secondary);
					else
						stationService.fetchStationWithSocket(primary, secondary);
				} else {
					stationService.fetchStationByCode(primary);
				}
			} else {
				// The third argument is true only when a socket or connector id is present and
				// workplace mode applies.
				stationService.fetchOpenStation(primary, secondary, secondary != null && isWorkplaceMode);
			}
			return true;
		}
	}

	/**
	 * Accepts text containing "zalvadex-coupon" with exactly one colon. "zalvadex-coupon:AB12" yields
	 * "AB12". "zalvadex-coupon:A:B" and "zalvadex-coupon:" are both rejected, because split drops
	 * trailing empties and leaves length 1.
	 */
	static class CouponQrScanner implements QRCodeReaderView.OnQRCodeReadListener {
		public static final String COUPON_KEY = "zalvadex-coupon";
		public static final String COUPON_REQUEST = "coupon_request";

		String lastScannedResult;
		OnQrResult onQrResult;
		private boolean sessionIsOver = false;

		public CouponQrScanner(OnQrResult onQrResult) {
			this.onQrResult = onQrResult;
		}

		@Override
		public void onQRCodeRead(String result, PointF[] points) {
			if (result == null) return;
			if (lastScannedResult != null && lastScannedResult.equals(result)) return;
			if (sessionIsOver) return;
			lastScannedResult = result;
			// The key may appear anywhere in the text, so "x-zalvadex-coupon:Q" passes this check
			// and the next one, yielding "Q".
			if (!result.contains(COUPON_KEY)) {
				onQrResult.onError(R.string.qr_code_scan_invalid);
				return;
			}

			String[] split = result.split(":");
			if (split.length != 2 || split[1] == null || split[1].isEmpty()) {
				onQrResult.onError(R.string.qr_code_scan_invalid);
				return;
			}

			Intent intent = new Intent();
			intent.putExtra(COUPON_KEY, split[1]);
			// Set before the callback, so any read after this one returns early even while the
			// activity is finishing.
			sessionIsOver = true;
			onQrResult.onResult(intent);
		}
	}

	/**
	 * Links a scanner to the activity: onResult ends the screen, and onError shows a message for a
	 * string resource id and keeps scanning.
	 */
	interface OnQrResult {
		void onResult(Intent data);

		void onError(int id);
	}
}
