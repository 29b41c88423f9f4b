/*
 * Computes the UT hour of rise, set, meridian transits and twilights for a body on a date and
 * position by fixed-point iteration. It picks a side sign and a target altitude for the phenomenon
 * and seeds a first guess. It then repeatedly queries the almanac for declination and GHA at the
 * guess and solves the hour-angle equation for a new time, until two guesses agree within one
 * second.
 */
package ZendeLor.Navigation;

import ZendeLor.Mathematics.Sexagesimal;
import ZendeLor.ZendeLor_2;

public class Phenomena_time extends Sexagesimal {

	public enum Phenomena { astronomicalMorningTwilight,nauticalMorningTwilight,civilMorningTwilight,Rise,UpTransit,Set,civilEveningTwilight, nauticalEveningTwilight, astronomicalEveningTwilight, LowTransit    }

	public double t_PhenomenaCD(int body, double D,double M,double A,double Lat,double Lon,Phenomena phenomena) {
		double c = 0, h1,Dec, GHA,r ;
		double t2, HA, t1;
		int i=0;
		
		// c is -1 for rise and the morning twilights and +1 for the rest; for transits HA is
		// fixed, so c only sets its sign.
		switch (phenomena) {
			case Rise  				: c=-1 ; break ;
			case Set				: c=1 ; break ;
			case UpTransit			: c=1 ; break ;
			case LowTransit			: c=1 ; break ;
			case civilMorningTwilight: c=-1 ; break ;
			case nauticalMorningTwilight : c=-1 ; break ;
			case astronomicalMorningTwilight: c=-1 ; break ;
			case civilEveningTwilight : c=1 ; break ;
			case nauticalEveningTwilight : c=1 ; break ;
			case astronomicalEveningTwilight : c=1 ; break ;
			
		}
		
		ZendeLor_2 lib = new ZendeLor_2();
		// Un segundo expresado en horas
		double K=0.0002777777777777778;
		
		switch (phenomena) {
			case civilMorningTwilight    :
			case civilEveningTwilight    : h1=-6 ; break ;
			case nauticalMorningTwilight :
			case nauticalEveningTwilight : h1=-12 ; break ;
			case astronomicalMorningTwilight :
			case astronomicalEveningTwilight : h1=-18 ; break ;
			// Rise and set use one altitude constant for body 0, another for body 1 and a third
			// for any other body; transits fall to the default 0, which the transit branches never
			// read.
			case Rise						:       
			case Set        				:
							   if (body==0) h1=-0.833 ;
							   else {
								  if (body==1) h1=0.09390333333333345; // en grados
								  else h1=-0.567 ;
							   }
							   break;
			default :
							   h1=0;
		}

		// Solo para el sol, el resto de los astros se determina en cada iteracion
		if (body==0) {

			switch (phenomena) {
				case Set			: t2=time_0_24(18-Lon/15.0) ; break ;
				case Rise			: t2=time_0_24(6-Lon/15.0) ; break ;
				case UpTransit		: t2=time_0_24(12-Lon/15.0) ; break ;
				case LowTransit		: t2=time_0_24(24-Lon/15.0) ; break ;
				default : t2=0;
			}
		}
		else {
			// Each query is preceded by a call with last argument 0 for the same instant, in the
			// same order as inside the loop.
			lib.AlmanacDataMeeus(body, A, M, D, 0.0, 0.0, 0.0, 0);
			GHA = lib.AlmanacDataMeeus(body, A, M, D, 0.0, 0.0, 0.0, 3);

			switch (phenomena) {
				case Set			: t2=time_0_24(18-Lon/15.0+(12-GHA/15.0)) ; break ;
				case Rise			: t2=time_0_24(6-Lon/15.0  +(12-GHA/15.0)) ; break ;
				case UpTransit		: t2=time_0_24(12-Lon/15.0); break ;
				case LowTransit		: t2=time_0_24(24-Lon/15.0); break ;
				default : t2=0;
			}
		}

		double dt = 1.0e8;
		t1 = 0;
		// K is one second in hours. The loop stops after 50 passes even without convergence, and
		// then -1 is returned.
		while (dt > K && i < 50) {
			i++;
			lib.AlmanacDataMeeus(body, A, M, D, t2, 0.0, 0.0,0);
			Dec=lib.AlmanacDataMeeus(body, A, M, D, t2, 0.0, 0.0,2);
			GHA=lib.AlmanacDataMeeus(body, A, M, D, t2, 0.0, 0.0,3);
			
			if (phenomena==Phenomena.UpTransit) HA=0 ;
			else if (phenomena==Phenomena.LowTransit) HA=180 ;
			else {
				HA = (SIN(h1) - SIN(Lat)*SIN(Dec)) / COS(Lat) / COS(Dec) ;
				// No hour angle solves the equation here: the method returns 25 when the cosine is
				// at least 1 and 26 when it is at most -1, both outside the 0..24 range of real
				// results.
				if (HA>=1 )
					return 25 ;
				else if (HA<=-1)
					return 26;
				else
					HA = ACOS(HA) ;
			}
			
			// The hour-angle mismatch is turned into hours and added to the guess; for example, if
			// c*HA - Lon - GHA is 15 degrees, the next guess lies one hour later.
			t1 = time_0_24((c*HA-Lon-GHA)/15.0 + t2);
			dt = fabs(t1-t2);
			t2 = t1;
		}
		if (dt <= K) {
			r=t1;
		} else {
			r=-1;
		}
		return r;
	}
}
