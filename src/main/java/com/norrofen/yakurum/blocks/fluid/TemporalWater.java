package com.norrofen.yakurum.blocks.fluid;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

public class TemporalWater extends LiquidBlock {
    public static final BooleanProperty REMOVAL_TAG = BooleanProperty.m_61465_("removal_tag");

    public TemporalWater(RegistryObject<FlowingFluid> sourceTemporalWater, BlockBehaviour.Properties pProperties) {
        super(sourceTemporalWater,pProperties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(f_54688_, 0).m_61124_(REMOVAL_TAG,true));

    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pStateBuilder) {
        pStateBuilder.m_61104_(new Property[]{f_54688_}).m_61104_(new Property[]{REMOVAL_TAG});
    }

    public void m_213897_(BlockState pState, ServerLevel pLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
        BlockState state = pState.m_61124_(REMOVAL_TAG, true);
        pLevel.m_7731_(pPos, state, 3);
        if (!pLevel.m_5776_() && pLevel.m_8055_(pPos).m_60713_(this)) {
            if (state.m_61143_(REMOVAL_TAG)) {
                pLevel.m_46597_(pPos, Blocks.f_50016_.m_49966_());
            } else {
                pLevel.m_7731_(pPos, state.m_61124_(REMOVAL_TAG, true), 3);
            }
        }
    }

    public void m_6807_(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pBlock, boolean pIsMoving) {
        pLevel.m_186460_(pPos, this, 20);
    }
}
