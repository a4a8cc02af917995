// Build step run by buildtools/compile.xml before dagger-compiler (java FilterComponent.java <component> <classes> <out>):
// writes a copy of PodiumApp_HiltComponents.java without the injectors and modules of the app's own classes that are
// not compiled (pom.xml's build.excludes keeps areas out until they compile). With every area in, the copy is the file.
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public class FilterComponent {
    /**
     * Args are the component source, the compiled classes folder and the output path. Missing
     * names are gathered from imports and the body, then the file is copied without them.
     */
    public static void main(String[] args) throws Exception {
        Path source = Paths.get(args[0]);
        Path classes = Paths.get(args[1]);
        Path out = Paths.get(args[2]);
        List<String> lines = Files.readAllLines(source, StandardCharsets.UTF_8);
        String pkg = "";
        Set<String> imported = new HashSet<>();
        Set<String> missing = new TreeSet<>();
        Pattern importLine = Pattern.compile("^import ([\\w.]+)\\.(\\w+);");
        for (String line : lines) {
            if (line.startsWith("package ")) pkg = line.substring(8, line.indexOf(';')).trim();
            Matcher m = importLine.matcher(line);
            if (!m.find()) continue;
            imported.add(m.group(2));
            // An import from a com.lanvaria package counts as missing when its class file is
            // absent.
            if (m.group(1).startsWith("com.lanvaria.") && !compiled(classes, m.group(1), m.group(2))) missing.add(m.group(2));
        }
        // Comment lines are dropped so names mentioned there are not counted.
        String text = lines.stream().filter(l -> !l.trim().startsWith("*") && !l.trim().startsWith("/"))
                .collect(java.util.stream.Collectors.joining("\n"));
        Set<String> declared = new HashSet<>();
        Matcher decl = Pattern.compile("(?:class|interface)\\s+(\\w+)").matcher(text);
        while (decl.find()) declared.add(decl.group(1));
        // Unqualified names ending in _GeneratedInjector, _HiltModules or Module are looked up in
        // the component's own package unless imported or declared in this file.
        Matcher names = Pattern.compile("(?<![.\\w])([A-Z]\\w*(?:_GeneratedInjector|_HiltModules|Module))\\b").matcher(text);
        while (names.find()) {
            String name = names.group(1);
            if (!imported.contains(name) && !declared.contains(name) && !compiled(classes, pkg, name)) missing.add(name);
        }
        List<String> kept = new ArrayList<>();
        for (String line : lines) {
            Matcher m = importLine.matcher(line);
            if (m.find() && missing.contains(m.group(2))) continue;
            String trimmed = line.trim();
            // find(0) resets the matcher; import and comment lines stay unchanged.
            if (!m.find(0) && !trimmed.startsWith("*") && !trimmed.startsWith("/")) {
                String edited = line;
                for (String name : missing) {
                    // Removes the name with any .member chain and trailing comma, e.g. {A.class,
                    // FooModule.class, B.class} becomes {A.class, B.class}.
                    edited = edited.replaceAll("(?<![.\\w])" + name + "(\\.\\w+)*\\s*,?\\s*", "");
                }
                // A line emptied by removal is dropped; lines blank from the start stay.
                if (!edited.equals(line) && edited.trim().isEmpty()) continue;
                line = edited;
            }
            kept.add(line);
        }
        Files.createDirectories(out.getParent());
        Files.write(out, kept, StandardCharsets.UTF_8);
        if (!missing.isEmpty()) System.out.println("Left out of the component (not compiled): " + missing);
    }

    static boolean compiled(Path classes, String pkg, String name) {
        return Files.exists(classes.resolve(pkg.replace('.', '/')).resolve(name + ".class"));
    }
}
