/*
 * Works directly on the static sight-reduction state in PriroToData. reset() builds a new
 * PriroToData and restores the sight parameters. Each test then sets fields such as reference, Hs,
 * GHA, B, L, Ho, Zn, SOG and COG, calls Hs2Ho, Calculate_Hc_Zn or RunningFix, and reads the
 * results and the logbook text from the same static fields. Every value is static, so each test
 * relies on reset() having run first.
 */
package com.Priroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The sight-reduction rules behind the LoP, Hs and running-fix dialogs.
 */
public class PriroToDataTest {

    @Before
    public void reset() {
        new PriroToData();
        PriroToData.IC = 0; PriroToData.T = 10; PriroToData.P = 1010; PriroToData.hEye = 2.5;
        PriroToData.B = 0; PriroToData.L = 0;
    }

    /**
     * Sets the reference mode and Hs, runs Hs2Ho, and returns the resulting Ho.
     */
    static double hs2ho(int reference, double hs) {
        PriroToData.reference = reference;
        PriroToData.Hs = hs;
        PriroToData.Hs2Ho();
        return PriroToData.Ho;
    }

    @Test
    public void hs2HoAppliesEachReferenceMode() {
        // An IC of -3' takes 0.05º off 60.05, leaving 60.00 before a dip of 0.046380 and
        // refraction of about 0.0094º.
        PriroToData.IC = -3;
        // Sea horizon: IC, dip of a 2.5 m eye height, refraction.
        assertEquals(59.944249, hs2ho(0, 60.05), 1e-6);
        assertEquals(0.046380, PriroToData.dip, 1e-6);
        PriroToData.IC = 0;
        // Bubble horizon: no dip.
        assertEquals(59.990647, hs2ho(1, 60), 1e-6);
        assertEquals(0.0, PriroToData.dip, 0);
        // Artificial horizon: half the angle.
        assertEquals(29.971941, hs2ho(2, 60), 1e-6);
        assertEquals(30.0, PriroToData.Ha, 1e-9);
        // Zenith distance: 90 - the angle.
        assertEquals(39.980694, hs2ho(3, 50), 1e-6);
        assertEquals(40.0, PriroToData.Ha, 1e-9);
    }

    @Test
    public void hcZnFollowTheSideOfTheMeridian() {
        // With GHA and L at 0 and a zero declination, the body is on the meridian 45º south of the
        // observer: Hc 45, Zn 180.
        PriroToData.B = 45;
        PriroToData.Calculate_Hc_Zn();
        assertEquals(45.0, PriroToData.Hc, 1e-9);
        assertEquals(180.0, PriroToData.Zn, 1e-9);
        // An LHA of 90 puts the body on the horizon due west: Hc 0, Zn 270.
        PriroToData.GHA = 90;
        PriroToData.Calculate_Hc_Zn();
        assertEquals(0.0, PriroToData.Hc, 1e-9);
        assertEquals(270.0, PriroToData.Zn, 1e-9);
        PriroToData.GHA = 0;
        // LHA = 0 + (-60) = 300, east of the meridian. sin Hc = cos 45 cos 60 = 0.35355 gives
        // 20.7048º, which is 20º 42.3'.
        PriroToData.L = -60;
        PriroToData.Calculate_Hc_Zn();
        assertEquals(20.704811, PriroToData.Hc, 1e-6);
        assertEquals(112.207654, PriroToData.Zn, 1e-6);
        assertTrue(PriroToData.logbook.contains("LHA = 300º 00.0'\nHc = 20º 42.3'\nZn = 112.2º"));
    }

    @Test
    public void logbookShowsHsToHoOnceAndDipOnlyForSeaHorizon() {
        // The sea-horizon dip of 0.046380º is 2.8', which appears in the Hs-to-Ho block.
        hs2ho(0, 30);
        PriroToData.Calculate_Hc_Zn();
        assertTrue(PriroToData.logbook.contains("- Hs to Ho:\nHs = 30º 00.0'\nIC = 00º 00.0'\nDip = 00º 02.8'"));
        // The block is written only once; a second Calculate_Hc_Zn without a new Hs2Ho leaves it
        // out.
        PriroToData.Calculate_Hc_Zn();
        assertFalse(PriroToData.logbook.contains("Hs to Ho"));
        hs2ho(1, 30);
        PriroToData.Calculate_Hc_Zn();
        // The bubble horizon logs Hs to Ho but has no Dip line.
        assertTrue(PriroToData.logbook.contains("- Hs to Ho:") && !PriroToData.logbook.contains("Dip"));
    }

    @Test
    public void olderLoPStoreKeepsEachLogbook() {
        MSH_data_3LoPs store = new MSH_data_3LoPs();
        PriroToData.Calculate_Hc_Zn();
        // NewLoP stores the current logbook under a "LoP 1" header with a trailing newline, and
        // LogBook returns that text.
        store.NewLoP();
        assertEquals("LoP 1\n" + PriroToData.logbook + "\n", store.LogBook());
    }

    @Test
    public void runningFixAddsTheRunTowardTheBody() {
        PriroToData.Ho = 30;
        PriroToData.Zn = 90;
        PriroToData.SOG = 10;
        PriroToData.COG = 90;
        // 10 knots for 1.5 h is 15 NM. On a course equal to Zn, that raises Ho by 15' = 0.25º.
        assertEquals(30.25, PriroToData.RunningFix(1.5), 1e-9);
        PriroToData.COG = 270;
        // The opposite course lowers Ho by the same 0.25º.
        assertEquals(29.75, PriroToData.RunningFix(1.5), 1e-9);
        PriroToData.COG = 0;
        // A course square to the azimuth has cos 90 = 0, so Ho is unchanged.
        assertEquals(30.0, PriroToData.RunningFix(1.5), 1e-9);
    }
}
