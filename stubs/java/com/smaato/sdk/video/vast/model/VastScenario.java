// Stand-in for Smaato's VastScenario: the ad scenario read from a VAST document.
package com.smaato.sdk.video.vast.model;

public class VastScenario {
}
