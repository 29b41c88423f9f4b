/*
 * Builds an anData and checks that its static year, month, day, hour, minute and second are within
 * two seconds of the UTC clock, with nObs at 0. It then checks that NowUTC_TOTEST refreshes the
 * time of day to within two seconds of the first reading.
 */
package ZendeLor.Navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import org.junit.Test;

public class anDataTest {

    @Test
    public void newObservationHoldsTheCurrentUtcDateAndTime() {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        new anData();
        ZonedDateTime held = ZonedDateTime.of((int) anData.year, (int) anData.month, (int) anData.day,
                (int) anData.h, (int) anData.min, (int) anData.s, 0, ZoneOffset.UTC);
        assertTrue(Math.abs(Duration.between(now, held).getSeconds()) <= 2);
        assertEquals(0, anData.nObs);
        double seconds = anData.h * 3600 + anData.min * 60 + anData.s;
        anData.NowUTC_TOTEST();
        assertEquals(seconds, anData.h * 3600 + anData.min * 60 + anData.s, 2);
    }
}
