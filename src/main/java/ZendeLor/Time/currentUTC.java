/*
 * Reads the clock once, into a UTC Calendar, when the object is built. Every getter then reads
 * from that same Calendar, so later calls on one object all report the same instant.
 */
package ZendeLor.Time;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The current UTC instant, taken when the object is made.
 */
public class currentUTC {
	private final Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

	public int getYear() { return utc.get(Calendar.YEAR); }
	// 1..12
	public int getMonth() { return utc.get(Calendar.MONTH) + 1; }
	public int getDay() { return utc.get(Calendar.DAY_OF_MONTH); }
	public int getHour() { return utc.get(Calendar.HOUR_OF_DAY); }
	public int getMinute() { return utc.get(Calendar.MINUTE); }
	public int getSecond() { return utc.get(Calendar.SECOND); }
}
