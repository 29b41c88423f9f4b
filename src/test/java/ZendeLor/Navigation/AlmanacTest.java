/*
 * Checks the native almanac through ZendeLor_2, and the Altura, Phenomena_time and Latitude code
 * that uses it. almanac() calls AlmanacDataMeeus with selector 0, then reads selectors 3, 2, 4 and
 * 5 for the same body and instant. The assertions treat these as GHA, declination, semidiameter
 * and horizontal parallax. arcmin turns two positions into one angle on the sphere, so GHA and
 * declination are judged together rather than coordinate by coordinate.
 */
package ZendeLor.Navigation;

import static org.junit.Assert.assertEquals;

import static ZendeLor.Mathematics.Sexagesimal.ACOS;
import static ZendeLor.Mathematics.Sexagesimal.COS;
import static ZendeLor.Mathematics.Sexagesimal.SIN;

import ZendeLor.ZendeLor_2;

import org.junit.Test;

/**
 * The native almanac library astrolib, through ZendeLor_2 and its callers.
 */
public class AlmanacTest {
    final ZendeLor_2 lib = new ZendeLor_2();

    /** Distance in minutes of arc between two (GHA, Dec) points. */
    static double arcmin(double gha1, double dec1, double gha2, double dec2) {
        // Math.min keeps the cosine from rounding above 1 when the points coincide, which would
        // put it outside acos's domain.
        return 60 * ACOS(Math.min(1, SIN(dec1) * SIN(dec2) + COS(dec1) * COS(dec2) * COS(gha1 - gha2)));
    }

    double[] almanac(int body, int y, int m, int d, double h) {
        // The selector 0 call comes first; the array that follows holds GHA, Dec, SD, HP in that
        // order.
        lib.AlmanacDataMeeus(body, y, m, d, h, 0, 0, 0);
        return new double[] {lib.AlmanacDataMeeus(body, y, m, d, h, 0, 0, 3), lib.AlmanacDataMeeus(body, y, m, d, h, 0, 0, 2),
                lib.AlmanacDataMeeus(body, y, m, d, h, 0, 0, 4), lib.AlmanacDataMeeus(body, y, m, d, h, 0, 0, 5)};
    }

    @Test
    public void almanacGivesTheExamplesGeographicalPositions() {
        double[] sun = almanac(0, 2016, 3, 3, 15.27138888888889);
        // The Sun must fall within 1' of the expected position; the Moon is allowed 3'.
        assertEquals(0, arcmin(sun[0], sun[1], 46.124268, -6.49418), 1);
        assertEquals(16.1305, sun[2], 0.05);
        assertEquals(0.1478, sun[3], 0.01);
        double[] moon = almanac(1, 2020, 2, 7, 18.25861111111111);
        assertEquals(0, arcmin(moon[0], moon[1], 291.475071, 22.385656), 3);
        assertEquals(16.2216, moon[2], 0.05);
        assertEquals(59.5331, moon[3], 0.2);
        double[] venus = almanac(3, 2020, 2, 7, 18.25861111111111);
        assertEquals(0, arcmin(venus[0], venus[1], 51.101275, -0.483626), 1);
        assertEquals(0.1403, venus[3], 0.01);
        double[] polaris = almanac(50, 2020, 2, 7, 18.25861111111111);
        assertEquals(0, arcmin(polaris[0], polaris[1], 7.009181, 89.352487), 1);
        // For a star, semidiameter and parallax are both zero.
        assertEquals(0, polaris[2] + polaris[3], 0);
        // lib.LHA adds its two arguments and normalizes the sum: 5 + (-10) = -5 becomes 355.
        assertEquals(355.0, lib.LHA(5, -10), 1e-12);
    }

    @Test
    public void hc2HsByDateUndoesTheCorrectionsOfTheAlmanacHc() {
        // Venus of example 3, from 44º 36' N 1º 35.9' W on 2020-02-07 at 18:15:31 UT.
        double hs = Altura.Hc2Hs(7, 2, 2020, 18, 15, 31, "Venus", 3, 0, 2.5, 10, 1010, 0, 0, 44.6, -1.5983333333333332);
        // Hc2Hs by date also leaves the computed Hc and Zn in Altura, where getHc and getZn read
        // them.
        assertEquals(27.158458, Altura.getHc(), 1 / 60.0);
        assertEquals(238.7198, Altura.getZn(), 1 / 60.0);
        // Correcting the returned Hs forward with Venus's parallax must land back on that Hc.
        assertEquals(Altura.getHc(), Altura.AlturaVerdadera(hs, 0, 2.5, 10, 1010, 0.1403 / 60, 0, 3, 0, 0, 44.6, 0), 1e-5);
    }

    @Test
    public void phenomenaTimesOfTheSun() {
        Phenomena_time pt = new Phenomena_time();
        // Greenwich, 21 June 2020: sunrise 03:43, sunset 20:21 UT.
        assertEquals(3 + 43 / 60.0, pt.t_PhenomenaCD(0, 21, 6, 2020, 51.4769, 0, Phenomena_time.Phenomena.Rise), 2 / 60.0);
        assertEquals(20 + 21 / 60.0, pt.t_PhenomenaCD(0, 21, 6, 2020, 51.4769, 0, Phenomena_time.Phenomena.Set), 2 / 60.0);
        // Never sets at 80º N, never rises at 80º S.
        assertEquals(26, pt.t_PhenomenaCD(0, 21, 6, 2020, 80, 0, Phenomena_time.Phenomena.Set), 0);
        assertEquals(25, pt.t_PhenomenaCD(0, 21, 6, 2020, -80, 0, Phenomena_time.Phenomena.Rise), 0);
    }

    @Test
    public void latitudeByAltitudeAndTime() {
        // Body at Dec 10º S, 20º west of the meridian, Ho 27.504875 seen from 50º N.
        assertEquals(50.0, new Latitude().LatitudeByAltitudeAndTime(0, 0, -10, 20, 27.50487539595836), 1e-9);
    }
}
