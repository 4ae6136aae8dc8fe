#!/usr/bin/env python3
"""Makes the AndroidX AARs usable by Maven and runs Debian's aapt, before Maven builds.

For every dependency in pom.xml that the registry serves as an AAR, it fetches the AAR, writes its
classes.jar as A-V.jar beside it in the local Maven repository, and keeps its res/ folder and
package name. aapt then makes every R class into target/generated-sources/r and the resource
package that Robolectric loads, named in target/test-config/com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser('~/.m2/repository')
TARGET = os.path.join(ROOT, 'target')
NS = {'m': 'http://maven.apache.org/POM/4.0.0'}
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def text(e, tag):
    x = e.find('m:' + tag, NS)
    return x.text.strip() if x is not None and x.text else None


def path(g, a, v, ext):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def resolve(coords, kind):
    need = [c for c in coords if not os.path.exists(path(*c, kind))]
    if not need:
        return
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{kind}</type>'
        '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
        for g, a, v in need)
    work = os.path.join(TARGET, 'prepare-' + kind)
    os.makedirs(work, exist_ok=True)
    with open(os.path.join(work, 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>prepare</groupId>'
                f'<artifactId>prepare</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(work, 'pom.xml'), 'dependency:resolve'], check=True)


def fix_res(src, dst):
    """aapt here is version 1 and knows API 29: AAR resources need two rewrites."""
    for d, _, files in os.walk(src):
        out = os.path.join(dst, os.path.relpath(d, src))
        os.makedirs(out, exist_ok=True)
        for name in files:
            s, o = os.path.join(d, name), os.path.join(out, name)
            if not name.endswith('.xml'):
                shutil.copyfile(s, o)
                continue
            data = open(s, encoding='utf-8').read()
            data = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', data)
            data = re.sub(r'<attr name="android:lStar"\s*/>', '', data)
            data = re.sub(r'\s+android:lStar="[^"]*"', '', data)
            open(o, 'w', encoding='utf-8').write(data)


def main():
    pom = ET.parse(os.path.join(ROOT, 'pom.xml')).getroot()
    coords = [(text(d, 'groupId'), text(d, 'artifactId'), text(d, 'version'))
              for d in pom.find('m:dependencies', NS).findall('m:dependency', NS)
              if text(d, 'type') != 'pom' and text(d, 'version') and '$' not in text(d, 'version')]
    resolve(coords, 'pom')
    aars = [c for c in coords if text(ET.parse(path(*c, 'pom')).getroot(), 'packaging') == 'aar']
    resolve(aars, 'aar')
    res_dirs, packages = [], []
    shutil.rmtree(os.path.join(TARGET, 'aar-res'), ignore_errors=True)
    for g, a, v in aars:
        with zipfile.ZipFile(path(g, a, v, 'aar')) as z:
            jar = path(g, a, v, 'jar')
            if not os.path.exists(jar) or not os.path.getsize(jar):
                if 'classes.jar' in z.namelist():
                    with open(jar, 'wb') as f:
                        f.write(z.read('classes.jar'))
                else:
                    zipfile.ZipFile(jar, 'w').close()
            manifest = ET.fromstring(z.read('AndroidManifest.xml'))
            names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
            if not names:
                continue
            raw = os.path.join(TARGET, 'aar-raw', a)
            shutil.rmtree(raw, ignore_errors=True)
            z.extractall(raw, names)
            fixed = os.path.join(TARGET, 'aar-res', a)
            fix_res(os.path.join(raw, 'res'), fixed)
            res_dirs.append(fixed)
            packages.append(manifest.get('package'))
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, 'resources.ap_')
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(sorted(set(packages))), '-F', apk]
    r = subprocess.run(cmd, capture_output=True, text=True)
    sys.stderr.write('\n'.join(l for l in r.stderr.splitlines() if 'nothing matches overlay file' not in l))
    if r.returncode:
        sys.exit(r.returncode)
    conf = os.path.join(TARGET, 'test-config', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
                'android_custom_package=com.quareno.android\n')


if __name__ == '__main__':
    main()
