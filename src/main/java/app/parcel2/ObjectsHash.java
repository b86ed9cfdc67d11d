package app.parcel2;

import java.util.Set;

public abstract class ObjectsHash {
    // The Set contract: the sum of the element hash codes, null counting as 0
    public static int hashCodeOf(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element == null ? 0 : element.hashCode();
        }
        return hash;
    }
}
