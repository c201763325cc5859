// Stand-in for Minecraft: a player on the server.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.jetbrains.annotations.Nullable;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    /** The connection to the client that plays as this player; null while none does. */
    public @Nullable ServerGamePacketListenerImpl connection;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    /** A player's tick on the server also closes the open menu once it is no longer valid for them, as when they walked away from its block. */
    @Override
    public void tick() {
        super.tick();
        if (this.containerMenu != null && !this.containerMenu.stillValid(this)) {
            this.closeContainer();
        }
    }

    public void closeContainer() {
        this.containerMenu.removed(this);
        this.containerMenu = null;
    }

    /** Takes over from the player this one replaces: after a death, or keeping everything. */
    public void restoreFrom(ServerPlayer that, boolean keepEverything) {
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(this, that, !keepEverything));
    }
}
