/*
 * Puts coloured pins on the Google map given to the constructor. Every pin opens its info window
 * as soon as it is added. The short form builds the pin's text from the position, shown as
 * latitude and longitude.
 */
package ZendeLor.GoogleMaps;

import ZendeLor.outformat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMapsPlot {

    // class variables
    private GoogleMap googleMap;

    // class constructor
    public GoogleMapsPlot(GoogleMap map) {
        googleMap = map;
    }

    // Add Marker with a color
    public void AddMarker(double lat, double lon, float color, String title) {
        // Snippet example: lat 12.5 and lon -3.25 give "12º 30.0' N   03º 15.0' W".
        AddMarker(lat, lon, color, title, outformat.D2Bstr(lat) + "   " + outformat.D2Lstr(lon));
    }

    // Add Marker
    public void AddMarker(double lat, double lon, float color, String title, String body) {
        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(lat, lon)).title(title).snippet(body);
        // color is a hue passed to defaultMarker, which accepts values from 0 up to but not
        // including 360.
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(color));
        Marker marker = googleMap.addMarker(markerOptions);
        marker.showInfoWindow();
    }
}
