package ZendeLor.Util;

/**
 * Trigonometry helpers that take and return degrees instead of radians. For example, sinD(30) is
 * about 0.5 and acosD(0.5) is about 60.
 */
public class Plot {
    /**
     * Calculates the sine of an angle given in degrees.
     *
     * @param  angle  an angle in degrees.
     * @return   the sine of {@code angle}.
     */
    public static double sinD(double angle)
    {
        return Math.sin(angle * Math.PI / 180.0);
    }

    /**
     * Calculates the cosine of an angle given in degrees.
     *
     * @param  angle  an angle in degrees.
     * @return   the cosine of {@code angle}.
     */
    public static double cosD(double angle)
    {
        return Math.cos(angle * Math.PI / 180.0);
    }

    /**
     * Calculates the tangent of an angle given in degrees.
     *
     * @param  angle  an angle in degrees.
     * @return   the tangent of {@code angle}.
     */
    public static double tanD(double angle)
    {
        // tanD(90) gives a huge finite value, about 1.6e16, rather than infinity, because the
        // radian value is not exactly pi/2.
        return Math.tan(angle * Math.PI / 180.0);
    }

    /**
     * Calculates the arc sine of a value; the returned angle is in the
     * range <em>-90</em> through <em>90</em> degrees.
     *
     * @param  value  the value whose arc sine is to be returned.
     * @return   the arc sine of {@code value} in degrees
     */
    public static double asinD(double value)
    {
        // Inputs outside -1..1 return NaN. The same applies to acosD.
        return (Math.asin(value) * (180.0 / Math.PI));
    }

    /**
     * Returns the arc cosine of a value; the returned angle is in the
     * range <em>0</em> through <em>180</em> degrees.
     *
     * @param  value  the value whose arc cosine is to be returned.
     * @return the arc cosine of {@code value} in degrees
     */
    public static double acosD(double value)
    {
        return (Math.acos(value) * (180.0 / Math.PI));
    }

    /**
     * Returns the arc tangent of a value; the returned angle is in the
     * range <em>-90</em> through <em>90</em> degrees.
     *
     * @param  value  the value whose arc tangent is to be returned.
     * @return the arc tangent of {@code value} in degrees
     */
    public static double atanD(double value)
    {
        return (Math.atan(value) * (180.0 / Math.PI));
    }
}
