/*
 * Draws an intercept line of position on the map, starting from an assumed position (AP). It steps
 * p degrees along azimuth Zn with flat dead-reckoning formulas to reach a second point. A gray
 * geodesic runs from the AP to that point, and a short segment in the caller's colour crosses it
 * at right angles. Both points get markers. The static helpers supply the degree trigonometry, the
 * dead-reckoning steps and angle wrapping.
 */
package ZendeLor.GoogleMaps;

import ZendeLor.outformat;

import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

public class GoogleMapsPlotLoP extends GoogleMapsPlot {

    // class variables
    private GoogleMap googleMap;

	public GoogleMapsPlotLoP(GoogleMap map) {
        super(map);
        // This field is kept beside the parent's private copy because polylines are added directly
        // here. Both refer to the same map.
        this.googleMap = map;
	}

    // Plot LoP - Marcq St. Hilaire method
    public void plotMarcqStHilaireLoP (double ApB, double ApL, double p, double Zn, String title, int color) {
        // DR point
        double DB = DRLatitude(ApB, 1, Zn, (p*60));
        // p is in degrees, so p*60 gives minutes of arc. Both DR calls must use the same distance
        // and start from the AP, or the point drifts off the azimuth line.
        double DL = DRLongitude(ApB, ApL, 1, Zn, (p*60));

        // Draw: DR
        PolylineOptions polylineZn = new PolylineOptions()
                .add(new LatLng(ApB, ApL))
                .add(new LatLng(DB, DL))
                .width(5)
                .color(Color.GRAY)
                .geodesic(true);
        googleMap.addPolyline(polylineZn);

        // perpendicular to Z
        double Ac1 = DRLatitude(DB, 1, Zn-90, 10);
        // Ten minutes each way along Zn-90 and Zn+90 from the DR point gives a 20-minute segment.
        // It has no geodesic flag, so it is drawn straight on the projection.
        double Ac2 = DRLongitude(DB, DL, 1, Zn-90, 10);
        double Bd1 = DRLatitude(DB, 1, Zn+90, 10);
        double Bd2 = DRLongitude(DB, DL, 1, Zn+90, 10);

        // Draw: mark LoP with perpendicular line to intercept azimuth (Zn)
        PolylineOptions linePerpendicular = new PolylineOptions()
                .add(new LatLng(Ac1, Ac2))
                .add(new LatLng(Bd1, Bd2))
                .color(color);
        googleMap.addPolyline(linePerpendicular);

        // Add Marker: AP
        String titleAP = outformat.D2Bstr(ApB) + "  " + outformat.D2Lstr(ApL);
        AddMarker(ApB, ApL, BitmapDescriptorFactory.HUE_AZURE, "AP", titleAP);

        // Add Marker: DR
        String titleDR = "p = " + String.format("%.2f", (p*60)) + "'" + "  " + "Z = " + String.format("%.0f", Zn) + " º";
        // This marker is added last, so its info window is the one left open, since the map shows
        // one at a time.
        AddMarker(DB, DL, BitmapDescriptorFactory.HUE_YELLOW, title, titleDR);
    }

    static public double DRLatitude (double B, double C, double Zn, double D) {
        // D is in minutes and /60 turns it into degrees; C scales the step and is 1 in every call
        // here. Example: B=40, D=60, Zn=0 gives 41.
        return B+C*(D/60)*COS(Zn);
    }
    static public double DRLongitude (double B, double L, double C, double Zn, double D) {
        // The east-west step is divided by cos of the starting latitude B. Example: B=60, D=60,
        // Zn=90 moves L by 2 degrees. Near the poles cos(B) nears 0 and the step grows without
        // bound.
        return L+C*(D/60)*SIN(Zn)/COS(B);
    }

    static public double SIN (double a) {
        return Math.sin(a * Math.PI / 180);
    }

    static public double COS (double a) {
        return Math.cos(a * Math.PI / 180);
    }

    static public double ASIN (double a) {
        return Math.asin(a) * (180 / Math.PI);
    }

    static public double ACOS (double a) {
        return Math.acos(a) * (180 / Math.PI);
    }

    /**
     * Wraps by whole turns: -30 gives 330 and 725 gives 5, while 0 and 360 come back unchanged.
     */
    static public double ang_0_360 (double ang) {
        if (ang < 0) {
            while (ang < 0) {
                ang = ang + 360;
            }
        } else if (ang > 360) {
            while (ang > 360) {
                ang = ang - 360;
            }
        }
        return ang;
    }
}
