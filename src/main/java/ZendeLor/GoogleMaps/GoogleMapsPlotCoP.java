package ZendeLor.GoogleMaps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

public class GoogleMapsPlotCoP extends GoogleMapsPlot {

    // class variables
    private GoogleMap googleMap;

    // class constructor
    public GoogleMapsPlotCoP(GoogleMap map) {
        super(map);
        // This keeps its own reference to the same map that the superclass holds.
        this.googleMap = map;
    }

    // plot CoP
    public Circle plotCoP (double GHA, double dec, double Ho, String title, int color) {
        // convert to B and L
        double B = Dec2B(dec);
        // The geographic position lies under the body: latitude equals declination, and longitude
        // comes from GHA. For example, GHA 30 gives L = -30 and GHA 200 gives L = 160.
        double L = GHA2L(GHA);

        // address
        String address = "GHA = " + GHA + " º  Dec = " + dec + " º  Ho = " + Ho + " º";

        // GCD in meters
        double GCD = Ho2GCD(Ho)*(60*1852);

        // Add Marker
        AddMarker(B, L, BitmapDescriptorFactory.HUE_YELLOW, title, address);

        // Instantiates a new CircleOptions object and defines the center and radius
        CircleOptions circleOptions = new CircleOptions()
                .center(new LatLng(B, L)) //set center
                .radius(GCD)  //set radius in meters
                .strokeColor(color).strokeWidth(5);

        return googleMap.addCircle(circleOptions);
    }

    double Dec2B (double dec) {
        return dec;
    }

    double GHA2L (double GHA) {
        // GHA below 0 is not converted and gives this sentinel value.
        double L=-8888.8;

        if (0 <= GHA && GHA <=180){
            L = -GHA;
        } else if (GHA > 180) {
            L = 360 - GHA;
        }

        return L;
    }

    double Ho2GCD (double Ho) {
        return 90 - Ho;
    }
}
