/* A stand-in of the ad service's request: it keeps its test devices and is sent nowhere. */
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
	private final Set<String> mTestDevices = new HashSet<String>();

	public AdRequest addTestDevice(final String pTestDevice) {
		mTestDevices.add(pTestDevice);
		return this;
	}
}
