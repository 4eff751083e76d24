package com.valtatec.model.common.message;

import com.valtatec.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The '^'-joined record that positions, chat texts and commands travel in (channels, push,
 * last-seen answers): what toMessage writes, fromString must read back field by field.
 */
@RunWith(RobolectricTestRunner.class)
public class MtMessageTest {

    @Test
    public void recordReadsBackWhatWasWritten() {
        MtMessage sent = new MtMessage();
        sent.type = "2";
        sent.id = 42L;
        sent.displayName = "Bob";
        sent.extra = "driver";
        sent.status = "on my way";
        sent.owner = "7";
        sent.user = "bob";
        sent.trackeeId = "#bus";
        sent.latitude = 37.98;
        sent.longitude = 23.72;
        sent.altitude = 120.5;
        sent.speed = "36.0 km/h";
        sent.iconMarker = "_car_o.png";
        sent.time = 1_500_000_000_000L;
        sent.showSpeed = true;
        sent.version = "3";
        sent.mobile = "30-2101234567";
        sent.message = "the null bus was annulled";
        sent.channel = "tags:#bus";
        sent.updateInterval = 5;
        sent.messaging = false;
        sent.iconMain = "me.png";
        sent.seats = "3 / 40";
        sent.statusType = 2;
        sent.userRealName = "Bob Lee";
        sent.vehicle = "IKA-1234";
        sent.userId = 9;
        sent.userType = 1000;
        sent.vehicleId = 11L;
        sent.nextPoi = "Depot";
        sent.nextPois = "1,2,3";
        sent.infoWindow = 1;
        sent.journeyId = 12L;
        sent.taskId = 13L;
        sent.lastSeen = 4;

        MtMessage got = MtMessage.fromString(sent.toMessage());

        assertEquals("2", got.type);
        assertEquals(Long.valueOf(42), got.id);
        assertEquals("42", got.getMessageId());
        assertEquals("Bob", got.displayName);
        assertEquals("driver", got.extra);
        assertEquals("on my way", got.status);
        assertEquals("7", got.owner);
        assertEquals("bob", got.user);
        assertEquals("#bus", got.getTrackeeId());
        assertEquals(37.98, got.latitude, 0);
        assertEquals(23.72, got.longitude, 0);
        assertEquals(120.5, got.altitude, 0);
        assertEquals("36.0 km/h", got.speed);
        assertEquals("_car_o.png", got.iconMarker);
        assertEquals(Long.valueOf(1_500_000_000_000L), got.time);
        assertTrue(got.showSpeed);
        assertEquals("3", got.version);
        assertEquals("30-2101234567", got.mobile);
        assertEquals("the null bus was annulled", got.message);
        assertEquals("tags:#bus", got.getChannel());
        assertEquals(5, got.updateInterval);
        assertFalse(got.messaging);
        assertEquals("me.png", got.iconMain);
        assertEquals("3 / 40", got.seats);
        assertEquals(Integer.valueOf(2), got.statusType);
        assertEquals("Bob Lee", got.userRealName);
        assertEquals("IKA-1234", got.vehicle);
        assertEquals(9, got.userId);
        assertEquals(1000, got.userType);
        assertEquals(Long.valueOf(11), got.vehicleId);
        assertEquals("Depot", got.nextPoi);
        assertEquals("1,2,3", got.nextPois);
        assertEquals(Integer.valueOf(1), got.infoWindow);
        assertEquals(Long.valueOf(12), got.journeyId);
        assertEquals(Long.valueOf(13), got.taskId);
        assertEquals(Integer.valueOf(4), got.lastSeen);
    }

    @Test
    public void unsetFieldsAndShortRecords() {
        // A location message of a user without trackee id or message id: nulls travel as empty
        // fields, the trackee id falls back to the user name and the key to user + time.
        MtMessage sent = new MtMessage();
        sent.type = "1";
        sent.user = "ann";
        sent.time = 1500L;
        MtMessage got = MtMessage.fromString(sent.toMessage());
        assertNull(got.id);
        assertNull(got.latitude);
        assertEquals("ann", got.getTrackeeId());
        assertEquals("ann1500", got.getMessageId());
        assertEquals(-1, got.updateInterval);

        // Senders of the first 17 fields only: the later fields keep their defaults.
        MtMessage old = MtMessage.fromString("1^5^Ann^^ok^^ann^^1.5^2.5^^^^1500^false^^");
        assertEquals(Long.valueOf(5), old.id);
        assertEquals(1.5, old.latitude, 0);
        assertEquals(-1, old.updateInterval);
        assertFalse(old.messaging);
        assertEquals("", old.getChannel());
        // A position older than the limit is drawn grey, a fresh one in its own colour.
        assertEquals(R.color.grey, old.getMarkerColor());
        old.time = System.currentTimeMillis();
        assertEquals(R.color.marker_default, old.getMarkerColor());
    }
}
