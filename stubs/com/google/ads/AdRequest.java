/*
 * Stand-in for the ad SDK's AdRequest, which can't be had here: a request that AdView's
 * stand-in takes and sends nowhere.
 */
package com.google.ads;

public class AdRequest {

    public static final String TEST_EMULATOR = "TEST_EMULATOR";

    public AdRequest() {
    }

    /**
     * The device id is ignored here. In the ad SDK, it registers that device to receive test ads.
     */
    public void addTestDevice(String testDevice) {
    }
}
