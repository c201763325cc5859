// Stand-in for Minecraft: a villager, with its data and the gossip that makes its reputation of players.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.gossip.GossipContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Villager extends AbstractVillager implements VillagerDataHolder {
    private final GossipContainer gossips = new GossipContainer();
    private VillagerData villagerData = VillagerData.DEFAULT;
    private @Nullable MerchantOffers offers;
    private int villagerXp;

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    @Override
    public VillagerData getVillagerData() {
        return this.villagerData;
    }

    @Override
    public void setVillagerData(VillagerData data) {
        this.villagerData = data;
    }

    public MerchantOffers getOffers() {
        if (this.offers == null) {
            this.offers = new MerchantOffers();
            // On a client this returns empty offers. The game throws instead of loading offers
            // there.
            if (this.level() instanceof ServerLevel serverLevel) {
                this.updateTrades(serverLevel);
            }
        }
        return this.offers;
    }

    /** Adds two of the trades that its profession has at its level. */
    protected void updateTrades(ServerLevel level) {
        Int2ObjectMap<VillagerTrades.ItemListing[]> trades = this.villagerData.profession().unwrapKey().map(VillagerTrades.TRADES::get).orElse(null);
        if (trades != null && trades.containsKey(this.villagerData.level())) {
            this.addOffersFromItemListings(this.offers, trades.get(this.villagerData.level()), 2);
        }
    }

    public int getVillagerXp() {
        return this.villagerXp;
    }

    public GossipContainer getGossips() {
        return this.gossips;
    }

    public int getPlayerReputation(Player player) {
        return this.gossips.getReputation(player.getUUID(), type -> true);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // Always null here. In the game, two villagers breed a baby villager.
        return null;
    }
}
