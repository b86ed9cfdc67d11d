/*
 * Scrambles an object's hash code by multiplying, rotating and multiplying, with null hashed as 0.
 */
package app.parcel2;

public abstract class HashCodes {
    public static int hash(Object obj) {
        return Integer.rotateLeft((obj == null ? 0 : obj.hashCode()) * -862048943, 15) * 461845907;
    }
}
