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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import result.Failure;
import sdkinfo.SdkVersion;

/** D1: the small collections and throwable helpers. */
@RunWith(RobolectricTestRunner.class)
public class SmallUtilitiesTest {
    /** A set over a TreeSet, whose contains throws on null and on a foreign type. */
    static final class SortedSet extends ImmutableSetBase<String> {
        final TreeSet<String> items = new TreeSet<>();

        SortedSet(String... items) {
            this.items.addAll(Arrays.asList(items));
        }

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
        assertTrue(list.isEmpty() && list.items.isEmpty());
        assertEquals(Collections.emptyList(), list);
        assertEquals(1, list.hashCode());
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(0));
    }

    @Test
    public void immutableSetBaseComparesAsAPlainSet() {
        SortedSet set = new SortedSet("a", "b");
        assertEquals(set, new HashSet<>(Arrays.asList("b", "a")));
        assertEquals(new HashSet<>(Arrays.asList("a", "b")).hashCode(), set.hashCode());
        assertNotEquals(set, new HashSet<>(Arrays.asList("a")));
        assertNotEquals(set, new HashSet<>(Arrays.asList("a", "c")));
        assertNotEquals(set, Arrays.asList("a", "b"));
        // contains throwing on null or a foreign element means unequal.
        assertNotEquals(set, new HashSet<>(Arrays.asList("a", null)));
        assertNotEquals(set, new HashSet<>(Arrays.asList("a", 1)));
    }

    @Test
    public void hashSmearsTheHashCode() {
        assertEquals(0, HashCodes.hash(null));
        assertEquals(-1017931171, HashCodes.hash(1));
        assertEquals(1347135957, HashCodes.hash("a"));
    }

    @Test
    public void valueIteratorWalksValuesAndRemovesEntries() {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", 2);
        ValueIterator<Integer> values = new ValueIterator<>((Iterator) map.entrySet().iterator());
        assertEquals(Integer.valueOf(1), values.next());
        values.remove();
        assertEquals(Integer.valueOf(2), values.next());
        assertFalse(values.hasNext());
        assertEquals(Collections.singletonMap("b", 2), map);
        assertThrows(NullPointerException.class, () -> new ValueIterator<>(null));
    }

    @Test
    public void throwIfFailureRethrowsOnlyAFailure() {
        ExceptionUtil.throwIfFailure(null);
        ExceptionUtil.throwIfFailure("value");
        IOException error = new IOException("io");
        // The checked exception comes out unchanged.
        Exception thrown = assertThrows(Exception.class, () -> ExceptionUtil.throwIfFailure(new Failure(error)));
        assertSame(error, thrown);
    }

    @Test
    public void addSuppressedSafelyDirectAndThroughReflection() {
        Throwable main = new Throwable();
        Throwable other = new Throwable();
        ThrowableUtils.addSuppressedSafely(main, main);
        ThrowableUtils.addSuppressedSafely(main, other);
        assertEquals(Arrays.asList(other), Arrays.asList(main.getSuppressed()));

        Integer sdkInt = SdkVersion.sdkInt;
        Method method = ThrowableReflection.addSuppressedMethod;
        try {
            SdkVersion.sdkInt = 18;
            Throwable old = new Throwable();
            ThrowableUtils.addSuppressedSafely(old, other);
            assertEquals(Arrays.asList(other), Arrays.asList(old.getSuppressed()));
            // The reflected call's failure is rethrown as it came.
            assertThrows(InvocationTargetException.class, () -> ThrowableUtils.addSuppressedSafely(old, null));
            ThrowableReflection.addSuppressedMethod = null;
            ThrowableUtils.addSuppressedSafely(old, new Throwable());
            assertEquals(1, old.getSuppressed().length);
        } finally {
            SdkVersion.sdkInt = sdkInt;
            ThrowableReflection.addSuppressedMethod = method;
        }
    }
}
