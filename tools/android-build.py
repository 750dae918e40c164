#!/usr/bin/env python3
"""Small Android build step run by Maven (exec-maven-plugin, generate-sources).

Unpacks the AARs that maven-dependency-plugin copied (their classes into target/classes,
test-only ones into target/test-classes), merges what the libraries declare in their
manifests into the app manifest, links the app's and the libraries' resources with
Debian's aapt into R classes and the resource APK, and writes Robolectric's
test_config.properties."""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
ANDROID = "http://schemas.android.com/apk/res/android"
NAME = "{%s}name" % ANDROID
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith(".class") and not n.startswith("META-INF/"):
                z.extract(n, dest)


def unpack_aars(folder, classes, skip=()):
    out = []
    for aar in sorted(glob.glob(os.path.join(T, folder, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        if name in skip:
            continue
        d = os.path.join(T, "aar", name)
        if not os.path.isdir(d):
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
        for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
            if os.path.isfile(jar):
                unpack_classes(jar, classes)
        out.append((name, d))
    return out


def merge_manifest(app_manifest, aars):
    ET.register_namespace("android", ANDROID)
    ET.register_namespace("tools", "http://schemas.android.com/tools")
    tree = ET.parse(app_manifest)
    root = tree.getroot()
    package = root.get("package")
    app = root.find("application")
    permissions = {e.get(NAME) for e in root.findall("uses-permission")}
    packages = []
    for _, d in aars:
        path = os.path.join(d, "AndroidManifest.xml")
        if not os.path.isfile(path):
            continue
        lib = ET.parse(path).getroot()
        lib_package = lib.get("package")
        if lib_package and lib_package != package and lib_package not in packages:
            packages.append(lib_package)
        for e in lib.findall("uses-permission"):
            if e.get(NAME) not in permissions:
                permissions.add(e.get(NAME))
                root.insert(0, e)
        lib_app = lib.find("application")
        for e in (lib_app if lib_app is not None else []):
            for el in e.iter():
                for k, v in list(el.attrib.items()):
                    v = v.replace("${applicationId}", package)
                    if k == NAME and v.startswith(".") and el is e:
                        v = lib_package + v
                    el.set(k, v)
            app.append(e)
    merged = os.path.join(T, "AndroidManifest.xml")
    tree.write(merged, encoding="utf-8", xml_declaration=True)
    return merged, package, packages


def declared_ids(res_dirs):
    """aapt v1 rejects forward @id references, so every @+id in any layout is declared."""
    ids = set()
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, "layout*", "*.xml")):
            ids.update(re.findall(r"@\+id/([A-Za-z0-9_]+)", open(f, encoding="utf-8").read()))
    gen = os.path.join(T, "generated-res")
    os.makedirs(os.path.join(gen, "values"), exist_ok=True)
    with open(os.path.join(gen, "values", "ids.xml"), "w") as f:
        f.write("<resources>\n%s</resources>\n" % "".join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    return gen


def main():
    classes, test_classes = os.path.join(T, "classes"), os.path.join(T, "test-classes")
    aars = unpack_aars("aars", classes)
    unpack_aars("test-aars", test_classes, skip={n for n, _ in aars})
    merged, package, packages = merge_manifest(os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), aars)
    res = [os.path.join(ROOT, "src", "main", "res")] + [d + "/res" for _, d in aars if os.path.isdir(d + "/res")]
    res.append(declared_ids(res))
    assets = os.path.join(T, "assets")
    os.makedirs(assets, exist_ok=True)
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(T, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", merged, "-I", FRAMEWORK]
    for d in res:
        cmd += ["-S", d]
    cmd += ["-A", assets, "-J", gen, "--min-sdk-version", "21", "--target-sdk-version", "29", "-F", apk]
    subprocess.run(cmd, check=True)
    # The app's R gets non-final inner classes; each library package gets an R whose inner
    # classes extend them, so library code finds its resources through the app's ids.
    r_path = os.path.join(gen, *package.split("."), "R.java")
    source = re.sub(r"public static final class (\w+)", r"public static class \1", open(r_path).read())
    open(r_path, "w").write(source)
    inner = re.findall(r"public static class (\w+)", source)
    for p in packages:
        d = os.path.join(gen, *p.split("."))
        os.makedirs(d, exist_ok=True)
        body = "".join("    public static class %s extends %s.R.%s {}\n" % (c, package, c) for c in inner)
        open(os.path.join(d, "R.java"), "w").write("package %s;\n\npublic final class R {\n%s}\n" % (p, body))
    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (merged, apk, package))


if __name__ == "__main__":
    main()
