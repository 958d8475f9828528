/*
 * Unit tests that require Arith's add, sub and mul to match the expected double exactly, since
 * each assertion allows a delta of 0.0.
 */
package com.alsavo.user.ecity.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Arith gives the decimal answers that plain double arithmetic misses. */
public class ArithTest {

    @Test
    public void addIsExact() {
        // Plain double addition gives 0.30000000000000004 here, so this holds only if add avoids
        // that error.
        assertEquals(0.3, Arith.add(0.1, 0.2), 0.0);
        assertEquals(16.0, Arith.add(5, 11), 0.0);
    }

    @Test
    public void subIsExact() {
        assertEquals(0.6, Arith.sub(1.0, 0.4), 0.0);
        assertEquals(25.0, Arith.sub(30, 5), 0.0);
    }

    @Test
    public void mulIsExact() {
        assertEquals(59.7, Arith.mul(3, 19.9), 0.0);
        // Plain double multiplication gives 3.3000000000000003 for 1.1 * 3.
        assertEquals(3.3, Arith.mul(1.1, 3), 0.0);
    }
}
