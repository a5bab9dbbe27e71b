package com.lkfj.dntc178004;

/**
 * Stand-in for the ad SDK's AdListener: only the ad kinds that the game asks for.
 */
public interface AdListener {

	enum AdType {
		appwall, overlay
	}
}
