/*
 * Holder for one sight: body name, date and time as strings, plus GHA, Ho and Dec.
 */
package ZendeLor.Navigation;

public class Observation {
	public String bodyName;
	public String date;
	public String ut1;
	public double GHA,Ho,Dec;
}
