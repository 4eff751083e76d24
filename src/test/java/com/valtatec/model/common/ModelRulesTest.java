package com.valtatec.model.common;

import com.valtatec.model.common.constants.JourneyEnum;
import com.valtatec.model.common.constants.TagType;
import com.valtatec.model.common.constants.UserType;
import com.valtatec.model.common.util.DateTimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the shared models: dates exchanged with the server, the type codes of tags, accounts
 * and journeys, and the server's error answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    @Test
    public void datesAndTimes() {
        // Register and password recovery send the date of birth as yyyy-MM-dd, the profile reads it back.
        Calendar birth = new GregorianCalendar(1990, Calendar.MARCH, 2);
        assertEquals("1990-03-02", DateTimeUtil.getDefautDate(birth));
        assertEquals(birth.getTime(), DateTimeUtil.getDefautDate("1990-03-02"));
        assertNull(DateTimeUtil.getDefautDate("02/03/1990"));
        assertNull(DateTimeUtil.getDefautDate((String) null));
        assertEquals("", DateTimeUtil.getShortTime(null));
        // The ETA of the next stop.
        assertEquals("01:02:05", DateTimeUtil.formatHHMMSS(3725L));
        // Positions older than the limit count as old; a business account expires a day after its date.
        long now = System.currentTimeMillis();
        assertTrue(DateTimeUtil.isMuchOld(null));
        assertTrue(DateTimeUtil.isMuchOld(now - 3 * 60_000, 2));
        assertFalse(DateTimeUtil.isMuchOld(now - 60_000, 2));
        assertFalse(DateTimeUtil.isMuchOld(now - 5 * 60_000));
        assertTrue(DateTimeUtil.isPassed(new java.util.Date(now - 2 * 86_400_000L), 1));
        assertFalse(DateTimeUtil.isPassed(new java.util.Date(now - 3_600_000L), 1));
        assertFalse(DateTimeUtil.isPassed(null, 1));
    }

    @Test
    public void typeCodes() {
        assertTrue(TagType.isTransporter(100));
        assertTrue(TagType.isTransporter(103));
        assertFalse(TagType.isTransporter(200));
        assertFalse(TagType.isTransporter(null));
        assertTrue(TagType.isDelivery(201));
        assertFalse(TagType.isDelivery(300));
        assertTrue(TagType.isRouteManual(100));
        assertTrue(TagType.isRouteAutoStartStop(102));
        assertTrue(TagType.isRouteAutoStartStop(103));
        assertFalse(TagType.isRouteAutoStartStop(101));
        assertEquals(TagType.DELIVERY_TASK, TagType.convertStringToType("201"));
        assertNull(TagType.convertIntToType(104));
        assertTrue(UserType.isRouteType(1001));
        assertFalse(UserType.isRouteType(2000));
        assertTrue(JourneyEnum.isInitial(" created "));
        assertTrue(JourneyEnum.isFinal("ABORTED"));
        assertFalse(JourneyEnum.isMobileEnded("ABORTED"));
        assertFalse(JourneyEnum.isFinal(null));
    }

    @Test
    public void namesAndPlaces() {
        UserUi user = new UserUi("ann");
        user.firstName = " Ann ";
        user.lastName = "null";
        assertEquals("Ann", user.getUserRealName());
        PoiUi poi = new PoiUi();
        assertEquals(300, poi.geoFenceRadius());
        poi.geoFence = 50;
        assertEquals(50, poi.geoFenceRadius());
    }

    @Test
    public void serverErrorAnswers() {
        // The error key the app turns into a text comes from the answer's JSON, or is the plain body.
        ServerError json = ServerError.from(new HttpClientErrorException(HttpStatus.UNAUTHORIZED, "Unauthorized",
                "{\"status\":\"401\",\"message\":\"ERROR_BAD_CREDENTIALS:2\",\"extra\":1}".getBytes(StandardCharsets.UTF_8),
                StandardCharsets.UTF_8));
        assertEquals("ERROR_BAD_CREDENTIALS:2", json.message);
        ServerError plain = ServerError.from(new HttpClientErrorException(HttpStatus.BAD_REQUEST, "Bad Request",
                "ERROR_USER_NOT_FOUND".getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
        assertEquals("ERROR_USER_NOT_FOUND", plain.message);
        assertEquals("BAD_REQUEST", plain.status);
        ServerError colon = ServerError.from(new HttpClientErrorException(HttpStatus.UNAUTHORIZED, "Unauthorized",
                "ERROR_BAD_CREDENTIALS:1".getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
        assertEquals("ERROR_BAD_CREDENTIALS:1", colon.message);
    }
}
