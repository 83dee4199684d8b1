/*
 * Tests the offline hotspot location code against a real store opened on the Robolectric
 * application. The tests cover learning a fix from one scan and answering a later scan from it,
 * averaging stored hotspot positions into an estimate, merging new sightings into a record,
 * reading records back from storage, and evicting cache entries. Each test gets a freshly opened
 * store in setUp, which tearDown closes, and builds its records with
 * ApLocationUpdater.createRecord. Output locations start at 0,0 and the call under test fills them
 * in, so every coordinate asserted afterwards comes from stored hotspots.
 */
package h.r0.a.a.a.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.qihu.mobile.lbs.location.QHLocation;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import app.location2.LocAddress;

@RunWith(RobolectricTestRunner.class)
public class OfflineApLocationTest {
    /**
     * Base coordinates that every hotspot in these tests is placed relative to; positions differ
     * only in latitude unless a test also adds STEP to LNG.
     */
    private static final double LAT = 39.9;
    private static final double LNG = 116.4;
    /** About 111 m of latitude. */
    private static final double STEP = 0.001;

    /**
     * Set in setUp before each test; both the store and the provider in the first test open
     * against it.
     */
    private Context context;
    private HotspotApStore store;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        store = new HotspotApStore();
        store.open(context);
    }

    @After
    public void tearDown() {
        store.close();
    }

    /**
     * Builds a location with provider "network" at the given coordinates; the tests pass fix(0, 0)
     * as the object that estimate and locate write their result into.
     */
    private static QHLocation fix(double lat, double lng) {
        QHLocation l = new QHLocation("network");
        l.setLatitude(lat);
        l.setLongitude(lng);
        return l;
    }

    /**
     * Stores a hotspot record at one position with the given move count; the tests use counts of 1
     * and 2 for hotspots the estimator must skip.
     */
    private void putAp(String bssid, double lat, double lng, int moveCount) {
        HotspotAp ap = ApLocationUpdater.createRecord(bssid, lat, lng, true);
        ap.setMoveCount(moveCount);
        store.insert(ap);
    }

    /**
     * The store field is assigned directly, so the estimator reads exactly the records this test
     * inserted.
     */
    private LocationEstimator estimator() {
        LocationEstimator estimator = new LocationEstimator();
        estimator.store = store;
        return estimator;
    }

    @Test
    public void aFixLearnedFromOneScanLocatesALaterScanOffline() {
        OfflineLocationProvider provider = new OfflineLocationProvider(context);
        provider.init();
        // writes are throttled against the time since boot
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        QHLocation gps = fix(LAT, LNG);
        gps.setCoorType("GCJ02");
        LocAddress address = new LocAddress();
        address.setCity("Beijing");
        gps.setAddress(address);
        List<String> wifi = Arrays.asList("aa@GCJ02", "bb@GCJ02");
        provider.update(wifi, Collections.singletonList("cell@GCJ02"), gps);

        QHLocation found = fix(0, 0);
        assertTrue(provider.locate(wifi, Arrays.asList("aa@GCJ02", "bb@GCJ02", "cell@GCJ02"), found, true));
        assertEquals(6, found.getType());
        // The coordinates must match the learned fix exactly, because both hotspots were learned
        // from that one fix.
        assertEquals(LAT, found.getLatitude(), 1e-9);
        assertEquals(LNG, found.getLongitude(), 1e-9);
        // The expected accuracy is 100 + 300 = 400 m; 600 / 2 is integer division and gives
        // exactly 300.
        assertEquals(100 + 600 / 2, found.getAccuracy(), 0.01);
        assertEquals("GCJ02", found.getCoorType());
        assertEquals("Beijing", found.getAddress().getCity());
        provider.release();
    }

    @Test
    public void theEstimateAveragesStillHotspotsAndDropsMovedOrFarOnes() {
        // a and b are still and 2 STEP apart, moved has a move count of 1, and unknown has no
        // record at all.
        putAp("a", LAT, LNG, 0);
        putAp("b", LAT + 2 * STEP, LNG, 0);
        putAp("moved", LAT + 4 * STEP, LNG, 1);
        QHLocation loc = fix(0, 0);
        assertTrue(estimator().estimate(Arrays.asList("a", "b", "moved", "unknown"), Arrays.asList("a", "b"), loc, false));
        // Only a and b count: (LAT + (LAT + 2 STEP)) / 2 = LAT + STEP, so both moved (at LAT + 4
        // STEP) and the unknown BSSID are left out.
        assertEquals(LAT + STEP, loc.getLatitude(), 1e-9);
        assertEquals(400, loc.getAccuracy(), 0.01);

        // a hotspot 5 km from the rough centre does not pull the refined fix
        putAp("far", LAT + 45 * STEP, LNG, 0);
        putAp("c", LAT + 0.5 * STEP, LNG, 0);
        putAp("d", LAT + 1.5 * STEP, LNG, 0);
        loc = fix(0, 0);
        // With far included, the mean latitude would be LAT + (0.5 + 1.5 + 45) STEP / 3, about LAT
        // + 15.7 STEP; the asserted LAT + STEP is the mean of c and d alone.
        assertTrue(estimator().estimate(Arrays.asList("c", "d", "far"), Arrays.asList("a", "b"), loc, false));
        assertEquals(LAT + STEP, loc.getLatitude(), 1e-9);
    }

    @Test
    public void withoutAReferenceSetTheFirstStillHotspotGivesAWideFix() {
        putAp("moved", LAT, LNG, 2);
        putAp("still", LAT + STEP, LNG + STEP, 0);
        QHLocation loc = fix(0, 0);
        // The only hotspot in the scan has a move count of 2 and the second list is empty, so no
        // estimate is made and false is returned.
        assertFalse(estimator().estimate(Collections.singletonList("moved"), Collections.emptyList(), loc, false));
        assertTrue(estimator().estimate(Arrays.asList("moved", "still"), Collections.emptyList(), loc, false));
        // The fix takes still's stored position exactly, in both coordinates.
        assertEquals(LAT + STEP, loc.getLatitude(), 1e-9);
        assertEquals(LNG + STEP, loc.getLongitude(), 1e-9);
    }

    @Test
    public void sightingsAverageUntilTheSpreadShowsTheHotspotMoved() {
        HotspotAp ap = ApLocationUpdater.createRecord("x", LAT, LNG, true);
        ApLocationUpdater.mergeRecord(ap, LAT + 2 * STEP, LNG, true);
        // the first sighting counts as zero checks, so the new one replaces it
        assertEquals(LAT + 2 * STEP, ap.getLat(), 1e-9);
        // This is the second real check: the mean of LAT + 2 STEP and LAT is LAT + STEP, and a
        // spread of 2 STEP (about 222 m) leaves the move count at 0.
        ApLocationUpdater.mergeRecord(ap, LAT, LNG, true);
        assertEquals(LAT + STEP, ap.getLat(), 1e-9);
        assertEquals(2, ap.getCheckCount());
        assertEquals(0, ap.getMoveCount());

        // 1.1 km of spread: within the 1600 m of a second-list hotspot, beyond 800 m of a first-list one
        HotspotAp cell = ApLocationUpdater.createRecord("y", LAT, LNG, false);
        ApLocationUpdater.mergeRecord(cell, LAT + 10 * STEP, LNG, false);
        assertEquals(0, cell.getMoveCount());
        ApLocationUpdater.mergeRecord(ap, LAT + 10 * STEP, LNG, true);
        assertEquals(1, ap.getMoveCount());
        // Once the hotspot counts as moved, its check count restarts at 0 and its minimum latitude
        // bound becomes the new sighting.
        assertEquals(0, ap.getCheckCount());
        assertEquals(LAT + 10 * STEP, ap.getMinLat(), 1e-9);
    }

    @Test
    public void theStoreReadsBackEveryColumnAfterReopening() {
        HotspotAp ap = ApLocationUpdater.createRecord("z", LAT, LNG, true);
        ap.setAddress("{\"city\":\"Beijing\"}");
        ap.setCoordType("WGS84");
        store.insert(ap);
        // Before closing, the lookup returns the very object that was inserted, not one read back
        // from storage.
        assertSame(ap, store.findByBssid("z"));
        store.close();

        HotspotApStore reopened = new HotspotApStore();
        reopened.open(context);
        // A new store on the same context reads the record from storage, so these checks cover the
        // round trip through the columns rather than an object held in memory.
        HotspotAp read = reopened.findByBssid("z");
        assertEquals(LAT, read.getLat(), 1e-9);
        assertEquals(LNG, read.getLng(), 1e-9);
        // A record made from one sighting has its latitude bound equal to that sighting.
        assertEquals(LAT, read.getMaxLat(), 1e-9);
        assertEquals("{\"city\":\"Beijing\"}", read.getAddress());
        assertEquals("WGS84", read.getCoordType());
        // A BSSID that was never inserted yields null rather than an empty record.
        assertNull(reopened.findByBssid("unknown"));
        reopened.close();
    }

    @Test
    public void theApCacheDropsTheLeastRecentlyUsedEntry() {
        // With capacity 2, reading a makes b the least recently used entry, so putting c evicts b
        // and keeps the size at 2.
        ApLruCache cache = new ApLruCache(2);
        cache.put("a", 1);
        cache.put("b", 2);
        cache.get("a");
        cache.put("c", 3);
        assertTrue(cache.containsKey("a"));
        assertFalse(cache.containsKey("b"));
        assertEquals(2, cache.size());
    }
}
