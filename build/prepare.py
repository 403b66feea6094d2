#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources), before kotlinc and javac.

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar and
   libs/*.jar into target/classes (so javac, kotlinc and surefire see them), its res/ for aapt.
2. Writes src/main/res/values/public.xml: every resource that src/main/res defines and that a
   decompiled R$<type> table of the first commit names is pinned to that table's number.
3. Runs Debian's aapt over the manifest, src/main/res and the AARs' res: R.java and
   target/resources.ap_ (the binary resources Robolectric loads).
4. Stages the sources both compilers read in target/staged-src: src/main/java less the paths in
   build/excluded.txt and less the decompiled R and R$ tables (the generated R replaces them),
   plus stubs/java.
   The app's R gets non-final nested classes; every other package that says R gets a small R
   whose nested classes extend the app's.
5. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile, hashlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
T = "target"
JAVA = "src/main/java"
RES = "src/main/res"
ASSETS = "src/main/assets"
MANIFEST = "src/main/AndroidManifest.xml"
STUBS = "stubs/java"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PKG = "com.alvetro.intl"
STAGED = f"{T}/staged-src"
CLASSES = f"{T}/classes"


def unpack_aars():
    pkgs, res_dirs = [], []
    aar_dir = f"{T}/aars"
    os.makedirs(CLASSES, exist_ok=True)
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not name.endswith(".aar"):
            continue
        out = f"{T}/aar-res/{name[:-4]}"
        stamp = f"{out}/.unpacked"
        with zipfile.ZipFile(f"{aar_dir}/{name}") as z:
            if not os.path.exists(stamp):
                shutil.rmtree(out, ignore_errors=True)
                os.makedirs(out)
                for entry in z.namelist():
                    if entry.startswith("res/") or entry == "AndroidManifest.xml":
                        z.extract(entry, out)
                        if entry.startswith("res/values") and entry.endswith(".xml"):
                            # aapt v1 refuses a format on a framework attribute (constraintlayout 2) and <id> tags
                            path = os.path.join(out, entry)
                            text = open(path, encoding="utf-8").read()
                            fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
                            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', fixed)
                            if fixed != text:
                                open(path, "w", encoding="utf-8").write(fixed)
                jars = [e for e in z.namelist() if e == "classes.jar" or (e.startswith("libs/") and e.endswith(".jar"))]
                for jar in jars:
                    z.extract(jar, out)
                    with zipfile.ZipFile(f"{out}/{jar}") as j:
                        for e in j.namelist():
                            if (e.endswith(".class") and not e.startswith("META-INF/")) or e.endswith(".kotlin_module"):
                                j.extract(e, CLASSES)
                open(stamp, "w").close()
        m = open(f"{out}/AndroidManifest.xml", encoding="utf-8").read()
        pkgs.append(re.search(r'package="([^"]+)"', m).group(1))
        if os.path.isdir(f"{out}/res") and os.listdir(f"{out}/res"):
            res_dirs.append(f"{out}/res")
    return pkgs, res_dirs


def given_ids():
    """type -> name -> number, from the decompiled R and R$ tables of the first commit. Where the
    tables disagree (styles are numbered in three ways), the number most tables give wins."""
    votes = {}

    def vote(kind, name, val):
        counts = votes.setdefault(kind, {}).setdefault(name, {})
        counts[int(val, 0)] = counts.get(int(val, 0), 0) + 1

    for d, _, files in sorted(os.walk(JAVA)):
        for f in sorted(files):
            m = re.match(r"R\$(\w+)\.java$", f)
            if m:
                for name, val in re.findall(r"public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", open(os.path.join(d, f), encoding="utf-8").read()):
                    vote(m.group(1), name, val)
            elif f == "R.java":
                # a whole decompiled R: its nested classes are the types
                kind = None
                for line in open(os.path.join(d, f), encoding="utf-8"):
                    k = re.search(r"static final class (\w+)", line)
                    kind = k.group(1) if k else kind
                    v = re.search(r"public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
                    if v and kind:
                        vote(kind, v.group(1), v.group(2))
    return {kind: {name: max(sorted(c), key=lambda n: c[n]) for name, c in names.items()}
            for kind, names in votes.items()}


def defined_resources():
    """type -> names that src/main/res defines; and ids written as @+id/ in files."""
    found, plus_ids = {}, set()
    if not os.path.isdir(RES):
        return found, plus_ids
    for d in sorted(os.listdir(RES)):
        kind = d.split("-")[0]
        for f in sorted(os.listdir(os.path.join(RES, d))):
            path = os.path.join(RES, d, f)
            if kind == "values":
                if f == "public.xml":
                    continue
                text = open(path, encoding="utf-8").read()
                for tag, name in re.findall(r"<(\w[\w-]*)\s[^>]*?name=\"([^\"]+)\"", text):
                    t = {"string-array": "array", "integer-array": "array", "array": "array",
                         "declare-styleable": None, "item": None, "enum": None, "flag": None,
                         "public": None, "skip": None, "eat-comment": None}.get(tag, tag)
                    if tag == "item":
                        m = re.search(r"<item\s[^>]*name=\"%s\"[^>]*type=\"(\w+)\"|<item\s[^>]*type=\"(\w+)\"[^>]*name=\"%s\"" % (re.escape(name), re.escape(name)), text)
                        t = (m.group(1) or m.group(2)) if m else None
                    if t:
                        found.setdefault(t, set()).add(name.replace(".", "_"))
            else:
                found.setdefault(kind, set()).add(f.split(".")[0])
                if f.endswith(".xml"):
                    plus_ids.update(re.findall(r"@\+id/(\w+)", open(path, encoding="utf-8").read()))
    found.setdefault("id", set()).update(plus_ids)
    return found, plus_ids


def write_public_xml():
    ids = given_ids()
    found, _ = defined_resources()
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             "<!-- Written by build/prepare.py: each resource defined here that a decompiled R$ table",
             "     of the first commit names keeps that table's number. Don't edit by hand. -->",
             "<resources>"]
    pins = []
    for t in sorted(found):
        for name in sorted(found[t]):
            num = ids.get(t, {}).get(name)
            if num is None:
                continue
            if t == "id":
                lines.append(f'    <item type="id" name="{name}"/>')
            pins.append(f'    <public type="{t}" name="{name}" id="0x{num:08x}"/>')
    lines += pins + ["</resources>", ""]
    text = "\n".join(lines)
    path = f"{RES}/values/public.xml"
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if not os.path.exists(path) or open(path, encoding="utf-8").read() != text:
        open(path, "w", encoding="utf-8").write(text)


def run_aapt(res_dirs):
    gen = f"{T}/gen"
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
           "-J", gen, "-F", f"{T}/resources.ap_", "-S", RES]
    for r in res_dirs:
        cmd += ["-S", r]
    twins = []
    if os.path.isdir(ASSETS):
        # aapt v1 refuses asset names that differ only in case, which an APK may hold: it packs one
        # of each such name, and the others are added to its output after it.
        staged = f"{T}/assets"
        shutil.rmtree(staged, ignore_errors=True)
        shutil.copytree(ASSETS, staged)
        seen = set()
        for d, _, files in sorted(os.walk(staged)):
            for f in sorted(files):
                rel = os.path.relpath(os.path.join(d, f), staged)
                if rel.lower() in seen:
                    twins.append(rel)
                    os.remove(os.path.join(d, f))
                seen.add(rel.lower())
        cmd += ["-A", staged]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit("aapt failed")
    with zipfile.ZipFile(f"{T}/resources.ap_", "a") as apk:
        for rel in twins:
            apk.write(os.path.join(ASSETS, rel), "assets/" + rel.replace(os.sep, "/"))
    return open(f"{gen}/{APP_PKG.replace('.', '/')}/R.java", encoding="utf-8").read()


def write_if_changed(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if os.path.exists(path):
        with open(path, "rb") as f:
            if f.read() == data:
                return
    with open(path, "wb") as f:
        f.write(data)


def first_commit_files():
    """Paths under src/main/java at the first commit (to count them), or None without git."""
    try:
        root = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True, check=True).stdout.split()[-1]
        names = subprocess.run(["git", "ls-tree", "-r", "--name-only", root, JAVA], capture_output=True, text=True, check=True).stdout.split("\n")
        return {os.path.relpath(n, JAVA) for n in names if n}
    except (subprocess.CalledProcessError, IndexError, FileNotFoundError):
        return None


def stage(r_java, aar_pkgs):
    first = first_commit_files()
    excluded = set()
    if os.path.exists("build/excluded.txt"):
        for line in open("build/excluded.txt", encoding="utf-8"):
            line = line.strip()
            if line and not line.startswith("#"):
                excluded.add(line)
    wanted, first_total, compiled = {}, 0, 0
    r_users = set()
    for base in (JAVA, STUBS):
        for d, _, files in os.walk(base):
            for f in files:
                if not f.endswith((".java", ".kt", ".aidl")):
                    continue
                src = os.path.join(d, f)
                rel = os.path.relpath(src, base)
                if base == JAVA:
                    if re.match(r"R(\$\w+)?\.java$", f):
                        continue
                    counted = first is None or rel in first
                    first_total += counted
                    if rel in excluded:
                        continue
                    compiled += counted
                data = open(src, "rb").read()
                wanted[rel] = data
                text = data.decode("utf-8", "replace")
                pkg = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
                for imp in re.findall(r"^\s*import\s+([\w.]+)\.R(?:\s+as\s+\w+)?\s*;?\s*$", text, re.M):
                    r_users.add(imp)
                if pkg and re.search(r"(?<![\w.])R\.\w+\.", text):
                    r_users.add(pkg.group(1))
    r_java = re.sub(r"public static final class", "public static class", r_java)
    wanted[f"{APP_PKG.replace('.', '/')}/R.java"] = r_java.encode()
    kinds = re.findall(r"public static class (\w+)", r_java)
    for pkg in sorted((r_users | set(aar_pkgs)) - {APP_PKG}):
        body = "".join(f"    public static final class {k} extends {APP_PKG}.R.{k} {{}}\n" for k in kinds)
        wanted[f"{pkg.replace('.', '/')}/R.java"] = (
            f"/* Written by build/prepare.py: this package's R, the app's resources. */\npackage {pkg};\n\n"
            f"public final class R {{\n{body}}}\n").encode()
    for rel, data in wanted.items():
        write_if_changed(os.path.join(STAGED, rel), data)
    for d, _, files in os.walk(STAGED):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), STAGED)
            if rel not in wanted:
                os.remove(os.path.join(d, f))
    print(f"[prepare] first-commit source files: {first_total}; compiled: {compiled}; not compiled yet: {first_total - compiled}")


def main():
    aar_pkgs, res_dirs = unpack_aars()
    write_public_xml()
    r_java = run_aapt(res_dirs)
    stage(r_java, aar_pkgs)
    props = (f"android_merged_manifest={os.path.abspath(MANIFEST)}\n"
             f"android_resource_apk={os.path.abspath(T + '/resources.ap_')}\n"
             f"android_custom_package={APP_PKG}\n")
    write_if_changed(f"{CLASSES}/com/android/tools/test_config.properties", props.encode())


main()
