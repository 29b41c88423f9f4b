/*
 * Lunar-distance formulas in degrees: the geocentric angle between two bodies from declination and
 * right ascension, and two ways of clearing an apparent distance using the apparent and true
 * altitudes of both bodies.
 */
package ZendeLor.Navigation;

import ZendeLor.Mathematics.Sexagesimal;

public class LunarDistance extends Sexagesimal {
	static String sLog = "";

	// Geocentric lunar distance
	public static double GeocentricLunarDistanceOfstar(
			double Declination_star, double Right_Ascension_star,
			double Declination_Sun, double Right_Ascension_Sun) {
		// Spherical law of cosines applied to the two equatorial positions.
		return ACOS(SIN(Declination_star) * SIN(Declination_Sun)
				+ COS(Declination_star) * COS(Declination_Sun)
				* COS(Right_Ascension_star - Right_Ascension_Sun));
	}

	// Observed lunar distance
	public static double ObservedLunarDistanceOfstar(
			double ApparentAltitude1, double TrueAltitude1,
			double ApparentAltitude2, double TrueAltitude2,
			double ApparentDistance) {
		// C is the angle at the zenith, recovered from the apparent altitudes and distance; it is
		// then reused with the true altitudes, so only the altitudes change in the cleared
		// distance.
		double C = ACOS((COS(ApparentDistance) - SIN(ApparentAltitude1)
				* SIN(ApparentAltitude2))
				/ (COS(ApparentAltitude1) * COS(ApparentAltitude2)));
		return ACOS(SIN(TrueAltitude1) * SIN(TrueAltitude2)
				+ COS(TrueAltitude1) * COS(TrueAltitude2) * COS(C));
	}

	// Young Formula Observed lunar distance
	public static double YoungFormula(double ApparentAltitude1,
			double TrueAltitude1, double ApparentAltitude2,
			double TrueAltitude2,
			double ApparentDistance) {
		return ACOS((COS(ApparentDistance) + COS(ApparentAltitude1 + ApparentAltitude2))
				* (COS(TrueAltitude1) * COS(TrueAltitude2)
				/ (COS(ApparentAltitude1) * COS(ApparentAltitude2)))
				- COS(TrueAltitude1 + TrueAltitude2));
	}

}
