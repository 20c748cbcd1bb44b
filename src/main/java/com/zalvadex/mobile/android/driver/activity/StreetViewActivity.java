/*
 * Shows a Google Maps Street View panorama for one LatLng supplied when the screen is launched.
 * getIntent stores the location as a parcelable extra keyed by this class's name. onCreate reads
 * it back through ActivityUtil.getParcelableExtra from the intent and saved state, and
 * onSaveInstanceState writes it under the same key so that it survives recreation. The panorama
 * fragment reports readiness through onStreetViewPanoramaReady, which moves the view to the stored
 * location and opens an error dialog when a position change reports no location or no links. The
 * screen does not require a logged-in user.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.inject.InjectedActivity;
import com.zalvadex.mobile.android.driver.util.ActivityUtil;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;

public class StreetViewActivity extends InjectedActivity implements OnStreetViewPanoramaReadyCallback
{
    public static Intent getIntent(Context context, LatLng target)
    {
        Intent intent = new Intent(context.getApplicationContext(), StreetViewActivity.class);
        
        // The key is the fully qualified class name, the same key read in onCreate and written in
        // onSaveInstanceState.
        intent.putExtra(StreetViewActivity.class.getName(), target);
        
        return intent;
    }
    
    StreetViewPanoramaFragment streetViewPanorama;
    LatLng target;
    
    @Override
    protected boolean requiresLoggedInAuthentication()
    {
        // Returning false lets this screen open without an authenticated session.
        return false;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // When shouldAbortCreation reports true, the method returns before the layout, action bar,
        // fragment and target are touched.
        if (shouldAbortCreation()) { return; }
        
        setContentView(R.layout.activity_street_view);
    
        setTitle("");
    
        if (this.getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    
        // The framework fragment manager is used because the layout holds the platform
        // StreetViewPanoramaFragment. The cast fails if that id holds a different fragment type.
        streetViewPanorama =
                (StreetViewPanoramaFragment) getFragmentManager().findFragmentById(
                        R.id.activity_street_view_panorama);
        // onStreetViewPanoramaReady reads target, which is assigned on the line below.
        streetViewPanorama.getStreetViewPanoramaAsync(this);
    
        target = (LatLng) ActivityUtil.getParcelableExtra(getIntent(), savedInstanceState, StreetViewActivity.class.getName());
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // The up arrow behaves like back. The call still falls through to the superclass
            // afterwards.
            onBackPressed();
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        
        // The location is saved under the same key that onCreate reads, so a recreated activity
        // restores it.
        outState.putParcelable(StreetViewActivity.class.getName(), target);
    }
    
    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama panorama)
    {
        // The panorama is positioned from target as it stands when the ready callback runs.
        panorama.setPosition(target);
        
        panorama.setOnStreetViewPanoramaChangeListener(streetViewPanoramaLocation ->
        {
            // A missing location, or a location without links, is treated as no Street View
            // imagery at that spot.
            if (streetViewPanoramaLocation == null || streetViewPanoramaLocation.links == null)
            {
                showNoLocationError();
            }
        });
    }
    
    public void showNoLocationError()
    {
        // A new dialog is built and shown for each failing position change.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ZalvadexAlertDialog);
    
        builder.setTitle(R.string.activity_street_view_null_title);
        builder.setMessage(R.string.activity_street_view_null_message);
        // Confirming the dialog leaves the screen through the same back path as the up arrow.
        builder.setPositiveButton(R.string.activity_street_view_null_action, (di, i) ->
        {
            onBackPressed();
        });
    
        builder.create().show();
    }
}
