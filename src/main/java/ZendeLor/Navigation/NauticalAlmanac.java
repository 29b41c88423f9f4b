/*
 * All three methods return the constant 22. Only Ephemerides calls the almanac, passing 0 as body
 * and 1 as last argument, and its result is not used.
 */
package ZendeLor.Navigation;

import ZendeLor.Mathematics.Sexagesimal;
import ZendeLor.ZendeLor_2;

// Clase con almanaque nautico
// Utiliza ZendeLor_2 para los datos del almanaque
public class NauticalAlmanac extends Sexagesimal {
	private ZendeLor_2 navLib=new ZendeLor_2();
	public String output;
	
	public double Ephemerides(String planeta, double tiempo,double Min,double s,double DD,double MM,double YY) {
		navLib.AlmanacDataMeeus(0,YY,MM,DD,tiempo,Min,s,1);
		return 22;
	}
	// Lunar Distance
	public double LunarDistance(String Object, double tiempo,double Min,double s,double DD,double MM,double YY) {
		
		
		return 22;
	}
	
	public double StarStarDistance(String Object1,String Object2, double tiempo,double Min,double s,double DD,double MM,double YY) {
		
		return 22;
	}

}
