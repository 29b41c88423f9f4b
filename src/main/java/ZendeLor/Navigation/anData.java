/*
 * Shared static session state for a sight: date, time, position, course, speed, body, limb,
 * horizon reference, sextant reading, index error, eye height, pressure, temperature and an
 * observation list. Constructing an instance resets all of these except obs, first to fixed
 * defaults and then to the current date and UTC time. The Now and Today methods overwrite parts of
 * the same statics.
 */
package ZendeLor.Navigation;

import ZendeLor.Time.UTC;
import ZendeLor.Time.currentUTC;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class anData {
	static public ArrayList<String> obsList = new ArrayList<>();
		static public Observation obs;
		static public int nObs;
		static public double day=1;
		static public double month=1;
		static public double year=2020;
		static public double h=12;
		static public double min;
		static public double s;
		static public double B;
		static public double L;
		static public double COG;
		static public double SOG;
		static public int body;
		static public int limb;
		static public int reference;
		static public double Hs;
		static public double IE;
		static public double hEye;
		static public double P=1010;
		static public double T=10;
		static public double Ho;
		
		public  anData(){
			// NowUTC runs last and sets year, month and day as well as the time, so the date from
			// Today is overwritten too.
			day=1; month=1; year=2020; Today();
			h=12; min=0; s=0;NowUTC();
			B=0; L=0; COG=0; SOG=0;
			body = 0; limb = 0; reference = 0;
			Hs = 0; IE = 0; hEye = 0;
			P=1010; T=10;Ho = 0;
			 nObs=0;
			obsList = new ArrayList<>();
		 }
		
	public void Now_GregorianCalendar() {
		// Using GregorianCalendar object
	      Calendar calendar = new GregorianCalendar();
	      h=calendar.get(Calendar.HOUR_OF_DAY);
	      min=calendar.get(Calendar.MINUTE);
	      s=calendar.get(Calendar.SECOND);
	}

	public void Now() {
		// Calendar.getInstance uses the default time zone, so Now gives local time, unlike NowUTC.
		Calendar calendar = Calendar.getInstance();
		h=calendar.get(Calendar.HOUR_OF_DAY);
		min=calendar.get(Calendar.MINUTE);
		s=calendar.get(Calendar.SECOND);
	}

	public static void NowUTC_TOTEST() {
		String UTCdatetimeAsString = UTC.GetUTCdatetimeAsString("HH:mm:ss");
		// Pattern hh reads an hour of 12 as 0, so a time string starting with 12 gets 12 added
		// back below.
		SimpleDateFormat formatter = new SimpleDateFormat("hh:mm:ss");  
		Date date=null;
		try {
			date = formatter.parse(UTCdatetimeAsString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
   h=date.getHours();
   if (UTCdatetimeAsString.charAt(0)=='1')
   if (UTCdatetimeAsString.charAt(1)=='2')
	   h+=12;
   min=date.getMinutes();
   s=date.getSeconds();
	}
	
	public static void NowUTC() {
		currentUTC u = new currentUTC();
		h=u.getHour();
		min=u.getMinute();
		s=u.getSecond();
		year=u.getYear();
		month=u.getMonth();
		day=u.getDay();
	}

	public void Today() {
	   Calendar calendar = Calendar.getInstance();
	year=calendar.get(Calendar.YEAR);
	// Calendar.MONTH counts from 0, hence the +1.
	month=calendar.get(Calendar.MONTH)+1;
	day=calendar.get(Calendar.DAY_OF_MONTH);
	}

}
