/*
 * Robolectric tests of small parts that other code calls: a byte string read across buffer
 * segments, a two-element coroutine context, a generator sequence's iterator, collection-to-array
 * copying, an animator listener that sets a view's height, and a locale provider. Each test builds
 * its own input and checks the results, including the cases that must throw.
 */
package app.bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;


import animation.HeightAnimatorListener;
import collections.CollectionToArrayKt;
import coroutine.CombinedContext;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sequences.GeneratorSequence;
import unnamed.LocaleProvider;

/** Jobs 17 and 18: the parts that other code calls. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    /** "Hello World" in three segments of 3, 5 and 3 bytes. */
    private static SegmentedByteString helloWorld() {
        // Buffer.write would put "lo Wo" into the first segment's free space. The three segments
        // expected below come from the segmented write adding its own segment, which
        // writableSegment then will not append "rld" to.
        Buffer buffer = new Buffer();
        new ByteString("Hel".getBytes(StandardCharsets.UTF_8)).writeTo(buffer);
        Buffer middle = new Buffer();
        new ByteString("lo Wo".getBytes(StandardCharsets.UTF_8)).writeTo(middle);
        new SegmentedByteString(middle, 5).writeTo(buffer);
        new ByteString("rld".getBytes(StandardCharsets.UTF_8)).writeTo(buffer);
        // The size is 11, which is 3 + 5 + 3.
        return new SegmentedByteString(buffer, 11);
    }

    @Test
    public void segmentedByteStringReadsAcrossSegments() {
        SegmentedByteString s = helloWorld();
        ByteString plain = new ByteString("Hello World".getBytes(StandardCharsets.UTF_8));
        assertEquals(3, s.segments.length);
        assertEquals(11, s.size());
        // Index 3 is the first byte of the middle segment and index 6 its fourth, so these reads
        // cross the boundary after "Hel".
        assertEquals('l', s.getByte(3));
        assertEquals('W', s.getByte(6));
        assertArrayEquals(plain.toByteArray(), s.toByteArray());
        // Equality and hash are checked in both directions, so a segmented string and a plain one
        // with the same bytes can be used together as map keys.
        assertTrue(s.equals(plain) && plain.equals(s));
        assertEquals(plain.hashCode(), s.hashCode());
        // Bytes 2 to 8 span all three segments, and in the second case only the last byte, index 8
        // in the third segment, differs.
        assertTrue(s.rangeEquals(2, "llo Wor".getBytes(StandardCharsets.UTF_8), 0, 7));
        assertFalse(s.rangeEquals(2, "llo Wox".getBytes(StandardCharsets.UTF_8), 0, 7));
        assertTrue(s.rangeEquals(6, plain, 6, 5));
        // Offset 8 plus 5 bytes ends at index 12, past the 11 bytes, so this must return false
        // instead of throwing.
        assertFalse(s.rangeEquals(8, plain, 8, 5));
        Buffer out = new Buffer();
        s.writeTo(out);
        assertEquals("Hello World", new SegmentedByteString(out, (int) out.size).utf8());
        assertEquals("48656c6c6f20576f726c64", s.hex());
        assertEquals("SGVsbG8gV29ybGQ=", s.base64());
        // substring(3, 7) takes indexes 3 to 6, all inside the middle segment.
        assertEquals("lo W", s.substring(3, 7).utf8());
        assertEquals("hello world", s.toAsciiLowercase().utf8());
        assertEquals("HELLO WORLD", s.toAsciiUppercase().utf8());
        assertEquals("dlroW olleH", s.reverse().utf8());
        assertEquals(plain, s.copy());
    }

    @Test
    public void segmentedByteStringSpansFullSegments() {
        // One write of 20000 bytes fills two 8192-byte segments and leaves 3616 bytes in a third.
        byte[] bytes = new byte[20000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        Buffer buffer = new Buffer();
        buffer.write(bytes, 0, bytes.length);
        SegmentedByteString s = new SegmentedByteString(buffer, bytes.length);
        assertEquals(3, s.segments.length);
        // Index 8192 is the first byte of the second segment.
        assertEquals(bytes[8192], s.getByte(8192));
        assertArrayEquals(bytes, s.toByteArray());
        // Index 20000 is one past the last byte and must throw ArrayIndexOutOfBoundsException.
        try {
            s.getByte(20000);
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }

    /**
     * A minimal element with its own key, so lookups and removals can be checked key by key.
     */
    private static final class Name extends AbstractCoroutineContextElement {
        static final CoroutineContext.Key<Name> KEY = new CoroutineContext.Key<Name>() {};
        final String name;

        Name(String name) {
            super(KEY);
            this.name = name;
        }

        @Override public String toString() { return name; }
    }

    private static final class Id extends AbstractCoroutineContextElement {
        static final CoroutineContext.Key<Id> KEY = new CoroutineContext.Key<Id>() {};

        Id() {
            super(KEY);
        }

        @Override public String toString() { return "id"; }
    }

    @Test
    public void combinedContextGetsFoldsAndRemoves() {
        Name name = new Name("main");
        Id id = new Id();
        CombinedContext context = new CombinedContext(name, id);
        assertSame(name, context.get(Name.KEY));
        assertSame(id, context.get(Id.KEY));
        assertEquals("[main, id]", context.toString());
        // Fold visits name, then id, and the accumulator joins them as "main id".
        assertEquals("main id", context.fold("", (acc, e) -> acc.isEmpty() ? e.toString() : acc + " " + e));
        // Removing one of two keys returns the remaining element itself, not a one-element
        // combined context.
        assertSame(id, context.minusKey(Name.KEY));
        assertSame(name, context.minusKey(Id.KEY));
        // A new key matches neither element, so the same context comes back.
        assertSame(context, context.minusKey(new CoroutineContext.Key<Name>() {}));
        CombinedContext reversed = new CombinedContext(id, name);
        // Element order does not count: (name, id) equals (id, name) and has the same hash.
        assertEquals(context, reversed);
        assertEquals(context.hashCode(), reversed.hashCode());
        assertFalse(context.equals(new CombinedContext(new Name("other"), id)));
        assertSame(EmptyCoroutineContext.INSTANCE, context.minusKey(Name.KEY).minusKey(Id.KEY));
    }

    @Test
    public void generatorIteratorYieldsUntilNull() {
        // Starts at 1 and adds 1 while below 3, so the values are 1, 2 and 3, and the null
        // returned after 3 ends the sequence.
        GeneratorSequence<Integer> sequence = new GeneratorSequence<>(() -> 1, n -> n < 3 ? n + 1 : null);
        Iterator<Integer> iterator = sequence.iterator();
        // next is called before any hasNext, so the first value must be computed on demand.
        assertEquals(1, (int) iterator.next());
        assertTrue(iterator.hasNext());
        assertEquals(2, (int) iterator.next());
        assertEquals(3, (int) iterator.next());
        assertFalse(iterator.hasNext());
        try {
            iterator.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
        // A null first value gives an empty sequence.
        assertFalse(new GeneratorSequence<Integer>(() -> null, n -> n).iterator().hasNext());
    }

    @Test
    public void collectionToArrayCopiesAndMarksTheEnd() {
        List<String> list = Arrays.asList("a", "b");
        assertArrayEquals(new Object[] {"a", "b"}, CollectionToArrayKt.toArray(list));
        assertEquals(0, CollectionToArrayKt.toArray(Arrays.asList()).length);
        Object[] larger = {"x", "x", "x", "x"};
        // An array with room is filled in place and returned, with null written after the last
        // element, at index 2, while index 3 keeps "x".
        assertSame(larger, CollectionToArrayKt.toArray(list, larger));
        assertArrayEquals(new Object[] {"a", "b", null, "x"}, larger);
        // A String[] too small for two elements is replaced by a new array of the same runtime
        // type.
        Object[] smaller = new String[1];
        Object[] result = CollectionToArrayKt.toArray(list, smaller);
        assertArrayEquals(new Object[] {"a", "b"}, result);
        assertEquals(String[].class, result.getClass());
    }

    @Test
    public void heightAnimatorListenerSetsEachHeight() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(10, 0));
        ValueAnimator animator = ValueAnimator.ofInt(0, 200);
        animator.setDuration(100);
        animator.addUpdateListener(new HeightAnimatorListener(view));
        // At the full 100 ms the animator reports its end value, 200, which the listener must
        // write to the layout height.
        animator.setCurrentPlayTime(100);
        assertEquals(200, view.getLayoutParams().height);
    }

    @Test
    public void localeProviderGivesEachLocale() {
        // Each constant gives a fixed language and country pair, and an unknown action such as 5
        // throws NullPointerException.
        assertEquals(new Locale("hi", "IN"), LocaleProvider.HINDI.invoke());
        assertEquals(new Locale("pl", "PL"), LocaleProvider.POLISH.invoke());
        assertEquals(new Locale("ro", "RO"), LocaleProvider.ROMANIAN.invoke());
        assertEquals(new Locale("tr", "TR"), LocaleProvider.TURKISH.invoke());
        assertEquals(new Locale("ur", "IN"), LocaleProvider.URDU.invoke());
        try {
            new LocaleProvider(5).invoke();
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
