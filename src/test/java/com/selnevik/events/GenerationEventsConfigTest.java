package com.selnevik.events;

import com.selnevik.TestHost;
import org.junit.jupiter.api.Test;

/** Kaolin clay generation with a changed config file (its own JVM: the feature is configured once). */
class GenerationEventsConfigTest {
	@Test
	void theConfigFileSetsVeinSizeCountAndMaxHeight() {
		TestHost.load("[Generation]\nKaolinClayMaxHeight = 40\nKaolinClayCount = 3\nKaolinClaySize = 10\n");
		GenerationEventsTest.assertOre(10, 40, 3);
	}
}
