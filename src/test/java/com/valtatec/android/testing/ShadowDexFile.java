package com.valtatec.android.testing;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no dex file behind the app, so Sugar ORM's scan for its record classes
 * (new DexFile(sourceDir).entries()) finds nothing and fails. This shadow lists, from the class
 * path, the app's classes whose class file names Sugar's record class, as the dex file would.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    private static final String PACKAGE = "com/valtatec/android";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources(PACKAGE);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            Path base = new File(url.getPath()).toPath().getParent().getParent().getParent();
            try (Stream<Path> files = Files.walk(base.resolve(PACKAGE))) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                    try {
                        if (new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1).contains("com/orm/SugarRecord")) {
                            String name = base.relativize(p).toString();
                            names.add(name.substring(0, name.length() - 6).replace(File.separatorChar, '.'));
                        }
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
        return Collections.enumeration(names);
    }
}
