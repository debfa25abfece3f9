/*
 * Calls the network services directly, with no activity, against the local backend and checks what
 * they make of its answers.
 */
package com.selvotix.blive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selvotix.blive.bean.BLMobileGetItemListResponse;
import com.selvotix.blive.net.service.BLAdvertisementService;
import com.selvotix.blive.net.service.BLUserService;
import com.selvotix.blive.net.service.BlAPIServices;
import com.zthdev.exception.NetConnectErrorException;

import org.junit.Test;

public class ServiceTest extends AppTest {

	@Test
	public void rechargeItemsTellAGoodAnswerFromABadOne() {
		BLMobileGetItemListResponse good = new BlAPIServices().GetMobileItems("13900000000", "100");
		assertFalse(good.IsError());
		assertEquals(2, good.MobileItems.size());
		// The backend stamps each offered item with the number that was asked for.
		assertEquals("13900000000", good.MobileItems.get(0).MobileNo);
		// Amount 30 has no items, and 12345 is not a mobile number. Both come back with an error
		// code, which IsError must report.
		assertTrue(new BlAPIServices().GetMobileItems("13900000000", "30").IsError());
		assertTrue(new BlAPIServices().GetMobileItems("12345", "100").IsError());
	}

	@Test
	public void advertisementsComeByCategoryUpToTheNumberAsked() throws Exception {
		// num caps the list, because the backend drops the entries of the category past that
		// count.
		assertEquals(2, new BLAdvertisementService().doAdvertisement(2, 2).size());
		assertEquals("商家联盟招募", new BLAdvertisementService().doAdvertisement(3, 10).get(0).title);
	}

	@Test
	public void anUnreachableBackendRaisesNetConnectError() throws Exception {
		backend.stop();
		try {
			new BLUserService().doLogin("13800000001", "123456");
			fail("no NetConnectErrorException");
		} catch (NetConnectErrorException expected) {
		}
		// With the server gone, the login call throws, but the recharge call reports the error in
		// its answer instead.
		assertTrue(new BlAPIServices().GetMobileItems("13900000000", "100").IsError());
	}
}
