/*
 * Draws markers for MapClusterItem objects on a Google map. Groups formed on the device become
 * numbered circle icons when clustering is on and the group holds more than one item. A single
 * item is drawn as a server-cluster bubble, a same-place bubble or its own prebuilt icon. Bubble
 * bitmaps come from one IconGenerator with a shared circle background and are cached by count,
 * with server counts kept apart; client clusters sit at z-index 1000, above single items at 10.
 */
package com.zalvadex.mobile.android.driver.view.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.google.maps.android.ui.SquareTextView;

public class StationMarkerClusterRenderer extends DefaultClusterRenderer<MapClusterItem<?>> {
	/**
	 * Read on every shouldRenderAsCluster call; when it is off, each item is drawn on its own.
	 */
	boolean clusteringEnabled = true;
	private ShapeDrawable mColoredCircleBackground;
	/**
	 * Count-keyed bubble caches, so each count is drawn once per renderer and reused after that.
	 */
	private SparseArray<BitmapDescriptor> mIcons = new SparseArray();
	private SparseArray<BitmapDescriptor> mServerIcons = new SparseArray();
	/**
	 * Density of device's screen.
	 */
	private final float mDensity;
	private final IconGenerator mIconGenerator;

	public StationMarkerClusterRenderer(Context context, GoogleMap map, ClusterManager<MapClusterItem<?>> clusterManager) {
		super(context, map, clusterManager);
		// Density is set first because makeSquareTextView and makeClusterBackground, called next,
		// scale their sizes by it.
		this.mDensity = context.getResources()
		                         .getDisplayMetrics().density;
		this.mIconGenerator = new IconGenerator(context);
		this.mIconGenerator.setContentView(this.makeSquareTextView(context));
		this.mIconGenerator.setTextAppearance(R.style.amu_ClusterIcon_TextAppearance);
		// This also sets mColoredCircleBackground, which makeClusterMarker recolours later, so it
		// must run before any marker is built.
		this.mIconGenerator.setBackground(this.makeClusterBackground());
	}

	private LayerDrawable makeClusterBackground() {
		this.mColoredCircleBackground = new ShapeDrawable(new OvalShape());
		ShapeDrawable outline = new ShapeDrawable(new OvalShape());
		outline.getPaint().setColor(-2130706433);
		LayerDrawable background = new LayerDrawable(new Drawable[]{outline, this.mColoredCircleBackground});
		// Example: at density 2.0 the stroke is 6 px, and insetting layer 1 by that much leaves a
		// 6 px ring of the outline around the coloured circle.
		int strokeWidth = (int) (this.mDensity * 3.0F);
		background.setLayerInset(1, strokeWidth, strokeWidth, strokeWidth, strokeWidth);
		return background;
	}

	private void makeClusterMarker(int clusterSize, MarkerOptions markerOptions) {
		makeClusterMarker(clusterSize, false, markerOptions);
	}

	private SquareTextView makeSquareTextView(Context context) {
		SquareTextView squareTextView = new SquareTextView(context);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		squareTextView.setLayoutParams(layoutParams);
		// The amu_text id lets IconGenerator find this view to put the count text in.
		squareTextView.setId(R.id.amu_text);
		// At density 3.0 this gives 36 px of padding on each side of the text.
		int twelveDpi = (int) (12.0F * this.mDensity);
		squareTextView.setPadding(twelveDpi, twelveDpi, twelveDpi, twelveDpi);
		return squareTextView;
	}

	protected void onBeforeClusterRendered(Cluster<MapClusterItem<?>> cluster, MarkerOptions markerOptions) {
		markerOptions.zIndex(1000.0F);
		this.makeClusterMarker(cluster.getSize(), markerOptions);
	}

	protected boolean shouldRenderAsCluster(Cluster<MapClusterItem<?>> cluster) {
		return this.clusteringEnabled && cluster.getSize() > 1;
	}

	private void makeClusterMarker(int quantity, boolean isServerCluster, MarkerOptions markerOptions) {
		// Icons are cached by count, separately for server clusters. The shared circle drawable is
		// recoloured just before makeIcon because every new count reuses it.
		SparseArray<BitmapDescriptor> icons = isServerCluster ? this.mServerIcons : this.mIcons;
		BitmapDescriptor markerDescriptor = icons.get(quantity);
		if (markerDescriptor == null) {
			this.mColoredCircleBackground.getPaint()
			                             .setColor(isServerCluster ? Color.BLUE : this.getColor(quantity));
			markerDescriptor = BitmapDescriptorFactory.fromBitmap(this.mIconGenerator.makeIcon(String.valueOf(quantity)));
			icons.put(quantity, markerDescriptor);
		}
		markerOptions.icon(markerDescriptor);
	}

	protected void onBeforeClusterItemRendered(MapClusterItem clusterItem, MarkerOptions markerOptions) {
		// A server cluster's count both picks the blue bubble and becomes the marker title;
		// same-place markers use the client bubble sized by their number of station ids.
		if (clusterItem.isServerCluster()) {
			this.makeClusterMarker(clusterItem.getServerClusterQuantity(), true, markerOptions);
			markerOptions.title(String.valueOf(clusterItem.getServerClusterQuantity()));
		} else if (clusterItem.isSamePlaceStationsMarker()) {
			this.makeClusterMarker(clusterItem.getSamePlaceStationIds()
			                                  .size(), markerOptions);
		} else {
			markerOptions.icon(clusterItem.getIcon());
		}
		markerOptions.zIndex(10.0F);
	}

	public boolean isClusteringEnabled() {
		return clusteringEnabled;
	}

	public void setClusteringEnabled(boolean clusteringEnabled) {
		this.clusteringEnabled = clusteringEnabled;
	}
}
