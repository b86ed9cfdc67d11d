/*
 * Exercises the small helpers under Robolectric: EmptyList, ImmutableSetBase equality and hashing,
 * HashCodes.hash, ValueIterator over map entries, ExceptionUtil.throwIfFailure and
 * ThrowableUtils.addSuppressedSafely. The last test changes the static fields SdkVersion.sdkInt
 * and ThrowableReflection.addSuppressedMethod and restores them in a finally block, so later tests
 * see the original values.
 */
package app.parcel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import compat.ThrowableReflection;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import result.Failure;
import sdkinfo.SdkVersion;

/** The small collections and throwable helpers. */
@RunWith(RobolectricTestRunner.class)
public class SmallUtilitiesTest {
    /** The set {a, b} over a TreeSet, whose contains throws on null. */
    static final class SortedSet extends ImmutableSetBase<String> {
        /**
         * A TreeSet with natural ordering throws NullPointerException from contains(null), and the
         * equality test relies on that.
         */
        final TreeSet<String> items = new TreeSet<>(Arrays.asList("a", "b"));

        @Override
        public Iterator<String> iterator() {
            return items.iterator();
        }

        @Override
        public int size() {
            return items.size();
        }

        @Override
        public boolean contains(Object o) {
            return items.contains(o);
        }
    }

    @Test
    public void emptyListIsAnEmptyList() {
        EmptyList list = new EmptyList();
        // The items field is empty, and equality with Collections.emptyList follows List equality.
        assertTrue(list.items.isEmpty());
        assertEquals(Collections.emptyList(), list);
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(0));
    }

    @Test
    public void immutableSetBaseComparesAsAPlainSet() {
        SortedSet set = new SortedSet();
        // The set equals Set.of in another order and has the same hash as a plain Set; it is
        // unequal to a subset, to a set with a different element and to a List holding the same
        // elements.
        assertEquals(set, Set.of("b", "a"));
        assertEquals(Set.of("a", "b").hashCode(), set.hashCode());
        assertNotEquals(set, Set.of("a"));
        assertNotEquals(set, Set.of("a", "c"));
        assertNotEquals(set, List.of("a", "b"));
        // contains throwing on null means unequal.
        assertNotEquals(set, new HashSet<>(Arrays.asList("a", null)));
    }

    @Test
    public void hashSmearsTheHashCode() {
        assertEquals(0, HashCodes.hash(null));
        // null hashes to 0; a non-null hashCode is mixed, so the result is not "a".hashCode(),
        // which is 97.
        assertEquals(1347135957, HashCodes.hash("a"));
    }

    @Test
    public void valueIteratorWalksValuesAndRemovesEntries() {
        Map<String, Integer> map = new TreeMap<>(Map.of("a", 1, "b", 2));
        // The raw Iterator cast is needed because ValueIterator walks entries; next returns each
        // entry's value, and remove drops the entry from the map through the entry iterator.
        ValueIterator<Integer> values = new ValueIterator<>((Iterator) map.entrySet().iterator());
        assertEquals(Integer.valueOf(1), values.next());
        values.remove();
        assertEquals(Integer.valueOf(2), values.next());
        assertFalse(values.hasNext());
        assertEquals(Map.of("b", 2), map);
        // A null source fails at construction.
        assertThrows(NullPointerException.class, () -> new ValueIterator<>(null));
    }

    @Test
    public void throwIfFailureRethrowsOnlyAFailure() {
        // A value that is not a Failure passes through without throwing; a Failure has its wrapped
        // exception rethrown as the same instance.
        ExceptionUtil.throwIfFailure("value");
        IOException error = new IOException("io");
        Exception thrown = assertThrows(Exception.class, () -> ExceptionUtil.throwIfFailure(new Failure(error)));
        assertSame(error, thrown);
    }

    @Test
    public void addSuppressedSafelyDirectAndThroughReflection() {
        Throwable main = new Throwable();
        Throwable other = new Throwable();
        // Adding a throwable to itself is skipped, which Throwable.addSuppressed would reject, so
        // only other ends up suppressed.
        ThrowableUtils.addSuppressedSafely(main, main);
        ThrowableUtils.addSuppressedSafely(main, other);
        assertEquals(Arrays.asList(other), Arrays.asList(main.getSuppressed()));

        Integer sdkInt = SdkVersion.sdkInt;
        Method method = ThrowableReflection.addSuppressedMethod;
        try {
            // With sdkInt 18 the call goes through the reflective addSuppressedMethod, so a null
            // argument's NullPointerException arrives wrapped in InvocationTargetException.
            SdkVersion.sdkInt = 18;
            Throwable old = new Throwable();
            ThrowableUtils.addSuppressedSafely(old, other);
            assertEquals(Arrays.asList(other), Arrays.asList(old.getSuppressed()));
            assertThrows(InvocationTargetException.class, () -> ThrowableUtils.addSuppressedSafely(old, null));
            // With the method cleared the call does nothing, leaving only the throwable added
            // earlier.
            ThrowableReflection.addSuppressedMethod = null;
            ThrowableUtils.addSuppressedSafely(old, new Throwable());
            assertEquals(1, old.getSuppressed().length);
        } finally {
            SdkVersion.sdkInt = sdkInt;
            ThrowableReflection.addSuppressedMethod = method;
        }
    }
}
