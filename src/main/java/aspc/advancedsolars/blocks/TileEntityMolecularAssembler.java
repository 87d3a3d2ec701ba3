/*
 * Runs an electric crafting machine with an input slot 0 and an output slot 1. Items in slot 0 are
 * matched against MolecularAssemblerRecipes, and the recipe's input amount is taken once into a
 * cached recipe. Stored EU is then poured into that recipe until its total is reached, and a
 * ten-tick cooldown ends with the output added to slot 1. Energy enters energyStored through the
 * IC2 sink methods, and the tick drains it into accumulatedEnergyForRecipe; progress is that ratio
 * as a percent. The cached recipe, both energy amounts and the core state are saved in NBT, and
 * the same NBT is the payload of update packets. Client copies of server values live in the gui_
 * fields and are written by the client-only setters; several getters read them on the client and
 * live values on the server.
 */
package aspc.advancedsolars.blocks;

import aspc.advancedsolars.network.NetworkHandler;

import ic2.api.energy.tile.IEnergyAcceptor;
import ic2.api.energy.tile.IEnergyEmitter;
import ic2.api.energy.tile.IEnergySink;
import ic2.core.block.base.tile.TileEntityElecMachine;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

/**
 * Acts as a tile entity, a sided two-slot inventory and an IC2 energy sink at once. It registers
 * as an emitter too, but never emits.
 */
public class TileEntityMolecularAssembler extends TileEntityElecMachine implements ITickable, IInventory, IEnergySink, IEnergyEmitter, ISidedInventory {

    /**
     * Slot 0 holds the input and slot 1 holds the output; both start empty.
     */
    private NonNullList<ItemStack> inventory = NonNullList.func_191197_a(2, ItemStack.field_190927_a);

    private double energyStored;
    /**
     * The buffer size and the per-tick cap are equal, so a tick can drain the whole buffer in one
     * step.
     */
    private final double maxEnergy = 1_000_000;
    private final double MAX_EU_PER_TICK = 1_000_000;
    private boolean active;

    public int progress;
    private final int maxProgress = 100;

    /**
     * This is reset at the start of each tick, raised by injectEnergy, and then overwritten by the
     * tick with the amount the machine drew.
     */
    private double energyInjectedThisTick = 0;
    private final SidedInvWrapper[] itemHandler = new SidedInvWrapper[6];
    /**
     * cachedRecipe and isRecipeCached are set and cleared together in every path shown. Once
     * cached, the recipe's input has already been removed from slot 0.
     */
    private MolecularAssemblerInput cachedRecipe;
    private boolean isRecipeCached = false;
    /**
     * This is the EU already paid into the cached recipe. It is capped at the recipe total when
     * the recipe completes.
     */
    private double accumulatedEnergyForRecipe = 0;

    private ItemStack cachedRecipeInputStack = ItemStack.field_190927_a;
    private ItemStack cachedRecipeOutputStack = ItemStack.field_190927_a;
    /**
     * The gui_ fields hold what the client displays. On the server, only gui_EnergyInjected and
     * the name and flag fields set in cacheRecipe are written.
     */
    private double gui_EnergyInjected = 0;
    private boolean gui_IsRecipeCached = false;
    private double gui_TotalEnergyNeeded = 0;
    private String gui_InputName = "";
    private String gui_OutputName = "";
    private boolean gui_IsOutputCached = false;
    /**
     * This starts at -1 so that the first non-negative energy reading always counts as changed and
     * triggers a send.
     */
    private double lastSentEnergy = -1;
    private int lastProgressSent = -1;
    private boolean lastActiveSent = false;
    private double guiEnergySnapshot = 0;
    /**
     * Returns true once setCoreActiveClient has run on this instance.
     */
    public boolean hasReceivedCoreState() {
        return coreStateReceived;
    }
    public int getMaxProgress() {
        return maxProgress;
    }
    /**
     * This counts server ticks, so that open containers are checked only every fifth tick.
     */
    private int updateTicker = 0;
    /**
     * While this is above zero, a finished recipe waits before its output is placed. It is not
     * saved, so after a load it starts at zero.
     */
    private int cooldown = 0;
    private final int maxCooldown = 10;
    private ItemStack lastInputStack = ItemStack.field_190927_a;
    private ItemStack lastOutputStack = ItemStack.field_190927_a;
    /**
     * Despite the name, this is also set on the server by updateCoreState and is saved as
     * isCoreActive.
     */
    private boolean coreActiveClient = false;
    private boolean coreStateReceived = false;
    private boolean hasRequestedInitialUpdate = false;
    /**
     * This is not saved, so it is true for the first tick after construction, including after a
     * world load.
     */
    private boolean justLoaded = true;


    private int coreTicker = 0;

    /**
     * Builds one SidedInvWrapper per EnumFacing, indexed by ordinal, and getCapability hands them
     * out.
     */
    public TileEntityMolecularAssembler() {
        super(2, 512);

        for (EnumFacing side : EnumFacing.values()) {
            itemHandler[side.ordinal()] = new SidedInvWrapper(this, side);
        }
    }

    @Override
    public boolean supportsNotify() {
        return true;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        energyStored = nbt.func_74769_h("energyStored");
        progress = nbt.func_74762_e("progress");
        accumulatedEnergyForRecipe = nbt.func_74769_h("accumulatedEnergyForRecipe");
        gui_EnergyInjected = nbt.func_74769_h("guiEnergy");


        this.isRecipeCached = nbt.func_74767_n("isRecipeCached");
        // The recipe is rebuilt only from the saved total, the output and
        // MolecularAssemblerRecipes.CATALYST_STACK. The saved input stack goes only into
        // cachedRecipeInputStack.
        if (this.isRecipeCached && nbt.func_74764_b("cachedTotalEU") && nbt.func_74764_b("cachedOutput")) {
            long totalEU = nbt.func_74763_f("cachedTotalEU");
            NBTTagCompound outputTag = nbt.func_74775_l("cachedOutput");
            ItemStack outputStack = new ItemStack(outputTag);

            NBTTagCompound inputTag = nbt.func_74775_l("cachedInput");
            this.cachedRecipeInputStack = new ItemStack(inputTag);
            this.cachedRecipeOutputStack = outputStack;

            // The total is stored as a long but narrowed to int for this constructor.
            this.cachedRecipe = new MolecularAssemblerInput(
                    (int) totalEU,
                    outputStack,
                    MolecularAssemblerRecipes.CATALYST_STACK
            );
        } else {
            this.isRecipeCached = false;
            this.cachedRecipe = null;
            this.cachedRecipeInputStack = ItemStack.field_190927_a;
            this.cachedRecipeOutputStack = ItemStack.field_190927_a;
        }

        this.coreActiveClient = nbt.func_74767_n("isCoreActive");

        // The list is cleared first so that slots missing from the tag end up empty rather than
        // keeping old stacks.
        inventory.clear();
        ItemStackHelper.func_191283_b(nbt, inventory);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74780_a("energyStored", energyStored);
        nbt.func_74768_a("progress", progress);
        nbt.func_74780_a("accumulatedEnergyForRecipe", accumulatedEnergyForRecipe);
        nbt.func_74780_a("guiEnergy", gui_EnergyInjected);

        nbt.func_74757_a("isRecipeCached", this.isRecipeCached);
        // The recipe tags are written only when a recipe is cached, which matches the key check on
        // load.
        if (this.isRecipeCached && this.cachedRecipe != null) {
            nbt.func_74772_a("cachedTotalEU", this.cachedRecipe.totalEU);

            NBTTagCompound outputTag = new NBTTagCompound();
            this.cachedRecipeOutputStack.func_77955_b(outputTag);
            nbt.func_74782_a("cachedOutput", outputTag);

            NBTTagCompound inputTag = new NBTTagCompound();
            this.cachedRecipeInputStack.func_77955_b(inputTag);
            nbt.func_74782_a("cachedInput", inputTag);
        }

        nbt.func_74757_a("isCoreActive", coreActiveClient);

        ItemStackHelper.func_191282_a(nbt, inventory);
        return nbt;
    }


    @Override
    public NBTTagCompound func_189517_E_() {
        // The update tag is the full save data, so a client receiving it runs the same load path.
        return func_189515_b(new NBTTagCompound());
    }

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // Each time this packet is built, a NetworkHandler update is also sent.
        NetworkHandler.sendUpdate(this);
        return new SPacketUpdateTileEntity(this.field_174879_c, 0, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        NBTTagCompound compound = pkt.func_148857_g();
        this.func_145839_a(compound);

        if (this.field_145850_b.field_72995_K) {
            this.field_145850_b.func_175704_b(this.field_174879_c, this.field_174879_c);
        }
    }
    public boolean hasRequestedInitialUpdate() {
        return hasRequestedInitialUpdate;
    }

    public void markInitialUpdateRequested() {
        hasRequestedInitialUpdate = true;
    }


    @Override
    public void func_73660_a() {
        // A redstone-powered block idles: transient energy readings are zeroed, and the core state
        // drops to false with a block update if it was on. The cached recipe and its accumulated
        // energy are kept.
        if (field_145850_b.func_175640_z(field_174879_c)) {
            active = false;
            cooldown = 0;
            energyInjectedThisTick = 0;
            gui_EnergyInjected = 0;
            guiEnergySnapshot = 0;
            if (coreActiveClient) {
                updateCoreState(true, false);
            }
            return;
        }
        // On the first tick, progress is rebuilt from the saved energy. For example, 250,000 of
        // 1,000,000 EU gives 25.
        if (justLoaded) {
            justLoaded = false;

            if (accumulatedEnergyForRecipe > 0 && cachedRecipe != null) {
                progress = (int) Math.round(
                        (accumulatedEnergyForRecipe / cachedRecipe.totalEU) * 100.0
                );
            }
        }

        energyInjectedThisTick = 0;
        boolean wasActive = active;
        active = false;
        boolean previousCoreActive = coreActiveClient;
        boolean coreActive = false;

        ItemStack input = inventory.get(0);
        MolecularAssemblerInput newRecipe = input.func_190926_b() ? null : MolecularAssemblerRecipes.INSTANCE.getRecipeForInput(input);
        // A cached recipe takes precedence over a fresh lookup, so a recipe keeps running after
        // slot 0 is emptied or changed.
        MolecularAssemblerInput activeRecipe = (cachedRecipe != null) ? cachedRecipe : newRecipe;


        if (activeRecipe == null) {
            // With no recipe at all, any progress and cache are discarded.
            resetRecipe();
            cooldown = 0;
            updateCoreState(previousCoreActive, false);
            return;
        }

        ItemStack result = activeRecipe.output.func_77946_l();

        // The output must fit: the same item and NBT, within 64 and the item's own stack limit.
        if (!canOutputResult(result)) {
            coreActive = false;
            // Zeroing cooldown here means a recipe blocked during its cooldown completes in the
            // final branch as soon as the output fits again, without waiting out the remaining
            // ticks.
            cooldown = 0;
            updateCoreState(previousCoreActive, coreActive);
            return;
        }
        // Caching removes the input, so it happens only after the output check. If slot 0 holds
        // too few items, the tick ends without changing the core state.
        if (!isRecipeCached && newRecipe != null) {
            if (!cacheRecipe(newRecipe, input)) {
                return;
            }
        }
        // cachedRecipe is non-null from here on: either it was already cached or cacheRecipe has
        // just set it.
        double totalEnergyNeeded = cachedRecipe.totalEU;
        double maxConsumption = Math.min(MAX_EU_PER_TICK, energyStored);

        double energyUsed = 0;

        // For example, with a total of 300,000, nothing accumulated and 1,000,000 stored, one tick
        // pays 300,000, completes the recipe and starts the ten-tick cooldown.
        if (accumulatedEnergyForRecipe < totalEnergyNeeded) {
            double energyLimit = totalEnergyNeeded - accumulatedEnergyForRecipe;
            energyUsed = Math.min(maxConsumption, energyLimit);
            if (energyUsed > 0) {
                active = true;
                coreActive = true;
                energyStored -= energyUsed;
                accumulatedEnergyForRecipe += energyUsed;
                cooldown = 0;

                if (accumulatedEnergyForRecipe >= totalEnergyNeeded) {
                    cooldown = maxCooldown;
                    accumulatedEnergyForRecipe = totalEnergyNeeded;
                    func_70296_d();
                }
            }

        } else if (cooldown > 0) {
            active = true;
            coreActive = true;
            energyUsed = maxConsumption;
            energyStored -= energyUsed;
            cooldown--;
            if (cooldown == 0) {
                finishCraft();
                func_70296_d();
            }
        } else {
            energyUsed = maxConsumption;
            energyStored -= energyUsed;
            if (accumulatedEnergyForRecipe >= totalEnergyNeeded) {
                finishCraft();
            }
        }

        // After finishCraft the accumulated energy is zero, so the amount actually drawn this tick
        // is reported.
        energyInjectedThisTick = (accumulatedEnergyForRecipe < totalEnergyNeeded) ? energyUsed : maxConsumption;
        guiEnergySnapshot = energyInjectedThisTick;


        int oldProgress = progress;
        // Progress is recomputed from the accumulated energy. After a finished craft this makes it
        // 0.
        updateProgress(totalEnergyNeeded);
        if (progress != oldProgress) {
            func_70296_d();
        }

        updateCoreState(previousCoreActive, coreActive);


        if (wasActive != active) {
            func_70296_d();
        }

        if (!field_145850_b.field_72995_K) {
            updateTicker++;
            if (updateTicker >= 5) {
                updateTicker = 0;

                // Only one update is sent per scan, because lastSentEnergy matches the current
                // value after the first matching player.
                for (EntityPlayerMP player : field_145850_b.func_175661_b(EntityPlayerMP.class, p -> true)) {
                    if (player.field_71070_bA instanceof ContainerMolecularAssembler &&
                            ((ContainerMolecularAssembler) player.field_71070_bA).getTile() == this &&
                            energyInjectedThisTick != lastSentEnergy) {

                        lastSentEnergy = energyInjectedThisTick;
                        NetworkHandler.sendUpdate(this);
                    }
                }
            }

            // The server keeps its gui copy in step with the live value every tick.
            gui_EnergyInjected = energyInjectedThisTick;
        }
    }

    /**
     * The output check of the tick and the energy demand: it compares the item, damage and NBT, and
     * respects both the inventory limit of 64 and the item's own max stack size. An empty result
     * always fits.
     */
    private boolean canOutputResult(ItemStack resultStack) {
        if (resultStack.func_190926_b()) {
            return true;
        }

        ItemStack currentOutput = inventory.get(1);

        if (currentOutput.func_190926_b()) {
            return true;
        }

        if (!currentOutput.func_77969_a(resultStack)) {
            return false;
        }

        if (!ItemStack.func_77970_a(currentOutput, resultStack)) {
            return false;
        }

        // For example, 60 already in the slot plus 8 produced gives 68, which exceeds 64, so the
        // result does not fit.
        int newCount = currentOutput.func_190916_E() + resultStack.func_190916_E();
        return newCount <= this.func_70297_j_() && newCount <= currentOutput.func_77976_d();
    }

    /**
     * Clears only the recipe and its progress. The stored energy and the gui name fields are left
     * as they are.
     */
    private void resetRecipe() {
        progress = 0;
        accumulatedEnergyForRecipe = 0;
        cachedRecipe = null;
        isRecipeCached = false;
        cachedRecipeInputStack = ItemStack.field_190927_a;
        cachedRecipeOutputStack = ItemStack.field_190927_a;
    }

    /**
     * Caches a recipe and takes its input amount from the slot. It fails without side effects when
     * the slot has too few items or the output would not fit.
     */
    private boolean cacheRecipe(MolecularAssemblerInput recipe, ItemStack input) {
        int requiredAmount = recipe.input.getAmount();

        if (input.func_190916_E() < requiredAmount) {
            return false;
        }

        ItemStack result = recipe.output.func_77946_l();

        if (!canOutputResult(result)) {
            return false;
        }

        cachedRecipe = recipe;
        isRecipeCached = true;
        // The copy is taken before shrinking, so it keeps the full count. For example, 10 items
        // with an amount of 4 cache a stack of 10 and leave 6 in the slot.
        cachedRecipeInputStack = input.func_77946_l();
        cachedRecipeOutputStack = result.func_77946_l();
        input.func_190918_g(requiredAmount);

        gui_InputName = cachedRecipeInputStack.func_82833_r();
        gui_OutputName = cachedRecipeOutputStack.func_82833_r();
        gui_IsRecipeCached = true;
        gui_IsOutputCached = true;

        // The block update with flag 3 pushes the new cache state to clients at once.
        field_145850_b.func_184138_a(field_174879_c, field_145850_b.func_180495_p(field_174879_c), field_145850_b.func_180495_p(field_174879_c), 3);
        func_70296_d();
        return true;
    }



    /**
     * Rounds to the nearest percent; for example, 1 of 3 gives 33. A zero total counts as
     * complete.
     */
    private void updateProgress(double totalEnergy) {
        if (totalEnergy > 0) {
            this.progress = (int) Math.round((accumulatedEnergyForRecipe / totalEnergy) * 100.0);
        } else {
            this.progress = maxProgress;
        }
    }

    /**
     * Relies on the tick's canOutputResult check having passed this same tick. It then either
     * places a copy of the output or grows the existing stack by the output count.
     */
    private void finishCraft() {
        ItemStack result = cachedRecipe.output.func_77946_l();
        ItemStack currentOutput = inventory.get(1);

        if (currentOutput.func_190926_b()) {
            inventory.set(1, result);
        } else {
            currentOutput.func_190917_f(result.func_190916_E());
        }

        resetRecipe();
        func_70296_d();
    }

    /**
     * The field is always overwritten, but a block update and save are sent only when the state
     * flips.
     */
    private void updateCoreState(boolean previousState, boolean currentState) {
        coreActiveClient = currentState;
        if (previousState != currentState) {

            field_145850_b.func_184138_a(field_174879_c, field_145850_b.func_180495_p(field_174879_c), field_145850_b.func_180495_p(field_174879_c), 3);
            func_70296_d();
        }
    }

    @Override
    public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side) {
        return true;
    }

    @Override
    public boolean isEnergyConnected(EnumFacing side) {
        return true;
    }

    /**
     * Asks for all free buffer space, but only when the machine is unpowered and a cached or
     * matching recipe can place its output; otherwise it asks for 0. For example, with 400,000
     * stored the demand is 600,000.
     */
    @Override
    public double getDemandedEnergy() {
        if (field_145850_b.func_175640_z(field_174879_c)) {
            return 0;
        }
        if (energyStored >= maxEnergy) {
            return 0;
        }

        if (isRecipeCached && cachedRecipe != null) {
            if (!canOutputResult(cachedRecipe.output)) {
                return 0;
            }
            return maxEnergy - energyStored;
        }

        ItemStack inputStack = inventory.get(0);
        if (inputStack.func_190926_b()) {
            return 0;
        }

        MolecularAssemblerInput recipe = MolecularAssemblerRecipes.INSTANCE.getRecipeForInput(inputStack);
        if (recipe != null && canOutputResult(recipe.output)) {
            return maxEnergy - energyStored;
        }

        return 0;
    }

    @Override
    public int getSinkTier() {
        // The sink accepts tier 6 from the network.
        return 6;
    }

    @Override
    public double injectEnergy(EnumFacing directionFrom, double amount, double voltage) {
        double accepted = Math.min(maxEnergy - energyStored, amount);
        energyStored += accepted;
        energyInjectedThisTick += accepted;
        return amount - accepted;
    }

    @Override
    public boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing direction) {
        return false;
    }

    @Override
    public int getSourceTier() {
        return 0;
    }

    @Override
    public double getOfferedEnergy() {
        return 0;
    }

    @Override
    public void drawEnergy(double amount) {
    }

    @Override
    public int func_70302_i_() {
        return inventory.size();
    }

    @Override
    public boolean func_191420_l() {
        for (ItemStack stack : inventory) {
            if (!stack.func_190926_b()) return false;
        }
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return inventory.get(index);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = ItemStackHelper.func_188382_a(inventory, index, count);
        if (!stack.func_190926_b()) func_70296_d();
        return stack;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = ItemStackHelper.func_188383_a(inventory, index);
        if (!stack.func_190926_b()) func_70296_d();
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        inventory.set(index, stack);
        func_70296_d();
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return !func_145837_r() && player.func_70092_e(field_174879_c.func_177958_n() + 0.5, field_174879_c.func_177956_o() + 0.5, field_174879_c.func_177952_p() + 0.5) <= 64;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {
    }

    @Override
    public void func_174886_c(EntityPlayer player) {
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    @Override
    public void func_174888_l() {
        inventory.clear();
    }

    @Override
    public String func_70005_c_() {
        return "Molecular Assembler";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentString(func_70005_c_());
    }

    @Override
    public int func_174887_a_(int id) {
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {
    }

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public int[] func_180463_a(EnumFacing side) {
        EnumFacing facing = getFacing();

        if (side == EnumFacing.DOWN || side == facing) {
            return new int[]{1};
        }

        return new int[]{0};
    }

    @Override
    public boolean func_180462_a(int index, ItemStack stack, @Nullable EnumFacing side) {
        if (index != 0) return false;
        MolecularAssemblerInput recipe = MolecularAssemblerRecipes.INSTANCE.getRecipeForInput(stack);
        return recipe != null;
    }

    @Override
    public boolean func_180461_b(int index, ItemStack stack, EnumFacing side) {
        return index == 1;
    }



    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        // Item handlers exist only for real faces; a null facing gets none.
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return facing != null;
        }
        return super.hasCapability(capability, facing);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY && facing != null) {
            return (T) itemHandler[facing.ordinal()];
        }
        return super.getCapability(capability, facing);
    }
    /**
     * Reads the block's FACING property. It falls back to NORTH when the block is another type or
     * lacks that property.
     */
    public EnumFacing getFacing() {
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        if (state.func_177230_c() instanceof BlockMolecularAssembler &&
                state.func_177228_b().containsKey(BlockMolecularAssembler.FACING)) {
            return state.func_177229_b(BlockMolecularAssembler.FACING);
        }
        return EnumFacing.NORTH;
    }

    @SideOnly(Side.CLIENT)
    public void setCachedRecipeInputStack(ItemStack stack) {
        this.cachedRecipeInputStack = stack;
    }

    @SideOnly(Side.CLIENT)
    public void setCachedRecipeOutputStack(ItemStack stack) {
        this.cachedRecipeOutputStack = stack;
    }


    @SideOnly(Side.CLIENT)
    public void setGuiActive(boolean active) {
        this.active = active;
    }



    @SideOnly(Side.CLIENT)
    public int getCoreTicker() {
        return coreTicker;
    }

    @SideOnly(Side.CLIENT)
    public void incrementCoreTicker() {
        coreTicker++;
        if (coreTicker > 160) coreTicker = 0;
        if (coreTicker % 20 == 0)

            System.out.println("Core ticker = " + coreTicker);
    }

    public boolean isActive() {
        return active;
    }

    @SideOnly(Side.CLIENT)
    public void setGuiEnergyInjected(double value) {
        this.gui_EnergyInjected = value;
    }
    @SideOnly(Side.CLIENT)
    public boolean isCoreActiveClient() {
        return coreActiveClient;
    }

    @SideOnly(Side.CLIENT)
    public void setCoreActiveClient(boolean active) {
        this.coreActiveClient = active;
        this.coreStateReceived = true;
    }

    @SideOnly(Side.CLIENT)
    public void setGuiOutputName(String name) {
        this.gui_OutputName = name;
    }

    @SideOnly(Side.CLIENT)
    public void setGuiIsOutputCached(boolean cached) {
        this.gui_IsOutputCached = cached;
    }
    @SideOnly(Side.CLIENT)
    public void setGuiIsRecipeCached(boolean cached) {
        this.gui_IsRecipeCached = cached;
    }

    @SideOnly(Side.CLIENT)
    public void setGuiInputName(String name) {
        this.gui_InputName = name;
    }
    @SideOnly(Side.CLIENT)
    public void setGuiTotalEnergyNeeded(double energy) {
        this.gui_TotalEnergyNeeded = energy;
    }

    public boolean isRecipeCached() {
        return isRecipeCached;
    }

    @SideOnly(Side.CLIENT)
    public boolean isGuiRecipeCached() {
        return gui_IsRecipeCached;
    }

    @SideOnly(Side.CLIENT)
    public boolean isGuiOutputCached() {
        return gui_IsOutputCached;
    }

    @SideOnly(Side.CLIENT)
    public String getGuiOutputName() {
        if (gui_IsOutputCached && cachedRecipeOutputStack != null && !cachedRecipeOutputStack.func_190926_b()) {
            return cachedRecipeOutputStack.func_82833_r();
        } else if (gui_IsOutputCached && gui_OutputName != null && !gui_OutputName.isEmpty()) {
            return gui_OutputName;
        }
        return "";
    }

    public ItemStack getInputStack() {
        return inventory.get(0);
    }

    public ItemStack getOutputStack() {
        return inventory.get(1);
    }

    public ItemStack getCachedRecipeOutputStack() {
        // Never returns null; a missing stack becomes the empty stack.
        return cachedRecipeOutputStack != null ? cachedRecipeOutputStack : ItemStack.field_190927_a;
    }

    public double getEnergyStored() {
        return energyStored;
    }
    public double getGuiEnergySnapshot() {
        return guiEnergySnapshot;
    }

    public double getLastTickEnergyInjected() {
        // The client reads its synced copy, while the server reads the live value of the current
        // tick.
        return field_145850_b.field_72995_K ? gui_EnergyInjected : energyInjectedThisTick;
    }

    public int getProgress() {
        return progress;
    }



    /**
     * Server-only; it returns null on the client. Unlike the tick, it prefers a fresh lookup for
     * slot 0 over the cached recipe.
     */
    private MolecularAssemblerInput getActiveRecipe() {
        if (field_145850_b.field_72995_K) return null;

        ItemStack input = inventory.get(0);
        MolecularAssemblerInput recipe = null;

        if (!input.func_190926_b()) {
            recipe = MolecularAssemblerRecipes.INSTANCE.getRecipeForInput(input);
        }

        if (recipe == null && isRecipeCached && cachedRecipe != null) {
            recipe = cachedRecipe;
        }

        return recipe;
    }



    public String getActiveInputName() {
        // On the client the synced name is used only when no input stack has been synced. On the
        // server a name is returned only while a recipe is cached.
        if (field_145850_b.field_72995_K) {
            if (cachedRecipeInputStack != null && !cachedRecipeInputStack.func_190926_b()) {
                return cachedRecipeInputStack.func_82833_r();
            } else if (gui_IsRecipeCached && gui_InputName != null && !gui_InputName.isEmpty()) {
                return gui_InputName;
            }
            return "";
        } else {
            if (isRecipeCached && cachedRecipeInputStack != null && !cachedRecipeInputStack.func_190926_b()) {
                return cachedRecipeInputStack.func_82833_r();
            }
            return "";
        }
    }

    public List<IMolecularAssemblerRecipeManager.Input> getRecipes() {
        return MolecularAssemblerRecipeManager.getInstance().getAllRecipes();
    }

    public double getTotalEnergyNeeded() {
        // The client returns the synced total, and the server returns the cached recipe's total,
        // or 0 when none is cached.
        if (field_145850_b.field_72995_K) {
            return gui_TotalEnergyNeeded;
        }

        if (isRecipeCached && cachedRecipe != null) {
            return cachedRecipe.totalEU;
        }
        return 0;
    }

    public double getEnergyPerTick() {
        double totalEU = getTotalEnergyNeeded();
        if (totalEU > 0) {
            // Spreads the total over 100 steps, capped at the per-tick limit; for example, 300,000
            // EU gives 3,000.
            return Math.min(totalEU / 100.0, MAX_EU_PER_TICK);
        }
        return 0;
    }

    public int getProgressPercent() {
        if (progress == 0) return 0;
        // Scales the percentage by 100 over 100; for example, 50 gives 50.
        return (int) ((progress / 100.0) * 100);
    }

    public ItemStack getCachedRecipeInputStack() {
        return cachedRecipeInputStack;
    }


    public int getProgressScaled(int scale) {
        // Truncates toward zero; for example, progress 50 with a scale of 24 gives 12.
        return (int) ((progress / 100.0) * scale);
    }

}
