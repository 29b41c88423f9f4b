package ZendeLor.Navigation;

// Clase con lineas de posicion
public class LoPs {
	/**
	 * Shared static state, p and Z, used by every caller.
	 */
	public static double p;
	public static double Z;
}
