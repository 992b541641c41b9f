/*
 * Runs o's Parcel read twice. The first pass reads a PlaceRequest written by o.a, and every
 * constructor value must return. The second reads a hand-built object that holds only field 4 and
 * an extra field 7.
 */
package com.google.android.gms.location.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaceRequestCreatorTest {

	@Test
	public void readsBackWhatItWritesAndSkipsAnUnknownField() {
		Parcel parcel = Parcel.obtain();
		o.a(new PlaceRequest(2, new PlaceFilter(), 5000L, 100, 60000L), parcel, 0);
		// an object that also holds a field this version does not know, and leaves out the others
		Parcel unknown = Parcel.obtain();
		// The start value returned here is what the closing call takes.
		int start = com.google.android.gms.common.internal.safeparcel.c.a(unknown);
		com.google.android.gms.common.internal.safeparcel.c.a(unknown, 7, 99L);
		com.google.android.gms.common.internal.safeparcel.c.a(unknown, 4, 104);
		com.google.android.gms.common.internal.safeparcel.c.a(unknown, start);

		parcel.setDataPosition(0);
		PlaceRequest request = new o().a(parcel);
		assertEquals(2, request.b);
		assertNotNull(request.a());
		assertEquals(5000L, request.b());
		assertEquals(100, request.c());
		assertEquals(60000L, request.d());

		unknown.setDataPosition(0);
		request = new o().a(unknown);
		assertEquals(104, request.c());
		// With field 4 as the only known field written, b() and d() must come back as
		// PlaceRequest.a and Long.MAX_VALUE, and the extra field 7 must be skipped without error.
		assertEquals(PlaceRequest.a, request.b());
		assertEquals(Long.MAX_VALUE, request.d());
	}
}
