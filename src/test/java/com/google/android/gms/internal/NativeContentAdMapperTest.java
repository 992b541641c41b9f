/*
 * Parses a JSON ad with a headline, body, call-to-action, advertiser, two images, a secondary
 * image and an attribution through ll.a, then checks each field of the e it returns.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.ads.internal.formats.c;
import com.google.android.gms.ads.internal.formats.e;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeContentAdMapperTest {

	@Test
	public void mapsTheAdsJson() throws Exception {
		JSONObject json = new JSONObject("{\"headline\":\"Bricks\",\"body\":\"Build more\",\"call_to_action\":\"Install\","
				+ "\"advertiser\":\"Toys\",\"images\":[{\"url\":\"http://localhost/a.png\"},{\"url\":\"http://localhost/b.png\",\"scale\":2}],"
				+ "\"secondary_image\":{\"url\":\"http://localhost/logo.png\"},\"attribution\":{\"text\":\"Ad\"}}");
		// lb is passed as given, and the result is cast to e because the call returns a wider
		// type.
		e ad = (e) new ll(false, false).a(new lb(), json);
		assertEquals("Bricks", ad.headline);
		assertEquals("Build more", ad.body);
		assertEquals("Install", ad.callToAction);
		assertEquals("Toys", ad.advertiser);
		assertEquals(2, ad.images.size());
		assertEquals("http://localhost/b.png", ((c) ad.images.get(1)).url);
		// A delta of 0 demands exactly 2.0, the scale the JSON gives the second image.
		assertEquals(2.0, ((c) ad.images.get(1)).scale, 0);
		// The JSON's secondary_image comes back as the logo.
		assertEquals("http://localhost/logo.png", ad.logo.url);
		assertEquals("Ad", ad.attribution.text);
	}
}
