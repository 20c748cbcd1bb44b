/*
 * Wraps one station's data as a marker item and keeps its pin in step with that data. Both
 * constructors set the position and data and then build the pin; updateData and setStatus rebuild
 * it after replacing the data or changing its status. The second constructor can turn icon
 * building off before the first build, which leaves the icon null.
 */
package com.zalvadex.mobile.android.driver.view.map;

import com.zalvadex.mobile.android.driver.factory.AndroidDriverImageFactory;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.core.util.StationUtilKt;
import com.google.android.gms.maps.model.LatLng;

public class StationMapClusterItem extends MapClusterItem<StationDto> {
	private final boolean showDifferentMapPinForL2;
	private final StationStatus preparingAndFinishingAs;

	public StationMapClusterItem(StationDto station, boolean showDifferentMapPinForL2, StationStatus preparingAndFinishingAs) {
		this.showDifferentMapPinForL2 = showDifferentMapPinForL2;
		this.preparingAndFinishingAs = preparingAndFinishingAs;
		this.position = new LatLng(station.getLatitude().doubleValue(), station.getLongitude().doubleValue());
		this.dataDto = station;
		updateIcon();
	}

	/**
	 * @param station             holds the data for the item.
	 * @param ignoreIconInTesting when true, the icon is not created.
	 */
	public StationMapClusterItem(StationDto station, boolean showDifferentMapPinForL2, StationStatus preparingAndFinishingAs, Boolean ignoreIconInTesting) {
		this.showDifferentMapPinForL2 = showDifferentMapPinForL2;
		this.preparingAndFinishingAs = preparingAndFinishingAs;
		// Must run before updateIcon so the flag is seen before the first build; a null
		// ignoreIconInTesting is unboxed here and throws.
		setIgnoreIconInTest(ignoreIconInTesting);
		this.position = new LatLng(station.getLatitude().doubleValue(), station.getLongitude().doubleValue());
		this.dataDto = station;
		updateIcon();
	}

	private void updateIcon() {
		if (this.hasData() && !this.isIgnoreIconInTest()) {
			this.icon = AndroidDriverImageFactory.getStationPin(this.dataDto, showDifferentMapPinForL2, preparingAndFinishingAs);
		}
	}

	public void updateData(Object stationDto) {
		// The argument replaces the data object outright and is cast without a check, so anything
		// other than a StationDto throws ClassCastException; a null one makes hasData false and
		// keeps the old icon.
		this.dataDto = (StationDto) stationDto;
		updateIcon();
	}

	@Override
	public StationDto getDataDto() {
		return dataDto;
	}

	@Override
	public String getCaption() {
		return dataDto.getCaption();
	}

	@Override
	public Long getItemId() {
		return dataDto.getId();
	}

	@Override
	public String getSnippet() {
		return null;
	}

	@Override
	public StationStatus getStatus() {
		return dataDto.getStationStatusId();
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public Class getType() {
		return StationDto.class;
	}

	@Override
	public boolean hasData() {
		return this.dataDto != null;
	}

	@Override
	public boolean isHasGate() {
		// Station items never report a gate, unlike site items.
		return false;
	}

	@Override
	public boolean isManaged() {
		return dataDto != null && ObjUtil.isTrue(dataDto.isManaged());
	}

	@Override
	public boolean isReserved() {
		// A station counts as reserved only when all of its sockets are reserved.
		return dataDto != null && StationUtilKt.areAllSocketsReserved(dataDto);
	}

	@Override public void setStatus(StationStatus status) {
		dataDto.setStationStatusId(status);
		updateIcon();
	}
}
