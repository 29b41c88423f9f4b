/*
 * Spherical-triangle formulas for a sight in degrees: local hour angle from longitude and GHA,
 * computed altitude, and azimuth from the altitude that Hc returns.
 */
package ZendeLor.Navigation;

import ZendeLor.Mathematics.Sexagesimal;

public class CelNav extends Sexagesimal {
	public static double LHA(double Lon, double GHA) {
		double LHA=GHA+Lon;
		return ang_0_360 (LHA);
	}
	
	// Calculo de altura estimada
	public static double Hc(double Lat,double Dec,double LHA) {
		return ASIN(SIN(Lat)*SIN(Dec)+COS(Lat)*COS(Dec)*COS(LHA));
	}

	// Calculo del azimut
	public static double Azimut(double Lat,double Dec,double Hc,double LHA) {
		double Zn;
		double cosLHA=(SIN(Dec)-SIN(Lat)*SIN(Hc))/(COS(Lat)*COS(Hc));
		// The clamp keeps rounding from pushing the quotient outside the domain of ACOS, where it
		// would yield NaN.
		if (cosLHA>1) cosLHA=1;
		if (cosLHA<-1) cosLHA=-1;
		Zn=ACOS(cosLHA);
		// For LHA up to 180 the angle is mirrored to 360 - Zn.
		if (LHA<=180) Zn = 360 - Zn;
		return Zn;
	}
	
	/* Rectification: Adjust observed altitude for motion of observer */
	public static double AdjustObservedAltitudeForMotionOfObserver(double obst1, double Cse, double Zn,double Spd, double obst2) {
			return (Spd/60)*(obst2 - obst1) * COS(Cse - Zn) ;
	}

}
