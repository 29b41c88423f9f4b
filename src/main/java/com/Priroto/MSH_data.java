/*
 * Plain holder for one line of position: position, body, intercept p, azimuth, log text.
 */
package com.Priroto;

public class MSH_data {
	public double B = 0.0;
	public double L = 0.0;
	public String bodyName = "";
	public double p = 0.0;
	public double Zn = 0.0;
	public String logbook = "";

	public MSH_data() {
	}
}
