/*
 * Registers the mod's items with the Forge item registry when the item registry event fires, and
 * keeps the items other code refers to in static fields. A creative tab, a tool tier and an armor
 * material are held as instance fields, and they feed the properties and constructors of the items
 * built in registerItems. Each item gets its id through registerItem under the fine_technology
 * namespace. The tab reads flightThingy and the tier and material read fineIngot only when their
 * methods run, so they give usable results only after registerItems has assigned those fields. The
 * turret entity type is also created here, just before its spawn egg.
 */
package dev.buildtool.finetech;

import dev.buildtool.finetech.finebag.FineBag;
import dev.buildtool.finetech.igniter.Igniter;
import dev.buildtool.finetech.items.Drainer;
import dev.buildtool.finetech.items.FineShears;
import dev.buildtool.finetech.items.ObjectMover;
import dev.buildtool.finetech.items.SkinningKnife;
import dev.buildtool.finetech.launcher.Launcher;
import dev.buildtool.finetech.scanner.ScannerItem;
import dev.buildtool.finetech.strongchest.ChestUpgrade;
import dev.buildtool.finetech.trader.Trader;
import dev.buildtool.finetech.turret.Turret;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.AxeItem;
import net.minecraft.item.BlockItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.ShovelItem;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class FineItems
{
    /**
     * These static references are assigned inside registerItems and stay null until it runs; the
     * tab icon, the tier and the armor material reach the items through them.
     */
    public static Item flightThingy;
    public static Item fineIngot;
    public static Item fineBag;
    public static Item fineDust;
    /**
     * Kept with their own types, since registerItem returns the exact subtype it was given.
     */
    public static Launcher launcher;
    public static ScannerItem scanner;
    public static Trader trader;
    public static SpawnEggItem turretSpawner;

    /**
     * One tab per FineItems object. defaultProperties attaches it to every item built from it, and
     * every item in registerItems is built from it, directly or through singleItem.
     */
    final ItemGroup items = new ItemGroup("fine_technology items") {
        @Override public ItemStack func_78016_d() {
            // A new stack is built on each call from whatever flightThingy holds at that moment,
            // so the icon depends on registerItems having run.
            return new ItemStack(flightThingy);
        }
    };

    /**
     * Tier shared by the four tools. Every value is a fixed constant except the ingredient.
     */
    IItemTier fineTool = new IItemTier() {
        @Override public int func_200926_a() {return 905;}
        @Override public float func_200928_b() {return 7;}
        @Override public float func_200929_c() {return 2.5f;}
        @Override public int func_200925_d() {return 2;}
        @Override public int func_200927_e() {return 12;}
        // fineIngot is read when this method is called, not when the tier is built, so the
        // ingredient holds the ingot only after registerItems has assigned it.
        @Override public Ingredient func_200924_f() {return Ingredient.func_199804_a(new IItemProvider[]{fineIngot});}
    };

    /**
     * The per-slot numbers come from switch tables. For example, CHEST gives 168 from the first
     * method and 7 from the second. A slot not listed, such as a hand slot, reaches the default
     * branch and gives 0 from both.
     */
    IArmorMaterial fineArmor = new IArmorMaterial() {
        @Override public int func_200896_a(EquipmentSlotType slotIn) {
            switch (slotIn) {
                case FEET:
                    return 72;
                case HEAD:
                    return 144;
                case CHEST:
                    return 168;
                case LEGS:
                    return 84;
                default:
                    return 0;
            }
        }
        @Override public int func_200902_b(EquipmentSlotType slotIn) {
            switch (slotIn) {
                case FEET:
                    return 3;
                case HEAD:
                    return 6;
                case CHEST:
                    return 7;
                case LEGS:
                    return 4;
                default:
                    return 0;
            }
        }
        @Override public int func_200900_a() {return 10;}
        @Override public SoundEvent func_200899_b() {return SoundEvents.field_187713_n;}
        // Like the tool tier, this reads fineIngot lazily and needs registration to have run
        // first.
        @Override public Ingredient func_200898_c() {return Ingredient.func_199804_a(new IItemProvider[]{fineIngot});}
        @Override public String func_200897_d() {return "fine";}
        @Override public float func_200901_e() {return 0f;}
    };

    /**
     * Being an instance method, this is reached through a FineItems object subscribed to the event
     * bus. It fills the static fields as it goes, so they are set only after this event.
     */
    @SubscribeEvent
    public void registerItems(final RegistryEvent.Register<Item> itemRegister) {
        // This local shadows the ItemGroup field of the same name inside this method only;
        // defaultProperties still reads the field.
        final IForgeRegistry<Item> items = itemRegister.getRegistry();

        flightThingy = registerItem(new Item(singleItem()), "flight_thingy", items);

        fineIngot = registerItem(new Item(defaultProperties()), "fine_ingot", items);

        fineDust = registerItem(new Item(defaultProperties()), "fine_dust", items);

        // The four pieces share fineArmor and differ only by slot, which picks the branch taken in
        // the material's switch tables.
        registerItem(new ArmorItem(fineArmor, EquipmentSlotType.CHEST, singleItem()), "fine_chestplate", items);
        registerItem(new ArmorItem(fineArmor, EquipmentSlotType.FEET, singleItem()), "fine_boots", items);
        registerItem(new ArmorItem(fineArmor, EquipmentSlotType.HEAD, singleItem()), "fine_helmet", items);
        registerItem(new ArmorItem(fineArmor, EquipmentSlotType.LEGS, singleItem()), "fine_leggings", items);

        // The axe, pickaxe, shovel and sword share fineTool and carry identical right-click
        // overrides, so behaviour changed in one body is not picked up by the other three.
        registerItem(new AxeItem(fineTool, 5, -3, singleItem()) {
            // with an empty off hand, places the first light-emitting block item from the inventory
            @Override
            public ActionResultType func_195939_a(ItemUseContext context) {
                PlayerEntity player = context.func_195999_j();
                Hand hand = context.func_221531_n();
                // A failed guard, or a scan with no successful placement, falls through to the
                // parent behaviour at the bottom.
                if (player != null) {
                    if (hand == Hand.MAIN_HAND) {
                        if (player.func_184592_cb().func_190926_b()) {
                            Direction dir = context.func_196000_l();
                            BlockPos pos = context.func_195995_a();
                            // Slots are scanned in index order from 0 up to the inventory size, so
                            // the first qualifying stack wins. For example, if slot 3 holds a
                            // qualifying block item whose placement succeeds, no slot after 3 is
                            // checked; if that placement fails, the scan moves on to slot 4.
                            for(int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
                                ItemStack slotStack = player.field_71071_by.func_70301_a(slot);
                                if (slotStack.func_77973_b() instanceof BlockItem) {
                                    BlockItem blockItem = (BlockItem) slotStack.func_77973_b();
                                    // The check uses the block's default state, not the state the
                                    // placement might produce.
                                    BlockState state = blockItem.func_179223_d().func_176223_P();
                                    if (blockItem.func_179223_d().func_149750_m(state) > 0) {
                                        // Placement is tried through a new context that names the
                                        // off hand, which the guard above requires to be empty.
                                        // Its hit result reuses the original context's vector,
                                        // direction and position.
                                        ActionResultType result = blockItem.func_195939_a(new ItemUseContext(player, Hand.OFF_HAND, new BlockRayTraceResult(context.func_221532_j(), dir, pos, false)));
                                        if (result == ActionResultType.SUCCESS) {
                                            // func_190918_g(1) is applied to the source slot's
                                            // stack, not to the off-hand stack named in the
                                            // context. The method then returns at once, so at most
                                            // one block is used per click.
                                            slotStack.func_190918_g(1);
                                            return ActionResultType.SUCCESS;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return super.func_195939_a(context);
            }
        }, "fine_axe", items);
        // Same scan-and-place override as the axe, with the pickaxe's own numbers passed to its
        // constructor.
        registerItem(new PickaxeItem(fineTool, 1, -2.8f, singleItem()) {
            // with an empty off hand, places the first light-emitting block item from the inventory
            @Override
            public ActionResultType func_195939_a(ItemUseContext context) {
                PlayerEntity player = context.func_195999_j();
                Hand hand = context.func_221531_n();
                if (player != null) {
                    if (hand == Hand.MAIN_HAND) {
                        if (player.func_184592_cb().func_190926_b()) {
                            Direction dir = context.func_196000_l();
                            BlockPos pos = context.func_195995_a();
                            for(int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
                                ItemStack slotStack = player.field_71071_by.func_70301_a(slot);
                                if (slotStack.func_77973_b() instanceof BlockItem) {
                                    BlockItem blockItem = (BlockItem) slotStack.func_77973_b();
                                    BlockState state = blockItem.func_179223_d().func_176223_P();
                                    if (blockItem.func_179223_d().func_149750_m(state) > 0) {
                                        ActionResultType result = blockItem.func_195939_a(new ItemUseContext(player, Hand.OFF_HAND, new BlockRayTraceResult(context.func_221532_j(), dir, pos, false)));
                                        if (result == ActionResultType.SUCCESS) {
                                            slotStack.func_190918_g(1);
                                            return ActionResultType.SUCCESS;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return super.func_195939_a(context);
            }
        }, "fine_pickaxe", items);
        // Same scan-and-place override as the axe, with the shovel's own numbers passed to its
        // constructor.
        registerItem(new ShovelItem(fineTool, 1.5f, -3f, singleItem()) {
            // with an empty off hand, places the first light-emitting block item from the inventory
            @Override
            public ActionResultType func_195939_a(ItemUseContext context) {
                PlayerEntity player = context.func_195999_j();
                Hand hand = context.func_221531_n();
                if (player != null) {
                    if (hand == Hand.MAIN_HAND) {
                        if (player.func_184592_cb().func_190926_b()) {
                            Direction dir = context.func_196000_l();
                            BlockPos pos = context.func_195995_a();
                            for(int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
                                ItemStack slotStack = player.field_71071_by.func_70301_a(slot);
                                if (slotStack.func_77973_b() instanceof BlockItem) {
                                    BlockItem blockItem = (BlockItem) slotStack.func_77973_b();
                                    BlockState state = blockItem.func_179223_d().func_176223_P();
                                    if (blockItem.func_179223_d().func_149750_m(state) > 0) {
                                        ActionResultType result = blockItem.func_195939_a(new ItemUseContext(player, Hand.OFF_HAND, new BlockRayTraceResult(context.func_221532_j(), dir, pos, false)));
                                        if (result == ActionResultType.SUCCESS) {
                                            slotStack.func_190918_g(1);
                                            return ActionResultType.SUCCESS;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return super.func_195939_a(context);
            }
        }, "fine_shovel", items);
        // Same scan-and-place override as the axe, with the sword's own numbers passed to its
        // constructor.
        registerItem(new SwordItem(fineTool, 3, -2.4f, singleItem()) {
            // with an empty off hand, places the first light-emitting block item from the inventory
            @Override
            public ActionResultType func_195939_a(ItemUseContext context) {
                PlayerEntity player = context.func_195999_j();
                Hand hand = context.func_221531_n();
                if (player != null) {
                    if (hand == Hand.MAIN_HAND) {
                        if (player.func_184592_cb().func_190926_b()) {
                            Direction dir = context.func_196000_l();
                            BlockPos pos = context.func_195995_a();
                            for(int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
                                ItemStack slotStack = player.field_71071_by.func_70301_a(slot);
                                if (slotStack.func_77973_b() instanceof BlockItem) {
                                    BlockItem blockItem = (BlockItem) slotStack.func_77973_b();
                                    BlockState state = blockItem.func_179223_d().func_176223_P();
                                    if (blockItem.func_179223_d().func_149750_m(state) > 0) {
                                        ActionResultType result = blockItem.func_195939_a(new ItemUseContext(player, Hand.OFF_HAND, new BlockRayTraceResult(context.func_221532_j(), dir, pos, false)));
                                        if (result == ActionResultType.SUCCESS) {
                                            slotStack.func_190918_g(1);
                                            return ActionResultType.SUCCESS;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return super.func_195939_a(context);
            }
        }, "fine_sword", items);
        // Items built from singleItem and then func_200918_c replace the 0 set in
        // defaultProperties with their own value, here 200.
        registerItem(new FineShears(singleItem().func_200918_c(200)), "fine_shears", items);

        // Bag
        fineBag = registerItem(new FineBag(singleItem()), "fine_bag", items);

        // Drainer
        registerItem(new Drainer(singleItem().func_200918_c(50000)), "drainer", items);

        // Igniter
        registerItem(new Igniter(singleItem().func_200918_c(128)), "igniter", items);

        // Launcher
        launcher = registerItem(new Launcher(singleItem().func_200918_c(700)), "launcher", items);

        // Trader
        trader = registerItem(new Trader(singleItem().func_200918_c(40)), "trader", items);

        // Scanner
        scanner = registerItem(new ScannerItem(singleItem().func_200918_c(100)), "scanner", items);

        // Chest upgrade
        registerItem(new ChestUpgrade(defaultProperties().func_200917_a(16)), "chest_upgrade", items);


        // Like the chest upgrade above, which replaces the 64 with 16 through func_200917_a, these
        // two items are kept in no static field here.
        registerItem(new ObjectMover(singleItem().func_200918_c(41)), "object_mover", items);
        registerItem(new SkinningKnife(singleItem().func_200918_c(90)), "skinning_knife", items);

        // The type must exist before the egg on the next line is built, because the SpawnEggItem
        // constructor receives whatever Entities.TURRET holds at that moment. Turret::new is the
        // factory the type uses to create turret instances.
        Entities.TURRET = new EntityType<>(Turret::new, EntityClassification.MISC, true, true, true, false, EntitySize.func_220311_c(0.9f, 1.9f));
        // The two hex ints are the egg's colours.
        turretSpawner = registerItem(new SpawnEggItem(Entities.TURRET, 0xD5A3E7, 0x58C1B7, defaultProperties()), "turret_spawner", items);

        // A plain item with default properties, referenced by no field.
        registerItem(new Item(defaultProperties()), "logic_circuit", items);
    }

    /**
     * Names the item fine_technology:idr, registers it and hands back the same object typed as I.
     * Callers such as the Launcher and Trader assignments therefore keep their subtype without a
     * cast. For example, fine_axe becomes fine_technology:fine_axe.
     */
    private <I extends Item> I registerItem(I item, String idr, IForgeRegistry<Item> items) {
        item.setRegistryName("fine_technology", idr);
        items.register(item);
        return item;
    }

    private Item.Properties defaultProperties() {
        // Each call builds a new Properties object, so a caller's later changes affect only its
        // own item. The group here is the ItemGroup field, not the registry local of
        // registerItems.
        return new Item.Properties().func_200916_a(items).func_200918_c(0).func_200917_a(64);
    }

    private Item.Properties singleItem() {
        // Calls func_200917_a again with 1, replacing the 64 set in defaultProperties while
        // keeping the tab and the 0.
        return defaultProperties().func_200917_a(1);
    }
}
