/*
 * Turns decimal hours and degrees into text and parses "hh:mm:ss" strings back to decimal hours.
 * Each formatter splits the absolute value into a whole part and a fraction. It scales the
 * fraction by 60, carries any rounding overflow upward, and then adds a minus sign or a hemisphere
 * letter taken from the original value. getDegrees and getMinutes expose the same split as
 * numbers. Every method is static and stateless.
 */
package ZendeLor;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class outformat {

	// ==== HMS string
    public static String H2HMSstr (double H)
    {

        String str;
        double fracao;
        double inteiro;
        double inteiro1;
        double fracao2;
        double H_abs;
        double sgn;

        // All splitting is done on the absolute value, and the sign is added back only at the end.
        H_abs = Math.abs(H);

        fracao = (H_abs - (Math.floor(H_abs)));
        inteiro = Math.floor(H_abs);

        // minutes (with fraction) and seconds
        inteiro1 = fracao*60;
        fracao2 = (inteiro1 - Math.floor(inteiro1))*60;

        // Seconds that print rounded to 60 carry into the minutes. For example, 1.9999999 h would
        // otherwise print as 01:59:60.
        if (fracao2 >= 59.5){
            inteiro1 = inteiro1+1;
            fracao2 = 0;
        }

        // The floor runs only after the carry, so a carried minute is kept; 60 minutes carry
        // into the hours.
        inteiro1 = Math.floor(inteiro1);
        if (inteiro1 >= 60) {
            inteiro = inteiro + 1;
            inteiro1 = 0;
        }

        // Zero would give 0/0 = NaN, so it is treated as positive.
        sgn = H!=0 ? H/Math.abs(H) : 1;

        DecimalFormat nf;
        nf = new DecimalFormat("00");

        // Example: -2.5 gives "-02:30:00". A NaN input fails both sign tests and returns an empty
        // string. The "00" pattern pads to two digits but does not cap the width.
        if (sgn>=0)
            str = nf.format(inteiro) + ":" + nf.format(inteiro1) + ":" + nf.format(fracao2);
        else if (sgn<0)
            str = "-" + nf.format(inteiro) + ":" + nf.format(inteiro1) + ":" + nf.format(fracao2);
        else
            str = "";

        return str;

    }

    // === DMS string
    public static String D2DMSstr (double D)
    {

        String str;
        double fracao;
        double inteiro;
        double fracao1;
        double inteiro1;
        double fracao2;
        double D_abs;
        double sgn;

        D_abs = Math.abs(D);

        fracao = (D_abs - (Math.floor(D_abs)));
        inteiro = Math.floor(D_abs);

        // Example: 10.5125 gives minutes 30 and fraction 0.75, so seconds are 45 and the result is
        // "10º 30' 45\"".
        fracao1 = ((fracao*60) - Math.floor(fracao*60));
        inteiro1 = Math.floor(fracao*60);

        // As in H2HMSstr, seconds that print rounded to 60 carry into the minutes, and 60
        // minutes into the degrees.
        fracao2 = fracao1*60;
        if (fracao2 >= 59.5) {
            fracao2 = 0;
            inteiro1 = inteiro1 + 1;
        }
        if (inteiro1 >= 60) {
            inteiro = inteiro + 1;
            inteiro1 = 0;
        }

        // The sign comes from D, not from the degrees, so -0.5 still prints with a leading minus.
        sgn = (D==0) ? 1: D/Math.abs(D);

        DecimalFormat nf;
        nf = new DecimalFormat("00");

        if (sgn>=0)
            str = nf.format(inteiro) + "º " + nf.format(inteiro1) + "' " + nf.format(fracao2) + "\"";
        else if (sgn<0)
            str = "-" + nf.format(inteiro) + "º " + nf.format(inteiro1) + "' " + nf.format(fracao2) + "\"";
        else
            str = "";

        return str;
    }

    // === DMS string
    public static String D2DMMstr (double D)
    {

        String str;
        double fracao;
        double inteiro;
        double inteiro1;
        double sgn;

        double D_abs = Math.abs(D);

        fracao = (D_abs - (Math.floor(D_abs)));
        inteiro = Math.floor(D_abs);

        // Minutes keep their fraction here and print with one decimal through the "00.0" pattern.
        inteiro1 = fracao*60;
        // Minutes that print rounded to 60.0 carry into the degrees.
        if (inteiro1 >= 59.95) {
            inteiro = inteiro + 1;
            inteiro1 = 0;
        }

        sgn = (D==0) ? 1: D/Math.abs(D);

        DecimalFormat nf;
        nf = new DecimalFormat("00");
        DecimalFormat nf1;
        nf1 = new DecimalFormat("00.0");

        // Example: -0.5 gives "-00º 30.0'".
        if (sgn>=0)
            str = nf.format(inteiro) + "º " + nf1.format(inteiro1) + "'";
        else if (sgn<0)
            str = "-" + nf.format(inteiro) + "º " + nf1.format(inteiro1) + "'";
        else
            str = "";

        return str;
    }

    // === DMS
    public static double getDegrees (double D)
    {
        double degrees;

        // The sign is dropped, so -12.5 gives 12. Callers must keep track of the sign themselves.
        degrees = Math.abs(D);
        degrees = Math.floor(degrees);

        return degrees;
    }

    public static double getMinutes (double D)
    {
        double minutes;
        double fracao;

        // The result also ignores the sign: -12.5 gives 30.0 minutes, with no carry or rounding.
        fracao = (Math.abs(D) - (Math.floor(Math.abs(D))));

        minutes = fracao*60;

        return minutes;
    }

    // === DMS string
    public static String D2Bstr (double D)
    {

        String str;
        double fracao;
        double inteiro;
        double inteiro1;
        double sgn;

        double D_abs = Math.abs(D);

        fracao = (D_abs - (Math.floor(D_abs)));
        inteiro = Math.floor(D_abs);

        inteiro1 = fracao*60;
        // Minutes that print rounded to 60.0 carry into the degrees.
        if (inteiro1 >= 59.95) {
            inteiro = inteiro + 1;
            inteiro1 = 0;
        }

        sgn = (D==0) ? 1: D/Math.abs(D);

        DecimalFormat nf;
        nf = new DecimalFormat("00");
        DecimalFormat nf1;
        nf1 = new DecimalFormat("00.0");

        // The hemisphere letter replaces the minus sign. Zero counts as N, and -33.75 gives "33º
        // 45.0' S".
        if (sgn>=0)
            str = nf.format(inteiro) + "º " + nf1.format(inteiro1) + "' N";
        else if (sgn<0)
            str = nf.format(inteiro) + "º " + nf1.format(inteiro1) + "' S";
        else
            str = "";

        return str;
    }

    public static String D2Lstr (double D)
    {

        String str;
        double fracao;
        double inteiro;
        double inteiro1;
        double sgn;

        double D_abs = Math.abs(D);

        fracao = (D_abs - (Math.floor(D_abs)));
        inteiro = Math.floor(D_abs);

        inteiro1 = fracao*60;
        // Minutes that print rounded to 60.0 carry into the degrees.
        if (inteiro1 >= 59.95) {
            inteiro = inteiro + 1;
            inteiro1 = 0;
        }

        sgn = (D==0) ? 1: D/Math.abs(D);

        DecimalFormat nf;
        nf = new DecimalFormat("00");
        DecimalFormat nf1;
        nf1 = new DecimalFormat("00.0");

        // Zero counts as E, and -70.5 gives "70º 30.0' W".
        if (sgn>=0)
            str = nf.format(inteiro) + "º " + nf1.format(inteiro1) + "' E";
        else if (sgn<0)
            str = nf.format(inteiro) + "º " + nf1.format(inteiro1) + "' W";
        else
            str = "";

        return str;
    }

    // - time decimal
	public static double getTime(String time) {
		// "hh" is the 12-hour field, and with no AM/PM marker it parses "12" as hour 0.
		SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss");
		Date time_date = null;
		try {
			time_date = df.parse(time);
		} catch (ParseException e) {
			// A parse failure prints the stack trace and returns -1, as str2Time does.
			e.printStackTrace();
			return -1;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(time_date);
		double h = cal.get(Calendar.HOUR_OF_DAY);
		double m = cal.get(Calendar.MINUTE);
		double s = cal.get(Calendar.SECOND);


		double t = h+m/60+s/3600;

		// This puts 12 back: "12:30:00" parses to 0.5 and returns 12.5.
		if (time.charAt(0)=='1'&&time.charAt(1)=='2'){
			t=t+12;
		}
		return t;
	}

	// hh:mm:ss to double decimal
	public static double getTime2(String time) {
		SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss");
		Date time_date = null;
		try {
			time_date = df.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
			return -1;
		}
		// Reads the parsed fields through Date's own getters rather than a Calendar. The 12-hour
		// handling is the same as in getTime.
		double h = time_date.getHours();
		double m = time_date.getMinutes();
		double s = time_date.getSeconds();


		double t = h+m/60+s/3600;

		if (time.charAt(0)=='1'&&time.charAt(1)=='2'){
			t=t+12;
		}
		return t;
	}

    // hh:mm:ss string to double decimal
    public static double str2Time (String time){
        // Fixed positions: the string needs ':' at index 2 and index 5, or the method returns -1
        // or -2. It also needs at least eight characters.
        if (time.charAt(2)!=':'){
            return -1;
        }
        if (time.charAt(5)!=':'){
            return -2;
        }

        String hours, minutes, seconds;
        hours = String.valueOf(time.charAt(0)) + String.valueOf(time.charAt(1));
        minutes = String.valueOf(time.charAt(3)) + String.valueOf(time.charAt(4));
        seconds = String.valueOf(time.charAt(6)) + String.valueOf(time.charAt(7));

        // Hours are taken as 24-hour values directly. Example: "13:45:30" gives 13 + 0.75 +
        // 0.008333 = 13.758333. Non-digit fields throw NumberFormatException.
        double t = Double.parseDouble(hours) + Double.parseDouble(minutes)/60 + Double.parseDouble(seconds)/3600;
        return t;
    }
}
