/*
 * Rewrites the resource folders of unpacked libraries into a form the installed aapt2 accepts,
 * compiles each into a flat archive, and links them with the app's resources into one APK and R
 * classes. main fixes the order. It first collects macro definitions from every library's values
 * folders into the shared static map, which copyRes needs for inlining. Next it writes the
 * stable-ids file from the committed R.java, then copies and compiles each library and the app as
 * -R inputs, runs a single link, and finally patches every R.java left in the gen folder. Any
 * failing aapt2 call ends the JVM with aapt2's return code through run.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Run by maven-antrun-plugin after AarUnpack. Makes Debian's aapt2 (2.19, Android 10) accept the
 * AARs' res folders, compiles them and the app's, and links them once for the app and every
 * library package. The app's ids are kept as the committed R.java gives them (--stable-ids made
 * from it); the app's own generated R.java is dropped, the committed one is the R class.
 *   java AaptPackage.java AAR_DIR APP_RES MANIFEST FRAMEWORK_RES OUT_APK GEN_DIR R_JAVA [ASSETS_DIR]
 * Rewrites, in a copy under AAR_DIR/../aar-res: <id name=x/> -> <item type="id">; <macro>
 * definitions dropped and @macro/ references inlined; android:lStar attributes and the
 * android:lStar styleable entry dropped (API 31, not in API 29's framework-res); format= removed
 * from android: attrs inside declare-styleable; N% dimens turned into fraction items; res
 * folders qualified -v31 and above skipped.
 */
public class AaptPackage {
  /**
   * Filled by main before any copyRes call; a name defined in several libraries keeps the value
   * read last, in sorted library order.
   */
  static final Map<String, String> macros = new HashMap<>();

  public static void main(String[] a) throws Exception {
    Path aarDir = Paths.get(a[0]), appRes = Paths.get(a[1]), manifest = Paths.get(a[2]);
    String frameworkRes = a[3]; Path outApk = Paths.get(a[4]), gen = Paths.get(a[5]);
    Path rJava = Paths.get(a[6]);
    Path assets = a.length > 7 ? Paths.get(a[7]) : null;
    // aar-res and aapt2 sit beside AAR_DIR, and both are wiped at the start so files from an
    // earlier run never reach the link.
    Path work = aarDir.resolveSibling("aar-res");
    deleteTree(work);
    List<Path> libs;
    try (Stream<Path> s = Files.list(aarDir)) {
      // Only subfolders that hold a res directory count as libraries; sorting fixes the order of
      // the -R inputs.
      libs = s.filter(p -> Files.isDirectory(p.resolve("res"))).sorted().collect(Collectors.toList());
    }
    // Matches only a macro whose body holds no tag; the body is trimmed before it is stored.
    Pattern macroDef = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    for (Path lib : libs) for (Path f : xmlFiles(lib.resolve("res"))) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = macroDef.matcher(read(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    Path flat = aarDir.resolveSibling("aapt2");
    // The folder must exist before stableIds writes stable-ids.txt into it while the command is
    // built.
    deleteTree(flat); Files.createDirectories(flat);
    List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "-o", outApk.toString(), "--manifest",
        manifest.toString(), "-I", frameworkRes, "--java", gen.toString(), "--auto-add-overlay",
        "--no-auto-version", "--stable-ids", stableIds(rJava, flat.resolve("stable-ids.txt")).toString()));
    if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    Set<String> pkgs = new TreeSet<>();
    for (Path lib : libs) {
      Path out = work.resolve(lib.getFileName()).resolve("res");
      copyRes(lib.resolve("res"), out);
      // Compiles the rewritten copy, never the library's own res folder.
      cmd.add("-R"); cmd.add(compile(out, flat.resolve(lib.getFileName() + ".zip")).toString());
      Path man = lib.resolve("AndroidManifest.xml");
      if (Files.exists(man)) {
        // A TreeSet drops duplicate package names and sorts them; joined with ':', they make aapt2
        // write an R.java for each.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(man));
        if (m.find()) pkgs.add(m.group(1));
      }
    }
    // The app's resources go after every library, so under aapt2's overlay semantics, where the
    // last conflicting resource wins, its values override a library's.
    if (Files.isDirectory(appRes)) { cmd.add("-R"); cmd.add(compile(appRes, flat.resolve("app.zip")).toString()); }
    if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
    // gen is emptied so that only R.java files from this link are deleted or patched below.
    deleteTree(gen); Files.createDirectories(gen); Files.createDirectories(outApk.getParent());
    run(cmd);
    System.out.println("AaptPackage: " + libs.size() + " library res folders, " + pkgs.size() + " extra packages");
    Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
    // The path comes from the manifest package, e.g. com.a.b gives gen/com/a/b/R.java; without a
    // package attribute nothing is deleted.
    if (pm.find()) Files.deleteIfExists(gen.resolve(pm.group(1).replace('.', '/')).resolve("R.java"));
    int patched = 0;
    try (Stream<Path> s = Files.walk(gen)) {
      for (Path r : s.filter(x -> x.getFileName().toString().equals("R.java")).collect(Collectors.toList()))
        if (patchLStar(r)) patched++;
    }
    System.out.println("AaptPackage: android:lStar put back into R.styleable.ColorStateListItem of " + patched + " R classes");
  }

  static void run(List<String> cmd) throws Exception {
    // inheritIO puts aapt2's output in the build log; a nonzero rc stops the JVM with that same
    // code, failing the build.
    int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
    if (rc != 0) { System.err.println("AaptPackage: " + cmd.get(0) + " " + cmd.get(1) + " failed, rc=" + rc); System.exit(rc); }
  }

  static Path compile(Path res, Path out) throws Exception {
    run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", out.toString()));
    return out;
  }

  /** aapt2 --stable-ids lines from the committed R.java: pkg:type/name = 0x7f...; a style's dots
   *  are underscores in R. */
  static Path stableIds(Path rJava, Path out) throws IOException {
    // pkg and type carry across lines, so each field is filed under the nearest package and class
    // lines above it.
    String pkg = "", type = "";
    StringBuilder sb = new StringBuilder();
    // fld matches only non-final int fields with a hex or decimal value; int[] declarations never
    // match.
    Pattern cls = Pattern.compile("public static final class (\\w+)"), fld = Pattern.compile("public static int (\\w+) ?= ?(0x[0-9a-fA-F]+|\\d+);");
    for (String line : read(rJava).split("\n")) {
      Matcher m;
      if (line.startsWith("package ")) pkg = line.substring(8).replace(";", "").trim();
      else if ((m = cls.matcher(line)).find()) type = m.group(1);
      else if (!type.equals("styleable") && (m = fld.matcher(line)).find()) {
        // Long.decode takes both forms, e.g. 2131034112 becomes 0x7f050000.
        String id = String.format("0x%08x", Long.decode(m.group(2)));
        // E.g. Theme_App in class style of package com.a gives the line com.a:style/Theme.App =
        // 0x7f0f0001 when its value is 0x7f0f0001.
        String name = type.equals("style") ? m.group(1).replace('_', '.') : m.group(1);
        sb.append(pkg).append(':').append(type).append('/').append(name).append(" = ").append(id).append('\n');
      }
    }
    Files.writeString(out, sb.toString());
    return out;
  }

  /** androidx.core/material code reads R.styleable.ColorStateListItem_android_lStar: add the
   *  attribute (android.R.attr.lStar, 0x01010647 since API 31) to the array, keeping it sorted,
   *  and shift the indices after it. Robolectric runs SDK 35, whose framework knows the id. */
  static boolean patchLStar(Path r) throws IOException {
    String t = read(r);
    // An R class that already has the entry is left as it is, so a second run adds nothing.
    if (t.contains("ColorStateListItem_android_lStar")) return false;
    Matcher m = Pattern.compile("(public static final int\\[\\] ColorStateListItem\\s*=\\s*\\{)([^}]*)(\\};)").matcher(t);
    if (!m.find()) return false;
    List<Long> vals = new ArrayList<>();
    for (String v : m.group(2).split(",")) if (!v.isBlank()) vals.add(Long.decode(v.trim()));
    final long lstar = 0x01010647L;
    // k is the first position holding a value at or above lStar, which keeps the array ascending:
    // for {0x010101a5, 0x0101031f, 0x7f030031}, k is 2.
    int k = 0; while (k < vals.size() && vals.get(k) < lstar) k++;
    vals.add(k, lstar);
    String arr = vals.stream().map(v -> String.format("0x%08x", v)).collect(Collectors.joining(", "));
    t = t.substring(0, m.start()) + m.group(1) + "\n            " + arr + "\n        " + m.group(3) + t.substring(m.end());
    final int kk = k;
    // Group 1 records whether the index fields are final, so the new field can copy their
    // modifiers.
    Matcher f = Pattern.compile("public static (final )?int (ColorStateListItem_\\w+)\\s*=\\s*(\\d+);").matcher(t);
    StringBuilder b = new StringBuilder();
    String decl = null;
    while (f.find()) {
      int idx = Integer.parseInt(f.group(3));
      if (decl == null) decl = "public static " + (f.group(1) == null ? "" : f.group(1)) + "int ";
      // Indices at or past the insertion point move up by one: in the example above, an entry at 2
      // becomes 3, while 0 and 1 stay.
      f.appendReplacement(b, decl + f.group(2) + "=" + (idx >= kk ? idx + 1 : idx) + ";");
    }
    f.appendTail(b);
    t = b.toString();
    int at = t.indexOf(decl + "ColorStateListItem_");
    // The new field goes right before the first ColorStateListItem index declaration.
    t = t.substring(0, at) + decl + "ColorStateListItem_android_lStar=" + kk + ";\n    " + t.substring(at);
    Files.writeString(r, t);
    return true;
  }

  static void copyRes(Path src, Path dst) throws IOException {
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path rel = src.relativize(f);
        // Skips files in folders qualified -v31 to -v99, such as values-v31 or drawable-night-v33;
        // values-v30 and files lying directly in res are kept.
        if (rel.getNameCount() > 1 && rel.getName(0).toString().matches(".*-v(3[1-9]|[4-9]\\d)(-.*)?")) continue;
        Path out = dst.resolve(rel.toString());
        Files.createDirectories(out.getParent());
        // Non-XML files are copied byte for byte.
        if (!f.toString().endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
        String t = read(f);
        t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        t = t.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        t = t.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
        // Up to ten passes, so a macro whose value names another macro is resolved too; an unknown
        // name is written back unchanged.
        for (int i = 0; i < 10 && t.contains("@macro/"); i++) {
          Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(t);
          StringBuilder b = new StringBuilder();
          while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
          m.appendTail(b); t = b.toString();
        }
        t = t.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        t = t.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
        // Handles format written before name; the next line covers name before format.
        t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        t = t.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
        // E.g. <dimen name="x">50%</dimen> becomes a fraction item; only a plain number followed
        // by % matches.
        t = t.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        Files.writeString(out, t);
      }
    }
  }

  static List<Path> xmlFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
  }
  static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order deletes the files in a folder before the folder itself.
    try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }
}
