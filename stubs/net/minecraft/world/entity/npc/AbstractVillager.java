// Stand-in for Minecraft: a villager or a trader.
package net.minecraft.world.entity.npc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends AgeableMob {
    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
    }

    /** Adds the offers of as many of the listings, picked at random, as it is asked for. */
    protected void addOffersFromItemListings(MerchantOffers offers, VillagerTrades.ItemListing[] listings, int count) {
        List<VillagerTrades.ItemListing> left = new ArrayList<>(List.of(listings));
        for (int added = 0; added < count && !left.isEmpty(); ) {
            MerchantOffer offer = left.remove(this.random.nextInt(left.size())).getOffer(this, this.random);
            if (offer != null) {
                offers.add(offer);
                added++;
            }
        }
    }
}
