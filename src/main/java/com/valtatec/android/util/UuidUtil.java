/*
 * Builds a random UUID as 32 lowercase hex digits without dashes.
 */
package com.valtatec.android.util;

import java.util.UUID;

public final class UuidUtil {

    private static String encodeBlock(long input, int size) {
        // Sets the bit just above the block so that leading zeros survive encoding, then drops the
        // resulting leading '1'. Example: size 4 with input 0xa gives 0x1000a, encoded as "1000a",
        // returned as "000a".
        long startBit = 1L << size * 4;
        long mask = startBit - 1;
        long significantBits = input & mask;
        String result = BaseEncoder.encode(startBit | significantBits, BaseEncoder.HEX).substring(1);
        return result;
    }

    public static String generateUuid() {
        UUID uuid = UUID.randomUUID();
        StringBuilder builder = new StringBuilder();
        builder.append(encodeBlock(uuid.getMostSignificantBits() >> 32, 8));
        builder.append(encodeBlock(uuid.getMostSignificantBits() >> 16, 4));
        builder.append(encodeBlock(uuid.getMostSignificantBits(), 4));
        builder.append(encodeBlock(uuid.getLeastSignificantBits() >> 48, 4));
        builder.append(encodeBlock(uuid.getLeastSignificantBits(), 12));
        return builder.toString().toLowerCase();
    }
}
