/*
 * Sends view-data objects through Java serialization and checks that their fields survive the
 * trip. It also checks values the constructors derive: the modified flag, used disk space, the
 * applied directory count and the oid filters by type. It checks ordering, equality and text forms
 * too. A second test shows that ExternalizableClassManager.updateField leaves an object alone when
 * the field is unknown or the class is not registered.
 */
package com.aries.data.viewdata;

import static org.junit.Assert.*;

import com.aries.data.command.OidFilter;
import com.aries.data.mng.EventType;
import com.aries.data.record.ApplicationStatistic;

import java.io.*;
import java.util.*;

import org.junit.Test;

public class ViewDataTest {
    @SuppressWarnings("unchecked")
    static <T> T roundTrip(T value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    @Test
    public void roundTripsAndDerivedValues() throws Exception {
        EventViewData e = roundTrip(new EventViewData((short) 1, 2L, 3L, (byte) 4, 5, (short) 6, (short) 7, (byte) 8, 9.5f,
                "simple", null, "app", 10L, "custom", EventType.METRIC_COMPARE));
        assertEquals(1, e.domainId);
        // toString leaves out domainId (1), lists the other fields in constructor order and prints
        // null as null.
        assertEquals("(2, 3, 4, 5, 6, 7, 8, 9.5, simple, null, app, 10, custom, METRIC_COMPARE)", e.toString());

        SearchXViewBySessionViewData x = roundTrip(new SearchXViewBySessionViewData(
                new ArrayList<>(Arrays.asList(new TransactionViewData())), false, 42L));
        assertEquals(1, x.transactions.size());
        assertFalse(x.complete);
        assertEquals(42L, x.searchingTime);

        NameAndStatistic<TimeRangeViewData> n = roundTrip(new NameAndStatistic<>("name", new TimeRangeViewData(1, 2)));
        assertEquals("name", n.nameOrNull);
        assertEquals(2, n.statistic.endTime);
        NameAndStatistic<ApplicationStatistic> a = roundTrip(new NameAndStatistic<>("app",
                new ApplicationStatistic(3, 300, 50000, 6, 90, 30, 15, 3, 60, 45, 2, 10, 20, 40)));
        assertEquals("app", a.nameOrNull);
        assertEquals(300, a.statistic.responseTimeSum);
        assertEquals(40, a.statistic.frontEndRenderTimeSum);

        // modified is true when the last pair differs (200 against 100).
        assertTrue(new DeployEventViewData(0, 0, 0, 0, "f", (short) 1, 50, 50, 200, 100).modified);
        // modified is false when both pairs are equal.
        assertFalse(new DeployEventViewData(0, 0, 0, 0, "f", (short) 1, 50, 50, 100, 100).modified);
        // A differing earlier pair (60 against 50) also sets modified.
        assertTrue(new DeployEventViewData(0, 0, 0, 0, "f", (short) 1, 60, 50, 100, 100).modified);
        // The extra true argument forces modified even when both pairs are equal.
        assertTrue(new DeployEventViewData(0, 0, 0, 0, "f", (short) 1, 50, 50, 100, 100, true).modified);

        DiskUsageByFileSystemOfAgent disk = roundTrip(new DiskUsageByFileSystemOfAgent(new DiskOrPartition("/", 100, 30, 20), "v"));
        // used is the total of 100 minus 30, which gives 70, and available is the 20 passed in.
        assertEquals(70, disk.used);
        assertEquals(20, disk.available);
        // The six-argument constructor rebuilds the partition, and its usable space is the 20
        // given second.
        assertEquals(20, new DiskUsageByFileSystemOfAgent("/", 30, 20, 70, 100, "v").diskOrPartition.getUsableSpace());

        ResourceModificationByDirectorySettingItemViewData item = new ResourceModificationByDirectorySettingItemViewData(
                1, Arrays.asList("a", "b", "c", "d", "e"), null, null, null, null, null);
        // With the flag set, the count is the 5 directories minus the 2 listed, which is 3. With
        // the flag cleared it is 0.
        assertEquals(3, (int) new ResourceModificationByDirectorySettingViewData(item, Arrays.asList("a", "b"), true).appliedDirectoryCount);
        assertEquals(0, (int) new ResourceModificationByDirectorySettingViewData(item, Arrays.asList("a", "b"), false).appliedDirectoryCount);

        Set<Integer> oids = new HashSet<>(Arrays.asList(7, 9));
        TimeRangeAndOidFilter filter = new TimeRangeAndOidFilter(new TimeRangeViewData(1, 2), (byte) 3,
                Collections.singletonMap((short) 5, oids));
        OidFilter oidFilter = filter.getOidFilter((short) 5);
        assertEquals(3, oidFilter.otype);
        assertEquals(oids, oidFilter.oidsOrNull);
        // A type with no entry in the map still gets a filter, but its oids are null.
        assertNull(filter.getOidFilter((short) 6).oidsOrNull);
        // The extractor returns the very same timeRange instance.
        assertSame(filter.timeRange, TimeRangeAndOidFilter.TIME_EXTRACTOR.extract(filter));

        List<StackTraceSampleCountViewData> samples = new ArrayList<>();
        for (int depth : new int[] {3, 1, 5}) {
            samples.add(new StackTraceSampleCountViewData(depth, 0, 0, 1, depth));
        }
        // Natural ordering puts the deepest sample first, so depths 3, 1 and 5 sort to 5, 3, 1.
        Collections.sort(samples);
        assertEquals(Arrays.asList(5, 3, 1), Arrays.asList(samples.get(0).depth, samples.get(1).depth, samples.get(2).depth));

        assertEquals(new OTypeOidPairViewData((byte) 2, 7), new OTypeOidPairViewData((byte) 2, 7));
        // Equality depends on which value is the type and which is the oid, so swapping 2 and 7
        // breaks it.
        assertNotEquals(new OTypeOidPairViewData((byte) 2, 7), new OTypeOidPairViewData((byte) 7, 2));

        // Instance oids are printed as a count with # and then each value.
        assertEquals("(7, 3, instanceoids=#2, 1, 2)", new StackTraceSearchViewData(7, 3, Arrays.asList(1, 2)).toString());
    }

    static class Unregistered {
        /**
         * new String makes a separate instance that updateField would have to replace, so the
         * unchanged "before" shows the call did nothing for this class.
         */
        final String name = new String("before");
    }

    @Test
    public void updateFieldIgnoresUnknownFieldsAndClasses() {
        NameAndStatistic<String> n = new NameAndStatistic<>();
        // An unknown field name is ignored without an error, and the object is left unchanged.
        ExternalizableClassManager.updateField(n, "noSuchField", "ignored");
        assertNull(n.nameOrNull);
        Unregistered u = new Unregistered();
        ExternalizableClassManager.updateField(u, "name", "after");
        assertEquals("before", u.name);
    }
}
