package ZendeLor.GoogleMaps;

import ZendeLor.Mathematics.Sexagesimal;
import ZendeLor.Sailings.MidLatitudeSailings;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

public class GoogleMapsPlotCoastal extends GoogleMapsPlot {

    // class variables
    private GoogleMap googleMap;

    // class constructor
    public GoogleMapsPlotCoastal(GoogleMap map) {
        super(map);
        this.googleMap = map;
    }

    // plot bearing line
    public Polyline Bearing(double lat, double lon, double course, String title, int color) {
        // calculate final point
        double C = course+180;
        // Goes 30 NM on the reciprocal of the bearing, so the line runs from the object back
        // toward the observer.
        double B2 = MidLatitudeSailings.DRLatitude(lat, 1, C, 30);
        double L2 = MidLatitudeSailings.DRLongitude(lat, lon, 1, C, 30);

        // Instantiates a new Polyline object and defines the points of the geodesic polygon
        Polyline polyline = googleMap.addPolyline(new PolylineOptions()
                .add(new LatLng(lat, lon), new LatLng(B2, L2))
                .width(5).color(color).geodesic(true));

        return polyline;
    }

    public Circle Range(double B, double L, double RangeNM, String title, int color) {
        // Instantiates a new CircleOptions object and defines the center and radius
        CircleOptions circleOptions = new CircleOptions()
                .center(new LatLng(B, L)) //set center
                .radius(RangeNM*1852)  //set radius in meters
                .strokeColor(color).strokeWidth(5);

        return googleMap.addCircle(circleOptions);
    }

    public Circle HorizontalAngle(double B1, double L1, double B2, double L2, double HA, String title, int color) {
        // calculate Circle center and radius
        double C = MidLatitudeSailings.Course(B1, L1, B2, L2);
        // Inscribed-angle rule: the circle through both points that sees them at angle HA has
        // radius chord / (2·sin HA). HA = 90 gives half the distance.
        double R = MidLatitudeSailings.Distance(B1, L1, B2, L2)/2/Sexagesimal.SIN(HA);
        // The center lies at 90 - HA off the chord course, on either side. This gives two
        // candidate circles.
        double C_1 = 90-HA;

        // P1
        double B_P1 = MidLatitudeSailings.DRLatitude(B1, 1, C+C_1, R);
        double L_P1 = MidLatitudeSailings.DRLongitude(B1, L1, 1, C+C_1, R);

        // P2
        double B_P2 = MidLatitudeSailings.DRLatitude(B1, 1, C-C_1, R);
        double L_P2 = MidLatitudeSailings.DRLongitude(B1, L1, 1, C-C_1, R);

        // plot them
        Circle cp1 = Range(B_P1, L_P1, R, "P1 HA", color);
        Range(B_P2, L_P2, R, "P2 HA", color);
        // Both circles are drawn but only the first is returned.
        return cp1;
    }

}
