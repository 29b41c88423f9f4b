package ZendeLor.Time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class UTC {
	// Fecha y hora actual en UTC con el formato dado, p. ej. "HH:mm:ss"
	public static String GetUTCdatetimeAsString(String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		return sdf.format(new Date());
	}
}
