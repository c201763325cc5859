// Stand-in for Minecraft: the player on this client, with its input and its connection.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.common.NeoForge;

public class LocalPlayer extends Player {
    public final ClientPacketListener connection;
    public ClientInput input = new KeyboardInput(Minecraft.getInstance().options);

    public LocalPlayer(ClientLevel level, ClientPacketListener connection) {
        super(level);
        this.connection = connection;
    }

    /** Reads the input, lets the listeners change it, then moves by it. */
    @Override
    public void aiStep() {
        this.input.tick();
        NeoForge.EVENT_BUS.post(new MovementInputUpdateEvent(this, this.input));
        this.setXxa(this.input.getMoveVector().x);
        this.setZza(this.input.getMoveVector().y);
        this.setJumping(this.input.keyPresses.jump());
        super.aiStep();
    }
}
