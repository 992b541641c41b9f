/*
 * Writes a ConnectionResult into a Parcel with g.a, rewinds the Parcel, reads it back through a
 * new g, and checks that each value passed to the constructor returns.
 */
package com.google.android.gms.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionResultCreatorTest {

	@Test
	public void readsBackWhatItWrites() {
		Parcel parcel = Parcel.obtain();
		g.a(new ConnectionResult(1, 4, null), parcel, 0);
		parcel.setDataPosition(0);
		ConnectionResult result = new g().a(parcel);
		assertEquals(1, result.b);
		assertEquals(4, result.c());
		assertNull(result.d());
		// Equal size and position means the read consumed exactly the bytes the write produced.
		assertEquals(parcel.dataSize(), parcel.dataPosition());
	}
}
