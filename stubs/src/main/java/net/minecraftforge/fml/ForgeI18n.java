// Stand-in for Forge's ForgeI18n (1.15.2), so the mod runs here: keys from the loaded en_us files.
package net.minecraftforge.fml;

import java.text.MessageFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ForgeI18n {
    private static final Map<String, String> i18n = new ConcurrentHashMap<>();

    public static void loadLanguageData(Map<String, String> properties) {
        i18n.putAll(properties);
    }

    public static String getPattern(String key) {
        return i18n.getOrDefault(key, key);
    }

    public static String parseMessage(String key, Object... args) {
        String pattern = getPattern(key);
        try {
            return new MessageFormat(pattern).format(args);
        } catch (IllegalArgumentException e) {
            return pattern;
        }
    }
}
