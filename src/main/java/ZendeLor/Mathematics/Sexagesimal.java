/*
 * Degree-based helpers that the navigation classes inherit. The trig wrappers turn degrees into
 * radians before calling Math and turn results back into degrees. Gd turns degree-minute-second or
 * hour-minute-second triples into decimal values, and three folding methods bring angles and hours
 * back into range.
 */
package ZendeLor.Mathematics;

public class Sexagesimal {
	static public double EPS     = 1.0e-3;
	static public double EPSILON = 1.0e-4;
	
	// ANGULAR and TRIGONOMETRIC FUNCTIONS
	static public double sqrt(double x) { return Math.sqrt(x); }
	static public double fabs(double x) { return Math.abs(x); }
	static public double floor(double x) { return Math.floor(x); }
	static public double SGN(double x) { return x/Math.abs(x); }
	static public double SIN(double x) { return Math.sin(x * Math.PI / 180.0); }
	static public double COS(double x) { return Math.cos(x * Math.PI / 180.0); }
	static public double TAN(double x) { return Math.tan(x * Math.PI / 180.0); }
	/**
	 * 57.29577951308232 is 180/π, so each inverse function returns degrees.
	 */
	static public double ASIN(double x) { return Math.asin(x) * 57.29577951308232; }
	static public double ACOS(double x) { return Math.acos(x) * 57.29577951308232; }
	static public double ATAN(double x) { return Math.atan(x) * 57.29577951308232; }
	static public double ATAN2(double x,double y) { return Math.atan2(x,y) * 57.29577951308232; }
	
	public static double DMS2D(double deg, double min, double sec) { return Gd(deg, min, sec); }
	public static double HMS2H(double hour, double min, double sec) { return Gd(hour, min, sec); }
	public static double Gd(double deg, double min, double sec) {
		double degs = 0.0;
		// Example: 10, 30, 36 gives 10 + 0.5 + 0.01 = 10.51.
		degs = deg + min / 60.0 + sec / 3600.00;
		return degs;
	}
	static public double SQ(double x) { return x*x; }
	/**
	 * Adds or subtracts whole turns until the angle lies in 0..360; exactly 360 is left as is, and
	 * -30 becomes 330.
	 */
	static public double ang_0_360(double a) {
		// Ajusta el angulo a 0-360 grados
		if(a<0) {while(a<0) a=a+360;}
		else if(a>360){while(a>360) a=a-360;}
		return(a);
	}	
	/**
	 * Shifts by one turn at most, so the result falls within ±180 only for inputs from -540 to
	 * 540; 200 becomes -160.
	 */
	static public double ang_180(double a) {
		// Ajusta el angulo a + - 180 grados
		if (a < -180) a=a+360;
		if (a > 180) return a - 360;
		return a;
	}
	/**
	 * 0 maps to 24, while 24 and above drop below 24; -2 becomes 22.
	 */
	static public double time_0_24(double t) {
		// Ajusta la hora a 0 - 24 horas
		if(t<=0) {while(t<=0) t=t+24;}
		else if(t>=24){while(t>=24) t=t-24;}
		return(t);
	}
}
