/*
 * Block with a horizontal front that is stored in its metadata and always carries a
 * TileEntityMolecularAssembler. Placement takes the front from the placer, and getStateFromMeta
 * and getMetaFromState convert between the front and its horizontal index, 0 to 3. A right-click
 * opens the machine's container through the mod's GUI handler, but only on the server.
 */
package aspc.advancedsolars.blocks;

import aspc.advancedsolars.MolecularAssemblerMod;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * FACING is the front, an output face, and looks at the player who placed the block.
 */
public class BlockMolecularAssembler extends Block {

    public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

    public BlockMolecularAssembler() {
        super(Material.field_151573_f);
        setRegistryName(MolecularAssemblerMod.MODID, MolecularAssemblerMod.ASSEMBLER_NAME);
        // The front is north until placement chooses one.
        func_180632_j(func_176223_P().func_177226_a(FACING, EnumFacing.NORTH));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, FACING);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Every meta maps to a horizontal face because getHorizontal wraps the index modulo 4; for
        // example 3 gives east, and getMetaFromState turns east back into 3.
        return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(FACING).func_176736_b();
    }

    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // The front is the opposite of the way the placer faces: a player standing east of the
        // block with yaw 90 faces west, so the front is east.
        return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityMolecularAssembler();
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Only the server world opens the container; returning true on both sides marks the click
        // as handled.
        if (!world.field_72995_K) {
            player.openGui(MolecularAssemblerMod.instance, 0, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }
}
