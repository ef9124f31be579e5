#!/usr/bin/env python3
"""Prepares what Maven cannot do alone for this Android app, before `mvn test`.

1. Libraries: fetches each artifact of build/libraries.txt (compile) and build/test-libraries.txt (test)
   on its own, without its POM's dependencies (the lists hold the whole resolved tree). Plain jars of
   Maven Central are named by their own coordinates; AndroidX jars and every AAR's classes.jar (and
   libs/*.jar) are installed into the local Maven repository under the group prefix `aar.`. Two
   aggregate POMs, local.build:android-libs and local.build:android-test-libs, list them all, and
   pom.xml depends on those two, at the versions written to .mvn/maven.config.
2. Resources: merges the AARs' res/ with src/main/res and runs Debian's aapt against the API 29
   framework, writing R for the app and for each library package into target/generated-sources/r and
   the resource apk that Robolectric loads. Library values that need newer framework attributes are
   left out of the merge here (aapt cannot link them against API 29).
3. Sources: stages src/main/java less the files the README lists as kept out into target/staged-java.
"""
import hashlib, os, re, shutil, subprocess, sys, urllib.request, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
REPOS = ['https://dl.google.com/dl/android/maven2', 'https://repo.maven.apache.org/maven2']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TARGET = os.path.join(ROOT, 'target')
ANDROID = os.path.join(TARGET, 'android')


def read_list(name):
    with open(os.path.join(ROOT, 'build', name)) as f:
        return [l.strip().split(':') for l in f if l.strip() and not l.startswith('#')]


def fetch(group, artifact, version, ext):
    path = os.path.join(M2, *group.split('.'), artifact, version, f'{artifact}-{version}.{ext}')
    if os.path.isfile(path):
        return path
    os.makedirs(os.path.dirname(path), exist_ok=True)
    rel = f'{group.replace(".", "/")}/{artifact}/{version}/{artifact}-{version}.{ext}'
    for repo in REPOS:
        try:
            with urllib.request.urlopen(f'{repo}/{rel}', timeout=120) as r:
                data = r.read()
        except Exception:
            continue
        with open(path + '.part', 'wb') as f:
            f.write(data)
        os.replace(path + '.part', path)
        return path
    sys.exit(f'prepare: cannot fetch {group}:{artifact}:{version}:{ext}')


def install(group, artifact, version, data_path):
    """Installs a jar into the local repository as aar.<group>:<artifact>:<version>, no dependencies."""
    g = 'aar.' + group
    d = os.path.join(M2, *g.split('.'), artifact, version)
    os.makedirs(d, exist_ok=True)
    jar = os.path.join(d, f'{artifact}-{version}.jar')
    if os.path.isfile(jar) and os.path.getsize(jar) == os.path.getsize(data_path):
        return g, artifact, version
    shutil.copyfile(data_path, jar + '.part')
    os.replace(jar + '.part', jar)
    with open(os.path.join(d, f'{artifact}-{version}.pom'), 'w') as f:
        f.write(f'<project><modelVersion>4.0.0</modelVersion><groupId>{g}</groupId>'
                f'<artifactId>{artifact}</artifactId><version>{version}</version></project>\n')
    return g, artifact, version


def libraries(list_name, aggregate, res_dirs, packages):
    deps = []
    for group, artifact, version, ext in read_list(list_name):
        path = fetch(group, artifact, version, ext)
        if ext == 'jar' and not group.startswith('androidx.'):
            deps.append((group, artifact, version))
        elif ext == 'jar':
            deps.append(install(group, artifact, version, path))
        else:
            out = os.path.join(ANDROID, 'aar', f'{group}-{artifact}-{version}')
            if not os.path.isdir(out):
                with zipfile.ZipFile(path) as z:
                    z.extractall(out + '.part')
                os.replace(out + '.part', out)
            classes = os.path.join(out, 'classes.jar')
            if os.path.isfile(classes):
                deps.append(install(group, artifact, version, classes))
            libs = os.path.join(out, 'libs')
            for jar in sorted(os.listdir(libs)) if os.path.isdir(libs) else []:
                deps.append(install(group, f'{artifact}-{jar[:-4]}', version, os.path.join(libs, jar)))
            manifest = open(os.path.join(out, 'AndroidManifest.xml')).read()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if os.path.isdir(os.path.join(out, 'res')):
                res_dirs.append(os.path.join(out, 'res'))
                packages.append(package)
    body = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>'
                   f'</exclusions></dependency>\n' for g, a, v in deps)
    # The version is the list's hash, so worktrees sharing ~/.m2 keep their own lists apart.
    version = hashlib.sha1(body.encode()).hexdigest()[:12]
    d = os.path.join(M2, 'local', 'build', aggregate, version)
    os.makedirs(d, exist_ok=True)
    pom = os.path.join(d, f'{aggregate}-{version}.pom')
    with open(pom + f'.{os.getpid()}', 'w') as f:
        f.write(f'<project><modelVersion>4.0.0</modelVersion><groupId>local.build</groupId>'
                f'<artifactId>{aggregate}</artifactId><version>{version}</version><packaging>pom</packaging>\n'
                f'<dependencies>\n{body}</dependencies></project>\n')
    os.replace(pom + f'.{os.getpid()}', pom)
    return f'-D{aggregate}.version={version}'


# Framework attributes newer than API 29, which aapt cannot link against framework-res.apk.
NEWER_ATTRS = ('lStar', 'fontVariationSettings', 'ttcIndex', 'windowLayoutInDisplayCutoutMode',
               'dialogCornerRadius', 'windowSplashScreen', 'preferKeepClear', 'accessibilityDataSensitive',
               'autoHandwritingEnabled', 'textFontWeight', 'forceDarkAllowed', 'fontProviderSystemFontFamily',
               'supportsInlineSuggestions', 'isCredential', 'removed_')
NEWER_DIR = re.compile(r'-v(3[0-9]|[4-9][0-9])(\b|-)')


def stage_library_res(src, dst):
    """Copies a library's res/ without what needs a framework newer than API 29, in the forms that
    aapt reads: <id> and <font> values as <item>, macros expanded where they are used."""
    macros = {}
    for dirpath, _, files in os.walk(src):
        for name in files:
            if name.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
                text = open(os.path.join(dirpath, name), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for dirpath, _, files in os.walk(src):
        rel = os.path.relpath(dirpath, src)
        if NEWER_DIR.search(rel):
            continue
        for name in files:
            with open(os.path.join(dirpath, name), 'rb') as f:
                data = f.read()
            if name.endswith('.xml'):
                text = data.decode('utf-8')
                text = re.sub(r'\s*<item name="android:(%s)[^"]*"[^>]*>[^<]*</item>' % '|'.join(NEWER_ATTRS), '', text)
                text = re.sub(r'\s*<(attr|public) name="android:(%s)[^"]*"[^>]*/>' % '|'.join(NEWER_ATTRS), '', text)
                text = re.sub(r'\s+android:(%s)="[^"]*"' % '|'.join(NEWER_ATTRS), '', text)
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
                text = re.sub(r'<font name="([^"]+)">', r'<item name="\1" type="font">', text).replace('</font>', '</item>') \
                    if '<font name=' in text else text
                text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
                text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
                text = text.replace('"@id/', '"@+id/') if not os.path.basename(dirpath).startswith('values') else text
                data = text.encode('utf-8')
            os.makedirs(os.path.join(dst, rel), exist_ok=True)
            with open(os.path.join(dst, rel, name), 'wb') as f:
                f.write(data)


def newer_styleable_attrs(res_dirs):
    """The (styleable, attribute) pairs of the libraries' declare-styleables whose framework
    attribute is newer than API 29, which the merge leaves out."""
    pairs = set()
    attr = re.compile(r'<attr name="android:(%s)"' % '|'.join(NEWER_ATTRS))
    for d in res_dirs:
        for dirpath, _, files in os.walk(d):
            if not os.path.basename(dirpath).startswith('values'):
                continue
            for name in files:
                text = open(os.path.join(dirpath, name), encoding='utf-8').read()
                for styleable, body in re.findall(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', text, re.S):
                    for a in attr.findall(body):
                        pairs.add((styleable.replace('.', '_'), a))
    return pairs


def add_newer_styleable_fields(gen, pairs):
    """Library code reads the styleable index of such an attribute (ColorStateListItem_android_lStar,
    TextAppearance_android_textFontWeight). Each missing field gets the index of the library's own
    twin attribute (ColorStateListItem_lStar) where there is one, else a new last entry holding an
    attribute id no resource has, so the read finds no value."""
    for dirpath, _, files in os.walk(gen):
        for name in files:
            if name != 'R.java':
                continue
            path = os.path.join(dirpath, name)
            text = original = open(path, encoding='utf-8').read()
            for styleable, a in sorted(pairs):
                array = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % styleable, text)
                field = f'{styleable}_android_{a}'
                if not array or re.search(r'\bint %s = ' % field, text):
                    continue
                twin = re.search(r'\bint %s_%s = (\d+);' % (styleable, a), text)
                if twin:
                    index = twin.group(1)
                else:
                    ids = [i.strip() for i in array.group(1).split(',') if i.strip()]
                    index = str(len(ids))
                    ids.append('0x7fffffff')
                    text = text[:array.start(1)] + ', '.join(ids) + text[array.end(1):]
                text = text.replace(array.group(0).split(' = ')[0],
                                    f'public static final int {field} = {index};\n        '
                                    + array.group(0).split(' = ')[0], 1)
            if text != original:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(text)


def resources(res_dirs, packages):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    staged = []
    for d in res_dirs:
        out = os.path.join(ANDROID, 'res', os.path.basename(os.path.dirname(d)))
        if not os.path.isdir(out):
            stage_library_res(d, out + '.part')
            os.replace(out + '.part', out)
        staged.append(out)
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(ANDROID, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK, '-J', gen, '-F', apk,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for d in staged:
        cmd += ['-S', d]
    cmd += ['--extra-packages', ':'.join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    add_newer_styleable_fields(gen, newer_styleable_attrs(res_dirs))
    config = os.path.join(TARGET, 'test-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    package = re.search(r'package="([^"]+)"', open(os.path.join(ROOT, 'src/main/AndroidManifest.xml')).read()).group(1)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n'
                f'android_resource_apk={apk}\nandroid_custom_package={package}\n')


def sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    out = os.path.join(TARGET, 'staged-java')
    shutil.rmtree(out, ignore_errors=True)
    # The files kept out are the first column of the README's table under this heading.
    with open(os.path.join(ROOT, 'README.md'), encoding='utf-8') as f:
        section = f.read().split('\n## Files kept out of the build\n', 1)[1].split('\n## ', 1)[0]
    excluded = set(re.findall(r'^\| `([^`]+)` \|', section, re.M))
    for dirpath, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(dirpath, name), src)
            if rel in excluded:
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(src, rel), os.path.join(out, rel))


def main():
    res_dirs, packages = [], []
    versions = [libraries('libraries.txt', 'android-libs', res_dirs, packages),
                libraries('test-libraries.txt', 'android-test-libs', [], [])]
    os.makedirs(os.path.join(ROOT, '.mvn'), exist_ok=True)
    with open(os.path.join(ROOT, '.mvn', 'maven.config'), 'w') as f:
        f.write('\n'.join(versions) + '\n')
    resources(res_dirs, packages)
    sources()


if __name__ == '__main__':
    main()
