#!/usr/bin/env python3
"""Does for Maven what the Android Gradle plugin would: puts the classes of every AAR library into
the class output, links the app's and the libraries' resources with Debian's aapt into the resource
package that Robolectric loads, and writes an R class for each package that needs one.

Usage: android_build.py TARGET_DIR   (run from the project root, by the pom's generate-sources)
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.gartenia.cancerexercise"
# Packages whose code imports an R class of their own beside the app's.
EXTRA_R_PACKAGES = ["com.cancerExercise.datalayer"]
# Folders that need framework resources newer than aapt's API 29 framework (API 30 and up).
SKIP_RES_DIR = re.compile(r"-v3\d\b")

target = os.path.abspath(sys.argv[1])
classes = os.path.join(target, "classes")
aar_root = os.path.join(target, "aar")
os.makedirs(classes, exist_ok=True)


def extract_jar(data, dest):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if name.endswith("/") or name.upper().endswith((".SF", ".RSA", ".DSA")) or name == "META-INF/MANIFEST.MF":
                continue
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as out:
                out.write(jar.read(name))


def fix_values(text, macros):
    """aapt v1 does not read some aapt2-only forms in the libraries' resources."""
    for _ in range(5):
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\b.*?</macro>|<macro\b[^>]*/>', "", text, flags=re.S)
    text = re.sub(r'<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'<attr (?:format="[^"]*" )?(name="android:[^"]+")(?: format="[^"]*")?', r"<attr \1", text)
    return text


libs = []
for aar in sorted(glob.glob(os.path.join(target, "aars", "**", "*.aar"), recursive=True)):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(aar_root, name)
    if not os.path.exists(os.path.join(out, ".done")):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                extract_jar(jar, classes)
        res = os.path.join(out, "res")
        if os.path.isdir(res):
            for d in os.listdir(res):
                if SKIP_RES_DIR.search(d):
                    shutil.rmtree(os.path.join(res, d))
            macros = {}
            for f in glob.glob(os.path.join(res, "values*", "*.xml")):
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding="utf-8").read(), re.S):
                    macros[m.group(1)] = m.group(2).strip()
            for f in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
                with open(f, encoding="utf-8") as fh:
                    text = fh.read()
                fixed = fix_values(text, macros)
                if fixed != text:
                    with open(f, "w", encoding="utf-8") as fh:
                        fh.write(fixed)
        open(os.path.join(out, ".done"), "w").close()
    libs.append((name, out))

res_dirs = ["src/main/res"]
packages = list(EXTRA_R_PACKAGES)
for name, out in libs:
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        res_dirs.append(res)
    rtxt = os.path.join(out, "R.txt")
    manifest = os.path.join(out, "AndroidManifest.xml")
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
        if m and m.group(1) not in packages and m.group(1) != APP_PACKAGE:
            packages.append(m.group(1))

r_tmp = os.path.join(target, "r-tmp")
shutil.rmtree(r_tmp, ignore_errors=True)
os.makedirs(r_tmp)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-0", "json",
       "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK,
       "-F", os.path.join(target, "resources.ap_"), "-J", r_tmp]
for r in res_dirs:
    cmd += ["-S", r]
subprocess.run(cmd, check=True)

app_r = open(os.path.join(r_tmp, *APP_PACKAGE.split("."), "R.java"), encoding="utf-8").read()
app_r = re.sub(r"/\*.*?\*/", "", app_r, flags=re.S)
app_r = re.sub(r"\n\s*\n", "\n", app_r)
r_src = os.path.join(target, "generated-sources", "r")
shutil.rmtree(r_src, ignore_errors=True)
for pkg in packages:
    d = os.path.join(r_src, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as fh:
        fh.write(app_r.replace("package " + APP_PACKAGE + ";", "package " + pkg + ";", 1))
