/*
 * Prepares Android library archives for a Maven build: main reads the AAR lists in the build dir,
 * unpacks each AAR, copies its jars' classes into a class folder with support-library type names
 * rewritten, and then runs aapt once. TYPES must be loaded from the jetifier-core jar first,
 * because both the class rewrite (jetify) and the resource rewrite (fixResources) look names up
 * through mapType. Main AARs supply classes, patched res folders and manifest packages to the aapt
 * call, while test-only AARs supply classes to test-classes only. aapt then writes R sources for
 * the app and each found library package, plus the packaged resources file.
 */
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build helper: Maven puts no AAR on a class path. This unpacks the AARs that
 * dependency:build-classpath listed, puts their classes in the class folders (support-library
 * names rewritten to androidx names, as Jetifier does), and runs aapt once over the app's and the
 * AARs' resources to make R and the resource package that Robolectric reads.
 * Arguments: project dir, build dir, framework-res.apk.
 */
public class AarPrep {
    /**
     * Slash-separated support type name to its androidx name; stays empty when no jetifier-core
     * jar is found, and then every name passes through unchanged.
     */
    static final Map<String, String> TYPES = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        loadTypeMap(target.resolve("build-tools"));
        List<Path> main = list(target.resolve("aar-main.txt"));
        // The set drops duplicates and keeps list order; removing the main entries means an AAR on
        // both lists is unpacked only once, into classes.
        Set<Path> testOnly = new LinkedHashSet<>(list(target.resolve("aar-test.txt")));
        testOnly.removeAll(main);

        List<String> resArgs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        for (Path aar : main) {
            Path dir = unpack(aar, target.resolve("aars"), target.resolve("classes"));
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                fixResources(res);
                resArgs.add("-S");
                resArgs.add(res.toString());
            }
            // Every main AAR must contain AndroidManifest.xml, or read throws; an AAR whose
            // manifest has no package attribute adds no extra R package.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(dir.resolve("AndroidManifest.xml")));
            if (m.find()) packages.add(m.group(1));
        }
        for (Path aar : testOnly) unpack(aar, target.resolve("aars"), target.resolve("test-classes"));

        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -f overwrites old output, -m puts R.java under package folders in -J, and
        // --auto-add-overlay lets later -S folders add resources the app lacks; aapt takes the
        // first match left to right, so the app's res wins over the AARs'.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[2],
                "-S", base.resolve("src/main/res").toString()));
        cmd.addAll(resArgs);
        cmd.addAll(List.of("--extra-packages", String.join(":", packages),
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's messages to the build log; a non-zero exit stops the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static List<Path> list(Path file) throws IOException {
        // A missing or blank list file means no AARs, so later steps just skip them.
        if (!Files.exists(file)) return new ArrayList<>();
        String s = read(file).trim();
        if (s.isEmpty()) return new ArrayList<>();
        // Entries are split on the platform path separator, as a build-classpath output file joins
        // them.
        return Stream.of(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    /** Reads Jetifier's support-library → androidx type map from jetifier-core. */
    static void loadTypeMap(Path tools) throws IOException {
        try (Stream<Path> jars = Files.list(tools)) {
            for (Path jar : (Iterable<Path>) jars::iterator) {
                // Only jars named jetifier-core are read; if several match, a later one overwrites
                // keys from an earlier one.
                if (!jar.getFileName().toString().startsWith("jetifier-core")) continue;
                try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
                    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                        if (!e.getName().equals("default.generated.config")) continue;
                        // Lines starting with # are dropped before parsing, since Gson would not
                        // take them as JSON.
                        String json = new String(zin.readAllBytes(), StandardCharsets.UTF_8).lines()
                                .filter(l -> !l.startsWith("#")).collect(Collectors.joining("\n"));
                        JsonObject types = JsonParser.parseString(json).getAsJsonObject()
                                .getAsJsonObject("map").getAsJsonObject("types");
                        types.entrySet().forEach(t -> TYPES.put(t.getKey(), t.getValue().getAsString()));
                    }
                }
            }
        }
    }

    static String mapType(String name) {
        String mapped = TYPES.get(name);
        if (mapped != null) return mapped;
        int inner = name.indexOf('$');
        // A nested class takes its outer class's mapping: with a/B mapped to x/B, a/B$C becomes
        // x/B$C; index 0 is excluded so a name that starts with $ is never split.
        if (inner > 0 && TYPES.containsKey(name.substring(0, inner))) {
            return TYPES.get(name.substring(0, inner)) + name.substring(inner);
        }
        return name;
    }

    /** Unpacks an AAR once; its classes.jar and libs/*.jar go into the class folder. */
    static Path unpack(Path aar, Path aars, Path classes) throws IOException {
        // Every ".aar" in the file name is removed to get the folder name; two AARs with the same
        // file name share one folder.
        Path dir = aars.resolve(aar.getFileName().toString().replace(".aar", ""));
        unzip(Files.newInputStream(aar), dir, null);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                libs.filter(l -> l.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        // Jars unpack in list order, so a class present in two jars ends up as the later jar's
        // copy.
        for (Path jar : jars) unzip(Files.newInputStream(jar), classes, AarPrep::jetify);
        return dir;
    }

    /**
     * Gets an entry's name and bytes and returns the bytes to write in their place.
     */
    interface Transform {
        byte[] apply(String name, byte[] data);
    }

    static void unzip(InputStream in, Path to, Transform transform) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the target folder are skipped, as are
                // directory entries (parents are made at write time) and META-INF files, which
                // would overwrite each other across jars.
                if (!out.startsWith(to) || e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                byte[] data = zin.readAllBytes();
                if (transform != null && e.getName().endsWith(".class")) {
                    data = transform.apply(e.getName(), data);
                }
                Files.createDirectories(out.getParent());
                Files.write(out, data);
            }
        }
    }

    static byte[] jetify(String name, byte[] data) {
        // ISO-8859-1 maps each byte to one char, so this byte search skips ASM for classes that
        // never mention a support package.
        if (!new String(data, StandardCharsets.ISO_8859_1).contains("android/support/")) return data;
        ClassReader reader = new ClassReader(data);
        // Flag 0 recomputes no frames or max sizes; renaming types leaves stack use unchanged.
        ClassWriter writer = new ClassWriter(0);
        reader.accept(new ClassRemapper(writer, new Remapper() {
            @Override
            public String map(String internalName) {
                return AarPrep.mapType(internalName);
            }
        }), 0);
        return writer.toByteArray();
    }

    /** Rewrites what aapt 1 cannot read, and support-library view names, in an AAR's res. */
    static void fixResources(Path res) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                if (!f.toString().endsWith(".xml")) continue;
                // s keeps the original text, so the file is rewritten only when a replacement
                // changed something.
                String s = read(f), t = s;
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                t = t.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                t = t.replace("?attr/selectableItemBackground", "?android:attr/selectableItemBackground");
                if (t.contains("android.support.")) {
                    Matcher m = Pattern.compile("android\\.support\\.[\\w.]+").matcher(t);
                    StringBuffer sb = new StringBuffer();
                    while (m.find()) {
                        // Dotted names are turned to slash form for the lookup and back;
                        // quoteReplacement keeps a $ in a nested name from being read as a group
                        // reference.
                        String mapped = mapType(m.group().replace('.', '/')).replace('/', '.');
                        m.appendReplacement(sb, Matcher.quoteReplacement(mapped));
                    }
                    m.appendTail(sb);
                    t = sb.toString();
                }
                if (!t.equals(s)) Files.write(f, t.getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
