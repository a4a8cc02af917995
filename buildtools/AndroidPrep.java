// Build step run by pom.xml (java buildtools/AndroidPrep.java <basedir>): what the Android Gradle plugin would do.
// Unpacks the AARs that Maven copied to target/aar-files, merges their classes into target/android-libs.jar,
// prepares their res/ for Debian's aapt (Android 10), links them with the app's res into target/resources.ap_,
// writes the app's R.java and each library package's R.java, and Robolectric's test_config.properties.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All steps share the two static paths below. Later steps read what earlier ones write under
 * target/, so they depend on the order in which main calls them.
 */
public class AndroidPrep {
    /**
     * Fills ${applicationId} in the merged manifest, locates the app's generated R.java, is
     * skipped when library R classes are written, and is handed to Robolectric.
     */
    static final String APP_PACKAGE = "com.lanvaria.ionicapp410897";
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    // Kept out of the merged jar: the code uses its internals, so kotlinc takes it as a friend path.
    static final String SEPARATE = "constraintlayout-compose-android";

    /**
     * Set by main from args[0]; every step reads them, so none works before main has run.
     */
    static Path base, target;

    /**
     * Expects the project directory as args[0]. mergeManifests must precede link, which hands
     * target/AndroidManifest.xml to aapt, and link returns the R.txt path that writeLibraryRs
     * reads.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path aarFiles = target.resolve("aar-files");
        Path aars = target.resolve("aars");
        List<Path> aarList;
        try (Stream<Path> s = Files.list(aarFiles)) {
            // Sorted by file name, so the order of libraries, and with it which one wins a
            // duplicate class entry, is the same on every run.
            aarList = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Map<String, Path> unpacked = new LinkedHashMap<>();
        for (Path aar : aarList) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aars.resolve(name);
            // The .done marker is created only after the whole archive is unpacked, so an
            // interrupted unpack is deleted and redone, while a finished one is reused as it
            // stands.
            if (!Files.exists(dir.resolve(".done"))) {
                deleteTree(dir);
                unzip(aar, dir);
                Files.createFile(dir.resolve(".done"));
            }
            unpacked.put(name, dir);
        }
        mergeClasses(unpacked);
        List<Path> resDirs = prepareRes(unpacked);
        mergeManifests(unpacked);
        Path symbols = link(resDirs);
        writeLibraryRs(unpacked, symbols);
        writeTestConfig();
    }

    static void mergeClasses(Map<String, Path> unpacked) throws IOException {
        Path merged = target.resolve("android-libs.jar");
        Path separate = target.resolve(SEPARATE + ".jar");
        // Entry names already written; a zip cannot hold two entries with one name.
        Set<String> seen = new HashSet<>();
        Map<String, ByteArrayOutputStream> services = new TreeMap<>();
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(merged))) {
            for (Map.Entry<String, Path> e : unpacked.entrySet()) {
                List<Path> jars = new ArrayList<>();
                Path classes = e.getValue().resolve("classes.jar");
                if (Files.exists(classes)) jars.add(classes);
                Path libs = e.getValue().resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (Stream<Path> s = Files.list(libs)) {
                        s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                    }
                }
                // Matches the SEPARATE library with its version suffix; only its classes.jar is
                // copied, and none of it reaches the merged jar.
                if (e.getKey().startsWith(SEPARATE + "-")) {
                    Files.copy(classes, separate, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                for (Path jar : jars) {
                    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                        for (ZipEntry z; (z = in.getNextEntry()) != null; ) {
                            String n = z.getName();
                            if (z.isDirectory() || n.equals("META-INF/MANIFEST.MF")) continue;
                            byte[] data = in.readAllBytes();
                            // A service file can list providers from several jars, so contents are
                            // appended rather than first-wins; the newline keeps one jar's last
                            // line apart from the next jar's first.
                            if (n.startsWith("META-INF/services/")) {
                                services.computeIfAbsent(n, k -> new ByteArrayOutputStream()).write(data);
                                services.get(n).write('\n');
                                continue;
                            }
                            // A later module file of an already used name gets the library name
                            // appended, e.g. META-INF/main.kotlin_module from library foo-1.0
                            // becomes META-INF/main_foo_1_0.kotlin_module.
                            if (n.endsWith(".kotlin_module") && seen.contains(n)) {
                                n = n.replace(".kotlin_module", "_" + e.getKey().replaceAll("[^A-Za-z0-9]", "_") + ".kotlin_module");
                            }
                            // For any other duplicate the entry from the earlier library, or
                            // earlier jar, stays and this one is dropped.
                            if (!seen.add(n)) continue;
                            out.putNextEntry(new ZipEntry(n));
                            out.write(data);
                            out.closeEntry();
                        }
                    }
                }
            }
            // Written only after every jar is read, so each file holds the lines of all libraries.
            for (Map.Entry<String, ByteArrayOutputStream> s : services.entrySet()) {
                out.putNextEntry(new ZipEntry(s.getKey()));
                out.write(s.getValue().toByteArray());
                out.closeEntry();
            }
        }
    }

    // Library res made readable for aapt1: no API 30+ folders, no translations, aapt2-only syntax rewritten.
    static List<Path> prepareRes(Map<String, Path> unpacked) throws IOException {
        // Only libraries that end up with at least one file are returned; link passes each as a -S
        // folder.
        List<Path> dirs = new ArrayList<>();
        Path out = target.resolve("aar-res");
        for (Map.Entry<String, Path> e : unpacked.entrySet()) {
            Path res = e.getValue().resolve("res");
            if (!Files.isDirectory(res)) continue;
            Path dest = out.resolve(e.getKey());
            // Cleared first so files kept by an earlier run's filter do not linger.
            deleteTree(dest);
            // Collected per library from every kept folder before any file is rewritten, so a
            // layout can use a macro declared in values.
            Map<String, String> macros = new HashMap<>();
            List<Path> folders;
            try (Stream<Path> s = Files.list(res)) {
                folders = s.filter(p -> keepFolder(p.getFileName().toString())).sorted().collect(Collectors.toList());
            }
            for (Path folder : folders) {
                try (Stream<Path> s = Files.list(folder)) {
                    for (Path f : (Iterable<Path>) s::iterator) {
                        // Files.list is not recursive: only XML files directly inside each folder
                        // are scanned.
                        if (f.toString().endsWith(".xml")) collectMacros(read(f), macros);
                    }
                }
            }
            boolean any = false;
            for (Path folder : folders) {
                Path df = dest.resolve(folder.getFileName());
                Files.createDirectories(df);
                try (Stream<Path> s = Files.list(folder)) {
                    for (Path f : (Iterable<Path>) s::iterator) {
                        Path d = df.resolve(f.getFileName());
                        if (f.toString().endsWith(".xml")) {
                            // XML goes through fixXml; other files are copied byte for byte.
                            Files.write(d, fixXml(read(f), macros).getBytes(StandardCharsets.UTF_8));
                        } else {
                            Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING);
                        }
                        any = true;
                    }
                }
            }
            if (any) dirs.add(dest);
        }
        return dirs;
    }

    static final Pattern VERSION = Pattern.compile("-v(\\d+)$");
    /**
     * values-v31 and drawable-v30 are dropped, drawable-v21 stays; values-fr and values-en-rGB go
     * because a two or three lowercase letter part counts as a language, values-b+sr+Latn goes,
     * values-car and layout-land stay. Part 0 is the resource type and is never tested.
     */
    static boolean keepFolder(String name) {
        Matcher v = VERSION.matcher(name);
        if (v.find() && Integer.parseInt(v.group(1)) >= 30) return false;
        String[] q = name.split("-");
        for (int i = 1; i < q.length; i++) {
            if (q[i].startsWith("b+") || (q[i].matches("[a-z]{2,3}") && !q[i].equals("car"))) return false;
        }
        return true;
    }

    /**
     * DOTALL lets a body span lines; the reluctant group ends each match at its own </macro>.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(String xml, Map<String, String> macros) {
        Matcher m = MACRO.matcher(xml);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }

    static String fixXml(String xml, Map<String, String> macros) {
        xml = MACRO.matcher(xml).replaceAll("");
        for (int i = 0; i < 3 && xml.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.getOrDefault(m.group(1), "@null");
                // quoteReplacement keeps a $ or backslash in a value literal rather than a group
                // reference.
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            m.appendTail(sb);
            xml = sb.toString();
        }
        xml = xml.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
        // aapt1 takes no format on a framework attribute and no forward @id reference in a layout.
        xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                .replaceAll("(<attr name=\"android:[^\"]*\") format=\"[^\"]*\"", "$1");
        // A percentage such as <dimen name="w">50%</dimen> becomes an item of type dimen with the
        // same text.
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        // Only files without a <resources element, such as layouts, change:
        // android:layout_below="@id/title" becomes "@+id/title", creating the id where it is first
        // used.
        if (xml.contains("<resources") == false) xml = xml.replace("\"@id/", "\"@+id/");
        // android:lStar (API 31) is unknown to this aapt: androidx.core reads its own lStar attribute as well.
        xml = xml.replace("<attr name=\"android:lStar\"", "<attr name=\"lStar\"");
        // Uses move to the app namespace; if that prefix is undeclared it is added to the first
        // selector or color tag followed by whitespace.
        if (xml.contains("android:lStar=")) {
            xml = xml.replace("android:lStar=", "app:lStar=");
            if (!xml.contains("xmlns:app=")) {
                xml = xml.replaceFirst("<(selector|color)(\\s)", "<$1 xmlns:app=\"http://schemas.android.com/apk/res-auto\"$2");
            }
        }
        return xml;
    }

    // The app's manifest with what the libraries' manifests add (components, their meta-data, permissions),
    // as the Android build's manifest merger would: Firebase finds its components, androidx.startup its initializers.
    static void mergeManifests(Map<String, Path> unpacked) throws Exception {
        // getAttributeNS in mergeInto finds android:name only with namespace awareness on.
        javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        org.w3c.dom.Document app = f.newDocumentBuilder().parse(base.resolve("src/main/AndroidManifest.xml").toFile());
        org.w3c.dom.Element root = app.getDocumentElement();
        org.w3c.dom.Element application = (org.w3c.dom.Element) root.getElementsByTagName("application").item(0);
        // Libraries merge in sorted order, so a component added by an earlier library keeps its
        // attributes.
        for (Path dir : unpacked.values()) {
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(manifest)) continue;
            org.w3c.dom.Element lib = f.newDocumentBuilder().parse(manifest.toFile()).getDocumentElement();
            for (org.w3c.dom.Element e : children(lib)) {
                // Of a library's top-level elements only uses-permission and application are
                // copied.
                if (e.getTagName().equals("uses-permission")) mergeInto(root, e, app);
                if (!e.getTagName().equals("application")) continue;
                for (org.w3c.dom.Element c : children(e)) mergeInto(application, c, app);
            }
        }
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        java.io.StringWriter out = new java.io.StringWriter();
        t.transform(new javax.xml.transform.dom.DOMSource(app), new javax.xml.transform.stream.StreamResult(out));
        // Every tools: attribute is stripped from the serialized text.
        String xml = out.toString().replace("${applicationId}", APP_PACKAGE)
                .replaceAll("\\s+tools:\\w+=\"[^\"]*\"", "");
        Files.write(target.resolve("AndroidManifest.xml"), xml.getBytes(StandardCharsets.UTF_8));
    }

    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * Elements match by tag and android:name. A matching uses-permission is dropped; other matches
     * merge the library's children one level down, e.g. an extra meta-data under a provider
     * already present. An element without android:name never matches and is always appended.
     */
    static void mergeInto(org.w3c.dom.Element parent, org.w3c.dom.Element node, org.w3c.dom.Document doc) {
        String name = node.getAttributeNS(ANDROID_NS, "name");
        for (org.w3c.dom.Element existing : children(parent)) {
            if (existing.getTagName().equals(node.getTagName()) && !name.isEmpty()
                    && name.equals(existing.getAttributeNS(ANDROID_NS, "name"))) {
                if (!node.getTagName().equals("uses-permission")) {
                    for (org.w3c.dom.Element c : children(node)) mergeInto(existing, c, doc);
                }
                return;
            }
        }
        // importNode deep-copies the element into the app document, since a node from the
        // library's document cannot be appended there.
        parent.appendChild(doc.importNode(node, true));
    }

    /**
     * Returns a fresh list of element children, so mergeInto can append to the parent afterwards
     * without changing it.
     */
    static List<org.w3c.dom.Element> children(org.w3c.dom.Element e) {
        List<org.w3c.dom.Element> out = new ArrayList<>();
        for (org.w3c.dom.Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof org.w3c.dom.Element) out.add((org.w3c.dom.Element) n);
        }
        return out;
    }

    static Path link(List<Path> libRes) throws Exception {
        Path gen = target.resolve("generated-sources/r-app");
        Path symbols = target.resolve("r-symbols");
        // Cleared so R.java files of packages from an earlier run do not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", target.resolve("AndroidManifest.xml").toString(),
                "-I", FRAMEWORK_RES, "-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // The app's own res is the first -S, then each library folder in sorted order.
        cmd.add("-S");
        cmd.add(base.resolve("src/main/res").toString());
        for (Path r : libRes) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // Output is read to the end before waitFor so aapt cannot stall on a full pipe; it is
        // shown only on failure.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(log);
            throw new IllegalStateException("aapt failed");
        }
        Path rJava = gen.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        String r = read(rJava);
        // R.navigation: aapt1 has no navigation type, so the graphs live in res/xml and keep those ids.
        Matcher xml = Pattern.compile("public static final class xml \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(r);
        StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
        if (xml.find()) {
            // Only names ending in _navigation are copied, e.g. R.xml.main_navigation also becomes
            // R.navigation.main_navigation with the same value. The class is written even when
            // empty.
            Matcher f = Pattern.compile("public static final int (\\w+_navigation)=(0x[0-9a-f]+);").matcher(xml.group(1));
            while (f.find()) nav.append("        public static final int ").append(f.group(1)).append("=").append(f.group(2)).append(";\n");
        }
        nav.append("    }\n");
        // Inserted before the last brace, which closes class R.
        int end = r.lastIndexOf('}');
        Files.write(rJava, (r.substring(0, end) + nav + "}\n").getBytes(StandardCharsets.UTF_8));
        return symbols.resolve("R.txt");
    }

    /**
     * Each R.txt line reads Java type, resource type, name, value, e.g. int string app_name
     * 0x7f0b0001.
     */
    static void writeLibraryRs(Map<String, Path> unpacked, Path symbolsFile) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(symbolsFile)) {
            // A limit of 4 keeps an int[] value such as { 0x7f040001, 0x7f040002 } whole; the key
            // is resource type plus name, e.g. "string app_name".
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) values.put(parts[1] + " " + parts[2], parts[3]);
        }
        Map<String, TreeMap<String, TreeMap<String, String[]>>> byPackage = new TreeMap<>();
        for (Path dir : unpacked.values()) {
            Path rtxt = dir.resolve("R.txt");
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(manifest) || Files.size(rtxt) == 0) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
            // The app's package is skipped, since link already wrote its R.java.
            if (!m.find() || m.group(1).equals(APP_PACKAGE)) continue;
            // Libraries declaring one package share one R class; a name listed by both appears
            // once.
            TreeMap<String, TreeMap<String, String[]>> types = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] parts = line.split(" ", 4);
                if (parts.length < 3) continue;
                // The library's own value is ignored; the value comes from the app link, so ids
                // match resources.ap_.
                types.computeIfAbsent(parts[1], k -> new TreeMap<>()).put(parts[2], new String[]{parts[0], parts[2]});
            }
        }
        Path gen = target.resolve("generated-sources/r-libs");
        deleteTree(gen);
        for (Map.Entry<String, TreeMap<String, TreeMap<String, String[]>>> pkg : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + pkg.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String[]>> type : pkg.getValue().entrySet()) {
                sb.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String[] f : type.getValue().values()) {
                    // A name the link did not produce gets 0, or an empty array for int[].
                    // TreeMaps sort output by package, type and name.
                    String v = values.get(type.getKey() + " " + f[1]);
                    if (f[0].equals("int[]")) {
                        sb.append("    public static final int[] ").append(f[1]).append(" = ").append(v == null ? "{ }" : v).append(";\n");
                    } else {
                        sb.append("    public static final int ").append(f[1]).append(" = ").append(v == null ? "0" : v).append(";\n");
                    }
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path file = gen.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.write(file, sb.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Robolectric finds this file on the test classpath at com/android/tools; the assets path is
     * written even when the folder is absent.
     */
    static void writeTestConfig() throws IOException {
        Path dir = target.resolve("test-classes/com/android/tools");
        Files.createDirectories(dir);
        Path assets = base.resolve("src/main/assets");
        Properties p = new Properties();
        p.setProperty("android_merged_manifest", target.resolve("AndroidManifest.xml").toString());
        p.setProperty("android_resource_apk", target.resolve("resources.ap_").toString());
        p.setProperty("android_merged_assets", assets.toString());
        p.setProperty("android_custom_package", APP_PACKAGE);
        try (OutputStream out = Files.newOutputStream(dir.resolve("test_config.properties"))) {
            p.store(out, null);
        }
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    /**
     * An entry whose normalized path falls outside dest, such as ../x, is skipped.
     */
    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry z; (z = in.getNextEntry()) != null; ) {
                Path out = dest.resolve(z.getName()).normalize();
                if (!out.startsWith(dest)) continue;
                if (z.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parent folders are created since an archive need not list directories before
                    // their files.
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * A missing path is a no-op. Reverse order puts each child before its parent, so every
     * directory is empty when deleted.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
