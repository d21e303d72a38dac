#!/usr/bin/env python3
"""The Android steps of the Maven build, run in generate-sources (see pom.xml).

1. Copies src/main/java to target/build-src, leaving out the files named in not-yet-built.txt.
2. Unpacks the classes of each AAR in target/aars (classes.jar and libs/*.jar) into target/classes,
   where the compilers and the tests find them (Maven puts no AAR on a class path).
3. Copies each AAR's res/ to target/aar-res/<name>, mending what Debian's aapt v1 rejects.
4. Runs aapt: R.java for the app package and every library and project package that reads an R
   (target/generated-sources/r), and the resource apk that Robolectric reads (target/resources.ap_),
   named with the manifest in com/android/tools/test_config.properties on the test class path.

Usage: android_build.py <project basedir>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'net.garvotec.android.apps.myandroidearnings'
# The project's own packages that import an R of their own.
OWN_PACKAGES = ['app', 'net.garvotec.android.commons.ads', 'net.garvotec.android.commons.appbase',
                'net.garvotec.android.commons.colors', 'net.garvotec.android.commons.i18n',
                'net.garvotec.android.commons.iab']


def copy_sources(base, target):
    src = os.path.join(base, 'src', 'main', 'java')
    out = os.path.join(target, 'build-src')
    left_out = set()
    with open(os.path.join(base, 'not-yet-built.txt')) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith('#'):
                left_out.add(line)
    shutil.rmtree(out, ignore_errors=True)
    for root, _, names in os.walk(src):
        for name in names:
            rel = os.path.relpath(os.path.join(root, name), src)
            if rel in left_out:
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(os.path.join(root, name), dest)


def macros(res):
    found = {}
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()):
                found[name] = value.strip()
    return found


def fix_values(text, found):
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    # API 29's framework has no android:lStar: a private attr keeps the styleable field the code reads.
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    # Inside a declare-styleable an android: attr takes no format.
    text = re.sub(r'<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?\s*/>', r'<attr name="\2"/>', text)
    # A fraction in a dimen (material 1.9.0) is not a dimension to aapt v1.
    text = re.sub(r'(<dimen [^>]*>)\s*-?[0-9.]+%\s*(</dimen>)', r'\g<1>0dp\2', text)
    return text


def fix_res(src, dest):
    found = macros(src)
    for folder in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)', folder)
        if m and int(m.group(1)) > 29:
            continue
        for path in glob.glob(os.path.join(src, folder, '*')):
            out = os.path.join(dest, folder, os.path.basename(path))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not path.endswith('.xml'):
                shutil.copy2(path, out)
                continue
            with open(path, encoding='utf-8') as f:
                text = f.read()
            for name, value in found.items():
                text = text.replace('@macro/' + name, value)
            if folder.startswith('values'):
                text = fix_values(text, found)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            with open(out, 'w', encoding='utf-8') as f:
                f.write(text)


def unpack_aars(target):
    classes = os.path.join(target, 'classes')
    res_root = os.path.join(target, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with z.open(entry) as jar, zipfile.ZipFile(jar) as j:
                        for member in j.namelist():
                            if not member.endswith('/') and not member.startswith('META-INF/MANIFEST'):
                                j.extract(member, classes)
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if any(e.startswith('res/') and not e.endswith('/') for e in z.namelist()):
                raw = os.path.join(target, 'aar-raw', name)
                shutil.rmtree(raw, ignore_errors=True)
                z.extractall(raw, [e for e in z.namelist() if e.startswith('res/')])
                fix_res(os.path.join(raw, 'res'), os.path.join(res_root, name))
                res_dirs.append(os.path.join(res_root, name))
                packages.append(package)
    return packages, res_dirs


def run_aapt(base, target, packages, res_dirs):
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(target, 'resources.ap_')
    extra = [p for p in OWN_PACKAGES + packages if p != APP_PACKAGE]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
           '-I', FRAMEWORK, '-J', gen, '-F', apk, '--extra-packages', ':'.join(dict.fromkeys(extra)),
           '-S', os.path.join(base, 'src', 'main', 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n'
                f'android_custom_package={APP_PACKAGE}\n')


def main():
    base = os.path.abspath(sys.argv[1])
    target = os.path.join(base, 'target')
    copy_sources(base, target)
    packages, res_dirs = unpack_aars(target)
    run_aapt(base, target, packages, res_dirs)


if __name__ == '__main__':
    main()
