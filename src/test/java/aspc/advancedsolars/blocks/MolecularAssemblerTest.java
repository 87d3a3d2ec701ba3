/*
 * JUnit tests that drive the assembler tile by hand. The mod loads once for the whole class, so
 * the registries and the recipe singleton are shared between tests. JUnit creates a new instance
 * for each test, which gives each one a fresh world, player and tile at HostExample.POS. Energy
 * and time reach the tile only through injectEnergy and the tick helper.
 */
package aspc.advancedsolars.blocks;

import static aspc.advancedsolars.example.HostExample.POS;
import static org.junit.Assert.*;

import aspc.advancedsolars.example.HostExample;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.items.CapabilityItemHandler;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs through pre-init, the block placed by a player east of it, and its tile.
 */
public class MolecularAssemblerTest {

    static final ResourceLocation ID = new ResourceLocation("aspc", "molecular_assembler");
    final World world = new World(false);
    final EntityPlayerMP player = new EntityPlayerMP(world);
    TileEntityMolecularAssembler tile;

    @BeforeClass
    public static void loadMod() {
        HostExample.loadMod();
    }

    @Before
    public void placeMachine() {
        // At x 2.5 with yaw 90, the player faces west, so placement gives the machine an east
        // front.
        player.field_70165_t = 2.5;
        player.field_70163_u = 64;
        player.field_70177_z = 90;
        world.field_73010_i.add(player);
        tile = HostExample.place(world, player);
    }

    void rightClick() {
        world.func_180495_p(POS).func_177230_c().func_180639_a(world, POS, null, player, null, null, 0, 0, 0);
    }

    void fill(int slot, Item item, int count) {
        tile.func_70299_a(slot, new ItemStack(item, count));
    }

    int count(TileEntityMolecularAssembler machine, int slot) {
        return machine.func_70301_a(slot).func_190916_E();
    }

    static void tick(TileEntityMolecularAssembler machine, double eu, int ticks) {
        machine.injectEnergy(EnumFacing.UP, eu, 2048);
        // Energy goes in once, before the first tick; the later ticks get none.
        for (int i = 0; i < ticks; i++) {
            machine.func_73660_a();
        }
    }

    @Test
    public void preInitRegistersBlockItemAndTile() {
        assertTrue(ForgeRegistries.BLOCKS.getValue(ID) instanceof BlockMolecularAssembler);
        assertTrue(ForgeRegistries.ITEMS.getValue(ID) instanceof ItemBlock);
        assertEquals(ID, TileEntity.func_190559_a(TileEntityMolecularAssembler.class));
    }

    @Test
    public void placedMachineFacesThePlayerAndOpensItsContainer() {
        assertEquals(EnumFacing.EAST, tile.getFacing());
        rightClick();
        assertSame(tile, ((ContainerMolecularAssembler) player.field_71070_bA).getTile());
    }

    @Test
    public void cachedRecipeChargesCoolsDownAndFinishes() {
        fill(0, Items.field_151042_j, 1);
        // One tick with 1,000,000 EU offered consumes the input and leaves 500,000 EU stored, the
        // recipe's total.
        tick(tile, 1_000_000, 1);
        assertEquals(0, count(tile, 0));
        assertEquals(500_000, tile.getEnergyStored(), 0);
        // Nine more ticks still leave the output empty; the result appears on the eleventh tick
        // overall.
        tick(tile, 0, 9);
        assertEquals(0, count(tile, 1));
        tick(tile, 0, 1);
        assertSame(Items.field_151043_k, tile.func_70301_a(1).func_77973_b());
    }

    @Test
    public void energySinkAsksForFreeCapacityOnlyForAFittingRecipe() {
        fill(0, Items.field_151044_h, 4);
        // While the block is powered, the machine asks for no energy.
        world.poweredPositions.add(POS);
        assertEquals(0, tile.getDemandedEnergy(), 0);
        world.poweredPositions.clear();
        assertEquals(1_000_000, tile.getDemandedEnergy(), 0);
        // Offered 1,300,000 against a demand of 1,000,000, it hands back the 300,000 it cannot
        // take.
        assertEquals(300_000, tile.injectEnergy(EnumFacing.UP, 1_300_000, 2048), 0);
        assertEquals(0, tile.getDemandedEnergy(), 0);
        tick(tile, 0, 1);
        assertEquals(1_000_000, tile.getDemandedEnergy(), 0);
    }

    @Test
    public void redstoneHaltsTheCraftUntilTheSignalGoes() {
        fill(0, Items.field_151044_h, 4);
        // 300,000 of the coal recipe's 1,000,000 EU is 30 percent, which the powered tick must
        // neither add to nor lose.
        tick(tile, 300_000, 1);
        world.poweredPositions.add(POS);
        tick(tile, 0, 1);
        assertFalse(tile.isActive() || tile.isCoreActiveClient());
        assertEquals(0, tile.getLastTickEnergyInjected(), 0);
        assertEquals(30, tile.getProgress());
        world.poweredPositions.clear();
        tick(tile, 700_000, 1);
        assertEquals(100, tile.getProgress());
    }

    @Test
    public void reloadedMachineKeepsItsSlotsAndFinishesTheCachedRecipe() {
        fill(0, Items.field_151042_j, 2);
        fill(1, Items.field_151043_k, 3);
        // 200,000 of the 500,000 EU recipe is 40 percent, the figure the reloaded tile must show.
        tick(tile, 200_000, 1);
        TileEntityMolecularAssembler loaded = HostExample.place(new World(false), player);
        loaded.func_145839_a(tile.func_189515_b(new NBTTagCompound()));
        tick(loaded, 0, 1);
        assertEquals(40, loaded.getProgress());
        // The last 300,000 EU arrives once; eleven ticks then finish the craft, adding one item to
        // the three already in the output slot.
        tick(loaded, 300_000, 11);
        assertEquals(4, count(loaded, 1));
    }

    @Test
    public void clientTileShowsTheServersFigures() {
        World client = new World(true);
        // Update messages find tiles through Minecraft's world, and this setting stays in place
        // for any test that runs later.
        Minecraft.func_71410_x().field_71441_e = client;
        TileEntityMolecularAssembler shown = HostExample.place(client, player);
        rightClick();
        fill(0, Items.field_151044_h, 4);
        // Five ticks of 100,000 EU make 500,000 of 1,000,000, the 50 percent that the client must
        // show.
        for (int i = 0; i < 5; i++) {
            tick(tile, 100_000, 1);
        }
        assertEquals(100_000, shown.getLastTickEnergyInjected(), 0);
        assertEquals(1_000_000, shown.getTotalEnergyNeeded(), 0);
        assertEquals("item.coal", shown.getActiveInputName());
        assertEquals("item.diamond", shown.getGuiOutputName());
        assertTrue(shown.isCoreActiveClient() && shown.hasReceivedCoreState());
        assertEquals(50, shown.getProgress());
        // The data packet then gives the client the cached input stack itself, four coal, which
        // the update message does not carry.
        shown.onDataPacket(null, tile.func_189518_D_());
        assertEquals(4, shown.getCachedRecipeInputStack().func_190916_E());
    }

    @Test
    public void automationPutsInputsInAndTakesTheOutputOut() {
        // With the front facing east, the down and east faces give the output slot and the west
        // face gives the input slot.
        assertArrayEquals(new int[]{1}, tile.func_180463_a(EnumFacing.DOWN));
        assertArrayEquals(new int[]{1}, tile.func_180463_a(EnumFacing.EAST));
        assertArrayEquals(new int[]{0}, tile.func_180463_a(EnumFacing.WEST));
        // Only items that have a recipe go into slot 0, nothing goes into slot 1, and only slot 1
        // gives items out.
        assertTrue(tile.func_180462_a(0, new ItemStack(Items.field_151044_h), null));
        assertFalse(tile.func_180462_a(0, new ItemStack(Items.field_151045_i), null));
        assertFalse(tile.func_180462_a(1, new ItemStack(Items.field_151044_h), null));
        assertTrue(tile.func_180461_b(1, ItemStack.field_190927_a, null) && !tile.func_180461_b(0, ItemStack.field_190927_a, null));
        assertTrue(tile.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP));
        assertFalse(tile.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null));
    }

    @Test
    public void inventorySplitsRemovesAndClearsItsTwoSlots() {
        fill(0, Items.field_151044_h, 5);
        assertEquals(2, tile.func_70298_a(0, 2).func_190916_E());
        assertEquals(3, tile.func_70304_b(0).func_190916_E());
        assertTrue(tile.func_191420_l());
        fill(1, Items.field_151045_i, 1);
        tile.func_174888_l();
        assertTrue(tile.func_191420_l() && tile.func_70302_i_() == 2);
        assertTrue(tile.func_70300_a(player));
        // Moving from x 2.5 to x 9 takes the player out of the tile's reach.
        player.field_70165_t = 9;
        assertFalse(tile.func_70300_a(player));
    }

    @Test
    public void guiFiguresFollowTheCachedRecipe() {
        fill(0, Items.field_151044_h, 4);
        tick(tile, 500_000, 1);
        // 500,000 of 1,000,000 is half, so a scale of 24 gives 12.
        assertEquals(12, tile.getProgressScaled(24));
        assertEquals(50, tile.getProgressPercent());
        assertEquals(10_000, tile.getEnergyPerTick(), 0);
        assertEquals("item.coal", tile.getActiveInputName());
        // Three recipes, the built-in ones; a recipe left behind by another test would break this
        // count.
        assertEquals(3, tile.getRecipes().size());
        assertEquals(4, tile.getRecipes().get(0).getAmount());
    }

    @Test
    public void anOutputSlotThatCannotTakeTheResultStopsTheMachine() {
        // A full stack of 64 diamonds leaves no room for the result, so the 4 coal are not taken.
        fill(1, Items.field_151045_i, 64);
        fill(0, Items.field_151044_h, 4);
        tick(tile, 300_000, 1);
        assertEquals(4, count(tile, 0));
        tile.func_70299_a(1, ItemStack.field_190927_a);
        // With the output slot emptied, the 300,000 EU already stored lets the craft start.
        tick(tile, 0, 1);
        assertTrue(tile.isCoreActiveClient());
        // A different item in the output slot blocks the result, so the machine stops, asks for no
        // energy and holds at 30 percent.
        fill(1, Items.field_151043_k, 1);
        tick(tile, 0, 1);
        assertFalse(tile.isCoreActiveClient());
        assertEquals(0, tile.getDemandedEnergy(), 0);
        assertEquals(30, tile.getProgress());
    }

    @Test
    public void aResultBeyondItsItemsStackLimitDoesNotStart() {
        Item pearl = new Item().func_77625_d(16);
        // A pearl-to-pearl recipe for 1 EU whose result cannot join the 16 pearls already at the
        // item's stack limit of 16.
        MolecularAssemblerRecipes.INSTANCE.addRecipe(new ItemStack(pearl), new ItemStack(pearl), 1);
        fill(1, pearl, 16);
        fill(0, pearl, 1);
        tick(tile, 1, 1);
        // Removed before the assert, so the shared list is back to three recipes even if the check
        // fails.
        MolecularAssemblerRecipes.INSTANCE.recipes.remove(3);
        assertEquals(1, count(tile, 0));
    }

    @Test
    public void aShortStackWaitsAndAnItemWithoutRecipeIdles() {
        // Three coal is one short of the recipe's four, so no craft starts despite the energy.
        fill(0, Items.field_151044_h, 3);
        tick(tile, 100_000, 1);
        assertEquals(3, count(tile, 0));
        fill(0, Items.field_151045_i, 1);
        tick(tile, 0, 1);
        assertFalse(tile.isActive() || tile.isRecipeCached() || tile.getDemandedEnergy() > 0);
    }

    @Test
    public void nbtWithoutTheCachedKeysRestoresNoRecipe() {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74757_a("isRecipeCached", true);
        tile.func_145839_a(nbt);
        assertFalse(tile.isRecipeCached());
        assertEquals(0, tile.getTotalEnergyNeeded(), 0);
    }
}
