// Stand-in for Minecraft: the trades a merchant offers.
package net.minecraft.world.item.trading;

import java.util.ArrayList;

public class MerchantOffers extends ArrayList<MerchantOffer> {
    public MerchantOffers copy() {
        MerchantOffers copy = new MerchantOffers();
        copy.addAll(this);
        return copy;
    }
}
