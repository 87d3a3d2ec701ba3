// Host stand-in.
package net.minecraft.world;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class World {

    public final boolean field_72995_K;
    public final WorldProvider field_73011_w = new WorldProvider();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final Set<BlockPos> poweredPositions = new HashSet<>();
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();

    public World(boolean client) {
        field_72995_K = client;
    }

    /**
     * Unset positions give null here; the real world returns the air state.
     */
    public IBlockState func_180495_p(BlockPos pos) {
        return states.get(pos);
    }

    /**
     * An existing tile entity is kept even when the block changes, and no neighbours are notified.
     */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        states.put(pos, state);
        Block block = state.func_177230_c();
        if (!tiles.containsKey(pos) && block.hasTileEntity(state)) {
            TileEntity tile = block.createTileEntity(this, state);
            tile.func_145834_a(this);
            tile.func_174878_a(pos);
            tiles.put(pos, tile);
        }
        return true;
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return tiles.get(pos);
    }

    /**
     * Reads only poweredPositions; the real method checks redstone power from neighbours.
     */
    public boolean func_175640_z(BlockPos pos) {
        return poweredPositions.contains(pos);
    }

    public <T extends EntityPlayer> List<T> func_175661_b(Class<? extends T> type, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (EntityPlayer player : field_73010_i) {
            if (type.isInstance(player) && filter.apply(type.cast(player))) {
                found.add(type.cast(player));
            }
        }
        return found;
    }

    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
    }

    public void func_175704_b(BlockPos from, BlockPos to) {
    }
}
