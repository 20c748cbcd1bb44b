/*
 * Wraps a site's map data as a marker item. The constructor copies the position and server-cluster
 * size from the data and builds the site pin; setStatus and updateData change the data object in
 * place and then rebuild the pin. An update may arrive as a list DTO or a map DTO, and both copy
 * the same four fields. A site whose data marks it as a server cluster never gets a pin here, so
 * the renderer draws its count bubble instead.
 */
package com.zalvadex.mobile.android.driver.view.map;

import com.zalvadex.mobile.android.driver.factory.AndroidDriverImageFactory;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.site.SiteMapDataDto;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.google.android.gms.maps.model.LatLng;

public class SiteMapClusterItem extends MapClusterItem<SiteMapDataDto> {
	private final boolean showDifferentMapPinForL2;
	private final StationStatus preparingAndFinishingAs;

	/**
	 * station must be non-null and carry latitude and longitude, because both are unboxed at once.
	 */
	public SiteMapClusterItem(SiteMapDataDto station, boolean showDifferentMapPinForL2, StationStatus preparingAndFinishingAs) {
		this.dataDto = station;
		this.showDifferentMapPinForL2 = showDifferentMapPinForL2;
		this.preparingAndFinishingAs = preparingAndFinishingAs;
		position = new LatLng(station.getLatitude().doubleValue(), station.getLongitude().doubleValue());
		isServerCluster = ObjUtil.isTrue(station.isCluster());
		// The quantity is copied only for server clusters; other sites keep zero.
		if (isServerCluster) {
			serverCLusterQuantity = station.getQuantity();
		}
		updateIcon();
	}

	private void setStatusFromListDto(SiteListDataDto stationListDataDto) {
		dataDto.setSiteStatus(stationListDataDto.getSiteStatus());
		dataDto.setManaged(ObjUtil.isTrue(stationListDataDto.isManaged()));
		dataDto.setReservedNow(ObjUtil.isTrue(stationListDataDto.isReservedNow()));
		dataDto.setNumOfStationInSite(stationListDataDto.getNumOfStationInSite());
	}

	private void updateFromSiteMapDto(SiteMapDataDto siteMapDataDto) {
		dataDto.setSiteStatus(siteMapDataDto.getSiteStatus());
		dataDto.setManaged(ObjUtil.isTrue(siteMapDataDto.isManaged()));
		dataDto.setReservedNow(ObjUtil.isTrue(siteMapDataDto.isReservedNow()));
		dataDto.setNumOfStationInSite(siteMapDataDto.getNumOfStationInSite());
	}

	private void updateIcon() {
		// The icon build is skipped when there is no data, when the data is itself a server
		// cluster, or when tests turned icons off; in each case the previous icon, possibly null,
		// stays in place.
		if (hasData() && !ObjUtil.isTrue(dataDto.isCluster()) && !isIgnoreIconInTest()) {
			// The fallback is written back into dataDto, so getStatus also returns UNKNOWN
			// afterwards rather than null.
			if (dataDto.getSiteStatus() == null) {
				// a missing status falls back to UNKNOWN
				dataDto.setSiteStatus(StationStatus.UNKNOWN);
			}
			this.icon = AndroidDriverImageFactory.getSitePin(dataDto, showDifferentMapPinForL2, preparingAndFinishingAs);
		}
	}

	@Override
	public void setStatus(StationStatus status) {
		dataDto.setSiteStatus(status);
		updateIcon();
	}

	@Override
	public void updateData(Object newData) {
		// Any other type changes no data but still rebuilds the icon from the current data.
		if (newData instanceof SiteListDataDto) {
			setStatusFromListDto((SiteListDataDto) newData);
		} else if (newData instanceof SiteMapDataDto) {
			updateFromSiteMapDto((SiteMapDataDto) newData);
		}
		updateIcon();
	}

	@Override
	public String getCaption() {
		return dataDto.getDisplayName();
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
		return dataDto.getSiteStatus();
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public Class getType() {
		return SiteMapDataDto.class;
	}

	@Override
	public boolean hasData() {
		return this.dataDto != null;
	}

	@Override
	public boolean isHasGate() {
		return dataDto != null && ObjUtil.isTrue(dataDto.getHasGate());
	}

	@Override
	public boolean isManaged() {
		return this.dataDto != null && ObjUtil.isTrue(this.dataDto.isManaged());
	}

	public boolean isQueueAllowed() {
		return dataDto.getHostAllowsQueues();
	}

	@Override
	public boolean isReserved() {
		return this.dataDto != null && ObjUtil.isTrue(dataDto.isReservedNow());
	}
}
