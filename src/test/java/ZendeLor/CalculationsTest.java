/*
 * Checks the static navigation formulas against values worked by hand: altitude corrections and
 * their inverse, the celestial triangle, lunar distances, solar time, text formatting and parsing,
 * and the sexagesimal, vector and degree-trigonometry helpers. Each method calls library code
 * directly with literal inputs and compares against a tolerance fitted to the calculation. No
 * state is shared between methods.
 */
package ZendeLor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import ZendeLor.Mathematics.Sexagesimal;
import ZendeLor.Mathematics.Vector;
import ZendeLor.Navigation.Altura;
import ZendeLor.Navigation.CelNav;
import ZendeLor.Navigation.LunarDistance;
import ZendeLor.Navigation.Solar_time;
import ZendeLor.Util.Plot;

import org.junit.Test;

/**
 * The library's plain calculations.
 */
public class CalculationsTest {

    @Test
    public void altitudeCorrectionsAndTheirInverse() {
        // Refraction at the horizon is about 34.5'.
        assertEquals(0.5743, Altura.Refraccion(0, 10, 1010), 1e-9);
        // Hs -> Ho and back, for each reference, Sun lower limb.
        for (int reference = 0; reference < 4; reference++) {
            // For each reference mode the same sextant altitude of 30 becomes Ho and is then
            // passed back through Hc2Hs with matching parameters in Hc2Hs's own argument order, so
            // the round trip has to return 30 within 1e-6.
            double ho = Altura.AlturaVerdadera(30, 2, 3, 10, 1010, 0.15 / 60, 16 / 60.0, 0, 1, reference, 0, 0);
            assertEquals(30, Altura.Hc2Hs(ho, "Sun", 0, 16 / 60.0, 0.15 / 60, 10, 1010, 2, 3, 1, reference), 1e-6);
        }
    }

    @Test
    public void celestialTriangle() {
        // The two arguments sum to -5, and normalizing that into 0..360 gives 355.
        assertEquals(355.0, CelNav.LHA(-10, 5), 1e-12);
        // With two zero arguments and 60, sin Hc = cos 60 = 0.5, so Hc = 30.
        assertEquals(30.0, CelNav.Hc(0, 0, 60), 1e-9);
        // With a last argument of 60 the body lies west of the meridian, giving Zn 270; with 300
        // it lies east, giving Zn 90.
        assertEquals(270.0, CelNav.Azimut(0, 0, 30, 60), 1e-6);
        assertEquals(90.0, CelNav.Azimut(0, 0, 30, 300), 1e-6);
    }

    @Test
    public void lunarDistances() {
        // The points (0, 0) and (0, 90) are a right angle apart.
        assertEquals(90.0, LunarDistance.GeocentricLunarDistanceOfstar(0, 0, 0, 90), 1e-9);
        double observed = LunarDistance.ObservedLunarDistanceOfstar(20, 20.5, 40, 39.9, 50);
        // Young's formula must give the same cleared distance as ObservedLunarDistanceOfstar for
        // the same inputs.
        assertEquals(observed, LunarDistance.YoungFormula(20, 20.5, 40, 39.9, 50), 1e-9);
        // When each pair of altitudes is equal, no clearing is applied and the distance of 50
        // comes back unchanged.
        assertEquals(50.0, LunarDistance.ObservedLunarDistanceOfstar(20, 20, 40, 40, 50), 1e-9);
    }

    @Test
    public void solarTime() {
        Solar_time st = new Solar_time();
        // East longitude positive, as in LAT and t_Transit_SUN.
        assertEquals(-30.0, st.LongitudeByTime(14, 12), 1e-12);
        // 1 - 23 = -22 hours wraps to 2 hours, so this gives the same 30º west as 14 - 12.
        assertEquals(-30.0, st.LongitudeByTime(1, 23), 1e-12);
        // With the second argument at 0, transit is 12 + 30/15 = 14 h.
        assertEquals(14.0, st.t_Transit_SUN(-30, 0), 1e-12);
        // EquatioOfTime inverts t_Transit_SUN: it recovers the 0.1 that was put into the transit
        // time.
        assertEquals(0.1, st.EquatioOfTime(st.t_Transit_SUN(30, 0.1), 30), 1e-12);
        // Civil twilight: the Sun 6º below the horizon, 96º from the meridian at the equator.
        assertEquals(96.0, st.L_SunPhenomena(0, 0, 0, 12, Solar_time.Phenomena.civilTwilight), 1e-9);
        assertEquals(23.0, st.LMT(0.5, 90), 1e-12);
        // Transit at 9 h is three hours before noon, which puts the longitude at 3 × 15 = 45º
        // east.
        assertEquals(45.0, st.Lon_MeridianPassage_SUN(0, 9), 1e-12);
    }

    @Test
    public void outputFormats() {
        assertEquals("12º 30.0'", outformat.D2DMMstr(12.5));
        assertEquals("-12º 30' 36\"", outformat.D2DMSstr(-12.51));
        // A negative latitude is printed unsigned, with the suffix S.
        assertEquals("12º 30.0' S", outformat.D2Bstr(-12.5));
        assertEquals("08º 15.0' W", outformat.D2Lstr(-8.25));
        assertEquals("-01:30:00", outformat.H2HMSstr(-1.5));
        assertEquals(12.51, outformat.str2Time("12:30:36"), 1e-12);
        // A string with a bad separator returns -2 instead of a time.
        assertEquals(-2, outformat.str2Time("12:30-36"), 0);
        // The minutes come from the absolute value, so -12.5 gives 30.
        assertEquals(30.0, outformat.getMinutes(-12.5), 1e-12);
    }

    @Test
    public void sexagesimalVectorAndTrigonometry() {
        // 10 + 30/60 + 36/3600 = 10.51.
        assertEquals(10.51, Sexagesimal.Gd(10, 30, 36), 1e-12);
        // Adding 720 to -370 gives 350.
        assertEquals(350.0, Sexagesimal.ang_0_360(-370), 1e-12);
        assertEquals(-90.0, Sexagesimal.ang_180(270), 1e-12);
        // Adding 24 to -1 gives 23.
        assertEquals(23.0, Sexagesimal.time_0_24(-1), 1e-12);
        assertArrayEquals(new double[] {0, 0, 1}, Vector.Cross(new double[] {1, 0, 0}, new double[] {0, 1, 0}), 0);
        // The vector (3, 4, 12) has length 13, and its unit vector must have modulus 1.
        assertEquals(1.0, Vector.Mod(Vector.Unit(new double[] {3, 4, 12})), 1e-12);
        assertEquals(0.5, Plot.sinD(30), 1e-12);
        assertEquals(60.0, Plot.acosD(0.5), 1e-12);
        assertEquals(45.0, Plot.atanD(Plot.tanD(45)), 1e-12);
    }
}
