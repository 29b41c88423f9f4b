/*
 * Finds latitude from a body's observed altitude, declination and hour angle by way of two
 * auxiliary angles, and keeps their values as text in output.
 */
package ZendeLor.Navigation;

import ZendeLor.Mathematics.Sexagesimal;
import ZendeLor.ZendeLor_2;

public class Latitude extends Sexagesimal {
	public String output;

	public Latitude(){ 
		}
	
	public double LatitudeByAltitudeAndTime(double ut1,double Lon,double Dec,double GHA,double Ho) {
        double fi, fi1, fi2;
		ZendeLor_2 lib = new ZendeLor_2();
        // Gets LHA from ZendeLor_2 rather than CelNav.
        double LHA = lib.LHA(Lon,GHA); 
		double HM = LHA2MeridianAngle(LHA); // Arco
        fi2 = ATAN(TAN(Dec) / COS(HM));
        fi1 = ACOS(SIN(Ho) * SIN(fi2) / SIN(Dec));
		
        fi = fi1 + fi2 ;
        if (fabs(fi) > 90)
            fi = fi2-fi1;
        output="fi1 = "+fi1+"\n";
        output=output+"fi2 = "+fi2+"\n";
        return fi;
		}
	
    /**
     * LHA from 0 to 180 gives its negative, LHA above 180 up to 360 gives 360 - LHA (300 gives
     * 60), and any other input returns 888.8.
     */
    double LHA2MeridianAngle(double LHA) {
        if ((0 <= LHA) && (LHA <= 180))
            return -LHA;
        else if ((180 < LHA) && (LHA <= 360))
            return 360-LHA;
        else
            return 888.8;
		}
}
