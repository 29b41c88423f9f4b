package ZendeLor.Navigation;

import ZendeLor.Mathematics.Sexagesimal;

public class Solar_time extends Sexagesimal {
	// Solar time
	public enum Phenomena {
		/**
		 * The enum value gives the side of the hour angle in L_SunPhenomena: -1 for rise, 0 for
		 * transit; the twilights are the evening ones, at -6, -12 and -18 degrees of altitude.
		 */
		Rise(-1),UpTransit(0),Set(1),civilTwilight(2),nauticalTwilight(3),astronomicalTwilight(4);

		private int value;

		Phenomena(int value) {
			this.value = value;
		}
	} ;

	public Solar_time() {}

	public double LongitudeByTime(double GMT, double LMT) {
		// Example: GMT 14, LMT 12 gives -30 degrees (30 W); the result is folded into +-180.
		double D =(LMT - GMT)*15 ;
		if (D>180)
			D=D-360;
		else if (D<-180)
			D=D+360;
		return D ;
	}

	// Transit time of the Sun
	public double t_Transit_SUN(double Long, double EZ) {
		return 12.0 - EZ - Long/15.0  ;
	}
	
	// GAT Greenwich Apparent Time
	public double GAT(double Long) {
		return time_0_24(12.0 - Long/15.0);
	}
	
	// Apparent Solar Time
	public double LAT(double GAT, double Long) {
		return time_0_24(GAT + Long/15.0);
	}
	
	// LMT = local mean time
	public double LMT(double LAT, double EZ) {
		// Here EZ is in minutes, whereas t_Transit_SUN uses it in hours.
		return time_0_24(LAT - EZ/60.0);
	}
	
	// Ecuación del tiempo (ecuation of time)
	public double EquatioOfTime(double GAT, double Long) { 
		return GAT(Long)-GAT; 
	}
	
	public double L_SunPhenomena(double r, double Lat,double Dec,double t,Phenomena o) {
		// Returns NaN at latitudes where the Sun does not rise or set.
		double h = o.value > 1 ? -6.0*(o.value-1) : 0.0;
		return (12-r-t)*15 +Math.signum(o.value)*ACOS((SIN(h)-SIN(Lat)*SIN(Dec))/(COS(Lat)*COS(Dec)));
	}

	// Longitud of straigth line passage: 0 = transit sun
	/* Es la longitud sobre la que el Sol está en el meridiano a esa hora.
	 * La longitud está en grados
	 */
	public double Lon_MeridianPassage_SUN(double r, double t) {
		return (12-r-t)*15 ;
	}
}
