/*
 * Runs as a single-file Java program that takes the project and target directories as arguments.
 * main reads the AAR path lists Maven wrote and unpacks each AAR. For each one it copies the
 * classes of its jars into a class output, then patches and collects its resource directory and
 * package name. Only after every AAR has been handled does it run aapt once over everything and
 * write the Robolectric config. The helpers list, jars, isEmpty, unzip and fixResources keep no
 * state; main alone holds the growing aapt argument list and the package set.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources: Maven puts no AAR on a class path, so this unpacks
 * the AARs that maven-dependency-plugin listed, puts their classes into target/classes (test-only
 * AARs into target/test-classes), links the app's and the AARs' resources with Debian's aapt into
 * R classes and a resource apk, and tells Robolectric where the manifest and that apk are.
 * Usage: java build/AarLink.java PROJECT_DIR TARGET_DIR
 */
public class AarLink {
    /**
     * Passed to aapt with -I as the base package that android: references resolve against.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Captures the value of the first package attribute found in an AAR's manifest.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path project = Path.of(args[0]);
        Path target = Path.of(args[1]);
        // An AAR on both lists is kept only as runtime, so it is unpacked once and its classes go
        // to target/classes; the LinkedHashSet also drops repeats while keeping the listed order.
        List<String> runtime = list(target.resolve("aar-runtime.txt"));
        Set<String> testOnly = new LinkedHashSet<>(list(target.resolve("aar-test.txt")));
        testOnly.removeAll(runtime);
        // Runtime AARs come first, then test-only ones, which fixes the order of the later -S
        // arguments and of --extra-packages.
        List<String> all = new ArrayList<>(runtime);
        all.addAll(testOnly);

        Path manifest = project.resolve("src/main/AndroidManifest.xml");
        // -m writes the R.java files under package directories, and --auto-add-overlay lets a
        // later -S directory add resources the earlier ones lack instead of failing.
        List<String> command = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-S", project.resolve("src/main/res").toString()));
        Set<String> packages = new LinkedHashSet<>();
        for (String aar : all) {
            // For example lib.aar unpacks into target/aar/lib.
            String name = Path.of(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar").resolve(name);
            unzip(Files.newInputStream(Path.of(aar)), dir);
            // The class output is chosen per AAR by list membership, so a test-only AAR's classes
            // stay off the main class path.
            Path classes = target.resolve(runtime.contains(aar) ? "classes" : "test-classes");
            for (Path jar : jars(dir)) {
                unzip(Files.newInputStream(jar), classes);
            }
            Path res = dir.resolve("res");
            // A res directory that holds only empty folders counts as absent, so aapt is never
            // handed an -S with nothing in it.
            boolean hasRes = Files.isDirectory(res) && !isEmpty(res);
            Path rTxt = dir.resolve("R.txt");
            // A non-empty R.txt means the library has resource symbols even without its own res,
            // so its package still needs R classes.
            boolean hasR = Files.exists(rTxt) && Files.size(rTxt) > 0;
            if (hasRes) {
                // Patched before aapt reads it; only the unpacked copy is rewritten.
                fixResources(res);
                command.add("-S");
                command.add(res.toString());
            }
            if (hasRes || hasR) {
                // AARs with neither resources nor symbols add no package, and a manifest without a
                // package attribute adds none either.
                Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) {
                    packages.add(m.group(1));
                }
            }
        }
        Path generated = target.resolve("generated-sources/r");
        Files.createDirectories(generated);
        Path apk = target.resolve("resources.apk");
        // --extra-packages makes aapt write the R class again under each library package, joined
        // with ':', e.g. a.b:c.d.
        command.addAll(Arrays.asList("-J", generated.toString(), "-F", apk.toString(),
                "--extra-packages", String.join(":", packages)));
        // inheritIO sends aapt's messages to this process's output; a non-zero exit stops the
        // build with an exception.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // Robolectric reads this file from the test class path; android_custom_package names the
        // package whose R class holds the app's own resources.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Absolute paths keep the file valid whatever directory the tests run from.
        Files.writeString(config, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=com.brarenor.ddlivetvappsix\n");
    }

    static List<String> list(Path file) throws IOException {
        // Trimming drops the trailing newline, and a blank file gives an empty list rather than
        // one empty entry. For example "/a/x.aar:/b/y.aar\n" gives [/a/x.aar, /b/y.aar] where the
        // path separator is ':'.
        String text = Files.readString(file).trim();
        return text.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(text.split(java.io.File.pathSeparator)));
    }

    static List<Path> jars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                libs.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        return jars;
    }

    static boolean isEmpty(Path dir) throws IOException {
        // Walks the whole tree, so nested folders holding no file still count as empty.
        try (Stream<Path> files = Files.walk(dir)) {
            return files.noneMatch(Files::isRegularFile);
        }
    }

    static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // normalize folds '..' away, so an entry such as ../x resolves outside dir and the
                // startsWith test skips it.
                Path out = dir.resolve(entry.getName()).normalize();
                // Every jar carries its own META-INF/MANIFEST.MF; skipping it keeps the jars from
                // overwriting one another's in the class output.
                if (!out.startsWith(dir) || entry.getName().equals("META-INF/MANIFEST.MF")) {
                    continue;
                }
                if (entry.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    // Copies only the bytes of the current entry; REPLACE_EXISTING lets reruns and
                    // later jars overwrite files.
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * aapt v1 rejects two things in these AARs: the short {@code <id name="x"/>} form, and the
     * API 31 attribute android:lStar, which Debian's framework-res lacks. The styleable entry
     * becomes a local attribute named android_lStar, so R.styleable.ColorStateListItem_android_lStar
     * still exists; other uses of android:lStar are dropped.
     */
    static void fixResources(Path res) throws IOException {
        List<Path> xml;
        // Collected into a list so the walk is closed before any file is rewritten.
        try (Stream<Path> files = Files.walk(res)) {
            xml = files.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        for (Path file : xml) {
            String text = Files.readString(file, StandardCharsets.UTF_8);
            // For example <id name="foo" /> becomes <item type="id" name="foo"/>, and a style item
            // or attribute setting android:lStar is removed together with the whitespace before
            // it.
            String fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>")
                    .replaceAll("\\s*<item name=\"android:lStar\">[^<]*</item>", "")
                    .replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            // Only changed files are written, so unchanged ones keep their timestamps.
            if (!fixed.equals(text)) {
                Files.writeString(file, fixed, StandardCharsets.UTF_8);
            }
        }
    }
}
