/*
 * Starts the mod through TestHost.world and then counts the mod's entries in several Forge
 * registries. It also checks the client bindings: key bindings, the turret renderer, render layers
 * and the message types of the network channel. Counts run through mine, so entries from other
 * namespaces never change them.
 */
package dev.buildtool.finetech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.buildtool.finetech.turret.TurretRenderer;
import dev.buildtool.satako.Satako;

import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

/** Loading the mod registers everything it offers and binds the client side. */
class ModLoadTest {
    /**
     * A registry name whose namespace is not FT.ID is dropped before filter is applied.
     */
    private static <V extends ForgeRegistryEntry<V>> long mine(IForgeRegistry<V> registry, Predicate<V> filter) {
        return registry.getValues().stream().filter(v -> v.getRegistryName().func_110624_b().equals(FT.ID)).filter(filter).count();
    }

    @Test
    void loadingRegistersTheModsObjects() {
        // Loading happens inside world(); the returned world itself is not used here.
        TestHost.world();
        assertEquals(14, mine(ForgeRegistries.BLOCKS, block -> true));
        // The mod has 14 blocks but 13 block items, a difference of one; blue_fire is checked to
        // have no item at all.
        assertEquals(13, mine(ForgeRegistries.ITEMS, item -> item instanceof BlockItem));
        assertNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(FT.ID, "blue_fire")));
        assertEquals(FineItems.scanner, ForgeRegistries.ITEMS.getValue(new ResourceLocation(FT.ID, "scanner")));
        // Items are split by whether they are BlockItem, so 13 and 23 together make every item in
        // the namespace.
        assertEquals(23, mine(ForgeRegistries.ITEMS, item -> !(item instanceof BlockItem)));
        // Only container types that also have a screen factory are counted, so a container
        // registered without its screen would drop the count below 8.
        assertEquals(8, mine(ForgeRegistries.CONTAINERS, type -> ScreenManager.getFactories().containsKey(type)));
        assertEquals(6, mine(ForgeRegistries.TILE_ENTITIES, type -> true));
        assertEquals(Entities.TURRET, ForgeRegistries.ENTITIES.getValue(new ResourceLocation(FT.ID, "turret")));
        assertEquals(FineEnchantments.veinmining, ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(FT.ID, "vein_mining")));
        assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(FT.ID, "repeater_collects_ammo")));
        // Matches key descriptions starting with Launch, plus the one named Open launcher; six in
        // all.
        assertEquals(6, ClientRegistry.getKeyBindings().stream().filter(key -> key.func_151464_g().startsWith("Launch") || key.func_151464_g().equals("Open launcher")).count());
        assertInstanceOf(TurretRenderer.class, RenderingRegistry.createRenderer(Entities.TURRET));
        // The render layer table holds two entries.
        assertEquals(2, RenderTypeLookup.getRenderLayers().size());
        // Six message types are registered on FT.CHANNEL.
        assertEquals(6, FT.CHANNEL.getMessageTypes().size());
        assertNotNull(Satako.CHANNEL);
    }
}
