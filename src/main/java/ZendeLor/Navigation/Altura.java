package ZendeLor.Navigation;

import ZendeLor.Mathematics.Sexagesimal;
import ZendeLor.ZendeLor_2;

public class Altura extends Sexagesimal {
	static double HC, Zn;

	public enum ObsReference {SeaHorizon,BubbleHorizon,ArtificialHorizon,Vertical_ZenithDistance }
	enum Astro { Sol,Luna,Planeta,Estrella }
	enum AltitudeLimb {upper,center,lower}

	//  Determinación de la depresión del horizonte
	public static double DepresionDelHorizonte (double h) {
		//	h es la altura del observador sobre el nivel del mar
		return sqrt (h) * 1.76 / 60.0;
	}

	//  Corrección por refracción atmosférica según temperatura y presión
	public static double Refraccion(double h,double T, double P) {
		double r = 0.0;
		// Below 15 degrees a rational fit replaces 0.0162/tan(h), which grows without bound near
		// the horizon.
		if (h <= 15)
			r = (0.5743 + 0.0705 * h + 0.00007 * SQ(h)) / (1.0 + 0.505 * h + 0.0845 * SQ(h));
		else if (h > 15)
			r = 0.0162 / TAN(h);
		// Scales to pressure P (hPa) and temperature T (Celsius) against 1010 hPa and 10 C.
		return r * (P / 1010.0 * 283.0 / (T + 273.0));
	}

	// Determinación de que tanto se achata el radio de la tierra según el acimut
	// Corrección del achatamiento de la tierra
	public static double OblatenessOfTheEarth(double h, double HP, double L, double Z) {
		// 0.0033528... is the Earth's flattening; L is latitude and Z azimuth, both in degrees.
		return HP * 0.0033528106647474805 * (SIN(2 * L) * COS(Z) * SIN(h) - SQ(SIN(L)) * COS(h));
	}

	// Determinacion del semidiametro de Sol o Luna según el limbo
	public static double Semidiameter(double SD, int Limb) {
		// Corrección por semidiámetro de los cuerpos celestes
		return Limb * SD;
	}

	// Correccion del diametro angular según altitud
	public static double Augmentation(double SD, double h, double HP) {
		// Incremento del semidiámetro
		double k = SIN(h) * SIN(HP) ;
		// Approaches infinity as k approaches 1.
		return SD * (k / (1 - k)) ;
	}

	// helper functions
	static public double AlturaAparente(double h, double dip) { return(h-dip); }
	/**
	 * IE is in arc minutes while Hs is in degrees.
	 */
	static public double AlturaObservadaSextante(double Hs, double IE) { return(Hs+IE/60); }
	
	// Corrección por paralaje
	public static double Paralaje(double h, double HP,double CorrSOBL) {
		double CorrPar=ASIN(SIN(HP)*COS(h));
		return CorrPar+CorrSOBL;
	}
	public static double AlturaVerdadera(double Hs, double IE,double e, double T, double P, double HP, double SD, int body, int limb, int reference, double L, double Z) {
		double ho,h,CorrR,CorrPAR,CorrSD,CorrSOBL,CorrAUG;
		ho=AlturaObservadaSextante(Hs, IE);
		// Reference is compared by ordinal, so reordering ObsReference changes the meaning of
		// stored ints.
		if (reference==ObsReference.ArtificialHorizon.ordinal())
			ho = ho / 2.0;
		if (reference==ObsReference.Vertical_ZenithDistance.ordinal())
			ho =90-ho;
		// Dip applies only to a sea horizon; the other references use 0.
		h = AlturaAparente(ho, DepresionDelHorizonte(reference==ObsReference.ArtificialHorizon.ordinal() ||
				reference==ObsReference.Vertical_ZenithDistance.ordinal() || 
				reference==ObsReference.BubbleHorizon.ordinal() ? 0:e));
		CorrR = Refraccion(h,  T,  P);
		CorrSOBL=OblatenessOfTheEarth( h, HP,  L,  Z);
		CorrPAR=Paralaje(h, HP,CorrSOBL);
		CorrSD = Semidiameter(SD, limb);
		// CorrAUG is computed but not added into the result.
		CorrAUG=Augmentation( CorrSD,  h,  HP);
		return h - CorrR + CorrPAR + CorrSD;
	}
	// Calculo de altura verdadera/estimada pos estima
	public static double Hc2Hs(double Hc, String bodyName,double L, double SD, double HP, double T, double P,double IE, double e, int limb, int reference) {
		int passes = 0;
		double CorrSD, CorrPAR, CorrR, hs, k;
		double h, oHs;
		if ((reference==ObsReference.ArtificialHorizon.ordinal()) ||
			(reference==ObsReference.Vertical_ZenithDistance.ordinal()) ||
			(reference==ObsReference.BubbleHorizon.ordinal()))
			e = 0;
		else
			e = DepresionDelHorizonte(e);

		// Starts from Hc and shifts hs by the residual until the corrected altitude reproduces Hc,
		// capped at 255 passes.
		hs = Hc;
		k = 0.0;
		// Iteración hasta que la altura corregida coincida con Hc
		while (passes < 255) {
			passes++;
			hs = hs + k;
			h = AlturaAparente(hs,  e );
			if ("Moon".equals(bodyName))  {
				// Moon semidiameter from HP, including augmentation with altitude.
				SD = (SIN(h) / 55.0 + 1) * 0.2724 * HP ;
				CorrSD = Semidiameter( SD,  limb) ;
				CorrPAR = (1 - SQ(SIN(L)) / 300.0) * HP * COS(h) ;
			}
			else {
				CorrSD = Semidiameter( SD,  limb) ;
				CorrPAR = Paralaje( h, HP, 0);
			}
			CorrR = Refraccion( h, T, P);
			oHs = h - CorrR + CorrPAR +CorrSD ;
			k = Hc - oHs;
			if (fabs(k) < 1e-8)
				break;
		}
		// Undoes the steps in AlturaVerdadera in reverse order, halving then complementing.
		if (reference == ObsReference.ArtificialHorizon.ordinal())// Es el resultado de multiplicar el argumento por 2
			hs= 2*hs;
		if (reference == ObsReference.Vertical_ZenithDistance.ordinal())
			hs= 90-hs;
		// Negating IE removes the index error added on reading.
		return AlturaObservadaSextante(hs,-IE);
	}
	
	// Calculo de altura verdadera/estimada pos dead reckoning
	public static double Hc2Hs(double DD, double MM,double YY, double HH, double Min,double Sec, String bodyName,int body, double IE ,double e,double T, double P, int limb, int reference, double L, double Lon) {
		double SD, HP;
		ZendeLor_2 lib = new ZendeLor_2();
		// The call with the final argument 0 runs first, ahead of the reads with codes 2 to 5.
		lib.AlmanacDataMeeus(body, YY, MM, DD, HH, Min, Sec,0);
		double Dec,GHA,LHA;
		Dec=lib.AlmanacDataMeeus(body, YY, MM, DD, HH, Min, Sec,2);
		GHA=lib.AlmanacDataMeeus(body, YY, MM, DD, HH, Min, Sec,3);		
		// SD and HP are divided by 60, converting minutes to degrees.
		SD=lib.AlmanacDataMeeus(body, YY, MM, DD, HH, Min, Sec,4)/60;
		HP=lib.AlmanacDataMeeus(body, YY, MM, DD, HH, Min, Sec,5)/60;
		LHA=CelNav.LHA(Lon, GHA);
		HC=CelNav.Hc(L, Dec, LHA);
		// Keeps HC and Zn in static fields for getHc and getZn; concurrent calls overwrite each
		// other.
		Zn=CelNav.Azimut(L, Dec, HC, LHA);
		return Hc2Hs(HC, bodyName, L, SD, HP, T, P,IE, e, limb, reference);
	}
	public static double getHc() {return HC;}
	public static double getZn() {return Zn;}
}
