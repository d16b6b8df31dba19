// Plain stand-in for Minecraft's Language, not the real class: the en_us translations of the loaded
// namespaces, read from assets/<namespace>/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> translations = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    /**
     * Only en_us is read, and only for the namespaces passed here; a namespace with no file adds
     * nothing.
     */
    public void load(String namespace) {
        try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            translations.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }
}
