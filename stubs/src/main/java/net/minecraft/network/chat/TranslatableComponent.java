// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a chat text translated through the en_us.json files on the classpath.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class TranslatableComponent extends BaseComponent {
    private static Map<String, String> lang;
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key) {
        this(key, new Object[0]);
    }

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String getContents() {
        String format = language().getOrDefault(key, key);
        try {
            // String.format accepts any Java conversion, while Minecraft's formatter accepts only
            // %s, %n$s and %% and shows the raw text for others.
            return String.format(format, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray());
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    /**
     * Only en_us.json files under assets on the classpath are read, once and then cached; a later
     * file overwrites an earlier key.
     */
    private static synchronized Map<String, String> language() {
        if (lang != null) return lang;
        lang = new HashMap<>();
        try {
            Enumeration<URL> roots = TranslatableComponent.class.getClassLoader().getResources("assets");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (JarEntry e : java.util.Collections.list(jar.entries()))
                        if (e.getName().matches("assets/[^/]+/lang/en_us\\.json")) read(jar.getInputStream(e));
                } else {
                    File[] dirs = new File(root.toURI()).listFiles();
                    for (File dir : dirs == null ? new File[0] : dirs) {
                        File f = new File(dir, "lang/en_us.json");
                        if (f.isFile()) read(new java.io.FileInputStream(f));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the language files", e);
        }
        return lang;
    }

    private static void read(InputStream in) throws java.io.IOException {
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
        }
    }
}
