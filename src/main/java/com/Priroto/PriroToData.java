package com.Priroto;

import ZendeLor.Navigation.Altura;
import ZendeLor.Navigation.CelNav;
import ZendeLor.outformat;

import java.util.Calendar;

public class PriroToData {

    /* Auxiliar data */
    public static double year;
    public static double month;
    public static double day;

    static double error1 = 1.50;
    static double error2 = 0.50;
    static double error3 = -0.75;

    public PriroToData () {
        day = 1;    month = 1;  year = 2020;
        Today();

        tObs = 0.0; tFix = 0.0;
        COG = 0.0;  SOG = 0.0;
        bodyS = ""; body = 0;

        GHA = 0.0;  Dec = 0.0;
        HP = 0.0;   SD = 0.0;

        flagHs2Ho = false;
        Hs = 0.0;   limb = 0;   reference = 1;
        dip = 0.0;  Ha = 0.0;
        R = 0.0;    PA = 0.0;

        Ho = 0.0;   Hc = 0.0;
        Zn = 0.0;
        logbook = "";
    }

    void Today() {
        Calendar cal;
        cal = Calendar.getInstance ();
        year = cal.get (Calendar.YEAR);
        // Calendar months start at 0, so 1 is added to get 1 to 12.
        month = cal.get (Calendar.MONTH) + 1;
        day = cal.get (Calendar.DATE);
    }

    public static double tObs;          /* time of the observation */
    public static double tFix;          /* time of the position fix */
    public static String logbook = "";

    public static double SOG, COG;  /* Speed, Course over the ground */

    public static double B;  /* Estimated latitude */
    public static double L;  /* Estimated longitude (E positive) */

    /* Observed celestial body
     * Selected body and limb */
    public static int body;     /* 0=Sun, 50=Polaris */
    public static String bodyS = "";
    public static int limb;     /* 0 center, 1 lower(U), 2 upper (L) */

    public static double Ho;    /* Observed altitude */
    public static double Hc;
    public static double Zn;

    public static double hEye = 2.5;            /* hEye: Eye Height */

    /* Additional almanac data */
    public static double GHA;
    public static double Dec;
    public static double HP;
    public static double SD;

    /*  Observed altitude, Hs to Ho */
    public static double Hs;    /* Measured altitude */
    /* Index error */
    public static double IC;
    /* reference:
     *   0: Addition of depression of the horizon (dip) (celestial navigation)
     *   1: Subtraction of apparent altitude corrections,
     *       Line of Position from a measurement of a coastline with the sextant
     *   2: Keep the sextant parallel to the surface
     *   3: Artificial horizon (Mercury, Butter ...)
     */
    public static int reference = 1;

    /* Other corrections */
    public static double T = 10.0;              /* T: Temperature deg.C */
    public static double P = 1010.0;            /* P: Pressure in mb */

    /* Hs to Ho: Calling AlturaVerdadera() */
    public static double dip;          /* Dip: Depression of the horizon, in degrees */
    public static double Ha;           /* Ha: Apparent altitude */
    public static double R;            /* Refr: Refraction */
    public static double PA;           /* PA: Parallax correction */

    public static boolean flagHs2Ho = false;     /* Flag to calculate and store Hs to Ho */

    static public void Hs2Ho () {
        double aux;

        // Ho comes from AlturaVerdadera; the lines after it only recompute the parts shown in the
        // logbook and do not change Ho.
        Ho = Altura.AlturaVerdadera(
                PriroToData.Hs,
                PriroToData.IC,
                PriroToData.hEye,
                PriroToData.T,
                PriroToData.P,
                PriroToData.HP / 60.0,
                PriroToData.SD / 60.0,
                3,
                PriroToData.limb,
                PriroToData.reference,
                PriroToData.B, PriroToData.Zn);

        aux = Altura.AlturaObservadaSextante(PriroToData.Hs, PriroToData.IC);

        if ( PriroToData.reference == 2 ) {
            // With reference 2 the value is halved before the correction; see the list of
            // reference modes above.
            aux /= 2.0;
        }

        if ( PriroToData.reference == 3 ) {
            // With reference 3 the value is stored as its complement, 90 minus itself.
            aux = 90.0 - aux;
        }

        // dip is both stored and used in one step. Only reference 0 uses the eye height; every
        // other mode passes 0 to DepresionDelHorizonte.
        Ha = Altura.AlturaAparente(aux, PriroToData.dip = Altura.DepresionDelHorizonte(
                    PriroToData.reference == 2 || PriroToData.reference == 3 ? 0.0 :
                            (PriroToData.reference == 1 ? 0.0 : PriroToData.hEye)));

        PriroToData.R = Altura.Refraccion(PriroToData.Ha, PriroToData.T, PriroToData.P);
        PriroToData.PA = Altura.Paralaje(PriroToData.Ha, PriroToData.HP / 60.0,0.0);

        // This flag tells Calculate_Hc_Zn to add the Hs to Ho part to the logbook; it is cleared
        // after one use.
        flagHs2Ho = true;
    }

    static public void Calculate_Hc_Zn () {
        /* Get and plot the LoP
         * - Calculate H estimated altitude (Hc) and Zn - Azimuth from the north */
        Hc = CelNav.Hc (B, Dec, CelNav.LHA (L, GHA));    /* Hc: Altura designada */
        Zn = CelNav.Azimut (B, Dec, Hc, CelNav.LHA (L, GHA));  /* Zn: Azimut */

        /* Logbook */
        logbook = "";
        logbook += "- Input data:\n";
        logbook += "B = " + outformat.D2Bstr (B) + "\n";
        logbook += "L = " + outformat.D2Lstr (L) + "\n";
        logbook += bodyS + "\n";
        logbook += "Dec = " + outformat.D2Bstr (Dec) + "\n";
        logbook += "GHA = " + outformat.D2DMMstr (GHA) + "\n";
        logbook += "Ho = " + outformat.D2DMMstr (Ho) + "\n";
        // Hs to Ho
        if ( flagHs2Ho ) {
            logbook += "- Hs to Ho:" + "\n";
            logbook += "Hs = " + outformat.D2DMMstr (Hs) + "\n";
            // IC is kept in minutes, so it is turned into degrees for the degree-minute format.
            logbook += "IC = " + outformat.D2DMMstr (IC / 60.0) + "\n";
            // Dip is logged only for reference 0, the only mode where it is not zero.
            if ( reference == 0 ) {
                logbook += "Dip = " + outformat.D2DMMstr (dip) + "\n";
            }
            logbook += "Ha = " + outformat.D2DMMstr (Ha) + "\n";
            logbook += "Refr = " + outformat.D2DMMstr (R) + "\n";
            logbook += "PA = " + outformat.D2DMMstr (PA) + "\n";

            flagHs2Ho = false;     /* Flag to calculate and store */
        }

        logbook += "- Output data:" + "\n";
        logbook += "LHA = " + outformat.D2DMMstr (CelNav.LHA (L, GHA)) + "\n";
        logbook += "Hc = " + outformat.D2DMMstr (Hc) + "\n";
        logbook += "Zn = " + String.format ("%.1f", Zn) + "º" + "\n";
    }

    static public double RunningFix(double t) {
        double h;

        /* Correction */
        h = CelNav.AdjustObservedAltitudeForMotionOfObserver(
                0.0,
                Zn,
                COG,
                SOG,
                t);

        h += Ho;

        return h;
    }

    public static void setExample0 () {
        // Example 0 - the Sun
        day = 03;   month = 03;         year = 2016;

        tObs = 15.27138888888889;
        tFix = tObs;
        B = 44.555;
        L = -1.8783333333333334;
        COG = 0.0;
        SOG = 0.0;

        body = 0;
        bodyS = "Sun";

        GHA = 46.124268;
        Dec = -6.49418;
        HP = 0.1478;
        SD = 16.1305;

        Hs = 25.18;
        limb = 1; reference = 0;

        // Unlike the other examples, this one gets Ho from Hs through the full correction using
        // the current IC, hEye, T and P.
        Ho = Altura.AlturaVerdadera(Hs, IC, hEye, T, P, HP / 60.0, SD / 60.0, 3, limb, reference, B, Zn);
    }

    public static void setExample1 () {
        // Example 1 - the Moon
        day = 07;   month = 02;
        year = 2020;

        tObs = 18.25861111111111;
        tFix = tObs;
        B = 44.6;
        L = -1.5983333333333332;
        COG = 0.0;
        SOG = 0.0;

        body = 1;
        bodyS = "Moon";

        GHA = 291.475071;
        Dec = 22.385656;
        HP = 59.5331;
        SD = 16.2216;

        Hs = 28.363333333333333;
        limb = 1; reference = 0;
        // 29 25,4
        Ho = 29.423333333333332;

        // The example offsets are in minutes: error1 = 1.50 adds 0.025 deg, so Ho goes from
        // 29.4233 to 29.4483.
        Ho = Ho + error1 / 60.0;
    }

    public static void setExample2 () {
        // Example 2 - Polaris
        day = 07;   month = 02;
        year = 2020;

        tObs = 18.25861111111111;
        tFix = tObs;
        B = 44.6;
        L = -1.5983333333333332;
        COG = 0.0;
        SOG = 0.0;

        body = 50;
        bodyS = "Polaris";

        GHA = 7.009181;
        Dec = 89.352487;
        HP = 0.0;
        SD = 0.0;

        // 45 18,8
        Hs = 45.31333333333333;
        limb = 0; reference = 0;
        // 45 14,7
        Ho = 45.245;

        Ho = Ho + error2 / 60.0;
    }

    public static void setExample3 () {
        // Example 3 - Venus
        day = 07;   month = 02;
        year = 2020;

        tObs = 18.25861111111111;
        tFix = tObs;
        B = 44.6;
        L = -1.5983333333333332;
        COG = 0.0;
        SOG = 0.0;

        body = 3;
        bodyS = "Venus";

        GHA = 51.101275;
        Dec = -0.483626;
        HP = 0.1403;
        SD = 0.1331;

        Hs = 27.2400;
        limb = 0; reference = 0;
        // 27 9,5
        Ho = 27.158333333333335;

        Ho = Ho + error3 / 60.0;
    }

}
