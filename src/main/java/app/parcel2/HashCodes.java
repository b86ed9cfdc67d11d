package app.parcel2;

public abstract class HashCodes {
    public static int hash(Object obj) {
        // Null counts as 0; multiply, rotate left 15 bits, multiply again.
        return (int) (((Integer.rotateLeft((int) (((obj == null ? 0 : obj.hashCode()) * (-862048943)) & 4294967295L), 15) * 461845907) & 4294967295L));
    }
}
