#!/usr/bin/env python3
"""Build step for Maven: the Android part of the build that Gradle would do.

- Each AAR that Maven copied into <build>/aars gives its classes.jar (and libs/*.jar) to <build>/classes,
  where both compilers find them, and its res/ to the resource link.
- Debian's aapt (framework API 29) links src/main/res with the AARs' res/ into <build>/app.ap_ and writes R
  for the app's package and every other package whose R the code imports. AAR resources newer than API 29
  are rewritten first so that this aapt reads them (see rewrite_*).
- Robolectric finds the manifest and the linked resources through com/android/tools/test_config.properties.
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

import jetify

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target'))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.zalvadex.mobile.android.afcon.driver'
# R packages that the code imports besides the app's and the libraries' own
EXTRA_PACKAGES = ['com.zalvadex.mobile.android.driver', 'com.solretix.cardinalmobilesdk',
                  'com.stripe.android.link', 'com.adyen.threeds2']
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
STUB_RES = os.path.join(ROOT, 'stubs/res')


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x01[0-9a-f]{6} android:attr/([A-Za-z_0-9]+)', out))


def rewrite_values(text, known, macros, local_attrs):
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    # a reference is always allowed; 'X|reference' clashes in aapt with another library's plain 'X'
    text = re.sub(r'format="(\w+(?:\|\w+)*)"', lambda m: 'format="%s"' % ('|'.join(
        f for f in m.group(1).split('|') if f != 'reference') or 'reference'), text)
    text = re.sub(r'<macro\s+name="[^"]*">[^<]*</macro>', '', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable_attr(m):
        name = m.group(1)
        if name in known:
            return '<attr name="android:' + name + '"/>'
        local_attrs.add('android_' + name)
        return '<attr name="android_' + name + '"/>'
    text = re.sub(r'<attr\s+[^>]*?name="android:([A-Za-z_0-9]+)"[^>]*?/>', styleable_attr, text)

    def item(m):
        return m.group(0) if m.group(1) in known else ''
    text = re.sub(r'<item\s+name="android:([A-Za-z_0-9]+)"[^>]*>[^<]*</item>', item, text)
    text = re.sub(r'<item\s+name="android:([A-Za-z_0-9]+)"[^>]*/>', item, text)
    return text


def inline_macros(text, macros):
    for _ in range(5):
        text = re.sub(r'@macro/([A-Za-z_0-9.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def rewrite_xml(text, known, layout):
    def attr(m):
        return m.group(0) if m.group(1) in known else ''
    text = re.sub(r'\s+android:([A-Za-z_0-9]+)="[^"]*"', attr, text)
    if layout:
        text = text.replace('"@id/', '"@+id/')
    return text


def api_level(folder):
    m = re.search(r'-v(\d+)', folder)
    return int(m.group(1)) if m else 0


def extract_aar(aar, known, local_attrs):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(BUILD, 'aar-res', name)
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        manifest = z.read('AndroidManifest.xml').decode('utf-8') if 'AndroidManifest.xml' in names else ''
        package = re.search(r'package="([^"]+)"', manifest)
        for entry in names:
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                jar = os.path.join(BUILD, 'aar-jars', name + '-' + os.path.basename(entry))
                os.makedirs(os.path.dirname(jar), exist_ok=True)
                with open(jar, 'wb') as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(jar) as j:
                    for c in j.namelist():
                        # Kotlin finds top-level functions (viewModels, viewModelScope, ...) through
                        # the jars' META-INF/*.kotlin_module files
                        if c.endswith('.class') and not c.startswith('META-INF/') or c.endswith('.kotlin_module'):
                            target = os.path.join(BUILD, 'classes', c)
                            os.makedirs(os.path.dirname(target), exist_ok=True)
                            data = j.read(c)
                            with open(target, 'wb') as f:
                                f.write(jetify.class_file(data) if c.endswith('.class') else data)
        for e in names:
            if e.startswith('assets/') and not e.endswith('/'):
                z.extract(e, os.path.join(BUILD, 'aar-res'))
        res = [e for e in names if e.startswith('res/') and not e.endswith('/')]
        macros = {}
        for e in res:
            if '/values' in e:
                for m in re.finditer(r'<macro\s+name="([^"]*)">([^<]*)</macro>', z.read(e).decode('utf-8')):
                    macros[m.group(1)] = m.group(2).strip()
        for e in res:
            folder = e.split('/')[1]
            if api_level(folder) >= 30:
                continue
            data = z.read(e)
            if e.endswith('.xml'):
                text = jetify.text(inline_macros(data.decode('utf-8'), macros))
                if folder.startswith('values'):
                    text = rewrite_values(text, known, macros, local_attrs)
                else:
                    text = rewrite_xml(text, known, folder.startswith('layout'))
                data = text.encode('utf-8')
            path = os.path.join(out, e)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)
    return (os.path.join(out, 'res') if res else None), (package.group(1) if package else None)


def main():
    aars = sorted(glob.glob(os.path.join(BUILD, 'aars', '*.aar')))
    stamp_file = os.path.join(BUILD, 'aar-res', 'stamp')
    stamp = hashlib.sha1('\n'.join(aars).encode() + open(__file__, 'rb').read()
                         + open(jetify.__file__, 'rb').read()).hexdigest()
    packages_file = os.path.join(BUILD, 'aar-res', 'packages')
    if not (os.path.exists(stamp_file) and open(stamp_file).read() == stamp):
        shutil.rmtree(os.path.join(BUILD, 'aar-res'), ignore_errors=True)
        known = framework_attrs()
        local_attrs = set()
        lines = []
        for aar in aars:
            res, package = extract_aar(aar, known, local_attrs)
            lines.append((res or '-') + ' ' + (package or '-'))
        extra = os.path.join(BUILD, 'aar-res', 'android-attrs', 'res', 'values')
        os.makedirs(extra)
        with open(os.path.join(extra, 'attrs.xml'), 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            for a in sorted(local_attrs):
                f.write('    <attr name="%s" format="float|reference"/>\n' % a)
            f.write('</resources>\n')
        lines.append(os.path.dirname(extra) + ' -')
        with open(packages_file, 'w') as f:
            f.write('\n'.join(lines))
        with open(stamp_file, 'w') as f:
            f.write(stamp)
    res_dirs, packages = [], list(EXTRA_PACKAGES)
    for line in open(packages_file).read().splitlines():
        res, package = line.split(' ')
        if res != '-':
            res_dirs.append(res)
        if package != '-' and package not in packages and package != APP_PACKAGE:
            packages.append(package)
    gen = os.path.join(BUILD, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(BUILD, 'app.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-J', gen, '-M', MANIFEST,
           '-I', FRAMEWORK, '-F', apk, '--custom-package', APP_PACKAGE, '--extra-packages', ':'.join(packages)]
    assets = os.path.join(BUILD, 'aar-res', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for d in [APP_RES, STUB_RES] + res_dirs:
        if os.path.isdir(d):
            cmd += ['-S', d]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    config = os.path.join(BUILD, 'classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\nandroid_merged_assets=%s\n'
                % (MANIFEST, apk, APP_PACKAGE, assets))


if __name__ == '__main__':
    main()
