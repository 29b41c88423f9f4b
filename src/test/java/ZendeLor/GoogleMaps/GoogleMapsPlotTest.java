/*
 * Checks that the circle-of-position and coastal plotters put the right shapes on a GoogleMap,
 * then reads back the map's markers, circles and polylines lists. The helpers nm and course
 * recompute great-circle distance in nautical miles and initial course, using the spherical law of
 * cosines and the atan2 bearing formula. They work apart from the plotting code, so radii and
 * bearings are checked independently. One map object serves every call, so list indices depend on
 * the order in which shapes were added.
 */
package ZendeLor.GoogleMaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import org.junit.Test;

public class GoogleMapsPlotTest {
    /**
     * Shared by every plotter in a test, so circles.get(0) is the first circle drawn in that test.
     */
    final GoogleMap map = new GoogleMap();

    /** Great-circle distance in nautical miles, and initial course in degrees. */
    static double nm(LatLng a, LatLng b) {
        double f1 = Math.toRadians(a.latitude), f2 = Math.toRadians(b.latitude);
        double dl = Math.toRadians(b.longitude - a.longitude);
        return 60 * Math.toDegrees(Math.acos(Math.sin(f1) * Math.sin(f2) + Math.cos(f1) * Math.cos(f2) * Math.cos(dl)));
    }

    static double course(LatLng a, LatLng b) {
        double f1 = Math.toRadians(a.latitude), f2 = Math.toRadians(b.latitude);
        double dl = Math.toRadians(b.longitude - a.longitude);
        double c = Math.toDegrees(Math.atan2(Math.sin(dl) * Math.cos(f2),
                Math.cos(f1) * Math.sin(f2) - Math.sin(f1) * Math.cos(f2) * Math.cos(dl)));
        return (c + 360) % 360;
    }

    @Test
    public void circleOfPositionAroundTheGeographicalPosition() {
        // GHA 200 puts the geographical position at longitude -200, which normalizes to 160. Ho 60
        // gives a zenith distance of 30º, or 1800 NM, and the radius is kept in metres at 1852 per
        // mile.
        Circle cop = new GoogleMapsPlotCoP(map).plotCoP(200, 20, 60, "Sun", 0xffff0000);
        assertEquals(20, cop.center.latitude, 0);
        assertEquals(160, cop.center.longitude, 0);
        assertEquals(30 * 60 * 1852, cop.radius, 1e-6);
        Marker gp = map.markers.get(0);
        assertEquals("Sun", gp.title);
        assertEquals(160, gp.position.longitude, 0);
        // GHA 30 gives longitude -30, and Ho 45 gives a 45º radius.
        cop = new GoogleMapsPlotCoP(map).plotCoP(30, -5, 45, "Moon", 0xffff0000);
        assertEquals(-30, cop.center.longitude, 0);
        assertEquals(45 * 60 * 1852, cop.radius, 1e-6);
    }

    @Test
    public void coastalBearingRangeAndHorizontalAngle() {
        GoogleMapsPlotCoastal plot = new GoogleMapsPlotCoastal(map);
        // 2 NM × 1852 = 3704 m.
        assertEquals(3704, plot.Range(43, -8, 2, "Range", 0xff0000ff).radius, 1e-9);

        // The bearing line starts at the object and runs along the reciprocal, 45 + 180 = 225, for
        // 30 NM.
        Polyline bearing = plot.Bearing(43, -8, 45, "Bearing", 0xff0000ff);
        LatLng object = bearing.points.get(0), end = bearing.points.get(1);
        assertEquals(30, nm(object, end), 0.05);
        assertEquals(225, course(object, end), 0.3);

        LatLng m1 = new LatLng(43.0, -8.0), m2 = new LatLng(43.1, -7.9);
        plot.HorizontalAngle(m1.latitude, m1.longitude, m2.latitude, m2.longitude, 40, "HA", 0xff0000ff);
        double chord = nm(m1, m2);
        // Circle 0 is the range circle, so indices 1 and 2 are the two horizontal-angle circles.
        // Each must pass through both marks, with radius chord / (2 sin 40) by the inscribed-angle
        // rule.
        for (Circle c : map.circles.subList(1, 3)) {
            double radius = c.radius / 1852;
            assertEquals(chord / 2 / Math.sin(Math.toRadians(40)), radius, 0.01);
            assertEquals(radius, nm(c.center, m1), 0.01);
            assertEquals(radius, nm(c.center, m2), 0.01);
        }
        // The two circles lie on opposite sides of the chord, so their centres must be clearly
        // apart.
        assertTrue(nm(map.circles.get(1).center, map.circles.get(2).center) > 1);
    }
}
