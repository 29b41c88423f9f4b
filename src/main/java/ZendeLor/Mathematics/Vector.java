package ZendeLor.Mathematics;

public class Vector extends Sexagesimal {
 // VECTOR OPERATIONS
   /*

   The vector functions work with arrays of three elements, treated
   as 3 D vectors in rectangular coords.

   */

	static public double Mod(double[] a) { return sqrt(a[0]*a[0] + a[1]*a[1] + a[2]*a[2]); }
	static public double[] Add(double[] a,double[] b){double[] c = {a[0]+b[0], a[1]+b[1], a[2]+b[2]};	return c; }
	static public double[] aVector(double s,double[] a) {double[] c = { s*a[0],s*a[1],s*a[2]};	return c; }
	/**
	 * A zero vector gives 1/0 = Infinity, so every component becomes NaN or Infinity.
	 */
	static public double[] Unit(double[] a) {	return 	aVector(1/Mod(a),a); }
	static public double Dot(double[] a, double[] b) {return a[0]*b[0]+a[1]*b[1]+a[2]*b[2]; }
	static public double[] Cross(double[] a,double[] b) {
		// Right-handed cross product; Cross(a, b) equals minus Cross(b, a).
		double[] c = {  a[1]*b[2]-a[2]*b[1], a[2]*b[0]-a[0]*b[2], a[0]*b[1]-a[1]*b[0]};
		return c;
	}

}
