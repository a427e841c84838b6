/*
 * Checks the single villager trade the mod registers: only the toolsmith profession at level 5
 * gets a listing. That listing is run with a Random forced to its lowest and then its highest
 * result, which pins the emerald price at both ends of its range.
 */
package com.selnevik.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selnevik.TestHost;
import host.Host;
import host.Loader;
import java.util.List;
import java.util.Random;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.trading.MerchantOffer;
import org.junit.jupiter.api.Test;

/** The trades VillagerTradesEvent collected while loading. */
class TradeTest {
	/** Only the toolsmith gets a trade, at level 5: 26-45 emeralds and a book for a Forge Master I book, 3 uses, 20 xp. */
	@Test
	void toolsmithSellsAForgeMasterBook() {
		TestHost.load();
		Loader.trades.forEach((profession, levels) -> levels.forEach((level, listings) ->
				assertEquals(profession == VillagerProfession.f_35598_ && level == 5 ? 1 : 0, listings.size(), profession + " level " + level)));
		VillagerTrades.ItemListing listing = Loader.trades.get(VillagerProfession.f_35598_).get(5).get(0);
		for (int emeralds : new int[] {26, 45}) {
			// A nextInt that returns 0 gives the low end of 26 emeralds, and one that returns
			// bound - 1 gives the high end of 45; null is passed as the trader.
			MerchantOffer offer = listing.m_5670_(null, new Random() {
				@Override
				public int nextInt(int bound) {
					return emeralds == 26 ? 0 : bound - 1;
				}
			});
			assertEquals(List.of(emeralds + " minecraft:emerald", "1 minecraft:book", "1 minecraft:enchanted_book {StoredEnchantments:[{id:\"selnevik:forge_master\",lvl:1s}]}", "3 uses 20 xp"),
					List.of(Host.describe(offer.getBaseCostA()), Host.describe(offer.getCostB()), Host.describe(offer.getResult()), offer.getMaxUses() + " uses " + offer.getXp() + " xp"));
		}
	}
}
