// Stand-in for Google Maps' MapView (play-services-maps): shows the stand-in GoogleMap as a plain
// placeholder (a flat background, a grid, the markers as their icons or as dots, and open info windows
// with the marker's title) and turns taps and drags into the map's clicks and camera moves.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class MapView extends FrameLayout {
    private final GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<Marker, RectF> markerRects = new IdentityHashMap<>();
    private final Map<Marker, RectF> windowRects = new IdentityHashMap<>();
    private boolean laidOut;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setClickable(true);
        map = new GoogleMap(this);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Posts the map at once, without waiting for onCreate or for layout.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /**
     * These lifecycle calls do nothing here, so leaving them out changes nothing in the stub. The
     * real MapView needs each one forwarded from its activity or fragment, onCreate above all,
     * before it shows a map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Before layout the view's width is zero, so the display's full width stands in for it. The
     * real map has no size until it has been laid out.
     */
    int mapWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int mapHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    float density() {
        return getResources().getDisplayMetrics().density;
    }

    /**
     * The padding is dropped and the view only redraws. On the real map, padding moves the
     * camera's centre and narrows the area that newLatLngBounds fits into.
     */
    void setMapPadding(int left, int top, int right, int bottom) {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The loaded map reports its first camera position, as the map library does.
        if (!laidOut && w > 0 && h > 0) {
            laidOut = true;
            map.notifyCameraChanged();
        }
    }

    Marker markerAt(Point point) {
        Marker hit = null;
        float hitZ = Float.NEGATIVE_INFINITY;
        for (Marker marker : map.getMarkers()) {
            RectF rect = markerRects.get(marker);
            if (rect == null) {
                rect = markerRect(marker, map.getProjection().toScreenLocation(marker.getPosition()));
            }
            if (marker.isVisible() && rect.contains(point.x, point.y) && marker.getZIndex() >= hitZ) {
                hit = marker;
                hitZ = marker.getZIndex();
            }
        }
        return hit;
    }

    Marker infoWindowAt(Point point) {
        for (Map.Entry<Marker, RectF> entry : windowRects.entrySet()) {
            if (entry.getKey().isInfoWindowShown() && entry.getValue().contains(point.x, point.y)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private RectF markerRect(Marker marker, Point p) {
        Bitmap bitmap = marker.getIcon() != null ? marker.getIcon().getBitmap(getContext()) : null;
        if (bitmap != null) {
            return new RectF(p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), p.x + bitmap.getWidth() / 2f, p.y);
        }
        float r = 12 * density();
        return new RectF(p.x - r, p.y - 2 * r, p.x + r, p.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xE5, 0xE3, 0xDF));
        paint.setColor(Color.rgb(0xC8, 0xC6, 0xC2));
        paint.setStrokeWidth(1);
        float step = 64 * density();
        for (float x = 0; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = 0; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        Projection projection = map.getProjection();
        markerRects.clear();
        windowRects.clear();
        List<Marker> markers = new ArrayList<>(map.getMarkers());
        Collections.sort(markers, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        paint.setTextSize(14 * density());
        for (Marker marker : markers) {
            if (!marker.isVisible()) {
                continue;
            }
            Point p = projection.toScreenLocation(marker.getPosition());
            RectF rect = markerRect(marker, p);
            markerRects.put(marker, rect);
            Bitmap bitmap = marker.getIcon() != null ? marker.getIcon().getBitmap(getContext()) : null;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, rect.left, rect.top, null);
            } else {
                float hue = marker.getIcon() != null ? marker.getIcon().getHue() : 0f;
                paint.setColor(Color.HSVToColor(new float[]{hue, 1f, 0.9f}));
                canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2, paint);
            }
            if (marker.isInfoWindowShown() && marker.getTitle() != null) {
                float textWidth = paint.measureText(marker.getTitle());
                float pad = 6 * density();
                RectF window = new RectF(rect.centerX() - textWidth / 2 - pad, rect.top - paint.getTextSize() - 3 * pad,
                        rect.centerX() + textWidth / 2 + pad, rect.top - pad);
                windowRects.put(marker, window);
                paint.setColor(Color.WHITE);
                canvas.drawRect(window, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(marker.getTitle(), window.left + pad, window.bottom - pad, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || Math.hypot(event.getX() - downX, event.getY() - downY) > 8 * density()) {
                    dragging = true;
                    map.scrollBy(lastX - event.getX(), lastY - event.getY());
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    map.performClick(new Point(Math.round(event.getX()), Math.round(event.getY())));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The screen point of a place, for tapping it. */
    public Point toScreenLocation(LatLng latLng) {
        return map.getProjection().toScreenLocation(latLng);
    }
}
