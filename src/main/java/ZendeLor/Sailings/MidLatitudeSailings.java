package ZendeLor.Sailings;

import ZendeLor.Mathematics.Sexagesimal;

/**
 * Mid-latitude sailing: the departure is the difference of longitude times the cosine of the
 * mean latitude. Angles in degrees (east longitude positive), distances in nautical miles.
 */
public class MidLatitudeSailings extends Sexagesimal {
	// Latitud de estima; C escala la distancia D
	static public double DRLatitude(double B, double C, double Zn, double D) {
		return B + C * (D / 60) * COS(Zn);
	}

	// Longitud de estima: apartamiento dividido por el coseno de la latitud media
	static public double DRLongitude(double B, double L, double C, double Zn, double D) {
		double Bm = (B + DRLatitude(B, C, Zn, D)) / 2;
		return L + C * (D / 60) * SIN(Zn) / COS(Bm);
	}

	// Rumbo de 1 a 2, 0-360 desde el norte
	static public double Course(double B1, double L1, double B2, double L2) {
		return ang_0_360(ATAN2(Departure(B1, L1, B2, L2), B2 - B1));
	}

	// Distancia de 1 a 2 en millas
	static public double Distance(double B1, double L1, double B2, double L2) {
		return 60 * sqrt(SQ(B2 - B1) + SQ(Departure(B1, L1, B2, L2)));
	}

	// Apartamiento en grados de arco de meridiano
	static double Departure(double B1, double L1, double B2, double L2) {
		return ang_180(L2 - L1) * COS((B1 + B2) / 2);
	}
}
