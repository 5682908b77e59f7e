// Stand-in for Minecraft 1.15.2's EnchantmentHelper (enchantments kept in the tag as id and lvl), so the mod runs here.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    private static String key(ItemStack stack) {
        return stack.func_77973_b() == Items.field_151134_bR ? "StoredEnchantments" : "Enchantments";
    }

    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
        if (stack.func_77978_p() != null) {
            ListNBT list = stack.func_77978_p().func_150295_c(key(stack), 10);
            for (int i = 0; i < list.size(); i++) {
                Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(list.func_150305_b(i).func_74779_i("id")));
                if (enchantment != null)
                    enchantments.put(enchantment, list.func_150305_b(i).func_74762_e("lvl"));
            }
        }
        return enchantments;
    }

    public static void func_82782_a(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        ListNBT list = new ListNBT();
        enchantments.forEach((enchantment, level) -> {
            CompoundNBT entry = new CompoundNBT();
            entry.func_74778_a("id", String.valueOf(enchantment.getRegistryName()));
            entry.func_74777_a("lvl", level.shortValue());
            list.add(entry);
        });
        // On a book the game instead merges each entry into the stored list, keeping the higher
        // level, and an empty map never removes that list; here it is simply replaced or removed.
        if (list.isEmpty())
            stack.func_196082_o().func_82580_o(key(stack));
        else
            stack.func_196082_o().func_218657_a(key(stack), list);
    }

    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        return func_82781_a(stack).getOrDefault(enchantment, 0);
    }

    /**
     * These give 0 or do nothing, where the game applies the enchantments on the stack or entity.
     */
    public static float func_152377_a(ItemStack stack, CreatureAttribute attribute) {
        return 0;
    }

    public static int func_77501_a(LivingEntity entity) {
        return 0;
    }

    public static int func_90036_a(LivingEntity entity) {
        return 0;
    }

    public static float func_191527_a(LivingEntity entity) {
        return 0;
    }

    public static void func_151384_a(LivingEntity user, Entity attacker) {
    }

    public static void func_151385_b(LivingEntity user, Entity target) {
    }
}
