#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs that Maven copied into
target/aar, puts their classes on the class path (target/classes, or target/test-classes for
test-only AARs), compiles src/main/res with every AAR's res/ through Debian's aapt into
target/resources.ap_, generates the R classes, and writes Robolectric's test_config."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.money91'
# Packages whose code imports an R class of its own besides the app's.
OTHER_R = ['org.jalnefen.inputmethod.indic', 'com.garrolix', 'com.fentaro.stickermaker']


def unpack(aar, dest, classes):
    name = os.path.splitext(os.path.basename(aar))[0]
    out = os.path.join(dest, name)
    stamp = os.path.join(out, '.unpacked')
    if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar)):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        fix_res(os.path.join(out, 'res'))
        open(stamp, 'w').close()
    os.makedirs(classes, exist_ok=True)
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith('.class') and not n.startswith('META-INF/'):
                        z.extract(n, classes)
                    elif n.startswith('META-INF/') and n.endswith('.kotlin_module'):
                        z.extract(n, classes)
    return out


def fix_res(res):
    """aapt v1 rejects a few forms that newer AARs hold; rewrite them in the unpacked copy."""
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def package_of(aar_dir):
    m = re.search(r'package="([^"]+)"', open(os.path.join(aar_dir, 'AndroidManifest.xml')).read())
    return m.group(1)


def main():
    x = os.path.join(T, 'aar-x')
    mains = sorted(glob.glob(os.path.join(T, 'aar', 'main', '*.aar')))
    main_names = {os.path.basename(a) for a in mains}
    tests = [a for a in sorted(glob.glob(os.path.join(T, 'aar', 'test', '*.aar')))
             if os.path.basename(a) not in main_names]
    dirs = [unpack(a, x, os.path.join(T, 'classes')) for a in mains]
    for a in tests:
        unpack(a, os.path.join(T, 'aar-test-x'), os.path.join(T, 'test-classes'))

    ids = set()
    extra = list(OTHER_R)
    for d in dirs:
        rtxt = os.path.join(d, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            extra.append(package_of(d))
            for line in open(rtxt):
                p = line.split()
                if len(p) >= 3 and p[1] == 'id':
                    ids.add(p[2])
    ids_dir = os.path.join(x, '_ids', 'values')
    os.makedirs(ids_dir, exist_ok=True)
    with open(os.path.join(ids_dir, 'ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            f.write(f'  <item type="id" name="{i}"/>\n')
        f.write('</resources>\n')

    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(T, 'resources.ap_'),
           '--custom-package', APP_PACKAGE,
           '--extra-packages', ':'.join(p for p in dict.fromkeys(extra) if p != APP_PACKAGE),
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for d in dirs:
        if os.path.isdir(os.path.join(d, 'res')):
            cmd += ['-S', os.path.join(d, 'res')]
    cmd += ['-S', os.path.dirname(ids_dir)]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd)
    if r.returncode:
        sys.exit(r.returncode)

    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={os.path.join(T, "resources.ap_")}\n')
        f.write(f'android_merged_manifest={os.path.join(ROOT, "src", "main", "AndroidManifest.xml")}\n')
        f.write(f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
