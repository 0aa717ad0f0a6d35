/*
 * Build-time helper, run by exec-maven-plugin as a single-file Java program
 * (`java tools/AarPrep.java --key=value ...`; JDK 11+, no compile step, no dependencies).
 *
 * Input: two files written by `maven-dependency-plugin:build-classpath` (includeTypes=aar) that
 * list the AAR files of the main (compile+runtime) and test scopes.
 *
 * 0. unpack:    each AAR's res/, assets/, AndroidManifest.xml, R.txt -> <aar-dir>/<main|test>/<name>/
 * 1. classes:   every classes.jar and libs/*.jar is extracted into target/classes (main scope) or
 *               target/test-classes (test scope), so javac, kotlinc and surefire see them.
 *               META-INF/services files are concatenated, not overwritten.
 * 2. manifest:  the app manifest plus every library manifest, merged the simple way
 *               (${applicationId} replaced, tools:* dropped, <application> children and attributes
 *               added, same-named elements merged) -> <out>/AndroidManifest.xml (read by Robolectric).
 * 3. aapt:      `aapt package` over the app res + every library res dir (--auto-add-overlay),
 *               against Debian's framework-res.apk, writes R.java for the app package and, with
 *               --extra-packages, for every library package that has resources, plus the
 *               resources APK <out>/resources.ap_ (Robolectric's binary resource mode).
 *               Library res that uses framework attributes newer than framework-res.apk
 *               (android:lStar ...) is patched in a copy (see patchValues).
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * All state lives in static members, and main drives the steps in order. Unpacking must come
 * before the manifest merge and the aapt run, because both read the unpacked AAR directories. The
 * merged manifest must exist before aapt runs, since aapt's -M option reads it.
 */
public class AarPrep {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    /**
     * Filled once by main from the command line and read by every step; a key that was not passed
     * gives null, and Paths.get then throws NullPointerException.
     */
    static Map<String, String> opt = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // Every argument must contain '='. substring(2, i) drops the two leading dashes, so
            // "--out=target/x" gives key "out" and value "target/x". Only the first '=' splits, so
            // a value may itself contain '='.
            int i = a.indexOf('=');
            opt.put(a.substring(2, i), a.substring(i + 1));
        }
        long t0 = System.nanoTime();
        // A list file that does not exist counts as an empty list, so a scope without AARs still
        // runs.
        List<Path> mainAarFiles = aarList(Paths.get(opt.get("aar-main")));
        List<Path> testAarFiles = aarList(Paths.get(opt.get("aar-test")));
        Path out = Paths.get(opt.get("out"));
        Files.createDirectories(out);
        Path aarDir = Paths.get(opt.get("aar-dir"));

        // ---- 0 + 1. unpack + classes (skipped when the AAR set did not change since the last run) ----
        Path stamp = out.resolve("classes.stamp");
        // The key depends only on the AAR paths and sizes of both scopes, not on file contents.
        String key = fingerprint(mainAarFiles, testAarFiles);
        List<Path> mainAars, testAars;
        // A matching stamp alone is not enough: the extracted classes live in the classes
        // directory, and if it is gone they must be written again even though the AAR set is
        // unchanged.
        if (Files.exists(stamp) && Files.readString(stamp).equals(key)
                && Files.isDirectory(Paths.get(opt.get("classes")))) {
            // On the skip path the unpacked directories are taken from disk, sorted the same way
            // unpack returns them, so later steps see the same order either way.
            mainAars = dirs(aarDir.resolve("main"));
            testAars = dirs(aarDir.resolve("test"));
            log("AARs up to date");
        } else {
            deleteTree(aarDir.resolve("main"));
            deleteTree(aarDir.resolve("test"));
            // One-element arrays act as counters that unpack and copyJarEntries can increment,
            // since a Java int argument is passed by value.
            int[] n1 = new int[1], n2 = new int[1];
            mainAars = unpack(mainAarFiles, aarDir.resolve("main"), Paths.get(opt.get("classes")), n1);
            testAars = unpack(testAarFiles, aarDir.resolve("test"), Paths.get(opt.get("test-classes")), n2);
            log("AAR classes: " + mainAars.size() + " main AARs (" + n1[0] + " files) -> " + opt.get("classes")
                    + ", " + testAars.size() + " test AARs (" + n2[0] + " files) -> " + opt.get("test-classes"));
            // The stamp is written only after both scopes unpacked without an exception, so a
            // failed run is redone in full next time.
            Files.writeString(stamp, key);
        }

        // ---- 2. manifest ----
        List<Path> all = new ArrayList<>(mainAars);
        all.addAll(testAars);
        String pkg = opt.get("package");
        Path merged = out.resolve("AndroidManifest.xml");
        mergeManifests(Paths.get(opt.get("manifest")), all, pkg, merged);

        // ---- 3. resources ----
        if (!Files.exists(Paths.get(opt.get("framework"))))
            throw new IllegalStateException(opt.get("framework") + " is missing: apt-get install android-framework-res aapt");
        try {
            // Only checks that the binary can be started. Its exit code and output are ignored,
            // and an IOException from start() means it was not found.
            new ProcessBuilder(opt.get("aapt"), "version").redirectErrorStream(true).start().waitFor();
        } catch (IOException e) {
            throw new IllegalStateException("cannot run '" + opt.get("aapt") + "': apt-get install aapt android-framework-res", e);
        }
        Set<String> frameworkAttrs = frameworkAttrs(Paths.get(opt.get("framework")), out);
        Path libRes = out.resolve("lib-res");
        // The copies are rebuilt on every run because patchValues edits them in place. The
        // unpacked originals stay untouched, so the up-to-date shortcut for unpacking stays valid.
        deleteTree(libRes);
        List<String> resDirs = new ArrayList<>();
        // The app's own res directory is the first -S, so its resources take precedence over every
        // library's.
        resDirs.add(opt.get("res"));
        // extraPackages is a TreeSet so the --extra-packages argument comes out in the same sorted
        // order each run. mainPackages records every package a main-scope AAR declares, whether or
        // not it has resources.
        Set<String> extraPackages = new TreeSet<>(), mainPackages = new HashSet<>();
        for (Path aar : all) {
            String libPkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
            Path rtxt = aar.resolve("R.txt");
            boolean hasR = Files.exists(rtxt) && Files.size(rtxt) > 0;
            // A library gets its own R class only when it has a non-empty R.txt and a package that
            // differs from the app's; an AAR without a manifest package is skipped.
            if (libPkg != null && hasR && !libPkg.equals(pkg)) extraPackages.add(libPkg);
            if (libPkg != null && mainAars.contains(aar)) mainPackages.add(libPkg);
            Path res = aar.resolve("res");
            // A res directory holding only empty subdirectories is left out, so aapt gets no -S
            // for it.
            if (Files.isDirectory(res) && !isEmptyTree(res)) {
                // The copy is named after the unpacked directory, which already carries the group
                // prefix, so two artifacts with the same artifactId do not collide.
                Path copy = libRes.resolve(aar.getFileName().toString());
                copyTree(res, copy);
                patchValues(copy, frameworkAttrs, aar.getFileName().toString());
                resDirs.add(copy.toString());
            }
        }
        Path assets = out.resolve("assets");
        deleteTree(assets);
        Files.createDirectories(assets);
        // App assets are copied first and each AAR's assets after, with overwriting. On a path
        // clash the last AAR in the list wins, which is the reverse of the res precedence.
        if (Files.isDirectory(Paths.get(opt.get("assets")))) copyTree(Paths.get(opt.get("assets")), assets);
        for (Path aar : all) if (Files.isDirectory(aar.resolve("assets"))) copyTree(aar.resolve("assets"), assets);

        Path rOut = Paths.get(opt.get("r-out"));
        deleteTree(rOut);
        Files.createDirectories(rOut);
        // -f overwrites existing outputs, and -m writes R.java under package directories below -J.
        // --auto-add-overlay lets later -S dirs add resources that the first one lacks, not just
        // override them. -F writes the packaged resources used by Robolectric.
        List<String> cmd = new ArrayList<>(List.of(opt.get("aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", merged.toString(), "-I", opt.get("framework"),
                "-A", assets.toString(), "-J", rOut.toString(),
                "-F", out.resolve("resources.ap_").toString()));
        if (!extraPackages.isEmpty()) {
            cmd.add("--extra-packages");
            // The packages are joined with ':', e.g. "a.b:c.d".
            cmd.add(String.join(":", extraPackages));
        }
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        // Written before aapt runs, so after a failure the exact command can be rerun by hand.
        Files.write(out.resolve("aapt-command.txt"), List.of(String.join(" \\\n  ", cmd)));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The merged output is read to the end before waitFor, so aapt cannot block on a full
        // pipe.
        String aaptOut = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(aaptOut);
            throw new IllegalStateException("aapt failed (exit " + rc + "); command in " + out.resolve("aapt-command.txt"));
        }
        // R classes of packages that only test-scope AARs have go to the test sources
        Path rTestOut = Paths.get(opt.get("r-test-out"));
        deleteTree(rTestOut);
        int testOnly = 0;
        // A package that a main AAR also declares keeps its R.java in the main output. For
        // example, a package that only a test AAR declares has its R.java moved from r-out to
        // r-test-out. A package that never got an R.java is skipped and not counted.
        for (String lp : extraPackages) {
            if (mainPackages.contains(lp)) continue;
            Path rel = Paths.get(lp.replace('.', '/'), "R.java");
            Path from = rOut.resolve(rel), to = rTestOut.resolve(rel);
            if (!Files.exists(from)) continue;
            Files.createDirectories(to.getParent());
            Files.move(from, to);
            testOnly++;
        }
        // One is subtracted because the first res dir is the app's own.
        log("aapt: " + (resDirs.size() - 1) + " library res dirs, R.java for " + pkg + " + "
                + (extraPackages.size() - testOnly) + " library packages (+ " + testOnly
                + " test-only in " + rTestOut + "), APK " + out.resolve("resources.ap_")
                + String.format(" (%.1fs total)", (System.nanoTime() - t0) / 1e9));
    }

    static void log(String s) { System.out.println("[aar-prep] " + s); }

    static List<Path> dirs(Path root) throws IOException {
        // A missing root gives an empty list rather than an exception.
        if (!Files.isDirectory(root)) return List.of();
        try (Stream<Path> s = Files.list(root)) {
            return s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
    }

    /** The AAR paths in a build-classpath output file (path-separator separated; may be empty). */
    static List<Path> aarList(Path listFile) throws IOException {
        if (!Files.exists(listFile)) return List.of();
        String text = Files.readString(listFile).trim();
        if (text.isEmpty()) return List.of();
        // The file holds one line of paths joined by the platform separator (':' on Unix). Entries
        // not ending in .aar are dropped, and sorting makes both the fingerprint and the
        // first-AAR-wins order stable.
        return Arrays.stream(text.split(Pattern.quote(File.pathSeparator)))
                .map(String::trim).filter(s -> s.endsWith(".aar")).map(Paths::get).sorted()
                .collect(Collectors.toList());
    }

    static String fingerprint(List<Path> a, List<Path> b) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (List<Path> l : List.of(a, b)) {
            // Each line is "path:size". The '|' after each list keeps the scopes apart, so moving
            // an AAR from main to test changes the key even though the concatenated lines are
            // identical.
            for (Path f : l) md.update((f + ":" + Files.size(f) + "\n").getBytes(StandardCharsets.UTF_8));
            md.update((byte) '|');
        }
        return HexFormatCompat.hex(md.digest());
    }

    /**
     * Unpacks each AAR: res/, assets/, AndroidManifest.xml, R.txt into unpackRoot/<name>/; the
     * entries of classes.jar and libs/*.jar into classesDir (first AAR wins on a clash,
     * META-INF/services files are concatenated). Returns the unpacked AAR directories.
     */
    static List<Path> unpack(List<Path> aars, Path unpackRoot, Path classesDir, int[] count) throws IOException {
        Files.createDirectories(classesDir);
        List<Path> dirs = new ArrayList<>();
        Map<String, String> owner = new HashMap<>();
        Map<String, StringBuilder> services = new TreeMap<>();
        int dupClasses = 0;
        for (Path aar : aars) {
            // <last group segment>_<artifactId>-<version>: androidx.core:core and androidx.test:core differ
            Path versionDir = aar.getParent(), artifactDir = versionDir == null ? null : versionDir.getParent();
            Path groupDir = artifactDir == null ? null : artifactDir.getParent();
            String name = (groupDir == null || groupDir.getFileName() == null ? "" : groupDir.getFileName() + "_")
                    + aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpackRoot.resolve(name);
            Files.createDirectories(dir);
            dirs.add(dir);
            // Directory entries and every entry that is neither a jar nor one of the listed
            // res/assets/manifest/R.txt paths are ignored.
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
                    ZipEntry e = en.nextElement();
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    boolean jar = n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"));
                    if (jar) {
                        // The nested jar is read as a stream straight out of the AAR, without
                        // being written to disk first.
                        try (ZipInputStream zin = new ZipInputStream(z.getInputStream(e))) {
                            dupClasses += copyJarEntries(zin, name, classesDir, owner, services, count);
                        }
                    } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path t = dir.resolve(n);
                        Files.createDirectories(t.getParent());
                        try (InputStream in = z.getInputStream(e)) {
                            Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
        // Service files are written only after every AAR was read, so each file holds the lines of
        // all contributors. The TreeMap writes them in sorted path order, and each one counts as
        // one file.
        for (Map.Entry<String, StringBuilder> s : services.entrySet()) {
            Path target = classesDir.resolve(s.getKey());
            Files.createDirectories(target.getParent());
            Files.writeString(target, s.getValue().toString());
            count[0]++;
        }
        if (dupClasses > 0) log("note: " + dupClasses + " duplicate class files across AARs in " + classesDir + " (first kept)");
        Collections.sort(dirs); // same order as dirs() on an up-to-date run (aapt: earlier -S wins)
        return dirs;
    }

    /**
     * owner is shared by every jar of every AAR in one unpack call, so "first wins" runs across
     * the whole scope in AAR order and then zip entry order. Returns the number of skipped
     * duplicate .class entries.
     */
    static int copyJarEntries(ZipInputStream zin, String aarName, Path dest, Map<String, String> owner,
                              Map<String, StringBuilder> services, int[] count) throws IOException {
        int dup = 0;
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String name = e.getName();
            // The jar manifest and signature files describe only their own jar, so none of them is
            // copied into the shared directory.
            if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF")
                    || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            // readAllBytes on a ZipInputStream reads only the current entry, up to the next one.
            byte[] data = zin.readAllBytes();
            if (name.startsWith("META-INF/services/")) {
                services.computeIfAbsent(name, k -> new StringBuilder())
                        .append(new String(data, StandardCharsets.UTF_8)).append('\n');
                continue;
            }
            // putIfAbsent returns the earlier owner on a clash, leaving the map and the first file
            // on disk unchanged.
            String prev = owner.putIfAbsent(name, aarName);
            if (prev != null) {
                if (name.endsWith(".class")) dup++;
                else if (name.endsWith(".kotlin_module"))
                    log("WARNING: " + name + " in both " + prev + " and " + aarName);
                continue; // first one wins
            }
            Path target = dest.resolve(name);
            Files.createDirectories(target.getParent());
            Files.write(target, data);
            count[0]++;
        }
        return dup;
    }

    // ------------------------------------------------------------------ manifest
    static DocumentBuilder builder() throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is required: getAttributeNS, hasAttributeNS and getNamespaceURI used
        // by the merge return nothing useful on a non-aware parse.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder();
    }

    static String manifestPackage(Path manifest) throws Exception {
        if (!Files.exists(manifest)) return null;
        String p = builder().parse(manifest.toFile()).getDocumentElement().getAttribute("package");
        // getAttribute yields "" for a missing attribute, and that is turned into null so callers
        // test one case.
        return p.isEmpty() ? null : p;
    }

    /**
     * The app manifest's DOM is the result. Library elements are imported into it in the order of
     * aars, and attributes already present are never overwritten, so the app beats the first
     * library and that library beats later ones.
     */
    static void mergeManifests(Path appManifest, List<Path> aars, String pkg, Path out) throws Exception {
        Document app = builder().parse(appManifest.toFile());
        Element root = app.getDocumentElement();
        Element appApplication = child(root, "application");
        for (Path aar : aars) {
            Path m = aar.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            // The placeholder is replaced in the raw text before parsing, so it is filled in
            // wherever it appears, in attributes and text alike.
            String text = Files.readString(m).replace("${applicationId}", pkg);
            Element lib = builder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            for (Node n = lib.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element)) continue;
                Element e = (Element) n;
                String tag = e.getTagName();
                // Library <uses-sdk> elements are skipped, so only the app's own SDK settings
                // remain.
                if (tag.equals("uses-sdk")) continue;
                if (tag.equals("application")) {
                    // An app manifest without <application> gets an empty one appended at the end
                    // of the root, so library components still have a parent.
                    if (appApplication == null) {
                        appApplication = app.createElement("application");
                        root.appendChild(appApplication);
                    }
                    NamedNodeMap attrs = e.getAttributes();
                    for (int i = 0; i < attrs.getLength(); i++) {
                        Attr a = (Attr) attrs.item(i);
                        // Only android-namespace attributes the app's <application> lacks are
                        // copied; attributes in other namespaces, including tools, are not.
                        if (ANDROID_NS.equals(a.getNamespaceURI()) && !appApplication.hasAttributeNS(ANDROID_NS, a.getLocalName()))
                            appApplication.setAttributeNS(ANDROID_NS, "android:" + a.getLocalName(), a.getValue());
                    }
                    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
                        if (c instanceof Element) mergeInto(appApplication, (Element) c);
                } else {
                    mergeInto(root, e);
                }
            }
        }
        // mergeInto reads tools:node, so the tools attributes may only be stripped after all
        // libraries are merged.
        stripTools(root);
        // Old whitespace text nodes are removed so the indenting transformer lays out the whole
        // document afresh instead of mixing them with its own indentation.
        stripWhitespace(root);
        Transformer t = TransformerFactory.newInstance().newTransformer();
        // This property is specific to the JDK's built-in Apache-derived XSLT transformer and sets
        // four spaces per level.
        t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        Files.createDirectories(out.getParent());
        t.transform(new DOMSource(app), new StreamResult(out.toFile()));
    }

    static Element child(Element parent, String tag) {
        // Only direct children are searched, and the first match is returned, or null if there is
        // none.
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && ((Element) n).getTagName().equals(tag)) return (Element) n;
        return null;
    }

    /** Adds e under parent; an element with the same tag and android:name is merged instead. */
    static void mergeInto(Element parent, Element e) {
        // An element without android:name, or with an empty one, is always appended as a new copy.
        // Two libraries declaring <uses-permission android:name="X"/> end up as one element, while
        // two unnamed elements stay two.
        String name = e.getAttributeNS(ANDROID_NS, "name");
        // A library element marked tools:node="remove" is simply not added; an element of that
        // name already in the result stays.
        if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) return;
        if (!name.isEmpty()) {
            for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element && ((Element) n).getTagName().equals(e.getTagName())
                        && name.equals(((Element) n).getAttributeNS(ANDROID_NS, "name"))) {
                    Element existing = (Element) n;
                    NamedNodeMap attrs = e.getAttributes();
                    for (int i = 0; i < attrs.getLength(); i++) {
                        Attr a = (Attr) attrs.item(i);
                        if (ANDROID_NS.equals(a.getNamespaceURI()) && !existing.hasAttributeNS(ANDROID_NS, a.getLocalName()))
                            existing.setAttributeNS(ANDROID_NS, "android:" + a.getLocalName(), a.getValue());
                    }
                    // Child elements merge recursively by the same rule, so e.g. <meta-data> under
                    // two same-named components is combined.
                    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
                        if (c instanceof Element) mergeInto(existing, (Element) c);
                    return;
                }
            }
        }
        // A node from another Document cannot be appended directly; importNode(…, true) makes a
        // deep copy owned by the app document.
        parent.appendChild(parent.getOwnerDocument().importNode(e, true));
    }

    static void stripWhitespace(Node n) {
        for (Node c = n.getFirstChild(); c != null; ) {
            // The next sibling is saved first, because a removed node no longer links to its
            // former siblings.
            Node next = c.getNextSibling();
            if (c.getNodeType() == Node.TEXT_NODE && c.getTextContent().isBlank()) n.removeChild(c);
            else if (c.getNodeType() == Node.ELEMENT_NODE) stripWhitespace(c);
            c = next;
        }
    }

    static void stripTools(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // The attribute map is live and shrinks on each removal, so it is walked from the end to
        // keep the unvisited indices valid.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // The xmlns:tools declaration is matched by name, since namespace declarations belong
            // to the xmlns namespace, not to TOOLS_NS.
            if (TOOLS_NS.equals(a.getNamespaceURI()) || (a.getName().equals("xmlns:tools"))) e.removeAttributeNode(a);
        }
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element) stripTools((Element) c);
    }

    // ------------------------------------------------------------------ resources
    /** Names of the attrs framework-res.apk defines (cached in out/framework-attrs.txt). */
    static Set<String> frameworkAttrs(Path framework, Path out) throws Exception {
        Path cache = out.resolve("framework-attrs.txt");
        // The dump runs only when the cache file is absent; after that, every run reads the cached
        // list.
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder(opt.get("aapt"), "dump", "resources", framework.toString())
                    .redirectErrorStream(true).start();
            Set<String> names = new TreeSet<>();
            // Matches dump lines of the form "spec resource 0x… android:attr/<name>", capturing
            // the attr name.
            Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)");
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    Matcher m = pat.matcher(line);
                    if (m.find()) names.add(m.group(1));
                }
            }
            p.waitFor();
            // Caching an empty set would make every android: attr look unknown and get rewritten,
            // so the step fails instead.
            if (names.isEmpty()) throw new IllegalStateException("could not list attrs of " + framework);
            Files.write(cache, names);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    /**
     * Matches only self-closing declarations like <attr name="android:lStar"/> or with format="…";
     * an <attr> with child elements is left alone.
     */
    static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*(format=\"[^\"]*\")?\\s*/>");
    /**
     * Matches both <id name="x"/> and <id name="x"></id>; an <id> with any further attribute is
     * not matched.
     */
    static final Pattern SHORT_ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");

    /**
     * aapt (1) cannot read some things that aapt2-era library res contains:
     *  - the shorthand <id name="x"/>: rewritten to <item name="x" type="id"/>;
     *  - framework attrs newer than framework-res.apk (API 29), e.g. in androidx.core
     *      <declare-styleable name="ColorStateListItem"><attr name="android:lStar"/>  (API 31)
     *    which fails with "No resource found that matches the given name: attr 'android:lStar'".
     *    The attr is rewritten to a local one, <attr name="android_lStar" format="float"/>; aapt names
     *    the R.styleable index field the same (ColorStateListItem_android_lStar), so the library code
     *    that reads that index still links (it just never sees a value for it).
     */
    static void patchValues(Path res, Set<String> fw, String lib) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            // Covers every values* directory (values, values-v21, values-night …) but no other
            // resource type.
            files = s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml"))
                    .collect(Collectors.toList());
        }
        // Shared by all files of one library. For lStar declared in styleables in two files, the
        // first gets format="float" and the second the bare <attr name="android_lStar"/>, so the
        // format is given only once.
        Set<String> localDecl = new HashSet<>();
        for (Path f : files) {
            String text = Files.readString(f);
            // aapt2 shorthand <id name="x"/> is unknown to aapt (1): write it the long way
            String longIds = SHORT_ID.matcher(text).replaceAll("<item name=\"$1\" type=\"id\"/>");
            if (!longIds.equals(text)) {
                log("patched " + lib + "/" + res.relativize(f) + ": <id name=.../> -> <item type=\"id\" .../>");
                // This rewrite is saved at once, separately from the attr changes, which are saved
                // only when changed is set.
                Files.writeString(f, longIds);
                text = longIds;
            }
            Matcher m = ANDROID_ATTR_DECL.matcher(text);
            StringBuilder sb = new StringBuilder();
            boolean changed = false;
            while (m.find()) {
                String attr = m.group(1);
                // A known attr is put back as found; quoteReplacement keeps '$' and '\' in the
                // matched text literal.
                if (fw.contains(attr)) { m.appendReplacement(sb, Matcher.quoteReplacement(m.group())); continue; }
                changed = true;
                String fmt = guessFormat(attr);
                String repl = localDecl.add(attr)
                        ? "<attr name=\"android_" + attr + "\" format=\"" + fmt + "\"/>"
                        : "<attr name=\"android_" + attr + "\"/>";
                m.appendReplacement(sb, Matcher.quoteReplacement(repl));
                log("patched " + lib + "/" + res.relativize(f) + ": android:" + attr + " (not in framework-res.apk) -> local attr android_" + attr);
            }
            m.appendTail(sb);
            text = sb.toString();
            // a style item setting a framework attr newer than framework-res.apk: drop the item
            Matcher item = ANDROID_STYLE_ITEM.matcher(text);
            sb = new StringBuilder();
            while (item.find()) {
                boolean known = fw.contains(item.group(1));
                if (!known) {
                    changed = true;
                    log("patched " + lib + "/" + res.relativize(f) + ": dropped style item android:" + item.group(1));
                }
                // An unknown item is replaced by nothing, dropping it from its style.
                item.appendReplacement(sb, Matcher.quoteReplacement(known ? item.group() : ""));
            }
            item.appendTail(sb);
            // Written only when an attr or item changed; a file touched only by the id rewrite was
            // already saved above.
            if (changed) Files.writeString(f, sb.toString());
        }
    }

    /**
     * Matches only items whose value is plain text, e.g. <item name="android:x">1</item>, not ones
     * containing child elements.
     */
    static final Pattern ANDROID_STYLE_ITEM = Pattern.compile("<item\\s+name=\"android:(\\w+)\">[^<]*</item>");

    static String guessFormat(String attr) {
        // lStar is the only one the libraries of this build need; a float suits it
        return attr.equals("lStar") ? "float" : "reference|string|integer|boolean|color|float|dimension|fraction|enum|flags";
    }

    static boolean isEmptyTree(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // True when no regular file exists anywhere below, even if there are subdirectories.
            return s.noneMatch(Files::isRegularFile);
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            // Files.walk is pre-order, so each directory is created before the files in it.
            for (Path p : (Iterable<Path>) s::iterator) {
                // The relative path is resolved as a string, which also works when the two trees
                // are on different file system providers. Existing files are overwritten, so a
                // later copy into the same target wins.
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * A missing directory is a no-op. Contents are deleted in visitFile before postVisitDirectory
     * removes the emptied directory.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        Files.walkFileTree(dir, new SimpleFileVisitor<>() {
            @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
            @Override public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException { Files.delete(d); return FileVisitResult.CONTINUE; }
        });
    }

    static final class HexFormatCompat {
        static String hex(byte[] b) {
            StringBuilder sb = new StringBuilder();
            // Two lowercase hex digits per byte; a negative byte is formatted as its unsigned
            // value, so (byte) -1 gives "ff". A SHA-256 digest of 32 bytes thus yields 64
            // characters.
            for (byte x : b) sb.append(String.format("%02x", x));
            return sb.toString();
        }
    }
}
