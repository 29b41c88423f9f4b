/*
 * Offers degree-based trigonometry helpers that convert between degrees and radians around
 * java.lang.Math. It also declares native methods whose bodies live in the library astrolib. They
 * take angles, sight readings, instrument and weather values, and date and time parts, and each
 * returns a double. The library is loaded when the class initializes, before any method can run.
 */
package ZendeLor;

public class ZendeLor_2 {

	static {
		// This runs once, at class initialization. If astrolib cannot be loaded, initialization
		// fails with UnsatisfiedLinkError, and even the pure-Java helpers of this class become
		// unreachable.
		System.loadLibrary("astrolib");
	}

	//==========================================
	// Sexagesimal value functions
	// - SIN
	// - COS
	// - TAN
	public static double sinD (double a) {
		// The input is in degrees, e.g. sinD(30) is about 0.5. It is not exact because of the
		// radian conversion.
		return Math.sin(a * Math.PI / 180);
	}

	public static double cosD (double a) {
		return Math.cos(a * Math.PI / 180);
	}

	public static double tanD (double a) {
		return Math.tan(a * Math.PI / 180);
	}
		
	// - ASIN
	// - ACOS
	// - ATAN
	public static double asinD (double a) {
		// Returns degrees in -90..90. Input outside -1..1 gives NaN, as Math.asin does.
		return Math.asin(a) * (180 / Math.PI);
	}

	public static double acosD (double a) {
		// Returns degrees in 0..180. Input outside -1..1 gives NaN.
		return Math.acos(a) * (180 / Math.PI);
	}

	public static double atanD (double a) {
		// Returns degrees strictly between -90 and 90, so the quadrant is not recovered.
		return Math.atan(a) * (180 / Math.PI);
	}

	/**
	 * These are instance methods, so callers need a ZendeLor_2 object. Each call goes straight
	 * into the loaded native library.
	 */
	public native double Hc (double L, double B, double LHA);
	public native double Azimut (double LHA, double B, double d, double Hc);
	public native double LHA (double GHA, double L);
	public native double BexmeridianSunSight (double HO, double IC, double height, double temperature, double pressure, double HS, double SD, double UL, double LL, double AT, double LT, int year, int month, int day, int zone, int limb, double drLatitude, double drLongitude);
	public native double BNoonSight (double HO, double IC, double height, double temperature, double pressure, double HS, double SD, double UL, double LL, double AT, double LT, int year, int month, int day, int zone, int limb, double drLatitude, double drLongitude);
	public native double LTimeSight (double HO, double IC, double height, double temperature, double pressure, double HS, double SD, double UL, double LL, double AT, double LT, int year, int month, int day, double zone, double drLatitude);
	public native double LatitudeByAltitudeAndTime (double HO, double IC, double height, double temperature, double pressure, double HS, double SD, double UL, double LL, double AT, double LT, int year, int month, int day, double zone, double drLongitude);
	public native double AlturaVerdadera(double Hs, double IC, double altObs, double temperature, double pressure, double HS, double SD, int year, int month, int day, double AT, double LT);
	public native double LatitudePOLARIS(double localTime, double Ho, double IC, double height, double temperature, double pressure, double d, double SD, double UL, double azimuth, double L, double zone);
	public native double DeltaT(double year, double month, double day, double hour, double minute, double second);
	public native double GAST(double d);
	public native double LAST(double GAST, double L);
	public native double AlmanacDataMeeus(int level, double year, double month, double day, double hour, double minute, double second, int zone);	
}
