// Stand-in for Minecraft: a zombified villager, which keeps the villager's data, gossip, trades and experience.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.gossip.GossipContainer;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

public class ZombieVillager extends Zombie implements VillagerDataHolder {
    public GossipContainer gossips = new GossipContainer();
    public @Nullable MerchantOffers tradeOffers;
    private int villagerXp;
    private int villagerConversionTime;
    private VillagerData villagerData = VillagerData.DEFAULT;

    public ZombieVillager(EntityType<? extends ZombieVillager> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        super.tick();
    }

    @Override
    public VillagerData getVillagerData() {
        return this.villagerData;
    }

    @Override
    public void setVillagerData(VillagerData data) {
        this.villagerData = data;
    }

    public boolean isConverting() {
        // Nothing here sets the conversion time, so this stays false. In the game, curing starts
        // it.
        return this.villagerConversionTime > 0;
    }

    public void setGossips(GossipContainer gossips) {
        this.gossips = gossips;
    }

    public void setTradeOffers(MerchantOffers tradeOffers) {
        this.tradeOffers = tradeOffers;
    }

    public int getVillagerXp() {
        return this.villagerXp;
    }

    public void setVillagerXp(int villagerXp) {
        this.villagerXp = villagerXp;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Only experience is saved. The game also saves villager data, trades, gossip and
        // conversion state.
        output.putInt("Xp", this.villagerXp);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        this.villagerXp = input.getIntOr("Xp", 0);
    }
}
