package ZendeLor.Navigation;

// Textos de las listas de los dialogos; la posicion de cada texto es el valor que se guarda
public class navigationStringsData {
	/**
	 * Position = limb + 1: limb -1, 0, +1 is the sign of the SD correction (Altura.Semidiameter).
	 */
	public static String[] limbStr = {"Upper limb", "Center", "Lower limb"};

	/**
	 * Position = ordinal of Altura.ObsReference.
	 */
	public static String[] hsRefStr = {"Sea horizon", "Bubble horizon", "Artificial horizon", "Vertical (zenith distance)"};

	/**
	 * Position = body number: 0 Sun, 1 Moon, 2-6 the planets, then the navigational stars and
	 * Polaris in alphabetical order (Polaris = 50).
	 */
	public static String[] planetsStr = {
		"Sun", "Moon", "Mercury", "Venus", "Mars", "Jupiter", "Saturn",
		"Acamar", "Achernar", "Acrux", "Adhara", "Al Na'ir", "Aldebaran", "Alioth", "Alkaid",
		"Alnilam", "Alphard", "Alphecca", "Alpheratz", "Altair", "Ankaa", "Antares", "Arcturus",
		"Atria", "Avior", "Bellatrix", "Betelgeuse", "Canopus", "Capella", "Deneb", "Denebola",
		"Diphda", "Dubhe", "Elnath", "Eltanin", "Enif", "Fomalhaut", "Gacrux", "Gienah", "Hadar",
		"Hamal", "Kaus Australis", "Kochab", "Markab", "Menkar", "Menkent", "Miaplacidus",
		"Mirfak", "Nunki", "Peacock", "Polaris", "Pollux", "Procyon", "Rasalhague", "Regulus",
		"Rigel", "Rigil Kentaurus", "Sabik", "Schedar", "Shaula", "Sirius", "Spica", "Suhail",
		"Vega", "Zubenelgenubi"};
}
