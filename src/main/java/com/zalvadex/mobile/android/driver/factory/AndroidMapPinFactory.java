/*
 * Renders map marker bitmaps for stations: either a round pin or a diamond-shaped taxi pin, each
 * with a pointer triangle down to the bitmap's bottom centre, holding a tinted drawable icon or
 * scaled text, optionally with a TAXI label beneath. The public create methods turn a
 * StationStatus into a colour, then drawIconBitmap or drawTextBitmap set the colours of the shared
 * Paint fields and call a shape helper. That helper draws the pointer first, then the disc, icon
 * or text on top. The Paint objects are reused and mutated on every call, so each bitmap depends
 * on the colour setup done just before its drawing, and calls must not run concurrently.
 */
package com.zalvadex.mobile.android.driver.factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.DriverApplicationServiceLocator;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class AndroidMapPinFactory {

    private Context context;
    private Paint strokePaint;
    private Paint fillPaint;
    private Paint whitePaint;
    private Paint pointerPaint;
    private Paint borderPaint;

    /**
     * Scratch rectangle reused by drawTaxiLabel and drawText to receive measured glyph bounds; its
     * contents are only meaningful right after a getTextBounds call.
     */
    private Rect textBounds = new Rect();
    /**
     * Its text size is rewritten by drawText for every pin, so each call starts from the size left
     * by the previous one; the ratio used there largely cancels that leftover size.
     */
    private Paint textPaint;

    private Paint taxiFillPaint;
    private Paint taxiTextPaint;
    float taxiPinWidth;

    /**
     * Outline colours for stations that are not the user's own: inactiveColor when third-party
     * status display is on, activeColor otherwise.
     */
    int inactiveColor;
    int activeColor;

    ConfigurationManager configurationManager;

    /**
     * Builds each Paint once; drawIconBitmap and drawTextBitmap overwrite most colours per bitmap,
     * so the colours set here only last for the border, taxi fill and taxi text paints.
     */
    public AndroidMapPinFactory(Context context, DriverApplicationServiceLocator serviceLocator) {
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.GRAY);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setColor(Color.GRAY);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);

        taxiFillPaint = new Paint();
        taxiFillPaint.setStyle(Paint.Style.FILL);
        taxiFillPaint.setColor(Color.YELLOW);

        whitePaint = new Paint();
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(Color.WHITE);
        pointerPaint = new Paint();
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setColor(Color.BLACK);
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(50f);
        taxiTextPaint = new Paint();
        taxiTextPaint.setColor(Color.BLACK);
        taxiTextPaint.setTextSize(50f);
        taxiTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        activeColor = Color.parseColor("#8F4BCB");
        inactiveColor = Color.parseColor("#CCCCCC");

        this.configurationManager = serviceLocator.getConfigurationManager();

        // Keeps the application context rather than the caller's, so a long-lived factory does not
        // hold on to an Activity passed in.
        this.context = context.getApplicationContext();
        taxiPinWidth = context.getResources().getDimension(R.dimen.map_pin_taxi_width);
    }

    /**
     * Draws a round pin in the top square of the bitmap and returns that circle's square. Example
     * with a 100 px wide bitmap: stroke 12, pinRect 12..88 (76 wide), radius 38, padding 17, so
     * the icon sits in 29..71. Insetting by the stroke width keeps the stroked outline inside the
     * bitmap, because a stroke is centred on the circle.
     */
    private Rect drawIconPin(Drawable drawable, int color, Canvas canvas, Rect bounds) {

        Rect pinRect = new Rect(0, 0, bounds.width(), bounds.width());
        int strokeWidth = (int) (bounds.width() * 0.12f);
        int padding = (int) (bounds.width() * 0.17f);
        strokePaint.setStrokeWidth(strokeWidth);
        pinRect.inset(strokeWidth, strokeWidth);
        // The integer division happens before the float conversion, so an odd width loses half a
        // pixel of radius.
        float radius = pinRect.width() / 2;
        float centerX = pinRect.centerX();
        float centerY = pinRect.centerY();
        // The pointer is drawn first so that the white disc and the outline cover its wide end.
        drawPointer(canvas, centerX, centerY, bounds);
        canvas.drawCircle(centerX, centerY, radius, whitePaint);
        canvas.drawCircle(centerX, centerY, radius, strokePaint);

        Rect iconRect = new Rect(pinRect);
        iconRect.inset(padding, padding);
        drawable.setBounds(iconRect);
        // SRC_ATOP paints the given colour only where the drawable has pixels, keeping the icon's
        // shape.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        drawable.draw(canvas);
        return pinRect;
    }

    /**
     * Same geometry as drawIconPin with a thicker 14% stroke and text in place of an icon; null or
     * empty text leaves the disc blank.
     */
    private Rect drawTextPin(String text, Canvas canvas, Rect bounds) {
        Rect pinRect = new Rect(0, 0, bounds.width(), bounds.width());
        int strokeWidth = (int) (bounds.width() * 0.14f);
        strokePaint.setStrokeWidth(strokeWidth);
        pinRect.inset(strokeWidth, strokeWidth);
        float radius = pinRect.width() / 2;
        float centerX = pinRect.centerX();
        float centerY = pinRect.centerY();
        drawPointer(canvas, centerX, centerY, bounds);
        canvas.drawCircle(centerX, centerY, radius, whitePaint);
        canvas.drawCircle(centerX, centerY, radius, strokePaint);

        drawText(text, canvas, pinRect);

        return pinRect;
    }


    /**
     * Diamond variant: the square is inset by 1.3 times a 14% stroke and drawn rotated, with a
     * smaller white disc on top. For a 100 px width: stroke 14, inset 18, pinRect 18..82, radius
     * 25.6, and the diamond's corners reach about 45 px from the centre. No outline is stroked, so
     * strokePaint's width is left unchanged.
     */
    private Rect drawIconTaxiPin(Drawable drawable, int color, Canvas canvas, Rect bounds) {

        Rect pinRect = new Rect(0, 0, bounds.width(), bounds.width());
        int strokeWidth = (int) (bounds.width() * 0.14f);
        int padding = (int) (bounds.width() * 0.17f);
        int extraPadding = (int)(strokeWidth * 1.3f);
        pinRect.inset(extraPadding, extraPadding);
        float radius = pinRect.width() / 2.5f;
        float centerX = pinRect.centerX();
        float centerY = pinRect.centerY();

        drawTaxiPointer(canvas, centerX, centerY, bounds);

        // Rotating about the centre turns the axis-aligned square into a diamond; the matching -45
        // restores the canvas so the disc, icon and any label are drawn upright.
        canvas.rotate(45, centerX, centerY);
        canvas.drawRect(pinRect, fillPaint);
        canvas.rotate(-45, centerX, centerY);

        canvas.drawCircle(centerX, centerY, radius, whitePaint);

        Rect iconRect = new Rect(pinRect);
        iconRect.inset(padding, padding);
        drawable.setBounds(iconRect);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        drawable.draw(canvas);
        return pinRect;
    }

    /**
     * Text counterpart of drawIconTaxiPin, with the same diamond geometry.
     */
    private Rect drawTextTaxiPin(String text,  Canvas canvas, Rect bounds) {
        Rect pinRect = new Rect(0, 0, bounds.width(), bounds.width());
        int strokeWidth = (int) (bounds.width() * 0.14f);
        int extraPadding = (int)(strokeWidth * 1.3f);
        pinRect.inset(extraPadding, extraPadding);
        float radius = pinRect.width() / 2.5f;
        float centerX = pinRect.centerX();
        float centerY = pinRect.centerY();

        drawTaxiPointer(canvas, centerX, centerY, bounds);


        canvas.rotate(45, centerX, centerY);
        canvas.drawRect(pinRect, fillPaint);
        canvas.rotate(-45, centerX, centerY);

        canvas.drawCircle(centerX, centerY, radius, whitePaint);

        drawText(text, canvas, pinRect);

        return pinRect;
    }

    /**
     * Fills a triangle whose base joins two points on a circle of radius width/2.3 around the pin
     * centre, at 160 and 20 degrees, and whose tip is the bottom centre of the bitmap. Canvas y
     * grows downward, so these angles put the base slightly below the centre. For width 100 the
     * radius is about 43.5, and the base points lie about 41 px left and right of the centre and
     * 15 px below it.
     */
    private void drawPointer(Canvas canvas, float centerX, float centerY, Rect bounds) {


        float radius = bounds.width() / 2.3f;

        float x1 = (float) (centerX + radius * Math.cos(Math.toRadians(160)));
        float y1 = (float) (centerY + radius * Math.sin(Math.toRadians(160)));

        float x2 = (float) (centerX + radius * Math.cos(Math.toRadians(20)));
        float y2 = (float) (centerY + radius * Math.sin(Math.toRadians(20)));

        float x3 = bounds.centerX();
        float y3 = bounds.height();

        Path path = new Path();
        path.moveTo(x1, y1);

        path.lineTo(x2, y2);

        path.lineTo(x3, y3);

        path.lineTo(x1, y1);
        canvas.drawPath(path, pointerPaint);
    }

    /**
     * Same triangle with radius width/3 and angles 140 and 40 degrees. For width 100 the base
     * points lie about 25 px left and right and 21 px below the centre: a narrower, lower base
     * under the diamond.
     */
    private void drawTaxiPointer(Canvas canvas, float centerX, float centerY, Rect bounds) {
        float radius = bounds.width() / 3f;

        float x1 = (float) (centerX + radius * Math.cos(Math.toRadians(140)));
        float y1 = (float) (centerY + radius * Math.sin(Math.toRadians(140)));

        float x2 = (float) (centerX + radius * Math.cos(Math.toRadians(40)));
        float y2 = (float) (centerY + radius * Math.sin(Math.toRadians(40)));

        float x3 = bounds.centerX();
        float y3 = bounds.height();

        Path path = new Path();
        path.moveTo(x1, y1);

        path.lineTo(x2, y2);

        path.lineTo(x3, y3);

        path.lineTo(x1, y1);
        canvas.drawPath(path, pointerPaint);
    }


    /**
     * Draws a bordered box under the pin spanning 10% to 90% of the bitmap width, from the pin
     * square's bottom down to 85% of the height, and fits TAXI inside it. The box only has
     * positive height when the pin square ends above 85% of the bitmap height, so the bitmap must
     * be taller than it is wide.
     */
    private void drawTaxiLabel(Canvas canvas, Rect bounds, Rect pinRect) {
        Rect taxiRect = new Rect((int) (bounds.right * 0.1f), pinRect.bottom, (int) (bounds.right * 0.9f), (int) (bounds.bottom * 0.85f));
        borderPaint.setStrokeWidth(bounds.width() * 0.05f);
        textPaint.setColor(Color.BLACK);
        canvas.drawRect(taxiRect, taxiFillPaint);
        canvas.drawRect(taxiRect, borderPaint);

        int textPadding = taxiRect.width() / 10;
        taxiRect.inset(textPadding, textPadding);
        String text = "TAXI";
        taxiTextPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Multiplies the size by the target width over the measured width, so the word fills 95%
        // of the inset box whatever size the paint held before. Example: an 80 px box inset by 8
        // on each side leaves 64; if TAXI measures 128 at size 50, the new size is 50*64/128*0.95
        // = 23.75. The bounds are then measured again for centring.
        taxiTextPaint.setTextSize(taxiTextPaint.getTextSize() * taxiRect.width() / textBounds.width() * 0.95f);
        taxiTextPaint.getTextBounds(text, 0, text.length(), textBounds);
        // The baseline sits on the inset box's bottom edge, so the text stays inside the box,
        // above its lower padding.
        canvas.drawText(text, taxiRect.centerX() - textBounds.width() / 2, taxiRect.bottom, taxiTextPaint);
    }

    /**
     * Maps a status to a marker colour: the in-use statuses share one colour, finishing, preparing
     * and available share another, and faulted and unavailable a third. Null, or any status not
     * listed, keeps the initial default.
     */
    private int statusColor(StationStatus status) {
        int color = Color.parseColor("#AAAAAA");
        if (status != null) {
            switch (status) {
                case CHARGING:
                case OCCUPIED:
                case PAUSED:
                case DISCHARGING:
                    color = Color.parseColor("#2276E2");
                    break;
                case FINISHING:
                case PREPARING:
                case AVAILABLE:
                    color = Color.parseColor("#669953");
                    break;
                case FAULTED:
                case UNAVAILABLE:
                    color = Color.parseColor("#DE0000");
                    break;
                case RESERVED:
                    color = Color.parseColor("#22C3E2");
                    break;
                case UNKNOWN:
                    color = Color.parseColor("#818181");
                    break;

            }
        }
        return color;
    }

    /**
     * Sizes the text so its width is a fixed share of the pin width: 40% for one character and 60%
     * for longer text. Example: a pin 76 wide with text "12" measuring 56 at size 50 gives
     * 76*0.6/56*50 ≈ 40.7. Vertical centring is measured on the digit 0, not on the text itself.
     */
    private void drawText(String text, Canvas canvas, Rect pinRect) {
        if (text != null && !text.isEmpty()) {
            float scale = 0.4f;
            if (text.length() > 1) {
                scale = 0.6f;
            }
            float textWidth = textPaint.measureText(text);
            float pinWidth = pinRect.width();
            float textSize = pinWidth * scale / textWidth * textPaint.getTextSize();
            textPaint.setTextSize(textSize);
            textPaint.getTextBounds("0", 0, 1, textBounds);
            Log.d("PIN", "text " + text + " " + textPaint.getColor());
            // x centres the re-measured text on the pin; y puts the baseline half a digit height
            // below the pin centre.
            canvas.drawText(text, pinRect.left + pinRect.width() / 2 - textPaint.measureText(text) / 2, pinRect.top + pinRect.height() / 2 + textBounds.height() / 2, textPaint);
        }
    }

    /**
     * Allocates a bitmap of the standard pin size, sets the shared paint colours for the ownership
     * case, then draws the icon pin and, if asked, the TAXI label. The status colour tints the
     * icon only for mine; otherwise color is replaced so the icon takes the outline colour.
     */
    private Bitmap drawIconBitmap(Drawable drawable, int color, boolean taxiPin, boolean mine, boolean showTaxi) {

        Bitmap bitmap = Bitmap.createBitmap((int) context.getResources().getDimension(R.dimen.map_pin_width), (int) context.getResources().getDimension(R.dimen.map_pin_height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int textColor;
        if (mine) {
            whitePaint.setColor(Color.WHITE);
            pointerPaint.setColor(color);
            strokePaint.setColor(color);
            fillPaint.setColor(color);
            textPaint.setColor(color);
        } else {
            // With third-party status display on, the status colour moves into the disc through
            // whitePaint, while the outline, pointer and icon use inactiveColor and the text turns
            // white against the disc.
            if (this.configurationManager.getShowStatusFor3rdPartyStations()) {
                textColor = 0xFFFFFFFF;
                whitePaint.setColor(color);
                strokePaint.setColor(this.inactiveColor);
                fillPaint.setColor(this.inactiveColor);
                pointerPaint.setColor(this.inactiveColor);
                textPaint.setColor(textColor);
                color = this.inactiveColor;
            } else {
                whitePaint.setColor(Color.WHITE);
                strokePaint.setColor(this.activeColor);
                fillPaint.setColor(this.activeColor);
                pointerPaint.setColor(this.activeColor);
                textColor = 0xFF000000;
                textPaint.setColor(textColor);
                color = this.activeColor;
            }
        }
        Rect bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect pinRect;
        if (taxiPin) {
            pinRect = drawIconTaxiPin(drawable, color, canvas, bounds);
        } else {
            pinRect = drawIconPin(drawable, color, canvas, bounds);
        }
        if (showTaxi)
            drawTaxiLabel(canvas, bounds, pinRect);
        return bitmap;
    }


    /**
     * Text variant of drawIconBitmap; taxi pins use the l2 dimensions instead of the standard
     * ones. Color is not reassigned here because only the paints carry colour into drawTextPin and
     * drawTextTaxiPin.
     */
    private Bitmap drawTextBitmap(String text, int color, boolean taxiPin, boolean mine, boolean showTaxi) {
        int textColor;

        Bitmap bitmap = Bitmap.createBitmap((int) context.getResources().getDimension(taxiPin ? R.dimen.map_pin_l2_width : R.dimen.map_pin_width), (int) context.getResources().getDimension(taxiPin ? R.dimen.map_pin_l2_height : R.dimen.map_pin_height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        if (mine) {
            textColor = color;
            whitePaint.setColor(Color.WHITE);
            strokePaint.setColor(color);
            fillPaint.setColor(color);
            textPaint.setColor(color);
            pointerPaint.setColor(color);
        } else {
            if (this.configurationManager.getShowStatusFor3rdPartyStations()) {
                textColor = 0xFFFFFFFF;
                whitePaint.setColor(color);
                strokePaint.setColor(this.inactiveColor);
                fillPaint.setColor(this.inactiveColor);
                pointerPaint.setColor(this.inactiveColor);
                textPaint.setColor(textColor);
            } else {
                textColor = 0xFF000000;
                whitePaint.setColor(Color.WHITE);
                strokePaint.setColor(this.activeColor);
                fillPaint.setColor(this.activeColor);
                pointerPaint.setColor(this.activeColor);
                textPaint.setColor(textColor);
            }
        }

        Rect bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect pinRect;
        if (taxiPin) {
            pinRect = drawTextTaxiPin(text, canvas, bounds);
        } else {
            pinRect = drawTextPin(text, canvas, bounds);
        }
        if (showTaxi)
            drawTaxiLabel(canvas, bounds, pinRect);
        return bitmap;
    }

    /**
     * Wraps the icon bitmap in a BitmapDescriptor for a Google Maps marker; drawable is a resource
     * id resolved through the application context.
     */
    public BitmapDescriptor createIconMarker(int drawable, StationStatus status, boolean taxiPin, boolean mine, boolean showTaxi) {

        return BitmapDescriptorFactory.fromBitmap(drawIconBitmap(context.getDrawable(drawable), statusColor(status), taxiPin, mine, showTaxi));
    }

    /**
     * myLocation is passed as mine, so the status colour tints the pin; this path never draws the
     * taxi shape or label.
     */
    public Bitmap createIconBitmap(int drawable, StationStatus status, boolean myLocation) {
        return drawIconBitmap(context.getDrawable(drawable), statusColor(status), false, myLocation, false);
    }
    /**
     * Passes empty text, which drawText skips, giving a bare pin in the status or ownership
     * colours.
     */
    public Bitmap createTaxiBitmap(StationStatus status, boolean taxiPin, boolean mine, boolean showTaxi) {
        return  drawTextBitmap("", statusColor(status), taxiPin, mine, showTaxi);
    }


    public BitmapDescriptor createTextMarker(String text, StationStatus status, boolean taxiPin, boolean mine, boolean showTaxi) {
        return BitmapDescriptorFactory.fromBitmap(drawTextBitmap(text, statusColor(status),  taxiPin, mine, showTaxi));
    }

    /**
     * Same as createTextMarker without the TAXI label, returning the raw bitmap.
     */
    public Bitmap createTextBitmap(String text, StationStatus status, boolean taxiPin, boolean mine) {
        return drawTextBitmap(text, statusColor(status),  taxiPin, mine, false);
    }


}
