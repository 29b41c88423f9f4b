/*
 * Fetches the device position once and records what happened for display. getLocation asks the
 * system location service which providers are on, prefers GPS over network, and registers a
 * listener that removes itself after its first fix. It then returns the chosen provider's last
 * known location, which may be null. It appends provider flags, the location and formatted
 * coordinates to a shared text buffer. showLog shows that buffer in a dialog, so it has content
 * only after getLocation has run.
 */
package ZendeLor.Util;

import ZendeLor.outformat;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class GetLocation {

    /**
     * The activity supplies the location service; the context is used only by showLog for the
     * dialog.
     */
    Activity activity;
    Context context;
    /**
     * Diagnostic text that each getLocation call appends to and nothing clears, so showLog shows
     * every call made so far.
     */
    String output = "";

    // constructor
    public GetLocation(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public Location getLocation() {

        Location location = null;
        LocationManager locationManager = null;
        boolean isGPSEnabled = false;
        boolean isNetworkEnabled = false;
        double self_Latitude = 0.0;
        double self_Longitude = 0.0;

        try {
            locationManager = (LocationManager) activity
                    .getSystemService(Context.LOCATION_SERVICE);
            // Returns before any diagnostics are appended, so output stays unchanged.
            if (locationManager == null) {
                return null;
            }

            // getting GPS status
            isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            isNetworkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // GPS wins when both are on; with GPS off and network on, network is chosen; with both
            // off the empty provider is never used, because the check below skips the request.
            String provider= LocationManager.NETWORK_PROVIDER;
            if ( isGPSEnabled ) {
                provider = LocationManager.GPS_PROVIDER;
            } else if ( isNetworkEnabled ) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else {
                provider = "";
            }

            if(isGPSEnabled | isNetworkEnabled) {
                // A minimum time and distance of 0 ask for every update; the listener only
                // triggers a fresh fix and stops itself after the first one.
                locationManager.requestLocationUpdates(
                    provider,
                    0,
                    0,
                    new LocationListener() {
                        @Override
                        public void onStatusChanged(String s, int i, Bundle bundle) {
                        }

                        @Override
                        public void onProviderEnabled(String s) {
                        }

                        @Override
                        public void onProviderDisabled(String s) {
                        }

                        @Override
                        public void onLocationChanged(Location location) {
                            // One fresh fix is enough for the next getLastKnownLocation: stop here.
                            ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
                        }
                    });

                // Read right after registering, so it is the cached fix from before this request
                // and may be null.
                location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    self_Latitude = location.getLatitude();
                    self_Longitude = location.getLongitude();
                }
            }

        } catch (Exception e) {
            // Any exception is only printed; the diagnostics below are still appended and location
            // may remain null.
            e.printStackTrace();
        }

        output = output + "isNetworkEnabled = "+isNetworkEnabled +"\n";
        output = output + "isGPSEnabled = "+isGPSEnabled+"\n";
        output = output + "locationManager = " + locationManager+"\n";
        output = output + "location = "+location+"\n";
        output = output +"\n";
        // Without a fix the coordinates stay 0.0, so B and L show formatted zeros.
        output = output +"B = "+outformat.D2Bstr(self_Latitude)+"\n";
        output = output +"L = "+outformat.D2Lstr(self_Longitude)+"\n";
        return location;
    }

    public void showLog() {
        Info info = new Info();
        info.MessageWindow(context, "Location", output);
    }
}
